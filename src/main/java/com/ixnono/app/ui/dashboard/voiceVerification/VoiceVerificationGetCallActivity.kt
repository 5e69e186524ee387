/*
 * Runs the screen where a user gets a verification call for a service passed in as JSON, picks a
 * country, sees the number and rate, and can forward that call to another number or cancel
 * forwarding. onCreate inflates the views, then initUI decodes the service, fills texts and spans,
 * wires clicks and registers observers that also start the balance and country requests. A country
 * response fills the spinner. Picking a country clears the number state and requests a rate, whose
 * response sets selectedNumber and securityId. Those two fields gate the copy icon and the
 * forwarding link, and are sent with the forward and cancel requests.
 */
package com.ixnono.app.ui.dashboard.voiceVerification

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import com.google.gson.Gson
import com.ixnono.app.R
import com.ixnono.app.core.BaseActivity
import com.ixnono.app.data.responses.countries.CountriesItem
import com.ixnono.app.data.responses.serviceList.ServicesItem
import com.ixnono.app.databinding.ActivityGetCallVoiceVerficationBinding
import com.ixnono.app.databinding.LayoutShareBinding
import com.ixnono.app.dialog.ShareDialog
import com.ixnono.app.network.Status
import com.ixnono.app.ui.dashboard.DashBoardActivity
import com.ixnono.app.ui.dashboard.notifications.NotificationActivity
import com.ixnono.app.utils.Constants
import com.ixnono.app.utils.CustomTypefaceSpan
import com.ixnono.app.utils.Logger
import com.ixnono.app.utils.Utility
import com.ixnono.app.utils.hide
import com.ixnono.app.utils.show
import com.ixnono.app.utils.toast

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class VoiceVerificationGetCallActivity : BaseActivity() {

    /**
     * Assigned in onCreate before initUI, so every view access after that point is safe from the
     * lateinit exception.
     */
    private lateinit var binding: ActivityGetCallVoiceVerficationBinding
    /**
     * Points at the included share layout inside binding, so it needs no inflate of its own.
     */
    private lateinit var shareBinding: LayoutShareBinding
    /**
     * Every request goes through this view model, and its results come back only through the
     * LiveData observers registered in setObserver.
     */
    private val smsVerificationViewModel: VoiceVerificationViewModel by viewModels()
    /**
     * The entry at index i backs spinner position i + 1, because position 0 holds the placeholder
     * text.
     */
    private val countryArrayList = ArrayList<CountriesItem>()
    private var selectedServiceItem: ServicesItem? = null
    /**
     * Holds the number from the last successful rate response; it is reset to empty on every
     * spinner selection and on a failed rate response.
     */
    private var selectedNumber = ""
    /**
     * Set only when the returned number is not "N/A"; while empty, the Alternatively link does
     * nothing, and its current value is sent with both the forward and cancel requests.
     */
    private var securityId = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGetCallVoiceVerficationBinding.inflate(layoutInflater)
        shareBinding = binding.rlChatLayout
        setContentView(binding.root)
        initUI()
    }

    private fun initUI() {
        // Decodes the "ServiceItem" extra; this must run before setAllData and the requests, which
        // read selectedServiceItem, and a null item makes its fields show as null.
        val data = intent.getStringExtra("ServiceItem")
        selectedServiceItem = Gson().fromJson(data, ServicesItem::class.java)
        setAllData()
        setClickListener()
        // Runs last because it also starts the balance and country-list requests.
        setObserver()
    }

    private fun setClickListener() {
        binding.imgBack.setOnClickListener { finish() }
        binding.imgProfile.setOnClickListener {
            val intent = Intent(this, DashBoardActivity::class.java)
            // CLEAR_TASK together with NEW_TASK clears the back stack, leaving the dashboard as
            // the only activity, opened with the PROFILE_OPEN marker.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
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
        shareBinding.imgChatBoat.setOnClickListener {
            Utility.redirectChatBoatWebView(this)
        }
        binding.btnForwardCall.setOnClickListener {
            // The text is trimmed first, so a field holding only spaces shows the toast instead of
            // sending a request.
            if (!TextUtils.isEmpty(binding.edtToNumber.text.toString().trim())) {
                makeCallForwardApi()
            } else toast(
                this,
                getString(R.string.please_enter_forward_number)
            )
        }
        binding.imgCopyNumber.setOnClickListener {
            // Copies whatever selectedNumber holds; the icon is only made visible after a rate
            // response with a real number.
            Utility.copiedDataToClipBoard(
                this, selectedNumber, getString(R.string.number_copied_text)
            )
        }
    }

    private fun setAllData() {
        lifecycleScope.launch {
            // first() reads the current stored count once; exactly "0" hides the badge, and any
            // other string is shown as is.
            if (userPreferences.userNotificationCount.first() == "0") {
                binding.txtNotifCount.hide()
            } else {
                binding.txtNotifCount.show()
                binding.txtNotifCount.text = userPreferences.userNotificationCount.first()
            }
        }
        binding.txtHeaderService.text =
            getString(R.string.get_code_for_service, selectedServiceItem?.serviceName)
        binding.txtServiceName.text = selectedServiceItem?.serviceName
        // The font span set below covers the whole string, from 0 to its length.
        val font = ResourcesCompat.getFont(this, R.font.proxima_nova_regular)
        val spannableString =
            SpannableStringBuilder(getString(R.string.when_you_hear_the_call))
        spannableString.setSpan(
            CustomTypefaceSpan("", font),
            0,
            getString(R.string.when_you_hear_the_call).length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        // Fixed character offsets into the resource text: this colours the 15 characters from
        // index 88 up to 103 (end exclusive). If the string is shorter than the end index, setSpan
        // throws IndexOutOfBoundsException.
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.blue_button)),
            88, 88 + 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Same rule for the second coloured run: 9 characters from index 133, ending before 142.
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.blue_button)),
            133,
            133 + 9,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.txtWhenYouHere.text = spannableString

        val spannableAlternate =
            SpannableStringBuilder(getString(R.string.alternatively_if_you))
        spannableAlternate.setSpan(
            CustomTypefaceSpan("", font),
            0,
            getString(R.string.alternatively_if_you).length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        // Characters 116 to 119 act as a link. A tap reveals the forwarding card only once a rate
        // response has supplied a securityId.
        spannableAlternate.setSpan(object : ClickableSpan() {
            override fun onClick(p0: View) {
                if (!TextUtils.isEmpty(securityId)) {
                    binding.cardViewForwardCall.visibility = View.VISIBLE
                    val handler = Handler()
                    // Posting defers the scroll until after the next layout pass, so
                    // cardViewForwardCall.bottom reflects the card now that it is visible rather
                    // than its collapsed position.
                    handler.post {
                        binding.nestedScrollViewVoice.scrollTo(
                            0, binding.cardViewForwardCall.bottom
                        )
                    }
                }
            }

            // Draws the link in the button blue without the default underline.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(
                    this@VoiceVerificationGetCallActivity,
                    R.color.blue_button
                )
                ds.isUnderlineText = false
            }
        }, 116, 116 + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.txtAlternate.text = spannableAlternate
        // Without LinkMovementMethod, taps on the ClickableSpan are not delivered.
        binding.txtAlternate.movementMethod = LinkMovementMethod.getInstance()

        val cancelForwardingSpannable =
            SpannableStringBuilder(getString(R.string.cancel_forwarding))
        // Characters 127 to 131 act as a link. A tap hides the card at once and then sends the
        // reset request, without waiting for its result.
        cancelForwardingSpannable.setSpan(object : ClickableSpan() {
            override fun onClick(p0: View) {
                binding.cardViewForwardCall.visibility = View.GONE
                cancelCallForwardApi()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(
                    this@VoiceVerificationGetCallActivity,
                    R.color.blue_button
                )
                ds.isUnderlineText = false
            }
        }, 127, 127 + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.txtCancelForwarding.text = cancelForwardingSpannable
        binding.txtCancelForwarding.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun setObserver() {
        lifecycleScope.launch {
            smsVerificationViewModel.getBalance("https://app-backend.example/api/sms/GetBalance?key=${userPreferences.userApiKey.first()}")
        }
        // All five observers follow the same pattern: LOADING shows progress, while SUCCESS and
        // ERROR hide it, and ERROR does nothing else.
        smsVerificationViewModel.balanceResponse.observe(this, Observer { responseResource ->
            when (responseResource.status) {
                Status.SUCCESS -> {
                    hideProgress()
                    responseResource.data?.let {
                        Logger.i("JWTokenResponse:: $it")
                        // Only the exact status "Success" updates the balance; any other status
                        // leaves the previous text in place.
                        if (it.status == "Success") {
                            binding.txtBalance.text =
                                getString(R.string.set_balance_dollar, it.balance)
                        }
                    }
                }

                Status.ERROR -> {
                    hideProgress()
                }

                Status.LOADING -> showProgress(this)
            }
        })
        smsVerificationViewModel.countryListResponse.observe(this, Observer { responseResource ->
            when (responseResource.status) {
                Status.SUCCESS -> {
                    hideProgress()
                    responseResource.data?.let { response ->
                        if (response.status == "Success") {
                            // Clearing first keeps a repeated response from duplicating countries,
                            // which would shift the position-to-index mapping.
                            countryArrayList.clear()
                            countryArrayList.addAll(response.countries)
                            setCountrySpinnerAdapter()
                        }
                    }
                }

                Status.ERROR -> {
                    hideProgress()
                }

                Status.LOADING -> showProgress(this)
            }
        })
        smsVerificationViewModel.getVoiceRateResponse.observe(this, Observer { responseResource ->
            when (responseResource.status) {
                Status.SUCCESS -> {
                    hideProgress()
                    responseResource.data?.let { response ->
                        if (response.status == "Success") {
                            binding.txtPricePerSms.text = response.rate
                            selectedNumber = response.number.toString()
                            binding.txtPhoneNumber.text = response.number
                            // For example, with number "N/A" the number text shows "N/A" but
                            // securityId keeps its value, which the spinner selection reset to
                            // empty, and the copy icon stays hidden.
                            if (response.number != "N/A") {
                                securityId = response.securityId.orEmpty()
                                binding.imgCopyNumber.visibility = View.VISIBLE
                            }
                        } else {
                            // Any non-"Success" rate response clears all number state, so
                            // forwarding cannot use a value left over from an earlier country.
                            toast(this, response.error.toString())
                            binding.txtPricePerSms.text = ""
                            selectedNumber = ""
                            binding.txtPhoneNumber.text = ""
                            securityId = ""
                            binding.imgCopyNumber.visibility = View.GONE
                        }
                    }
                }

                Status.ERROR -> {
                    hideProgress()
                }

                Status.LOADING -> showProgress(this)
            }
        })
        smsVerificationViewModel.callForwardingResponse.observe(this, Observer { responseResource ->
            when (responseResource.status) {
                Status.SUCCESS -> {
                    hideProgress()
                    responseResource.data?.apply {
                        // Only success == true counts; false or null shows the message, and a null
                        // message is shown as "null".
                        if (this.success == true) {
                            binding.cardViewForwardCall.visibility = View.GONE
                        } else {
                            toast(this@VoiceVerificationGetCallActivity, message.toString())
                        }
                    }
                }

                Status.ERROR -> {
                    hideProgress()
                }

                Status.LOADING -> showProgress(this)
            }
        })
        smsVerificationViewModel.cancelCallForwardingResponse.observe(
            this,
            Observer { responseResource ->
                when (responseResource.status) {
                    Status.SUCCESS -> {
                        hideProgress()
                        responseResource.data?.apply {
                            // The card was already hidden when the link was tapped, so only a
                            // failure needs reporting here.
                            if (this.success != true) {
                                toast(this@VoiceVerificationGetCallActivity, message.toString())
                            }
                        }
                    }

                    Status.ERROR -> {
                        hideProgress()
                    }

                    Status.LOADING -> showProgress(this)
                }
            })
        // Loads the countries that fill the spinner.
        getAllServiceCountry()
    }

    private fun getAllServiceCountry() {
        lifecycleScope.launch {
            smsVerificationViewModel.getCountryList(
                "https://app-backend.example/api/voice/GetServiceCountryCodes",
                "${userPreferences.userApiKey.first()}",
                "${selectedServiceItem?.serviceID}"
            )
        }
    }

    private fun setCountrySpinnerAdapter() {
        val countryNameList = ArrayList<String>()
        // The placeholder goes first, so every country's list index is its spinner position minus
        // one.
        countryNameList.add(getString(R.string.please_select_country__))
        countryArrayList.forEach {
            countryNameList.add(it.countryName.toString())
        }
        val adapterCountrySpinner: ArrayAdapter<*> =
            ArrayAdapter(this, R.layout.item_spinner, countryNameList)
        adapterCountrySpinner.setDropDownViewResource(R.layout.item_spinner_dropdown)
        binding.countrySpinner.adapter = adapterCountrySpinner
        binding.countrySpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Every selection, the placeholder included, clears the number, securityId,
                    // price and card, so a securityId from one country is never used after
                    // switching.
                    selectedNumber = ""
                    securityId = ""
                    binding.cardViewForwardCall.visibility = View.GONE
                    binding.txtPricePerSms.text = ""
                    binding.txtPhoneNumber.text = ""
                    binding.imgCopyNumber.visibility = View.GONE
                    // Position 0 is the "please select" placeholder
                    if (position > 0) {
                        // Only real countries trigger a rate request, mapping the position back
                        // with position - 1.
                        getCountryPrice(countryCode = countryArrayList[position - 1].countryCode.toString())
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
    }

    private fun getCountryPrice(countryCode: String) {
        lifecycleScope.launch {
            // Passes the chosen country code and the service id, with fixed values for boolSip and
            // destination.
            smsVerificationViewModel.getVoiceRate(
                url = "https://app-backend.example/api/voice/GetServiceNumber",
                profileKey = "${userPreferences.userApiKey.first()}",
                countryIso = countryCode,
                serviceId = "${selectedServiceItem?.serviceID}",
                boolSip = true,
                destination = ""
            )
        }
    }

    /**
     * Sends the current securityId with the trimmed forward number; the click handler has already
     * rejected a blank number.
     */
    private fun makeCallForwardApi() {
        lifecycleScope.launch {
            smsVerificationViewModel.makeCallForwardingAPI(
                url = "https://app-backend.example/api/voice/GetVoiceForward",
                securityId = securityId,
                phoneNo = binding.edtToNumber.text.toString().trim()
            )
        }
    }

    /**
     * Sends the same pair as the forward request. The number is whatever the field holds at tap
     * time and may be empty, since this path does not check it.
     */
    private fun cancelCallForwardApi() {
        lifecycleScope.launch {
            smsVerificationViewModel.cancelCallForwardingAPI(
                url = "https://app-backend.example/api/voice/ResetVoiceForward",
                securityId = securityId,
                phoneNo = binding.edtToNumber.text.toString().trim()
            )
        }
    }

}
