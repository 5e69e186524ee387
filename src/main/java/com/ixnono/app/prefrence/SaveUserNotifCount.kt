/*
 * Stores the given string under KEY_NOTIFICATION_COUNT, replacing any earlier value.
 */
package com.ixnono.app.prefrence

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.saveUserNotifCount (authToken: String){
   this[UserPreferences.KEY_NOTIFICATION_COUNT] = authToken
}
