/*
 * Shows the user's current two-factor settings for login and for transfers, lets them flip either
 * switch and submit the change, and passes outcomes back to the screen that opened it. onCreate
 * inflates the binding, wires the click handlers, registers LiveData observers on
 * SecurityViewModel and on the view model held statically by DashBoardActivity, then requests the
 * current settings. The fetched settings fill both switches and are cached in userPreferences.
 * Outcomes go back as a "resultKey" extra of "success" or "profile", sent by this screen's own
 * buttons or passed on from TwoFADisableActivity through resultLauncher.
 */
package com.ixnono.app.ui.dashboard.twoFAuth

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ixnono.app.core.BaseActivity
import com.ixnono.app.databinding.Activity2faUpdateBinding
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

class TwoFAUpdateActivity : BaseActivity() {

    private val securityViewModel: SecurityViewModel by viewModels()
    lateinit var binding: Activity2faUpdateBinding

    /**
     * Registered while the activity is being constructed, since registerForActivityResult must be
     * called before the activity is started. A "success" or "profile" reply from the launched
     * screen is passed on unchanged to this screen's caller, and this screen closes. Any other
     * value, missing data or a non-OK result leaves it open.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let { data ->
                when (data.getStringExtra("resultKey")) {
                    "success" -> {
                        val resultIntent = Intent()
                        resultIntent.putExtra("resultKey", "success")
                        setResult(Activity.RESULT_OK, resultIntent)
                        finish()
                    }
                    "profile" -> {
                        val resultIntent = Intent()
                        resultIntent.putExtra("resultKey", "profile")
                        setResult(Activity.RESULT_OK, resultIntent)
                        finish()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned before setClickListener and setObserver run, because both
        // read the lateinit field and would throw if it were still unset.
        binding= Activity2faUpdateBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setClickListener()
        setObserver()
        apiCall()

    }

    private fun apiCall() {
        securityViewModel.getUsers2FA()
    }

    private fun setObserver() {

        // LOADING shows the progress indicator. SUCCESS and ERROR both hide it before handling the
        // payload.
        securityViewModel.getUsers2FAResponse.observe(this) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    hideProgress()
                    resource.data?.let { data ->
                        if (data.status == true) {
                            lifecycleScope.launch {
                                binding.imgLoginEnabled.isChecked = data.loginWith2FA!!
                                binding.imgTransfersEnabled.isChecked = data.transferWith2FA!!
                                userPreferences.saveEnable2FA(data.status!!)
                                userPreferences.saveLoginEnable2FA(data.loginWith2FA!!)
                                userPreferences.saveTransferEnable2FA(data.transferWith2FA!!)
                            }
                        } else {
                            lifecycleScope.launch {
                                binding.imgLoginEnabled.isChecked = data.loginWith2FA!!
                                binding.imgTransfersEnabled.isChecked = data.transferWith2FA!!
                                userPreferences.saveEnable2FA(data.status!!)
                                userPreferences.saveLoginEnable2FA(data.loginWith2FA!!)
                                userPreferences.saveTransferEnable2FA(data.transferWith2FA!!)
                            }
                        }
                    }
                }
                Status.ERROR -> {
                    hideProgress()
                    resource.message?.let { message -> this.toast(message) }
                }
                Status.LOADING -> {
                    showProgress(this)
                }
                else -> {}
            }
        }

        // Only a true status reports "success" to the caller and closes. A false status shows the
        // server message and keeps the screen open so the user can retry.
        securityViewModel.update2FAResponse.observe(this) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    hideProgress()
                    resource.data?.let { data ->
                        if (data.status == true) {
                            this.toast(data.message.toString())
                            val resultIntent = Intent()
                            resultIntent.putExtra("resultKey", "success")
                            setResult(Activity.RESULT_OK, resultIntent)
                            finish()
                        } else {
                            data.message?.let { message -> this.toast(message) }
                        }
                    }
                }
                Status.ERROR -> {
                    hideProgress()
                    resource.message?.let { message -> this.toast(message) }
                }
                Status.LOADING -> {
                    showProgress(this)
                }
                else -> {}
            }
        }

        // Observes a view model held statically by DashBoardActivity, so this screen reacts to
        // token refreshes that other screens may trigger. A refresh with a true status stores both
        // tokens and restarts the dashboard. A false status ends the session.
        DashBoardActivity.dashboardViewModel.loginRefreshTokenResponse.observe(this) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    hideProgress()
                    resource.data?.let { data ->
                        if (data.status == true) {
                            lifecycleScope.launch {
                                userPreferences.saveAuthToken(data.token.toString())
                                userPreferences.saveRefreshToken(data.refreshToken.toString())

                                val intent = Intent(this@TwoFAUpdateActivity, DashBoardActivity::class.java)
                                startActivity(intent)
                                finish()
                            }
                        } else {
                            sessionLogOut()
                        }
                    }
                }
                Status.ERROR -> {
                    hideProgress()
                    resource.message?.let { message -> this.toast(message) }
                }
                Status.LOADING -> {
                    showProgress(this)
                }
                else -> {}
            }
        }

        // The badge is read once, when the observers are set up, and is not updated after that. A
        // stored count of "0" hides it, and any other value, such as "3", is shown as text.
        lifecycleScope.launch {
            val notCount = userPreferences.userNotificationCount.first()
            if (notCount == "0"){
                binding.txtNotifCount.hide()
            }else{
                binding.txtNotifCount.show()
                binding.txtNotifCount.text = userPreferences.userNotificationCount.first()
            }
        }
    }

    private fun setClickListener() {
        binding.imgBack.setOnClickListener {
            // When opened with from=update, going back still reports "success", so the launching
            // screen treats this as a finished 2FA flow. Otherwise the screen closes without
            // setting a result.
            if (intent.getStringExtra("from") == "update"){
                val resultIntent = Intent()
                resultIntent.putExtra("resultKey", "success")
                setResult(Activity.RESULT_OK, resultIntent)
                finish()
            }else{
                finish()
            }
        }

        // This follows the same rule as the back button, but it reports "profile" so the caller
        // can move to the profile screen.
        binding.imgProfile.setOnClickListener {
            if (intent.getStringExtra("from") == "update"){
                val resultIntent = Intent()
                resultIntent.putExtra("resultKey", "profile")
                setResult(Activity.RESULT_OK, resultIntent)
                finish()
            }else{
                finish()
            }
        }

        binding.txtDisable2FA.setOnClickListener {
            val intent = Intent(
                this,
                TwoFADisableActivity::class.java
            )
            // Marks the disable screen as opened from here, so it answers through resultLauncher
            // with a resultKey that this screen passes on.
            intent.putExtra("from", "update")
            resultLauncher.launch(intent)
        }

        binding.txtUpdate2FA.setOnClickListener {
            // Builds the request body from the two switches. For example, login on and transfers
            // off gives {"LoginWith2FA":true,"TransferWith2FA":false}. It is then parsed again
            // into a Gson JsonObject, the type update2FA accepts.
            val jsObj = JSONObject()
            if (binding.imgLoginEnabled.isChecked) jsObj.put("LoginWith2FA", true) else jsObj.put("LoginWith2FA", false)
            if (binding.imgTransfersEnabled.isChecked) {
                jsObj.put("TransferWith2FA", true)
            } else {
                jsObj.put("TransferWith2FA", false)
            }
            val jsonPar = JsonParser()
            val gsonObject: JsonObject = jsonPar.parse(jsObj.toString()) as JsonObject

            securityViewModel.update2FA(gsonObject)
        }

        binding.notifLayout.setOnClickListener {
            startActivity(Intent(this, NotificationActivity::class.java))
        }
    }

    private fun sessionLogOut() {
        // A failure while unregistering is printed and ignored, so the logout still goes on.
        try {
            if (DashBoardActivity.abtoPhone != null) {
                DashBoardActivity.abtoPhone!!.unregister()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // runBlocking waits for clearAuthToken to finish on the calling thread before the splash
        // screen opens, so the splash screen does not read the old token.
        runBlocking {
            userPreferences.clearAuthToken()
            startActivity(Intent(this@TwoFAUpdateActivity, SplashActivity::class.java))
            finish()
        }
    }
}
