// Stand-in for the closed org.abtollc SIP SDK, which no registry serves; written from the app's calls only.
// It keeps the accounts, calls and listeners it is given and fires their callbacks on the main thread;
// registration succeeds locally for any account with a domain and user name. It places no real call:
// no network, no audio. Incoming calls are injected with simulateIncomingCall(), which sends the
// "abtollc.intent.VOIP.call" broadcast the app's receiver listens for.
package org.abtollc.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class AbtoPhone {
    /** Action of the call broadcasts sent to the app. */
    static final String ACTION_VOIP_CALL = "abtollc.intent.VOIP.call";

    private static final class Call {
        final int id;
        final String remoteContact;
        final boolean incoming;
        boolean connected;
        boolean held;

        Call(int id, String remoteContact, boolean incoming) {
            this.id = id;
            this.remoteContact = remoteContact;
            this.incoming = incoming;
        }
    }

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final AbtoPhoneCfg config = new AbtoPhoneCfg();
    private final Map<Integer, Call> calls = new HashMap<>();
    private int nextCallId = 1;
    private volatile boolean active;
    private volatile boolean speakerphoneOn;

    private volatile OnInitializeListener initializeListener;
    private volatile OnRegistrationListener registrationListener;
    private volatile OnCallConnectedListener callConnectedListener;
    private volatile OnCallDisconnectedListener callDisconnectedListener;
    private volatile OnCallHeldListener callHeldListener;
    private volatile OnRemoteAlertingListener remoteAlertingListener;
    private volatile OnToneReceivedListener toneReceivedListener;
    private volatile OnVideoEventListener videoEventListener;

    AbtoPhone(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public AbtoPhoneCfg getConfig() { return config; }

    /** Id of the current account, or -1 when none has been added. */
    public long getCurrentAccountId() { return config.getCurrentAccountId(); }

    /** True once the phone has been initialized or asked to register. */
    public boolean isActive() { return active; }

    /** Starts the (local) phone and reports SUCCESS to the initialize listener set at that moment. */
    public void initialize(boolean flag) {
        active = true;
        main.post(new Runnable() {
            @Override public void run() {
                OnInitializeListener l = initializeListener;
                if (l != null) l.onInitializeState(OnInitializeListener.InitializeState.SUCCESS, "");
            }
        });
    }

    public OnInitializeListener getInitializeListener() { return initializeListener; }

    public void setInitializeListener(OnInitializeListener listener) { initializeListener = listener; }

    public void setRegistrationStateListener(OnRegistrationListener listener) { registrationListener = listener; }

    /**
     * Registers the current account. It succeeds (status 200, onRegistered) when the account has a
     * domain and a user name; otherwise onRegistrationFailed reports why.
     */
    public void register() throws RemoteException {
        active = true;
        final long accId = config.getCurrentAccountId();
        final AbtoPhoneCfg.Account acc = config.getAccount(accId);
        if (acc == null) {
            fireRegistrationFailed(accId, 404, "No account configured");
            return;
        }
        if (TextUtils.isEmpty(acc.domain) || TextUtils.isEmpty(acc.user)) {
            synchronized (config) { acc.registered = false; acc.statusCode = 400; }
            fireRegistrationFailed(accId, 400, "Account has no domain or user name");
            return;
        }
        synchronized (config) { acc.registered = true; acc.statusCode = 200; }
        main.post(new Runnable() {
            @Override public void run() {
                OnRegistrationListener l = registrationListener;
                if (l != null) l.onRegistered(accId);
            }
        });
    }

    /** Unregisters the current account; onUnRegistered fires if it was registered. */
    public void unregister() throws RemoteException {
        final long accId = config.getCurrentAccountId();
        AbtoPhoneCfg.Account acc = config.getAccount(accId);
        if (acc == null) return;
        boolean was;
        synchronized (config) { was = acc.registered; acc.registered = false; acc.statusCode = 0; }
        if (!was) return;
        main.post(new Runnable() {
            @Override public void run() {
                OnRegistrationListener l = registrationListener;
                if (l != null) l.onUnRegistered(accId);
            }
        });
    }

    /** Registration state of the account, or null for an unknown account. */
    public SipProfileState getSipProfileState(long accId) throws RemoteException {
        AbtoPhoneCfg.Account acc = config.getAccount(accId);
        if (acc == null) return null;
        synchronized (config) { return new SipProfileState(acc.registered, acc.statusCode); }
    }

    public void setCallConnectedListener(OnCallConnectedListener l) { callConnectedListener = l; }

    public void setCallDisconnectedListener(OnCallDisconnectedListener l) { callDisconnectedListener = l; }

    public void setOnCallHeldListener(OnCallHeldListener l) { callHeldListener = l; }

    /** Kept for outgoing-call progress; the app places no outgoing call through this stand-in. */
    public void setRemoteAlertingListener(OnRemoteAlertingListener l) { remoteAlertingListener = l; }

    /** Kept; no DTMF ever arrives since there is no media. */
    public void setToneReceivedListener(OnToneReceivedListener l) { toneReceivedListener = l; }

    public void setVideoEventListener(OnVideoEventListener l) { videoEventListener = l; }

    /**
     * Answers an incoming call. A 2xx status connects it (onCallConnected); any other status
     * declines it with that status (onCallDisconnected). Video is accepted and ignored.
     */
    public void answerCall(int callId, int statusCode, boolean video) throws RemoteException {
        final Call call;
        synchronized (calls) {
            call = calls.get(callId);
            if (call == null || call.connected) return;
            if (statusCode >= 200 && statusCode < 300) call.connected = true;
        }
        if (!call.connected) {
            endCall(callId, statusCode, "Declined");
            return;
        }
        main.post(new Runnable() {
            @Override public void run() {
                OnCallConnectedListener l = callConnectedListener;
                if (l != null) l.onCallConnected(call.id, call.remoteContact);
            }
        });
    }

    /**
     * Places an outgoing call to number from the given account: the callee rings
     * (onRemoteAlerting 180) and answers (onCallConnected). Returns the call id.
     */
    public int startCall(final String number, long accountId) throws RemoteException {
        final Call call;
        synchronized (calls) {
            call = new Call(nextCallId++, number, false);
            calls.put(call.id, call);
        }
        main.post(new Runnable() {
            @Override public void run() {
                OnRemoteAlertingListener alerting = remoteAlertingListener;
                if (alerting != null) alerting.onRemoteAlerting(call.id, 180, 0L);
                synchronized (calls) {
                    if (!calls.containsKey(call.id)) return;
                    call.connected = true;
                }
                OnCallConnectedListener connected = callConnectedListener;
                if (connected != null) connected.onCallConnected(call.id, number);
            }
        });
        return call.id;
    }

    /** Ends the call: 200 when it was connected, 603 for an unanswered incoming call, else 487. */
    public void hangUp(int callId) throws RemoteException {
        Call call;
        synchronized (calls) { call = calls.get(callId); }
        if (call == null) return;
        if (call.connected) endCall(callId, 200, "Normal call clearing");
        else if (call.incoming) endCall(callId, 603, "Decline");
        else endCall(callId, 487, "Request Terminated");
    }

    /** Declines an incoming call with 603. */
    public void rejectCall(int callId) throws RemoteException {
        endCall(callId, 603, "Decline");
    }

    /** Toggles local hold of a connected call and reports LOCAL_HOLD or ACTIVE. */
    public void holdRetriveCall(int callId) throws RemoteException {
        final Call call;
        final boolean held;
        synchronized (calls) {
            call = calls.get(callId);
            if (call == null || !call.connected) return;
            call.held = !call.held;
            held = call.held;
        }
        main.post(new Runnable() {
            @Override public void run() {
                OnCallHeldListener l = callHeldListener;
                if (l != null) l.onCallHeld(call.id,
                        held ? OnCallHeldListener.HoldState.LOCAL_HOLD : OnCallHeldListener.HoldState.ACTIVE);
            }
        });
    }

    /** Records the speakerphone setting; there is no audio route to change. */
    public void setSpeakerphoneOn(boolean on) throws RemoteException { speakerphoneOn = on; }

    /**
     * Simulates an incoming call from remoteContact (e.g. "\"1234\" <sip:1234@host>"): keeps it as a
     * ringing call and sends the app the "abtollc.intent.VOIP.call" broadcast with extras
     * isIncoming=true, call_id and remote_contact. Returns the call id.
     */
    public int simulateIncomingCall(String remoteContact) {
        int id;
        synchronized (calls) {
            id = nextCallId++;
            calls.put(id, new Call(id, remoteContact, true));
        }
        Intent intent = new Intent(ACTION_VOIP_CALL);
        intent.setPackage(context.getPackageName());
        intent.putExtra("isIncoming", true);
        intent.putExtra("call_id", id);
        intent.putExtra("remote_contact", remoteContact);
        context.sendBroadcast(intent);
        return id;
    }

    private void endCall(final int callId, final int statusCode, final String statusText) {
        final Call call;
        synchronized (calls) { call = calls.remove(callId); }
        if (call == null) return;
        if (call.incoming) {
            // Tells the app's receiver the incoming call is over so it drops its notification.
            Intent intent = new Intent(ACTION_VOIP_CALL);
            intent.setPackage(context.getPackageName());
            intent.putExtra("call_id", callId);
            intent.putExtra("code", -1);
            context.sendBroadcast(intent);
        }
        main.post(new Runnable() {
            @Override public void run() {
                OnCallDisconnectedListener l = callDisconnectedListener;
                if (l != null) l.onCallDisconnected(callId, call.remoteContact, statusCode, statusText);
            }
        });
    }

    private void fireRegistrationFailed(final long accId, final int code, final String text) {
        main.post(new Runnable() {
            @Override public void run() {
                OnRegistrationListener l = registrationListener;
                if (l != null) l.onRegistrationFailed(accId, code, text);
            }
        });
    }
}
