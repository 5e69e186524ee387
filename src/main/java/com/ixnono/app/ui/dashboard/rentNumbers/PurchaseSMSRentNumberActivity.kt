/*
 * Shows a chosen country's rental prices and lets the user rent an SMS number for all services,
 * for one chosen service, or as a premium number. The mode comes from the "Type" extra and the
 * country from a JSON extra. In the sms mode the full service list is loaded for a selection
 * spinner, and only after that succeeds is page 1 of the same list requested for a two-column
 * grid. Later grid pages are requested when the outer scroll view reaches its bottom, and the
 * scroll listener and the pagination observer share currentPageNo, totalListSize and
 * isLoadingPage. Each rental button calls the view model, and the purchase observer reopens the
 * dashboard when the rental succeeds.
 */
package com.ixnono.app.ui.dashboard.rentNumbers

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ArrayAdapter
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.ixnono.app.R
import com.ixnono.app.core.BaseActivity
import com.ixnono.app.data.responses.countries.CountriesItem
import com.ixnono.app.data.responses.serviceList.ServicesItem
import com.ixnono.app.databinding.ActivityPurchaseSmsRentNumberBinding
import com.ixnono.app.databinding.ItemChooseCountryBinding
import com.ixnono.app.network.Status
import com.ixnono.app.ui.dashboard.DashBoardActivity
import com.ixnono.app.ui.dashboard.notifications.NotificationActivity
import com.ixnono.app.utils.Constants
import com.ixnono.app.utils.Glide
import com.ixnono.app.utils.Logger
import com.ixnono.app.utils.hide
import com.ixnono.app.utils.show
import com.ixnono.app.utils.toast
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class PurchaseSMSRentNumberActivity : BaseActivity() {
    private lateinit var binding: ActivityPurchaseSmsRentNumberBinding
    val purchaseRentNumberViewModel: PurchaseRentNumberViewModel by viewModels()
    private lateinit var chooseCountryBinding: ItemChooseCountryBinding
    private var layoutManager: GridLayoutManager? = null
    private var supportServicesAdapter: SupportServicesAdapter? = null
    private var selectedServiceType: String? = null
    private var countryItem: CountriesItem? = null
    /**
     * Backs the service spinner. Spinner position 0 is a placeholder, so position p maps to
     * serviceList[p - 1].
     */
    private var serviceList: ArrayList<ServicesItem> = arrayListOf()
    /**
     * The grid page last requested. The scroll listener raises it before each request, and the
     * pagination observer lowers it again when a later page fails.
     */
    private var currentPageNo = 1
    /**
     * Set only from activeServices in the first page's response. Paging stops once
     * serviceListPagination reaches this size.
     */
    private var totalListSize = 1
    /**
     * The same list instance is given to SupportServicesAdapter, so pages appended here show up
     * after notifyDataSetChanged without building a new adapter.
     */
    private var serviceListPagination: ArrayList<ServicesItem> = arrayListOf()
    /**
     * Set when a page request starts and cleared on success or error, so repeated scroll events at
     * the bottom cannot send overlapping requests.
     */
    private var isLoadingPage = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPurchaseSmsRentNumberBinding.inflate(layoutInflater)
        chooseCountryBinding = binding.countryLayout
        setContentView(binding.root)
        initUI()
    }

    private fun initUI() {
        lifecycleScope.launch {
            val count =
                userPreferences.userNotificationCount.first()
            // The count is stored as a string, and only the exact value "0" hides the badge.
            if (count == "0") {
                hide(binding.txtNotifCount)
            } else {
                show(binding.txtNotifCount)
                binding.txtNotifCount.text =
                    userPreferences.userNotificationCount.first()
            }
        }
        /*********************** Get Selected Service Type ***********************/
        selectedServiceType = intent.getStringExtra("Type")

        /***************** Fetch Selected Country Details Here ******************/
        val fetchedCountryData = intent.getStringExtra("CountryItem");
        // The country arrives as a JSON string and is decoded once here. Its ISO is what the
        // rental requests send later.
        countryItem = Gson().fromJson(fetchedCountryData, CountriesItem::class.java)
        // Only the "sms_number" mode fetches the service list, so the spinner and the grid are
        // filled only there. The premium mode shows a single price and its own button, and any
        // other value leaves the layout as inflated.
        if (selectedServiceType == "sms_number") {
            Glide.loadGlideProfileImage(
                this@PurchaseSMSRentNumberActivity,
                "https://dashboard.numberhub.example" + countryItem?.flag,
                chooseCountryBinding.imgCountry
            )
            chooseCountryBinding.txtCountry.text = countryItem?.name
            chooseCountryBinding.txtSingleServicePrice.text = "$" + countryItem?.singleServicePrice
            chooseCountryBinding.txtMultipleServicePrice.text =
                "$" + countryItem?.multipleServicePrice
            chooseCountryBinding.txtSingleServicePrice.setTextColor(
                ContextCompat.getColor(
                    this@PurchaseSMSRentNumberActivity,
                    R.color.white
                )
            )
            chooseCountryBinding.txtMultipleServicePrice.setTextColor(
                ContextCompat.getColor(
                    this@PurchaseSMSRentNumberActivity,
                    R.color.white
                )
            )
            chooseCountryBinding.txtSingleServiceText.setTextColor(
                ContextCompat.getColor(
                    this@PurchaseSMSRentNumberActivity,
                    R.color.blue_button
                )
            )
            chooseCountryBinding.txtMultipleServiceText.setTextColor(
                ContextCompat.getColor(
                    this@PurchaseSMSRentNumberActivity,
                    R.color.blue_button
                )
            )
            chooseCountryBinding.llSingleService.visibility = View.VISIBLE
            chooseCountryBinding.llMultipleService.visibility = View.VISIBLE
            chooseCountryBinding.txtPrice30Days.visibility = View.VISIBLE
            // Reading the API key suspends on the preferences flow, so the request runs in a
            // coroutine. Its result arrives through serviceListResponse.
            lifecycleScope.launch {
                purchaseRentNumberViewModel.getServiceListAPI(
                    "https://mapp.numberhub.example/api/sms/GetServiceCodeLogos?key=${
                        userPreferences.userApiKey.first()
                    }"
                )
            }
        } else if (selectedServiceType == "premium_sms_number") {
            chooseCountryBinding.llPremiumPrice.visibility = View.VISIBLE
            // The premium mode hides the whole single/multiple service section, so only the
            // premium rent button stays usable.
            binding.llSingleMultipleService.visibility = View.GONE
            binding.btnRentPremiumNumber.visibility = View.VISIBLE
            Glide.loadGlideProfileImage(
                this@PurchaseSMSRentNumberActivity,
                "https://dashboard.numberhub.example" + countryItem?.flag,
                chooseCountryBinding.imgCountry
            )
            chooseCountryBinding.txtCountry.text = countryItem?.name + " Premium Number"
            chooseCountryBinding.txtPremiumService.text = "$" + countryItem?.premiumPrice
            chooseCountryBinding.txtPremiumService.setTextColor(
                ContextCompat.getColor(
                    this@PurchaseSMSRentNumberActivity,
                    R.color.white
                )
            )
            chooseCountryBinding.txtPremiumServiceText.setTextColor(
                ContextCompat.getColor(
                    this@PurchaseSMSRentNumberActivity,
                    R.color.blue_button
                )
            )
        }
        // The observers are attached after the request is launched. LiveData still delivers its
        // latest value to an observer once it becomes active, so a response posted earlier is not
        // lost.
        setClickListener()
        setObserver()
    }

    /***********************************************************************************************
     ************************************* Observers Container Layer Here *************************
     **********************************************************************************************/
    private fun setObserver() {
        // The first stage of loading. A successful full list fills the spinner and then starts the
        // paged grid load.
        purchaseRentNumberViewModel.serviceListResponse.observe(this@PurchaseSMSRentNumberActivity) {
            when (it.status) {
                Status.LOADING -> {
                    showProgress(this@PurchaseSMSRentNumberActivity)
                }

                Status.SUCCESS -> {
                    // Anything but "Success" ends here, so its progress is hidden now.
                    if (it.data?.status != "Success") hideProgress()
                    it.data?.let { response ->
                        Logger.e("JWTokenResponse_1:: $response")
                        if (response.status == "Success") {
                            serviceList.clear()
                            serviceList.addAll(response.services)
                            setSpinnerAdapter()
                            // On success the progress shown for this call stays up. The page-1
                            // request that follows shows progress again on LOADING and hides it on
                            // SUCCESS or ERROR.
                            lifecycleScope.launch {
                                purchaseRentNumberViewModel.getServiceListWithPagination(
                                    "https://mapp.numberhub.example/api/sms/GetServiceCodeLogos",
                                    "${userPreferences.userApiKey.first()}",
                                    currentPageNo,
                                    20
                                )
                            }
                        }
                    }
                }

                Status.ERROR -> {
                    hideProgress()
                    it.message?.let {
                        toast(this@PurchaseSMSRentNumberActivity, it)
                    }
                }

                else -> {}
            }
        }

        // Handles every grid page. Page 1 replaces the list and builds the adapter, and each later
        // page is appended to the existing one.
        purchaseRentNumberViewModel.serviceListPaginationResponse.observe(this@PurchaseSMSRentNumberActivity) {
            when (it.status) {
                Status.LOADING -> {
                    // The first page uses the full-screen progress. Later pages show only the
                    // inline load-more row under the grid.
                    if (currentPageNo == 1) {
                        showProgress(this@PurchaseSMSRentNumberActivity)
                    } else {
                        binding.rlLoadMore.visibility = View.VISIBLE
                        binding.imgCircle.show()
                    }
                }

                Status.SUCCESS -> {
                    hideProgress()
                    binding.rlLoadMore.visibility = View.GONE
                    binding.imgCircle.hide()
                    // Cleared before the response is checked, so a failed page can be requested
                    // again on the next scroll to the bottom.
                    isLoadingPage = false
                    it.data?.let { response ->
                        Logger.e("JWTokenResponse_2:: $response")
                        if (response.status == "Success") {
                            // A successful page 1 resets the list and the total, which keeps a
                            // repeated first load from duplicating items.
                            if (currentPageNo == 1) {
                                totalListSize = response.activeServices
                                serviceListPagination.clear()
                                serviceListPagination.addAll(response.services)
                                setServiceAdapter()
                            } else {
                                serviceListPagination.addAll(response.services)
                                supportServicesAdapter?.notifyDataSetChanged()
                            }
                        } else if (currentPageNo > 1) {
                            // A later page that reports anything other than "Success" rolls the
                            // page number back, so the next scroll asks for the same page again.
                            // For example, if page 3 fails, currentPageNo returns to 2 and the
                            // next request is again for page 3.
                            currentPageNo--
                        }
                    }
                }

                Status.ERROR -> {
                    hideProgress()
                    binding.rlLoadMore.visibility = View.GONE
                    isLoadingPage = false
                    // The same rollback as the non-success branch. Page 1 is never rolled back, so
                    // currentPageNo stays at least 1.
                    if (currentPageNo > 1) currentPageNo--
                    it.message?.let {
                        toast(this@PurchaseSMSRentNumberActivity, it)
                    }
                }

                else -> {}
            }
        }

        // Receives the result of all three rental paths: all services, a single service and
        // premium.
        purchaseRentNumberViewModel.purchaseNumberResponse.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    showProgress(this@PurchaseSMSRentNumberActivity)
                }

                Status.SUCCESS -> {
                    hideProgress()
                    it.data?.let { response ->
                        Logger.e("Response_3:: $response")
                        if (response.status == "Success") {
                            toast(
                                this@PurchaseSMSRentNumberActivity,
                                getString(R.string.number_rented_successfully)
                            )
                            val intent =
                                Intent(
                                    this@PurchaseSMSRentNumberActivity,
                                    DashBoardActivity::class.java
                                )
                            // Clearing the task makes the dashboard the only activity left.
                            // Constants.MY_NUMBERS is passed under Constants.FROM for the
                            // dashboard to read.
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK
                            intent.putExtra(
                                Constants.FROM,
                                Constants.MY_NUMBERS
                            )
                            startActivity(intent)
                            finish()
                        } else {
                            toast(this, "${response.error}")
                        }
                    }
                }

                Status.ERROR -> {
                    hideProgress()
                    it.message?.let { it1 ->
                        toast(
                            this,
                            it1
                        )
                    }
                }

                else -> {}
            }
        }
    }

    /***********************************************************************************************
     ********************************* Click Event Container Layer Here ***************************
     **********************************************************************************************/
    private fun setClickListener() {
        binding.imgBack.setOnClickListener {
            finish()
        }
        // Checked switches to single-service mode, with the spinner shown and the all-services
        // button hidden. Unchecked restores the multiple-service layout.
        binding.checkBoxService.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                singleServiceLayout()
            } else {
                hideServiceLayout()
            }

        }
        binding.btnRentNumberMultipleService.setOnClickListener {
            purchaseAllServiceNumber()
        }
        binding.btnRentNumberSingleService.setOnClickListener {
            purchaseSingleServiceNumber()
        }
        binding.btnRentPremiumNumber.setOnClickListener {
            rentPremiumSMSNumber()
        }
        binding.notifLayout.setOnClickListener {
            startActivity(
                Intent(
                    this@PurchaseSMSRentNumberActivity,
                    NotificationActivity::class.java
                )
            )
        }
        binding.imgProfile.setOnClickListener {
            val intent = Intent(
                this@PurchaseSMSRentNumberActivity,
                DashBoardActivity::class.java
            )
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra(
                Constants.FROM,
                Constants.PROFILE_OPEN
            )
            startActivity(intent)
            finish()
        }
    }

    /**
     * The description text names the opposite option to the mode now shown, so it always points at
     * the alternative the checkbox leads to.
     */
    private fun singleServiceLayout() {
        binding.txtHeaderSingleService.text = getString(R.string.single_service)
        binding.llSelectSingleService.visibility = View.VISIBLE
        binding.btnRentNumberMultipleService.visibility = View.GONE
        binding.txtServiceDesc.text = getString(R.string.if_you_only_multiple_service)
    }

    private fun hideServiceLayout() {
        binding.txtHeaderSingleService.text = getString(R.string.multiple_service)
        binding.llSelectSingleService.visibility = View.GONE
        binding.btnRentNumberMultipleService.visibility = View.VISIBLE
        binding.txtServiceDesc.text = getString(R.string.if_you_only_single_service)
    }

    private fun setServiceAdapter() {
        // Rebuilt on each successful page-1 response, with two columns over the shared paged list.
        layoutManager = GridLayoutManager(this@PurchaseSMSRentNumberActivity, 2)
        binding.rvSupportService.layoutManager = layoutManager
        supportServicesAdapter =
            SupportServicesAdapter(this@PurchaseSMSRentNumberActivity, serviceListPagination)
        binding.rvSupportService.adapter = supportServicesAdapter
        // With nested scrolling off, the grid scrolls as part of the outer NestedScrollView. For
        // this reason paging follows the outer view's scroll position and not the RecyclerView's
        // own scroll events.
        binding.rvSupportService.setNestedScrollingEnabled(false);
        setScrollListener()
    }

    private fun setScrollListener() {
        // Fires on any scroll change in the view tree, so the bottom check below must be cheap and
        // must be guarded against repeats.
        binding.nestedScrollViewService.viewTreeObserver.addOnScrollChangedListener {
            val view = binding.nestedScrollViewService.getChildAt(
                binding.nestedScrollViewService.childCount - 1
            )
            // This is zero when the bottom of the last child lines up with the bottom of the
            // visible area. For example, a child bottom of 2000 with a height of 800 and a scrollY
            // of 1200 gives 0, which means the list is scrolled to the end.
            val diff: Int = view.bottom - (binding.nestedScrollViewService.height +
                    binding.nestedScrollViewService.scrollY)
            if (diff == 0) {
                // Paging continues while fewer items are loaded than the total. With a total of 45
                // and 20 items per page, pages 1 to 3 bring the size to 20, 40 and then 45, and at
                // 45 no further request is made.
                if (serviceListPagination.size != totalListSize && !isLoadingPage) {
                    isLoadingPage = true
                    lifecycleScope.launch {
                        // The page number is raised before the request. The pagination observer
                        // undoes this if the page fails.
                        currentPageNo++
                        lifecycleScope.launch {
                            purchaseRentNumberViewModel.getServiceListWithPagination(
                                "https://mapp.numberhub.example/api/sms/GetServiceCodeLogos",
                                "${userPreferences.userApiKey.first()}",
                                currentPageNo,
                                20
                            )
                        }
                    }
                }
            }
        }
    }

    private fun setSpinnerAdapter() {
        val nameList: ArrayList<String> = ArrayList()
        // The placeholder takes index 0, which shifts every service name down by one position
        // relative to serviceList.
        nameList.add(getString(R.string.please_select_service))
        for (i in 0..serviceList.size - 1) {
            nameList.add("${serviceList.get(i).serviceName}")
        }
        val adapter: ArrayAdapter<String> =
            ArrayAdapter<String>(
                this@PurchaseSMSRentNumberActivity,
                R.layout.item_spinner,
                nameList
            )
        adapter.setDropDownViewResource(R.layout.item_spinner_dropdown)
        binding.spinnerService.adapter = adapter
    }

    /**
     * Sends only the API key and the country ISO, with no service ID. The server rents a number
     * covering all services.
     */
    private fun purchaseAllServiceNumber() {
        lifecycleScope.launch {
            purchaseRentNumberViewModel.rentAllServiceNumber(
                "https://mapp.numberhub.example/api/sms/RentNumberAllServices",
                "${userPreferences.userApiKey.first()}",
                "${countryItem?.ISO}"
            )
        }
    }

    private fun purchaseSingleServiceNumber() {
        // Position 0 is the "please select" placeholder, so only positions above 0 count as a real
        // choice.
        if (binding.spinnerService.selectedItemPosition > 0) {
            // Subtracts one to undo the placeholder offset. For example, spinner position 3 reads
            // serviceList[2].
            val item = serviceList.get(binding.spinnerService.selectedItemPosition - 1)
            lifecycleScope.launch {
                purchaseRentNumberViewModel.rentSingleServiceNumber(
                    "https://mapp.numberhub.example/api/sms/RentNumber",
                    "${userPreferences.userApiKey.first()}",
                    "${countryItem?.ISO}",
                    "${item.serviceID}"
                )
            }
        } else {
            toast(this@PurchaseSMSRentNumberActivity, getString(R.string.please_select_service))
        }
    }

    /******************************
     * rent Premium SMS Number
     * **********************/
    private fun rentPremiumSMSNumber() {
        // Uses the same view-model call as the all-services rental, only with the premium
        // endpoint. The result therefore reaches the same purchase observer.
        lifecycleScope.launch {
            purchaseRentNumberViewModel.rentAllServiceNumber(
                "https://mapp.numberhub.example/api/sms/RentNumberPremium",
                "${userPreferences.userApiKey.first()}",
                "${countryItem?.ISO}"
            )
        }
    }

    private fun moveImageInCircle() {
        val rotateAnimation =
            AnimationUtils.loadAnimation(this@PurchaseSMSRentNumberActivity, R.anim.rotate_clockwise)
        // fillAfter keeps the image at the rotation the animation ends with, so it does not snap
        // back to its starting angle.
        rotateAnimation.fillAfter = true
        binding.imgCircle.startAnimation(rotateAnimation)
    }
}
