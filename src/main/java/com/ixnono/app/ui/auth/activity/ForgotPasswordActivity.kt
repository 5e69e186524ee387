/*
 * Collects an email address, validates it and runs a two-step request to send a password-reset
 * email. A tap or keyboard action first asks the token view model for a bearer token. When that
 * token arrives, the observer passes it with the email to the forgot-password view model. Both
 * observers show progress on LOADING, hide it on SUCCESS or ERROR and toast any error message. On
 * a positive reply, the screen opens EmailSendResetPasswordActivity with the trimmed email under
 * "EmailId". The email field is read again at each step, so an edit made between steps changes
 * what is sent and passed on.
 */
package com.ixnono.app.ui.auth.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.viewModels
import com.ixnono.app.R
import com.ixnono.app.core.BaseActivity
import com.ixnono.app.data.viewmodel.TokenGenerateViewModel
import com.ixnono.app.databinding.ActivityForgotPasswordBinding
import com.ixnono.app.dialog.ShareDialog
import com.ixnono.app.network.Status
import com.ixnono.app.ui.auth.viewmodel.ForgotPasswordViewModel
import com.ixnono.app.utils.Constants
import com.ixnono.app.utils.Encryption
import com.ixnono.app.utils.Logger
import com.ixnono.app.utils.Utility
import com.ixnono.app.utils.toast
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

class ForgotPasswordActivity : BaseActivity() {
    private lateinit var binding: ActivityForgotPasswordBinding
    private val tokenGenerateViewModel by viewModels<TokenGenerateViewModel>()
    /**
     * Both view models are scoped to this activity, so their LiveData survives configuration
     * changes and is observed again after recreation.
     */
    private val forgotPasswordVideModel by viewModels<ForgotPasswordViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityForgotPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setClickListener()
        // Observers are tied to this activity's lifecycle, so responses reach the UI only while it
        // is active.
        setObserver()
    }

    private fun setObserver() {
        tokenGenerateViewModel.tokenResponse.observe(this) { it ->
            when (it.status) {
                Status.LOADING -> {
                    showProgress(this)
                }

                Status.SUCCESS -> {
                    hideProgress()
                    // A SUCCESS with null data hides progress and sends no email request, so the
                    // flow stops silently.
                    it.data?.let {
                        Logger.i("success $it")
                        // The email request only starts here, so it always follows a successful
                        // token response.
                        callAPISendEmail(it.bearerToken.toString())
                    }
                }

                Status.ERROR -> {
                    hideProgress()
                    it.message?.let { error -> toast(error) }
                }

                else -> {}
            }
        }
        forgotPasswordVideModel.loginResponse.observe(this) { it ->
            when (it.status) {
                Status.LOADING -> {
                    showProgress(this)
                }

                Status.SUCCESS -> {
                    hideProgress()
                    it.data?.let {
                        Logger.i("success $it")
                        // A null status takes the else branch like false, showing the server
                        // message if one is present.
                        if (it.status == true) {
                            val intent =
                                Intent(this, EmailSendResetPasswordActivity::class.java)
                            startActivity(
                                intent.putExtra(
                                    "EmailId",
                                    binding.edtEmail.text.toString().trim()
                                )
                            )
                        } else {
                            it.message?.let { error -> toast(error) }
                        }

                    }
                }

                Status.ERROR -> {
                    hideProgress()
                    it.message?.let { error -> toast(error) }
                }

                else -> {}
            }
        }

    }

    private fun setClickListener() {
        binding.edtEmail.setOnEditorActionListener(
            TextView.OnEditorActionListener { _, action, _ ->
                if (action == EditorInfo.IME_ACTION_SEARCH || action == EditorInfo.IME_ACTION_DONE) {
                    if (checkValidation()) {
                        // The key is read synchronously as the first value emitted by the
                        // preferences flow and is used to encrypt a fixed string that serves as
                        // the token request's first argument.
                        tokenGenerateViewModel.getJwtToken(
                            Encryption().encrypt(
                                "TOKEN_SECRET_PLACEHOLDER",
                                runBlocking { userPreferences.securityKey.first().toString() }),
                            Constants.DEVICE_TYPE,
                            Utility.getAppVersionName(this)
                        )
                    }
                }
                false
            })
        binding.btnSendEmail.setOnClickListener {
            if (checkValidation()) {
                tokenGenerateViewModel.getJwtToken(
                    Encryption().encrypt(
                        "TOKEN_SECRET_PLACEHOLDER",
                        runBlocking { userPreferences.securityKey.first().toString() }),
                    Constants.DEVICE_TYPE,
                    Utility.getAppVersionName(this)
                )
            }

        }
        binding.btnLogin.setOnClickListener {
            // The login button and the back image both just close this screen.
            finish()
        }
        binding.btnRegister.setOnClickListener {
            redirectRegisterActivity()
        }
        binding.imgBack.setOnClickListener {
            this.finish()
        }
        binding.imgShare.setOnClickListener {
            ShareDialog(this).show()
        }
        binding.imgChatBoat.setOnClickListener {
            Utility.redirectChatBoatWebView(this)
        }

    }

    /**
     * The checks run in order on the trimmed text and toast only the first failure. For example, "
     * " trims to empty and shows please_enter_email, while "a@" is non-empty and then reaches the
     * format check.
     */
    private fun checkValidation(): Boolean {
        return if (TextUtils.isEmpty(binding.edtEmail.text.toString().trim())) {
            toast(getString(R.string.please_enter_email))
            false
        } else if (!Utility.isValidEmail(binding.edtEmail.text.toString().trim())) {
            toast(getString(R.string.please_enter_valid_e_mail_id))
            false
        } else {
            true
        }
    }

    /**
     * The email is read from the field at call time, not at the moment the button was tapped.
     */
    private fun callAPISendEmail(token: String) {
        forgotPasswordVideModel.forgotPasswordSendEmail(
            token, binding.edtEmail.text.toString().trim()
        )
    }

    private fun redirectRegisterActivity() {
        val intent = Intent(this, RegisterActivity::class.java)
        startActivity(intent)
    }
}
