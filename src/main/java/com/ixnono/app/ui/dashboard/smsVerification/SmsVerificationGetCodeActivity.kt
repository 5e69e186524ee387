/*
 * Lets the user get an SMS verification code for a service passed in as JSON. It loads the user's
 * balance and the service's countries, and picking a country fetches a phone number and price.
 * While a number is held, a Handler repeats the GetSMS request every myDelay milliseconds until a
 * message arrives. After that, the Get SMS button leads to the reuse check and reuse message
 * requests. Each request runs in lifecycleScope through the view model, and its result comes back
 * through an observer set up in setObserver. Those observers update the views and the shared
 * fields securityId, selectedNumber and isMainMessageReceived.
 */
package com.ixnono.app.ui.dashboard.smsVerification

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.ixnono.app.R
import com.ixnono.app.core.BaseActivity
import com.ixnono.app.data.responses.countries.CountriesItem
import com.ixnono.app.data.responses.serviceList.ServicesItem
import com.ixnono.app.databinding.ActivityGetCodeSmsVerficationBinding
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

class SmsVerificationGetCodeActivity : BaseActivity() {
    private lateinit var binding: ActivityGetCodeSmsVerficationBinding
    private lateinit var shareBinding: LayoutShareBinding
    private val smsVerificationViewModel: SmsVerificationViewModel by viewModels()
    /**
     * Countries in the order the server sent them; spinner position p maps to index p-1 because
     * position 0 is the placeholder entry.
     */
    private var countryArrayList: ArrayList<CountriesItem> = ArrayList()
    /**
     * Parsed from the intent in initUI; later code reads it only through safe calls.
     */
    private var selectedServiceItem: ServicesItem? = null
    /**
     * Created in initUI on the thread running onCreate; it carries the delayed GetSMS polls posted
     * through runnable.
     */
    private var handler: Handler? = null
    /**
     * Set together with selectedNumber by a successful price response and cleared by resetAll or a
     * failed lookup; the Get SMS button does nothing while either is empty.
     */
    private var securityId = ""
    private var selectedNumber = ""
    /**
     * Becomes true only when a GetSMS response has success and reuse both true; it sends the next
     * Get SMS tap to the reuse check instead of another GetSMS call.
     */
    private var isMainMessageReceived = false
    /**
     * Delay in milliseconds before each scheduled GetSMS poll.
     */
    private var myDelay: Long = 5000
    /**
     * Lets only a manual Get SMS tap show the progress loader; automatic polls leave it false, so
     * they run without one.
     */
    private var isShowGetSmsLoader = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGetCodeSmsVerficationBinding.inflate(layoutInflater)
        // The share and chat icons live in this included layout, so their listeners go through
        // shareBinding.
        shareBinding = binding.rlChatLayout
        setContentView(binding.root)
        initUI()
    }

    private fun initUI() {
        // The no-argument Handler uses the current thread's looper; created here on the main
        // thread, so polls run on the main thread.
        handler = Handler()
        // The chosen service arrives as a JSON string under the "ServiceItem" extra and is turned
        // back into a ServicesItem with Gson.
        val serviceItemAsJson = intent.getStringExtra("ServiceItem")
        val gson = Gson()
        selectedServiceItem = gson.fromJson(serviceItemAsJson, ServicesItem::class.java)
        // Runs after setContentView because resetAll writes to binding views; it puts the button
        // into its Get SMS state.
        resetAll()
        setAllData()
        setClickListener()
        // Called last because setObserver also sends the balance and country requests, and their
        // results need the views filled in first.
        setObserver()
    }

    private fun setClickListener() {
        binding.imgBack.setOnClickListener {
            finish()
        }

        binding.imgProfile.setOnClickListener {
            val intent = Intent(this, DashBoardActivity::class.java)
            // Clearing the task makes DashBoardActivity the only activity left; the FROM extra
            // asks it to open the profile.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra(Constants.FROM, Constants.PROFILE_OPEN)
            startActivity(intent)
            finish()
        }

        binding.notifLayout.setOnClickListener {
            val intent = Intent(this, NotificationActivity::class.java)
            startActivity(intent)
        }

        shareBinding.imgShare.setOnClickListener {
            ShareDialog(this).show()
        }

        binding.txtGetSms.setOnClickListener {
            // Both values come only from a successful price response, so a tap before a number is
            // assigned, or after a failed lookup, is ignored.
            if(!TextUtils.isEmpty(securityId) && !TextUtils.isEmpty(selectedNumber)){
                if(isMainMessageReceived){
                    //Show reuse functionality
                    checkReuseFunctionalityAvailableOrNot()
                }else{
                    // Set before the call so the LOADING state in the message observer shows the
                    // loader for this tap only.
                    isShowGetSmsLoader = true
                    callGetSMSApi()
                }
            }
        }

        shareBinding.imgChatBoat.setOnClickListener {
            Utility.redirectChatBoatWebView(this)
        }

        binding.imgCopyNumber.setOnClickListener {
            // Copies the number currently held in selectedNumber, not the text shown in the view.
            Utility.copiedDataToClipBoard(this, selectedNumber, getString(R.string.number_copied_text))
        }

        binding.txtReuseGetSms.setOnClickListener {
            // Each tap sends one secondary message request for the held number; no polling
            // follows.
            getReuseNumberMessage()
        }

    }

    private fun setAllData() {
        lifecycleScope.launch {
            // The notification count is read once from the preference flow; the value "0" hides
            // the badge, and any other value is shown as text.
            if (userPreferences.userNotificationCount.first() == "0") {
                hide(binding.txtNotifCount)
            } else {
                show(binding.txtNotifCount)
                binding.txtNotifCount.text = userPreferences.userNotificationCount.first()
            }
        }
        binding.txtHeaderService.text=  getString(R.string.get_code_for_service,selectedServiceItem?.serviceName)
        binding.txtServiceName.text=selectedServiceItem?.serviceName

        // Styled note: custom font, coloured ranges and a larger prefix
        val font: Typeface? = ResourcesCompat.getFont(this, R.font.proxima_nova_regular)
        val result =
            SpannableStringBuilder(getString(R.string.note_important_do_not_close_the_app))
        // The font spans the whole note; with EXCLUSIVE_INCLUSIVE, text inserted at the end would
        // also take the font.
        result.setSpan(
            CustomTypefaceSpan("", font),
            0,
            getString(R.string.note_important_do_not_close_the_app).length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        // The colour spans use fixed character offsets up to 168, so the note string resource must
        // be at least 168 characters long or setSpan throws IndexOutOfBoundsException.
        result.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.white)),
            0,
            150,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        result.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.blue_button)),
            151,
            160,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        result.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.white)),
            161,
            168,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Makes the first five characters 1.2 times the normal text size.
        result.setSpan(RelativeSizeSpan(1.2f), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.txtReceivedSmsNote.text = result
    }

    private fun setObserver() {
        lifecycleScope.launch {
            // Launched in a coroutine because reading the API key with first() suspends; the key
            // goes in the query string.
            smsVerificationViewModel.getBalance("https://mapp.verifyhub.example/api/sms/GetBalance?key="+userPreferences.userApiKey.first())
        }

        smsVerificationViewModel.balanceResponse.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    showProgress(this)
                }
                Status.SUCCESS -> {
                    hideProgress()
                    val response= it.data
                    response?.let { response->
                        Logger.i("JWTokenResponse:: ${response}")
                        // The balance label changes only when status is exactly "Success"; any
                        // other status leaves the old text.
                        if(response.status == "Success"){
                            binding.txtBalance.text=  getString(R.string.set_balance_dollar, response.balance)
                        }
                    }
                }
                Status.ERROR -> {
                    hideProgress()
                }
                else -> {}
            }
        }


        smsVerificationViewModel.countryListResponse.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    showProgress(this)
                }
                Status.SUCCESS -> {
                    hideProgress()
                    val response= it.data
                    response?.let { response->
                        if(response.status == "Success"){
                            // The list is cleared before adding, so a repeated response replaces
                            // the countries rather than doubling them, and the spinner is rebuilt
                            // from it.
                            countryArrayList.clear()
                            countryArrayList.addAll(response.countries)
                            setCountrySpinnerAdapter()
                        }
                    }
                }
                Status.ERROR -> {
                    hideProgress()
                }
                else -> {}
            }
        }


        smsVerificationViewModel.countryPriceResponse.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    showProgress(this)
                }
                Status.SUCCESS -> {
                    hideProgress()
                    val response= it.data
                    response?.let { response->
                        if(response.status == "Success") {
                            // A "Success" status can still carry the NoNumberAvailable error; it
                            // is handled like a failure, clearing the number so Get SMS stays
                            // inert.
                            if(response.error=="NoNumberAvailable"){
                                toast(this,response.error.toString())
                                securityId = ""
                                selectedNumber = ""
                                binding.txtPricePerSms.text = ""
                                binding.txtPhoneNumber.text = ""
                                binding.imgCopyNumber.visibility = View.GONE
                                binding.txtReuseMsgNote.text = ""
                            }else{
                                binding.txtPricePerSms.text = response.rate.toString()
                                binding.txtPhoneNumber.text = response.number
                                securityId = response.securityId.toString()
                                selectedNumber = response.number.toString()
                                // Any pending poll is dropped before posting, so at most one poll
                                // is queued; the first GetSMS request goes out myDelay (5000 ms)
                                // after the number is shown.
                                handler?.removeCallbacksAndMessages(null)
                                handler?.postDelayed(runnable, myDelay)
                                binding.imgCopyNumber.visibility = View.VISIBLE
                                binding.txtReuseMsgNote.text = getString(R.string.reuse_number_txt,selectedNumber)
                            }
                        } else{
                            toast(this,response.error.toString())
                            securityId = ""
                            selectedNumber = ""
                            binding.txtPricePerSms.text = ""
                            binding.txtPhoneNumber.text = ""
                            binding.imgCopyNumber.visibility = View.GONE
                            binding.txtReuseMsgNote.text = ""
                        }
                    }
                }
                Status.ERROR -> {
                    hideProgress()
                    // On a network error only the ids are cleared, which is enough to make the Get
                    // SMS button ignore taps.
                    securityId = ""
                    selectedNumber = ""
                    binding.imgCopyNumber.visibility = View.GONE
                }
                else -> {}
            }
        }


        smsVerificationViewModel.smsVerificationMessageResponse.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    // The flag is used up on the first LOADING, so later automatic polls in this
                    // observer do not show the loader.
                    if (isShowGetSmsLoader) {
                        isShowGetSmsLoader = false
                        showProgress(this)
                    }
                }
                Status.SUCCESS -> {
                    hideProgress()
                    val response= it.data
                    response?.let { response->
                        if(response.success == true) {
                            binding.txtBalance.text = response.balance
                            binding.txtSms.text = response.message
                            // A received message ends polling.
                            handler?.removeCallbacksAndMessages(null)
                            // With reuse true the button becomes a full-opacity reuse button and
                            // the next tap checks reuse. Otherwise it shows the reuse label at
                            // half opacity, but isMainMessageReceived stays false, so a tap sends
                            // GetSMS again.
                            if(response.reuse == true){
                                isMainMessageReceived = true
                                binding.txtGetSms.text = getString(R.string.reuse_number)
                                binding.txtGetSms.setBackgroundResource(R.drawable.drawable_reuse_button)
                                binding.txtGetSms.alpha = 1.0f
                                binding.txtGetSms.setTextColor(ContextCompat.getColor(this, R.color.white))
                            }else{
                                binding.txtGetSms.text = getString(R.string.reuse_number)
                                binding.txtGetSms.setBackgroundResource(R.drawable.drawable_reuse_button)
                                binding.txtGetSms.alpha = 0.5f
                                binding.txtGetSms.setBackgroundResource(R.drawable.drawable_reuse_button)
                                binding.txtGetSms.setTextColor(ContextCompat.getColor(this, R.color.white))
                            }
                            // Posted so the scroll happens after layout, when llBox.top has its
                            // final value.
                            binding.nestedScrollViewSmsServices.post {
                                binding.nestedScrollViewSmsServices.smoothScrollTo(0,binding.llBox.top)
                            }
                        }else{
                            // No message yet, so another poll is queued. This closes the loop
                            // runnable → callGetSMSApi → this observer → postDelayed, which
                            // repeats every 5000 ms until success.
                            handler?.removeCallbacksAndMessages(null)
                            handler?.postDelayed(runnable, myDelay)
                        }
                    }
                }
                Status.ERROR -> {
                    hideProgress()
                    // Errors also queue the next poll, so polling stops only on a successful
                    // message, a spinner selection, or onDestroy.
                    handler?.removeCallbacksAndMessages(null)
                    handler?.postDelayed(runnable, myDelay)
                }
                else -> {}
            }
        }

        //Check Reuse Number Available or not
        smsVerificationViewModel.checkReuseNumberAvailablity.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    showProgress(this)
                }
                Status.SUCCESS -> {
                    hideProgress()
                    val response= it.data
                    response?.let { response->
                        if(response.success == true) {
                            // Shows the reuse card with an empty message area, then scrolls to it
                            // after layout.
                            binding.cardViewReuse.visibility = View.VISIBLE
                            binding.txtReuseSms.text = ""
                            binding.nestedScrollViewSmsServices.post {
                                binding.nestedScrollViewSmsServices.smoothScrollTo(0,binding.llViewReuse.top)
                            }
                        }else{
                            binding.cardViewReuse.visibility = View.GONE
                            toast(this,response.message.toString())
                        }
                    }
                }
                Status.ERROR -> {
                    hideProgress()
                }
                else -> {}
            }
        }

        //Get Reuse Number Message
        smsVerificationViewModel.reuseNumberMessageResponse.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    showProgress(this)
                }
                Status.SUCCESS -> {
                    hideProgress()
                    val response= it.data
                    response?.let { response->
                        if(response.success == true) {
                            // Balance and text come straight from the response; a failure only
                            // shows the server message as a toast.
                            binding.txtBalance.text = response.balance
                            binding.txtReuseSms.text = response.message
                        }else{
                            toast(this,response.message.toString())
                        }
                    }
                }
                Status.ERROR -> {
                    hideProgress()
                }
                else -> {}
            }
        }
        // Sent after every observer is registered, so its result has an observer waiting for it.
        getAllServiceCountry()
    }

    private fun getAllServiceCountry() {
        lifecycleScope.launch {
            // Asks for the countries of the chosen service, sending the API key and the service ID
            // as a string.
            smsVerificationViewModel.getCountryList("https://mapp.verifyhub.example/api/sms/GetServiceCountryCodes",userPreferences.userApiKey.first().toString(), selectedServiceItem?.serviceID.toString())
        }
    }

    /**
     * Builds the spinner from a placeholder plus country names. Example: countries [A, B] give
     * entries [placeholder, A, B]; picking position 2 reads countryArrayList[1], so B's country
     * code is sent.
     */
    private fun setCountrySpinnerAdapter() {
        val countries = ArrayList<String>()
        countries.add(getString(R.string.please_select_country__))
        for (i in 0 until countryArrayList.size) {
            countries.add(countryArrayList[i].countryName.toString())
        }
        // Creating adapter for spinner
        val dataAdapter = ArrayAdapter(this, R.layout.item_spinner, countries)

        // Drop down layout style
        dataAdapter.setDropDownViewResource(R.layout.item_spinner_dropdown)

        // Setting adapter to spinner
        binding.countrySpinner.adapter = dataAdapter

        // Spinner element selection listener
        binding.countrySpinner.onItemSelectedListener = object :

            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Every selection, the placeholder included, first drops the held number and
                // brings back the Get SMS button.
                resetAll()
                // Pending polls for the old number stop, whichever entry is selected.
                handler?.removeCallbacksAndMessages(null)
                // Position 0 is the placeholder, so it requests no price.
                if(position>0) {
                    getCountryPrice(countryArrayList[position-1].countryCode.toString())
                }
            }

            override fun onNothingSelected(arg0: AdapterView<*>?) {
            }
        }
    }

    /**
     * Returns the screen to its before-number state: the ids are cleared, the yellow Get SMS
     * button is restored, and the reuse path is turned off.
     */
    private fun resetAll() {
        binding.txtSms.text = ""
        securityId = ""
        selectedNumber = ""
        binding.txtPricePerSms.text = ""
        binding.txtPhoneNumber.text = ""
        binding.imgCopyNumber.visibility = View.GONE
        binding.cardViewReuse.visibility = View.GONE
        binding.txtGetSms.setBackgroundResource(R.drawable.drawable_yello_button)
        binding.txtGetSms.alpha = 1.0f
        binding.txtGetSms.text = getString(R.string.get_sms)
        binding.txtGetSms.setTextColor(ContextCompat.getColor(this, R.color.black))
        isMainMessageReceived = false
    }

    /**
     * Asks for a number and rate for the given country code and the current service; the reply is
     * handled by the countryPriceResponse observer.
     */
    private fun getCountryPrice(country: String) {
        lifecycleScope.launch {
            smsVerificationViewModel.getSmsVerificationCountryPrice("https://mapp.verifyhub.example/api/sms/GetServiceNumber",country, selectedServiceItem?.serviceID.toString(),userPreferences.userApiKey.first().toString())
        }
    }

    /**
     * Posted to handler with myDelay; each run sends one GetSMS request, and the message observer
     * decides whether to post it again.
     */
    private val runnable = Runnable {
        callGetSMSApi()
    }

    /**
     * Uses securityId and selectedNumber as they are when the call runs, so a poll after a reset
     * sends empty values.
     */
    private fun callGetSMSApi() {
        lifecycleScope.launch {
            smsVerificationViewModel.callGetSmsApi("https://mapp.verifyhub.example/api/sms/GetSMS", securityId,selectedNumber)
        }
    }

    /**
     * The answer arrives in the checkReuseNumberAvailablity observer, which shows or hides the
     * reuse card.
     */
    private fun checkReuseFunctionalityAvailableOrNot(){
        lifecycleScope.launch {
            smsVerificationViewModel.callCheckReuseNumberAvailableOrNot("https://dashboard.verifyhub.example/api/sms/ReuseNumber", securityId,selectedNumber)
        }
    }

    /**
     * The answer arrives in the reuseNumberMessageResponse observer, which fills txtReuseSms.
     */
    private fun getReuseNumberMessage(){
        lifecycleScope.launch {
            smsVerificationViewModel.callReuseNumberGetSMS("https://dashboard.verifyhub.example/api/sms/GetSMSSecondary", securityId,selectedNumber)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes queued polls so runnable does not fire after the activity is destroyed.
        handler?.removeCallbacksAndMessages(null)
    }

}
