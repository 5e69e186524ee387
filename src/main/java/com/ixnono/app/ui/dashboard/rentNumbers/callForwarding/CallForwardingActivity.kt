/*
 * Screen for setting or removing call forwarding on the user's numbers. On creation it shows the
 * notification badge, requests the user's number list and registers observers on three view-model
 * responses: the number list, a rate check and the save result. The number list fills a spinner
 * whose position 0 is a placeholder, so spinner position p maps to index p-1 of myNumberArrayList,
 * which saveCallForwarding relies on. Each observer shows progress on LOADING, hides it on SUCCESS
 * or ERROR, and treats a payload as successful only when its own status equals "Success".
 */
package com.ixnono.app.ui.dashboard.rentNumbers.callForwarding

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.ArrayAdapter
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.ixnono.app.R
import com.ixnono.app.core.BaseActivity
import com.ixnono.app.data.responses.callForwarding.NumbersItem
import com.ixnono.app.databinding.ActivityCallForwardingBinding
import com.ixnono.app.databinding.LayoutShareBinding
import com.ixnono.app.dialog.ShareDialog
import com.ixnono.app.network.Status
import com.ixnono.app.ui.dashboard.DashBoardActivity
import com.ixnono.app.utils.Constants
import com.ixnono.app.utils.Utility
import com.ixnono.app.utils.hide
import com.ixnono.app.utils.show
import com.ixnono.app.utils.toast
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class CallForwardingActivity : BaseActivity() {

    /**
     * Requests are started through this view model; their results come back only through the
     * LiveData fields observed in setObserver.
     */
    private val callForwardingViewModel: CallForwardingViewModel by viewModels()
    private lateinit var binding: ActivityCallForwardingBinding
    private lateinit var shareBinding: LayoutShareBinding
    private var dashboardActivity : DashBoardActivity? = null
    /**
     * Backing list for the spinner, replaced whole on each successful list or save response; it
     * never holds the placeholder entry.
     */
    private val myNumberArrayList = ArrayList<NumbersItem>()
    companion object{

        // Set to true when leaving via back or the renting-number link, and to false when jumping
        // to the dashboard profile.
        var isFromCallForwarding = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCallForwardingBinding.inflate(layoutInflater)
        // shareBinding must be assigned before initUI, because setClickListener attaches the share
        // and chat listeners through it.
        shareBinding = binding.rlChatLayout
        setContentView(binding.root)
        initUI()
    }

    private fun initUI() {

        lifecycleScope.launch {
            // Takes one value from the preference flow; a count of exactly "0" hides the badge,
            // any other string is shown as is.
            val userCount = userPreferences.userNotificationCount.first()

            if (userCount == "0"){
                binding.txtNotifCount.hide()
            } else{
                binding.txtNotifCount.show()

                binding.txtNotifCount.text = userPreferences.userNotificationCount.first()
            }
        }
        setObserver()
        setClickListener()
    }

    private fun setObserver() {

        lifecycleScope.launch {
            // The request runs in a coroutine because the API key comes from a flow; observers
            // registered below still receive the result, since LiveData delivers its latest value
            // to a newly active observer.
            callForwardingViewModel.getCallForwardingNumber("https://api.example/api/voice/GetCallForwarding?key=${userPreferences.userApiKey.first()}")
        }

        callForwardingViewModel.myNumberResponse.observe(this) {

            when (it.status) {

                Status.LOADING -> {

                    showProgress(this)

                }

                Status.SUCCESS -> {

                    hideProgress()

                    it.data?.let {

                        // A SUCCESS resource can still carry a failed payload, so the payload's
                        // own status decides between filling the spinner and showing its error.
                        if (it.status == "Success") {

                            myNumberArrayList.clear()

                            myNumberArrayList.addAll(it.numbers)

                            setSpinnerAdapter()

                        } else {
                            toast(this,it.error.toString())

                        }


                    }

                }

                Status.ERROR -> {
                    hideProgress()
                    it.message?.let {
                        toast(this,it)

                    }
                }
                else -> Unit

            }
        }

        callForwardingViewModel.checkRateResponse.observe(this) {

            when (it.status) {

                Status.LOADING -> {

                    showProgress(this)

                }

                Status.SUCCESS -> {

                    hideProgress()
                    it.data?.let {

                        if (it.status == "Success") {

                            // Only a successful payload shows a rate; any other status clears the
                            // price and reports the number as invalid.
                            binding.txtPricing.setText(it.rate)

                        } else {
                            binding.txtPricing.setText("")
                            toast(this,getString(R.string.forward_no_invalid))
                        }

                    }

                }

                Status.ERROR -> {
                    hideProgress()
                    it.message?.let {
                        toast(this,it)

                    }
                }
                else -> Unit

            }
        }

        callForwardingViewModel.callForwardingResponse.observe(this) {

            when (it.status) {

                Status.LOADING -> {

                    showProgress(this)

                }

                Status.SUCCESS -> {

                    hideProgress()
                    it.data?.let {

                        if (it.status == "Success") {

                            // The save response returns the refreshed number list, so the spinner
                            // is rebuilt, which also puts its selection back on the placeholder.
                            myNumberArrayList.clear()

                            myNumberArrayList.addAll(it.numbers)
                            setSpinnerAdapter()
                            binding.txtPricing.setText("")

                            // An empty target number means the forwarding was removed
                            if (TextUtils.isEmpty(binding.edtToNumber.text.toString().trim())){
                                toast(this,getString(R.string.call_forwarding_removed_successfully))
                            }else{
                                toast(this,getString(R.string.call_forwarding_successfully))

                            }
                            // Clearing the target afterwards means the next save sends an empty
                            // target unless the user types one.
                            binding.edtToNumber.setText("")

                        } else {
                            toast(this,it.error.toString())

                        }



                    }

                }

                Status.ERROR -> {
                    hideProgress()
                    it.message?.let {
                        toast(this,it)

                    }
                }
                else -> Unit

            }
        }
    }

    /**
     * Builds the spinner labels as the placeholder followed by each number; with two numbers the
     * labels are ["Select number", n1, n2], and positions 1 and 2 map to list indices 0 and 1.
     */
    private fun setSpinnerAdapter() {

        val getNumberList = ArrayList<String>()
        getNumberList.add("Select number")

        myNumberArrayList.indices.forEach { index ->
            getNumberList.add(myNumberArrayList[index].number.toString())
        }

        // A new adapter is built on each call instead of updating the old one, so every refresh
        // resets the spinner's selection.
        val spinnerDataAdapter: ArrayAdapter<*> = ArrayAdapter(this, R.layout.item_spinner, getNumberList)
        spinnerDataAdapter.setDropDownViewResource(R.layout.item_spinner_dropdown)
        binding.spinnerFromNumber.adapter = spinnerDataAdapter
    }

    private fun setClickListener() {

        binding.imgBack.setOnClickListener {
            isFromCallForwarding = true
            this@CallForwardingActivity.finish()
        }

        shareBinding.imgShare.setOnClickListener {
           ShareDialog(this).show()
        }
        binding.imgProfile.setOnClickListener {

            isFromCallForwarding = false
            val intent = Intent(this, DashBoardActivity::class.java).apply {
                // Clearing the task makes the dashboard the only activity left, and the extra asks
                // it to open the profile.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            intent.putExtra(Constants.FROM,Constants.PROFILE_OPEN)
            startActivity(intent)

            finish()

        }

        binding.btnCheckRate.setOnClickListener {
            checkRate()
        }
        binding.btnSave.setOnClickListener {

            saveCallForwarding()
        }

        binding.txtRentingNumber.setOnClickListener {
            isFromCallForwarding = true
            finish()
        }

        shareBinding.imgChatBoat.setOnClickListener {

            Utility.redirectChatBoatWebView(this)

        }
    }
        /**
         * Rejects an empty target with a toast, but does not trim it, so a field holding only
         * spaces is still sent; the rate comes back through checkRateResponse.
         */
        private fun checkRate() {

        val toNumber = binding.edtToNumber.text.toString()
            if (TextUtils.isEmpty(toNumber)){
                toast(this,getString(R.string.please_enter_number))
            }else{

                lifecycleScope.launch {
                    callForwardingViewModel.getCallForwardingRate("https://api.example/api/voice/GetCallForwardingRate",toNumber,userPreferences.userApiKey.first().toString())
                }
            }

    }

    private fun saveCallForwarding() {

        // Position 0 is the "Select number" placeholder
        if (binding.spinnerFromNumber.selectedItemPosition > 0){

            val toNumber = binding.edtToNumber.text.toString()
            // Subtracts one for the placeholder; for example, spinner position 2 picks list index
            // 1. The chosen entry supplies the source number and forwardId, and an empty target is
            // still sent, which the save observer reports as a removal.
            val message = myNumberArrayList[binding.spinnerFromNumber.selectedItemPosition-1]

            lifecycleScope.launch {
                callForwardingViewModel.saveCallForwardingDetail("https://api.example/api/voice/UpdateCallForwarding",message.number.toString(),toNumber,message.forwardId.toString(),userPreferences.userApiKey.first().toString())
            }

        }else{
            // Position 0 means no number is selected, so no request is made.
            toast(this,getString(R.string.select_your_number))
        }

    }

}
