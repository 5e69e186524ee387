/*
 * Shows a paged history of token transactions fetched through TokenHistoryViewModel, with
 * pull-to-refresh and load-more on scroll. onCreate reads the stored notification count and
 * requests page 1 with a page size of 10. The observer on tokeHistoryResponse then replaces the
 * list when the page is 1 and appends to it on later pages. currentPageNo is shared state: refresh
 * resets it to 1, scrolling increments it before a request, and an error rolls it back. The
 * adapter and scroll listener are built only on a page-1 success that returned at least one item.
 */
package com.ixnono.app.ui.dashboard.smsToken.tokenHistory

import android.content.Context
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
import com.ixnono.app.data.responses.tokenHistroy.TokenTransaction
import com.ixnono.app.databinding.ActivityTokenHistoryBinding
import com.ixnono.app.network.Status
import com.ixnono.app.ui.dashboard.DashBoardActivity
import com.ixnono.app.ui.dashboard.notifications.NotificationActivity
import com.ixnono.app.ui.dashboard.smsToken.tokenHistory.adpter.TokenHistoryListAdapter
import com.ixnono.app.utils.Constants
import com.ixnono.app.utils.EndlessRecyclerOnScrollListener
import com.ixnono.app.utils.hide
import com.ixnono.app.utils.show
import com.ixnono.app.utils.toast
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class TokenHistoryActivity : BaseActivity() {
    private lateinit var binding: ActivityTokenHistoryBinding
    private lateinit var contextx: Context
    private val tokenHistoryViewModel: TokenHistoryViewModel by viewModels()
    private var tokenHistoryAdapter: TokenHistoryListAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    private val tokenArrayList = ArrayList<TokenTransaction>()
    /**
     * The 1-based page of the latest request. The observer reads it to decide between replacing
     * and appending, so it must be set before each request is made.
     */
    private var currentPageNo = 1
    /**
     * Total item count reported by the server on the last page-1 success. It stays 0 until then,
     * so onLoadMore requests nothing before the first result arrives.
     */
    private var totalListElement: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTokenHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        contextx = this
        initUI()
        setOnClickLister()
        setObserver()
        moveImageInCircle()
    }

    private fun initUI() {
        lifecycleScope.launch {
            // The count is stored as a string, and "0" hides the badge. first() reads the stored
            // value once rather than following later changes.
            if (userPreferences.userNotificationCount.first() == "0") {
                hide(binding.txtNotifCount)
            } else {
                show(binding.txtNotifCount)
                binding.txtNotifCount.text = userPreferences.userNotificationCount.first()
            }
            // The page-1 request runs in the same coroutine, after the preference reads.
            tokenHistoryViewModel.getTransactionsHistoryListing(
                currentPageNo.toString(),
                "10",
            )
        }

        binding.swipeRefreshTransHistory.setOnRefreshListener {
            // Code to refresh content here
            currentPageNo = 1
            // Resetting to 1 makes the observer clear the list, rebuild the adapter and refresh
            // totalListElement.
            tokenHistoryViewModel.getTransactionsHistoryListing(
                currentPageNo.toString(),
                "10",
            )

        }
    }

    private fun setOnClickLister() {

        lifecycleScope.launch {
            // Sets the badge text even when initUI has hidden the badge.
            binding.txtNotifCount.text =
                userPreferences.userNotificationCount.first()
        }
        binding.imgBack.setOnClickListener {
            finish()
        }

        binding.notifLayout.setOnClickListener {
            startActivity(Intent(this, NotificationActivity::class.java))
        }

        binding.imgProfile.setOnClickListener {
            val intent = Intent(this, DashBoardActivity::class.java)
            // CLEAR_TASK together with NEW_TASK empties the back stack so the dashboard becomes
            // the root. The extra asks it to open the profile.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra(Constants.FROM, Constants.PROFILE_OPEN)
            startActivity(intent)
            finish()
        }

    }

    private fun moveImageInCircle() {
        val rotationAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate_clockwise)
        rotationAnimation.fillAfter = true // Retain the rotation after the animation ends
        binding.imgCircle.startAnimation(rotationAnimation)
    }


    private fun setObserver() {
        tokenHistoryViewModel.tokeHistoryResponse.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    // On page 1, a full progress dialog is shown unless the swipe spinner is
                    // already visible. Later pages show only the footer loader.
                    if (currentPageNo == 1) {
                        if (!binding.swipeRefreshTransHistory.isRefreshing) {
                            showProgress(this@TokenHistoryActivity)
                        }
                    } else {
                        binding.rlLoadMore.visibility = View.VISIBLE
                    }

                }
                Status.SUCCESS -> {
                    hideProgress()
                    binding.swipeRefreshTransHistory.isRefreshing = false
                    binding.rlLoadMore.visibility = View.GONE
                    it.data?.let {
                        // A response whose own status is false only shows its message and leaves
                        // the list unchanged.
                        if (it.status) {
                            if (currentPageNo == 1) {
                                totalListElement = it.total
                                tokenArrayList.clear()
                                tokenArrayList.addAll(it.tokenTransactions)
                                setTransactionHistoryAdapter()
                            } else {
                                tokenArrayList.addAll(it.tokenTransactions)
                                // The adapter was built over tokenArrayList, so appending then
                                // notifying shows the new rows without rebuilding it.
                                tokenHistoryAdapter?.notifyDataSetChanged()
                            }
                        } else {
                            toast(this@TokenHistoryActivity, it.message)
                        }
                    }
                }
                Status.ERROR -> {
                    // Rolls back so the next scroll asks for the same page again. For example, a
                    // failure on page 3 sets it to 2, and the next load-more raises it back to 3.
                    // Page 1 stays at 1.
                    if (currentPageNo > 1) currentPageNo -= 1
                    hideProgress()
                    binding.swipeRefreshTransHistory.isRefreshing = false
                    binding.rlLoadMore.visibility = View.GONE

                    it.message?.let {
                        toast(this@TokenHistoryActivity, it)
                    }
                }
                else -> {} // NOP
            }
        }
    }

    private fun setTransactionHistoryAdapter() {
        // With no items, the empty-state text is shown. Any existing adapter is notified so that a
        // refresh returning zero items clears the old rows.
        if (tokenArrayList.size > 0) {
            binding.txtNoDataFound.visibility = View.GONE
            layoutManager = LinearLayoutManager(contextx)
            binding.rvTransactionsHistory.layoutManager = layoutManager
            tokenHistoryAdapter = TokenHistoryListAdapter(contextx, tokenArrayList)
            binding.rvTransactionsHistory.adapter = tokenHistoryAdapter
            setScrollListener()
        } else {
            binding.txtNoDataFound.visibility = View.VISIBLE
            tokenHistoryAdapter?.notifyDataSetChanged()
        }
    }

    private fun setScrollListener() {
        val scrollListener =
            object : EndlessRecyclerOnScrollListener(layoutManager) {
                override fun onLoadMore(
                    page: Int,
                    totalItemsCount: Int,
                    view: RecyclerView,
                ) {
                    // For example, with a total of 25 and 20 loaded, page 3 is requested. Once 25
                    // are loaded, no further requests are made.
                    if (tokenArrayList.size < totalListElement) {
                        lifecycleScope.launch {
                            ++currentPageNo
                            tokenHistoryViewModel.getTransactionsHistoryListing(
                                currentPageNo.toString(), "10",
                            )
                        }
                    }
                }
            }
        // Clearing first stops repeated page-1 successes from stacking several listeners, each of
        // which would request pages.
        binding.rvTransactionsHistory.clearOnScrollListeners()
        binding.rvTransactionsHistory.addOnScrollListener(scrollListener)
    }

}
