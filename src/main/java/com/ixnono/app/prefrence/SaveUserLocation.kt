/*
 * Stores the given string under KEY_LOCATION, which LocationCollector later reads back.
 */
package com.ixnono.app.prefrence

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.saveUserLocation (authToken: String){
   this[UserPreferences.KEY_LOCATION] = authToken
}
