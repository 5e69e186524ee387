/*
 * Shows the user's past verification numbers and their messages, either as a paged list of all
 * history or as the messages for one number. The mode comes from the "Type" intent extra. initUI
 * reads the extras and starts a coroutine that calls one of three view-model loaders with the
 * stored API key. It also registers observers on four view-model streams, which drive the progress
 * indicator, the load-more row and messageHistoryArrayList, the list behind the adapter. In
 * "AllHistory" mode, currentPageNo, isLoadingPage, hasMorePages and totalListSize link the scroll
 * listener's page requests to the smsVerificationHistory observer, which appends pages or rolls
 * them back. redirectReuseNumber and showReserveNumberDialog take a position in that same list and
 * either open the reuse screen or confirm and submit a reservation, whose result the fourth
 * observer handles.
 */
package com.ixnono.app.ui.dashboard.messageHistory

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixnono.app.R
import com.ixnono.app.core.BaseActivity
import com.ixnono.app.databinding.ActivityMessageHistoryBinding
import com.ixnono.app.databinding.LayoutShareBinding
import com.ixnono.app.dialog.ShareDialog
import com.ixnono.app.network.Status
import com.ixnono.app.ui.dashboard.DashBoardActivity
import com.ixnono.app.ui.dashboard.notifications.NotificationActivity
import com.ixnono.app.ui.dashboard.reuseNumber.ReuseServiceListingActivity
import com.ixnono.app.ui.dashboard.smsVerification.SmsVerificationViewModel
import com.ixnono.app.utils.Constants
import com.ixnono.app.utils.CustomTypefaceSpan
import com.ixnono.app.utils.Utility
import com.ixnono.app.utils.hide
import com.ixnono.app.utils.show
import com.ixnono.app.utils.toast
import com.ixnono.app.data.responses.smsVerificationMessageHistory.NumbersItem
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class MessageHistoryActivity : BaseActivity() {
    private lateinit var binding: ActivityMessageHistoryBinding
    /**
     * Holds the "Type" extra. "AllHistory" enables paging and "NumberHistory" also reads the
     * Number and ApiUrl extras. Any other value, including null, takes the per-number branch in
     * initUI without reading those extras.
     */
    private var historyType: String? = null
    val smsVerificationViewModel: SmsVerificationViewModel by viewModels()

    /**
     * Backs the adapter, and every observer writes into this one list. Page 1 and per-number
     * responses clear it, while later pages append to it. The positions passed to
     * redirectReuseNumber and callApiForReserveNumber index into it.
     */
    private val messageHistoryArrayList = arrayListOf<NumbersItem>()
    private var messageHistoryAdapter: MessageHistoryAdapter? = null
    private lateinit var shareBinding: LayoutShareBinding
    /**
     * Holds the 1-based page sent to the API. It also decides whether loading shows full-screen
     * progress (page 1) or the load-more row. It is incremented before a next-page request and
     * decremented when that page fails. For example, an error on page 3 resets it to 2, so the
     * next bottom scroll asks for page 3 again.
     */
    var currentPageNo = 1
    /**
     * Set from the first page's totalNumbers. For example, with totalNumbers 25 and a page size of
     * 10, pages 1 to 3 bring the list to 25 items, the sizes match, and the scroll listener stops
     * requesting.
     */
    private var totalListSize = 1
    /**
     * Set by the scroll listener before a request and cleared by the smsVerificationHistory
     * observer on success or error. This stops repeated scroll events at the bottom from sending
     * the same page twice.
     */
    private var isLoadingPage = false
    /**
     * Becomes false once a later page comes back empty, and nothing in this class sets it back to
     * true.
     */
    private var hasMorePages = true
    private var phoneNumber: String? = null
    private var historyNumberApiUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMessageHistoryBinding.inflate(layoutInflater)
        // shareBinding points at the included share layout and must be assigned before
        // setClickListener attaches listeners to its views.
        shareBinding = binding.rlChatLayout
        setContentView(binding.root)
        initUI()
    }

    private fun initUI() {
        // The Number and ApiUrl extras are read only for "NumberHistory". Otherwise phoneNumber
        // and historyNumberApiUrl stay null, and toString() sends them as "null".
        historyType = intent.getStringExtra("Type")
        if (historyType == "NumberHistory") {
            phoneNumber = intent.getStringExtra("Number")
            historyNumberApiUrl = intent.getStringExtra("ApiUrl")
        }
        // Preferences are flows read with first(), which suspends, so the badge update and every
        // API call run inside this coroutine. The badge is hidden only when the stored count is
        // exactly the string "0".
        lifecycleScope.launch {
            val userCount = userPreferences.userNotificationCount.first()
            if (userCount == "0") {
                binding.txtNotifCount.hide()
            } else {
                binding.txtNotifCount.show()
                binding.txtNotifCount.text = userPreferences.userNotificationCount.first()
            }
            if (historyType.equals("AllHistory")) {
                // Requests the first page of all history, with page size "10" sent as a string.
                smsVerificationViewModel.callGetMessageHistory(
                    "https://api.verifyhub.example/api/sms/GetNumberHistory",
                    userPreferences.userApiKey.first().toString(),
                    currentPageNo.toString(),
                    "10"
                )
            } else {
                // The reuse-number explanation texts apply only to the full history list, so the
                // per-number view hides them.
                binding.txtTopTextIfYouNeed.visibility = View.GONE
                binding.txtImportant.visibility = View.GONE
                // Voice numbers use the call history endpoint, all others the SMS one
                if (historyNumberApiUrl == "https://api.numbers.example/api/voice/numberhistory") {
                    smsVerificationViewModel.callGetSpecificNumberHistory(
                        historyNumberApiUrl.toString(),
                        userPreferences.userApiKey.first().toString(),
                        phoneNumber.toString()
                    )
                } else {
                    smsVerificationViewModel.getNumberMessagesHistory(
                        historyNumberApiUrl.toString(),
                        userPreferences.userApiKey.first().toString(),
                        phoneNumber.toString()
                    )
                }
            }
        }
        // Handles the paged all-history responses, and it is the only observer that updates the
        // paging state.
        smsVerificationViewModel.smsVerificationHistory.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    if (currentPageNo == 1) {
                        showProgress(this)
                    } else {
                        binding.rlLoadMore.visibility = View.VISIBLE
                    }
                }
                Status.SUCCESS -> {
                    hideProgress()
                    binding.rlLoadMore.visibility = View.GONE
                    it.data?.let { response ->
                        if (response.status == "Success") {
                            // Page 1 replaces the list and rebuilds the adapter. Later pages
                            // append to the existing list and refresh the current adapter.
                            if (currentPageNo == 1) {
                                totalListSize = response.totalNumbers
                                messageHistoryArrayList.clear()
                                messageHistoryArrayList.addAll(response.numbers)
                                setMessageHistoryAdapter()
                            } else {
                                if (response.numbers.isEmpty()) {
                                    hasMorePages = false
                                }
                                messageHistoryArrayList.addAll(response.numbers)
                                messageHistoryAdapter?.notifyDataSetChanged()
                            }
                        } else if (currentPageNo > 1) {
                            // When a later page answers with a status other than "Success", the
                            // page number is rolled back so that page can be requested again. On
                            // page 1 nothing changes.
                            currentPageNo -= 1
                        }
                    }
                    // Cleared even when the response data is null, so paging can continue after an
                    // empty response.
                    isLoadingPage = false
                }

                Status.ERROR -> {
                    hideProgress()
                    binding.rlLoadMore.visibility = View.GONE
                    if (currentPageNo > 1) {
                        currentPageNo -= 1
                    }
                    isLoadingPage = false
                    it.message?.let { it1 -> toast(this, it1) }
                }
                else -> {}
            }

        }
        // Handles the single-number response from the first per-number endpoint. Each message
        // entry is turned into a NumbersItem, with recipient used as the number and rateService as
        // the service. The list is rebuilt from scratch, and an empty message list shows the
        // no-data text instead.
        smsVerificationViewModel.numberGetHistory.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    if (currentPageNo == 1) {
                        showProgress(this)
                    } else {
                        binding.rlLoadMore.visibility = View.VISIBLE
                    }
                }
                Status.SUCCESS -> {
                    hideProgress()
                    binding.rlLoadMore.visibility = View.GONE
                    it.data?.let { response ->
                        if (response.status == "Success") {
                            if (response.messages.isNotEmpty()) {
                                messageHistoryArrayList.clear()
                                for (i in response.messages.indices) {
                                    val numbersItem = response.messages[i]
                                    val numbers = NumbersItem()
                                    // The date is reformatted from the API's ISO-like pattern to
                                    // the display pattern only when it is non-empty. Otherwise
                                    // dateReceived stays at the NumbersItem default.
                                    if (!TextUtils.isEmpty(numbersItem.dateSent)) {
                                        numbers.dateReceived = Utility.getRequiredformatDate(
                                            "yyyy-MM-dd'T'HH:mm:ss.SSS",
                                            "dd-MMM-yyyy HH:mm",
                                            numbersItem.dateSent.toString()
                                        )
                                    }
                                    numbers.number = numbersItem.recipient
                                    numbers.service = numbersItem.rateService
                                    numbers.message = numbersItem.message
                                    messageHistoryArrayList.add(numbers)
                                    setMessageHistoryAdapter()
                                    binding.txtNoDataFound.visibility = View.GONE
                                }
                            } else {
                                binding.txtNoDataFound.visibility = View.VISIBLE
                            }
                        }
                    }
                }
                Status.ERROR -> {
                    hideProgress()
                    binding.rlLoadMore.visibility = View.GONE
                    it.message?.let { it1 -> toast(this, it1) }
                }
                else -> {}
            }

        }
        // Handles the SMS variant of the per-number history. Its entries carry a sender but no
        // recipient, so number is filled from the phoneNumber extra and sender is shown as the
        // service.
        smsVerificationViewModel.messagesHistory.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    if (currentPageNo == 1) {
                        showProgress(this)
                    } else {
                        binding.rlLoadMore.visibility = View.VISIBLE
                    }
                }
                Status.SUCCESS -> {
                    hideProgress()
                    binding.rlLoadMore.visibility = View.GONE
                    it.data?.let { response ->
                        if (response.status == "Success") {
                            if (response.SMS.isNotEmpty()) {
                                messageHistoryArrayList.clear()
                                for (i in response.SMS.indices) {
                                    val numbersItem = response.SMS[i]
                                    val numbers = NumbersItem()
                                    if (!TextUtils.isEmpty(numbersItem.dateSent)) {
                                        numbers.dateReceived = Utility.getRequiredformatDate(
                                            "yyyy-MM-dd'T'HH:mm:ss.SSS",
                                            "dd-MMM-yyyy HH:mm",
                                            numbersItem.dateSent.toString()
                                        )
                                    }
                                    numbers.number = phoneNumber
                                    numbers.service = numbersItem.sender
                                    numbers.message = numbersItem.message
                                    messageHistoryArrayList.add(numbers)
                                    setMessageHistoryAdapter()
                                    binding.txtNoDataFound.visibility = View.GONE
                                }
                            } else {
                                binding.txtNoDataFound.visibility = View.VISIBLE
                            }
                        }
                    }
                }

                Status.ERROR -> {
                    hideProgress()
                    binding.rlLoadMore.visibility = View.GONE
                    it.message?.let { it1 -> toast(this, it1) }
                }
                else -> {}
            }

        }
        // Handles the result of callApiForReserveNumber. It succeeds only when status is "Success"
        // and reserved is exactly true, so a null reserved counts as failure and shows the server
        // message.
        smsVerificationViewModel.reserveNumberMessageResponse.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    showProgress(this)
                }
                Status.SUCCESS -> {
                    hideProgress()
                    it.data?.let { response ->
                        if (response.status == "Success" && response.reserved == true) {
                            val intent = Intent(this, DashBoardActivity::class.java)
                            // Clearing the task means pressing back from the dashboard cannot
                            // return to this history screen after a reservation.
                            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                            intent.putExtra(Constants.FROM, Constants.MY_NUMBERS)
                            startActivity(intent)
                            finish()
                        } else {
                            toast(this, response.message.toString())
                        }
                    }
                }
                // A failed reservation hides the progress and shows the error message.
                Status.ERROR -> {
                    hideProgress()
                    it.message?.let { it1 -> toast(this, it1) }
                }
                else -> {}
            }
        }
        // Listeners, styled texts and the animation are set up after the observers and do not
        // depend on the loaders' results.
        setClickListener()
        setTextData()
        moveImageInCircle()
    }

    private fun setTextData() {
        // The typeface span covers the whole reuse text. Blue is applied to the character ranges
        // 65 to 79 and 123 to 137 (end exclusive), and yellow to the first 10 characters of the
        // important text. These fixed offsets must stay within the string resources' lengths, or
        // setSpan throws.
        val typeface = ResourcesCompat.getFont(this, R.font.proxima_nova_regular)
        val spannableString = SpannableStringBuilder(getString(R.string.if_you_need_reuse_number))
        spannableString.setSpan(
            CustomTypefaceSpan("", typeface),
            0,
            getString(R.string.if_you_need_reuse_number).length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.blue_button)), 65, 79, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.blue_button)), 123, 137, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.txtTopTextIfYouNeed.text = spannableString

        val spannableStringImp = SpannableStringBuilder(getString(R.string.important_if_you_need))
        spannableStringImp.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.yellow_button)), 0, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.txtImportant.text = spannableStringImp
    }

    /**
     * Each call installs a new layout manager and a new adapter over the same list. The
     * RecyclerView sits inside nestedScrollViewHistory, so paging is detected on that outer view
     * rather than on the RecyclerView. The scroll listener is attached only in "AllHistory" mode.
     */
    private fun setMessageHistoryAdapter() {
        binding.rvMessageHistory.layoutManager = LinearLayoutManager(this)
        messageHistoryAdapter = MessageHistoryAdapter(this, messageHistoryArrayList)
        binding.rvMessageHistory.adapter = messageHistoryAdapter
        binding.rvMessageHistory.isNestedScrollingEnabled = true
        if (historyType.equals("AllHistory")) {
            setScrollListener()
        }
    }

    private fun setScrollListener() {
        // Loads the next page once the scroll view reaches its bottom and more items remain
        binding.nestedScrollViewHistory.viewTreeObserver.addOnScrollChangedListener {
            // diff is the last child's bottom minus the visible bottom edge of the scroll view.
            // For example, a child bottom of 2400 with a height of 800 and scrollY of 1600 gives
            // 0, which means the view is scrolled fully down.
            val view: View = binding.nestedScrollViewHistory.getChildAt(binding.nestedScrollViewHistory.childCount - 1)
            val diff: Int = view.bottom - (binding.nestedScrollViewHistory.height + binding.nestedScrollViewHistory.scrollY)
            if (diff == 0) {
                // Further pages are requested only when no page is loading, no later page came back
                // empty, and the loaded count differs from totalListSize, which is taken from the
                // first page's totalNumbers.
                if (!isLoadingPage && hasMorePages && messageHistoryArrayList.size != totalListSize) {
                    // The flag is set on the main thread before the coroutine starts, so scroll
                    // events that follow at once are already blocked.
                    isLoadingPage = true
                    lifecycleScope.launch {
                        // Because the increment happens before the request, the LOADING state sees
                        // a page above 1 and shows the load-more row instead of full-screen
                        // progress.
                        currentPageNo += 1
                        lifecycleScope.launch {
                            smsVerificationViewModel.callGetMessageHistory(
                                "https://api.verifyhub.example/api/sms/GetNumberHistory",
                                userPreferences.userApiKey.first().toString(),
                                currentPageNo.toString(),
                                "10"
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Profile opens the dashboard in a cleared task with PROFILE_OPEN and finishes this screen.
     * Back only finishes this screen, and the notification, share and chat actions open on top of
     * it.
     */
    private fun setClickListener() {
        binding.imgBack.setOnClickListener {
            finish()
        }
        binding.imgProfile.setOnClickListener {
            val intent = Intent(this, DashBoardActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra(Constants.FROM, Constants.PROFILE_OPEN)
            startActivity(intent)
            finish()
        }
        binding.notifLayout.setOnClickListener {
            startActivity(Intent(this, NotificationActivity::class.java))
        }
        shareBinding.imgShare.setOnClickListener {
            ShareDialog(this).show()
        }
        shareBinding.imgChatBoat.setOnClickListener {
            Utility.redirectChatBoatWebView(this)
        }
    }

    private fun moveImageInCircle() {
        // fillAfter keeps the image at the animation's final rotation instead of snapping back
        // when the animation ends.
        val rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate_clockwise)
        rotateAnimation.fillAfter = true
        binding.imgCircle.startAnimation(rotateAnimation)
    }

    /**
     * position must be a valid index into messageHistoryArrayList. The entry's ISO and number are
     * passed to the reuse listing screen.
     */
    fun redirectReuseNumber(position: Int) {
        val item = messageHistoryArrayList[position]
        val intent = Intent(this, ReuseServiceListingActivity::class.java)
        intent.putExtra("Iso", item.ISO)
        intent.putExtra("Number", item.number)
        startActivity(intent)
    }

    /**
     * The yes/no layout is inflated without a parent and shown right away. Yes dismisses the
     * dialog and then starts the reservation for the same position, while No only dismisses it.
     */
    fun showReserveNumberDialog(position: Int) {
        val mDialog = MaterialAlertDialogBuilder(this, R.style.CutShapeTheme)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_yes_no, null, false)
        val alertDialog = mDialog.setView(view).show()
        val tvTitle: TextView = view.findViewById(R.id.tvTitle)
        val tvYes: TextView = view.findViewById(R.id.tvYes)
        val tvNo: TextView = view.findViewById(R.id.tvNo)

        tvTitle.text = getString(R.string.reserve_number_alert)

        tvYes.setOnClickListener {
            alertDialog.dismiss()
            callApiForReserveNumber(position)
        }
        tvNo.setOnClickListener {
            alertDialog.dismiss()
        }
    }

    /**
     * The item is read on the main thread before the coroutine starts, so the number, serviceId
     * and ISO sent are fixed at tap time even if the list changes while the API key is read. Null
     * fields are sent as "null" through toString().
     */
    private fun callApiForReserveNumber(position: Int) {
        val item = messageHistoryArrayList[position]
        lifecycleScope.launch {
            smsVerificationViewModel.callApiForReserveNumber(
                "https://api.verifyhub.example/api/sms/ReserveNumber",
                userPreferences.userApiKey.first().toString(),
                item.number.toString(),
                item.serviceId.toString(),
                item.ISO.toString()
            )
        }
    }
}
