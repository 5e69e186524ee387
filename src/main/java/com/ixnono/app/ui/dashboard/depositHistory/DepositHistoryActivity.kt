/*
 * Shows a paged list of deposits. Pages of ten are requested through AccountBalanceViewModel, and
 * its depositHistoryResponse LiveData drives every list, progress and loader update. onCreate sets
 * up the binding, then initUI fills the notification badge, requests page one, wires
 * pull-to-refresh, the observer, the click handlers and a rotating image. currentPageNo is shared
 * state: refresh resets it to 1, the scroll listener increments it, the observer uses it to choose
 * between replacing and appending, and an error rolls it back. totalPageSize caps further loads.
 */
package com.ixnono.app.ui.dashboard.depositHistory

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixnono.app.R
import com.ixnono.app.core.BaseActivity
import com.ixnono.app.databinding.ActivityDepositHistoryBinding
import com.ixnono.app.databinding.LayoutShareBinding
import com.ixnono.app.dialog.ShareDialog
import com.ixnono.app.network.Status
import com.ixnono.app.data.responses.deposiitHistory.DepositsItem
import com.ixnono.app.ui.dashboard.DashBoardActivity
import com.ixnono.app.ui.dashboard.accountBalanceHistory.AccountBalanceViewModel
import com.ixnono.app.ui.dashboard.notifications.NotificationActivity
import com.ixnono.app.utils.Constants
import com.ixnono.app.utils.EndlessRecyclerOnScrollListener
import com.ixnono.app.utils.Utility
import com.ixnono.app.utils.hide
import com.ixnono.app.utils.show
import com.ixnono.app.utils.toast
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class DepositHistoryActivity : BaseActivity() {
    private lateinit var binding: ActivityDepositHistoryBinding
    private lateinit var shareBinding: LayoutShareBinding

    private val accountBalanceViewModel: AccountBalanceViewModel by viewModels()
    private var depositHistoryAdapter: DepositHistoryAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    private var depositHistoryArrayList = ArrayList<DepositsItem>()

    /**
     * Page of the latest request. The observer reads it when the response arrives, so it must be
     * set before each request is made.
     */
    var currentPageNo = 1
    /**
     * Taken only from a page-one response. While it stays at 1, the scroll listener never asks for
     * more pages.
     */
    private var totalPageSize = 1


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityDepositHistoryBinding.inflate(layoutInflater)
        shareBinding = binding.rlChatLayout
        setContentView(binding.root)

        initUI()
    }

    private fun initUI() {
        lifecycleScope.launch {
            // The count is compared as a string, so only the exact text "0" hides the badge. The
            // flow is read again for the displayed value.
            if (userPreferences.userNotificationCount.first() == "0") {
                hide(binding.txtNotifCount)
            } else {
                show(binding.txtNotifCount)
                binding.txtNotifCount.text = userPreferences.userNotificationCount.first()
            }
        }

        lifecycleScope.launch {
            // Every request in this class, whether first load, refresh or load-more, asks for a
            // page size of "10".
            accountBalanceViewModel.getDepositHistory(currentPageNo.toString(), "10")
        }

        binding.swipeRefreshDepositHistory.setOnRefreshListener {
            // Resetting the counter before requesting makes the observer treat the result as page
            // one, clearing the list and rebuilding the adapter.
            currentPageNo = 1
            accountBalanceViewModel.getDepositHistory(currentPageNo.toString(), "10")
        }

        setObserver()
        setClickListener()
        moveImageInCircle()
    }

    private fun setClickListener() {
        binding.imgBack.setOnClickListener {
            finish()
        }
        shareBinding.imgShare.setOnClickListener {
            ShareDialog(this).show()
        }


        binding.notifLayout.setOnClickListener {
            startActivity(Intent(this, NotificationActivity::class.java))
        }

        binding.imgProfile.setOnClickListener {
            val intent = Intent(this, DashBoardActivity::class.java)
            // CLEAR_TASK together with NEW_TASK empties the back stack, so the dashboard becomes
            // the task root. The extra tells it to open the profile.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra(Constants.FROM, Constants.PROFILE_OPEN)
            startActivity(intent)
            finish()
        }

        shareBinding.imgChatBoat.setOnClickListener {
            Utility.redirectChatBoatWebView(this@DepositHistoryActivity)
        }
    }

    private fun setObserver() {
        accountBalanceViewModel.depositHistoryResponse.observe(this) { resource ->
            when (resource.status) {
                Status.LOADING -> {
                    // A first-page load shows the full-screen progress unless the swipe spinner is
                    // already visible. Later pages only show the footer loader.
                    if (currentPageNo == 1) {
                        if (!binding.swipeRefreshDepositHistory.isRefreshing) {
                            showProgress(this)
                        }
                    } else {
                        binding.rlLoadMore.visibility = View.VISIBLE
                    }
                }

                Status.SUCCESS -> {
                   hideProgress()
                    binding.swipeRefreshDepositHistory.isRefreshing = false
                    binding.rlLoadMore.visibility = View.GONE

                    resource.data?.let { response ->
                        if (response.status == true) {

                            if (currentPageNo == 1) {
                                totalPageSize = response.nrPages


                                depositHistoryArrayList.clear()
                                depositHistoryArrayList.addAll(response.deposits)
                                // If the cleared list stays empty, no new adapter is built. Any
                                // earlier adapter shares this same list, so the notify below shows
                                // it empty.
                                setDepositHistoryAdapter()
                                depositHistoryAdapter?.notifyDataSetChanged()

                            } else {
                                depositHistoryArrayList.addAll(response.deposits)
                                depositHistoryAdapter?.notifyDataSetChanged()
                            }
                        } else {
                            // When status is not true, the list is left as it was and only the
                            // server message, if any, is shown.
                            response.message?.let { toast(this@DepositHistoryActivity, it) }
                        }
                    }
                }

                Status.ERROR -> {
                    hideProgress()
                    // Undoes the increment so the next scroll asks for the same page again. For
                    // example, if page 3 fails, the counter drops to 2 and the next onLoadMore
                    // raises it back to 3.
                    if (currentPageNo > 1) --currentPageNo
                    binding.swipeRefreshDepositHistory.isRefreshing = false
                    binding.rlLoadMore.visibility = View.GONE

                    resource.message?.let { toast(this@DepositHistoryActivity, it) }
                }

                else -> {

                }
            }

        }
    }


    private fun setDepositHistoryAdapter() {
        // An empty first page shows the no-data text and attaches no scroll listener.
        if (depositHistoryArrayList.size > 0) {
            binding.txtNoDataFoundDeposit.visibility = View.GONE
            layoutManager = LinearLayoutManager(this)
            binding.rvDepositHistory.layoutManager = layoutManager
            depositHistoryAdapter =
                DepositHistoryAdapter(this, depositHistoryArrayList)
            binding.rvDepositHistory.adapter = depositHistoryAdapter
            setScrollListener()
        } else {
            binding.txtNoDataFoundDeposit.visibility = View.VISIBLE
        }
    }

    private fun setScrollListener() {
        val scrollListener: EndlessRecyclerOnScrollListener =
            object : EndlessRecyclerOnScrollListener(layoutManager) {
                override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                    // Uses its own counter and ignores the listener's page argument. For example,
                    // with totalPageSize 3, a counter of 2 leads to a request for page 3, and
                    // after that no more requests are made.
                    if (currentPageNo < totalPageSize) {
                        lifecycleScope.launch {
                            ++currentPageNo
                            accountBalanceViewModel.getDepositHistory(
                                currentPageNo.toString(),
                                "10"
                            )
                        }
                    }
                }
            }
        // Each page-one rebuild creates a new layout manager. Clearing first keeps exactly one
        // listener, tied to the current manager.
        binding.rvDepositHistory.clearOnScrollListeners()
        binding.rvDepositHistory.addOnScrollListener(scrollListener)
    }

    private fun moveImageInCircle() {
        val rotation = AnimationUtils.loadAnimation(this, R.anim.rotate_clockwise)
        // Keeps the view at the animation's end state after it finishes, instead of snapping back.
        rotation.fillAfter = true
        binding.imgCircle.startAnimation(rotation)
    }

}
