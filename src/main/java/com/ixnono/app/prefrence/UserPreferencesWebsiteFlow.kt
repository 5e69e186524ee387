/*
 * Exposes the stored website value as a flow derived from each Preferences snapshot.
 */
package com.ixnono.app.prefrence

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserPreferencesWebsiteFlow(
    private val upstream: Flow<Preferences>
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        // Emits on every upstream snapshot, even when the website is unchanged, and emits null
        // when the key is missing.
        upstream.collect { preferences ->
            collector.emit(preferences[UserPreferences.KEY_WEBSITE])
        }
    }
}
