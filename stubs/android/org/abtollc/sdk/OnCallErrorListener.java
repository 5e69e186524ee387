// Stand-in for the closed org.abtollc SIP SDK, which no registry serves; written from the app's calls only.
package org.abtollc.sdk;

public interface OnCallErrorListener {
    void onCallError(String info, int statusCode, String statusText);
}
