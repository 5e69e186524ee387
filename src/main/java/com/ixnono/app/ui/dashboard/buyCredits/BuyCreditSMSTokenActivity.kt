/*
 * Shows a deposit screen for buying credits with tokens. On creation it sends the product and
 * payment method from the launching intent to the view model, fills the deposit address and amount
 * from a successful response, then polls the payment status every five seconds. Two LiveData
 * observers drive the UI: the payment-creation observer starts the polling timer, and the status
 * observer shows each poll's message. The timer is kept in myTimer so that a newer success
 * replaces it and onDestroy stops it.
 */
package com.ixnono.app.ui.dashboard.buyCredits

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ixnono.app.core.BaseActivity
import com.ixnono.app.databinding.ActivityBuycreditsmstokenBinding
import com.ixnono.app.network.Status
import com.ixnono.app.ui.dashboard.DashBoardActivity
import com.ixnono.app.ui.dashboard.notifications.NotificationActivity
import com.ixnono.app.utils.Constants
import com.ixnono.app.utils.hide
import com.ixnono.app.utils.show
import com.ixnono.app.utils.toast
import kotlin.concurrent.fixedRateTimer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.Timer

class BuyCreditSMSTokenActivity : BaseActivity() {

    private lateinit var binding: ActivityBuycreditsmstokenBinding
    private val buyCreditsViewModel: BuyCreditsViewModel by viewModels()

    private var context: Context? = null
    /**
     * Public and null until a creation response with status true starts polling; each new start
     * replaces it.
     */
    var myTimer: Timer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBuycreditsmstokenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        context = this@BuyCreditSMSTokenActivity

        setObservation()
        setOnClickLister()
    }

    /**
     * Copies whatever the address view shows at the time, so before the creation response arrives
     * it copies the layout's initial text.
     */
    private fun copyTextToClipboard() {
        val textToCopy: CharSequence = binding.txtDepositAddress.text
        val clipboardManager =
            getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("text", textToCopy)
        clipboardManager.setPrimaryClip(clipData)
        toast(this, "Copied")
    }

    @SuppressLint("SetTextI18n")
    private fun setObservation() {
        // A missing extra becomes the string "null" through toString rather than a null value.
        val ProductAmount = intent.getStringExtra("ProductAmount").toString()
        val Product = intent.getStringExtra("Product").toString()
        val PaymentMethod = intent.getStringExtra("PaymentMethod").toString()

        // "$$ProductAmount" yields a literal dollar sign followed by the amount, so "25" shows as
        // "$25"; append adds to any text already in the view.
        binding.txtByCreditInfo1.append("You are purchasing account recharge credits for $$ProductAmount, you can deposit SMSCT Tokens directly to the Ethereum Blockchain address below. The deposit can be from any supported wallet or exchange, for exchanges use the Ethereum Blockchain address below as your withdrawal address.")

        // The body is built with org.json and then reparsed because createPayment takes a Gson
        // JsonObject; the result has the form {"Product":…,"PaymentMethod":…}.
        val jsonObject = JSONObject()
        jsonObject.put("Product", Product)
        jsonObject.put("PaymentMethod", PaymentMethod)

        val jsonParser = JsonParser()
        val gsonObject: JsonObject = jsonParser.parse(jsonObject.toString()) as JsonObject
        buyCreditsViewModel.createPayment(gsonObject)
        //CallBs API Every 5 Sec
        buyCreditsViewModel.createPaymentResponse.observe(this, Observer {
            when (it.status) {
                Status.LOADING -> {
                    showProgress(this)
                }

                Status.SUCCESS -> {
                    hideProgress()
                    it.data?.also { response ->
                        if (response.status!!) {
                            binding.txtDepositAddress.setText(response.paymentMethod)
                            binding.txtSendAmount.setText(response.paymentForm!!.price)
                            // Polling reuses the paymentFormUrl from this response for every
                            // request.
                            callAPIEvery5Sec(response.paymentFormUrl!!)
                        }
                    }
                }

                Status.ERROR -> {
                    hideProgress()
                    it.message?.let { error -> toast(this, error) }
                }
            }
        })

        // LOADING falls into the else branch, so polls show no progress indicator; an error only
        // toasts, and the timer keeps running.
        buyCreditsViewModel.getPaymentStatusResponse.observe(this, Observer {
            when (it.status) {

                Status.SUCCESS -> {
                    hideProgress()
                    it.data?.also { response ->
                        binding.paymentStatus.setText("Payment status: " + response.message)
                    }
                }

                Status.ERROR -> {
                    it.message?.let { error -> toast(this, error) }
                }

                else -> {}
            }
        })

    }

    private fun callAPIEvery5Sec(paymentFormUrl: String) {
        //Every 5 Sec Re Call for A api
        lifecycleScope.launch {
            // Cancelling first keeps a single timer alive if another successful creation response
            // arrives.
            myTimer?.cancel()
            // initialDelay 0 fires the first poll at once, then every 5000 ms on the timer's own
            // non-daemon thread; the block posts to the UI thread before calling the view model.
            myTimer = fixedRateTimer(
                "timer",
                false,
                initialDelay = 0,
                period = 5000
            ) {
                this@BuyCreditSMSTokenActivity.runOnUiThread {
                    buyCreditsViewModel.getBuySmsTokenRate(paymentFormUrl)
                    Log.e("call", "APPICALLLL")
                }
            }
        }
    }

    private fun setOnClickLister() {
        lifecycleScope.launch {
            // The badge is hidden only for exactly "0"; any other value, including an empty
            // string, is shown, and the flow is read a second time for the text.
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

        binding.txtDepositAddress.setOnClickListener {
            copyTextToClipboard()
        }

        binding.txtDepositAddress.setOnLongClickListener {
            copyTextToClipboard()
            true
        }

        binding.notifLayout.setOnClickListener {
            val intent = Intent(
                this,
                NotificationActivity::class.java
            )
            startActivity(intent)
        }

        binding.imgProfile.setOnClickListener {
            val intent = Intent(
                this,
                DashBoardActivity::class.java
            )
            // NEW_TASK together with CLEAR_TASK drops the existing back stack so the dashboard
            // starts alone, and finish also closes this screen.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra(Constants.FROM, Constants.PROFILE_OPEN)
            startActivity(intent)
            finish()
        }
    }

    override fun onDestroy() {
        // The timer only exists once a payment was created successfully
        myTimer?.cancel()
        super.onDestroy()
    }
}
