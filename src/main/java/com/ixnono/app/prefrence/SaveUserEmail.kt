/*
 * Stores the email string under KEY_EMAIL_NORMAL, replacing any earlier value.
 */
package com.ixnono.app.prefrence

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.saveUserEmail (email: String){
   this[UserPreferences.KEY_EMAIL_NORMAL] = email
}
