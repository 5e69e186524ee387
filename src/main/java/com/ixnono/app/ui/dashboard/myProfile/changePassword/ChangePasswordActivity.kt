/*
 * Lets the user change their password. The save button checks the three fields, builds a JSON body
 * and asks the view model to send it. An observer on the view model's response shows or hides
 * progress and toasts the server message. On success, it stores the new password and clears the
 * fields. The awaitingPasswordResult flag is set just before a request and kept across recreation
 * through the saved state, so a success is acted on only once; the same result delivered again to
 * a re-attached observer is ignored. The header icons close the screen or open sharing, the chat
 * web view and notifications.
 */
package com.ixnono.app.ui.dashboard.myProfile.changePassword

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ixnono.app.R
import com.ixnono.app.core.BaseActivity
import com.ixnono.app.dialog.ShareDialog
import com.ixnono.app.databinding.ActivityChangePasswordBinding
import com.ixnono.app.databinding.LayoutShareBinding
import com.ixnono.app.network.Status
import com.ixnono.app.ui.dashboard.notifications.NotificationActivity
import com.ixnono.app.utils.Utility
import com.ixnono.app.utils.hide
import com.ixnono.app.utils.show
import com.ixnono.app.utils.toast
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.json.JSONObject

class ChangePasswordActivity : BaseActivity() {
    private val changePasswordViewModel: ChangePasswordViewModel by viewModels()
    private lateinit var binding: ActivityChangePasswordBinding
    private lateinit var shareBinding: LayoutShareBinding
    /**
     * True from the moment a request is sent until its success result has been handled; saved and
     * restored with the instance state.
     */
    private var awaitingPasswordResult = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangePasswordBinding.inflate(layoutInflater)
        shareBinding = binding.rlChatLayout
        setContentView(binding.root)
        // Restoring the flag lets a request sent before recreation still be handled after it,
        // while a result already handled stays ignored.
        awaitingPasswordResult = savedInstanceState?.getBoolean(KEY_AWAITING_RESULT) ?: false
        setClickListener()
        setObserver()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_AWAITING_RESULT, awaitingPasswordResult)
    }

    private fun setObserver() {
        // Notification badge is hidden when the stored count is "0"
        lifecycleScope.launch {
            // Takes the first stored count and compares it as text, so only exactly "0" hides the
            // badge; "3", for example, shows the badge with "3".
            if (userPreferences.userNotificationCount.first() == "0") {
                binding.txtNotifCount.hide()
            } else {
                binding.txtNotifCount.show()
                binding.txtNotifCount.text =
                    userPreferences.userNotificationCount.first()
            }
        }

        changePasswordViewModel.changePasswordResponse.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    showProgress(this)
                }
                Status.SUCCESS -> {
                    hideProgress()
                    // A success that is delivered with the flag already false has been handled
                    // before, so it is skipped.
                    if (!awaitingPasswordResult) return@observe
                    awaitingPasswordResult = false

                    it.data?.let { response ->
                        if (response.status == true) {
                            response.message?.let { msg -> toast(this, msg) }
                            // The sign-in screen fills in the stored password, so it follows the
                            // change.
                            val newPassword = binding.edtNewPassword.text.toString().trim()
                            // The new password is read into a local before this launch and before
                            // clearAllBoxes, so the fields are emptied only after the value is
                            // captured.
                            lifecycleScope.launch { userPreferences.saveUserPassword(newPassword) }
                            clearAllBoxes()
                        } else {
                            response.message?.let { msg -> toast(this, msg) }
                        }
                    }
                }
                Status.ERROR -> {
                    hideProgress()
                    it.message?.let { msg -> toast(this, msg) }
                }
            }
        }
    }

    /**
     * Empties all three fields after a success so the old and new passwords are not left on
     * screen.
     */
    private fun clearAllBoxes() {
        binding.edtOldPassword.setText("")
        binding.edtNewPassword.setText("")
        binding.edtCNewPassword.setText("")
    }

    private fun setClickListener() {
        binding.imgBack.setOnClickListener { finish() }
        binding.btnSave.setOnClickListener {
            if (checkValidation()) {
                callChangePasswordAPI()
            }
        }

        shareBinding.imgShare.setOnClickListener {
            ShareDialog(this).show()
        }

        shareBinding.imgChatBoat.setOnClickListener {
            Utility.redirectChatBoatWebView(this)
        }
        binding.imgProfile.setOnClickListener {
            finish()
        }
        binding.notifLayout.setOnClickListener {
            startActivity(Intent(this, NotificationActivity::class.java))
        }
    }

    /**
     * Checks run in order and stop at the first failure with its own toast: old password present,
     * new password present, new password passes the format check, confirmation present, then new
     * password equals confirmation. All values are trimmed first, so "abc " and "abc" count as
     * equal.
     */
    private fun checkValidation(): Boolean {
        if (TextUtils.isEmpty(binding.edtOldPassword.text.toString().trim())) {
            toast(this, getString(R.string.please_enter_old_password))
            return false
        } else if (TextUtils.isEmpty(binding.edtNewPassword.text.toString().trim())) {
            toast(this, getString(R.string.please_enter_new_password))
            return false
        } else if(!Utility.isValidPasswordFormat(binding.edtNewPassword.text.toString().trim())){
            toast(this, getString(R.string.password_validation_error))
            return false
        }else if (TextUtils.isEmpty(binding.edtCNewPassword.text.toString().trim())) {
            toast(this, getString(R.string.please_enter_confirm_password))
            return false
        } else if (binding.edtNewPassword.text.toString()
                .trim() != binding.edtCNewPassword.text.toString().trim()
        ) {
            toast(this, getString(R.string.please_enter_new_password_c_password_same))
            return false
        } else return true
    }

    private fun callChangePasswordAPI() {
        // The body is built with org.json and re-parsed into a Gson JsonObject, the type the view
        // model takes; values are trimmed as in validation.
        val jsonObject = JSONObject()
        jsonObject.put("CurrentPassword", binding.edtOldPassword.text.toString().trim())
        jsonObject.put("NewPassword", binding.edtNewPassword.text.toString().trim())
        jsonObject.put("ConfirmNewPassword", binding.edtCNewPassword.text.toString().trim())

        val param = JsonParser().parse(jsonObject.toString()) as JsonObject
        // Set before the request starts, so the success it produces is the one the observer acts
        // on.
        awaitingPasswordResult = true
        lifecycleScope.launch {
            changePasswordViewModel.changePassword(param)
        }
    }

    private companion object {
        /**
         * Bundle key under which awaitingPasswordResult is saved and restored.
         */
        const val KEY_AWAITING_RESULT = "awaiting_password_result"
    }
}
