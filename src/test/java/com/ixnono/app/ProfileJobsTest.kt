/*
 * Drives the profile, security, two-factor, transfer and account-closing screens end to end under
 * Robolectric, and checks both the screens and the stub backend's account state. Tests seed
 * accounts, sign in and follow started-activity intents. When a child screen must send a result
 * back, the test keeps the request intent, runs the child, and hands its result to the parent with
 * receiveResult. Two-factor codes come from the stub's Crypto, using the secret the test stored or
 * the key the screen showed. Results that arrive later are awaited by toast text or stored
 * preference values; checks a screen makes before any request are asserted at once.
 */
package com.ixnono.app

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.ixnono.app.dialog.ReferNewDialog
import com.ixnono.app.ui.auth.activity.LoginActivity
import com.ixnono.app.ui.dashboard.DashBoardActivity
import com.ixnono.app.ui.dashboard.accountBalanceHistory.AccountBalanceHistoryFragment
import com.ixnono.app.ui.dashboard.myProfile.ProfileFragment
import com.ixnono.app.ui.dashboard.myProfile.changePassword.ChangePasswordActivity
import com.ixnono.app.ui.dashboard.otp.OtpActivity
import com.ixnono.app.ui.dashboard.security.SecurityActivity
import com.ixnono.app.ui.dashboard.twoFAuth.Transfer2FAVerifyActivity
import com.ixnono.app.ui.dashboard.twoFAuth.TwoFADisableActivity
import com.ixnono.app.ui.dashboard.twoFAuth.TwoFAEnableActivity
import com.ixnono.app.ui.dashboard.twoFAuth.TwoFAUpdateActivity
import com.theartofdev.edmodo.cropper.CropImageActivity
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubbackend.Crypto

