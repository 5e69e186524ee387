/*
 * Checks the launch path: starting from the launcher must reach sign-in with the backend's
 * security key already stored in userPreferences.
 */
package com.ixnono.app

import com.ixnono.app.ui.auth.activity.LoginActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest : AppTestSupport() {

    @Test
    fun launcherFetchesTheSecurityKeyAndOpensSignIn() {
        val splash = launchApp()
        val login = next(splash, LoginActivity::class.java)
        assertEquals(backend.securityKey(), runBlocking { login.userPreferences.securityKey.first() })
    }
}
