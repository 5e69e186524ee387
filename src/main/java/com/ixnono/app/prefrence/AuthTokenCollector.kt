/*
 * Unwraps each Preferences snapshot into its KEY_AUTH value for a downstream collector.
 */
package com.ixnono.app.prefrence

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.FlowCollector

class AuthTokenCollector<T>(private val downstream: FlowCollector<String?>) :
        FlowCollector<Preferences> {

    /**
     * Emits null when KEY_AUTH is absent.
     */
    override suspend fun emit(value: Preferences) =
            downstream.emit(value[UserPreferences.KEY_AUTH])

}
