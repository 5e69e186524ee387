/*
 * Shows a paged, searchable list of services for the phone number passed in the launching intent,
 * and opens a detail screen for the service the user taps. initUI reads the extras, sets the
 * notification badge, wires the listeners, starts the logo animation and requests page one. The
 * view model's serviceListResponse LiveData then fills serviceList, which the adapter shares. A
 * search always restarts at page one, while scrolling the nested scroll view to its end asks for
 * the next page until the list reaches the server's active count. currentPageNo, totalListSize and
 * serviceList are shared between the request methods and the observer.
 */
package com.ixnono.app.ui.dashboard.reuseNumber

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.ixnono.app.R
import com.ixnono.app.core.BaseActivity
import com.ixnono.app.data.responses.serviceList.ServicesItem
import com.ixnono.app.databinding.ActivityReuseServiceListingBinding
import com.ixnono.app.databinding.LayoutShareBinding
import com.ixnono.app.dialog.ShareDialog
import com.ixnono.app.listener.RecyclerViewItemClickListener
import com.ixnono.app.network.Status
import com.ixnono.app.ui.dashboard.DashBoardActivity
import com.ixnono.app.ui.dashboard.notifications.NotificationActivity
import com.ixnono.app.ui.dashboard.smsVerification.SmsVerificationServiceListAdapter
import com.ixnono.app.utils.Constants
import com.ixnono.app.utils.Logger
import com.ixnono.app.utils.Utility
import com.ixnono.app.utils.hide
import com.ixnono.app.utils.show
import com.ixnono.app.utils.toast
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class ReuseServiceListingActivity : BaseActivity() {
    private lateinit var binding: ActivityReuseServiceListingBinding
    private val reuseServiceViewModel: ReuseServiceViewModel by viewModels()
    private lateinit var shareBinding: LayoutShareBinding

    /**
     * Both values come from the launching intent's extras and are passed unchanged to the detail
     * screen when a service is tapped.
     */
    private var countryIso: String? = null
    internal var phoneNumber: String? = null

    private var smsVerificationServiceListAdapter: SmsVerificationServiceListAdapter? = null

    // Pagination var
    internal var currentPageNo = 1
    /**
     * Starts at 1 and is replaced by the server's activeServices count whenever page one succeeds;
     * the scroll listener stops paging once serviceList.size equals it.
     */
    private var totalListSize = 1
    /**
     * The same instance is handed to the adapter, so clearing or appending here followed by
     * notifyDataSetChanged updates the rows without building a new adapter.
     */
    private val serviceList = ArrayList<ServicesItem>()
    /**
     * Trimmed search text sent with every page request, so later pages keep the same filter as
     * page one.
     */
    internal var searchServices = ""
    /**
     * setServicesAdapter runs on every page-one success, and this flag makes sure only one scroll
     * listener is ever added to the view tree observer.
     */
    private var isScrollListenerSet = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityReuseServiceListingBinding.inflate(layoutInflater)
        // The share and chat icons live in an included layout, so their clicks are wired through
        // this binding instead of the root one.
        shareBinding = binding.rlChatLayout
        val view = binding.root
        setContentView(view)

        initUI()
    }

    private fun initUI() {
        countryIso = intent.getStringExtra("Iso")
        phoneNumber = intent.getStringExtra("Number")

        binding.txtSearchNumber.text = getString(R.string.search_for_services_using, phoneNumber)

        // userNotificationCount is a Flow, so it is read with first() inside a coroutine; the
        // badge is hidden only when the stored value is exactly the string "0".
        lifecycleScope.launch {
            // Check notification count
            if (userPreferences.userNotificationCount.first() == "0")
                binding.txtNotifCount.hide()
            else {
                binding.txtNotifCount.show()
                binding.txtNotifCount.text = userPreferences.userNotificationCount.first()
            }
        }

        // The observer is registered before getServicesList sends the first request.
        setObserver()
        setClickListener()
        moveImageInCircle()
        getServicesList()
    }

    private fun setClickListener() {
        binding.txtSearchServices.setOnClickListener {
            // Reads the field at click time, so the search uses whatever is typed now.
            searchServices = binding.edService.text.toString().trim()
            getServicesList()
        }

        binding.imgBack.setOnClickListener {
            finish()
        }

        binding.imgProfile.setOnClickListener {
            val intent = Intent(this, DashBoardActivity::class.java)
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

        // Search click action
        binding.edService.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                actionId == EditorInfo.IME_ACTION_DONE ||
                event != null && event.action == KeyEvent.ACTION_DOWN &&
                event.keyCode == KeyEvent.KEYCODE_ENTER
            ) {
                // Any of the three triggers (search action, done action, or an Enter key-down)
                // starts a fresh page-one search.
                searchServices = binding.edService.text.toString().trim()
                getServicesList()
            }
            // Returning false leaves the event unconsumed, so the editor's default handling for
            // the action still runs.
            false
        }

        shareBinding.imgChatBoat.setOnClickListener {
            Utility.redirectChatBoatWebView(this)
        }
    }

    // Observer Method
    private fun setObserver() {
        reuseServiceViewModel.serviceListResponse.observe(this) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    hideProgress()
                    binding.rlLoadMore.visibility = View.GONE

                    resource.data?.let { response ->
                        Logger.i("JWTokenResponse:: $response")
                        if (response.status == "Success") {
                            // Page one replaces the list and rebuilds the adapter. For example,
                            // activeServices 45 with 20 items gives totalListSize 45; two more
                            // scroll loads bring the list to 45 and paging stops.
                            if (currentPageNo == 1) {
                                totalListSize = response.activeServices
                                serviceList.clear()
                                serviceList.addAll(response.services)
                                setServicesAdapter()
                            } else {
                                // Later pages are appended to the shared list, and the existing
                                // adapter is told to redraw.
                                serviceList.addAll(response.services)
                                smsVerificationServiceListAdapter?.notifyDataSetChanged()
                            }
                        }
                    }
                }
                Status.ERROR -> {
                    // Undoes the increment made by the scroll listener, so the next scroll to the
                    // end asks for the same page again.
                    if (currentPageNo > 1) currentPageNo -= 1
                    hideProgress()
                    binding.rlLoadMore.visibility = View.GONE

                    resource.message?.let { message -> this.toast(message) }
                }
                Status.LOADING -> {
                    // The first page shows the full-screen progress, while later pages show only
                    // the load-more footer under the list.
                    if (currentPageNo == 1)
                        showProgress(this)
                    else
                        binding.rlLoadMore.visibility = View.VISIBLE
                }
                else -> {}
            }
        }
    }

    // Service list API call
    private fun getServicesList() {
        // Resetting to page one makes the observer treat the next success as a fresh list rather
        // than an append.
        currentPageNo = 1
        lifecycleScope.launch {
            reuseServiceViewModel.getReuseServiceListing(
                "https://api.service.example/api/sms/ReuseNumber", userPreferences.userApiKey.first().toString(),
                currentPageNo.toString(), "20", phoneNumber.toString(), searchServices
            )
        }
    }

    // Services list layout method
    private fun setServicesAdapter() {
        // When the result is empty, the old adapter still points at the cleared serviceList, so
        // notifying it leaves the list with no rows beside the no-data text.
        if (serviceList.size > 0) {
            binding.txtNoDataFound.visibility = View.GONE

            binding.rvServicesList.layoutManager = LinearLayoutManager(this)
            smsVerificationServiceListAdapter = SmsVerificationServiceListAdapter(
                this, serviceList,
                object : RecyclerViewItemClickListener {
                    override fun onItemClick(pos: Int, type: String) {
                        val i = Intent(this@ReuseServiceListingActivity, ReuseNumberDetailActivity::class.java)
                        // The tapped service is passed as a Gson JSON string together with the
                        // same Iso and Number extras this screen received.
                        i.putExtra("ServiceItem", Gson().toJson(serviceList[pos]))
                        i.putExtra("Iso", countryIso)
                        i.putExtra("Number", phoneNumber)
                        startActivity(i)
                    }
                }
            )

            binding.rvServicesList.adapter = smsVerificationServiceListAdapter
            binding.rvServicesList.isNestedScrollingEnabled = false

            if (!isScrollListenerSet) {
                isScrollListenerSet = true
                setScrollListener()
            }

            if (!TextUtils.isEmpty(searchServices)) {
                // Scroll down to the services list
                Handler().post {
                    binding.nestedScrollViewReuse.scrollTo(0, binding.txtGetCods.bottom)
                }
            }
        } else {
            binding.txtNoDataFound.visibility = View.VISIBLE
            smsVerificationServiceListAdapter?.notifyDataSetChanged()
        }
    }

    private fun setScrollListener() {
        binding.nestedScrollViewReuse.viewTreeObserver.addOnScrollChangedListener {
            // diff is the distance from the viewport's bottom to the content's bottom. For
            // example, content bottom 3000, view height 1800 and scrollY 1200 give 0, which means
            // the user has reached the end.
            val view = binding.nestedScrollViewReuse.getChildAt(binding.nestedScrollViewReuse.childCount - 1) as View
            val diff = (view.bottom - (binding.nestedScrollViewReuse.height + binding.nestedScrollViewReuse.scrollY))

            // An exact 0 is needed, and loading stops when the list size matches the server's
            // total.
            if (diff == 0 && serviceList.size != totalListSize) {
                lifecycleScope.launch {
                    // The page is advanced before the request; an ERROR response rolls it back in
                    // the observer.
                    currentPageNo += 1
                    lifecycleScope.launch {
                        reuseServiceViewModel.getReuseServiceListing(
                            "https://api.service.example/api/sms/ReuseNumber", userPreferences.userApiKey.first().toString(),
                            currentPageNo.toString(), "20", phoneNumber.toString(), searchServices
                        )
                    }
                }
            }
        }
    }

    // Animation logo clockwise
    private fun moveImageInCircle() {
        val anim = AnimationUtils.loadAnimation(this, R.anim.rotate_clockwise)
        // fillAfter keeps the image at the animation's final rotation instead of snapping back
        // when the animation ends.
        anim.fillAfter = true
        binding.imgCircle.startAnimation(anim)
    }
}
