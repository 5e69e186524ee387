/*
 * Application entry point that stores itself in a static reference so any code can reach the
 * current activity and foreground state. onCreate subscribes a shared receiver to VoIP call
 * broadcasts and installs the lifecycle tracker, and onTerminate undoes both.
 */
package com.ixnono.app

import android.app.Activity
import android.content.IntentFilter
import android.os.Build
import com.ixnono.app.receiver.CallEventsReceiver
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class IxnoNoApp : Hilt_IxnoNoApp() {

    private val appInBackgroundHandler = AppInBackgroundHandler()

    companion object {
        var app: IxnoNoApp? = null

        private val callEventsReceiver = CallEventsReceiver()

        fun currentActivity(): Activity? {
            // Throws if no application instance has been constructed yet, since app is set only in
            // init.
            return app!!.appInBackgroundHandler.currentActivity
        }

        val isAppInBackground: Boolean
            get() {
                return app!!.appInBackgroundHandler.isAppInBackground
            }
    }

    init {
        app = this
    }

    override fun onCreate() {
        super.onCreate()
        val filter = IntentFilter("abtollc.intent.VOIP.call")
        // API 33 and above takes an explicit exported flag so broadcasts from outside the app
        // still arrive.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) registerReceiver(
            callEventsReceiver,
            filter,
            RECEIVER_EXPORTED
        )
        else registerReceiver(callEventsReceiver, filter)


        registerActivityLifecycleCallbacks(appInBackgroundHandler)

    }

    override fun onTerminate() {
        super.onTerminate()
        unregisterReceiver(callEventsReceiver)
        unregisterActivityLifecycleCallbacks(appInBackgroundHandler)
    }
}
