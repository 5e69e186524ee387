/*
 * Exposes the stored phone value as a flow derived from each Preferences snapshot.
 */
package com.ixnono.app.prefrence

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserPreferencesPhoneFlow(
    private val upstream: Flow<Preferences>
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        // Emits on every upstream snapshot, even when the phone is unchanged, and emits null when
        // the key is missing.
        upstream.collect { preferences ->
            collector.emit(preferences[UserPreferences.KEY_PHONE])
        }
    }
}
