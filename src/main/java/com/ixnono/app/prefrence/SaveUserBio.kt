/*
 * Stores the given string under KEY_BIO, replacing any earlier value.
 */
package com.ixnono.app.prefrence

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.saveUserBio (authToken: String){
   this[UserPreferences.KEY_BIO] = authToken
}
