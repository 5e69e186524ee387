package com.ixnono.app

import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SignInJobsTest : AppTestSupport() {

    @Test
    fun a2_signInWithEmailAndPasswordOpensTheDashboard() {
        confirmedAccount()
        val dashboard = signIn()
        waitUntil { dashboard.userPreferences.let { kotlinx.coroutines.runBlocking { it.userApiKey.first() } } != null }
        assertEquals(backend.state().account(EMAIL).apiKey, kotlinx.coroutines.runBlocking { dashboard.userPreferences.userApiKey.first() })
    }
}
