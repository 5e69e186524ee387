/*
 * Shows the dashboard screen inside DashBoardActivity, which it reaches through the attached
 * context and the activity's static dashboardViewModel. Once the view exists, it registers
 * observers for the dashboard details and the 2FA settings, then asks both view models to load
 * them. Each response moves through LOADING, SUCCESS and ERROR states that show or hide progress.
 * A successful dashboard response fills the counters, the balance and two recycler lists. The 2FA
 * response is written into userPreferences. Taps on the screen elements navigate through the host
 * activity's fragment and drawer methods or start other activities.
 */
package com.ixnono.app.ui.dashboard.dashboard

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixnono.app.R
import com.ixnono.app.core.BaseFragment
import com.ixnono.app.data.responses.dashboard.DashboardResponse
import com.ixnono.app.data.responses.dashboard.MessagesItem
import com.ixnono.app.data.responses.dashboard.TransactionsItem
import com.ixnono.app.databinding.FragmentDashboardBinding
import com.ixnono.app.network.Status
import com.ixnono.app.ui.dashboard.DashBoardActivity
import com.ixnono.app.ui.dashboard.messageHistory.MessageHistoryActivity
import com.ixnono.app.ui.dashboard.rentNumbers.callForwarding.CallForwardingActivity
import com.ixnono.app.ui.dashboard.security.SecurityViewModel
import com.ixnono.app.ui.dashboard.transactionHistory.TransactionHistoryActivity
import com.ixnono.app.utils.hide
import com.ixnono.app.utils.show
import com.ixnono.app.utils.toast
import kotlinx.coroutines.launch

class DashBoardFragment : BaseFragment() {
    private lateinit var binding : FragmentDashboardBinding

    private val securityViewModel : SecurityViewModel by viewModels()

    /**
     * Assigned in onAttach, which runs before onCreateView, so it is always set before the view
     * and the observers use it.
     */
    private lateinit var dashboardActivity: DashBoardActivity
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if this fragment is attached to any other activity,
        // so the fragment can only be hosted by DashBoardActivity.
        dashboardActivity = (context as DashBoardActivity)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDashboardBinding.inflate(inflater,container,false)
        // Runs on every view creation, so the toolbar is hidden again whenever the user comes back
        // to the dashboard.
        dashboardActivity.showHideToolBar(false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The observers are registered before the loads are launched, so the first LOADING
        // emission already shows progress.
        setClickListener()
        setObserver()

        lifecycleScope.launch {
            Log.d("##ERRORLOG","dashboardfragment")
            // The dashboard view model is shared through DashBoardActivity rather than scoped to
            // this fragment, so other screens of that activity see the same response.
            DashBoardActivity.dashboardViewModel.getDashboardDetail()
            securityViewModel.getUsers2FA()
        }
    }

