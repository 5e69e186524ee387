/*
 * Shows a screen where the user enters a two-factor code. The submit button reads the stored login
 * hash, sends it with the code to SecurityViewModel.userLoginVerify2FA, and an observer on
 * userLoginVerify2FAResponse handles the reply. A verified reply saves the tokens and 2FA flag,
 * then the intent's email and password, then opens the dashboard as a fresh task. onCreate must
 * inflate the binding before setClickListener and setObserver, since both use it.
 */
package com.ixnono.app.ui.dashboard.twoFAuth

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ixnono.app.core.BaseActivity
import com.ixnono.app.databinding.Activity2faVerifyBinding
import com.ixnono.app.network.Status
import com.ixnono.app.ui.dashboard.DashBoardActivity
import com.ixnono.app.ui.dashboard.notifications.NotificationActivity
import com.ixnono.app.ui.dashboard.security.SecurityViewModel
import com.ixnono.app.ui.splash.SplashActivity
import com.ixnono.app.utils.hide
import com.ixnono.app.utils.show
import com.ixnono.app.utils.toast
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import org.json.JSONObject

class TwoFAVerifyActivity : BaseActivity() {

    /**
     * Set in onCreate; reading it before then throws because it is lateinit.
     */
    private lateinit var binding : Activity2faVerifyBinding
    private val securityViewModel : SecurityViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = Activity2faVerifyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setClickListener()
        setObserver()
    }

    private fun setObserver() {
        lifecycleScope.launch {
            // getStringExtra gives null when the extra is missing, and toString then puts the text
            // "null" in the field.
            binding.edtAccount2fa.setText(intent.getStringExtra("emailId").toString())
        }

        // Bound to this activity's lifecycle, so updates stop when it is destroyed.
        securityViewModel.userLoginVerify2FAResponse.observe(this) {
            when (it.status) {
                Status.LOADING -> showProgress(this)
                Status.SUCCESS -> {
                    hideProgress()
                    it.data?.let {
                        // A successful call can still carry status false or null, which only shows
                        // the server message and stays on this screen.
                        if (it.status == true){
                            lifecycleScope.launch {
                                userPreferences.saveAuthToken(it.bearerToken.toString())
                                userPreferences.saveRefreshToken(it.refreshToken.toString())
                                // Throws if the response has no enabled2FA value.
                                userPreferences.saveLoginEnable2FA(it.enabled2FA!!)
                                // Called after the three saves in this coroutine, so the profile
                                // save and redirect follow them.
                                saveProfileDetail()
                            }

                        }else {
                            it.message?.let {
                                toast(this, it)
                            }
                        }
                    }
                }

                Status.ERROR -> {
                    hideProgress()
                    it.message?.let {
                        toast(this, it)
                    }
                }
            }
        }

        lifecycleScope.launch {
            // Only the exact value "0" hides the badge; any other value, including an empty one,
            // is shown as the count. The flow is read twice, once for the check and once for the
            // text.
            if (userPreferences.userNotificationCount.first() == "0") {
                binding.txtNotifCount.hide()
            } else {
                binding.txtNotifCount.show()
                binding.txtNotifCount.text = userPreferences.userNotificationCount.first()
            }
        }
    }

    /**
     * Starts its own coroutine, so the redirect runs only after both values are saved.
     */
    fun saveProfileDetail() {
        lifecycleScope.launch {
            userPreferences.saveUserEmail(intent.getStringExtra("emailId").toString())
            userPreferences.saveUserPassword(intent.getStringExtra("password").toString())
            redirectDashBoardActivity()
        }
    }

    private fun redirectDashBoardActivity() {
        // NEW_TASK with CLEAR_TASK removes this screen and those under it, so Back cannot return
        // to verification.
        startActivity(Intent(this, DashBoardActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        finish()
    }



    private fun setClickListener() {

        binding.imgBack.setOnClickListener {
            finish()

        }

        binding.imgProfile.setOnClickListener {
            // A null "from" extra compares unequal, so only callers that pass "update" get
            // RESULT_OK with resultKey set to success.
            if (intent.getStringExtra("from").equals("update")){
                val intent = Intent()
                intent.putExtra("resultKey", "success")
                setResult(RESULT_OK, intent)
                finish()
            }else {
                finish()
            }
        }

        binding.txtSubmit2FA.setOnClickListener {
            // Checks only for empty text. A code of spaces passes here and is sent as an empty
            // string after trim.
            if ((binding.edt2faCode.text.toString().length) > 0) {
                        var loginHash = ""
                        lifecycleScope.launch {
                             loginHash = userPreferences.loginHash.first().toString()
                             // The request needs the stored hash, so it is sent once the hash is read
                             val requestObject = JSONObject()
                             requestObject.put("Code2FA", binding.edt2faCode.text.toString().trim())
                             requestObject.put("hash", loginHash)
                             // Turns the org.json object into the Gson JsonObject that the view
                             // model takes.
                             val requestBody = JsonParser().parse(requestObject.toString()) as JsonObject
                             securityViewModel.userLoginVerify2FA(requestBody)
                        }
            } else {
                toast(this, "Please enter 2FA code")
            }
        }

        // Opens the notification list on top of this screen, which stays on the back stack.
        binding.notifLayout.setOnClickListener {
            startActivity(Intent(this,NotificationActivity::class.java))
        }
    }

    private fun sessionLogOut(){
        try {
            DashBoardActivity.abtoPhone?.unregister()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        runBlocking {
            userPreferences.clearAuthToken()
            startActivity(Intent(this@TwoFAVerifyActivity, SplashActivity::class.java))
            finish()
        }
    }
}
