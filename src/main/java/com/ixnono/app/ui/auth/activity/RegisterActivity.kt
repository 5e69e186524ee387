/*
 * Runs the sign-up screen: a valid form fetches a bearer token, registers the user with it, then
 * opens email verification. The sign-up click validates the fields and requests a JWT. The token
 * observer, on success, passes the bearer token into the register call. The register observer then
 * routes on the response's status flag. Both observers share one progress indicator, shown on
 * loading and hidden on success or error, while the other controls open login, a share dialog or
 * the chat web view.
 */
package com.ixnono.app.ui.auth.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import com.ixnono.app.R
import com.ixnono.app.core.BaseActivity
import com.ixnono.app.data.viewmodel.TokenGenerateViewModel
import com.ixnono.app.databinding.ActivityRegisterBinding
import com.ixnono.app.dialog.ShareDialog
import com.ixnono.app.network.Status
import com.ixnono.app.ui.auth.viewmodel.RegisterViewModel
import com.ixnono.app.utils.Constants
import com.ixnono.app.utils.Encryption
import com.ixnono.app.utils.Logger
import com.ixnono.app.utils.Utility
import com.ixnono.app.utils.toast
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

class RegisterActivity : BaseActivity() {

    private lateinit var binding: ActivityRegisterBinding
    private val registerViewModel: RegisterViewModel by viewModels()
    private val tokenGenerateViewModel: TokenGenerateViewModel by viewModels()

    /**
     * The binding must be inflated before the listeners and observers are attached, since both
     * read views from it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRegisterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setClickListener()
        setObserver()
    }


    private fun setClickListener() {
        binding.btnSignUp.setOnClickListener {
            // Nothing is encrypted and no token is requested unless every form check passes.
            if (checkValidation()) {
                val encrypt = Encryption()
                // App credentials encrypted with the stored security key to request a JWT
                val jwtToken = encrypt.encrypt(
                    "APP_ID_PLACEHOLDER|APP_SECRET_PLACEHOLDER",
                    runBlocking { userPreferences.securityKey.first().toString() })
                // No value comes back here; the outcome arrives through tokenResponse, whose
                // observer continues the flow.
                tokenGenerateViewModel.getJwtToken(
                    jwtToken,
                    Constants.DEVICE_TYPE, Utility.getAppVersionName(this)
                )
            }
        }

        binding.txtSignUp.setOnClickListener {
            redirectLoginActivity()
        }

        binding.imgShare.setOnClickListener {
            // The dialog is built and shown on each tap, so repeated taps create separate dialogs.
            ShareDialog(this).apply {
                show()
            }
        }

        binding.imgChatBoat.setOnClickListener {
            Utility.redirectChatBoatWebView(this)
        }

    }

    private fun setObserver() {
        // Fires only after callRegisterAPI has been reached through a successful token response.
        this.registerViewModel.loginResponse.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    showProgress(this)
                }

                Status.SUCCESS -> {
                    hideProgress()
                    it.data?.let { res ->
                        Logger.i("success $res")
                        // Only an explicit true counts as success; false or null falls through to
                        // showing the server message, if there is one.
                        if (res.status == true) {
                            redirectEmailVerificationActivity()
                        } else {
                            res.message?.let { msg ->
                                toast(this, msg)
                            }
                        }
                    }
                }

                Status.ERROR -> {
                    hideProgress()
                    it.message?.let { message -> toast(this, message) }
                }
            }
        }

        // This observer links the two requests: a successful token response is what starts
        // registration.
        tokenGenerateViewModel.tokenResponse.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    showProgress(this)
                }

                Status.SUCCESS -> {
                    hideProgress()
                    it.data?.let { res ->
                        Logger.i("success")
                        // The bearer token from the token response authorises the register
                        // request.
                        callRegisterAPI(res.bearerToken.toString())
                    }
                }

                Status.ERROR -> {
                    hideProgress()
                    it.message?.let { message -> toast(this, message) }
                }
            }
        }
    }

    private fun redirectEmailVerificationActivity() {
        val intent = Intent(this, EmailVerificationActivity::class.java)
        // The email extra is read from the field at redirect time and trimmed the same way it was
        // when registering.
        startActivity(intent.putExtra("EmailId", binding.edtEmail.text.toString().trim()))
        // Finishing removes the register screen from the back stack, so back does not return to
        // the filled form.
        finish()
    }

    private fun redirectLoginActivity() {
        val intent = Intent(this, LoginActivity::class.java)
        startActivity(intent)
        // Also finishes, so the two screens replace each other rather than stacking.
        finish()
    }

    /**
     * Checks run in order and stop at the first failure, showing only its toast. For example, with
     * a valid email and an empty password, the password prompt appears and the confirmation is
     * never checked.
     */
    private fun checkValidation(): Boolean {
        if (TextUtils.isEmpty(binding.edtEmail.text.toString().trim())) {
            toast(this, getString(R.string.please_enter_email))
            return false
        } else if (!Utility.isValidEmail(binding.edtEmail.text.toString().trim())) {
            toast(this, getString(R.string.please_enter_valid_e_mail_id))
            return false
        } else if (TextUtils.isEmpty(binding.edtPassword.text.toString().trim())) {
            toast(this, getString(R.string.please_enter_password))
            return false
        } else if (!Utility.isValidPasswordFormat(binding.edtPassword.text.toString().trim())) {
            toast(this, getString(R.string.password_validation_error))
            return false
        } else if (TextUtils.isEmpty(binding.edtCPassword.text.toString().trim())) {
            toast(this, getString(R.string.please_enter_confirm_password))
            return false
        } else if (binding.edtPassword.text.toString().trim() != binding.edtCPassword.text.toString()
                .trim()
        ) {
            // Both values are trimmed before comparing, so "abc " and "abc" count as matching.
            toast(this, getString(R.string.please_enter_password_c_password_same))
            return false
        }
        return true
    }

    private fun callRegisterAPI(bearerToken : String) {
        // Sends the trimmed fields, so the server receives the same values that passed validation.
        registerViewModel.registerUser(
            bearerToken,
            binding.edtEmail.text.toString().trim(),
            binding.edtPassword.text.toString().trim(),
            binding.edtCPassword.text.toString().trim(),
        )
    }
}
