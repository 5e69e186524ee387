/*
 * Screen that lets a signed-in user turn off two-factor authentication by entering a code. The
 * disable button wraps the code in a JSON body and hands it to the security view model. The
 * observed remove2FA response then stores the 2FA flag as off and closes the screen, returning a
 * result to the caller when the "from" extra is "update". The screen also watches the dashboard's
 * refresh-token response, saving new tokens and reopening the dashboard on success or ending the
 * session otherwise.
 */
package com.ixnono.app.ui.dashboard.twoFAuth

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ixnono.app.core.BaseActivity
import com.ixnono.app.databinding.Activity2faDisableBinding
import com.ixnono.app.network.Status
import com.ixnono.app.ui.dashboard.DashBoardActivity
import com.ixnono.app.ui.dashboard.notifications.NotificationActivity
import com.ixnono.app.ui.dashboard.security.SecurityViewModel
import com.ixnono.app.ui.splash.SplashActivity
import com.ixnono.app.utils.hide
import com.ixnono.app.utils.show
import com.ixnono.app.utils.toast
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.json.JSONObject

class TwoFADisableActivity : BaseActivity()
{
    private lateinit var binding : Activity2faDisableBinding
    private val securityViewModel by viewModels<SecurityViewModel>()

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        // The binding must exist before setClickListener and setObserver run, since both read
        // views from it.
        binding = Activity2faDisableBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setClickListener()
        setObserver()
    }

    private fun setObserver()
    {
      // Takes only the first value of the stored email flow, so the account field is filled once
      // and is not updated later.
      lifecycleScope.launch {
          binding.edtAccount2FA.setText(userPreferences.userEmail.first())
      }
        securityViewModel.remove2FAResponse.observe(this)
        {
            when(it.status)
            {
                Status.LOADING -> this.showProgress(this)
                Status.SUCCESS -> {
                    this.hideProgress()
                    it.data?.let { result ->
                        if(result.status == true){
                            // The preference write suspends, so it runs in a coroutine, and the
                            // screen closes only after the flag is saved.
                            lifecycleScope.launch {
                                userPreferences.saveEnable2FA(false)
                                // When opened with "from" set to "update", the caller receives
                                // RESULT_OK with resultKey "success"; otherwise the screen closes
                                // without setting a result.
                                if(intent.getStringExtra("from") == "update"){
                                    val resultIntent = Intent()
                                    resultIntent.putExtra("resultKey", "success")
                                    setResult(Activity.RESULT_OK, resultIntent)
                                    finish()
                                } else{
                                    finish()
                                }

                            }
                        } else{
                            // A reply whose status is not true shows the server message if there
                            // is one, and the screen stays open so the user can try again.
                            result.message?.let { msg ->
                                this.toast(msg)
                            }
                        }
                    }
                }
                Status.ERROR -> {
                    this.hideProgress()
                    it.message?.let { msg ->
                        this.toast(msg)
                    }
                }
            }
        }

        // This LiveData is reached through the DashBoardActivity class rather than this screen's
        // own view model, so a value posted from elsewhere also reaches this observer while the
        // screen is active.
        DashBoardActivity.dashboardViewModel.loginRefreshTokenResponse.observe(this)
        {
            when(it.status)
            {
                Status.LOADING -> this.showProgress(this)
                Status.SUCCESS -> {
                    this.hideProgress()
                    it.data?.let { result ->
                        if(result.status == true)
                        {
                            lifecycleScope.launch {
                                userPreferences.saveAuthToken(result.token.toString())
                                userPreferences.saveRefreshToken(result.refreshToken.toString())
                                startActivity(
                                    Intent(this@TwoFADisableActivity,
                                        DashBoardActivity::class.java)
                                )
                                finish()
                            }
                        } else{
                           // Any refresh reply whose status is not true ends the session.
                           sessionLogOut()
                        }
                    }
                }
                Status.ERROR -> {
                    this.hideProgress()
                    it.message?.let { msg ->
                        this.toast(msg)
                    }
                }
            }
        }
        lifecycleScope.launch {
            // The count is stored as a string: only "0" hides the badge, and any other value is
            // shown as is.
            if(userPreferences.userNotificationCount.first() == "0"){
                binding.txtNotifCount.hide()
            } else{
                binding.txtNotifCount.show()
                binding.txtNotifCount.text = userPreferences.userNotificationCount.first()
            }
        }
    }

    private fun setClickListener()
    {
        binding.imgBack.setOnClickListener {
            finish()
        }

        binding.imgProfile.setOnClickListener {
            // As with a successful disable, resultKey "profile" is returned only when the screen
            // was opened from "update".
            if(intent.getStringExtra("from") == "update"){
                val resultIntent = Intent()
                resultIntent.putExtra("resultKey", "profile")
                setResult(Activity.RESULT_OK, resultIntent)
                finish()
            } else{
                finish()
            }
        }

         binding.txtCancel2FA.setOnClickListener {
             finish()
        }

        binding.txtDisable2FA.setOnClickListener {
           // Only an empty field is rejected, so a code of spaces passes this check and is trimmed
           // to an empty string.
           if(binding.edtTxt2FA.text.toString().isNotEmpty())
           {
               val jsonObject = JSONObject()
               jsonObject.put("Code2FA", binding.edtTxt2FA.text.toString().trim())
               // The string round trip converts the org.json object into the Gson JsonObject the
               // view model takes, for example {"Code2FA":"123456"}.
               val gsonObject = JsonParser().parse(jsonObject.toString()) as JsonObject
               securityViewModel.remove2FA(gsonObject)
           }  else{
               this.toast("Please enter 2FA code")
           }
        }

        binding.notifLayout.setOnClickListener {
            startActivity(  Intent(this, NotificationActivity::class.java))
        }
    }

    private fun sessionLogOut()
    {
        // A failure while unregistering is printed and ignored, so the logout still goes on.
        try {
            if(DashBoardActivity.abtoPhone != null) DashBoardActivity.abtoPhone?.unregister()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // runBlocking holds the main thread until the token is cleared, and only then opens the
        // splash screen.
        runBlocking {
            userPreferences.clearAuthToken()
            startActivity(Intent(this@TwoFADisableActivity, SplashActivity::class.java))
            finish()
        }
    }
}
