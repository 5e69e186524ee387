/*
 * When fired, this timer task sets the activity's isCallLoginRefreshAPI flag to true.
 */
package com.ixnono.app.ui.dashboard

import java.util.TimerTask

class MessageReceiverScheduledTask(private val activity: DashBoardActivity) : TimerTask() {
    override fun run() {
        activity.isCallLoginRefreshAPI = true
    }
}
