/*
 * Stores the given string under KEY_IMAGE, replacing any earlier value.
 */
package com.ixnono.app.prefrence

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.saveUserImage (authToken: String){
   this[UserPreferences.KEY_IMAGE] = authToken
}
