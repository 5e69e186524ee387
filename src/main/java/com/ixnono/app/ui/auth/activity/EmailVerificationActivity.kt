/*
 * Shows the email address passed in the "EmailId" extra and lets the user resend a verification
 * mail in two network steps. A tap on resend encrypts a fixed credential string with the stored
 * security key and asks TokenGenerateViewModel for a JWT. On success, the token observer passes
 * the bearer token to callResendMailAPI, which asks RegisterViewModel to resend the mail. A second
 * observer reveals the resent notice and shows the server message, and both observers share one
 * progress indicator.
 */
package com.ixnono.app.ui.auth.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.ixnono.app.core.BaseActivity
import com.ixnono.app.data.viewmodel.TokenGenerateViewModel
import com.ixnono.app.databinding.ActivityEmailVerificationBinding
import com.ixnono.app.dialog.ShareDialog
import com.ixnono.app.network.Status
import com.ixnono.app.ui.auth.viewmodel.RegisterViewModel
import com.ixnono.app.utils.Constants
import com.ixnono.app.utils.Encryption
import com.ixnono.app.utils.Logger
import com.ixnono.app.utils.Utility
import com.ixnono.app.utils.toast
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first

class EmailVerificationActivity : BaseActivity() {
    private lateinit var binding: ActivityEmailVerificationBinding
    private val tokenGenerateViewModel: TokenGenerateViewModel by viewModels()
    private val registerViewModel: RegisterViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEmailVerificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initUI()
        // Observers are registered during onCreate, so they are in place before any resend tap can
        // start a request.
        setObserver()
    }

    /*Method to initialize UI*/
    private fun initUI() {
        // Both text views show the same extra, and a missing extra leaves them empty.
        binding.txtEmailId.text = intent.getStringExtra("EmailId")
        binding.txtEmailId1.text = intent.getStringExtra("EmailId")

        binding.btnResend.setOnClickListener {
            // runBlocking waits on the calling thread for the first stored security key before
            // encrypting, so the token request always uses the current key.
            val encryptedKey: String = Encryption().encrypt(
                "API_KEY_PLACEHOLDER|API_SECRET_PLACEHOLDER",
                runBlocking { userPreferences.securityKey.first().toString() })
            tokenGenerateViewModel.getJwtToken(
                encryptedKey,
                Constants.DEVICE_TYPE,
                Utility.getAppVersionName(this)
            )
        }

        binding.imgBack.setOnClickListener { finish() }
        binding.imgShare.setOnClickListener { ShareDialog(this).show() }
        binding.imgChatBoat.setOnClickListener {
            Utility.redirectChatBoatWebView(
                this
            )
        }
    }

    private fun setObserver() {
        // LOADING shows progress and SUCCESS or ERROR hides it, while any other status is ignored.
        tokenGenerateViewModel.tokenResponse.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    showProgress(this)
                }
                Status.SUCCESS -> {
                    hideProgress()
                    // A success with null data neither logs nor triggers the resend.
                    it.data?.let { response ->
                        Logger.i("success $response")
                        callResendMailAPI(
                            response.bearerToken.toString()
                        )
                    }
                }
                Status.ERROR -> {
                    hideProgress()
                    it.message?.let { it1 -> toast(this, it1) }
                }
                else -> {}
            }
        }

        registerViewModel.resendEmailResponse.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    showProgress(this)
                }
                Status.SUCCESS -> {
                    hideProgress()
                    it.data?.let { response ->
                        Logger.i("success $response")
                        // Only an explicit true shows the resent notice, but any returned message
                        // is toasted either way.
                        if (response.status == true) {
                            binding.llResent.visibility = View.VISIBLE
                        }
                        response.message?.let { it1 -> toast(this, it1) }
                    }
                }
                Status.ERROR -> {
                    hideProgress()
                    it.message?.let { it1 -> toast(this, it1) }
                }
                else -> {}
            }
        }
    }

    private fun callResendMailAPI(headerToken: String) {
        // If the extra is absent, no resend request is made and the token just fetched goes
        // unused.
        intent.getStringExtra("EmailId")?.let {
            registerViewModel.resendEmail(
                headerToken, it
            )
        }
    }

}