    private fun setObserver(){
        // The observer is tied to viewLifecycleOwner, so it detaches when the view is destroyed
        // and is added again on the next onViewCreated.
        securityViewModel.getUsers2FAResponse.observe(viewLifecycleOwner){
            when (it.status){
                Status.LOADING -> showProgress(dashboardActivity)
                Status.SUCCESS -> {
                    hideProgress()
                    it.data?.let {

                        // Store the user's 2FA settings locally
                        if (it.status == true){

                            lifecycleScope.launch {
                                userPreferences.saveEnable2FA(true)
                                userPreferences.saveLoginEnable2FA(it.loginWith2FA!!)
                                userPreferences.saveTransferEnable2FA(it.transferWith2FA!!)
                            }

                        }else{
                            lifecycleScope.launch {
                                userPreferences.saveEnable2FA(it.status!!)
                                userPreferences.saveLoginEnable2FA(it.loginWith2FA!!)
                                userPreferences.saveTransferEnable2FA(it.transferWith2FA!!)
                            }
                        }

                    }
                }
                Status.ERROR -> {
                    hideProgress()
                    it.message?.let { it1 -> toast(dashboardActivity, it1) }
                }
            }
        }

        DashBoardActivity.dashboardViewModel.dashboardResponse.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> showProgress(dashboardActivity)
                Status.SUCCESS -> {
                    hideProgress()
                    it.data?.let {
                        // The body carries its own status flag. A transport-level SUCCESS with
                        // status false only shows the server message as a toast and leaves the
                        // views as they were.
                        if (it.status == true) {
                            setViews(it)
                        } else {
                            toast(dashboardActivity, it.message.toString())
                        }
                    }
                }
                Status.ERROR -> {
                    hideProgress()
                    it.message?.let { it1 -> toast(dashboardActivity, it1) }
                }
            }
        }
    }
    @SuppressLint("NonConstantResourceId")
    private fun setClickListener() {
        binding.ivDrawer.setOnClickListener {
            dashboardActivity.openDrawer()
        }
        binding.imgProfile.setOnClickListener {
            // Clears the flag kept on CallForwardingActivity before the profile fragment loads.
            CallForwardingActivity.isFromCallForwarding = false
            dashboardActivity.loadFragment(R.id.nav_profile)
        }
        binding.notifLayout.setOnClickListener {
            dashboardActivity.redirectNotificationActivity()
        }
        binding.txtMoreTransactions.setOnClickListener {
            startActivity(Intent(dashboardActivity, TransactionHistoryActivity::class.java))
        }
        binding.txtMessageHistory.setOnClickListener {
            val intent = Intent(dashboardActivity, MessageHistoryActivity::class.java)
            intent.putExtra("Type", "AllHistory")
            startActivity(intent)
        }
        binding.llRentNumber.setOnClickListener {
            dashboardActivity.loadFragment(R.id.nav_rent_numbers)
        }
        binding.llMyNumber.setOnClickListener {
            dashboardActivity.loadFragment(R.id.nav_mynumbers)
        }
        binding.cardViewGetCodes.setOnClickListener {
            dashboardActivity.loadFragment(R.id.nav_sms_verification)
        }
        binding.cardViewAddCredits.setOnClickListener {
            dashboardActivity.loadFragment(R.id.nav_buy_credits)
        }
        binding.cardViewTransactions.setOnClickListener {
            val balanceHistoryFragment = Bundle()
            // Passes the balance exactly as displayed and trimmed, including the "$" prefix that
            // setViews adds. For example, a balance of 12.5 is sent as "$12.5".
            balanceHistoryFragment.putString("Balance",binding.txtBalance.text.toString().trim())
            balanceHistoryFragment.putString("From","DashBoardFragment")
            dashboardActivity.changeFragment(R.id.nav_account_balance_history,balanceHistoryFragment)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setViews(dashboardResponse: DashboardResponse) {
        // Any exception here is only printed. Fields assigned before the failure keep their new
        // values, and the later steps are skipped. For example, null messages stop the transaction
        // list from updating.
        try {
            // Sets the badge text without hiding it at zero. Only setNotificationCount hides it,
            // when the count string is exactly "0".
            binding.txtNotifCount.text = dashboardResponse.notifications.toString()
            binding.txtTodayMessages.text = dashboardResponse.todaySMS.toString()
            binding.txtRentNumber.text = dashboardResponse.todayNumber.toString()
            binding.txtBalance.text = "$" + dashboardResponse.balance
            binding.txtTransactions.text = "$" + dashboardResponse.pending
            // Sends the same count to the activity so its own notification indicator stays in step
            // with this badge.
            dashboardActivity.setNotificationCount(dashboardResponse.notifications.toString())
            setDashboardMessageAdapter(dashboardResponse)
            setDashboardTransactionAdapter(dashboardResponse)
        }catch (ex : Exception){
            ex.printStackTrace()
        }
    }

    /**
     * Public so the host activity can update the badge. It compares strings, so "0" hides the
     * badge while "00" or "" would show it.
     */
    fun setNotificationCount(count: String) {
        if (count != "0") {
            show(binding.txtNotifCount)
            binding.txtNotifCount.text = count
        } else hide(binding.txtNotifCount)
    }

    private fun setDashboardMessageAdapter(dashboardResponse: DashboardResponse) {
        // Null messages make the !! throw, and setViews catches that. An empty list hides the
        // whole message section.
        if (dashboardResponse.messages!!.isNotEmpty()) {
            binding.llMessage.visibility = View.VISIBLE
            binding.rvLatestMessages.layoutManager = LinearLayoutManager(dashboardActivity)
            // Copies the response list into a new ArrayList and builds a fresh layout manager and
            // adapter on every successful response.
            val messageList: ArrayList<MessagesItem> = ArrayList(dashboardResponse.messages)
            val dashboardMessageAdapter = DashboardMessageAdapter(dashboardActivity, messageList)
            binding.rvLatestMessages.adapter = dashboardMessageAdapter
        } else binding.llMessage.visibility = View.GONE
    }

    private fun setDashboardTransactionAdapter(dashboardResponse: DashboardResponse) {
        // Follows the same rule as the message list: null throws into the catch in setViews, and
        // empty hides llTransactions.
        if (dashboardResponse.transactions!!.isNotEmpty()) {
            binding.llTransactions.visibility = View.VISIBLE
            binding.rvTransactions.layoutManager = LinearLayoutManager(dashboardActivity)
            val transactionsList: ArrayList<TransactionsItem> = ArrayList(dashboardResponse.transactions)
            val dashboardTransactionAdapter = DashboardTransactionAdapter(dashboardActivity, transactionsList)
            binding.rvTransactions.adapter = dashboardTransactionAdapter
        } else binding.llTransactions.visibility = View.GONE
    }
}
