/*
 * Shows the user's transactions in a list loaded ten at a time from TransactionsHistoryViewModel,
 * with a notification badge, navigation buttons, a share and chat footer and a rotating image.
 * onCreate inflates the layout and calls initUI, which reads the stored notification count,
 * requests page 1, sets the click and swipe-refresh listeners and registers the observer. The
 * observer handles LOADING, SUCCESS and ERROR results. Page 1 replaces the list and rebuilds the
 * adapter, and later pages are appended to the same list. currentPageNo and totalListSize are
 * shared by the observer and the scroll listener, which asks for another page only while fewer
 * items are held than the server's total.
 */
package com.ixnono.app.ui.dashboard.transactionHistory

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
import com.ixnono.app.data.responses.transactionHistory.TransactionsItem
import com.ixnono.app.databinding.ActivityTransactionsHistoryBinding
import com.ixnono.app.databinding.LayoutShareBinding
import com.ixnono.app.dialog.ShareDialog
import com.ixnono.app.network.Status
import com.ixnono.app.ui.dashboard.DashBoardActivity
import com.ixnono.app.ui.dashboard.notifications.NotificationActivity
import com.ixnono.app.utils.Constants
import com.ixnono.app.utils.EndlessRecyclerOnScrollListener
import com.ixnono.app.utils.Utility
import com.ixnono.app.utils.hide
import com.ixnono.app.utils.show
import com.ixnono.app.utils.toast
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class TransactionHistoryActivity : BaseActivity() {

    private lateinit var transactionsHistoryBinding: ActivityTransactionsHistoryBinding
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Page number of the latest request. The observer compares it with 1 to choose between
     * replacing and appending, so it must be set before each request is made.
     */
    var currentPageNo = 1
    /**
     * Total reported by the server. It starts at 1 and is updated only when page 1 succeeds.
     */
    private var totalListSize = 1
    /**
     * The adapter is given this same list, so appending to it and notifying the adapter shows new
     * rows without creating a new adapter.
     */
    private val transactionArrayList = ArrayList<TransactionsItem>()
    private var transactionHistoryAdapter: TransactionHistoryAdapter? = null
    private val transHistoryViewModel: TransactionsHistoryViewModel by viewModels()
    private lateinit var shareBinding: LayoutShareBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        transactionsHistoryBinding = ActivityTransactionsHistoryBinding.inflate(layoutInflater)
        shareBinding = transactionsHistoryBinding.rlChatLayout
        setContentView(transactionsHistoryBinding.root)
        initUI()
    }

    private fun initUI() {
        lifecycleScope.launch {
            // first() reads one current value from the preference flow, so the badge is not
            // updated if the count changes later. Only the exact string "0" hides the badge.
            val userNotifCount = userPreferences.userNotificationCount.first()
            if(userNotifCount == "0")
                hide(transactionsHistoryBinding.txtNotifCount)
            else {
                show(transactionsHistoryBinding.txtNotifCount)
                transactionsHistoryBinding.txtNotifCount.text = userPreferences.userNotificationCount.first()
            }
            // The first page is requested inside the coroutine, after the badge has been set.
            transHistoryViewModel.getTransactionsHistoryListing(currentPageNo.toString(), "10")

        }

        transactionsHistoryBinding.imgBack.setOnClickListener {
           finish()
        }
        shareBinding.imgShare.setOnClickListener {
            ShareDialog(this).show()

        }
        transactionsHistoryBinding.notifLayout.setOnClickListener {
            startActivity(Intent(this, NotificationActivity::class.java))
        }
        transactionsHistoryBinding.imgProfile.setOnClickListener {
            val intent = Intent(this, DashBoardActivity::class.java)
            // Clearing the task makes the dashboard the only activity, and PROFILE_OPEN tells it
            // which screen to show. finish() also closes this screen.
            intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.putExtra(Constants.FROM, Constants.PROFILE_OPEN)
            startActivity(intent)
            finish()
        }

        transactionsHistoryBinding.swipeRefreshTransHistory.setOnRefreshListener {
            // Resetting to 1 makes the observer treat the response as a fresh list: old rows are
            // cleared and the total is read again.
            currentPageNo = 1
            transHistoryViewModel.getTransactionsHistoryListing(currentPageNo.toString(), "10")
        }

        shareBinding.imgChatBoat.setOnClickListener {
            Utility.redirectChatBoatWebView(this)
        }

        setObserver()
        moveImageInCircle()
    }

    private fun setObserver() {
        transHistoryViewModel.transactionsHistoryResponse.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    // On the first page a full-screen progress is shown unless the swipe-refresh
                    // spinner is already showing. Later pages show only the load-more row.
                    if (currentPageNo == 1) {
                        if (!transactionsHistoryBinding.swipeRefreshTransHistory.isRefreshing)
                            showProgress(this@TransactionHistoryActivity)
                    } else {
                        transactionsHistoryBinding.rlLoadMore.visibility = View.VISIBLE
                    }
                }

                Status.SUCCESS -> {
                    hideProgress()
                    transactionsHistoryBinding.swipeRefreshTransHistory.isRefreshing = false
                    transactionsHistoryBinding.rlLoadMore.visibility = View.GONE
                    // A false status in the response body leaves the list unchanged and shows the
                    // server's message, if there is one.
                    if (it.data?.status == true) {
                        if (currentPageNo == 1) {
                            totalListSize = it.data.totalTransactions
                            transactionArrayList.clear()
                            transactionArrayList.addAll(it.data.transactions)
                            setTransactionHistoryAdapter()
                        } else {
                            transactionArrayList.addAll(it.data.transactions)
                            // Redraws every row, not only the appended ones.
                            transactionHistoryAdapter?.notifyDataSetChanged()
                        }
                    } else {
                        it.data?.message?.let { msg ->
                            toast(
                                this@TransactionHistoryActivity, msg
                            )
                        }
                    }
                }

                Status.ERROR -> {
                    hideProgress()
                    transactionsHistoryBinding.swipeRefreshTransHistory.isRefreshing = false
                    transactionsHistoryBinding.rlLoadMore.visibility = View.GONE
                    it.message?.let { it1 -> toast(this@TransactionHistoryActivity, it1) }
                }

                else -> {
                    // This is "ELSE" part when all the variations will not be there then it'll execute
                }
            }
        }
    }

    private fun setTransactionHistoryAdapter() {
        // If page 1 comes back empty, the no-data text is shown and no new adapter or scroll
        // listener is set.
        if (transactionArrayList.size > 0) {
            transactionsHistoryBinding.txtNoDataFound.visibility = View.GONE
            // A new layout manager and adapter are made on each page-1 success. The scroll
            // listener is rebuilt with them because it is bound to this layout manager.
            layoutManager = LinearLayoutManager(this@TransactionHistoryActivity)
            transactionsHistoryBinding.rvTransactionsHistory.layoutManager = layoutManager
            transactionHistoryAdapter = TransactionHistoryAdapter(this, transactionArrayList)
            transactionsHistoryBinding.rvTransactionsHistory.adapter = transactionHistoryAdapter
            setScrollListener()
        } else
            transactionsHistoryBinding.txtNoDataFound.visibility = View.VISIBLE
    }

    // Setting callback for onScroll()
    private fun setScrollListener() {
        val scrollListener = object : EndlessRecyclerOnScrollListener(layoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                // Example: with a total of 25 and 20 items held after page 2, page 3 is requested.
                // Once 25 items are held, no further page is requested.
                if (transactionArrayList.size < totalListSize) {
                    lifecycleScope.launch {
                        currentPageNo += 1
                        transHistoryViewModel.getTransactionsHistoryListing(
                            currentPageNo.toString(), "10"
                        )
                    }
                }
            }
        }
        // Removing earlier listeners keeps a single listener that advances the page count after a
        // refresh rebuilds the list.
        transactionsHistoryBinding.rvTransactionsHistory.clearOnScrollListeners()
        transactionsHistoryBinding.rvTransactionsHistory.addOnScrollListener(
            scrollListener
        )
    }

    private fun moveImageInCircle(){
        val rotate = AnimationUtils.loadAnimation(this,
            R.anim.rotate_clockwise
        )
        // fillAfter keeps the image at the animation's final rotation after the animation ends.
        rotate.fillAfter = true
        transactionsHistoryBinding.imgCircle.startAnimation(rotate)
    }

}
