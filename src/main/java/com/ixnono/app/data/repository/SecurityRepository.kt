/*
 * Gives account closing two suspend calls on the injected ApiHelper: one starts removal with no
 * arguments, and the other sends the confirmation code as given.
 */
package com.ixnono.app.data.repository

import com.ixnono.app.data.api.ApiHelper

import javax.inject.Inject

class SecurityRepository @Inject constructor(private val apiHelper: ApiHelper) {
   suspend fun closeAccount() = apiHelper.getAccountRemoval()
    suspend fun accountRemovalConfirmation(code: String) = apiHelper.getAccountRemovalConfirmation(code)

}
