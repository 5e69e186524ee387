/*
 * Counts activities between resume and pause and remembers the last one seen, so callers can ask
 * whether any screen is in the foreground; it updates only once registered as lifecycle callbacks
 * on the Application.
 */
package com.ixnono.app

import android.app.Activity
import android.app.Application
import android.os.Bundle

class AppInBackgroundHandler : Application.ActivityLifecycleCallbacks {
    /**
     * Switching from activity A to B goes 1, then 0 on A's pause, then 1 again on B's resume.
     */
    private var activeActivities = 0
    var currentActivity: Activity? = null

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        currentActivity = activity
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
        activeActivities += 1
    }

    override fun onActivityPaused(activity: Activity) {
        currentActivity = activity
        activeActivities -= 1
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    val isAppInBackground: Boolean
        get() = activeActivities == 0
}
