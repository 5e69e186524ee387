/*
 * Stores the given string under KEY_PHONE, replacing any earlier value.
 */
package com.ixnono.app.prefrence

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.saveUserPhone (authToken: String){
   this[UserPreferences.KEY_PHONE] = authToken
}
