/*
 * Shows the user's rented numbers as a paged, swipe-to-refresh list and lets them renew,
 * auto-renew or cancel a number, or open its history. Every request goes through
 * MyNumbersViewModel, and results come back on LiveData observers registered in setObserver. The
 * fragment holds the list, the current page and the total count; the adapter and the scroll
 * listener both read these. A result for page 1 replaces the list and rebuilds the adapter, while
 * later pages are appended. Cancelling takes two calls: a cancel request, then, on success, a
 * confirm request that uses the number id from the first response.
 */
package com.ixnono.app.ui.dashboard.myNumbers

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixnono.app.R
import com.ixnono.app.core.BaseFragment
import com.ixnono.app.data.responses.myNumbers.NumbersItem
import com.ixnono.app.databinding.FragmentMynumbersBinding
import com.ixnono.app.network.Status
import com.ixnono.app.ui.dashboard.DashBoardActivity
import com.ixnono.app.ui.dashboard.callMessageHistory.CallMessageHistoryActivity
import com.ixnono.app.ui.dashboard.messageHistory.MessageHistoryActivity
import com.ixnono.app.ui.dashboard.premiumSmsHistory.PremiumSMSHistoryActivity
import com.ixnono.app.utils.EndlessRecyclerOnScrollListener
import com.ixnono.app.utils.toast
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The host must be a DashBoardActivity. The adapter calls the public methods below with row
 * positions that index into myNumberArrayList.
 */
