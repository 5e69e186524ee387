/*
 * Stores the given string under KEY_USER_ID, replacing any earlier value.
 */
package com.ixnono.app.prefrence

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.saveUserId (authToken: String){
   this[UserPreferences.KEY_USER_ID] = authToken
}
