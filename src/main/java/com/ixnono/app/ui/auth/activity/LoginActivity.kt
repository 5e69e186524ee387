/*
 * Drives the sign-in screen in three steps: request a bearer token, send the encrypted
 * credentials, then open two-factor verification or the dashboard. Pressing sign-in, or the
 * keyboard action on the password field, validates the fields and calls convertLocallyCredential.
 * Its result reaches the tokenResponse observer, which stores jwtToken and only then calls
 * callLoginAPI. The loginResponse observer either saves tokens and the typed credentials or passes
 * them to TwoFAVerifyActivity. Saved email and password prefill the fields on creation, and the
 * FCM token is saved for use in the login call.
 */
package com.ixnono.app.ui.auth.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.ixnono.app.R
import com.ixnono.app.core.BaseActivity
import com.ixnono.app.data.responses.profile.ProfileResponse
import com.ixnono.app.data.viewmodel.TokenGenerateViewModel
import com.ixnono.app.databinding.ActivityLoginBinding
import com.ixnono.app.databinding.LayoutShareBinding
import com.ixnono.app.dialog.ShareDialog
import com.ixnono.app.network.Status
import com.ixnono.app.ui.auth.viewmodel.LoginViewModel
import com.ixnono.app.ui.dashboard.DashBoardActivity
import com.ixnono.app.ui.dashboard.DashboardViewModel
import com.ixnono.app.ui.dashboard.twoFAuth.TwoFAVerifyActivity
import com.ixnono.app.utils.Constants
import com.ixnono.app.utils.Encryption
import com.ixnono.app.utils.Logger
import com.ixnono.app.utils.Utility
import com.ixnono.app.utils.toast
import java.net.URLEncoder
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first

class LoginActivity : BaseActivity() {

    private val tokenGenerateViewModel: TokenGenerateViewModel by viewModels()
    private val loginViewModel: LoginViewModel by viewModels()
    private val dashboardViewModel: DashboardViewModel by viewModels()

    lateinit var binding: ActivityLoginBinding
    /**
     * Set only by the tokenResponse observer, just before it calls callLoginAPI.
     */
    private var jwtToken: String? = null
    /**
     * Binding for the included share and chat layout, taken from binding.rlChatLayout.
     */
    private lateinit var shareBinding: LayoutShareBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        shareBinding = binding.rlChatLayout

