/*
 * Drives the sign-in screens under Robolectric against an in-process backend that each test first
 * seeds with accounts and later inspects. A test launches the app or signs in through inherited
 * helpers, then steps from screen to screen with next, which returns the activity of the given
 * class started from the previous one. The checks cover three things: the toast shown for refused
 * input, which screen opens next, and what the app stored in userPreferences compared with what
 * the backend recorded. Some values are written only after a screen opens, so those tests poll
 * with waitUntil before asserting.
 */
package com.ixnono.app

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.ixnono.app.ui.auth.activity.EmailSendResetPasswordActivity
import com.ixnono.app.ui.auth.activity.EmailVerificationActivity
import com.ixnono.app.ui.auth.activity.ForgotPasswordActivity
import com.ixnono.app.ui.auth.activity.LoginActivity
import com.ixnono.app.ui.auth.activity.RegisterActivity
import com.ixnono.app.ui.dashboard.DashBoardActivity
import com.ixnono.app.ui.dashboard.myProfile.ProfileFragment
import com.ixnono.app.ui.dashboard.notifications.NotificationActivity
import com.ixnono.app.ui.dashboard.twoFAuth.TwoFAVerifyActivity
import com.ixnono.app.ui.splash.SplashActivity
import com.ixnono.app.utils.Constants
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubbackend.Crypto

@RunWith(RobolectricTestRunner::class)
class SignInJobsTest : AppTestSupport() {

    @Test
    fun a2_signInWithEmailAndPasswordOpensTheDashboard() {
        confirmedAccount()
        val dashboard = signIn()
        // The API key is stored some time after the dashboard opens. The test polls until the
        // preference is non-null and only then compares it with the key the backend holds for the
        // account.
        waitUntil { dashboard.userPreferences.let { kotlinx.coroutines.runBlocking { it.userApiKey.first() } } != null }
        assertEquals(backend.state().account(EMAIL).apiKey, kotlinx.coroutines.runBlocking { dashboard.userPreferences.userApiKey.first() })
    }

    @Test
    fun a2_signInRefusesMissingOrMalformedFieldsAndWrongPassword() {
        confirmedAccount()
        val login = next(launchApp(), LoginActivity::class.java)
        // Each click hits the first failing check in turn: no email, then a malformed address,
        // then no password, and finally a wrong password that only the server can refuse.
        expectToast(login, R.id.btnSignIn, R.string.please_enter_email)
        type(login, R.id.edtEmail, "user-at-example")
        expectToast(login, R.id.btnSignIn, R.string.please_enter_valid_e_mail_id)
        type(login, R.id.edtEmail, EMAIL)
        expectToast(login, R.id.btnSignIn, R.string.please_enter_password)
        type(login, R.id.edtPassword, "Wrong1234")
        expectToast(login, R.id.btnSignIn, R.string.login_failed_message)
        // A refused sign-in must leave no auth token stored.
        assertNull(runBlocking { login.userPreferences.authToken.first() })
    }

