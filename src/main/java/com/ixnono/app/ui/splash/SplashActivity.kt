/*
 * The observer on encryptionKeyResponse drives the whole screen: it is attached before
 * getSecurityKey() is called, and only a SUCCESS state saves the key and moves on. Saving and the
 * session check run in a coroutine because both go through suspending preference calls. The splash
 * is finished once the next screen starts.
 */
package com.ixnono.app.ui.splash

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.ixnono.app.core.BaseActivity
import com.ixnono.app.data.viewmodel.TokenGenerateViewModel
import com.ixnono.app.databinding.ActivitySplashBinding
import com.ixnono.app.network.Status
import com.ixnono.app.ui.auth.activity.LoginActivity
import com.ixnono.app.ui.dashboard.DashBoardActivity
import com.ixnono.app.utils.toast
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The launcher: fetches the security key that credentials are encrypted with (token/appkeyv3),
 * saves it, then opens the dashboard when a session token is stored, else the sign-in screen.
 */
class SplashActivity : BaseActivity() {
    private lateinit var binding: ActivitySplashBinding
    private val tokenGenerateViewModel: TokenGenerateViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        tokenGenerateViewModel.encryptionKeyResponse.observe(this) {
            when (it.status) {
                Status.SUCCESS -> lifecycleScope.launch {
                    // A success without data skips saving but still navigates, so any previously
                    // stored key stays in place.
                    it.data?.let { key -> userPreferences.saveSecurityKey(key) }
                    // A null or empty stored token counts as signed out, e.g. "" leads to
                    // LoginActivity.
                    val signedIn = !userPreferences.authToken.first().isNullOrEmpty()
                    startActivity(
                        Intent(
                            this@SplashActivity,
                            if (signedIn) DashBoardActivity::class.java else LoginActivity::class.java
                        )
                    )
                    finish()
                }
                // On failure the message is toasted and the splash stays open; nothing here
                // retries the request.
                Status.ERROR -> it.message?.let { message -> toast(message) }
                // No progress is shown while the key request runs.
                Status.LOADING -> {}
            }
        }
        tokenGenerateViewModel.getSecurityKey()
    }
}
