/*
 * Shows the list of countries where a number can be rented for one service type and sends the
 * chosen country on to a purchase screen. The "Type" intent extra picks which of four view model
 * requests runs. The result arrives through countryListResponse and fills countryList, which the
 * adapter reads. When a row is tapped, the same list and type build the intent for the SMS or
 * voice purchase activity. selectedServiceType is set in setObserver and read later by the adapter
 * and the redirect, so setObserver must run before any row can be tapped.
 */
package com.ixnono.app.ui.dashboard.rentNumbers

import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.ixnono.app.R
import com.ixnono.app.core.BaseActivity
import com.ixnono.app.data.responses.countries.CountriesItem
import com.ixnono.app.databinding.ActivitySelectCountryBinding
import com.ixnono.app.databinding.LayoutShareBinding
import com.ixnono.app.dialog.ShareDialog
import com.ixnono.app.listener.RecyclerViewItemClickListener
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

class SelectCountryActivity : BaseActivity() {

    private lateinit var binding: ActivitySelectCountryBinding
    /**
     * Bound to the included layout that holds the share and chat icons; taken from binding in
     * onCreate.
     */
    private lateinit var shareBinding: LayoutShareBinding
    private val selectCountryVIewModel: SelectCountryVIewModel by viewModels()
    /**
     * Passed to the adapter by reference, so an adapter position indexes this same list in
     * redirectPurchaseNumberActivity.
     */
    private var countryList = ArrayList<CountriesItem>()
    private var selectedServiceType: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectCountryBinding.inflate(layoutInflater)
        // binding must be inflated before this line, because shareBinding reads a child of it.
        shareBinding = binding.rlChatLayout
        setContentView(binding.root)
        initUI()
    }

    private fun initUI() {
        lifecycleScope.launch {
            // first() suspends until the preference flow emits. A count of "0" hides the badge;
            // any other value, including an empty string, is shown as text.
            if (userPreferences.userNotificationCount.first() == "0"){
                hide(binding.txtNotifCount)
            }else{
                show(binding.txtNotifCount)
                binding.txtNotifCount.text = userPreferences.userNotificationCount.first()
            }
        }
        val poppinsRegular: Typeface? = ResourcesCompat.getFont(this, R.font.proxima_nova_regular)
        val poppinsMedium: Typeface? = ResourcesCompat.getFont(this, R.font.proxima_nova_semibolds)

        // The spans use fixed character offsets into this string resource. The text must be at
        // least 108 characters long, or setSpan throws. Editing or translating the text moves the
        // styled ranges.
        val snTo = SpannableStringBuilder(getString(R.string.to_rent_a_number))
        // Characters 0 to 27 get the semibold face and characters 29 to the end get the regular
        // face. The character at offset 28 gets neither span.
        snTo.setSpan(CustomTypefaceSpan("", poppinsMedium), 0, 28, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        snTo.setSpan(CustomTypefaceSpan("", poppinsRegular), 29, getString(R.string.to_rent_a_number).length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

        snTo.setSpan(CustomTypefaceSpan("", poppinsMedium), 100, 108, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        snTo.setSpan(RelativeSizeSpan(1.2f), 100, 108, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Enlarges the same 0 to 28 range that the semibold span covers. Characters 100 to 107 are
        // also enlarged and bolded.
        snTo.setSpan(RelativeSizeSpan(1.2f), 0, 28, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.txtToRentNumber.text = snTo

        val snMul = SpannableStringBuilder(getString(R.string.multiple_services_text))
        // Same pattern as above with a break at 18. The resource must be at least 18 characters
        // long.
        snMul.setSpan(RelativeSizeSpan(1.2f), 0, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        snMul.setSpan(CustomTypefaceSpan("", poppinsMedium), 0, 18, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        snMul.setSpan(CustomTypefaceSpan("", poppinsRegular), 19, getString(R.string.multiple_services_text).length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

        binding.txtMultipleService.text = snMul

        setClickListener()
        setObserver()
    }

    private fun setObserver() {
        // If the extra is missing, selectedServiceType is null. The nullable equals then returns
        // false for all four branches, so no request starts, but the observer is still registered.
        selectedServiceType = intent.getStringExtra("Type")
        if (selectedServiceType.equals("sms_number", ignoreCase = false)){
            lifecycleScope.launch {
                selectCountryVIewModel.getSMSCountryListAPI("https://api.rental.example/api/sms/GetRentalCountryFlags?key=${userPreferences.userApiKey.first()}")
            }
        }else if (selectedServiceType.equals("premium_sms_number", ignoreCase = false)){
            lifecycleScope.launch {
                selectCountryVIewModel.getPremiumSMSCountryListAPI("https://api.rental.example/api/sms/GetPremiumCountryFlags?key=${userPreferences.userApiKey.first()}")
            }
        }else if (selectedServiceType.equals("voice_number", ignoreCase = false)){
            lifecycleScope.launch {
                selectCountryVIewModel.getVoiceCountryListAPI("https://api.rental.example/api/voice/GetRentalCountriesFlags?key=${userPreferences.userApiKey.first()}")
            }
        }else if (selectedServiceType.equals("premium_voice_number", ignoreCase = false)){
            lifecycleScope.launch {
                selectCountryVIewModel.getPremiumVoiceCountryListAPI("https://api.rental.example/api/voice/GetRentalPremiumCountriesFlags?key=${userPreferences.userApiKey.first()}")
            }
        }


        // Observed with the activity as lifecycle owner, so results only reach the UI while it is
        // active.
        selectCountryVIewModel.countryListResponse.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    showProgress(this)

                }
                Status.SUCCESS -> {
                    hideProgress()
                    it.data?.let { countryResponse ->
                        Logger.i("JWTokenResponse:: $countryResponse")
                        // Any status string other than "Success" leaves the current list and
                        // description unchanged, with the progress indicator already hidden.
                        if (countryResponse.status == "Success") {
                            // Clearing before adding replaces rather than appends, so a repeated
                            // response does not duplicate rows.
                            countryList.clear()
                            countryList.addAll(countryResponse.countries)
                            setCountryAdapter()
                            // API 24 and above use the flags overload. Older versions fall back to
                            // the single-argument form.
                            binding.txtDescription.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                Html.fromHtml(countryResponse.description, Html.FROM_HTML_MODE_COMPACT)
                            } else {
                                Html.fromHtml(countryResponse.description)
                            }
                        }
                    }
                }
                Status.ERROR -> {
                    hideProgress()
                    it.message?.let { msg -> toast(this, msg) }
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
        binding.btnBuyCredit.setOnClickListener {
            val intent = Intent(this, DashBoardActivity::class.java)
            // Clearing the task removes this screen and everything under it. The dashboard then
            // starts fresh and reads Constants.FROM to decide what to open.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra(Constants.FROM, Constants.BUY_CREDIT)
            startActivity(intent)
            finish()
        }
        shareBinding.imgShare.setOnClickListener {
            ShareDialog(this).show()
        }

        binding.notifLayout.setOnClickListener{
            val i = Intent(this, NotificationActivity::class.java)
            startActivity(i)
        }
        binding.imgProfile.setOnClickListener{
            val intent = Intent(this, DashBoardActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra(Constants.FROM, Constants.PROFILE_OPEN)
            startActivity(intent)
            finish()
        }
        shareBinding.imgChatBoat.setOnClickListener{
            Utility.redirectChatBoatWebView(this)
        }
    }

    private fun setCountryAdapter() {
        // A new layout manager and adapter are set on each successful response rather than the old
        // adapter being updated.
        binding.rvCountryList.layoutManager = LinearLayoutManager(this)
        binding.rvCountryList.adapter = SelectCountryAdapter(this, countryList, object : RecyclerViewItemClickListener{
            override fun onItemClick(pos: Int, type: String) {
                redirectPurchaseNumberActivity(pos)
            }
        }, selectedServiceType.toString())
    }

    /**
     * Both SMS types go to the SMS purchase screen and both voice types to the voice screen. The
     * country is sent as Gson JSON and the type is forwarded unchanged. An unrecognised type does
     * nothing.
     */
    private fun redirectPurchaseNumberActivity(position: Int) {
        if (selectedServiceType.equals("sms_number", ignoreCase = false)){
            val intent = Intent(this, PurchaseSMSRentNumberActivity::class.java)
            intent.putExtra("CountryItem", Gson().toJson(countryList[position]))
            intent.putExtra("Type", selectedServiceType)
            startActivity(intent)
        }else if (selectedServiceType.equals("premium_sms_number", ignoreCase = false)){
            val intent = Intent(this, PurchaseSMSRentNumberActivity::class.java)
            intent.putExtra("CountryItem", Gson().toJson(countryList[position]))
            intent.putExtra("Type", selectedServiceType)
            startActivity(intent)
        }else if (selectedServiceType.equals("voice_number", ignoreCase = false)){
            val intent = Intent(this, PurchaseVoiceRentNumberActivity::class.java)
            intent.putExtra("CountryItem", Gson().toJson(countryList[position]))
            intent.putExtra("Type", selectedServiceType)
            startActivity(intent)
        }else if (selectedServiceType.equals("premium_voice_number", ignoreCase = false)){
            val intent = Intent(this, PurchaseVoiceRentNumberActivity::class.java)
            intent.putExtra("CountryItem", Gson().toJson(countryList[position]))
            intent.putExtra("Type", selectedServiceType)
            startActivity(intent)
        }
    }
}
