// Stand-in for the closed org.abtollc SIP SDK, which no registry serves; written from the app's calls only.
package org.abtollc.sdk;

/** Told when {@link AbtoPhone#initialize(boolean)} has finished. */
public interface OnInitializeListener {
    enum InitializeState { SUCCESS }

    void onInitializeState(InitializeState state, String info);
}