@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest : AppTestSupport() {

    // ---- helpers ----

    private fun shown(dash: DashBoardActivity): Fragment? =
        dash.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.fragments?.firstOrNull()

    /**
     * requireView throws if the fragment has no view, so this only works on a fragment that is
     * showing.
     */
    private fun <T : View> Fragment.v(id: Int): T = requireView().findViewById(id)

    /**
     * Resolves app strings, with any format arguments, from the application, so expected messages
     * match the resources.
     */
    private fun str(id: Int, vararg args: Any): String = RuntimeEnvironment.getApplication().getString(id, *args)

    /** Signs in and opens the profile from the toolbar's profile icon, once it shows the account. */
    private fun openProfile(): Pair<DashBoardActivity, ProfileFragment> {
        val dash = signIn()
        click(dash, R.id.imgProfile)
        // The profile is used only once txtEmail shows the signed-in email, which means the
        // account has loaded into it.
        waitUntil { (shown(dash) as? ProfileFragment)?.view?.findViewById<TextView>(R.id.txtEmail)?.text?.toString() == EMAIL }
        return dash to shown(dash) as ProfileFragment
    }

    /** Profile → Change password link → the security screen, kept as a controller to pause/resume it. */
    private fun openSecurity(): ActivityController<SecurityActivity> {
        val (dash, profile) = openProfile()
        profile.v<View>(R.id.txtChangePassword).performClick()
        return nextController(dash, SecurityActivity::class.java)
    }

    private fun <T : Activity> nextController(from: Activity, type: Class<T>): ActivityController<T> {
        var intent: Intent? = null
        // Takes, and so removes, the next started intent; the assertion fails if it names another
        // class.
        waitUntil { shadowOf(from).nextStartedActivity?.also { intent = it } != null }
        assertEquals(type.name, intent!!.component!!.className)
        // Builds a new instance from that intent and runs setup() (create, start, resume), rather
        // than waiting for the starting screen to launch it.
        return Robolectric.buildActivity(type, intent).setup()
    }

    private fun with2fa(login: Boolean = false, transfer: Boolean = true): String = synchronized(backend.state()) {
        val a = backend.state().account(EMAIL)
        // Turns on 2FA directly in the backend with a new TOTP secret. login and transfer choose
        // which actions ask for a code, and the returned secret lets the test compute current
        // codes.
        a.twoFaSecret = Crypto.newTotpSecret()
        a.twoFaEnabled = true
        a.loginWith2FA = login
        a.transferWith2FA = transfer
        a.twoFaSecret
    }

    /**
     * Idles the main looper until nothing has been posted to it for a while, so the preference
     * writes the screens started (which hop between the main thread and DataStore's thread) are
     * done before a screen blocks the main thread on one of its own.
     */
    private fun settle() {
        val looper = shadowOf(android.os.Looper.getMainLooper())
        var quiet = 0
        // Needs five idle checks in a row, 40 ms apart (at least 200 ms of quiet). Any busy check
        // resets the count to 0.
        while (quiet < 5) {
            looper.idle()
            Thread.sleep(40)
            quiet = if (looper.isIdle) quiet + 1 else 0
        }
    }

    /** A six-digit code the authenticator would not show now. */
    private fun wrongCode(secret: String) = if (Crypto.totpNow(secret) == "000000") "111111" else "000000"

    /**
     * Reads the backend account while holding the state lock and returns the live account object.
     */
    private fun account() = synchronized(backend.state()) { backend.state().account(EMAIL) }

    private fun securityShowsEnabled(security: SecurityActivity): Boolean? {
        val enable = security.findViewById<View>(R.id.txtEnable2FA).visibility == View.VISIBLE
        val disable = security.findViewById<View>(R.id.txtDisable2FA).visibility == View.VISIBLE
        val update = security.findViewById<View>(R.id.txtUpdate2FA).visibility == View.VISIBLE
        // Returns true only when disable and update are visible and enable is hidden, and false
        // only for the reverse. Any other mix, such as while the screen loads, gives null, so
        // waits for true or false ignore half-updated views.
        return when {
            !enable && disable && update -> true
            enable && !disable && !update -> false
            else -> null
        }
    }

    // ---- jobs ----

    @Test
    fun c1_viewTheProfileShowsDetailsAndBalances() {
        // The profile fields are set on the new account before sign-in, so the profile loads them.
        confirmedAccount().apply { name = "Ada Lovelace"; phone = "+44 20 7946 0000"; location = "United Kingdom"; balance = 12.5; callingBalance = 3.0 }
        val (_, profile) = openProfile()
        assertEquals("Ada Lovelace", profile.v<EditText>(R.id.edName).text.toString())
        assertEquals("+44 20 7946 0000", profile.v<EditText>(R.id.edMobile).text.toString())
        assertEquals("United Kingdom", profile.v<EditText>(R.id.edCountry).text.toString())
        // Balances show with two decimals: 12.5 as "12.50" and 3.0 as "3.00".
        assertEquals("12.50", profile.v<TextView>(R.id.txtAllBalance).text.toString())
        assertEquals("3.00", profile.v<TextView>(R.id.txtCallBalance).text.toString())
    }

    @Test
    fun c2_editTheProfileSavesNameMobileAndCountry() {
        confirmedAccount()
        val (_, profile) = openProfile()
        // The first tap on rlEdit makes the fields editable; the second tap saves and locks them
        // again.
        profile.v<View>(R.id.rlEdit).performClick()
        assertTrue(profile.v<EditText>(R.id.edName).isEnabled)
        profile.v<EditText>(R.id.edName).setText("Grace Hopper")
        profile.v<EditText>(R.id.edMobile).setText("+1 555 0100")
        profile.v<EditText>(R.id.edCountry).setText("United States")
        profile.v<View>(R.id.rlEdit).performClick()
        waitUntil { latestToast() == "Profile updated." }
        assertFalse(profile.v<EditText>(R.id.edName).isEnabled)
        assertEquals("Grace Hopper", profile.v<EditText>(R.id.edName).text.toString())
        // The backend stores all three edited fields.
        assertEquals(listOf("Grace Hopper", "+1 555 0100", "United States"), account().let { listOf(it.name, it.phone, it.location) })
    }

    @Test
    fun c3_uploadAProfileImageFromThePhotoPicker() {
        confirmedAccount()
        val app = RuntimeEnvironment.getApplication()
        // Camera permission is granted first. Without it the picker does not open, as
        // profileEditAndImageRefuseMissingInput checks.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // Writes a 60 x 40 single-colour PNG to the cache dir as the picked photo.
        val picked = File(app.cacheDir, "picked.png").apply {
            outputStream().use { Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF3366CC.toInt()) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val (dash, profile) = openProfile()
        profile.v<View>(R.id.rlEdit).performClick()
        // In edit mode, tapping the image opens a choice dialog, and its library option starts the
        // picker for a result.
        profile.v<View>(R.id.imgUser).performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvChooseFromLibrary).performClick()

        // The photo picker answers with the test's image.
        val pick = shadowOf(dash).nextStartedActivityForResult
        // The picker's result carries the file's Uri and is fed straight back to the dashboard.
        shadowOf(dash).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))

        // The cropper crops it and hands the cropped file back to the profile.
        val cropRequest = shadowOf(dash).nextStartedActivityForResult.intent
        // The profile then starts the cropper, which the test builds itself from that request.
        assertEquals(CropImageActivity::class.java.name, cropRequest.component!!.className)
        val crop = Robolectric.buildActivity(CropImageActivity::class.java, cropRequest).setup().get()
        // The cropper finishes on its own once it has cropped the image.
        waitUntil { crop.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(crop).resultCode)
        // Its result goes back to the dashboard so the profile can upload the cropped image.
        shadowOf(dash).receiveResult(cropRequest, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)

        waitUntil { latestToast() == "Profile image updated." }
        assertNotNull(account().logoBytes)
        // The backend keeps the uploaded bytes and reports a logo URL that contains the avatar
        // path.
        assertTrue(account().logo.contains("/api/files/avatar"))
        // The image stored in preferences must match the logo the backend reports.
        waitUntil { runBlocking { dash.userPreferences.userImage.first() } == account().logo }
    }

    @Test
    fun c4_referAFriendTwiceFromTheProfile() {
        confirmedAccount()
        val (_, profile) = openProfile()
        // Referring twice checks that the dialog can be opened and used again after a successful
        // send.
        for (friend in listOf("friend@example.org", "other@example.org")) {
            profile.v<View>(R.id.txtRefer).performClick()
            waitUntil { (ShadowDialog.getLatestDialog() as? ReferNewDialog)?.isShowing == true }
            val dialog = ShadowDialog.getLatestDialog() as ReferNewDialog
            dialog.findViewById<EditText>(R.id.edtEmail).setText(friend)
            dialog.findViewById<View>(R.id.txtSend).performClick()
            waitUntil { latestToast() == "An invitation has been sent to $friend." }
            // The dialog closes after a successful send.
            assertFalse(dialog.isShowing)
        }
        // The backend records each referral as a note of kind "referral", in the order sent.
        assertEquals(listOf("friend@example.org", "other@example.org"),
            synchronized(backend.state()) { backend.state().notes.filter { it.kind == "referral" }.map { it.text } })
    }

    @Test
    fun c5_changeThePasswordFromSecurity() {
        confirmedAccount()
        val security = openSecurity().get()
        click(security, R.id.txtMyPassword)
        val change = next(security, ChangePasswordActivity::class.java)
        type(change, R.id.edtOldPassword, PASSWORD)
        type(change, R.id.edtNewPassword, "Newer4567")
        type(change, R.id.edtCNewPassword, "Newer4567")
        click(change, R.id.btnSave)
        waitUntil { latestToast() == "Your password has been changed." }
        assertEquals("Newer4567", account().password)
        // The new-password field is cleared after a successful change.
        assertEquals("", change.findViewById<EditText>(R.id.edtNewPassword).text.toString())
        // The password stored in preferences follows the change.
        waitUntil { runBlocking { change.userPreferences.userPassword.first() } == "Newer4567" }
    }

    @Test
    fun c6_securityShowsTheTwoFactorState() {
        confirmedAccount()
        // 2FA is on for transfers only. Security should show disable and update, and the
        // preferences should record transfer true and login false.
        with2fa(login = false, transfer = true)
        val security = openSecurity().get()
        waitUntil { securityShowsEnabled(security) == true }
        waitUntil { runBlocking { security.userPreferences.transferEnable2FA.first() } == true }
        assertEquals(false, runBlocking { security.userPreferences.loginEnable2FA.first() })
    }

    @Test
    fun c7_enableTwoFactorWithTheShownKey() {
        confirmedAccount()
        val security = openSecurity().get()
        waitUntil { securityShowsEnabled(security) == false }
        click(security, R.id.txtEnable2FA)
        val enable = next(security, TwoFAEnableActivity::class.java)
        // The set-up key shown equals the backend's pending secret, which becomes the account's
        // secret once confirmed.
        waitUntil { enable.findViewById<TextView>(R.id.txtSetUpKey).text.toString() == account().pendingTwoFaSecret }
        assertNotNull(enable.findViewById<ImageView>(R.id.imgQrCode).drawable)
        // Drains started intents so the next check sees only what the QR tap starts.
        while (shadowOf(enable).nextStartedActivity != null) continue
        click(enable, R.id.imgQrCode)
        // Tapping the QR code starts no screen.
        assertNull(shadowOf(enable).nextStartedActivity)
        val key = enable.findViewById<TextView>(R.id.txtSetUpKey).text.toString()
        // A current code computed from the shown key confirms the set-up, which then opens the
        // update screen.
        type(enable, R.id.edtPasscode, Crypto.totpNow(key))
        click(enable, R.id.rlEnable2fa)
        next(enable, TwoFAUpdateActivity::class.java)
        assertEquals("2FA has been enabled.", latestToast())
        assertTrue(account().twoFaEnabled)
        assertEquals(key, account().twoFaSecret)
    }

    @Test
    fun c8_chooseWhereTwoFactorApplies() {
        confirmedAccount()
        with2fa(login = false, transfer = true)
        val security = openSecurity().get()
        waitUntil { securityShowsEnabled(security) == true }
        click(security, R.id.txtUpdate2FA)
        val update = next(security, TwoFAUpdateActivity::class.java)
        waitUntil { update.findViewById<CheckBox>(R.id.imgTransfersEnabled).isChecked }
        assertFalse(update.findViewById<CheckBox>(R.id.imgLoginEnabled).isChecked)
        // Flipping both boxes turns login on and transfers off.
        click(update, R.id.imgLoginEnabled)
        click(update, R.id.imgTransfersEnabled)
        click(update, R.id.txtUpdate2FA)
        waitUntil { latestToast() == "Your 2FA settings have been updated." }
        // The update screen closes itself after saving.
        assertTrue(update.isFinishing)
        assertTrue(account().loginWith2FA)
        assertFalse(account().transferWith2FA)
    }

    @Test
    fun c9_disableTwoFactorThenSecurityOffersEnable() {
        confirmedAccount()
        val secret = with2fa()
        val controller = openSecurity()
        val security = controller.get()
        waitUntil { securityShowsEnabled(security) == true }
        click(security, R.id.txtDisable2FA)
        // Peeks before next() takes the intent, so the request can be used below to route the
        // disable screen's result back.
        val request = shadowOf(security).peekNextStartedActivity()
        val disable = next(security, TwoFADisableActivity::class.java)
        // Security is paused while the disable screen runs and resumed after its result is
        // delivered, as happens when a user returns from it.
        controller.pause()
        type(disable, R.id.edtTxt2FA, Crypto.totpNow(secret))
        click(disable, R.id.txtDisable2FA)
        waitUntil { disable.isFinishing }
        shadowOf(security).receiveResult(request, shadowOf(disable).resultCode, shadowOf(disable).resultIntent)
        controller.resume()
        // After resuming, the screen should show enable only, and the backend should show 2FA off.
        waitUntil { securityShowsEnabled(security) == false }
        assertFalse(account().twoFaEnabled)
    }

    @Test
    fun c10_approveATransferWithTwoFactor() {
        confirmedAccount().balance = 50.0
        confirmedAccount("payee@example.com").balance = 0.0
        val secret = with2fa(transfer = true)
        // The dashboard home stores the 2FA flags; the profile is opened once they are stored.
        val dash = signIn()
        waitUntil { runBlocking { dash.userPreferences.transferEnable2FA.first() } == true }
        click(dash, R.id.imgProfile)
        waitUntil { (shown(dash) as? ProfileFragment)?.view?.findViewById<TextView>(R.id.txtEmail)?.text?.toString() == EMAIL }
        val profile = shown(dash) as ProfileFragment
        // Tapping the balance opens the balance-history screen, which holds the transfer form.
        profile.v<View>(R.id.llBalance).performClick()
        waitUntil { shown(dash) is AccountBalanceHistoryFragment }
        val balance = shown(dash)!!
        balance.v<EditText>(R.id.edtEmail).setText("payee@example.com")
        balance.v<EditText>(R.id.edAmount).setText("12.5")
        balance.v<View>(R.id.btnTransferFunds).performClick()

        // Waits for the verify screen's request and keeps it, so the result can be handed back to
        // the dashboard later.
        val request = run { waitUntil { shadowOf(dash).peekNextStartedActivity() != null }; shadowOf(dash).peekNextStartedActivity() }
        val verify = next(dash, Transfer2FAVerifyActivity::class.java)
        type(verify, R.id.edt2faCode, Crypto.totpNow(secret))
        click(verify, R.id.txtSubmit2FA)
        waitUntil { verify.isFinishing }
        shadowOf(dash).receiveResult(request, shadowOf(verify).resultCode, shadowOf(verify).resultIntent)
        // Idles the main looper so the result has been handled, including the balance refresh,
        // before the assertions.
        shadowOf(android.os.Looper.getMainLooper()).idle()

        // 50.00 − 12.50 = 37.50, shown with a dollar sign, while the payee goes from 0.0 to 12.5.
        assertEquals("$37.50", balance.v<TextView>(R.id.txtBalance).text.toString())
        assertEquals(37.5, account().balance, 0.001)
        assertEquals(12.5, synchronized(backend.state()) { backend.state().account("payee@example.com").balance }, 0.001)
    }

    @Test
    fun c11_closeTheAccountWithTheEmailedCode() {
        confirmedAccount()
        val security = openSecurity().get()
        click(security, R.id.txtCloseAccount)
        // Closing the account asks for confirmation first; Yes starts the OTP screen.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvYes).performClick()
        val otp = next(security, OtpActivity::class.java)
        // The code is read from the backend's pending removal; single() fails if there is none or
        // more than one.
        val code = synchronized(backend.state()) { backend.state().removals.single().code }
        type(otp, R.id.edtOtp, code)
        // Settles the main looper so earlier preference writes finish before verification runs.
        settle()
        click(otp, R.id.btnVerifyOtp)
        val dash = next(otp, DashBoardActivity::class.java)
        // The dashboard opened from here signs out at once and opens the sign-in screen.
        val started = generateSequence { shadowOf(dash).nextStartedActivity }.map { it.component!!.className }.toList()
        assertTrue(started.toString(), LoginActivity::class.java.name in started)
        assertTrue(dash.isFinishing)
        assertNull(backend.state().account(EMAIL))
        // The stored auth token is cleared as well.
        assertNull(runBlocking { dash.userPreferences.authToken.first() })
    }

    // ---- rules and error paths ----

    @Test
    fun profileEditAndImageRefuseMissingInput() {
        confirmedAccount().apply { name = "Ada"; phone = "1"; location = "UK" }
        val (_, profile) = openProfile()
        profile.v<View>(R.id.rlEdit).performClick()
        // Each field in turn is set to two spaces, so whitespace-only input counts as missing. The
        // kept value is restored afterwards, so only one field is blank per try.
        for ((field, message) in listOf(R.id.edName to R.string.please_enter_name, R.id.edMobile to R.string.please_enter_mobile_no,
                R.id.edCountry to R.string.please_enter_country)) {
            val kept = profile.v<EditText>(field).text.toString()
            profile.v<EditText>(field).setText("  ")
            profile.v<View>(R.id.rlEdit).performClick()
            // These checks run on the screen, so the toast is read at once.
            assertEquals(str(message), latestToast())
            profile.v<EditText>(field).setText(kept)
        }
        // No save reached the backend.
        assertEquals("Ada", account().name)

        // No camera permission: the picker does not open.
        profile.v<View>(R.id.imgUser).performClick()
        assertEquals(str(R.string.permission_denied), latestToast())
        // Besides the toast, no activity was started.
        assertNull(shadowOf(profile.requireActivity()).nextStartedActivity)
    }

    @Test
    fun referRefusesEmptyMalformedAndKnownEmails() {
        confirmedAccount()
        // A second account, whose email the referral should refuse.
        confirmedAccount("known@example.com")
        val (_, profile) = openProfile()
        profile.v<View>(R.id.txtRefer).performClick()
        waitUntil { ShadowDialog.getLatestDialog() is ReferNewDialog }
        val dialog = ShadowDialog.getLatestDialog() as ReferNewDialog
        // Empty and malformed addresses are refused on the dialog, so each toast is read at once.
        for ((email, message) in listOf("" to str(R.string.please_enter_email), "not-an-email" to str(R.string.please_enter_valid_e_mail_id))) {
            dialog.findViewById<EditText>(R.id.edtEmail).setText(email)
            dialog.findViewById<View>(R.id.txtSend).performClick()
            assertEquals(message, latestToast())
        }
        dialog.findViewById<EditText>(R.id.edtEmail).setText("known@example.com")
        dialog.findViewById<View>(R.id.txtSend).performClick()
        // A known email is refused by the backend, and the dialog stays open.
        waitUntil { latestToast() == "This person already has an account." }
        assertTrue(dialog.isShowing)
    }

    @Test
    fun changePasswordChecksEachFieldAndTheServerChecksTheOldOne() {
        confirmedAccount()
        val security = openSecurity().get()
        click(security, R.id.txtMyPassword)
        val change = next(security, ChangePasswordActivity::class.java)
        // The cases run in order on the same screen, each setting all three fields. "short" fails
        // the password rule, while the last case has mismatched new and confirm values.
        val cases = listOf(
            listOf("", "Newer4567", "Newer4567") to str(R.string.please_enter_old_password),
            listOf(PASSWORD, "", "") to str(R.string.please_enter_new_password),
            listOf(PASSWORD, "short", "short") to str(R.string.password_validation_error),
            listOf(PASSWORD, "Newer4567", "") to str(R.string.please_enter_confirm_password),
            listOf(PASSWORD, "Newer4567", "Newer4568") to str(R.string.please_enter_new_password_c_password_same))
        for ((values, message) in cases) {
            type(change, R.id.edtOldPassword, values[0]); type(change, R.id.edtNewPassword, values[1]); type(change, R.id.edtCNewPassword, values[2])
            click(change, R.id.btnSave)
            assertEquals(message, latestToast())
        }
        // The new passwords are valid but the old one is wrong, so only the backend can refuse
        // this. The test waits for its message and checks that the stored password is unchanged.
        type(change, R.id.edtOldPassword, "Wrong1234"); type(change, R.id.edtNewPassword, "Newer4567"); type(change, R.id.edtCNewPassword, "Newer4567")
        click(change, R.id.btnSave)
        waitUntil { latestToast() == "The current password is incorrect." }
        assertEquals(PASSWORD, account().password)
    }

    @Test
    fun twoFactorAndOtpScreensRefuseMissingOrWrongCodes() {
        confirmedAccount()
        signIn()
        // After sign-in, the enable screen is built directly without going through security.
        val enable = Robolectric.buildActivity(TwoFAEnableActivity::class.java).setup().get()
        waitUntil { enable.findViewById<TextView>(R.id.txtSetUpKey).text.toString() == account().pendingTwoFaSecret }
        click(enable, R.id.rlEnable2fa)
        // An empty passcode is refused on the screen.
        assertEquals("Please enter Passcode code", latestToast())
        // Types a six-digit code that is not the current one for the pending secret.
        type(enable, R.id.edtPasscode, wrongCode(account().pendingTwoFaSecret))
        click(enable, R.id.rlEnable2fa)
        waitUntil { latestToast() == "Invalid 2FA code." }
        assertFalse(account().twoFaEnabled)

        // 2FA is then turned on in the backend, so the disable screen has a secret to check
        // against.
        val secret = with2fa()
        val disable = Robolectric.buildActivity(TwoFADisableActivity::class.java).setup().get()
        click(disable, R.id.txtDisable2FA)
        assertEquals("Please enter 2FA code", latestToast())
        type(disable, R.id.edtTxt2FA, wrongCode(secret))
        click(disable, R.id.txtDisable2FA)
        // A wrong code leaves the disable screen open and 2FA still on.
        waitUntil { latestToast() == "Invalid 2FA code." && !disable.isFinishing }
        assertTrue(account().twoFaEnabled)

        // The verify screen gets transfer extras, but only the empty-code check is made here.
        val verify = Robolectric.buildActivity(Transfer2FAVerifyActivity::class.java,
            Intent().putExtra("DestinationAccount", "payee@example.com").putExtra("Amount", "1").putExtra("from", "update")).setup().get()
        click(verify, R.id.txtSubmit2FA)
        assertEquals("Please enter 2FA code", latestToast())

        // The OTP screen gets "123456" as its confirmationCode extra. Both empty input and a
        // different code are refused.
        val otp = Robolectric.buildActivity(OtpActivity::class.java, Intent().putExtra("confirmationCode", "123456")).setup().get()
        click(otp, R.id.btnVerifyOtp)
        assertEquals("Please enter OTP", latestToast())
        type(otp, R.id.edtOtp, "654321")
        click(otp, R.id.btnVerifyOtp)
        assertEquals("Please enter valid OTP", latestToast())
        // With no confirmationCode extra, even the text "null" is refused.
        val noCode = Robolectric.buildActivity(OtpActivity::class.java).setup().get()
        type(noCode, R.id.edtOtp, "null")
        click(noCode, R.id.btnVerifyOtp)
        assertEquals("Please enter valid OTP", latestToast())
    }
}
