// Stand-in for the closed org.abtollc SIP SDK, which no registry serves; written from the app's calls only.
package org.abtollc.sdk;

/** Snapshot of one account's registration, returned by {@link AbtoPhone#getSipProfileState(long)}. */
public class SipProfileState {
    private final boolean active;
    private final int statusCode;

    SipProfileState(boolean active, int statusCode) {
        this.active = active;
        this.statusCode = statusCode;
    }

    public boolean isActive() { return active; }

    public int getStatusCode() { return statusCode; }
}
