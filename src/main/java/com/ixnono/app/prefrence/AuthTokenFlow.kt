/*
 * Turns a Preferences flow into a flow of its KEY_AUTH value.
 */
package com.ixnono.app.prefrence

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AuthTokenFlow(private val upstream: Flow<Preferences>) : Flow<String?> {

    /**
     * Each collect starts its own upstream collection through a new AuthTokenCollector.
     */
    override suspend fun collect(collector: FlowCollector<String?>) =
            upstream.collect(AuthTokenCollector<String?>(collector))
}
