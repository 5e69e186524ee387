/*
 * Stores the password string under KEY_PASS_NORMAL, replacing any earlier value.
 */
package com.ixnono.app.prefrence

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.saveUserPassword (userPassword: String){
   this[UserPreferences.KEY_PASS_NORMAL] = userPassword
}
