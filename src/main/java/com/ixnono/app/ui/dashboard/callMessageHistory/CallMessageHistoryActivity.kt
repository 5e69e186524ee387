/*
 * Shows the call and message history for one phone number, which is read along with an API URL
 * from the launching Intent extras. onCreate inflates the bindings and calls initUI, which shows
 * the notification badge, requests the history, then registers the observer and the click
 * listeners. Every request, whether on start or on swipe-to-refresh, goes through getCallHistory.
 * Results arrive through the view model's numberGetHistory LiveData, which drives the progress
 * indicators, the shared callMessageHistoryList and the RecyclerView adapter.
 */
package com.ixnono.app.ui.dashboard.callMessageHistory

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixnono.app.core.BaseActivity
import com.ixnono.app.data.responses.numberMessageAndCallHistory.CallsItem
import com.ixnono.app.databinding.ActivityCallMessageHistoryBinding
import com.ixnono.app.databinding.LayoutShareBinding
import com.ixnono.app.dialog.ShareDialog
import com.ixnono.app.network.Status
import com.ixnono.app.ui.dashboard.DashBoardActivity
import com.ixnono.app.ui.dashboard.notifications.NotificationActivity
import com.ixnono.app.ui.dashboard.smsVerification.SmsVerificationViewModel
import com.ixnono.app.utils.Constants
import com.ixnono.app.utils.Utility
import com.ixnono.app.utils.hide
import com.ixnono.app.utils.show
import com.ixnono.app.utils.toast
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class CallMessageHistoryActivity : BaseActivity() {
    private lateinit var binding: ActivityCallMessageHistoryBinding
    /**
     * Points at the included layout inside binding, so it can only be assigned after binding is
     * inflated.
     */
    private lateinit var shareBinding: LayoutShareBinding
    private val smsVerificationViewModel: SmsVerificationViewModel by viewModels()
    private var historyNumberApiUrl: String? = null
    /**
     * Shared with the adapter as the same instance, so clearing it here also changes what the
     * adapter displays.
     */
    private val callMessageHistoryList = arrayListOf<CallsItem>()
    private var phoneNumber: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCallMessageHistoryBinding.inflate(layoutInflater)
        shareBinding = binding.rlChatLayout
        setContentView(binding.root)
        initUI()
    }

    private fun initUI() {
        // A missing extra leaves these null, and getCallHistory's toString() calls then send the
        // text "null".
        phoneNumber = intent.getStringExtra("Number")
        historyNumberApiUrl = intent.getStringExtra("ApiUrl")
        lifecycleScope.launch {
            // Reads the stored count once per screen creation. Only the exact string "0" hides the
            // badge, and any other value is shown as text.
            val notifCount = userPreferences.userNotificationCount.first()
            if (notifCount == "0") {
                binding.txtNotifCount.hide()
            } else {
                binding.txtNotifCount.show()
                binding.txtNotifCount.text = userPreferences.userNotificationCount.first()
            }
        }
        // A pull-to-refresh runs the same request, and the spinner is stopped in the SUCCESS and
        // ERROR branches of the observer.
        binding.swipeRefreshCallHistory.setOnRefreshListener {
            getCallHistory()
        }
        getCallHistory()
        setObserver()
        setClickListener()
    }

    private fun getCallHistory() {

        lifecycleScope.launch {
            // The API key is read from preferences on each call, so a refresh uses the currently
            // stored key.
            smsVerificationViewModel.callGetSpecificNumberHistory(
                historyNumberApiUrl.toString(), userPreferences.userApiKey.first().toString(),
                phoneNumber.toString()
            )
        }
    }

    private fun setClickListener() {
        binding.imgBack.setOnClickListener {
            this.finish()
        }
        shareBinding.imgShare.setOnClickListener {
            ShareDialog(this).show()
        }
        binding.notifLayout.setOnClickListener {
            startActivity(Intent(this, NotificationActivity::class.java))
        }
        binding.imgProfile.setOnClickListener {
            // Clears the task stack and reopens the dashboard with the profile flag, so back
            // navigation cannot return here.
            startActivity(Intent(this, DashBoardActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK).putExtra(
                Constants.FROM,Constants.PROFILE_OPEN))
            this.finish()
        }
        shareBinding.imgChatBoat.setOnClickListener {
            Utility.redirectChatBoatWebView(this)
        }
    }

    private fun setObserver() {
        smsVerificationViewModel.numberGetHistory.observe(this, Observer {
            when (it.status) {
                Status.LOADING -> {
                    // During a pull-to-refresh the swipe spinner already shows progress, so the
                    // blocking progress dialog is skipped.
                    if (!binding.swipeRefreshCallHistory.isRefreshing) {
                        this.showProgress(this)
                    }

                }
                Status.SUCCESS -> {
                    this.hideProgress()
                    binding.swipeRefreshCallHistory.isRefreshing = false
                    // A response whose status is not "Success", or that has no data, only stops
                    // the indicators and leaves the current list unchanged.
                    it.data?.let { apiResponse ->
                        if (apiResponse.status == "Success") {
                            // The list is replaced when calls are present; an empty result clears
                            // it and shows the no-data text.
                            if (apiResponse.calls.isNotEmpty()) {
                                callMessageHistoryList.clear()
                                callMessageHistoryList.addAll(apiResponse.calls)
                                setDepositHistoryAdapter()
                            } else {
                                callMessageHistoryList.clear()
                                // The safe call does nothing when no adapter has been set yet, as
                                // happens when the very first result is empty.
                                binding.rvCallHistory.adapter?.notifyDataSetChanged()
                                binding.txtNoDataFoundDeposit.visibility = View.VISIBLE
                            }

                        }
                    }

                }
                Status.ERROR -> {
                    this.hideProgress()
                    binding.swipeRefreshCallHistory.isRefreshing = false
                    // An error with a null message stops the indicators without showing a toast.
                    it.message?.let { errMsg ->
                        toast(errMsg)
                    }
                }
                else -> {}
            }
        })
    }

    /**
     * Each non-empty result installs a new layout manager and a new adapter instead of notifying
     * the existing adapter.
     */
    private fun setDepositHistoryAdapter() {
        val size: Int = callMessageHistoryList.size
        if (size > 0) {
            binding.txtNoDataFoundDeposit.visibility = View.GONE
            binding.rvCallHistory.layoutManager = LinearLayoutManager(this)
            binding.rvCallHistory.adapter = CallMessageHistoryAdapter(this, callMessageHistoryList)
        } else {
            binding.txtNoDataFoundDeposit.visibility = View.VISIBLE
        }
    }
}
