/*
 * Returns the activity's ViewModelStore when invoked, putting off the lookup until the caller
 * needs it.
 */
package com.ixnono.app.ui.dashboard

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class ViewModelStoreOne(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
