/*
 * Stores the given string under KEY_NAME, replacing any earlier value.
 */
package com.ixnono.app.prefrence

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.saveUserName (authToken: String){
   this[UserPreferences.KEY_NAME] = authToken
}
