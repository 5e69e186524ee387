/*
 * Stores the given string under KEY_WEBSITE, replacing any earlier value.
 */
package com.ixnono.app.prefrence

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.saveUserWebsite (authToken: String){
   this[UserPreferences.KEY_WEBSITE] = authToken
}
