/*
 * Handles VoIP call broadcasts and shows or clears the incoming-call UI. onReceive reads the
 * intent extras and picks one path. For an incoming call it either opens IncomingCallActivity at
 * once while the app is in the foreground, or posts a high-priority notification with answer and
 * hang-up actions. A reject request clears that call's notification and rejects the call through
 * the app's phone object, and an extras code of -1 only clears the notification. Each notification
 * id is 1000 plus the call id, so posting or cancelling for one call leaves other calls'
 * notifications alone.
 */
package com.ixnono.app.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.ixnono.app.R;
import com.ixnono.app.IxnoNoApp;
import com.ixnono.app.ui.dashboard.makeCalls.IncomingCallActivity;

import java.util.Objects;

public class CallEventsReceiver extends Hilt_CallEventsReceiver {
    public static final String CHANEL_CALL_ID = "abto_phone_call";
    public static final String KEY_REJECT_CALL = "KEY_REJECT_CALL";
    public static final String KEY_PICK_UP_AUDIO = "KEY_PICK_UP_AUDIO";
    public static final String KEY_PICK_UP_VIDEO = "KEY_PICK_UP_VIDEO";
    /**
     * Base added to the call id to form each call's notification id; for example, call 3 uses id
     * 1003.
     */
    private static final int NOTIFICATION_INCOMING_CALL_ID = 1000;

    /**
     * Shared by all instances, so the channel is built and registered only for the first
     * notification of the process.
     */
    private static NotificationChannel channelCall;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Runs first so the Hilt base receiver can inject members before any branch below.
        super.onReceive(context, intent);
        Bundle bundle = intent.getExtras();
        // Broadcasts without extras are ignored.
        if (bundle == null) return;

        // The branches are checked in order, so the incoming flag wins even if the reject flag is
        // also set. The code branch runs only when both flags are false, and getInt returns 0 for
        // a missing code, so no notification is cleared in that case.
        if (bundle.getBoolean("isIncoming", false)) {
            buildIncomingCallNotification(context, bundle);
        } else if (bundle.getBoolean(KEY_REJECT_CALL, false)) {
            int callId = bundle.getInt("call_id");
            // The notification is removed before rejecting, so it disappears even if rejectCall
            // throws RemoteException.
            cancelIncCallNotification(context, callId);
            try {
                Objects.requireNonNull(IxnoNoApp.Companion.getApp()).getAbtoPhone().rejectCall(callId);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else if (bundle.getInt("code") == -1) {
            cancelIncCallNotification(context, bundle.getInt("call_id"));
        }
    }

    private void buildIncomingCallNotification(Context context, Bundle bundle) {
        // In the foreground the activity is started directly; otherwise a notification with a
        // full-screen intent asks the system to show the call screen.
        if (!IxnoNoApp.Companion.isAppInBackground()) {
            Intent notif = new Intent(context, IncomingCallActivity.class);
            notif.putExtras(bundle);
            // NEW_TASK is required to start an activity from a receiver's non-activity context.
            notif.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(notif);
        } else {
            generateIncomingCallNotification(context, bundle);
        }
    }

    private void generateIncomingCallNotification(Context context, Bundle bundle) {
        Intent activateIntent = new Intent(context, IncomingCallActivity.class);
        activateIntent.putExtras(bundle);
        // Tapping the notification body opens the activity with this flag false; only the Audio
        // action below sets it to true.
        activateIntent.putExtra(KEY_PICK_UP_AUDIO, false);

        String message = "";
        try {
            message = bundle.getString("remote_contact");
            // Reduce a contact like "name" <sip:...> to its display name
            if (!TextUtils.isEmpty(message)) {
                // For "Ann" <sip:x>, cutting at '<' leaves "Ann" followed by a space, and dropping
                // the first character and the last two gives Ann. With no '<', indexOf returns -1
                // and substring throws; the catch then leaves the raw contact as the message.
                message = message.substring(0, message.indexOf("<"));
                message = message.substring(1, message.length() - 2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        PendingIntent pendingActivateIntent;
        PendingIntent pendingActivateAudioIntent;
        PendingIntent pendingDeclineIntent;
        int callId = bundle.getInt("call_id");

        // Channels exist only from API 26; on older versions NotificationCompat ignores the
        // channel id passed to the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && channelCall == null) {
            channelCall = new NotificationChannel(
                    CHANEL_CALL_ID,
                    context.getString(R.string.app_name) + " Call",
                    NotificationManager.IMPORTANCE_HIGH
            );
            channelCall.setDescription(context.getString(R.string.app_name));
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) notificationManager.createNotificationChannel(channelCall);
        }

        // Request codes callId * 4 + 1, + 2 and + 4 keep the three PendingIntents distinct per call.
        // With a fixed code, UPDATE_CURRENT would overwrite the extras of an earlier call's intent.
        pendingActivateIntent = PendingIntent.getActivity(context, callId * 4 + 1, activateIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Intent activateAudioIntent = new Intent(context, IncomingCallActivity.class);
        activateAudioIntent.putExtras(bundle);
        activateAudioIntent.putExtra(KEY_PICK_UP_AUDIO, true);
        pendingActivateAudioIntent = PendingIntent.getActivity(context, callId * 4 + 2, activateAudioIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Setting the package keeps the broadcast inside this app. The call_id and KEY_REJECT_CALL
        // extras are what onReceive's reject branch reads.
        Intent declineIntent = new Intent();
        declineIntent.setPackage(context.getPackageName());
        declineIntent.setAction("abtollc.intent.VOIP.call");
        declineIntent.putExtra("call_id", callId);
        declineIntent.putExtra(KEY_REJECT_CALL, true);
        // CANCEL_CURRENT drops a previous decline intent for the same call id only, so other
        // calls' "Hang Up" actions still fire.
        pendingDeclineIntent = PendingIntent.getBroadcast(context, callId * 4 + 4, declineIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(message);
        bigTextStyle.setBigContentTitle("Incoming call");

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, CHANEL_CALL_ID);
        // setDefaults(-1) turns on the default sound, vibration and lights. The full-screen intent
        // reuses the tap intent, so showing it does not auto-answer.
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher)
                .setColor(Color.GREEN)
                .setContentTitle("Incoming call")
                .setContentIntent(pendingActivateIntent)
                .setContentText(message)
                .setDefaults(-1)
                .setStyle(bigTextStyle)
                .setPriority(Notification.PRIORITY_MAX)
                .setCategory(Notification.CATEGORY_CALL)
                .addAction(R.drawable.ic_notif_cancel_call, "Hang Up", pendingDeclineIntent)
                .addAction(R.drawable.ic_notif_pick_up_audio, "Audio", pendingActivateAudioIntent)
                .setFullScreenIntent(pendingActivateIntent, true);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Uses the same id formula as cancelIncCallNotification, so the reject and code -1 paths
        // remove exactly this call's notification.
        notificationManager.notify(NOTIFICATION_INCOMING_CALL_ID + callId, notificationBuilder.build());
    }

    /**
     * Public and static so other code can clear a call's notification by call id; it does nothing
     * if the notification service is unavailable.
     */
    public static void cancelIncCallNotification(Context context, int callId) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) notificationManager.cancel(NOTIFICATION_INCOMING_CALL_ID + callId);
    }
}
