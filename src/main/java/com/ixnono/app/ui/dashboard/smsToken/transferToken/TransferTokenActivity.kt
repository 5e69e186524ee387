/*
 * Two requests share one screen. On creation the first history page is fetched only to show the
 * current balance, and the transfer button posts an Email/Tokens JSON body whose reply replaces
 * that balance. Both results arrive as Resource states that toggle the progress view and toast
 * errors. The notification badge is filled once from preferences, and the profile button restarts
 * the dashboard as a fresh task.
 */
package com.ixnono.app.ui.dashboard.smsToken.transferToken

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.gson.JsonObject
import com.ixnono.app.R
import com.ixnono.app.core.BaseActivity
import com.ixnono.app.databinding.ActivityTransferMoneyBinding
import com.ixnono.app.network.Status
import com.ixnono.app.ui.dashboard.DashBoardActivity
import com.ixnono.app.utils.Constants
import com.ixnono.app.ui.dashboard.notifications.NotificationActivity
import com.ixnono.app.utils.hide
import com.ixnono.app.utils.show
import com.ixnono.app.utils.toast
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Sends SMS tokens to another user by email (app/smscttokentransfer), showing the balance before
 * and after.
 */
class TransferTokenActivity : BaseActivity() {

    private lateinit var binding: ActivityTransferMoneyBinding
    private val transferTokenViewModel: TransferTokenViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTransferMoneyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Observers are set up before the click listeners, so the transfer response already has an
        // observer by the time a user can press transfer.
        setObserver()
        setOnClickListener()
    }

    private fun setObserver() {
        // Only the balance is read from this first history page.
        transferTokenViewModel.getTransactionsHistoryListing("1", "10")
        // The request above is sent before this observer is attached; the balance still appears
        // only if the response holder keeps its latest value for observers that attach late.
        transferTokenViewModel.tokeHistoryResponse.observe(this) { stateData ->
            when (stateData.status) {
                Status.LOADING -> showProgress(this)
                Status.SUCCESS -> {
                    hideProgress()
                    // A reply whose status flag is false leaves the balance field as it was and
                    // shows nothing.
                    stateData.data?.let { if (it.status) binding.edCurrentToken.text = it.balance.toString() }
                }
                Status.ERROR -> {
                    hideProgress()
                    stateData.message?.let { toast(this, it) }
                }
            }
        }

        transferTokenViewModel.transferTokenResponse.observe(this) { stateData ->
            when (stateData.status) {
                Status.LOADING -> showProgress(this)
                Status.SUCCESS -> {
                    hideProgress()
                    stateData.data?.let {
                        // On success the balance comes from the transfer reply itself and the
                        // amount field is cleared for the next transfer; on failure the typed
                        // values stay.
                        if (it.success) {
                            binding.edCurrentToken.text = it.tokenBalance.toString()
                            binding.edSendAmount.setText("")
                        }
                        // The server message is shown in both cases; a null message is shown as
                        // "null".
                        toast(this, it.message.toString())
                    }
                }
                Status.ERROR -> {
                    hideProgress()
                    stateData.message?.let { toast(this, it) }
                }
            }
        }
    }

    private fun setOnClickListener() {
        lifecycleScope.launch {
            // Read once, so the badge does not change while this screen stays open.
            val count = userPreferences.userNotificationCount.first()
            // Only the exact text "0" hides the badge; any other value, e.g. "3", is shown as is.
            if (count == "0") {
                hide(binding.txtNotifCount)
            } else {
                show(binding.txtNotifCount)
                binding.txtNotifCount.text = count
            }
        }
        binding.imgBack.setOnClickListener { finish() }
        binding.imgProfile.setOnClickListener {
            val intent = Intent(this, DashBoardActivity::class.java)
            // NEW_TASK with CLEAR_TASK removes every activity in the task, so the dashboard
            // becomes its only screen; finish() then closes this one.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra(Constants.FROM, Constants.PROFILE_OPEN)
            startActivity(intent)
            finish()
        }
        binding.notifLayout.setOnClickListener {
            startActivity(Intent(this, NotificationActivity::class.java))
        }
        binding.txtTransferToken.setOnClickListener {
            val email = binding.edTransferToMail.text.toString().trim()
            val tokens = binding.edSendAmount.text.toString().trim()
            // Email is checked before the amount, and each only for being empty; the trimmed text
            // is otherwise sent unchanged.
            if (email.isEmpty()) {
                toast(this, getString(R.string.please_enter_destination_email))
            } else if (tokens.isEmpty()) {
                toast(this, getString(R.string.please_enter_trasnfer_amount))
            } else {
                val jsonObject = JsonObject()
                jsonObject.addProperty("Email", email)
                // addProperty(String, String) stores Tokens as a JSON string, e.g. "Tokens":"25",
                // not as a number.
                jsonObject.addProperty("Tokens", tokens)
                transferTokenViewModel.postTransferSMSTokenData(jsonObject)
            }
        }
    }
}
