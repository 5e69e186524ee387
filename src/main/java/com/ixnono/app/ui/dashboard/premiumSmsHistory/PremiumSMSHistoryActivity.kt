/*
 * Shows, for the phone number passed in the "Number" extra, either a paged list of call records or
 * a paged list of SMS records in one RecyclerView inside a nested scroll view. The first load and
 * each tab click reset the page to 1 and ask CallLogsHistoryViewModel for a page of 10. One
 * LiveData observer then replaces or extends the list that matches selectedCallType and binds the
 * matching adapter. Scrolling to the bottom raises currentPage and requests the next page while
 * hasNext is true. isLoadingNextPage blocks overlapping requests until the observer sees success
 * or error.
 */
package com.ixnono.app.ui.dashboard.premiumSmsHistory

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixnono.app.R
import com.ixnono.app.core.BaseActivity
import com.ixnono.app.data.responses.callLogs.CallsItem
import com.ixnono.app.data.responses.callLogs.SmsItem
import com.ixnono.app.databinding.ActivityPremiumSmsLogsBinding
import com.ixnono.app.databinding.LayoutShareBinding
import com.ixnono.app.dialog.ShareDialog
import com.ixnono.app.network.Status
import com.ixnono.app.ui.dashboard.DashBoardActivity
import com.ixnono.app.ui.dashboard.makeCalls.callLogsHistory.CallLogsAdapter
import com.ixnono.app.ui.dashboard.makeCalls.callLogsHistory.CallLogsHistoryViewModel
import com.ixnono.app.ui.dashboard.notifications.NotificationActivity
import com.ixnono.app.utils.Constants
import com.ixnono.app.utils.Utility
import com.ixnono.app.utils.hide
import com.ixnono.app.utils.show
import com.ixnono.app.utils.toast
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class PremiumSMSHistoryActivity : BaseActivity() {
    private lateinit var binding: ActivityPremiumSmsLogsBinding
    /**
     * Read from the intent in initUI and sent with toString(), so a missing extra goes out as the
     * text "null".
     */
    var selectedNumber: String? = null

    /**
     * Copied from the last successful response's hasNext; the scroll listener loads more only
     * while it is true.
     */
    private var nextPageAvailable = false
    /**
     * Either "CallLogs" or "SMSLogs". The observer reads it when a response arrives, not when the
     * request was made, to pick the list and adapter to fill.
     */
    var selectedCallType = "CallLogs"

    /**
     * One-based page index shared by requests and the observer. Page 1 means replace the list and
     * show the full-screen progress; higher pages mean append and show the load-more row.
     */
    var currentPage = 1
    private val callLogsHistoryViewModel: CallLogsHistoryViewModel by viewModels()

    private var callLogsAdapter: CallLogsAdapter? = null
    private var premiumSmsHistoryAdapter: PremiumSmsHistoryAdapter? = null

    /**
     * Both lists are handed to their adapters by reference, so appending here and calling
     * notifyDataSetChanged updates the shown rows without a new adapter.
     */
    private val callLogsHistoryArrayList = ArrayList<CallsItem>()
    private val smsHistoryArrayList = ArrayList<SmsItem>()
    private lateinit var shareBinding: LayoutShareBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPremiumSmsLogsBinding.inflate(layoutInflater)
        shareBinding = binding.rlChatLayout
        setContentView(binding.root)
        initUI()
    }

    private fun initUI() {

        selectedNumber = intent.getStringExtra("Number")

        // Takes the first stored notification count; the badge is hidden for "0" and otherwise
        // shows the count as text.
        lifecycleScope.launch {
            if (userPreferences.userNotificationCount.first() == "0") hide(binding.txtNotifCount)
            else {
                show(binding.txtNotifCount)
                binding.txtNotifCount.text = userPreferences.userNotificationCount.first()
            }
        }
        setClickListener()
        getAllCallLogsHistory()
        setObserver()
        moveImageInCircle()
    }


    /**
     * Starts the call-record list over from page 1 with a page size of 10 and type "ALL". The API
     * key is read inside the coroutine because first() suspends.
     */
    private fun getAllCallLogsHistory() {
        currentPage = 1

        lifecycleScope.launch {
            callLogsHistoryViewModel.getCallLogsHistory(
                "https://mapp.service.example/api/voice/getcdrs",
                userPreferences.userApiKey.first().toString(),
                currentPage.toString(),
                "10",
                "ALL",
                selectedNumber.toString()
            )
        }
    }

    /**
     * Called when the SMS tab is picked and sends the same request as getAllCallLogsHistory. Only
     * selectedCallType, already set by the caller, makes the observer read smsHistory instead of
     * calls.
     */
    private fun getMissedCallLogsHistory() {
        currentPage = 1

        lifecycleScope.launch {
            callLogsHistoryViewModel.getCallLogsHistory(
                "https://mapp.service.example/api/voice/getcdrs",
                userPreferences.userApiKey.first().toString(),
                currentPage.toString(),
                "10",
                "ALL",
                selectedNumber.toString()
            )
        }
    }

    private fun setObserver() {
        callLogsHistoryViewModel.callLogsHistoryResponse.observe(this, Observer {
            when (it.status) {
                Status.LOADING -> {
                    if (currentPage == 1) showProgress(this)
                    else binding.rlLoadMore.visibility = View.VISIBLE
                }

                Status.SUCCESS -> {
                    // Clears the scroll guard so the next scroll to the bottom may request again.
                    isLoadingNextPage = false
                    hideProgress()
                    binding.rlLoadMore.visibility = View.GONE
                    it.data?.let { data ->
                        if (data.status == "Success") {
                            nextPageAvailable = data.hasNext

                            if (selectedCallType == "CallLogs") {
                                // Page 1 rebuilds the adapter through setCallLogsAdapter; later
                                // pages append to the same list and only notify the existing
                                // adapter.
                                if (currentPage == 1) {
                                    callLogsHistoryArrayList.clear()
                                    callLogsHistoryArrayList.addAll(data.calls)
                                    setCallLogsAdapter()
                                } else {
                                    callLogsHistoryArrayList.addAll(data.calls)
                                    callLogsAdapter?.notifyDataSetChanged()
                                }
                            } else {
                                if (currentPage == 1) {
                                    // The call list is emptied and its adapter notified first.
                                    // That way the call rows disappear even when the SMS list is
                                    // empty and setHistoryAdapter leaves the old adapter attached.
                                    callLogsHistoryArrayList.clear()
                                    callLogsAdapter?.notifyDataSetChanged()
                                    smsHistoryArrayList.clear()
                                    smsHistoryArrayList.addAll(data.smsHistory)
                                    setHistoryAdapter()
                                } else {
                                    smsHistoryArrayList.addAll(data.smsHistory)
                                    premiumSmsHistoryAdapter?.notifyDataSetChanged()
                                }
                            }

                        } else {
                            toast(this, data.error.toString())
                        }

                    }
                }

                Status.ERROR -> {
                    // Rolls back the failed page so the next scroll retries it; for example, a
                    // failed page 3 leaves currentPage at 2, and the next bottom scroll asks for
                    // page 3 again. Page 1 is never decremented.
                    if (currentPage > 1) currentPage -= 1
                    isLoadingNextPage = false
                    hideProgress()
                    binding.rlLoadMore.visibility = View.GONE
                    it.message?.let { it1 ->
                        toast(this, it1)
                    }
                }

                else -> {}
            }
        })
    }


    private fun setClickListener() {
        binding.imgBack.setOnClickListener {
            finish()
        }
        binding.imgProfile.setOnClickListener {
            val intent = Intent(this, DashBoardActivity::class.java)
            // Clears the back stack so the dashboard becomes the only screen, and the FROM extra
            // tells it to open the profile.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra(Constants.FROM, Constants.PROFILE_OPEN)
            startActivity(intent)
            finish()
        }
        binding.notifLayout.setOnClickListener {
            startActivity(
                Intent(
                    this, NotificationActivity::class.java
                )
            )
        }
        shareBinding.imgShare.setOnClickListener {
            ShareDialog(this).show()
        }
        binding.txtCallLogs.setOnClickListener {
            setAllButtonSelected()
        }

        binding.txtSmsLogs.setOnClickListener {
            setMissedButtonSelected()
        }
        shareBinding.imgChatBoat.setOnClickListener {
            Utility.redirectChatBoatWebView(this)
        }
    }

    /**
     * Restyles both buttons and reloads from page 1; the rows already shown stay until the new
     * response arrives.
     */
    private fun setAllButtonSelected() {
        selectedCallType = "CallLogs"
        binding.txtCallLogs.setBackgroundResource(R.drawable.drawable_blue_button)
        binding.txtSmsLogs.setBackgroundResource(R.drawable.drawable_grey__dark_background)
        getAllCallLogsHistory()

    }

    private fun setMissedButtonSelected() {
        selectedCallType = "SMSLogs"
        binding.txtCallLogs.setBackgroundResource(R.drawable.drawable_grey__dark_background)
        binding.txtSmsLogs.setBackgroundResource(R.drawable.drawable_blue_button)
        getMissedCallLogsHistory()
    }

    private fun setCallLogsAdapter() {
        // A non-empty list gets a fresh adapter and layout manager. Nested scrolling is off, so
        // the NestedScrollView does the scrolling that setScrollListener watches, not the
        // RecyclerView.
        if (callLogsHistoryArrayList.size > 0) {
            binding.txtNoDataFoundCallLogs.visibility = View.GONE
            binding.rvLogsHistory.layoutManager = LinearLayoutManager(this)
            callLogsAdapter = CallLogsAdapter(this, callLogsHistoryArrayList)
            binding.rvLogsHistory.adapter = callLogsAdapter
            binding.rvLogsHistory.isNestedScrollingEnabled = false
            setScrollListener()
        } else {
            binding.txtNoDataFoundCallLogs.visibility = View.VISIBLE
            // With no rows, the previous adapter, if any, is reattached and refreshed so it shows
            // the now empty list under the no-data text.
            binding.rvLogsHistory.adapter = callLogsAdapter
            callLogsAdapter?.notifyDataSetChanged()
        }
    }

    private fun setHistoryAdapter() {
        if (smsHistoryArrayList.size > 0) {
            binding.txtNoDataFoundCallLogs.visibility = View.GONE
            binding.rvLogsHistory.layoutManager = LinearLayoutManager(this)
            premiumSmsHistoryAdapter = PremiumSmsHistoryAdapter(this, smsHistoryArrayList)
            binding.rvLogsHistory.adapter = premiumSmsHistoryAdapter
            binding.rvLogsHistory.isNestedScrollingEnabled = false
            setScrollListener()
        } else {
            binding.txtNoDataFoundCallLogs.visibility = View.VISIBLE
            // Unlike the call branch, no adapter is attached here, so whatever adapter the
            // RecyclerView already holds stays in place.
            premiumSmsHistoryAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Set once the scroll listener is attached, so repeated page-1 loads and tab switches do not
     * stack listeners.
     */
    private var scrollListenerAdded = false
    private var isLoadingNextPage = false

    // Loads the next page once the scroll view reaches its bottom; added once, not on every reload
    private fun setScrollListener() {
        if (scrollListenerAdded) return
        scrollListenerAdded = true
        binding.nestedScrollCallLogs.viewTreeObserver.addOnScrollChangedListener {
            val view =
                binding.nestedScrollCallLogs.getChildAt(binding.nestedScrollCallLogs.childCount - 1) as View
            // Gap between the bottom of the scroll view's last child and the bottom of the visible
            // area. For example, child bottom 2000, view height 800 and scrollY 1200 give 0, which
            // means the end is reached.
            val diff: Int = view.bottom - (binding.nestedScrollCallLogs.height + binding.nestedScrollCallLogs.scrollY)

            if (diff == 0 && nextPageAvailable && !isLoadingNextPage) {
                // Set before launching so scroll events during the request are ignored; the
                // observer clears it on success or error.
                isLoadingNextPage = true
                lifecycleScope.launch {
                    // The page is raised before the request so the observer sees a page above 1
                    // and appends. Both branches below send the same request, and selectedCallType
                    // decides in the observer which list grows.
                    currentPage += 1
                    lifecycleScope.launch {
                        if (selectedCallType!="CallLogs") {
                            callLogsHistoryViewModel.getCallLogsHistory(
                                "https://mapp.service.example/api/voice/getcdrs",
                                userPreferences.userApiKey.first().toString(),
                                currentPage.toString(),
                                "10",
                                "ALL",
                                selectedNumber.toString()
                            )
                        } else {
                            callLogsHistoryViewModel.getCallLogsHistory(
                                "https://mapp.service.example/api/voice/getcdrs",
                                userPreferences.userApiKey.first().toString(),
                                currentPage.toString(),
                                "10",
                                "ALL",
                                selectedNumber.toString()
                            )
                        }
                    }
                }
            }
        }
    }

    private fun moveImageInCircle() {
        val rotateAnimation= AnimationUtils.loadAnimation(this,R.anim.rotate_clockwise)
        // Keeps the image at its final rotation when the animation ends instead of snapping back.
        rotateAnimation.fillAfter=true
        binding.imgCircle.startAnimation(rotateAnimation)
    }

}
