// Stand-in for the closed org.abtollc SIP SDK, which no registry serves; written from the app's calls only.
package org.abtollc.sdk;

import android.app.NotificationManager;
import android.content.Context;

/** Holds the SDK's helper for clearing the incoming-call notification of one call. */
public class AbtoCallEventsReceiver {
    /** Incoming-call notifications are posted under this id plus the call id. */
    static final int INCOMING_CALL_NOTIFICATION_ID = 1000;

    public static void cancelIncCallNotification(Context context, int callId) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) nm.cancel(INCOMING_CALL_NOTIFICATION_ID + callId);
    }
}
