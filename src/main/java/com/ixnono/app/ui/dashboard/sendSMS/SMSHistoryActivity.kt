/*
 * Shows a paged list of sent SMS log entries, fetched 20 at a time through SendSMSViewModel, with
 * pull-to-refresh and load-more on scroll. Requests start from the initial setup, the refresh
 * listener and the scroll listener, and every result comes back through one LiveData observer. The
 * observer uses currentPageNo to decide whether to replace the list (page 1) or append to it.
 * currentPageNo, totalListSize and isLoadingMore are shared between the scroll listener and the
 * observer. The header also shows the notification count and runs a rotation animation.
 */
package com.ixnono.app.ui.dashboard.sendSMS

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixnono.app.R
import com.ixnono.app.core.BaseActivity
import com.ixnono.app.data.responses.sendsms.histroy.LogsItem
import com.ixnono.app.databinding.ActivitySmsHistoryBinding
import com.ixnono.app.network.Status
import com.ixnono.app.ui.dashboard.DashBoardActivity
import com.ixnono.app.ui.dashboard.notifications.NotificationActivity
import com.ixnono.app.utils.Constants
import com.ixnono.app.utils.hide
import com.ixnono.app.utils.show
import com.ixnono.app.utils.toast
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class SMSHistoryActivity : BaseActivity() {
    private lateinit var binding: ActivitySmsHistoryBinding
    internal val sendSmsViewModel: SendSMSViewModel by viewModels()

    // adapter for sms history
    private var smsHistoryAdapter: SmsHistoryAdapter? = null
    /**
     * Backing list shared by reference with the adapter: it is cleared and refilled on page 1 and
     * appended to on later pages, so the adapter must be notified after each change.
     */
    private val smsHistoryArrayList = arrayListOf<LogsItem>()

    /**
     * One-based page number sent as a string; the observer reads it when a response arrives, so it
     * must be set before each request.
     */
    private var currentPageNo = 1
    /**
     * Total count reported by the server on a page-1 response; load-more stops once the list holds
     * this many items.
     */
    private var totalListSize = 1
    /**
     * Prevents stacking scroll listeners, because setSmsHistoryAdapter runs on every non-empty
     * page-1 response, including refreshes.
     */
    private var isScrollListenerSet = false
    /**
     * Set when a next-page request starts and cleared on success or error, so scroll events that
     * keep firing at the bottom do not send duplicate requests.
     */
    private var isLoadingMore = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySmsHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initUI()
    }

    private fun initUI() {
        lifecycleScope.launch {
            // The badge is hidden only when the stored count is exactly "0"; any other value is
            // shown as text.
            val countNotification = userPreferences.userNotificationCount.first()
            if (countNotification == "0") {
                hide(binding.txtNotifCount)
            } else {
                show(binding.txtNotifCount)
                binding.txtNotifCount.text = userPreferences.userNotificationCount.first()
            }
        }

        // pull to refresh
        binding.swipeRefreshTransHistory.setOnRefreshListener {
            // Reset to page 1 so the observer replaces the list instead of appending the refreshed
            // data.
            currentPageNo = 1
            lifecycleScope.launch {
                sendSmsViewModel.getSmsHistoryListing(
                    "https://app.textrelay.example/api/outboundsms/GetOutboundLog",
                    userPreferences.userApiKey.first().toString(),
                    currentPageNo.toString(),
                    "20"
                )
            }
        }
        setOnClickListener()
        setObserver()

        // rotate the circle image
        moveImageInCircle()
    }

    private fun setOnClickListener() {
        binding.imgBack.setOnClickListener {
            finish()
        }

        binding.btnSendSms.setOnClickListener{
            finish()
        }

        binding.imgProfile.setOnClickListener {
            startActivity(Intent(this, DashBoardActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                putExtra(Constants.FROM, Constants.PROFILE_OPEN)
            })
            finish()
        }

        binding.notifLayout.setOnClickListener {
            startActivity(Intent(this, NotificationActivity::class.java))
        }

        // First page request; the observer is attached afterwards in initUI, so this result relies
        // on LiveData delivering its latest value when observed.
        lifecycleScope.launch {
            sendSmsViewModel.getSmsHistoryListing(
                "https://app.textrelay.example/api/outboundsms/GetOutboundLog",
                userPreferences.userApiKey.first().toString(),
                currentPageNo.toString(),
                "20"
            )
        }
    }

    private fun setObserver() {
        sendSmsViewModel.smsHistoryResponse.observe(this) { response ->
            when (response.status) {
                Status.LOADING -> {
                    // Page 1 uses the full-screen progress unless the swipe spinner is already
                    // showing; later pages show the footer spinner instead.
                    if (currentPageNo == 1) {    // show progress only for page 1
                        if (!binding.swipeRefreshTransHistory.isRefreshing) {   // if refresh is true then we dont show progress
                            showProgress(this)
                        }
                    } else {    // else case show load more progress
                        binding.rlLoadMore.visibility = View.VISIBLE
                    }
                }
                Status.SUCCESS -> {
                    hideProgress()
                    binding.swipeRefreshTransHistory.isRefreshing = false // Stop refreshing
                    binding.rlLoadMore.visibility = View.GONE
                    isLoadingMore = false
                    response.data?.let {
                        // A response can arrive with SUCCESS status but carry a body status other
                        // than "Success", which is shown as a toast with the body's error.
                        if (it.status == "Success") {
                            if (currentPageNo == 1) {
                                // Example: with totalSMS 45 and a page size of 20, pages 1 to 3
                                // add 20, 20 and 5 items; after page 3 the size is 45, no longer
                                // below 45, so no further request is made.
                                totalListSize = it.totalSMS
                                smsHistoryArrayList.clear()
                                smsHistoryArrayList.addAll(it.logs)
                                setSmsHistoryAdapter()
                            } else {
                                smsHistoryArrayList.addAll(it.logs)
                                smsHistoryAdapter?.notifyDataSetChanged()
                            }
                        } else {
                            toast(this, it.error.toString())
                        }
                    }
                }
                Status.ERROR -> {
                    // Undoes the increment made by the scroll listener so the next scroll retries
                    // the same page; page 1 stays at 1.
                    if (currentPageNo > 1) currentPageNo -= 1
                    hideProgress()
                    binding.swipeRefreshTransHistory.isRefreshing = false // Stop refreshing
                    binding.rlLoadMore.visibility = View.GONE
                    isLoadingMore = false
                    response.message?.let {
                        toast(this, it)
                    }
                }
            }
        }
    }

    private fun setSmsHistoryAdapter() {
        // An empty first page shows the no-data text and never sets the scroll listener, so
        // load-more cannot start.
        if (smsHistoryArrayList.size > 0) {
            binding.txtNoDataFound.visibility = View.GONE
            binding.rvMessageHistory.layoutManager = LinearLayoutManager(this)
            // A new adapter is built on each non-empty page-1 response, wrapping the same list
            // instance.
            smsHistoryAdapter = SmsHistoryAdapter(this, smsHistoryArrayList)
            binding.rvMessageHistory.adapter = smsHistoryAdapter
            setScrollListener()
        } else {
            binding.txtNoDataFound.visibility = View.VISIBLE
        }
    }

    private fun setScrollListener() {
        // load the next page once the list is scrolled to the bottom
        if (isScrollListenerSet) return
        isScrollListenerSet = true
        binding.nestedScrollViewHistory.viewTreeObserver.addOnScrollChangedListener {
            val view =
                binding.nestedScrollViewHistory.getChildAt(binding.nestedScrollViewHistory.childCount - 1) as View
            // Distance between the bottom of the last child and the visible bottom edge, e.g.
            // child bottom 2000, view height 800, scrollY 1200 gives 0, which means scrolled to
            // the end.
            val diff: Int =
                view.bottom - (binding.nestedScrollViewHistory.height + binding.nestedScrollViewHistory.scrollY)
            if (diff == 0 && !isLoadingMore && smsHistoryArrayList.size < totalListSize) {
                // Set synchronously, before the coroutine runs, so scroll events that arrive
                // before the request starts are ignored.
                isLoadingMore = true
                lifecycleScope.launch {
                    // Incremented before the request so the observer treats the response as a
                    // later page and appends it.
                    currentPageNo += 1
                    lifecycleScope.launch {
                        sendSmsViewModel.getSmsHistoryListing(
                            "https://app.textrelay.example/api/outboundsms/GetOutboundLog",
                            userPreferences.userApiKey.first().toString(),
                            currentPageNo.toString(),
                            "20"
                        )
                    }
                }
            }
        }
    }

    // move image in circular
    private fun moveImageInCircle() {
        // Load and start the animation
        val animation = AnimationUtils.loadAnimation(this, R.anim.rotate_clockwise)
        // Without this the image would snap back to its start position when the animation ends.
        animation.fillAfter = true // Keep the final state of animation
        binding.imgCircle.startAnimation(animation)
    }
}