    @Test
    fun a3_signInWithA2faCodeOpensTheDashboard() {
        // Sign-in 2FA is on for this account, so submitting the password opens the code screen
        // instead of the dashboard.
        val secret = twoFactorAccount()
        val login = submitSignIn()
        val verify = next(login, TwoFAVerifyActivity::class.java)
        // The password alone does not sign in: no auth token exists until the code is accepted.
        assertNull(runBlocking { verify.userPreferences.authToken.first() })
        // Crypto.totpNow derives the code valid right now from the secret stored on the account.
        type(verify, R.id.edt2faCode, Crypto.totpNow(secret))
        click(verify, R.id.txtSubmit2FA)
        val dashboard = next(verify, DashBoardActivity::class.java)
        // The sign-in screens do not stay under the dashboard.
        assertTrue(dashboard.intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        // The stored token must map to the signed-in account in the backend's session table, and
        // the 2FA sign-in flag must be saved as true.
        val token = runBlocking { dashboard.userPreferences.authToken.first() }
        assertEquals(EMAIL, backend.state().sessionAccount(token)?.email)
        assertEquals(true, runBlocking { dashboard.userPreferences.loginEnable2FA.first() })
    }

    @Test
    fun a3_twoFactorStepRefusesAnEmptyOrWrongCode() {
        val secret = twoFactorAccount()
        val login = submitSignIn()
        val verify = next(login, TwoFAVerifyActivity::class.java)
        expectToast(verify, R.id.txtSubmit2FA, "Please enter 2FA code")
        // Picks a code that cannot match: if the current TOTP happens to be 000000 the test types
        // 111111, otherwise 000000.
        val wrong = if (Crypto.totpNow(secret) == "000000") "111111" else "000000"
        type(verify, R.id.edt2faCode, wrong)
        expectToast(verify, R.id.txtSubmit2FA, "Invalid 2FA code.")
        assertNull(runBlocking { verify.userPreferences.authToken.first() })
    }

    @Test
    fun a4_registerOpensTheConfirmationScreen() {
        val login = next(launchApp(), LoginActivity::class.java)
        click(login, R.id.txtSignUp)
        val register = next(login, RegisterActivity::class.java)
        type(register, R.id.edtEmail, "new@example.com")
        type(register, R.id.edtPassword, PASSWORD)
        type(register, R.id.edtCPassword, PASSWORD)
        click(register, R.id.btnSignUp)
        val confirm = next(register, EmailVerificationActivity::class.java)
        assertEquals("new@example.com", confirm.findViewById<TextView>(R.id.txtEmailId).text.toString())
        // The backend holds the new account with the typed password, still unconfirmed.
        val account = backend.state().account("new@example.com")
        assertEquals(PASSWORD, account.password)
        assertFalse(account.confirmed)
    }

    @Test
    fun a4_registerRefusesBadFieldsAndAnEmailAlreadyTaken() {
        confirmedAccount()
        val login = next(launchApp(), LoginActivity::class.java)
        click(login, R.id.txtSignUp)
        val register = next(login, RegisterActivity::class.java)
        // Each step fixes the previous complaint and expects the next one. The last step is the
        // server refusing EMAIL, which confirmedAccount already created.
        expectToast(register, R.id.btnSignUp, R.string.please_enter_email)
        type(register, R.id.edtEmail, "new.example.com")
        expectToast(register, R.id.btnSignUp, R.string.please_enter_valid_e_mail_id)
        type(register, R.id.edtEmail, EMAIL)
        expectToast(register, R.id.btnSignUp, R.string.please_enter_password)
        // short1A is refused by the password rule, while PASSWORD passes it.
        type(register, R.id.edtPassword, "short1A")
        expectToast(register, R.id.btnSignUp, R.string.password_validation_error)
        type(register, R.id.edtPassword, PASSWORD)
        expectToast(register, R.id.btnSignUp, R.string.please_enter_confirm_password)
        type(register, R.id.edtCPassword, PASSWORD + "x")
        expectToast(register, R.id.btnSignUp, R.string.please_enter_password_c_password_same)
        type(register, R.id.edtCPassword, PASSWORD)
        expectToast(register, R.id.btnSignUp, "An account with this email address already exists.")
        // The refused sign-up adds nothing, so only the seeded account exists.
        assertEquals(1, backend.state().accounts.size)
    }

    @Test
    fun a5_resendTheConfirmationEmailShowsTheResentNote() {
        // createAccount alone leaves the account unconfirmed. The backend state is locked while it
        // is changed, as in every other seeding step here.
        synchronized(backend.state()) { backend.state().createAccount(EMAIL, PASSWORD) }
        val login = submitSignIn()
        // An unconfirmed account is sent to the confirmation screen instead of the dashboard.
        val confirm = next(login, EmailVerificationActivity::class.java)
        // The resent note starts hidden and appears only after the server accepts the resend,
        // which is why the test polls for it.
        assertEquals(View.GONE, confirm.findViewById<View>(R.id.llResent).visibility)
        click(confirm, R.id.btnResend)
        waitUntil { confirm.findViewById<View>(R.id.llResent).visibility == View.VISIBLE }
        assertEquals("The confirmation email has been sent again.", latestToast())
    }

    @Test
    fun a5_resendForAnAddressConfirmedMeanwhileShowsTheServerRefusal() {
        synchronized(backend.state()) { backend.state().createAccount(EMAIL, PASSWORD) }
        val confirm = next(submitSignIn(), EmailVerificationActivity::class.java)
        // Confirming the address after the screen has opened makes the later resend meet a server
        // refusal.
        backend.confirmEmail(EMAIL)
        expectToast(confirm, R.id.btnResend, "This email address is already confirmed.")
        // A refused resend keeps the note hidden.
        assertEquals(View.GONE, confirm.findViewById<View>(R.id.llResent).visibility)
    }

    @Test
    fun a6_resetThePasswordOpensTheEmailSentScreen() {
        confirmedAccount()
        val login = next(launchApp(), LoginActivity::class.java)
        click(login, R.id.txtForgotPassword)
        val forgot = next(login, ForgotPasswordActivity::class.java)
        type(forgot, R.id.edtEmail, EMAIL)
        click(forgot, R.id.btnSendEmail)
        val sent = next(forgot, EmailSendResetPasswordActivity::class.java)
        // The reset address is passed on to the next screen in the EmailId extra.
        assertEquals(EMAIL, sent.intent.getStringExtra("EmailId"))
    }

    @Test
    fun a6_resetRefusesAnEmptyMalformedOrUnknownEmail() {
        val login = next(launchApp(), LoginActivity::class.java)
        click(login, R.id.txtForgotPassword)
        val forgot = next(login, ForgotPasswordActivity::class.java)
        expectToast(forgot, R.id.btnSendEmail, R.string.please_enter_email)
        type(forgot, R.id.edtEmail, "nobody")
        expectToast(forgot, R.id.btnSendEmail, R.string.please_enter_valid_e_mail_id)
        type(forgot, R.id.edtEmail, "nobody@example.com")
        expectToast(forgot, R.id.btnSendEmail, "No account found for this email address.")
    }

    @Test
    fun a7_anExpiredSessionIsRefreshedWithNewTokens() {
        confirmedAccount()
        val dashboard = signIn()
        // The value waitForProfile returns is kept as old and compared later with the renewed auth
        // token.
        val old = waitForProfile(dashboard)
        // Setting every session's expiry to 0 puts it in the past. The sessions themselves, with
        // their refresh tokens, stay in place.
        synchronized(backend.state()) { backend.state().sessions.values.forEach { it.expiresAt = 0 } }
        // The next app/* call answers 401: the notifications screen's list.
        click(dashboard, R.id.notifLayout)
        next(dashboard, NotificationActivity::class.java)
        // After the refresh, a new DashBoardActivity is started from the old dashboard, and the
        // old one finishes.
        val renewed = next(dashboard, DashBoardActivity::class.java)
        assertTrue(dashboard.isFinishing)
        val token = runBlocking { renewed.userPreferences.authToken.first() }
        // The renewed auth token must differ from the old one. It and the stored refresh token
        // must both match one live backend session of the same account.
        assertNotEquals(old, token)
        assertEquals(EMAIL, backend.state().sessionAccount(token)?.email)
        assertEquals(backend.state().sessions[token]!!.refreshToken, runBlocking { renewed.userPreferences.userRefreshToken.first() })
    }

    @Test
    fun a7_aRefusedRefreshReturnsToTheSplashScreen() {
        confirmedAccount()
        val dashboard = signIn()
        waitForProfile(dashboard)
        // Removing every session leaves nothing to refresh with, so the refresh is refused.
        synchronized(backend.state()) { backend.state().sessions.clear() }
        click(dashboard, R.id.notifLayout)
        next(dashboard, NotificationActivity::class.java)
        next(dashboard, SplashActivity::class.java)
        // The refused refresh clears the stored auth token.
        assertNull(runBlocking { dashboard.userPreferences.authToken.first() })
    }

    @Test
    fun a8_logOutReturnsToSignInWhichWorksAgain() {
        confirmedAccount()
        val dashboard = signIn()
        waitForProfile(dashboard)
        // The security key is read before logout, to show later that it survives logout.
        val securityKey = runBlocking { dashboard.userPreferences.securityKey.first() }
        click(dashboard, R.id.imgProfile)
        waitUntil { foreground(dashboard) is ProfileFragment }
        click(dashboard, R.id.llLogout)
        // Logout first asks for confirmation in a dialog, taken here as the latest dialog shown.
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(dashboard.getString(R.string.logout_confirmation), dialog.findViewById<TextView>(R.id.tvTitle).text.toString())
        dialog.findViewById<View>(R.id.tvYes).performClick()
        val login = next(dashboard, LoginActivity::class.java)
        // Login opens with FROM set to SECURITY_PAGE. The auth token and API key are cleared, the
        // security key is kept, and the email field starts empty.
        assertEquals(Constants.SECURITY_PAGE, login.intent.getStringExtra(Constants.FROM))
        assertNull(runBlocking { login.userPreferences.authToken.first() })
        assertNull(runBlocking { login.userPreferences.userApiKey.first() })
        assertEquals(securityKey, runBlocking { login.userPreferences.securityKey.first() })
        assertEquals("", login.findViewById<TextView>(R.id.edtEmail).text.toString())
        type(login, R.id.edtEmail, EMAIL)
        type(login, R.id.edtPassword, PASSWORD)
        click(login, R.id.btnSignIn)
        val again = next(login, DashBoardActivity::class.java)
        // Signing in again after logout works and yields a token the backend knows.
        assertNotNull(backend.state().sessionAccount(runBlocking { again.userPreferences.authToken.first() }))
    }

    /** A confirmed account whose sign-in asks for a 2FA code; returns its TOTP secret. */
    private fun twoFactorAccount(): String = synchronized(backend.state()) {
        // Runs on the account confirmedAccount returns, inside the state lock. It sets a fresh
        // secret and both 2FA flags, and the block's last expression, the secret, becomes the
        // result.
        confirmedAccount().run {
            twoFaSecret = Crypto.newTotpSecret()
            twoFaEnabled = true
            loginWith2FA = true
            twoFaSecret
        }
    }
}