        // The binding must exist before setCredential runs, because setCredential writes into its
        // text fields.
        setContentView(binding.root)
        setObserve()
        setClickListener()
        setCredential()
    }

    private fun setCredential() {
        // runBlocking blocks the main thread until the first stored value arrives. toString turns
        // a null value into the text "null", so an unset email or password returns here before the
        // emptiness checks below.
        if (runBlocking { userPreferences.userEmail.first().toString() } == "null")
            return
        if (runBlocking { userPreferences.userPassword.first().toString() } == "null")
            return

        if (TextUtils.isEmpty(runBlocking {  userPreferences.userEmail.first().toString() }))
            return

        if (TextUtils.isEmpty(runBlocking { userPreferences.userPassword.first().toString() }))
            return

        binding.edtEmail.setText(runBlocking { userPreferences.userEmail.first().toString() })
        binding.edtPassword.setText(runBlocking { userPreferences.userPassword.first().toString() })
    }


    private fun setObserve() {
        // The FCM token is fetched asynchronously. On failure nothing is saved, and callLoginAPI
        // later reads whatever fcmToken already held.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
            if (!task.isSuccessful) {
                return@OnCompleteListener
            }
            val token: String? = task.result
            lifecycleScope.launch {
                // A null result is stored as the text "null" because of toString.
                userPreferences.saveFCMToken(token.toString())
            }
        })

        tokenGenerateViewModel.tokenResponse.observe(this) { it ->
            when (it.status) {
                Status.LOADING -> {
                    // SUCCESS does not hide this progress, because the login request follows. The
                    // loginResponse observer hides it on SUCCESS or ERROR.
                    showProgress(this)
                }
                Status.SUCCESS -> {
                    it.data?.let {
                        Log.d("##TOKENNEW", "setObserve: $it")
                        jwtToken = it.bearerToken.toString()
                        // The token is stored first because callLoginAPI sends jwtToken with the
                        // login request.
                        callLoginAPI()
                    }
                }
                Status.ERROR -> {
                    hideProgress()
                    it.message?.let { it1 ->
                        toast(this,
                            it1
                        )
                    }
                }
            }
        }

        // LOADING falls to the empty else branch, so the progress shown by the token step stays
        // visible until this observer gets a result.
        loginViewModel.loginResponse.observe(this) { it ->
            when (it.status) {
                Status.SUCCESS -> {
                    hideProgress()
                    it.data?.let {
                        Logger.i("LoginResponse::$it")
                        // status true means the server accepted the credentials. enabled2FA then
                        // decides between the verification screen and a direct sign-in.
                        if (it.status == true) {
                            lifecycleScope.launch {
                                if (it.enabled2FA == true) {
                                    // No auth token is saved on this path. The trimmed email and
                                    // password go to TwoFAVerifyActivity as extras, and this
                                    // activity stays open.
                                    userPreferences.saveLoginEnable2FA(it.enabled2FA!!)
                                    startActivity(Intent(this@LoginActivity,TwoFAVerifyActivity::class.java).putExtra("emailId",binding.edtEmail.text.toString().trim())
                                        .putExtra("password",binding.edtPassword.text.toString().trim()))
                                }else{
                                    // Tokens are saved before saveProfileDetail(), which stores
                                    // the typed credentials and finishes into the dashboard.
                                    userPreferences.saveAuthToken(it.bearerToken.toString())
                                    userPreferences.saveRefreshToken(it.refreshToken.toString())
                                    userPreferences.saveLoginEnable2FA(false)
                                    saveProfileDetail()
                                }
                            }
                        } else {
                            if (it.message != null) {

                                // Messages are matched by exact text. The unconfirmed-email
                                // message also opens the verification screen, and "Login failed."
                                // is replaced by a localized string. Any other text is shown as
                                // received.
                                when (it.message) {
                                    "Your email address has not been confirmed, please check your email." -> {
                                        toast(this, it.message!!)
                                        redirectEmailVerificationActivity()
                                    }
                                    "Login failed." -> {
                                        var appNameFStr = getString(R.string.login_failed_message)
                                        toast(this, appNameFStr)
                                    }
                                    else -> {
                                        toast(this, it.message!!)
                                    }
                                }
                            }
                        }
                    }
                }
                Status.ERROR -> {
                    hideProgress()
                    it.message?.let { it1 ->
                        toast(this,
                            it1
                        )
                    }
                }
                else -> {}
            }
        }
        // When this response succeeds with status true, the profile overload saves the returned
        // fields and opens the dashboard.
        dashboardViewModel.profileResponse.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    showProgress(this)
                }
                Status.SUCCESS -> {
                    hideProgress()
                    it.data?.let {
                        if (it.status == true) {
                            saveProfileDetail(it)
                        } else {
                            it.message?.let { it1 ->
                                toast(this,
                                    it1
                                )
                            }
                        }
                    }
                }
                Status.ERROR -> {
                    hideProgress()
                    it.message?.let { it1 ->
                        toast(this,
                            it1
                        )
                    }
                }
            }
        }

    }

    private fun setClickListener() {
        binding.txtSignUp.setOnClickListener {
            redirectRegisterActivity()
        }
        // Both this button and the password field's editor action call the same
        // validate-then-request path.
        binding.btnSignIn.setOnClickListener {
            if (checkValidation())
                convertLocallyCredential()

        }
        binding.txtForgotPassword.setOnClickListener {
            redirectForgotPasswordActivity()
        }
        shareBinding.imgShare.setOnClickListener {
            ShareDialog(this).show()
        }
        shareBinding.imgChatBoat.setOnClickListener {
            Utility.redirectChatBoatWebView(this)
        }
        // Because && binds tighter than ||, Enter counts only when event is non-null and the
        // action is ACTION_DOWN. Returning false leaves the event unconsumed, so the default IME
        // handling still runs.
        binding.edtPassword.setOnEditorActionListener(TextView.OnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                || actionId == EditorInfo.IME_ACTION_DONE
                || event != null && event.action == KeyEvent.ACTION_DOWN
                && event.keyCode == KeyEvent.KEYCODE_ENTER
            ) {
                if (checkValidation()) {
                    convertLocallyCredential()
                }
            }
            false
        })
    }

    /**
     * Checks run in order and stop at the first failure with a toast. For example, an empty email
     * never reaches the format check. The password is only checked for emptiness.
     */
    private fun checkValidation(): Boolean {
        if (TextUtils.isEmpty(binding.edtEmail.text.toString().trim())) {
            var appNameFStr = getString(R.string.please_enter_email)
            toast(this, appNameFStr)
            return false
        } else if (!Utility.isValidEmail(binding.edtEmail.text.toString().trim())) {
            var appNameFStr = getString(R.string.please_enter_valid_e_mail_id)
            toast(this, appNameFStr)
            return false
        } else if (TextUtils.isEmpty(binding.edtPassword.text.toString().trim())) {
            var appNameFStr = getString(R.string.please_enter_password)
            toast(this, appNameFStr)
            return false
        }
        return true
    }

    private fun callLoginAPI() {
        var email = binding.edtEmail.text.toString().filterNot { it.isWhitespace() }
        var password = binding.edtPassword.text.toString().trim()
        // Email and password are joined with a pipe and encrypted with the stored security key,
        // which is read with a blocking call.
        val convertedCredential = Encryption().encrypt(
            "$email|$password",
            runBlocking { userPreferences.securityKey.first().toString() }
        )
        // URL-encoding with UTF-8 escapes any reserved characters in the encrypted text before it
        // is saved and sent.
        val urlEncodedConvertedCredential = URLEncoder.encode(convertedCredential, "utf-8")
        lifecycleScope.launch {
            // The login hash is saved before the request, so it is stored even if the login fails.
            userPreferences.saveLoginHash(urlEncodedConvertedCredential)
            loginViewModel.login(
                jwtToken.toString(),
                urlEncodedConvertedCredential,
                userPreferences.fcmToken.first().toString())
        }
    }

    internal fun redirectDashBoardActivity() {
        startActivity(Intent(this, DashBoardActivity::class.java))
        // Finishing removes this screen from the back stack, so Back from the dashboard does not
        // return here.
        finish()
    }

    private fun redirectRegisterActivity() {
        startActivity(Intent(this, RegisterActivity::class.java))
    }

    private fun redirectForgotPasswordActivity() {
        startActivity(Intent(this, ForgotPasswordActivity::class.java))
    }

    private fun redirectEmailVerificationActivity() {
        // The extra key "EmailId" is distinct from the "emailId" key used for two-factor
        // verification. Each key must match what its target screen reads.
        startActivity(Intent(this, EmailVerificationActivity::class.java).putExtra("EmailId",binding.edtEmail.text.toString().trim()))
    }

    /**
     * Stores the trimmed email and password that setCredential reads on the next launch, then
     * opens the dashboard.
     */
    internal fun saveProfileDetail() {
        lifecycleScope.launch {
            userPreferences.saveUserEmail(binding.edtEmail.text.toString().trim())
            userPreferences.saveUserPassword(binding.edtPassword.text.toString().trim())
            redirectDashBoardActivity()
        }
    }

    /**
     * Only non-null fields are saved, so any stored value whose field is null stays unchanged. The
     * dashboard opens whether or not personal data is present.
     */
    private fun saveProfileDetail(data: ProfileResponse) {
        lifecycleScope.launch {
            data.apiKey?.let {
                userPreferences.saveUserAPIKey(it)
            }
            data.personal?.let {
                it.userId?.let { it1 ->
                    userPreferences.saveUserId(it1)
                }
                it.name?.let { it1 ->
                    userPreferences.saveUserName(it1)
                }
                it.logo?.let { it1 ->
                    userPreferences.saveUserImage(it1)
                }
                it.about?.let { it1 ->
                    userPreferences.saveUserAbout(it1)
                }
                it.website?.let { it1 ->
                    userPreferences.saveUserWebsite(it1)
                }
                it.phone?.let { it1 ->
                    userPreferences.saveUserPhone(it1)
                }
                it.location?.let { it1 ->
                    userPreferences.saveUserLocation(it1)
                }
                it.bio?.let { it1 ->
                    userPreferences.saveUserBio(it1)
                }
            }
            redirectDashBoardActivity()
        }
    }

    private fun convertLocallyCredential() {

        // Encrypts a fixed pipe-joined pair with the same stored security key. The result is the
        // credential for the token request, not the user's own credentials.
        val convertedCredential = Encryption().encrypt(
            "APP_ID_PLACEHOLDER|APP_SECRET_PLACEHOLDER",
            runBlocking { userPreferences.securityKey.first().toString() }
        )
        // The response arrives in the tokenResponse observer, which continues the sign-in with
        // callLoginAPI.
        tokenGenerateViewModel.getJwtToken(
            convertedCredential,
            Constants.DEVICE_TYPE,
            Utility.getAppVersionName(this)
        )
    }

}
