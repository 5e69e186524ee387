// Stand-in for the closed org.abtollc SIP SDK, which no registry serves; written from the app's calls only.
package org.abtollc.sdk;

public interface OnCallHeldListener {
    enum HoldState { NONE, LOCAL_HOLD, REMOTE_HOLD, ACTIVE }

    void onCallHeld(int callId, HoldState state);
}
