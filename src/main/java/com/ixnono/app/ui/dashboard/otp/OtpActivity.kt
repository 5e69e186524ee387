/*
 * Verifies a typed code against one supplied by the launching intent and, on a match, asks
 * SecurityViewModel to confirm account removal. Two LiveData observers drive what happens next. A
 * successful removal reopens the dashboard as a fresh task. A token-refresh result from the
 * dashboard's shared view model either stores new tokens and opens the dashboard, or logs the
 * session out. Both observers are registered in onCreate, before the expected code is read from
 * the intent.
 */
package com.ixnono.app.ui.dashboard.otp

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.ixnono.app.core.BaseActivity
import com.ixnono.app.databinding.ActivityOtpVarificationBinding
import com.ixnono.app.network.Status
import com.ixnono.app.ui.dashboard.DashBoardActivity
import com.ixnono.app.ui.dashboard.security.SecurityViewModel
import com.ixnono.app.ui.splash.SplashActivity
import com.ixnono.app.utils.Constants
import com.ixnono.app.utils.toast
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class OtpActivity : BaseActivity() {

    private val securityViewModel: SecurityViewModel by viewModels()
    /**
     * Expected code, read from the "confirmationCode" intent extra; it falls back to an empty
     * string when the extra is absent.
     */
    var confirmationCode: String = ""

    private lateinit var binding: ActivityOtpVarificationBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOtpVarificationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setClickListener()
        setObserver()
        intent?.let {
            confirmationCode = it.getStringExtra("confirmationCode").orEmpty()
        }
    }

    private fun setObserver() {
        Log.d("##ERRORLOG", "OrpActiviyObserver")
        // Observes a view model held statically on DashBoardActivity, so this screen reacts to
        // refresh results no matter which screen started the refresh.
        DashBoardActivity.dashboardViewModel.loginRefreshTokenResponse.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    showProgress(this)
                }
                Status.SUCCESS -> {
                    hideProgress()
                    // A status of true means new tokens arrived; false or null falls through to
                    // sessionLogout.
                    it.data?.let { it ->
                        if (it.status == true) {
                            lifecycleScope.launch {
                                // Inside the coroutine, both tokens are written before the
                                // dashboard is started and this screen finishes.
                                userPreferences.saveAuthToken(it.token.toString())
                                userPreferences.saveRefreshToken(
                                    it.refreshToken.toString()
                                )
                                startActivity(
                                    Intent(this@OtpActivity, DashBoardActivity::class.java)
                                )
                                finish()
                            }
                        } else {
                            sessionLogout()
                        }
                    }
                }
                Status.ERROR -> {
                    hideProgress()
                    it.message?.let { message -> toast(this, message) }
                }
                else -> {

                }
            }
        }
        securityViewModel.accountRemovalConfirmation.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    showProgress(this)
                }
                Status.SUCCESS -> {
                    hideProgress()
                    it.data?.let { it ->
                        if (it.status!!) {
                           runBlocking {

                               val closeAccountIntent =
                                   Intent(
                                       this@OtpActivity,
                                       DashBoardActivity::class.java
                                   )
                               // CLEAR_TASK together with NEW_TASK drops the existing back stack,
                               // so Back from the dashboard cannot return to this screen.
                               closeAccountIntent.flags =
                                   Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                               // Tells the dashboard that it was opened from the security flow.
                               closeAccountIntent.putExtra(
                                   Constants.FROM,
                                   Constants.SECURITY_PAGE
                               )
                               startActivity(closeAccountIntent)
                               finish()
                           }
                        } else {
                            // The `!!` throws when a failed response has no message.
                            toast(this, it.message!!)
                        }
                    }
                }
                Status.ERROR -> {
                    hideProgress()
                    it.message?.let { message -> toast(this, message) }
                }
                else -> {

                }
            }
        }
    }

    private fun setClickListener() {
        binding.imgBack.setOnClickListener {
            finish()
        }

        // The request is sent only when the trimmed input equals the expected code exactly. For
        // example, typing "1234 " matches "1234", while "1235" only shows a toast.
        binding.btnVerifyOtp.setOnClickListener {
            // Because the input is trimmed first, whitespace-only input counts as empty.
            if (binding.edtOtp.text.toString().trim().isEmpty()) {
                toast(this, "Please enter OTP")
            } else if (confirmationCode != binding.edtOtp.text.toString().trim()) {
                toast(this, "Please enter valid OTP")
            } else {
                securityViewModel.getAccountRemovalConfirmation(
                    binding.edtOtp.text.toString().trim()
                )
            }
        }
    }

    private fun sessionLogout() {
        // Any failure while unregistering is caught and printed, so logout still goes on to clear
        // the token.
        try {
            DashBoardActivity.abtoPhone?.unregister()
        }catch (e:Exception){
            e.printStackTrace()
        }
        // Clears the auth token, then restarts the app from SplashActivity and closes this screen.
        runBlocking {
            userPreferences.clearAuthToken()
            startActivity(Intent(this@OtpActivity, SplashActivity::class.java))
            finish()
        }
    }

}
