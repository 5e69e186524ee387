/*
 * Shows a searchable, paged list of voice-verification services and opens a call screen for the
 * service the user taps. Service pages are requested through the shared SmsVerificationViewModel,
 * and a single observer registered in onCreate turns each LOADING, SUCCESS or ERROR result into
 * progress indicators and list updates. A new search or first load resets paging to page 1, which
 * replaces the list; scrolling the NestedScrollView to its end requests the next page, which is
 * appended. currentPageNo, totalListSize and isLoadingPage are shared by the request code, the
 * observer and the scroll listener, and together decide whether another page may be fetched.
 */
package com.ixnono.app.ui.dashboard.voiceVerification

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
import com.ixnono.app.databinding.FragmentVoiceVerificationBinding
import com.ixnono.app.listener.RecyclerViewItemClickListener
import com.ixnono.app.network.Status
import com.ixnono.app.ui.dashboard.DashBoardActivity
import com.ixnono.app.ui.dashboard.smsVerification.SmsVerificationServiceListAdapter
import com.ixnono.app.ui.dashboard.smsVerification.SmsVerificationViewModel
import com.ixnono.app.ui.dashboard.smsVerification.SuggestNewServiceActivity
import com.ixnono.app.utils.Logger
import com.ixnono.app.utils.toast
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class VoiceVerificationFragment : BaseFragment() {
    private lateinit var binding: FragmentVoiceVerificationBinding
    private lateinit var dashboardActivity: DashBoardActivity
    private var smsVerificationServiceListAdapter: SmsVerificationServiceListAdapter? = null
    val smsVerificationViewModel: SmsVerificationViewModel by viewModels()
    private var serviceList: ArrayList<ServicesItem> = ArrayList()
    var currentPageNo: Int = 1
    private var totalListSize: Int = 1
    var searchServices: String = ""
    private var isLoadingPage = false
    private var scrollChangedListener: OnScrollChangedListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a DashBoardActivity, or this cast throws ClassCastException.
        dashboardActivity = context as DashBoardActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered once per fragment instance, before any view exists, so results from later
        // requests all reach this one observer.
        setObserver()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentVoiceVerificationBinding.inflate(inflater, container, false)
        initUI()
        return binding.getRoot()
    }

    override fun onDestroyView() {
        scrollChangedListener?.let {
            dashboardActivity.window.decorView.viewTreeObserver.removeOnScrollChangedListener(it)
        }
        // Cleared so that a recreated view registers a fresh listener, not a stale one bound to
        // the old binding.
        scrollChangedListener = null
        super.onDestroyView()
    }

    private fun initUI() {
        binding.txtSuggestService.setOnClickListener {
            startActivity(Intent(dashboardActivity, SuggestNewServiceActivity::class.java))
        }
        binding.btnBuyCredit.setOnClickListener {
            dashboardActivity.loadFragment(R.id.nav_buy_credits)
        }
        binding.txtSearchServices.setOnClickListener {
            searchServices = binding.edService.text.toString().trim()
            getServicesList()
        }
        // Done, Search or a hardware Enter key all start a search with the trimmed text.
        binding.edService.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE ||
                actionId == EditorInfo.IME_ACTION_SEARCH ||
                (event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
            ) {
                searchServices = binding.edService.text.toString().trim()
                getServicesList()
            }

            // Returning false leaves the IME action unconsumed, so default handling still runs.
            false
        }
        setScrollListener()
        getServicesList()
        moveImageInCircle()
    }

    private fun moveImageInCircle() {
        val objectAnimator = AnimationUtils.loadAnimation(
            dashboardActivity,
            R.anim.rotate_clockwise
        )
        // Keeps the final rotation frame applied once the animation ends.
        objectAnimator.fillAfter = true
        binding.imgCircle.startAnimation(objectAnimator)
    }

    private fun setObserver() {
        smsVerificationViewModel.serviceListResponse.observe(this) { resource ->
            when (resource.status) {
                Status.LOADING -> {
                    // Page 1 blocks the screen with a progress dialog, while later pages only show
                    // the footer loader below the list.
                    if (currentPageNo == 1)
                        showProgress(dashboardActivity)
                    else
                        binding.rlLoadMore.visibility = View.VISIBLE
                }

                Status.SUCCESS -> {
                    isLoadingPage = false
                    hideProgress()
                    binding.rlLoadMore.visibility = View.GONE
                    resource.data?.let {
                        Logger.i("JWTokenResponse:: $it")
                        // Only a body whose status is exactly "Success" changes the list; other
                        // bodies just end the loading state.
                        if (it.status == "Success") {
                            if (currentPageNo == 1) {
                                // activeServices is the total the scroll listener compares against
                                // to know when every page has been loaded.
                                totalListSize = it.activeServices
                                serviceList.clear()
                                serviceList.addAll(it.services)
                                setServicesAdapter()
                            } else {
                                serviceList.addAll(it.services)
                                smsVerificationServiceListAdapter?.notifyDataSetChanged()
                            }
                        }
                    }
                }

                Status.ERROR -> {
                    // Rolls back the page number so the next scroll to the end requests the same
                    // page again. A failure on page 2 steps back to 1 and therefore also shows the
                    // toast, while failures from page 3 on are silent.
                    if (currentPageNo > 1) currentPageNo -= 1
                    isLoadingPage = false
                    hideProgress()
                    binding.rlLoadMore.visibility = View.GONE
                    if (currentPageNo == 1) {
                        resource.message?.let {
                            toast(dashboardActivity, it)
                        }
                    }
                }

                else -> {}
            }
        }
    }

    private fun getServicesList() {
        // Resetting to 1 makes the observer clear and replace the list instead of appending to it.
        currentPageNo = 1
        lifecycleScope.launch {
            smsVerificationViewModel.getServiceListing(
                "https://app.service.example/api/voice/GetServiceCodesLogos", searchServices,
                userPreferences.userApiKey.first().toString(),
                currentPageNo.toString(), "20"
            )
        }
    }

    private fun setServicesAdapter() {
        val size = serviceList.size
        if (size > 0) {
            binding.txtNoDataFoundService.visibility = View.GONE
            // A new layout manager and adapter are built on every page-1 result, so click handling
            // always uses the current serviceList.
            binding.rvServicesList.layoutManager = LinearLayoutManager(dashboardActivity)
            val recyclerViewItemClickListener: RecyclerViewItemClickListener =
                object : RecyclerViewItemClickListener {
                    override fun onItemClick(pos: Int, type: String) {
                        val intent =
                            Intent(dashboardActivity, VoiceVerificationGetCallActivity::class.java)
                        // The tapped service is passed to the call screen as JSON under the
                        // "ServiceItem" extra.
                        intent.putExtra("ServiceItem", Gson().toJson(serviceList[pos]))
                        startActivity(intent)
                    }

                }
            smsVerificationServiceListAdapter = SmsVerificationServiceListAdapter(
                dashboardActivity, serviceList,
                recyclerViewItemClickListener
            )
            binding.rvServicesList.adapter = smsVerificationServiceListAdapter
            // Lets the outer NestedScrollView scroll the whole list, which is the scroll position
            // the paging listener measures.
            binding.rvServicesList.isNestedScrollingEnabled = false
            if (!TextUtils.isEmpty(searchServices)) {
                // Posted so the scroll runs after the new rows are laid out, bringing the results
                // just below txtGetCods into view after a search.
                Handler().post {
                    binding.nestedScrollViewServices.scrollTo(0, binding.txtGetCods.bottom)
                }
            }
        } else {
            binding.txtNoDataFoundService.visibility = View.VISIBLE
            // Notifies any adapter from an earlier load so that it redraws for the now empty
            // result.
            smsVerificationServiceListAdapter?.notifyDataSetChanged()
        }
    }

    // Loads the next page once the list has been scrolled to its end
    private fun setScrollListener() {
        val listener = OnScrollChangedListener {
            val view =
                binding.nestedScrollViewServices.getChildAt(binding.nestedScrollViewServices.childCount - 1)
            // Zero means the last child's bottom meets the viewport's bottom. For example, a child
            // bottom of 2400 with a height of 800 and a scrollY of 1600 gives 0.
            val diff = view.bottom - (binding.nestedScrollViewServices.height + binding.nestedScrollViewServices.scrollY)

            if (diff == 0) {
                // Stops once the loaded count equals the reported total, or while a page is still
                // in flight, so repeated scroll events at the end do not queue duplicate requests.
                if (serviceList.size == totalListSize || isLoadingPage) {
                    return@OnScrollChangedListener
                } else {
                    // Cleared again by the observer on SUCCESS or ERROR.
                    isLoadingPage = true
                    lifecycleScope.launch {
                        currentPageNo += 1
                        lifecycleScope.launch {
                            smsVerificationViewModel.getServiceListing(
                                "https://app.service.example/api/voice/GetServiceCodesLogos", searchServices,
                                userPreferences.userApiKey.first().toString(),
                                currentPageNo.toString(), "20"
                            )
                        }
                    }
                }
            }
        }
        scrollChangedListener = listener
        // scrollChangedListener keeps a reference so that onDestroyView can detach this listener.
        binding.nestedScrollViewServices.viewTreeObserver.addOnScrollChangedListener(listener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dashboardActivity.showHideToolBar(true)
    }
}
