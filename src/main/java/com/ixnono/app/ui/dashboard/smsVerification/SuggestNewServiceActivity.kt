/*
 * Lets the user suggest a new service by filling in four text fields and sending them to the
 * server. Tapping send runs checkValidation. Only when every field is non-blank does
 * postSuggestService build a request body from the trimmed fields plus the stored API key and pass
 * it to the view model. The view model's suggestServiceResponse LiveData is observed once in init.
 * It drives the progress indicator, clears the form when the reply status is "Success", and toasts
 * any error. The header also shows the stored notification count and opens the dashboard,
 * notifications, sharing and chat.
 */
package com.ixnono.app.ui.dashboard.smsVerification

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ixnono.app.R
import com.ixnono.app.core.BaseActivity
import com.ixnono.app.databinding.ActivitySuggestServiceBinding
import com.ixnono.app.databinding.LayoutShareBinding
import com.ixnono.app.dialog.ShareDialog
import com.ixnono.app.network.Status
import com.ixnono.app.ui.dashboard.DashBoardActivity
import com.ixnono.app.ui.dashboard.notifications.NotificationActivity
import com.ixnono.app.utils.Constants
import com.ixnono.app.utils.Utility
import com.ixnono.app.utils.hide
import com.ixnono.app.utils.show
import com.ixnono.app.utils.toast
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.json.JSONObject

class SuggestNewServiceActivity : BaseActivity() {

    private lateinit var binding: ActivitySuggestServiceBinding
    /**
     * shareBinding is the share layout included inside binding, so it can only be assigned after
     * binding has been inflated.
     */
    private lateinit var shareBinding: LayoutShareBinding
    private val smsVerificationViewModel: SmsVerificationViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySuggestServiceBinding.inflate(layoutInflater)
        shareBinding = binding.rlChatLayout
        setContentView(binding.root)
        init()
    }

    private fun init() {
        lifecycleScope.launch {
            // The count is stored as a string, so the badge is hidden only for the exact text "0",
            // and any other value is displayed as it is.
            val notiCount = userPreferences.userNotificationCount.first()
            if (notiCount == "0") {
                hide(binding.txtNotifCount)
            } else {
                show(binding.txtNotifCount)
                binding.txtNotifCount.text = userPreferences.userNotificationCount.first()
            }
        }
        setClick()

        // The observer is registered once with this activity as lifecycle owner, so LiveData
        // delivers responses only while the screen is started.
        smsVerificationViewModel.suggestServiceResponse.observe(this@SuggestNewServiceActivity) {
            when (it.status) {
                Status.LOADING -> {
                    showProgress(this)
                }
                Status.SUCCESS -> {
                    hideProgress()
                    it.data?.let { resp ->
                        if (resp.status == "Success") {
                            binding.edName.setText("")
                            binding.edWebsiteApp.setText("")
                            binding.edLocationCountry.setText("")
                            binding.edDescriptions.setText("")
                            binding.checkBoxusedOther.isChecked = false
                            toast(this, getString(R.string.service_suggest_successfully))
                        } else {
                            // Server-side failures arrive inside Status.SUCCESS with a non-success
                            // status. If error is null, nothing is shown.
                            resp.error?.let { it1 -> toast(this, it1) }
                        }
                    }
                }
                Status.ERROR -> {
                    hideProgress()
                    it.message?.let { it1 -> toast(this, it1) }
                }
            }
        }
    }

    private fun setClick() {
        binding.imgBack.setOnClickListener {
            finish()
        }
        binding.imgProfile.setOnClickListener {
            val intent = Intent(this, DashBoardActivity::class.java)
            // NEW_TASK combined with CLEAR_TASK removes every activity in the task, so the
            // dashboard starts as the only screen and reads the FROM extra to open the profile.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra(Constants.FROM, Constants.PROFILE_OPEN)
            startActivity(intent)
            finish()
        }
        binding.notifLayout.setOnClickListener {
            startActivity(Intent(this, NotificationActivity::class.java))
        }
        shareBinding.imgShare.setOnClickListener {
            ShareDialog(this).show()
        }
        binding.btnSend.setOnClickListener {
            if (checkValidation()) {
                postSuggestService()
            }
        }
        shareBinding.imgChatBoat.setOnClickListener{
            Utility.redirectChatBoatWebView(this)
        }
    }

    private fun checkValidation(): Boolean {
        // Fields are checked in order: name, website, location, then description. Only the first
        // blank one is reported. For example, a name of "  " trims to empty, so the name toast
        // shows and the method returns false without checking the other fields.
        if (TextUtils.isEmpty(binding.edName.text.toString().trim())) {
            toast(this, getString(R.string.please_enter_name_))
            return false
        } else if (TextUtils.isEmpty(binding.edWebsiteApp.text.toString().trim())) {
            toast(this, getString(R.string.please_enter_website))
            return false
        } else if (TextUtils.isEmpty(binding.edLocationCountry.text.toString().trim())) {
            toast(this, getString(R.string.please_enter_location_country))
            return false
        } else if (TextUtils.isEmpty(binding.edDescriptions.text.toString().trim())) {
            toast(this, getString(R.string.please_enter_desc_service))
            return false
        }
        return true
    }

    private fun postSuggestService() {
        lifecycleScope.launch {
            val jsonObject = JSONObject()
            // The key comes from preferences through the suspending first(), which is why the body
            // is built inside lifecycleScope instead of directly in the click handler.
            jsonObject.put("Key", userPreferences.userApiKey.first().toString())
            jsonObject.put("ServiceName", binding.edName.text.toString().trim())
            jsonObject.put("ServiceeLocation", binding.edLocationCountry.text.toString().trim())
            jsonObject.put("ServiceWebsite", binding.edWebsiteApp.text.toString().trim())
            jsonObject.put("ServiceDescription", binding.edDescriptions.text.toString().trim())

            // The org.json object is serialized to text and parsed again into a Gson JsonObject,
            // the type the view model's postSuggestService accepts.
            val jsonParser = JsonParser()
            val gsonObject = jsonParser.parse(jsonObject.toString()) as JsonObject
            smsVerificationViewModel.postSuggestService("https://mapp.service-host.example/api/sms/newservicesuggest", gsonObject)
        }
    }
}
