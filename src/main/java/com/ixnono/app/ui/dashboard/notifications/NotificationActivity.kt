/*
 * Shows a paged list of notifications with pull-to-refresh, load-more, delete and mark-all-read,
 * driven by three LiveData responses from NotificationsViewModel. Every list request goes through
 * getNotificationList with currentPageNo and a page size of "10". The list observer reads
 * currentPageNo to decide whether a result replaces notificationList (page 1) or appends to it.
 * The refresh, scroll, delete and read-all paths reset or advance currentPageNo, and the error
 * branch rolls it back. The same notificationList object is handed to NotificationAdapter, and
 * appends are followed by notifyDataSetChanged.
 */
package com.ixnono.app.ui.dashboard.notifications

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixnono.app.R
import com.ixnono.app.core.BaseActivity
import com.ixnono.app.data.responses.notification.MessagesItem
import com.ixnono.app.databinding.ActivityNotificationsBinding
import com.ixnono.app.databinding.LayoutShareBinding
import com.ixnono.app.dialog.ShareDialog
import com.ixnono.app.network.Status
import com.ixnono.app.ui.dashboard.DashBoardActivity
import com.ixnono.app.utils.Constants
import com.ixnono.app.utils.EndlessRecyclerOnScrollListener
import com.ixnono.app.utils.Utility
import com.ixnono.app.utils.hide
import com.ixnono.app.utils.show
import com.ixnono.app.utils.toast
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class NotificationActivity : BaseActivity() {
    private lateinit var binding: ActivityNotificationsBinding
    private lateinit var shareBinding: LayoutShareBinding
    internal val notificationsViewModel: NotificationsViewModel by viewModels()
    private val notificationList = arrayListOf<MessagesItem>()
    private var notificationAdapter: NotificationAdapter? = null
    /**
     * Page number of the last list request; the value 1 means the next successful result replaces
     * the list instead of appending to it.
     */
    internal var currentPageNo = 1
    /**
     * Copied from the response's hasNext; stays false until the first successful load, so
     * scrolling cannot request more pages before then.
     */
    private var isNextPageAvailable = false
    /**
     * Recreated on each page-1 rebuild and passed to the scroll listener, which needs the same
     * manager the RecyclerView uses.
     */
    private var layoutManager: LinearLayoutManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotificationsBinding.inflate(layoutInflater)
        // Must be assigned before initUI, because setClickListener attaches handlers to views
        // inside this included layout.
        shareBinding = binding.rlChatLayout
        setContentView(binding.root)
        initUI()
    }

    private fun initUI() {
        showUserNotificationCount()
        setClickListener()
        // Observers are attached before the first fetch is launched.
        setObserver()
        lifecycleScope.launch {
            notificationsViewModel.getNotificationList(
                currentPageNo.toString(), "10"
            )
        }
        moveImageInCircle()
    }

    private fun setClickListener() {
        binding.imgBack.setOnClickListener {
            finish()
        }
        binding.txtMarkReadALL.setOnClickListener {
            notificationsViewModel.readAllNotification()
        }
        shareBinding.imgShare.setOnClickListener {
            ShareDialog(this).show()
        }
        shareBinding.imgChatBoat.setOnClickListener {
            Utility.redirectChatBoatWebView(this)
        }
        binding.imgProfile.setOnClickListener {
            val intent = Intent(this, DashBoardActivity::class.java)
            // Clearing the task leaves the dashboard as the only activity, and finish also drops
            // this screen.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra(Constants.FROM, Constants.PROFILE_OPEN)
            startActivity(intent)
            finish()
        }
        binding.swipeRefreshNotification.setOnRefreshListener {
            lifecycleScope.launch {
                // Resetting to 1 sends the result down the replace branch; the swipe indicator
                // stands in for the progress dialog while the request is loading.
                currentPageNo = 1
                notificationsViewModel.getNotificationList(
                    currentPageNo.toString(), "10"
                )
            }
        }
    }

    private fun setObserver() {
        notificationsViewModel.notificationListResponse.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    // Page 1 uses the progress dialog unless the swipe indicator is already
                    // spinning; later pages show the rlLoadMore footer instead.
                    if (currentPageNo == 1) {
                        if (!binding.swipeRefreshNotification.isRefreshing) {
                            showProgress(this)
                        }
                    } else {
                        binding.rlLoadMore.visibility = View.VISIBLE
                    }
                }

                Status.SUCCESS -> {
                    hideProgress()
                    binding.swipeRefreshNotification.isRefreshing = false
                    binding.rlLoadMore.visibility = View.GONE
                    it.data?.let { response ->
                        if (response.status == true) {
                            if (response.notifications != null) {
                                // When notifications is null, the earlier hasNext value is kept.
                                isNextPageAvailable = response.notifications.hasNext
                            }
                            if (currentPageNo == 1) {
                                notificationList.clear()
                                // orEmpty turns missing messages into an empty list, so
                                // setNotificationAdapter shows the no-data text.
                                notificationList.addAll(response.notifications?.messages.orEmpty())
                                setNotificationAdapter()
                            } else {
                                response.notifications?.messages?.let { it1 ->
                                    notificationList.addAll(
                                        it1
                                    )
                                }
                                // The safe call does nothing if no adapter has been built yet.
                                notificationAdapter?.notifyDataSetChanged()
                            }
                        } else {
                            response.message?.let { it1 -> toast(this, it1) }
                        }
                    }
                }

                Status.ERROR -> {
                    // Example: a failed request for page 3 sets currentPageNo back to 2, so the
                    // next onLoadMore asks for page 3 again. Page 1 never drops below 1.
                    if (currentPageNo > 1) currentPageNo -= 1
                    hideProgress()
                    binding.swipeRefreshNotification.isRefreshing = false
                    binding.rlLoadMore.visibility = View.GONE
                    it.message?.let { it1 -> toast(this, it1) }
                }

                else -> {}
            }
        }
        // A successful delete returns the refreshed list, which is treated as page 1. hasNext is
        // not read here, so isNextPageAvailable keeps its value from the last list load.
        notificationsViewModel.removeNotificationResponse.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    showProgress(this)
                }

                Status.SUCCESS -> {
                    hideProgress()
                    it.data?.let { response ->
                        if (response.status == true) {
                            toast(this, getString(R.string.notification_delete))
                            currentPageNo = 1
                            notificationList.clear()
                            notificationList.addAll(response.notifications?.messages.orEmpty())
                            setNotificationAdapter()
                        } else {
                            response.message?.let { it1 -> toast(this, it1) }
                        }
                    }
                }

                Status.ERROR -> {
                    hideProgress()
                    it.message?.let { it1 -> toast(this, it1) }
                }

                else -> {}
            }
        }
        notificationsViewModel.readAllNotification.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    showProgress(this)
                }

                Status.SUCCESS -> {
                    hideProgress()
                    // Unlike the other two observers, status is tested directly rather than
                    // compared with true.
                    it.data?.let { response ->
                        if (response.status) {
                            // Nothing is unread now, so the badge is cleared. Marking all as read
                            // refetches page 1 rather than changing items in place, so the replace
                            // branch above rebuilds the list.
                            lifecycleScope.launch {
                                userPreferences.saveUserNotifCount("0")
                                showUserNotificationCount()
                            }
                            // currentPageNo is 1 when this request starts, so its LOADING state
                            // shows the progress dialog unless a swipe refresh is spinning.
                            currentPageNo = 1
                            notificationsViewModel.getNotificationList(
                                currentPageNo.toString(), "10"
                            )
                            toast(this, response.message)
                        } else {
                            toast(this, response.message)
                        }
                    }
                }

                Status.ERROR -> {
                    hideProgress()
                    it.message?.let { it1 -> toast(this, it1) }
                }

                else -> {}
            }
        }
    }

    /**
     * Called for every page-1 result, even when the list comes back empty, and then only the
     * no-data text is shown. The unread count is the dashboard's: RESULT_OK and the broadcast make
     * it fetch the profile again, whose Notifications is the unread count.
     */
    private fun setNotificationAdapter() {
        setResult(RESULT_OK)
        lifecycleScope.launch {
            showUserNotificationCount()
            val intent = Intent(Constants.UPDATE_NOTIFICATION)
            LocalBroadcastManager.getInstance(this@NotificationActivity).sendBroadcast(intent)
        }
        // Each page-1 rebuild creates a fresh layout manager and adapter and replaces the scroll
        // listener, so load-more counting starts over.
        if (notificationList.size > 0) {
            binding.txtNoDataFound.visibility = View.GONE
            layoutManager = LinearLayoutManager(this)
            binding.rvNotifications.layoutManager = layoutManager
            notificationAdapter = NotificationAdapter(this, notificationList)
            binding.rvNotifications.adapter = notificationAdapter
            setScrollListener()
        } else {
            binding.txtNoDataFound.visibility = View.VISIBLE
            // The old adapter still holds notificationList, which was just cleared, so this notify
            // removes the old rows from view.
            notificationAdapter?.notifyDataSetChanged()
        }
    }

    private fun setScrollListener() {
        val scrollListener = object : EndlessRecyclerOnScrollListener(layoutManager) {
            // The page argument is ignored; currentPageNo is the source of the next page number.
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                if (isNextPageAvailable) {
                    lifecycleScope.launch {
                        // Example: page 1 is shown and hasNext is true. Scrolling to the end sets
                        // currentPageNo to 2 and requests "2" with size "10".
                        currentPageNo++
                        notificationsViewModel.getNotificationList(
                            currentPageNo.toString(), "10"
                        )
                    }
                }
            }
        }
        // Only one load-more listener stays attached; without the clear, each rebuild would add
        // another and fire duplicate page requests.
        binding.rvNotifications.clearOnScrollListeners()
        binding.rvNotifications.addOnScrollListener(scrollListener)
    }

    private fun moveImageInCircle() {
        val rotation = AnimationUtils.loadAnimation(this, R.anim.rotate_clockwise)
        // fillAfter keeps the final rotated state once the animation stops.
        rotation.fillAfter = true
        binding.imgCircle.startAnimation(rotation)
    }

    /**
     * Asks for confirmation, then deletes the item at position. position indexes notificationList
     * when Yes is tapped, and the list can change while the dialog is open.
     */
    fun deleteNotifications(position: Int) {
        val builder = MaterialAlertDialogBuilder(this, R.style.CutShapeTheme)
        // No parent is given, so the view is not attached until the builder sets it; show returns
        // the dialog that both buttons dismiss.
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_yes_no, null)
        val dialog = builder.setView(view).show()
        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
        val tvYes = view.findViewById<TextView>(R.id.tvYes)
        val tvNo = view.findViewById<TextView>(R.id.tvNo)
        tvTitle.text = getString(R.string.notification_delete_confirmation)
        tvYes.setOnClickListener {
            dialog.dismiss()
            // The message id is sent as a string; the list is refreshed in the
            // removeNotificationResponse observer, not here.
            notificationsViewModel.removeNotification(
                notificationList[position].messageId.toString()
            )
        }
        tvNo.setOnClickListener { dialog.dismiss() }
    }

    private fun showUserNotificationCount() {
        lifecycleScope.launch {
            val txtNotifCount = binding.txtNotifCount
            // Each first() reads the currently stored count once. A stored "0" hides the badge;
            // any other value is shown as text.
            if (userPreferences.userNotificationCount.first() == "0") {
                txtNotifCount.hide()
            } else {
                txtNotifCount.show()
                txtNotifCount.text = userPreferences.userNotificationCount.first()
            }
        }
    }
}
