/*
 * Shows the details of one reused phone number for a chosen service, fetches the account balance,
 * and lets the user poll for an incoming SMS code. `initUI` reads the launch extras, fills the
 * header, then registers three LiveData observers on `ReuseServiceViewModel` and starts the
 * balance and reuse-number requests. The reuse-number response sets `securityId`, which the Get
 * SMS button needs before it sends a request. After the first SMS request, a failed or empty
 * result reposts `runnable` on `handler`, so polling repeats every `myDelay` milliseconds until a
 * message arrives or the activity is destroyed.
 */
package com.ixnono.app.ui.dashboard.reuseNumber

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.ixnono.app.R
import com.ixnono.app.core.BaseActivity
import com.ixnono.app.data.responses.serviceList.ServicesItem
import com.ixnono.app.databinding.ActivityReuseNumberDetailBinding
import com.ixnono.app.databinding.LayoutShareBinding
import com.ixnono.app.dialog.ShareDialog
import com.ixnono.app.network.Status
import com.ixnono.app.ui.dashboard.DashBoardActivity
import com.ixnono.app.ui.dashboard.notifications.NotificationActivity
import com.ixnono.app.utils.Constants
import com.ixnono.app.utils.Logger
import com.ixnono.app.utils.Utility
import com.ixnono.app.utils.hide
import com.ixnono.app.utils.show
import com.ixnono.app.utils.toast
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class ReuseNumberDetailActivity : BaseActivity() {
    private lateinit var binding: ActivityReuseNumberDetailBinding
    private lateinit var shareBinding: LayoutShareBinding
    private val reuseServiceViewModel: ReuseServiceViewModel by viewModels()
    /**
     * Created in `initUI` and shared by the SMS observer, `runnable` and `onDestroy` to schedule
     * and cancel polling.
     */
    private var handler: Handler? = null
    /**
     * Empty means no usable number was reserved; the Get SMS click guard checks this before any
     * request.
     */
    private var securityId = ""
    private var countryIso: String? = null
    private var phoneNumber: String? = null
    private var selectedServiceItem: ServicesItem? = null
    /**
     * Polling interval in milliseconds: with 5000, a failed check at time t triggers the next
     * request at t + 5 s.
     */
    private var myDelay: Long = 5000
    /**
     * Set only by a user tap, so the progress dialog appears for the first request and not for
     * timed retries.
     */
    private var isShowGetSmsLoader = false

    private val runnable = Runnable {
        //code to be executed after timerDelay
        callGetSMSApi()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReuseNumberDetailBinding.inflate(layoutInflater)
        // The share and chat icons belong to an included layout, reached through this child
        // binding.
        shareBinding = binding.rlChatLayout
        setContentView(binding.root)
        initUI()
    }

    private fun initUI() {
        // The no-argument constructor binds to the calling thread's looper, here the main thread,
        // so `runnable` runs on the UI thread.
        handler = Handler()
        countryIso = intent.getStringExtra("Iso")
        phoneNumber = intent.getStringExtra("Number")
        val servicesItem = intent.getStringExtra("ServiceItem")
        val jsonObj = Gson()
        // Must be parsed before `setAllData`, which reads the service name from it.
        selectedServiceItem = jsonObj.fromJson(servicesItem, ServicesItem::class.java)
        setAllData()
        setObserver()
        setClickListener()
    }

    private fun setAllData() {
        lifecycleScope.launch {
            // The count is a string, so only the exact text "0" hides the badge; any other value,
            // empty text included, is shown as it is.
            if (userPreferences.userNotificationCount.first() == "0") hide(binding.txtNotifCount)
            else {
                show(binding.txtNotifCount)
                binding.txtNotifCount.text = userPreferences.userNotificationCount.first()
            }
        }
        binding.txtHeaderService.text =
            getString(R.string.get_code_for_service, selectedServiceItem?.serviceName)
        binding.txtServiceName.text = selectedServiceItem?.serviceName
        binding.txtPhoneNumber.text = phoneNumber
    }

    private fun setObserver() {

        lifecycleScope.launch {
            // Both requests run in the same coroutine, so the detail request starts only after the
            // balance call's suspend function returns.
            reuseServiceViewModel.getBalance("https://api.service.example/api/sms/GetBalance?key=${userPreferences.userApiKey.first()}")
            getReuseNumberDetail()
        }

        reuseServiceViewModel.balanceResponse.observe(this) {
            when (it.status) {
                Status.LOADING -> showProgress(this@ReuseNumberDetailActivity)
                Status.SUCCESS -> {
                    hideProgress()
                    it.data?.let { response ->
                        Logger.i("JWTokenResponse:: $response")
                        // Any status other than the literal "Success" leaves the balance text
                        // unchanged, with no message to the user.
                        if (response.status == "Success") {
                            binding.txtBalance.text = getString(
                                R.string.set_balance_dollar, response.balance
                            )
                        }
                    }
                }

                Status.ERROR -> {
                    hideProgress()
                }

                else -> {}
            }
        }

        //observer(reuse number detail Response)
        reuseServiceViewModel.reuseNumberDetailResponse.observe(this) {
            when (it.status) {
                Status.LOADING -> showProgress(this@ReuseNumberDetailActivity)
                Status.SUCCESS -> {
                    hideProgress()
                    it.data?.let { response ->
                        if (response.status == "Success") {
                            // A "Success" status can still carry this error, so the error text is
                            // checked before `securityId` is accepted.
                            if (response.error == "NoNumberAvailable") {
                                toast(this@ReuseNumberDetailActivity, response.error.toString())
                                securityId = ""
                            } else {
                                securityId = "${response.securityId}"
                            }
                        } else {
                            toast(this@ReuseNumberDetailActivity, "${response.error}")
                            securityId = ""
                        }
                    }
                }

                Status.ERROR -> {
                    hideProgress()
                    securityId = ""
                }

                else -> {}
            }
        }

        //observer(code get response)
        reuseServiceViewModel.smsVerificationMessageResponse.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    // The flag is cleared on first use, so later LOADING states from polling
                    // retries show no dialog.
                    if (isShowGetSmsLoader) {
                        isShowGetSmsLoader = false
                        showProgress(this@ReuseNumberDetailActivity)
                    }
                }

                Status.SUCCESS -> {
                    hideProgress()
                    it.data?.let { response ->
                        if (response.success == true) {
                            binding.txtBalance.text = response.balance
                            binding.txtSms.text = response.message
                            // A successful message ends polling by dropping any pending run of
                            // `runnable`.
                            handler?.removeCallbacksAndMessages(null)
                        } else {
                            // Clearing before posting keeps at most one pending retry, even if
                            // several responses arrive close together.
                            handler?.removeCallbacksAndMessages(null)
                            handler?.postDelayed(runnable, myDelay)
                        }
                    }
                }

                Status.ERROR -> {
                    hideProgress()
                    handler?.removeCallbacksAndMessages(null)
                    handler?.postDelayed(runnable, myDelay)
                }

                else -> {}
            }
        }
    }

    private fun setClickListener() {
        binding.imgBack.setOnClickListener { this.finish() }
        binding.imgProfile.setOnClickListener {
            val intent = Intent(this, DashBoardActivity::class.java)
            // Clearing the task removes this screen and everything under it, so the dashboard
            // becomes the only activity and opens its profile view through the extra.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra(Constants.FROM, Constants.PROFILE_OPEN)
            startActivity(intent)
            finish()
        }
        binding.notifLayout.setOnClickListener {
            startActivity(Intent(this, NotificationActivity::class.java))
        }
        shareBinding.imgShare.setOnClickListener { ShareDialog(this).show() }
        binding.txtGetSms.setOnClickListener {
            // Both values are needed for the request. A number with no security id, such as after
            // NoNumberAvailable, makes the tap do nothing.
            if (!(TextUtils.isEmpty(securityId)) && !(TextUtils.isEmpty(phoneNumber))) {
                isShowGetSmsLoader = true
                callGetSMSApi()
            }
        }
        shareBinding.imgChatBoat.setOnClickListener { Utility.redirectChatBoatWebView(this) }
    }

    /**
     * Called both by the button and by `runnable`, and it uses whatever `securityId` and
     * `phoneNumber` hold at that moment.
     */
    private fun callGetSMSApi() {
        lifecycleScope.launch {
            reuseServiceViewModel.callGetSmsApi(
                "https://api.service.example/api/sms/GetSMS",
                securityId, "$phoneNumber"
            )
        }
    }

    /**
     * Its result arrives through `reuseNumberDetailResponse`, whose observer stores the security
     * id needed by `callGetSMSApi`.
     */
    private fun getReuseNumberDetail() {
        lifecycleScope.launch {
            reuseServiceViewModel.getReuseNumberDetail(
                "https://api.service.example/api/sms/ReuseServiceNumber",
                userPreferences.userApiKey.first().toString(),
                "$phoneNumber",
                "$countryIso",
                "${selectedServiceItem?.serviceID}"
            )
        }
    }

    override fun onDestroy() {
        // Without this, a pending retry would still run after the activity is gone and send
        // another SMS request.
        super.onDestroy()
        handler?.removeCallbacksAndMessages(null) // This removes all callbacks and messages
    }
}
