// Stand-in for the closed org.abtollc SIP SDK, which no registry serves; written from the app's calls only.
package org.abtollc.sdk;

public interface OnCallDisconnectedListener {
    void onCallDisconnected(int callId, String uri, int statusCode, String statusText);
}
