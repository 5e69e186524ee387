/*
 * Shows a searchable, paged list of services in a scroll view and opens a code screen for the
 * tapped service. A search or the first view build resets to page 1 and asks the view model for a
 * page. The observer registered in onCreate either replaces the shared list (page 1) or appends to
 * it (later pages). A scroll listener asks for the next page at the bottom until the list size
 * equals the total reported by the first page. currentPageNo, serviceList, totalListSize and
 * isLoadingNextPage are shared by these paths, and onAttach must set the host activity before any
 * of them run.
 */
package com.ixnono.app.ui.dashboard.smsVerification

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver.OnScrollChangedListener
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.ixnono.app.R
import com.ixnono.app.core.BaseFragment
import com.ixnono.app.data.responses.serviceList.ServicesItem
import com.ixnono.app.databinding.FragmentSmsVerificationBinding
import com.ixnono.app.listener.RecyclerViewItemClickListener
import com.ixnono.app.network.Status
import com.ixnono.app.ui.dashboard.DashBoardActivity
import com.ixnono.app.utils.Logger
import com.ixnono.app.utils.toast
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class SMSVerificationFragment : BaseFragment() {
    private lateinit var binding: FragmentSmsVerificationBinding
    private lateinit var dashboardActivity: DashBoardActivity
    private var smsVerificationServiceListAdapter: SmsVerificationServiceListAdapter? = null
    private val smsVerificationViewModel: SmsVerificationViewModel by viewModels()
    /**
     * The adapter is given this same list instance, so appends show up after notifyDataSetChanged
     * without building a new adapter.
     */
    private var serviceList = ArrayList<ServicesItem>()
    /**
     * Set to 1 by each search, raised by the scroll listener and lowered after a failed later
     * page; the observer reads it to choose between replacing and appending.
     */
    var currentPageNo = 1
    /**
     * Taken from activeServices of a successful page 1; paging stops once serviceList.size equals
     * it.
     */
    private var totalListSize = 1
    var searchServices = ""
    /**
     * Stops repeated bottom-of-scroll events from starting overlapping page requests; cleared on
     * SUCCESS or ERROR.
     */
    private var isLoadingNextPage = false
    /**
     * Kept so onDestroyView can unregister the listener.
     */
    private var scrollChangedListener: OnScrollChangedListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host is any other activity; every later use of
        // dashboardActivity depends on this cast.
        dashboardActivity = context as DashBoardActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setObserver()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSmsVerificationBinding.inflate(inflater, container, false)
        // The binding must be assigned first, because initUI reads its views and attaches
        // listeners to them.
        initUI()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dashboardActivity.showHideToolBar(true)
    }

    override fun onDestroyView() {
        scrollChangedListener?.let {
            dashboardActivity.window.decorView.viewTreeObserver.removeOnScrollChangedListener(it)
        }
        scrollChangedListener = null
        super.onDestroyView()
    }

    private fun initUI() {
        binding.txtSuggestService.setOnClickListener {
            startActivity(Intent(dashboardActivity, SuggestNewServiceActivity::class.java))
        }
        binding.txtSearchServices.setOnClickListener {
            // The text is trimmed, and getServicesList resets to page 1, so a new search always
            // replaces the list.
            searchServices = binding.edService.text.toString().trim()
            getServicesList()
        }
        binding.btnBuyCredit.setOnClickListener {
            dashboardActivity.loadFragment(R.id.nav_buy_credits)
        }
        // Fires for the search or done IME action, or a hardware Enter key-down; returning false
        // leaves the event unconsumed.
        binding.edService.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                || actionId == EditorInfo.IME_ACTION_DONE
                || (event != null
                        && event.action == KeyEvent.ACTION_DOWN
                        && event.keyCode == KeyEvent.KEYCODE_ENTER)
            ) {
                searchServices = binding.edService.text.toString().trim()
                getServicesList()
            }
            false
        }
        setScrollListener()
        getServicesList()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setObserver() {
        // Registered once per fragment, so a rebuilt view neither adds observers nor replays pages.
        smsVerificationViewModel.serviceListResponse.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    // Page 1 uses the full-screen progress; later pages show the inline load-more
                    // spinner under the list.
                    if (currentPageNo == 1)
                        showProgress(dashboardActivity)
                    else {
                        binding.rlLoadMore.visibility = View.VISIBLE
                        binding.imgCircle.show()
                    }
                }
                Status.SUCCESS -> {
                    hideProgress()
                    isLoadingNextPage = false
                    binding.rlLoadMore.visibility = View.GONE
                    binding.imgCircle.hide()
                    if (it.data != null) {
                        Logger.i("JWTokenResponse:: " + it.data)
                        // Only a body whose status is "Success" changes the list; any other body
                        // leaves it as it was.
                        if (it.data.status == "Success") {
                            // Example: page 1 reports activeServices 45 with 20 items, so the
                            // total is 45 and the list holds 20; page 2 brings it to 40 and page 3
                            // to 45, after which scrolling stops requesting pages.
                            if (currentPageNo == 1) {
                                totalListSize = it.data.activeServices
                                serviceList.clear()
                                serviceList.addAll(it.data.services)
                                setServicesAdapter()
                            } else {
                                serviceList.addAll(it.data.services)
                                smsVerificationServiceListAdapter?.notifyDataSetChanged()
                            }
                        }
                    }
                }

                Status.ERROR -> {
                    hideProgress()
                    binding.rlLoadMore.visibility = View.GONE
                    isLoadingNextPage = false
                    // A failed first page shows the message as a toast; a failed later page moves
                    // the counter back, so the next bottom scroll asks for the same page again.
                    if (currentPageNo == 1)
                        it.message?.let { it1 -> toast(dashboardActivity, it1) }
                    else
                        currentPageNo -= 1
                }

                else -> {}
            }
        }
    }

    /**
     * Always restarts at page 1, so the observer replaces the list; pages hold 20 items.
     */
    private fun getServicesList() {
        currentPageNo = 1
        lifecycleScope.launch {
            // The API key is the first value from the preferences flow; first() suspends, so the
            // call runs inside the coroutine.
            smsVerificationViewModel.getServiceListing(
                "https://mapp.provider.example/api/sms/SearchServiceCodeLogos",
                searchServices,
                userPreferences.userApiKey.first().toString(),
                currentPageNo.toString(),
                "20"
            )
        }
    }

    /**
     * Runs on each successful page 1 and builds a new layout manager and adapter around the
     * refilled list.
     */
    private fun setServicesAdapter() {
        if (serviceList.size > 0) {
            binding.txtNoDataFoundService.visibility = View.GONE
            binding.rvServicesList.layoutManager = LinearLayoutManager(dashboardActivity)
            smsVerificationServiceListAdapter = SmsVerificationServiceListAdapter(
                dashboardActivity, serviceList, object : RecyclerViewItemClickListener {
                    override fun onItemClick(pos: Int, type: String) {
                        val intent =
                            Intent(dashboardActivity, SmsVerificationGetCodeActivity::class.java)
                        // The tapped item is sent as JSON under "ServiceItem"; pos indexes the
                        // shared serviceList.
                        intent.putExtra("ServiceItem", Gson().toJson(serviceList[pos]))
                        startActivity(intent)
                    }
                })
            binding.rvServicesList.adapter = smsVerificationServiceListAdapter
            // The NestedScrollView does the scrolling, which is what the scroll listener measures.
            binding.rvServicesList.isNestedScrollingEnabled = false
            if (!TextUtils.isEmpty(searchServices)) {
                // Posting waits until layout has run, so txtGetCods.bottom is measured before the
                // list scrolls to show the search results.
                Handler().post {
                    binding.nestedScrollViewServices.scrollTo(0, binding.txtGetCods.bottom)
                }
            }
        } else {
            // On an empty result the earlier adapter still holds the cleared list, so notifying it
            // empties the visible rows.
            binding.txtNoDataFoundService.visibility = View.VISIBLE
            smsVerificationServiceListAdapter?.notifyDataSetChanged()
        }
    }

    private fun setScrollListener() {
        val listener = OnScrollChangedListener {
            val view = binding.nestedScrollViewServices.getChildAt(
                binding.nestedScrollViewServices.childCount - 1)
            // Pixels of content left below the viewport: with child bottom 3000, height 1200 and
            // scrollY 1800 the gap is 0, so the bottom is reached; only an exact 0 counts.
            val diff: Int = view.bottom -
                    (binding.nestedScrollViewServices.height + binding.nestedScrollViewServices.scrollY)
            // Reached the bottom: load the next page while more services remain
            if (diff == 0) {
                if (!isLoadingNextPage && serviceList.size != totalListSize) {
                    // Set before the request starts, so further scroll events are ignored until
                    // the observer clears it.
                    isLoadingNextPage = true
                    lifecycleScope.launch {
                        // Raised before the request, so the observer sees a page above 1 and
                        // appends.
                        currentPageNo += 1
                        lifecycleScope.launch {
                            smsVerificationViewModel.getServiceListing(
                                "https://mapp.provider.example/api/sms/SearchServiceCodeLogos",
                                searchServices,
                                userPreferences.userApiKey.first().toString(),
                                currentPageNo.toString(),
                                "20"
                            )
                        }
                    }
                }
            }
        }
        scrollChangedListener = listener
        binding.nestedScrollViewServices.viewTreeObserver.addOnScrollChangedListener(listener)
    }

    private fun moveImageInCircle() {
        // fillAfter keeps the rotated state after the animation ends.
        val animation = AnimationUtils.loadAnimation(dashboardActivity, R.anim.rotate_clockwise)
        animation.fillAfter = true
        binding.imgCircle.startAnimation(animation)
    }
}
