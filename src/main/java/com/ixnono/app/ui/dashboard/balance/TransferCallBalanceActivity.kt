/*
 * Shows the user's total and call-forwarding balances and lets them move an amount into the
 * call-forwarding balance. On creation the activity inflates its binding, shows the stored
 * notification count, wires the click listeners, asks for the account balance and then attaches
 * observers to two view models. Each observer shows progress on LOADING and hides it on SUCCESS or
 * ERROR, then fills the balance views or shows a toast. A transfer builds a JSON body from the
 * amount field and the return checkbox and hands it to the account balance view model, whose
 * response refreshes both balances and clears the form.
 */
package com.ixnono.app.ui.dashboard.balance

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.ixnono.app.R
import com.ixnono.app.core.BaseActivity
import com.ixnono.app.databinding.ActivityTransferCallBalanceBinding
import com.ixnono.app.databinding.LayoutShareBinding
import com.ixnono.app.dialog.ShareDialog
import com.ixnono.app.network.Status
import com.ixnono.app.ui.dashboard.DashBoardActivity
import com.ixnono.app.ui.dashboard.accountBalanceHistory.AccountBalanceViewModel
import com.ixnono.app.ui.dashboard.notifications.NotificationActivity
import com.ixnono.app.ui.dashboard.rentNumbers.callForwarding.CallForwardingActivity
import com.ixnono.app.ui.dashboard.rentNumbers.callForwarding.CallForwardingViewModel
import com.ixnono.app.utils.Constants
import com.ixnono.app.utils.Utility
import com.ixnono.app.utils.hide
import com.ixnono.app.utils.show
import com.ixnono.app.utils.toast

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

import org.json.JSONObject

