// Stand-in for the closed org.abtollc SIP SDK, which no registry serves; written from the app's calls only.
package org.abtollc.sdk;

import android.app.Application;

/** Application base class that owns the process-wide {@link AbtoPhone}. */
public class AbtoApplication extends Application {
    private AbtoPhone abtoPhone;

    public synchronized AbtoPhone getAbtoPhone() {
        if (abtoPhone == null) abtoPhone = new AbtoPhone(this);
        return abtoPhone;
    }
}
