/*
 * Collects a two-factor code for a balance transfer and submits it with the destination account
 * and amount taken from the launching intent's extras. The transferBalanceResponse observer shows
 * progress, toasts the server message and closes the screen. When the launch extra "from" equals
 * "update", a successful transfer and the profile icon both return RESULT_OK with a resultKey so
 * the caller can tell which path ended the screen. A second observer on the dashboard's shared
 * view model handles refresh-token results: it either stores new tokens and reopens the dashboard
 * or clears the session.
 */
package com.ixnono.app.ui.dashboard.twoFAuth

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ixnono.app.core.BaseActivity
import com.ixnono.app.databinding.ActivityTransfer2faVerifyBinding
import com.ixnono.app.network.Status
import com.ixnono.app.ui.dashboard.DashBoardActivity
import com.ixnono.app.ui.dashboard.accountBalanceHistory.AccountBalanceViewModel
import com.ixnono.app.ui.dashboard.notifications.NotificationActivity
import com.ixnono.app.ui.dashboard.transactionHistory.TransactionsHistoryViewModel
import com.ixnono.app.ui.splash.SplashActivity
import com.ixnono.app.utils.hide
import com.ixnono.app.utils.show
import com.ixnono.app.utils.toast
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import org.json.JSONObject

class Transfer2FAVerifyActivity : BaseActivity() {

    /**
     * Assigned in onCreate before the click listeners and observers that read it are set up, and
     * reading it earlier throws.
     */
    private lateinit var binding: ActivityTransfer2faVerifyBinding

    private val accountBalanceViewModel: AccountBalanceViewModel by viewModels()
    private val transHistoryViewModel: TransactionsHistoryViewModel by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTransfer2faVerifyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setClickListener()
        setObserver()
    }

    private fun setObserver() {

        lifecycleScope.launch {
            // first() reads the stored email once, so later changes to the preference do not
            // update the field.
            binding.edtAccount2fa.setText(userPreferences.userEmail.first().toString())
        }

        accountBalanceViewModel.transferBalanceResponse.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    showProgress(this)
                }
                Status.SUCCESS -> {
                    hideProgress()
                    it.data?.let {
                        if (it.status == true) {
                            // A missing "from" extra yields null, and the nullable equals then
                            // returns false, so the plain finish branch runs.
                            if (intent.getStringExtra("from").equals("update")) {
                                // This local intent shadows the activity's intent, which the
                                // condition above has already read.
                                val intent = Intent()
                                intent.putExtra("resultKey", "apiSuccess")
                                intent.putExtra("amount", it.balance)
                                setResult(RESULT_OK, intent)
                                finish()
                            } else {
                                finish()
                            }

                        }
                        // finish only schedules closing, so the server message is toasted whether
                        // the status is true or false.
                        it.message?.let { it1 -> toast(it1) }
                    }
                }
                Status.ERROR -> {
                    hideProgress()
                    it.message?.let { it1 -> toast(it1) }
                }
                else -> {

                }
            }
        }

        // The view model is reached through a static on DashBoardActivity, so this screen reacts
        // to refresh-token results posted on that shared instance.
        DashBoardActivity.dashboardViewModel.loginRefreshTokenResponse.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    showProgress(this)
                }
                Status.SUCCESS -> {
                    hideProgress()
                    it.data?.let {
                        if (it.status == true) {
                            // Both tokens are saved in order inside the coroutine, so they are
                            // stored before the dashboard starts and this screen finishes.
                            lifecycleScope.launch {
                                userPreferences.saveAuthToken(it.token.toString())
                                userPreferences.saveRefreshToken(it.refreshToken.toString())
                                startActivity(
                                    Intent(
                                        this@Transfer2FAVerifyActivity,
                                        DashBoardActivity::class.java
                                    )
                                )
                                finish()
                            }
                        } else {
                            // A successful reply with a false status ends the session instead of
                            // retrying.
                            sessionLogOut()
                        }
                    }
                }
                Status.ERROR -> {
                    hideProgress()
                    it.message?.let { it1 -> toast(it1) }
                }
                else -> {

                }
            }
        }

        lifecycleScope.launch {
            // The count is stored as text, so only the exact string "0" hides the badge. The
            // second first() call reads the flow again to fill the label.
            if (userPreferences.userNotificationCount.first().equals("0")) {
                binding.txtNotifCount.hide()
            } else {
                binding.txtNotifCount.show()
                binding.txtNotifCount.text = userPreferences.userNotificationCount.first()
            }
        }

    }

    private fun setClickListener() {
        binding.imgBack.setOnClickListener {
            finish()
        }
        binding.imgProfile.setOnClickListener {
            if (intent.getStringExtra("from").equals("update")) {
                val intent = Intent()
                // This uses the same "from" check as the transfer success path, but it sends
                // resultKey "profile" and no amount.
                intent.putExtra("resultKey", "profile")
                setResult(RESULT_OK, intent)
                finish()
            } else {
                finish()
            }

        }
        binding.txtSubmit2FA.setOnClickListener {
            // The check runs after trim, so a code of only spaces is rejected.
            if (binding.edt2faCode.text.toString().trim().isNotEmpty()) {

                val jsonObject = JSONObject()
                jsonObject.put(
                    "DestinationAccount",
                    intent.getStringExtra("DestinationAccount").toString().trim()
                )
                jsonObject.put("Amount", intent.getStringExtra("Amount").toString().trim())
                jsonObject.put("Code2FA", binding.edt2faCode.text.toString().trim())
                // The org.json object is turned into a string and parsed back to get the Gson
                // JsonObject that the view model call takes.
                val gsonObject = JsonParser().parse(jsonObject.toString()) as JsonObject
                accountBalanceViewModel.transferBalanceToAnotherAccount(gsonObject)

            } else {
                toast("Please enter 2FA code")
            }
        }
        binding.notifLayout.setOnClickListener {
            startActivity(Intent(this, NotificationActivity::class.java))
        }
    }

    private fun sessionLogOut() {
        // The unregister call is wrapped so that an exception there still lets the token be
        // cleared and the splash screen open.
        try {
            DashBoardActivity.abtoPhone?.unregister()
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
        // runBlocking holds the calling thread until clearAuthToken completes, so the splash
        // screen starts only after the token is cleared.
        runBlocking {
            userPreferences.clearAuthToken()
            startActivity(Intent(this@Transfer2FAVerifyActivity, SplashActivity::class.java))
            finish()
        }
    }


}
