/*
 * Returns the activity's default ViewModelProvider.Factory each time it is invoked, reading it at
 * call time.
 */
package com.ixnono.app.ui.dashboard

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private class ViewModelFactoryTwo(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
