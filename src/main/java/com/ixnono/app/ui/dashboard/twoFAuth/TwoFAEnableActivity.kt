/*
 * Shows two-factor setup details fetched through SecurityViewModel: a QR image decoded from a
 * base64 string and a text setup key. It then sends the code the user types to enable 2FA.
 * onCreate sets the click listeners, then registers the LiveData observers, then requests the
 * setup details, so the observers exist before any result arrives. After a successful enable, it
 * stores the flag in userPreferences and opens TwoFAUpdateActivity through resultLauncher, whose
 * "success" or "profile" result this screen passes on to its own caller. It also watches the
 * shared refresh-token response on DashBoardActivity.dashboardViewModel, saving new tokens or
 * logging out, and shows the stored notification count.
 */
package com.ixnono.app.ui.dashboard.twoFAuth

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ixnono.app.core.BaseActivity
import com.ixnono.app.data.responses.CommonResponse
import com.ixnono.app.data.responses.login.LoginResponse
import com.ixnono.app.data.responses.setUp2FA.setUp2FAResponse
import com.ixnono.app.databinding.Activity2faEnableBinding
import com.ixnono.app.network.Resource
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

class TwoFAEnableActivity : BaseActivity() {
    private lateinit var binding: Activity2faEnableBinding
    private val securityViewModel by viewModels<SecurityViewModel>()

    /**
     * Registered as a property initializer, so it exists before the activity starts. Only a
     * RESULT_OK whose "resultKey" is "success" or "profile" is passed on: the same key goes into a
     * new RESULT_OK intent for this screen's caller, and the screen finishes. Null data, any other
     * key or a cancelled result leaves this screen open.
     */
    private val resultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data
                if (data != null) {
                    var responseKey = data.getStringExtra("resultKey")
                    if (responseKey == "success") {
                        val returnIntent = Intent()
                        returnIntent.putExtra("resultKey", "success")
                        setResult(Activity.RESULT_OK, returnIntent)
                        finish()
                    } else if (responseKey == "profile") {
                        val returnIntent = Intent()
                        returnIntent.putExtra("resultKey", "profile")
                        setResult(Activity.RESULT_OK, returnIntent)
                        finish()
                    }
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = Activity2faEnableBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setClickListener()
        setObserver()
        // The request is issued last so its LOADING and SUCCESS values reach observers that are
        // already registered.
        apiCall()
    }


    private fun apiCall() {
        securityViewModel.get2FASetUpDetails()
    }

