/*
 * Shows a paged list of call records from CallLogsHistoryViewModel and lets the user switch
 * between all calls and missed calls. Every load goes through the view model, and one observer of
 * callLogsHistoryResponse handles its LOADING, SUCCESS and ERROR states. Page 1 replaces the list
 * and rebuilds the adapter, while later pages are appended to the same ArrayList. currentPage,
 * nextPageAvailable and isLoadingNextPage are shared by the request functions, the observer and a
 * scroll listener that asks for the next page at the bottom of the nested scroll view.
 */
package com.ixnono.app.ui.dashboard.makeCalls.callLogsHistory

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixnono.app.R
import com.ixnono.app.core.BaseActivity
import com.ixnono.app.data.responses.callLogs.CallsItem
import com.ixnono.app.databinding.ActivityCallLogsBinding
import com.ixnono.app.databinding.LayoutShareBinding
import com.ixnono.app.dialog.ShareDialog
import com.ixnono.app.network.Status
import com.ixnono.app.ui.dashboard.DashBoardActivity
import com.ixnono.app.ui.dashboard.makeCalls.OutGoingCallActivity
import com.ixnono.app.ui.dashboard.notifications.NotificationActivity
import com.ixnono.app.utils.Constants
import com.ixnono.app.utils.Utility
import com.ixnono.app.utils.hide
import com.ixnono.app.utils.show
import com.ixnono.app.utils.toast
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class CallLogsActivity : BaseActivity() {

    private lateinit var binding: ActivityCallLogsBinding
    private var callLogsAdapter: CallLogsAdapter? = null
    private lateinit var shareBinding: LayoutShareBinding
    /**
     * Holds "ALL" or "MISSED"; the refresh and scroll paths send "missed" to the server for any
     * value other than "ALL".
     */
    var selectedCallType = "ALL"
    /**
     * The observer compares this with 1 to choose between replacing and appending, so it must be
     * set before a request is launched.
     */
    var currentPage = 1
    /**
     * Copied from hasNext of the last successful response; the scroll listener loads more only
     * while it is true.
     */
    private var nextPageAvailable = false
    /**
     * Stops repeated page requests while one is in flight; the observer clears it on success or
     * error.
     */
    private var isLoadingNextPage = false
    /**
     * setCallLogsAdapter runs after every page-1 success, so this keeps the scroll listener from
     * being registered more than once.
     */
    private var scrollListenerAdded = false
    private val callLogsHistoryViewModel: CallLogsHistoryViewModel by viewModels()
    /**
     * The adapter holds this same list, so appending and then calling notifyDataSetChanged shows a
     * new page without a new adapter.
     */
    private var callLogsHistoryArrayList: ArrayList<CallsItem> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCallLogsBinding.inflate(layoutInflater)
        shareBinding = binding.rlChatLayout
        setContentView(binding.root)
        initUI()

    }

    private fun initUI() {
        lifecycleScope.launch {

            // first() reads only the current stored value once, so the badge does not follow later
            // changes; a count of "0" hides it.
            if (userPreferences.userNotificationCount.first() == "0") {
                hide(binding.txtNotifCount)
            } else {
                show(binding.txtNotifCount)
                binding.txtNotifCount.text = userPreferences.userNotificationCount.first()
            }
        }

        setClickListener()
        getAllCallLogsHistory()
        setObserver()
        moveImageInCircle()

        // Pull-to-refresh reloads page 1 of the selected type; because isRefreshing is true, the
        // observer skips the full-screen progress dialog.
        binding.swipeRefreshMyNumber.setOnRefreshListener {
            lifecycleScope.launch {
                if (selectedCallType == "ALL") getAllCallLogsHistory() else getMissedCallLogsHistory()
            }
        }
    }

    fun getAllCallLogsHistory() {
        // Resetting to page 1 makes the observer's SUCCESS branch clear the list and replace it;
        // "10" is the page size.
        currentPage = 1
        lifecycleScope.launch {
            callLogsHistoryViewModel.getCallLogsHistory(
                "https://api.service.example/api/voice/getcdrs",
                userPreferences.userApiKey.first().toString(),
                currentPage.toString(),
                "10",
                "ALL",
                ""
            )
        }
    }

    private fun getMissedCallLogsHistory() {
        // Same page-1 reset as the all-calls load, but requesting the "missed" type.
        currentPage = 1
        lifecycleScope.launch {
            callLogsHistoryViewModel.getCallLogsHistory(
                "https://api.service.example/api/voice/getcdrs",
                userPreferences.userApiKey.first().toString(),
                currentPage.toString(),
                "10",
                "missed",
                ""
            )
        }
    }

    private fun setObserver() {
        callLogsHistoryViewModel.callLogsHistoryResponse.observe(this) {

            when (it.status) {
                Status.LOADING -> {
                    // Pages after the first show only the load-more footer instead of a blocking
                    // progress dialog.
                    if (currentPage != 1) {
                        binding.rlLoadMore.visibility = View.VISIBLE
                    } else {
                        if (!binding.swipeRefreshMyNumber.isRefreshing) {
                            showProgress(this)
                        }
                    }
                }

                Status.SUCCESS -> {
                    hideProgress()
                    // Clearing this flag lets the scroll listener request the next page again.
                    isLoadingNextPage = false
                    binding.swipeRefreshMyNumber.isRefreshing = false
                    binding.rlLoadMore.visibility = View.GONE
                    it.data?.let { callLogData ->
                        if (callLogData.status == "Success") {
                            nextPageAvailable = callLogData.hasNext
                            // For example, a page-1 result with 10 calls leaves 10 rows; a page-2
                            // result then appends 10 more, for 20 rows in total.
                            if (currentPage == 1) {
                                callLogsHistoryArrayList.clear()
                                callLogsHistoryArrayList.addAll(callLogData.calls)
                                setCallLogsAdapter()
                            } else {
                                callLogsHistoryArrayList.addAll(callLogData.calls)
                                callLogsAdapter?.notifyDataSetChanged()
                            }
                        } else {
                            toast(this, callLogData.error.toString())
                        }
                    }
                }

                Status.ERROR -> {
                    // Undoes the scroll listener's increment so that the next scroll retries the
                    // same page; for example, a failed page 3 sets currentPage back to 2.
                    if (currentPage > 1) currentPage -= 1
                    hideProgress()
                    isLoadingNextPage = false
                    binding.swipeRefreshMyNumber.isRefreshing = false
                    binding.rlLoadMore.visibility = View.GONE
                    it.message?.let { it1 -> toast(this, it1) }
                }
            }
        }
    }

    private fun setClickListener() {

        binding.imgBack.setOnClickListener {
            finish()
        }

        binding.imgProfile.setOnClickListener {
            val intent = Intent(this, DashBoardActivity::class.java)
            // These flags start DashBoardActivity as the root of a fresh task and drop this
            // activity's task; the extra asks it to open the profile.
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

        binding.txtAllCall.setOnClickListener {
            setAllButtonSelected()
        }

        binding.txtMissedCall.setOnClickListener {
            setMissedButtonSelected()
        }

        binding.txtMakeCall.setOnClickListener {
            val intent = Intent(this, OutGoingCallActivity::class.java)
            startActivity(intent)
        }

        shareBinding.imgChatBoat.setOnClickListener {
            Utility.redirectChatBoatWebView(this)
        }
    }

    private fun setAllButtonSelected() {
        selectedCallType = "ALL"
        binding.txtAllCall.setBackgroundResource(R.drawable.drawable_blue_button)
        binding.txtMissedCall.setBackgroundResource(R.drawable.drawable_grey__dark_background)
        getAllCallLogsHistory()
    }

    private fun setMissedButtonSelected() {
        selectedCallType = "MISSED"
        binding.txtAllCall.setBackgroundResource(R.drawable.drawable_grey__dark_background)
        binding.txtMissedCall.setBackgroundResource(R.drawable.drawable_blue_button)
        getMissedCallLogsHistory()
    }

    /**
     * Called only for page-1 results. An empty first page shows the no-data text and notifies the
     * existing adapter, which shares the now-cleared list, so the old rows disappear.
     */
    private fun setCallLogsAdapter() {
        if (callLogsHistoryArrayList.size > 0) {
            binding.txtNoDataFoundCallLogs.visibility = View.GONE
            binding.rvCallLogs.layoutManager = LinearLayoutManager(this)
            callLogsAdapter = CallLogsAdapter(this, callLogsHistoryArrayList)
            binding.rvCallLogs.adapter = callLogsAdapter
            // With nested scrolling off, the list scrolls with the outer NestedScrollView, whose
            // scroll events drive paging.
            binding.rvCallLogs.isNestedScrollingEnabled = false
            setScrollListener()
        } else {
            binding.txtNoDataFoundCallLogs.visibility = View.VISIBLE
            callLogsAdapter?.notifyDataSetChanged()
        }
    }

    private fun setScrollListener() {
        if (scrollListenerAdded) return
        scrollListenerAdded = true
        binding.nestedScrollCallLogs.viewTreeObserver.addOnScrollChangedListener {
            // The scroll view's last child is its content, so diff is the distance from the
            // visible bottom to the content's bottom.
            val getView: View = binding.nestedScrollCallLogs.getChildAt(
                binding.nestedScrollCallLogs.childCount - 1
            )
            // For example, a content bottom of 2000 with a height of 800 and scrollY of 1200 gives
            // a diff of 0; a position even 1px short does not trigger a load.
            val diff: Int =
                getView.bottom - (binding.nestedScrollCallLogs.height + binding.nestedScrollCallLogs.scrollY)
            // Reached the bottom: load the next page of the selected call type
            if (diff == 0 && nextPageAvailable && !isLoadingNextPage) {
                // Set synchronously, before the coroutine runs, so that scroll events arriving
                // during the request are ignored.
                isLoadingNextPage = true
                lifecycleScope.launch {
                    // The page is incremented before the request starts, so the observer sees a
                    // page above 1 in LOADING and shows the footer.
                    currentPage += 1;
                    lifecycleScope.launch {

                        callLogsHistoryViewModel.getCallLogsHistory(
                            "https://api.service.example/api/voice/getcdrs",
                            userPreferences.userApiKey.first().toString(),
                            currentPage.toString(),
                            "10",
                            if (selectedCallType != "ALL") "missed" else "ALL",
                            ""
                        )
                    }
                }
            }
        }
    }

    private fun moveImageInCircle() {
        val anim = AnimationUtils.loadAnimation(this, R.anim.rotate_clockwise)
        // fillAfter keeps the final rotated state after the animation ends.
        anim.fillAfter = true
        binding.imgCircle.startAnimation(anim)
    }

}
