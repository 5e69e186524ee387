/*
 * Drives an outbound SMS form in which each step unlocks the next. When the view is built, it
 * requests the user's sender numbers. A successful response fills the from-number spinner and then
 * requests the country list. Picking a country requests its rate and dialling prefix, and the send
 * button validates the form before posting the message. Four view-model responses share the same
 * progress and toast handling. The two item lists mirror their spinners shifted by one, because
 * position 0 of each spinner is a prompt. The security id from the number-list response travels
 * with every send request.
 */
package com.ixnono.app.ui.dashboard.sendSMS

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.ixnono.app.R
import com.ixnono.app.core.BaseFragment
import com.ixnono.app.data.responses.sendsms.countryList.CountriesItem
import com.ixnono.app.data.responses.sendsms.numberList.ClisItem
import com.ixnono.app.data.responses.sendsms.numberList.SendSmsNumberListResponse
import com.ixnono.app.databinding.FragmentSendSmsBinding
import com.ixnono.app.network.Status
import com.ixnono.app.ui.dashboard.DashBoardActivity
import com.ixnono.app.utils.toast
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class SendSMSFragment : BaseFragment() {
    private lateinit var dashboardActivity: DashBoardActivity
    private val sendSmsViewModel: SendSMSViewModel by viewModels()

    /**
     * Backs spinnerFromNumber: spinner position n corresponds to numberArrayList[n - 1], since
     * position 0 holds the "select your number" prompt.
     */
    private val numberArrayList = ArrayList<ClisItem>()
    /**
     * Backs spinnerToCountry with the same one-position offset behind the "sending to" prompt.
     */
    private val countryArrayList = ArrayList<CountriesItem>()
    /**
     * Captured from the number-list response in showAllData and passed unchanged into
     * callSendSmsApi.
     */
    private var securityId: String? = null

    lateinit var binding: FragmentSendSmsBinding

    /**
     * The host must be a DashBoardActivity, or the cast throws; every toast, progress dialog and
     * spinner adapter here uses that activity as its context.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        dashboardActivity = context as DashBoardActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSendSmsBinding.inflate(inflater, container, false)
        initUI()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dashboardActivity.showHideToolBar(true)
    }

    private fun initUI() {
        binding.txtSmsHistory.setOnClickListener {
            startActivity(Intent(dashboardActivity, SMSHistoryActivity::class.java))
        }
        binding.edMessages.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                // Counts the trimmed text, so leading and trailing spaces are ignored: "  hi "
                // shows "2 Characters".
                val count = binding.edMessages.text.toString().trim().count()
                binding.txtCharacterCount.text = "$count Characters"
            }
        })
        binding.btnSendSms.setOnClickListener {
            if (checkSendMessageValidation()) {
                callAPISendSms()
            }
        }
        setObserver()
    }

    private fun setObserver() {
        // The first network call starts here. Later calls to getCountryList and
        // getCountryRatePrice are triggered only by responses and spinner selections.
        getPurchaseNumberListing()
        sendSmsViewModel.numberListResponse.observe(viewLifecycleOwner) {
            // Each response moves through LOADING, SUCCESS and ERROR. SUCCESS only means the call
            // completed; the body's own status string must still equal "Success", otherwise the
            // server's message is shown.
            when (it.status) {
                Status.LOADING -> showProgress(dashboardActivity)
                Status.SUCCESS -> {
                    hideProgress()
                    it.data?.let { data ->
                        if (data.status == "Success") {
                            showAllData(data)
                        } else {
                            dashboardActivity.toast(data.message.toString())
                        }
                    }
                }
                Status.ERROR -> {
                    hideProgress()

                    it.message?.let { error ->
                        dashboardActivity.toast(error)
                    }
                }
            }
        }
        sendSmsViewModel.countryListResponse.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> showProgress(dashboardActivity)
                Status.SUCCESS -> {
                    hideProgress()
                    it.data?.let { data ->
                        if (data.status == "Success") {
                            // Clear before adding so that a repeated fetch, for example after a
                            // send refreshes the numbers, replaces the list instead of appending
                            // duplicates.
                            countryArrayList.clear()
                            countryArrayList.addAll(data.countries)
                            setCountryData()
                        } else {
                            dashboardActivity.toast(data.message.toString())
                        }
                    }
                }
                Status.ERROR -> {
                    hideProgress()
                    it.message?.let { error ->
                        dashboardActivity.toast(error)
                    }
                }
            }
        }
        sendSmsViewModel.countrySmsRateResponse.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> showProgress(dashboardActivity)
                Status.SUCCESS -> {
                    hideProgress()
                    it.data?.let { data ->
                        if (data.status == "Success") {
                            // The destination field is prefilled with the country's dialling
                            // prefix, so the user only types the rest of the number.
                            binding.txtPricePerSms.text = data.rate
                            binding.edtToNumber.setText(data.prefix)

                            // After 500 ms the cursor moves to the end of the trimmed prefix, so
                            // typing continues after it; a prefix of "+44" puts the cursor at 3.
                            binding.edtToNumber.postDelayed({
                                binding.edtToNumber.setSelection(
                                    data.prefix.toString().trim().length
                                )
                            }, 500)

                        } else {
                            // On a rejected rate lookup, the price and destination are cleared so
                            // the previous country's rate and prefix are not left on screen.
                            dashboardActivity.toast(data.error.toString())
                            binding.txtPricePerSms.text = ""
                            binding.edtToNumber.setText("")
                        }
                    }
                }
                Status.ERROR -> {
                    hideProgress()
                    it.message?.let { error ->
                        dashboardActivity.toast(error)
                    }
                }
            }
        }

        sendSmsViewModel.sendMessageResponse.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> showProgress(dashboardActivity)
                Status.SUCCESS -> {
                    hideProgress()
                    it.data?.let { data ->
                        if (data.status == "Success") {
                            // Returning both spinners to their prompts fires their selection
                            // listeners, which clear the price and destination as well.
                            binding.spinnerToCountry.setSelection(0)
                            binding.spinnerFromNumber.setSelection(0)
                            binding.edMessages.setText("")
                            binding.edtToNumber.setText("")
                            binding.txtPricePerSms.text = ""
                            dashboardActivity.toast(getString(R.string.send_sms_successfully))
                            // Refetching the number list updates the displayed balance after the
                            // charge. It also rebuilds both spinners, because showAllData calls
                            // getCountryList again.
                            getPurchaseNumberListing()
                        } else {
                            dashboardActivity.toast(data.error.toString())
                        }
                    }
                }
                Status.ERROR -> {
                    hideProgress()
                    it.message?.let { error ->
                        dashboardActivity.toast(error)
                    }
                }
            }
        }
    }

    /**
     * Shows the balance with a "$" prefix and builds spinner labels as "number (country)" after
     * the prompt entry. Only after this succeeds does it request the country list, which chains
     * the two loads.
     */
    private fun showAllData(listResponse: SendSmsNumberListResponse) {
        binding.txtBalance.text = "$" + listResponse.balance
        securityId = listResponse.securityId

        //set number spinner
        val spinnerArray = ArrayList<String>()
        numberArrayList.clear()
        numberArrayList.addAll(listResponse.numberList)

        spinnerArray.add(getString(R.string.select_your_number_))
        for (i in 0 until numberArrayList.size) {
            spinnerArray.add(numberArrayList[i].number + " (" + numberArrayList[i].country + ")")
        }

        val adapter = ArrayAdapter(dashboardActivity, R.layout.item_spinner, spinnerArray)
        adapter.setDropDownViewResource(R.layout.item_spinner_dropdown)
        binding.spinnerFromNumber.adapter = adapter
        binding.spinnerFromNumber.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    p0: AdapterView<*>?,
                    p1: View?,
                    p2: Int,
                    p3: Long
                ) {
                    // Any change of sender, including the callback that follows installing the
                    // adapter, resets the country and destination, so a rate is never paired with
                    // a stale selection.
                    binding.spinnerToCountry.setSelection(0)
                    binding.txtPricePerSms.text = ""
                    binding.edtToNumber.setText("")
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {
                }
            }
        getCountryList()
    }

    private fun getCountryList() {
        // A coroutine is needed because userApiKey is read with the suspending first(); its value
        // is appended to the URL as the key query parameter.
        lifecycleScope.launch {
            sendSmsViewModel.getSmsCountryList(
                "https://api.textsender.example/api/outboundsms/GetOutboundCountryList?key=" + userPreferences.userApiKey.first()
            )
        }
    }

    /**
     * Rebuilds the country spinner from countryArrayList with the prompt at position 0. Choosing a
     * real country triggers the rate lookup whose observer fills the price and prefix.
     */
    private fun setCountryData() {
        //set country spinner
        val spinnerArray = ArrayList<String>()
        spinnerArray.add(getString(R.string.sending_to))
        for (i in 0 until countryArrayList.size) {
            spinnerArray.add(countryArrayList[i].country.toString())
        }

        val adapter = ArrayAdapter(dashboardActivity, R.layout.item_spinner, spinnerArray)
        adapter.setDropDownViewResource(R.layout.item_spinner_dropdown)
        binding.spinnerToCountry.adapter = adapter
        binding.spinnerToCountry.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    p0: AdapterView<*>?,
                    p1: View?,
                    p2: Int,
                    p3: Long
                ) {
                    // Position 0 is the prompt, so it clears the derived fields. Any other
                    // position maps back by one, so position 3 looks up countryArrayList[2].
                    if (p2 == 0) {
                        binding.txtPricePerSms.text = ""
                        binding.edtToNumber.setText("")
                    } else {
                        getCountryRatePrice(countryArrayList[p2 - 1].id.toString())
                    }
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {

                }
            }
    }

    private fun getPurchaseNumberListing() {
        lifecycleScope.launch {
            // Same pattern as getCountryList: the key is read from userPreferences, and the
            // observer on numberListResponse handles the result.
            sendSmsViewModel.getSendPurchaseNumberListing("https://api.textsender.example/api/outboundsms/GetOutboundClis?key=" + userPreferences.userApiKey.first())
        }
    }

    private fun getCountryRatePrice(id: String) {
        lifecycleScope.launch {
            // The rate lookup sends only the country id and adds no API key to the URL.
            sendSmsViewModel.checkCountrySmsRate("https://api.textsender.example/api/outboundsms/GetOutboundRate?countryid=" + id)
        }
    }

    /**
     * Both list lookups subtract one from the spinner position. This relies on
     * checkSendMessageValidation having rejected position 0; otherwise the index would be -1. The
     * positions are read when the coroutine runs, not when the button was pressed.
     */
    private fun callAPISendSms() {
        lifecycleScope.launch {
            sendSmsViewModel.callSendSmsApi(
                "https://api.textsender.example/api/outboundsms/Send",
                numberArrayList[binding.spinnerFromNumber.selectedItemPosition - 1].id.toString(),
                binding.edtToNumber.text.toString().trim(),
                countryArrayList[binding.spinnerToCountry.selectedItemPosition - 1].id.toString(),
                securityId.toString(),
                binding.edMessages.text.toString().trim(),
                userPreferences.userApiKey.first().toString()
            )
        }
    }

    /**
     * Checks the sender, then the country, then the destination, then the message, and stops at
     * the first failure. The user sees one toast naming only that first missing field.
     */
    private fun checkSendMessageValidation(): Boolean {
        if (binding.spinnerFromNumber.selectedItemPosition == 0) {
            dashboardActivity.toast(getString(R.string.please_select_from_no))
            return false
        } else if (binding.spinnerToCountry.selectedItemPosition == 0) {
            dashboardActivity.toast(getString(R.string.please_select_country))
            return false
        } else if (TextUtils.isEmpty(binding.edtToNumber.text.toString().trim())) {
            dashboardActivity.toast(getString(R.string.please_select_destination_no))
            return false
        } else if (TextUtils.isEmpty(binding.edMessages.text.toString().trim())) {
            dashboardActivity.toast(getString(R.string.please_enter_message))
            return false
        }
        return true
    }
}