    private fun setObserver() {
        securityViewModel.get2FASetUpResponse.observe(
            this
        ) { resource: Resource<setUp2FAResponse> ->
            when (resource.status) {
                Status.SUCCESS -> {
                    hideProgress()
                    resource.data?.let { it ->
                        if (it.status == true) {
                            try {
                                // The QR image and the setup key share this try, so an exception
                                // while decoding also skips setting the key. A null bitmap from
                                // decodeBase64ToBitmap leaves the image unchanged but still sets
                                // the key.
                                decodeBase64ToBitmap(it.qrCode!!)?.let {
                                    binding.imgQrCode.setImageBitmap(it)
                                }

                                binding.txtSetUpKey.text = it.setUpCode
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                        } else {
                            it.message?.let { it1 -> toast(this, it1) }
                        }
                    }

                }

                Status.LOADING -> {
                    showProgress(this)
                }

                Status.ERROR -> {
                    hideProgress()
                    resource.message?.let {
                        toast(this, it)
                    }
                }
            }
        }

        //refreshToken
        DashBoardActivity.dashboardViewModel.loginRefreshTokenResponse.observe(
            this
        ) { resource: Resource<LoginResponse?> ->
            when (resource.status) {
                Status.SUCCESS -> {
                    hideProgress()

                    resource.data?.let { it ->
                        if (it.status == true) {
                            // Both tokens are saved in order inside one coroutine, so
                            // DashBoardActivity starts only after the saves finish. finish then
                            // removes this screen from the stack.
                            lifecycleScope.launch {
                                userPreferences.saveAuthToken(it.token.toString())
                                userPreferences.saveRefreshToken(it.refreshToken.toString())
                                val intent = Intent(this@TwoFAEnableActivity, DashBoardActivity::class.java)
                                startActivity(intent)
                                finish()
                            }
                        } else {
                           // A false status in a successful response ends the session instead of
                           // showing a message.
                           sessionLogOut()
                        }
                    }
                }

                Status.LOADING -> {
                    showProgress(this)
                }

                Status.ERROR -> {
                    hideProgress()
                    resource.message?.let {
                        toast(this, it)
                    }
                }
            }
        }

        securityViewModel.getEnable2FAResponse.observe(
            this
        ) { resource: Resource<CommonResponse> ->
            when (resource.status) {
                Status.SUCCESS -> {
                    hideProgress()
                    resource.data?.let { it ->
                        if (it.status == true) {
                            // This write is not awaited, so the toast and the launch below go
                            // ahead without waiting for the flag to be saved.
                            lifecycleScope.launch {
                                userPreferences.saveEnable2FA(true)
                            }
                            it.message?.let { it1 -> toast(this, it1) }
                            val intent = Intent(this, TwoFAUpdateActivity::class.java)
                            intent.putExtra("from","update")
                            // The launched screen's result comes back through resultLauncher,
                            // which decides whether this screen closes.
                            resultLauncher.launch(intent)
                        } else {
                            it.message?.let { it1 -> toast(this, it1) }
                        }
                    }

                }

                Status.LOADING -> {
                    showProgress(this)
                }

                Status.ERROR -> {
                    hideProgress()
                    resource.message?.let {
                        toast(this, it)
                    }
                }
            }
        }

        //Notification Count
        lifecycleScope.launch {
            // The count is compared as a string: exactly "0" hides the badge, and any other value
            // is shown as is. The flow's first value is read again to set the text.
            if(userPreferences.userNotificationCount.first() == "0"){
                hide(binding.txtNotifCount)
            }
            else{
                show(binding.txtNotifCount)
                binding.txtNotifCount.text = userPreferences.userNotificationCount.first()
            }
        }
    }

    private fun setClickListener() {
        binding.imgBack.setOnClickListener {
            finish()
        }
        binding.imgProfile.setOnClickListener {
            // toString() turns a missing extra into "null", so without "from" the else branch
            // finishes with no result set. Only "update" sends "profile" back with RESULT_OK.
            if(intent.getStringExtra("from").toString() == "update"){
                val returnIntent = Intent()
                returnIntent.putExtra("resultKey", "profile")
                setResult(Activity.RESULT_OK, returnIntent)
                finish()
            }else {
                finish()
            }
        }
        binding.rlEnable2fa.setOnClickListener {

            // Emptiness is tested on the trimmed text, so a code of only spaces is rejected.
            if(binding.edtPasscode.text.toString().trim().isNotEmpty()) {
                val jsonObject = JSONObject()
                // The trimmed code goes under the key "Code2FA". For example, typing " 123456 "
                // sends {"Code2FA":"123456"}. The org.json object is parsed again into a Gson
                // JsonObject because enable2FA takes that type.
                jsonObject.put("Code2FA", binding.edtPasscode.text.toString().trim())
                val gsonObject = JsonParser().parse(jsonObject.toString()) as JsonObject
                securityViewModel.enable2FA(gsonObject)
            }
            else{
                toast(this, "Please enter Passcode code")
            }
        }

        binding.notifLayout.setOnClickListener {
            startActivity(Intent(this, NotificationActivity::class.java))
        }
    }

    private fun decodeBase64ToBitmap(base64String: String): Bitmap? {
        return try {
            // Expects a "prefix,payload" string and decodes only the piece after the first comma.
            // Base64.decode throws IllegalArgumentException on bad input, which becomes null here.
            // BitmapFactory also returns null when the bytes are not an image it can decode.
            val imageBytes = Base64.decode(base64String.split(",")[1], Base64.DEFAULT)
            BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            null
        }
    }


    private fun sessionLogOut() {
        try {
            // Errors from unregister are only printed, so the token is still cleared and the user
            // is still sent to SplashActivity.
            DashBoardActivity.abtoPhone?.unregister()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // runBlocking holds the calling thread until clearAuthToken finishes, so SplashActivity
        // starts only after the token is cleared.
        runBlocking {
            userPreferences.clearAuthToken()
            val intent = Intent(this@TwoFAEnableActivity, SplashActivity::class.java)
            startActivity(intent)
            finish()
        }
    }

}