class TransferCallBalanceActivity : BaseActivity() {
    private lateinit var binding: ActivityTransferCallBalanceBinding
    private lateinit var shareBinding: LayoutShareBinding
    private val accountBalanceViewModel: AccountBalanceViewModel by viewModels()
    private val callForwardingViewModel: CallForwardingViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTransferCallBalanceBinding.inflate(layoutInflater)
        // The share and chat-bot icons live in the included rlChatLayout, so their listeners are
        // set through this second binding.
        shareBinding = binding.rlChatLayout
        setContentView(binding.root)
        initUI()
    }

    private fun initUI() {
        lifecycleScope.launch {
            // The count flow is read once here and again for the text; "0" hides the badge, any
            // other value is shown as it is, and later changes are not picked up.
            if (userPreferences.userNotificationCount.first() == "0") {
                binding.txtNotifCount.hide()
            } else {
                binding.txtNotifCount.show()
                binding.txtNotifCount.text =
                    userPreferences.userNotificationCount.first()
            }
        }
        setClickListener()
        getAccountBalance()
        setObserver()
    }

    private fun setObserver() {
        lifecycleScope.launch {
            // The request URL carries the API key read once from preferences; running in
            // lifecycleScope cancels the call if the activity is destroyed.
            callForwardingViewModel.getCallForwardingNumber(
                "https://mobile.example/api/voice/GetCallForwarding?key=" + userPreferences.userApiKey.first()
            )
        }
        callForwardingViewModel.myNumberResponse.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    showProgress(this)
                }
                Status.SUCCESS -> {
                    hideProgress()
                    it.data?.let { response ->
                        if (response.status == "Success") {
                            // The call-forwarding button appears only when the response lists at
                            // least one number; the status must equal "Success" exactly, otherwise
                            // the error is shown as a toast.
                            if(response.numbers.isNotEmpty()) {
                                binding.btnCallForwarding.visibility = View.VISIBLE
                            }else
                                binding.btnCallForwarding.visibility = View.GONE
                        } else {
                            toast(this, response.error.toString())
                        }
                    }
                }
                Status.ERROR -> {
                    hideProgress()
                    it.message?.let { message ->
                        toast(this, message)
                    }
                }
                else -> {
                }
            }
        }
        accountBalanceViewModel.userAccountBalanceResponse.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    showProgress(this)
                }
                Status.SUCCESS -> {
                    hideProgress()
                    it.data?.let { response ->
                        if (response.success == true) {
                            // The total goes through the set_balance_dollar format, while the
                            // forwarding balance on the next line is shown as received.
                            binding.txtTotalBalance.text = getString(
                                R.string.set_balance_dollar,
                                response.balance
                            )
                            binding.txtCallingBalance.text = response.callForwardingBalance
                        }
                    }
                }
                Status.ERROR -> {
                    hideProgress()
                    it.message?.let { message ->
                        toast(this, message)
                    }
                }
                else -> {
                }
            }
        }
        accountBalanceViewModel.callForwardingBalanceResponse.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    showProgress(this)
                }
                Status.SUCCESS -> {
                    hideProgress()
                    it.data?.let { response ->
                        if (response.success == true) {
                            // RESULT_OK tells a caller that started this screen for a result that
                            // a transfer went through.
                            setResult(RESULT_OK)
                            // After a transfer both balances come from the nested balance object
                            // and are assigned without the dollar format used on first load.
                            binding.txtTotalBalance.text = response.balance?.balance
                            binding.txtCallingBalance.text = response.balance?.forwardBalance
                            toast(this, response.message.toString())
                            // Clearing the amount and the checkbox stops the same transfer from
                            // being sent again by a second tap.
                            binding.edAmount.setText("")
                            binding.checkboxReturnAmount.isChecked = false
                        } else {
                            toast(this, response.message.toString())
                        }
                    }
                }
                Status.ERROR -> {
                    hideProgress()
                    it.message?.let { message ->
                        toast(this, message)
                    }
                }
                else -> {
                }
            }
        }
    }

    private fun getAccountBalance() {
        accountBalanceViewModel.getAccountBalance()
    }

    private fun setClickListener() {
        binding.imgBack.setOnClickListener { finish() }
        binding.btnCallForwarding.setOnClickListener {
            startActivity(Intent(this, CallForwardingActivity::class.java))
            // The shared flag decides whether this screen stays: on a tap while it is false the
            // activity remains under the forwarding screen, and once set to true later taps also
            // finish this activity.
            if (CallForwardingActivity.isFromCallForwarding) finish()
            CallForwardingActivity.isFromCallForwarding = true
        }
        binding.imgProfile.setOnClickListener {
            // Going to the profile resets the flag and restarts the dashboard in a fresh task,
            // with FROM set to PROFILE_OPEN so it opens on the profile.
            CallForwardingActivity.isFromCallForwarding = false
            val intent = Intent(this, DashBoardActivity::class.java)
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
        binding.btnTransferFunds.setOnClickListener { transferFunds() }
        binding.imgIIcon.setOnClickListener { showPopupDialog() }
        shareBinding.imgChatBoat.setOnClickListener {
            Utility.redirectChatBoatWebView(
                this
            )
        }
    }

    private fun transferFunds() {
        if (TextUtils.isEmpty(binding.edAmount.text.toString())) {
            toast(this, getString(R.string.enter_transfer_amount))
        } else {
            val params = JSONObject()
            // The amount is sent as a trimmed string and Return as a boolean, e.g. "5" unchecked
            // gives {"Amount":"5","Return":false}.
            params.put("Amount", binding.edAmount.text.toString().trim())
            params.put("Return", binding.checkboxReturnAmount.isChecked)
            // The org.json object is serialized and parsed again because the view model takes a
            // Gson JsonObject.
            val jsonParser = JsonParser()
            val jsonObject = jsonParser.parse(
                params.toString()
            ) as JsonObject
            accountBalanceViewModel.transferCallForwardingBalance(jsonObject)
        }
    }

    private fun showPopupDialog() {
        // The tooltip has its arrow on top at the centre (0.5f) and fades in, with the transfer
        // explanation text in white on the tool_tip colour.
        val builder = Balloon.Builder(baseContext)
            .setLayout(R.layout.dialog_transfer_amount_message)
            .setArrowSize(10)
            .setArrowPosition(0.5f)
            .setCornerRadius(4f)
            .setAlpha(0.9f)
            .setText(getString(R.string.transfer_amount_us_balance))
            .setTextColorResource(R.color.white)
            .setBackgroundColorResource(R.color.tool_tip)
            .setArrowOrientation(ArrowOrientation.TOP)
            .setBalloonAnimation(BalloonAnimation.FADE)
        // Tying the balloon to this activity's lifecycle lets the library dismiss it when the
        // activity is destroyed.
        builder.setLifecycleOwner(this)
        val balloon = builder.build()
        // The balloon is placed just below the info icon that opened it.
        balloon.showAlignBottom(binding.imgIIcon)
    }
}
