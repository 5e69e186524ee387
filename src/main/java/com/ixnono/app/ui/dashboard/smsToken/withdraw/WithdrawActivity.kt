/*
 * Screen that withdraws tokens to a wallet address and shows the current token balance. onCreate
 * inflates the binding, then registers the observers (which also fire the history request) and the
 * click handlers. A successful history response puts the balance into the token field, and a
 * successful withdraw response replaces it with the new balance. Both responses show progress
 * while loading and hide it on success or error, and errors surface as toasts.
 */
package com.ixnono.app.ui.dashboard.smsToken.withdraw

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ixnono.app.core.BaseActivity
import com.ixnono.app.databinding.ActivityWithdrawBinding
import com.ixnono.app.network.Status
import com.ixnono.app.ui.dashboard.DashBoardActivity
import com.ixnono.app.ui.dashboard.notifications.NotificationActivity
import com.ixnono.app.utils.Constants
import com.ixnono.app.utils.hide
import com.ixnono.app.utils.show
import com.ixnono.app.utils.toast
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.json.JSONObject

class WithdrawActivity : BaseActivity() {

    private lateinit var binding: ActivityWithdrawBinding
    private val withdrawTokenViewModel: WithdrawTokenViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWithdrawBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setObserver()
        setOnClickLister()

    }

    private fun setObserver() {
        // Fired with the arguments "1" and "10" before either observer is attached.
        withdrawTokenViewModel.getTransactionsHistoryListing("1","10")
        withdrawTokenViewModel.tokeHistoryResponse.observe(this) { stateData ->
            when (stateData.status) {
                Status.LOADING -> {
                    this.showProgress(this)
                }

                Status.SUCCESS -> {
                    hideProgress()
                    stateData.data?.let {
                        // The balance is written only when the response's status flag is true; a
                        // false flag leaves the field unchanged and shows no message.
                        if (it.status){
                            binding.edCurrentToken.setText(it.balance.toString())
                        }
                    }
                }

                Status.ERROR -> {
                    hideProgress()
                    stateData.message?.let {
                        toast(this, it)
                    }
                }
            }
        }

        withdrawTokenViewModel.withdrawTokenResponse.observe(this) { stateData ->
            when (stateData.status) {
                Status.LOADING -> {
                    this.showProgress(this)
                }

                Status.SUCCESS -> {
                    hideProgress()
                    stateData.data?.let {
                        // Both branches toast the server message, but only success overwrites the
                        // token field with the returned balance.
                        if (it.success){
                            binding.edCurrentToken.setText(it.tokenBalance.toString())
                            toast(this,it.message)
                        }else{
                            toast(this,it.message)
                        }

                    }
                }

                Status.ERROR -> {
                    hideProgress()
                    stateData.message?.let {
                        toast(this, it)
                    }
                }
            }
        }
    }

    private fun setOnClickLister() {

        lifecycleScope.launch {
            // Reads only the first emission of the preference flow. The badge is hidden only for
            // the exact string "0", so any other stored value, including an empty one, is shown as
            // text.
            val count = userPreferences.userNotificationCount.first()
            if (count == "0") {
                hide(binding.txtNotifCount)
            } else {
                show(binding.txtNotifCount)
                binding.txtNotifCount.text = userPreferences.userNotificationCount.first()
            }
        }

        binding.imgBack.setOnClickListener {
            finish()
        }
        binding.notifLayout.setOnClickListener {
            val intent = Intent(this, NotificationActivity::class.java)
            startActivity(intent)
        }
        binding.imgProfile.setOnClickListener {
            val intent = Intent(this, DashBoardActivity::class.java)
            // Clearing the task makes the dashboard the only activity left, and finish() below
            // also ends this screen.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra(Constants.FROM, Constants.PROFILE_OPEN)
            startActivity(intent)
            finish()
        }

        binding.txtWithdraw.setOnClickListener {
            // Only an empty field or the exact text "0" is rejected. Values such as "00" or "0.0"
            // pass and are sent as typed.
            if (binding.edCurrentToken.text!!.isEmpty() || binding.edCurrentToken.text.toString()=="0"){
                toast(this,"Please enter send token.")
            }else{
                // Trimming first means an address made only of spaces is rejected.
                if (binding.edWalletAddress.text.toString().trim().isEmpty()){
                    toast(this,"Please enter Wallet Address")
                }else{
                    // The body is built with org.json and then re-parsed into a Gson JsonObject
                    // for the view model. Both values are sent as trimmed strings, so " 25 " goes
                    // out as "25", not as a number.
                    val jsonObject = JSONObject()
                    jsonObject.put("Tokens", binding.edCurrentToken.text.toString().trim())
                    jsonObject.put("Address", binding.edWalletAddress.text.toString().trim())
                    val jePrice = JsonParser().parse(jsonObject.toString()) as JsonObject
                    withdrawTokenViewModel.getWithdrawSmsTokenData(jePrice)
                }
            }

        }


    }
}
