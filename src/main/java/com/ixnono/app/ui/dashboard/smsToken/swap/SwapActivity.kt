/*
 * Lets the user turn USD balance into tokens and tokens back into USD on one screen, with
 * SwapTokenViewModel doing the requests. onCreate inflates the layout, then setObservation asks
 * for the current balances and registers five observers, and setOnClickLister wires the toolbar,
 * the two amount fields and the two swap buttons. Each direction takes two steps: a search or done
 * key on an amount field requests a rate that fills a result text, then the swap button posts a
 * JSON body built from the field and that result. A successful swap reloads the balances and
 * empties all four fields through clearText.
 */
package com.ixnono.app.ui.dashboard.smsToken.swap

import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ixnono.app.R
import com.ixnono.app.core.BaseActivity
import com.ixnono.app.data.responses.tokenSwap.SwapTokenResponse
import com.ixnono.app.databinding.ActivitySwapBinding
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

class SwapActivity : BaseActivity() {
    /**
     * Assigned in onCreate before any listener or observer can read it.
     */
    lateinit var binding: ActivitySwapBinding
    val swapTokenViewModel: SwapTokenViewModel by viewModels()
    /**
     * Set to the latest balance response whose success flag is true, in the swapTokenResponse
     * observer.
     */
    private var swapTokenAmount: SwapTokenResponse? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySwapBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Observers are registered before the listeners are attached, so every request a listener
        // starts has an observer waiting for its result.
        setObservation()
        setOnClickLister()
    }

    private fun setOnClickLister() {
        lifecycleScope.launch {
            // first() takes one current value from the preferences flow rather than following
            // later updates, so the badge is set once per onCreate; only the exact string "0"
            // hides it, and the second first() reads the value again.
            if (userPreferences.userNotificationCount.first() == "0") {
                binding.txtNotifCount.hide()
            } else {
                binding.txtNotifCount.show()
                binding.txtNotifCount.text = userPreferences.userNotificationCount.first()
            }
        }
        binding.imgBack.setOnClickListener {
            finish()
        }
        binding.notifLayout.setOnClickListener {
            val intentNotif = Intent(this, NotificationActivity::class.java)
            startActivity(intentNotif)
        }
        binding.imgProfile.setOnClickListener {
            val intent = Intent(this, DashBoardActivity::class.java)
            // CLEAR_TASK with NEW_TASK removes this screen and the activities below it, so the
            // dashboard starts as the only activity and gets PROFILE_OPEN under the FROM key.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra(Constants.FROM, Constants.PROFILE_OPEN)
            startActivity(intent)
            finish()

        }
        // Editing the USD amount empties the fetched token amount, so the swap needs a new lookup.
        binding.edUSDAmount.doAfterTextChanged { binding.txtPricePerSmsToken.text = "" }
        // Only the search and done keyboard actions are handled; returning false below leaves the
        // action unconsumed, so the keyboard keeps its own handling of it.
        binding.edUSDAmount.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                when {
                    binding.edUSDAmount.text.isNullOrEmpty() -> {
                        toast(
                            this,
                            "Please enter amount"
                        )
                    }
                    // Checks run in order: empty text, then text that doesn't parse as a Double,
                    // then the literal "0"; "0.0" or "00" differ from "0" as strings and reach the
                    // request.
                    binding.edUSDAmount.text.toString().toDoubleOrNull() == null -> {
                        toast(
                            this,
                            "Please enter amount"
                        )
                    }
                    binding.edUSDAmount.text.toString() != "0" -> {
                        lifecycleScope.launch {
                            // The text is parsed and appended as a Double, so typing 5 sends
                            // usd=5.0.
                            swapTokenViewModel.getSwapUsdToTokenRate("https://api.example/api/payments/gettokenrate?usd=" + binding.edUSDAmount.text.toString().toDouble())
                        }
                    }
                    else -> {
                        toast(
                            this,
                            "Please enter amount"
                        )
                    }
                }

            }
            false
        }

        // Unlike the USD field, this text goes into the URL without a numeric check, and no text
        // watcher empties txtUsdAmount when it changes, so the last USD result stays after an
        // edit.
        binding.edSmsTokenAmount.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                when {
                    binding.edSmsTokenAmount.text.isNullOrEmpty() -> {
                        toast(
                            this,
                            "Please enter amount"
                        )
                    }
                    // Any non-empty text other than "0" is sent as typed; 12 becomes tokens=12.
                    binding.edSmsTokenAmount.text.toString() != "0" -> {
                        lifecycleScope.launch {
                            swapTokenViewModel.getSwapTokenToUSDRate("https://api.example/api/payments/getusdrate?tokens=" + binding.edSmsTokenAmount.text)
                        }
                    }
                    else -> {
                        toast(
                            this,
                            "Please enter amount"
                        )
                    }
                }

            }
            false
        }

        // txtPricePerSmsToken is emptied on every USD edit, so this swap is refused until a new
        // rate result has arrived.
        binding.btnSwapUsdToToken.setOnClickListener {
            when {
                binding.edUSDAmount.text.isNullOrEmpty() -> {
                    toast(
                        this,
                        "Please enter USD "
                    )
                }
                // The zero test is a string match, so only a result of exactly "0" is refused
                // here.
                binding.txtPricePerSmsToken.text.isNullOrEmpty() ||binding.txtPricePerSmsToken.text.toString()=="0" -> {
                    toast(
                        this,
                        "your token is Empty"
                    )
                }
                else -> {
                    // With "10 " typed and a result of 250, the body is
                    // {"Type":"usdin","USD":"10","Tokens":"250"}; both values stay strings because
                    // they come from view text. The org.json object is reparsed into a Gson
                    // JsonObject, the type the view model call takes.
                    val obj = JSONObject()
                    obj.put("Type","usdin")
                    obj.put("USD", binding.edUSDAmount.text.toString().trim())
                    obj.put("Tokens",binding.txtPricePerSmsToken.text.toString().trim())
                    val gsonObject = JsonParser().parse(obj.toString()) as JsonObject
                    swapTokenViewModel.getConvertUsdAmtToToken(gsonObject)
                }
            }

        }

        // The USD figure sent here is whatever the last USD-rate lookup wrote into txtUsdAmount.
        binding.btnSwapTokenToUsd.setOnClickListener {
            when {
                binding.edSmsTokenAmount.text.isNullOrEmpty() -> {
                    toast(
                        this,
                        "Please enter Token"
                    )
                }
                binding.txtUsdAmount.text.isNullOrEmpty() ||binding.txtUsdAmount.text.toString()=="0"-> {
                    toast(
                        this,
                        "your USD amount is Empty"
                    )
                }
                else -> {
                    // Same body shape with Type tokenin, the typed token count and the looked-up
                    // USD value.
                    val obj = JSONObject()
                    obj.put("Type","tokenin")
                    obj.put("USD", binding.txtUsdAmount.text.toString().trim())
                    obj.put("Tokens",binding.edSmsTokenAmount.text.toString().trim())
                    val gsonObject = JsonParser().parse(obj.toString()) as JsonObject
                    swapTokenViewModel.getConvertTokenToUSD(gsonObject)
                }
            }

        }


    }

    private fun setObservation() {
        // The balance request is made before its observer is added; its result is handled by the
        // swapTokenResponse observer below.
        swapTokenViewModel.getBuySmsTokenPriceListing()
        // Every observer follows the same pattern: LOADING shows the progress indicator, SUCCESS
        // and ERROR hide it, and ERROR toasts the message only when it is not null.
        swapTokenViewModel.swapTokenResponse.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    showProgress(this)
                }
                Status.SUCCESS -> {
                    hideProgress()
                    it.data?.let {
                        // A response with success false changes no labels and shows no message.
                        if (it.success) {
                            swapTokenAmount = it
                            // The label and the balance are joined first, and the joined text is
                            // then used as the format string.
                            binding.tvAvailableAmount.text =
                                String.format(getString(R.string.available) + it.accountBalance)
                            binding.tvAvailableToken.text =
                                String.format(getString(R.string.available_a) + it.accountTokens)

                        }
                    }
                }
                Status.ERROR -> {
                    hideProgress()
                    it.message?.let { message ->
                        toast(
                            this,
                            message
                        )
                    }
                }
            }
        }

        swapTokenViewModel.swapCheckTokenRateResponse.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    showProgress(this)
                }
                Status.SUCCESS -> {
                    hideProgress()
                    it.data?.let {
                        // Shows the rate result as text; btnSwapUsdToToken sends this text as
                        // Tokens.
                        binding.txtPricePerSmsToken.text = it.toString()
                    }

                }
                Status.ERROR -> {
                    hideProgress()
                    it.message?.let { message ->
                        toast(
                            this,
                            message
                        )
                    }
                }
            }
        }

        swapTokenViewModel.swapCheckUsdRateResponse.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    showProgress(this)
                }
                Status.SUCCESS -> {
                    hideProgress()
                   it.data?.let {
                       // Shows the rate result as text; btnSwapTokenToUsd sends this text as USD.
                       binding.txtUsdAmount.text = it.toString()
                   }


                }
                Status.ERROR -> {
                    hideProgress()
                    it.message?.let { message ->
                        toast(
                            this,
                            message
                        )
                    }
                }
            }
        }

        swapTokenViewModel.swapUsdToTokenResponse.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    showProgress(this)
                }
                Status.SUCCESS -> {
                    hideProgress()
                    it.data?.let {
                        // On success the balances are requested again so the available labels
                        // refresh, then the fields are cleared; on failure only the server message
                        // is shown and the inputs stay for another try.
                        if (it.success) {
                            swapTokenViewModel.getBuySmsTokenPriceListing()
                            clearText()
                            toast(
                                this,
                                it.message
                            )
                        } else {
                            toast(
                                this,
                                it.message
                            )
                        }
                    }
                }
                Status.ERROR -> {
                    hideProgress()
                    it.message?.let { message ->
                        toast(
                            this,
                            message
                        )
                    }
                }
            }
        }

        swapTokenViewModel.swapTokenToUsdResponse.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    showProgress(this)
                }
                Status.SUCCESS -> {
                    hideProgress()
                    it.data?.let {
                        // Same handling as the USD-to-token result: reload balances and clear on
                        // success, message only on failure.
                        if (it.success) {
                            swapTokenViewModel.getBuySmsTokenPriceListing()
                            clearText()
                            toast(
                                this,
                                it.message
                            )
                        } else {
                            toast(
                                this,
                                it.message
                            )
                        }
                    }
                }
                Status.ERROR -> {
                    hideProgress()
                    it.message?.let { message ->
                        toast(
                            this,
                            message
                        )
                    }
                }
            }
        }
    }

    private fun clearText() {
        // The !! expects the fields to hold editable text; clearing edUSDAmount also fires its
        // text watcher, which empties txtPricePerSmsToken as well.
        binding.edUSDAmount.text!!.clear()
        binding.edSmsTokenAmount.text!!.clear()
        binding.txtPricePerSmsToken.text=""
        binding.txtUsdAmount.text = ""
    }


}