class MyNumberFragment : BaseFragment() {
    /**
     * The ViewModel is scoped to this fragment, so its LiveData and any pending result are dropped
     * when the fragment is destroyed.
     */
    private val myNumbersViewModel: MyNumbersViewModel by viewModels()
    private lateinit var binding: FragmentMynumbersBinding
    private lateinit var dashboardActivity: DashBoardActivity
    private var myNumbersAdapter: MyNumbersAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    /**
     * This list is passed to MyNumbersAdapter. Pages after the first are appended here and
     * followed by notifyDataSetChanged, with no new adapter, so it must stay the same instance and
     * must not be reassigned.
     */
    private var myNumberArrayList = ArrayList<NumbersItem>()
    /**
     * Page numbers start at 1. The listing observer treats page 1 as a full reload and any higher
     * page as an append, so set this before each request.
     */
    var currentPageNo = 1
    /**
     * Holds totalNumbers from the latest page-1 response. The scroll listener stops asking for
     * pages once the list size equals it.
     */
    private var totalListSize = 1
    /**
     * Saved when the user confirms the cancel dialog and read later, when the cancel response
     * arrives, to pick the voice or SMS endpoint for the confirm call.
     */
    private var selectedCancelNumberPosition = 1
    /**
     * Either "All" or "Expired". It is sent as the listing filter, passed to the adapter, and
     * history navigation works only while it is "All".
     */
    var selectedListingType = "All"
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws a ClassCastException if this fragment is attached to any other activity.
        dashboardActivity = context as DashBoardActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must be assigned before initUI, because initUI and setObserver touch its
        // views straight away.
        binding = FragmentMynumbersBinding.inflate(inflater, container, false)
        initUI()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The toolbar is shown each time the view is created, so it reappears after returning from
        // a screen that hid it.
        dashboardActivity.showHideToolBar(true)
    }

    /**
     * Wires the observers, the decorative animation, pull-to-refresh and the expired-toggle
     * button. Each of these resets to page 1 before it fetches.
     */
    private fun initUI() {
        setObserver()
        moveImageInCircle()
        // A refresh always restarts at page 1. The LOADING branch then sees the refresh spinner
        // and skips the full-screen progress dialog.
        binding.swipeRefreshMyNumber.setOnRefreshListener {
            lifecycleScope.launch {
                currentPageNo = 1
                myNumbersViewModel.getMyNumbersListing(
                    selectedListingType,
                    currentPageNo.toString(),
                    "10"
                )
            }
        }

        // Each press flips the filter between "All" and "Expired", swaps the label between the
        // hide_expired and show_expired strings, and reloads from page 1. A page-1 result then
        // rebuilds the adapter with the new type.
        binding.txtExpiredButton.setOnClickListener {
            if (selectedListingType == "All") {
                selectedListingType = "Expired"
                binding.txtExpiredButton.text = getString(R.string.hide_expired)
                currentPageNo = 1
                myNumbersViewModel.getMyNumbersListing(
                    selectedListingType,
                    currentPageNo.toString(),
                    "10"
                )
            } else {
                selectedListingType = "All"
                binding.txtExpiredButton.text = getString(R.string.show_expired)
                currentPageNo = 1
                myNumbersViewModel.getMyNumbersListing(
                    selectedListingType,
                    currentPageNo.toString(),
                    "10"
                )
            }
        }

    }

    /**
     * Starts the first page-1 request in a coroutine, then registers one observer for each
     * response stream. All of them follow the same LOADING, SUCCESS and ERROR handling, with
     * progress hidden on both outcomes.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun setObserver() {
        lifecycleScope.launch {
            currentPageNo = 1
            myNumbersViewModel.getMyNumbersListing(
                selectedListingType,
                currentPageNo.toString(),
                "10"
            )
        }
        // Drives the list. In each branch, currentPageNo at the time the response arrives decides
        // whether the data replaces the list or extends it.
        myNumbersViewModel.myNumberResponse.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> {
                    // Page 1 shows the full-screen progress dialog unless the refresh spinner is
                    // already visible. Later pages show only the rlLoadMore footer, so the list
                    // stays usable while more items load.
                    if (currentPageNo == 1) {
                        if (!binding.swipeRefreshMyNumber.isRefreshing)
                            showProgress(dashboardActivity)
                    } else
                        binding.rlLoadMore.visibility = View.VISIBLE
                }
                Status.SUCCESS -> {
                    hideProgress()
                    binding.rlLoadMore.visibility = View.GONE
                    // Stops the refresh spinner on every result, including results not started by
                    // a swipe, where setting it to false has no visible effect.
                    binding.swipeRefreshMyNumber.isRefreshing = false
                    it.data?.let { data ->
                        if (data.status == true) {
                            // A page-1 result resets the total and replaces the whole list.
                            // setMyNumberAdapter then either rebuilds the adapter or, if the list
                            // is empty, leaves the screen.
                            if (currentPageNo == 1) {
                                // totalNumbers is force-unwrapped, so a successful page-1 body
                                // without it throws.
                                totalListSize = data.totalNumbers!!
                                myNumberArrayList.clear()
                                myNumberArrayList.addAll(data.numbers)

                                setMyNumberAdapter()
                            } else {
                                // Appends the new page in place. For example, 10 rows plus a
                                // second page of 10 gives 20 rows, and the existing adapter is
                                // told to redraw them all.
                                myNumberArrayList.addAll(data.numbers)
                                myNumbersAdapter?.notifyDataSetChanged()
                            }
                        } else
                            toast(
                                dashboardActivity,
                                data.message.toString()
                            )
                    }


                }
                Status.ERROR -> {
                    hideProgress()
                    binding.rlLoadMore.visibility = View.GONE
                    binding.swipeRefreshMyNumber.isRefreshing = false
                    it.message?.let {
                        toast(
                            dashboardActivity,
                            it
                        )
                    }
                }
                else -> {}
            }
        }

        // This is the result of callRenewNumberApi. Success is the string "Success", not a
        // Boolean. On success the list reloads from page 1 so the renewed number shows its new
        // state.
        myNumbersViewModel.renewNumberResponse.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> {
                    showProgress(dashboardActivity)
                }
                Status.SUCCESS -> {
                    hideProgress()
                    it.data?.let { data ->
                        if (data.status == "Success") {
                            toast(
                                dashboardActivity,
                                getString(R.string.number_renewed_success)
                            )
                            currentPageNo = 1
                            myNumbersViewModel.getMyNumbersListing(
                                selectedListingType,
                                currentPageNo.toString(),
                                "10"
                            )
                        } else
                            toast(
                                dashboardActivity,
                                data.error.toString()
                            )
                    }

                }
                Status.ERROR -> {
                    hideProgress()
                    it.message?.let {
                        toast(
                            dashboardActivity,
                            it
                        )
                    }
                }
                else -> {}
            }
        }


        // This is the first step of cancelling. A "Success" answer does not finish the cancel: it
        // leads to callConfirmCancelNumber with the saved row position and the numberId from this
        // response.
        myNumbersViewModel.cancelNumberResponse.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> {
                    showProgress(dashboardActivity)
                }
                Status.SUCCESS -> {
                    hideProgress()
                    it.data?.let { data ->
                        if (data.status == "Success") {
                            // Uses selectedCancelNumberPosition rather than a value captured with
                            // the request. If the user opened another cancel dialog before this
                            // response arrived, the later position is used.
                            callConfirmCancelNumber(
                                selectedCancelNumberPosition,
                                data.numberId.toString()
                            )
                        } else
                            toast(
                                dashboardActivity,
                                data.error.toString()
                            )
                    }

                }
                Status.ERROR -> {
                    hideProgress()
                    it.message?.let {
                        toast(
                            dashboardActivity,
                            it
                        )
                    }
                }
                else -> {}
            }
        }

        // This is the second step of cancelling. Only after this "Success" is the cancel reported
        // to the user and the list reloaded from page 1.
        myNumbersViewModel.confirmCancelNumberResponse.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> {
                    showProgress(dashboardActivity)
                }
                Status.SUCCESS -> {
                    hideProgress()
                    it.data?.let { data ->
                        if (data.status == "Success") {
                            toast(
                                dashboardActivity,
                                getString(R.string.number_cancel_success)
                            )
                            currentPageNo = 1
                            myNumbersViewModel.getMyNumbersListing(
                                selectedListingType,
                                currentPageNo.toString(),
                                "10"
                            )
                        } else
                            toast(
                                dashboardActivity,
                                data.error.toString()
                            )
                    }

                }
                Status.ERROR -> {
                    hideProgress()
                    it.message?.let {
                        toast(
                            dashboardActivity,
                            it
                        )
                    }
                }
                else -> {}
            }
        }

        // This is the result of callAutoRenewNumberApis. Here status is a Boolean and is
        // force-unwrapped, so a body without it throws. The server message is shown whether the
        // call succeeds or fails.
        myNumbersViewModel.autoRenew.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> {
                    showProgress(dashboardActivity)
                }
                Status.SUCCESS -> {
                    hideProgress()
                    it.data?.let { data ->
                        if (data.status!!) {
                            toast(
                                dashboardActivity,
                                data.message.toString()
                            )
                            currentPageNo = 1
                            myNumbersViewModel.getMyNumbersListing(
                                selectedListingType,
                                currentPageNo.toString(),
                                "10"
                            )
                        } else
                            toast(
                                dashboardActivity,
                                data.message.toString()
                            )
                    }

                }
                Status.ERROR -> {
                    hideProgress()
                    it.message?.let {
                        toast(
                            dashboardActivity,
                            it
                        )
                    }
                }
                else -> {}
            }
        }

        // This is the result of callRenewNumberApis. It is handled the same way as autoRenew: a
        // Boolean status, the server message shown as a toast, and a page-1 reload on success.
        myNumbersViewModel.renew.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> {
                    showProgress(dashboardActivity)
                }
                Status.SUCCESS -> {
                    hideProgress()
                    it.data?.let { data ->
                        if (data.status!!) {
                            toast(
                                dashboardActivity,
                                data.message.toString()
                            )
                            currentPageNo = 1
                            myNumbersViewModel.getMyNumbersListing(
                                selectedListingType,
                                currentPageNo.toString(),
                                "10"
                            )
                        } else
                            toast(
                                dashboardActivity,
                                data.message.toString()
                            )
                    }

                }
                Status.ERROR -> {
                    hideProgress()
                    it.message?.let {
                        toast(
                            dashboardActivity,
                            it
                        )
                    }
                }
                else -> {}
            }
        }

    }

    /**
     * Rotates imgCircle with the rotate_clockwise animation. fillAfter keeps the last frame
     * applied when the animation ends, instead of snapping back.
     */
    private fun moveImageInCircle() {
        val anim: Animation =
            AnimationUtils.loadAnimation(dashboardActivity, R.anim.rotate_clockwise)
        // Without fillAfter, the image would return to its original orientation once the animation
        // finishes.
        anim.fillAfter = true
        binding.imgCircle.startAnimation(anim)
    }

    /**
     * Runs only for a page-1 result, so each reload gets a new layout manager and adapter. The
     * scroll listener is replaced too, because it is built around that layout manager.
     */
    private fun setMyNumberAdapter() {
        if (myNumberArrayList.size > 0) {
            binding.txtNoDataFound.visibility = View.GONE
            layoutManager = LinearLayoutManager(dashboardActivity)
            binding.rvMyNumbers.layoutManager = layoutManager
            myNumbersAdapter = MyNumbersAdapter(
                dashboardActivity, selectedListingType,
                myNumberArrayList, this
            )
            binding.rvMyNumbers.adapter = myNumbersAdapter
            setScrollListener()
        } else {
            // With no numbers at all, the user is sent to the rent-numbers screen. popUpTo with
            // inclusive removes nav_mynumbers from the back stack, so pressing back does not
            // return to an empty list.
            val options = NavOptions.Builder()
                .setPopUpTo(R.id.nav_mynumbers, true)
                .build()
            findNavController().navigate(R.id.nav_rent_numbers, null, options)
        }
    }

    /**
     * Loads the next page near the end of the list. The listener ignores its own page argument and
     * advances currentPageNo instead, so the fragment's counter is the only page source.
     */
    private fun setScrollListener() {
        val scrollListener = object : EndlessRecyclerOnScrollListener(layoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                // This stops loading at the end of the list. For example, with 23 numbers in
                // total, pages of 10, 10 and 3 bring the size to 23 and no fourth request is made.
                if (myNumberArrayList.size != totalListSize) {
                    lifecycleScope.launch {
                        currentPageNo += 1
                        myNumbersViewModel.getMyNumbersListing(
                            selectedListingType,
                            currentPageNo.toString(),
                            "10"
                        )
                    }
                }
            }
        }
        // Removes the listener added by an earlier page-1 rebuild. Otherwise several listeners,
        // each tied to a different layout manager, would each request a page.
        binding.rvMyNumbers.clearOnScrollListeners()
        binding.rvMyNumbers.addOnScrollListener(scrollListener)
    }


    /**
     * Opens the history screen that matches a tapped row, but only in "All" mode and only for
     * numbers that are not "SETUP IN PROGRESS". A premium voice number opens the premium SMS
     * history, another voice number opens its call log, and an SMS number opens message history.
     * Any other type does nothing.
     */
    fun checkAndRedirectHistory(
        position: Int
    ) {
        if (selectedListingType == "All") {
            if (myNumberArrayList[position].number != "SETUP IN PROGRESS") {
                if (myNumberArrayList[position].type == "Voice") {
                    if (myNumberArrayList[position].isPremium==true) {
                        val intent = Intent(dashboardActivity, PremiumSMSHistoryActivity::class.java)
                        intent.putExtra("Number", myNumberArrayList[position].number)
                        startActivity(intent)
                    } else
                        redirectVoiceHistoryPage(position)
                } else if (myNumberArrayList[position].type == "SMS") {
                    redirectSMSHistoryPage(position)
                }
            }
        }
    }



    /**
     * Starts MessageHistoryActivity in "NumberHistory" mode with the number and a history endpoint
     * chosen by the row's type.
     */
    private fun redirectSMSHistoryPage(position: Int) {
        val intent = Intent(dashboardActivity, MessageHistoryActivity::class.java)
        intent.putExtra("Type", "NumberHistory")
        intent.putExtra("Number", myNumberArrayList[position].number)
        if (myNumberArrayList[position].type == "Voice") {
            intent.putExtra(
                "ApiUrl",
                "https://api.numbers.example/api/voice/numberhistory"
            )
        } else {
            intent.putExtra(
                "ApiUrl",
                "https://api.numbers.example/api/sms/numberhistory"
            )
        }
        startActivity(intent)
    }

    /**
     * Starts the call-log screen with the number and the voice call-log endpoint.
     */
    private fun redirectVoiceHistoryPage(position: Int) {
        val intent = Intent(dashboardActivity, CallMessageHistoryActivity::class.java)
        intent.putExtra(
            "ApiUrl", "https://api.numbers.example/api/voice/GetNumberCallLogs"
        )
        intent.putExtra(
            "Number", myNumberArrayList[position].number
        )
        startActivity(intent)
    }


    /**
     * Shows a yes/no dialog for cancelling the row. Pressing yes saves the position for the later
     * confirm step before sending the cancel request, because the cancel observer reads it when
     * the response arrives.
     */
    fun showCancelNumberDialog(position: Int) {
        val mBuilder = MaterialAlertDialogBuilder(dashboardActivity, R.style.CutShapeTheme)
        val view = LayoutInflater.from(dashboardActivity).inflate(R.layout.dialog_yes_no, null)
        // show() builds and displays the dialog and returns it, so both buttons can dismiss it.
        val mAlertDialog = mBuilder.setView(view).show()

        val tvTitle = view.findViewById<View>(R.id.tvTitle) as TextView
        val tvYes = view.findViewById<View>(R.id.tvYes) as TextView
        val tvNo = view.findViewById<View>(R.id.tvNo) as TextView
        tvTitle.text = getString(R.string.cancel_rented_number)

        tvYes.setOnClickListener {
            mAlertDialog!!.dismiss()
            selectedCancelNumberPosition = position
            callCancelNumberApis(position)
        }

        tvNo.setOnClickListener {
            mAlertDialog!!.dismiss()
        }
    }

    /**
     * Runs in a coroutine because reading the API key with first() suspends until userPreferences
     * emits a value. Any type other than "Voice" uses the SMS endpoint.
     */
    private fun callCancelNumberApis(position: Int) {
        lifecycleScope.launch {
            if (myNumberArrayList[position].type != "Voice") {
                myNumbersViewModel.callCancelNumberAPI(
                    "https://api.numbers.example/api/sms/cancelrentednumber",
                    userPreferences.userApiKey.first().toString(),
                    myNumberArrayList[position].number.toString()
                )
            } else {
                myNumbersViewModel.callCancelNumberAPI(
                    "https://api.numbers.example/api/voice/cancelrentednumber",
                    userPreferences.userApiKey.first().toString(),
                    myNumberArrayList[position].number.toString()
                )
            }
        }
    }

    /**
     * Passes the number, its type and the auto flag straight to getAutoRenew. Both number and type
     * are force-unwrapped, so a row missing either throws.
     */
    fun callAutoRenewNumberApis(position: Int, auto: String) {

        lifecycleScope.launch {
            myNumbersViewModel.getAutoRenew(
                myNumberArrayList[position].number!!,myNumberArrayList[position].type!!,auto
            )
        }

    }
    /**
     * Renews through getRenew, which takes only the number and type. This is a separate path from
     * callRenewNumberApi, and its result is shown through the renew observer.
     */
    fun callRenewNumberApis(position: Int) {

        lifecycleScope.launch {
            myNumbersViewModel.getRenew(
                myNumberArrayList[position].number!!,myNumberArrayList[position].type!!
            )
        }

    }

    /**
     * Sends the numberId returned by the cancel response, not the number itself, to the confirm
     * endpoint. The row's type, "Voice" or otherwise, picks the voice or SMS endpoint.
     */
    private fun callConfirmCancelNumber(position: Int, numberId: String) {
        lifecycleScope.launch {
            if (myNumberArrayList[position].type != "Voice") {
                myNumbersViewModel.callConfirmCancelNumberAPI(
                    "https://api.numbers.example/api/sms/confirmcancelrentednumber",
                    userPreferences.userApiKey.first().toString(),
                    numberId
                )
            } else {
                myNumbersViewModel.callConfirmCancelNumberAPI(
                    "https://api.numbers.example/api/voice/confirmcancelrentednumber",
                    userPreferences.userApiKey.first().toString(),
                    numberId
                )
            }
        }
    }

    /**
     * Uses the same yes/no layout as the cancel dialog. The position is passed straight into the
     * request because the renew observer does not need it later.
     */
    fun showRenewNumberDialog(position: Int) {
        val mBuilder = MaterialAlertDialogBuilder(dashboardActivity, R.style.CutShapeTheme)
        val view = LayoutInflater.from(dashboardActivity).inflate(R.layout.dialog_yes_no, null)
        val mAlertDialog = mBuilder.setView(view).show()

        val tvTitle = view.findViewById<View>(R.id.tvTitle) as TextView
        val tvYes = view.findViewById<View>(R.id.tvYes) as TextView
        val tvNo = view.findViewById<View>(R.id.tvNo) as TextView
        tvTitle.text = getString(R.string.renew_rented_number)

        tvYes.setOnClickListener {
            mAlertDialog!!.dismiss()
            callRenewNumberApi(position)
        }

        tvNo.setOnClickListener {
            mAlertDialog!!.dismiss()
        }
    }

    /**
     * Chooses the SMS or voice renew endpoint from the row's type and sends it with the stored API
     * key and the number. The answer arrives on renewNumberResponse.
     */
    private fun callRenewNumberApi(position: Int) {
         lifecycleScope.launch {
            if (myNumberArrayList[position].type != "Voice") {
                myNumbersViewModel.callRenewNumberApi(
                    "https://api.numbers.example/api/sms/renewrentednumber",
                    userPreferences.userApiKey.first().toString(),
                    myNumberArrayList[position].number.toString()
                )
            } else {
                myNumbersViewModel.callRenewNumberApi(
                    "https://api.numbers.example/api/voice/renewrentednumber",
                    userPreferences.userApiKey.first().toString(),
                    myNumberArrayList[position].number.toString()
                )
            }
         }
    }
}
