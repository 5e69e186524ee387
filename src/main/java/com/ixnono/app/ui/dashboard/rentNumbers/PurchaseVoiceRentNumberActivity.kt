/*
 * Shows one country's voice-number offer, which arrives as JSON in the launching intent, and lets
 * the user rent a standard or premium number, with an optional call-forwarding setup. onCreate
 * inflates the layout, and initUI then fills the country views, wires the clicks and registers
 * three LiveData observers. Tapping rent sends a purchase request through
 * PurchaseRentNumberViewModel. Its result either returns to the dashboard's numbers tab or, when
 * forwarding applies, triggers saveCallForwarding. The save result, handled by
 * CallForwardingViewModel, does the final redirect. All three observers share the same
 * showProgress/hideProgress pair.
 */
package com.ixnono.app.ui.dashboard.rentNumbers

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.ixnono.app.R
import com.ixnono.app.core.BaseActivity
import com.ixnono.app.data.responses.countries.CountriesItem
import com.ixnono.app.databinding.ActivityPurchaseVoiceRentNumberBinding
import com.ixnono.app.databinding.LayoutShareBinding
import com.ixnono.app.dialog.ShareDialog
import com.ixnono.app.network.Status
import com.ixnono.app.ui.dashboard.DashBoardActivity
import com.ixnono.app.ui.dashboard.notifications.NotificationActivity
import com.ixnono.app.ui.dashboard.rentNumbers.callForwarding.CallForwardingViewModel
import com.ixnono.app.utils.Constants
import com.ixnono.app.utils.Glide
import com.ixnono.app.utils.Logger
import com.ixnono.app.utils.Utility
import com.ixnono.app.utils.hide
import com.ixnono.app.utils.show
import com.ixnono.app.utils.toast
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class PurchaseVoiceRentNumberActivity : BaseActivity() {

    private lateinit var binding: ActivityPurchaseVoiceRentNumberBinding
    /**
     * Points at the included share/chat bar. It must be assigned here, before initUI, because
     * setClickListener attaches listeners to its views.
     */
    private lateinit var shareBinding: LayoutShareBinding
    /**
     * Filled from the "Type" extra. Only "voice_number" and "premium_voice_number" lead to a
     * request, so any other value, including null, makes the rent button do nothing.
     */
    private var selectedServiceType: String? = null
    /**
     * Parsed from the "CountryItem" extra. Every later read uses safe calls, so a missing item
     * leaves the views with empty text instead of throwing.
     */
    private var countryItem: CountriesItem? = null

    private val purchaseRentNumberViewModel: PurchaseRentNumberViewModel by viewModels()
    /**
     * A single instance serves both the rate check and the save-forwarding request, and each has
     * its own response LiveData.
     */
    private val callForwardingViewModel: CallForwardingViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPurchaseVoiceRentNumberBinding.inflate(layoutInflater)
        shareBinding = binding.rlChatLayout
        setContentView(binding.root)
        initUI()
    }

    private fun initUI() {
        lifecycleScope.launch {
            // The count is stored as a string. Only the exact value "0" hides the badge, so any
            // other value, an empty string included, is shown as badge text.
            val userNotifCount = userPreferences.userNotificationCount.first()
            if (userNotifCount == "0") {
                hide(binding.txtNotifCount)
            } else {
                show(binding.txtNotifCount)
                binding.txtNotifCount.text = userPreferences.userNotificationCount.first()
            }
        }
        selectedServiceType = intent.getStringExtra("Type")
        val jsonString = intent.getStringExtra("CountryItem")
        val gson = Gson()
        countryItem = gson.fromJson(jsonString, CountriesItem::class.java)
        // Must run after countryItem is parsed, because it reads every field from it.
        setCountryData()
        setClickListener()
        setObserver()
    }

    private fun setCountryData() {
        Glide.loadGlideProfileImage(
            this,
            countryItem?.flag,
            binding.imgCountry
        )
        binding.txtCountry.text = countryItem?.name
        binding.txtPricePerMonth.text = countryItem?.price
        binding.txtActivationFees.text = countryItem?.setupFee
        // SMS support is shown twice: as yes/no text and as a ticked or empty checkbox icon. A
        // null flag counts as not available.
        binding.txtSMSEnabled.text = if (countryItem?.smsAvailable == true) getString(R.string.yes) else getString(R.string.no)
        if (countryItem?.smsAvailable == true) {
            binding.imgSMSEnabled.setImageResource(R.drawable.ic_checkbox_tick)
        } else {
            binding.imgSMSEnabled.setImageResource(R.drawable.ic_checkbox)
        }

        // The layout is toggled only when the flag is non-null. With a null flag the views keep
        // their visibility from the XML.
        countryItem?.setupCallForwarding?.let { isCallForwardOptionShow(it) }
    }

    private fun setObserver() {
        purchaseRentNumberViewModel.purchaseNumberResponse.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    showProgress(this)
                }

                Status.SUCCESS -> {
                    hideProgress()
                    if (it.data != null) {
                        Logger.i("Response:: ${it.data}")
                        // The status is compared to the exact, case-sensitive string "Success".
                        // Any other value only shows the server's error text and stays on this
                        // screen.
                        if (it.data.status == "Success") {
                            // If call forwarding option exists then this condition will execute
                            if(countryItem?.setupCallForwarding == true){
                                // Check user has entered the number for call forwarding
                                if(!TextUtils.isEmpty(binding.edtToNumber.text.toString())){
                                    // If the rented number is ready then set up call forwarding
                                    if(it.data.ready){
                                        // Passes the newly rented number, not the forward-to
                                        // number. The forward-to number is read again from the
                                        // input inside saveCallForwarding.
                                        saveCallForwarding(it.data.number.toString())
                                    }else{
                                        toast(this, it.data.error.toString())
                                    }
                                }else{
                                    // No number entered for call forwarding
                                    if(it.data.ready){
                                        redirectRentNumbers()
                                        toast(this, getString(R.string.number_rented_successfully))
                                    }else{
                                        redirectRentNumbers()
                                        toast(this, it.data.error.toString())
                                    }
                                }
                            }else{
                                // If call forwarding option doesn't exist
                                if(it.data.ready){
                                    redirectRentNumbers()
                                    toast(this, getString(R.string.number_rented_successfully))
                                }else{
                                    redirectRentNumbers()
                                    toast(this, it.data.error.toString())
                                }
                            }
                        } else {
                            toast(this, it.data.error.toString())
                        }
                    }
                }

                Status.ERROR -> {
                    hideProgress()
                    // A network error keeps the user on this screen with the input intact, so the
                    // request can be retried.
                    it.message?.let { it1 -> toast(this, it1) }
                }

                else -> {

                }
            }
        }

        // Shows the forwarding rate for the typed number. A non-Success reply clears any earlier
        // rate, so a stale price is not left next to an invalid number.
        callForwardingViewModel.checkRateResponse.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    showProgress(this)
                }

                Status.SUCCESS -> {
                    hideProgress()
                    if (it.data != null) {
                        if (it.data.status == "Success") {
                            binding.txtPricing.text = it.data.rate
                        }else{
                            binding.txtPricing.text = ""
                            toast(this, getString(R.string.forward_no_invalid))
                        }
                    }
                }

                Status.ERROR -> {
                    hideProgress()
                    it.message?.let { it1 -> toast(this, it1) }
                }

                else -> {

                }
            }
        }

        // Last step of the forwarding path. Only a Success reply clears the inputs and leaves for
        // the numbers tab. Otherwise the error is shown and the user stays.
        callForwardingViewModel.callForwardingResponse.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    showProgress(this)
                }

                Status.SUCCESS -> {
                    hideProgress()
                    if (it.data != null) {
                        if (it.data.status == "Success") {
                            binding.txtPricing.text = ""
                            binding.edtToNumber.setText("")
                            toast(this, getString(R.string.call_forwared_rent_number_success))
                            redirectRentNumbers()
                        }else{
                            toast(this, it.data.error.toString())
                        }
                    }
                }

                Status.ERROR -> {
                    hideProgress()
                    it.message?.let { it1 -> toast(this, it1) }
                }

                else -> {
                }
            }
        }
    }

    private fun setClickListener() {
        binding.imgBack.setOnClickListener {
            finish()
        }
        // No double-tap guard here; each tap sends a new rent request.
        binding.btnRentVoiceNumber.setOnClickListener {
            purchaseVoiceRentNumber()
        }
        binding.btnCheckRate.setOnClickListener {
            checkRate()
        }
        shareBinding.imgShare.setOnClickListener {
            ShareDialog(this).show()
        }
        binding.notifLayout.setOnClickListener {
            val i = Intent(this, NotificationActivity::class.java)
            startActivity(i)
        }
        // Restarts the dashboard as a fresh task with the profile extra, clearing the back stack
        // so Back does not return here.
        binding.imgProfile.setOnClickListener {
            val intent = Intent(this, DashBoardActivity::class.java)
            intent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra(Constants.FROM, Constants.PROFILE_OPEN)
            startActivity(intent)
            finish()
        }
        shareBinding.imgChatBoat.setOnClickListener {
            Utility.redirectChatBoatWebView(this)
        }
    }

    private fun purchaseVoiceRentNumber() {
        // Kotlin's nullable equals returns false for a null receiver, so a missing type falls
        // through both branches.
        if (selectedServiceType.equals("voice_number")) {
            lifecycleScope.launch {
                // The API key is awaited as the first emission of the preferences flow inside the
                // coroutine, so the request is sent only after it is read. The only difference
                // between the two branches is the "standard" or "premium" plan argument.
                purchaseRentNumberViewModel.rentVoiceNumber(
                    "https://api.example/api/voice/GetRentalNumber",
                    countryItem?.id.toString(),
                    "standard",
                    userPreferences.userApiKey.first().toString()
                )
            }
        } else if (selectedServiceType.equals("premium_voice_number")) {
            lifecycleScope.launch {
                purchaseRentNumberViewModel.rentVoiceNumber(
                    "https://api.example/api/voice/GetRentalNumber",
                    countryItem?.id.toString(),
                    "premium",
                    userPreferences.userApiKey.first().toString()
                )
            }
        }
    }

    /**
     * Asks for the forwarding rate for the typed number. An empty field only shows a prompt and
     * sends nothing.
     */
    private fun checkRate() {
        val toNumber = binding.edtToNumber.text.toString()
        if (TextUtils.isEmpty(toNumber)) {
            toast(this, getString(R.string.please_enter_number))
        } else {
            lifecycleScope.launch {
                callForwardingViewModel.getCallForwardingRate(
                    "https://api.example/api/voice/GetCallForwardingRate",
                    toNumber,
                    userPreferences.userApiKey.first().toString()
                )
            }
        }
    }

    private fun saveCallForwarding(rentedNumber: String) {
        val toNumber = binding.edtToNumber.text.toString()
        // Repeats the emptiness check, because the field can change between the purchase request
        // and its reply.
        if (!TextUtils.isEmpty(toNumber)) {
            lifecycleScope.launch {
                callForwardingViewModel.saveCallForwardingDetail(
                    "https://api.example/api/voice/UpdateCallForwarding",
                    rentedNumber,
                    toNumber,
                    "0",
                    userPreferences.userApiKey.first().toString()
                )
            }
        }
    }

    /**
     * true swaps the plain rent description for the forwarding inputs. false does the reverse and
     * also fills the description with the country name, for example "Germany" in the formatted
     * string.
     */
    private fun isCallForwardOptionShow(isShow: Boolean) {
        if (isShow) {
            binding.txtRentVoiceNumber.visibility = View.GONE
            binding.txtRentVoiceNumberDesc.visibility = View.GONE
            binding.llCallForwarding.visibility = View.VISIBLE
            binding.txtForwardCallText.visibility = View.VISIBLE
        } else {
            binding.txtRentVoiceNumber.visibility = View.VISIBLE
            binding.txtRentVoiceNumberDesc.visibility = View.VISIBLE
            binding.llCallForwarding.visibility = View.GONE
            binding.txtForwardCallText.visibility = View.GONE
            binding.txtRentVoiceNumberDesc.text =
                getString(R.string.after_you_have_purchase_number, countryItem?.name)
        }
    }

    /**
     * Like the profile shortcut, but opens the dashboard on MY_NUMBERS. Clearing the task ensures
     * Back cannot return to this purchase screen after a rental.
     */
    private fun redirectRentNumbers() {
        val i = Intent(this, DashBoardActivity::class.java)
        i.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        i.putExtra(Constants.FROM, Constants.MY_NUMBERS)
        startActivity(i)
        finish()
    }
}
