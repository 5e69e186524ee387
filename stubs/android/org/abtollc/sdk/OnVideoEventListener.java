// Stand-in for the closed org.abtollc SIP SDK, which no registry serves; written from the app's calls only.
// The app only ever passes null to AbtoPhone.setVideoEventListener, so this type has no methods.
package org.abtollc.sdk;

public interface OnVideoEventListener {
}
