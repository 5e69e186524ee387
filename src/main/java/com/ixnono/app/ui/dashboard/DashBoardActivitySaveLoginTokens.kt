/*
 * Stores both login tokens, then restarts the dashboard as a fresh activity.
 */
package com.ixnono.app.ui.dashboard

import android.content.Intent
import com.ixnono.app.data.responses.login.LoginResponse

suspend  fun DashBoardActivity.saveLoginTokens(user: LoginResponse) {
    userPreferences.saveAuthToken("${user.token}")
    userPreferences.saveRefreshToken("${user.refreshToken}")

    // Calling finish() after the start keeps this instance from staying behind the new one.
    startActivity(Intent(this, DashBoardActivity::class.java))

    finish()
}
