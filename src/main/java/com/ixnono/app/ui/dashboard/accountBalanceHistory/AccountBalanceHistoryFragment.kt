/*
 * Shows an account balance passed in the fragment arguments, short previews of recent transactions
 * and deposits, and a form for transferring funds to another account. On creation it requests both
 * previews and registers LiveData observers that fill the lists, toggle the empty-state views and
 * show or hide progress. A transfer is first validated, then either sent directly through
 * AccountBalanceViewModel or routed through Transfer2FAVerifyActivity, depending on two stored 2FA
 * preferences. Both result paths, the transfer observer and the activity-result callback, clear
 * the form, update the balance text and reload both previews.
 */
package com.ixnono.app.ui.dashboard.accountBalanceHistory

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ixnono.app.R
import com.ixnono.app.core.BaseFragment
import com.ixnono.app.data.responses.deposiitHistory.DepositsItem
import com.ixnono.app.data.responses.transactionHistory.TransactionsItem
import com.ixnono.app.databinding.FragmentAccountBalanceHistoryBinding
import com.ixnono.app.network.Status
import com.ixnono.app.ui.dashboard.DashBoardActivity
import com.ixnono.app.ui.dashboard.depositHistory.DepositHistoryActivity
import com.ixnono.app.ui.dashboard.depositHistory.DepositHistoryAdapter
import com.ixnono.app.ui.dashboard.transactionHistory.TransactionHistoryActivity
import com.ixnono.app.ui.dashboard.transactionHistory.TransactionHistoryAdapter
import com.ixnono.app.ui.dashboard.transactionHistory.TransactionsHistoryViewModel
import com.ixnono.app.ui.dashboard.twoFAuth.Transfer2FAVerifyActivity
import com.ixnono.app.utils.toast
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.json.JSONObject

class AccountBalanceHistoryFragment : BaseFragment() {

    private lateinit var binding: FragmentAccountBalanceHistoryBinding
    /**
     * Set in onAttach by casting the host, so the fragment can only be attached to a
     * DashBoardActivity. It serves as the context for toasts, progress, intents and adapters.
     */
    private lateinit var dashboardActivity: DashBoardActivity

    //transactions
    private val transHistoryViewModel by viewModels<TransactionsHistoryViewModel>()
    /**
     * Backing list handed to TransactionHistoryAdapter. It is cleared and refilled on every
     * successful response.
     */
    private val transactionArrayList: ArrayList<TransactionsItem> = arrayListOf()

    /**
     * Supplies the transfer call, the deposit preview request and their response LiveData.
     */
    private val accountBalanceViewModel by viewModels<AccountBalanceViewModel>()

    //deposits
    private val depositHistoryArrayList: ArrayList<DepositsItem> = arrayListOf()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException for any other host activity.
        dashboardActivity = context as DashBoardActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAccountBalanceHistoryBinding.inflate(inflater, container, false)
        // initUI runs here rather than in onViewCreated, so the click listeners, requests and
        // observers are set up before the view is returned.
        initUI()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs each time the view is recreated, so the toolbar reappears after returning from the
        // back stack.
        dashboardActivity.showHideToolBar(true)
    }

    private fun initUI() {
        // arguments may be null, in which case the balance text is set to null and no scroll
        // happens.
        arguments.let {
            binding.txtBalance.text = it?.getString("Balance")
            val from = it?.getString("From")
            if (from == "DashBoardFragment") {
                // Posting defers the scroll until after layout, because llList.top reads 0 before
                // the view has been measured and placed.
                binding.nestedScroll.post {
                    binding.nestedScroll.smoothScrollTo(0, binding.llList.top)
                }
            }
        }

        binding.btnTransactionHistory.setOnClickListener {
            startActivity(Intent(dashboardActivity, TransactionHistoryActivity::class.java))
        }

        binding.btnDepositHistory.setOnClickListener {
            startActivity(Intent(dashboardActivity, DepositHistoryActivity::class.java))
        }

        binding.btnTransferFunds.setOnClickListener {
            // A transfer starts only when both fields are non-blank.
            if (checkValidation()) {
                transferFunds()
            }
        }

        // Both preview requests are made one after the other in a single coroutine, with the same
        // two string arguments used by every reload in this class. Their results arrive through
        // the observers registered below.
        lifecycleScope.launch {
            transHistoryViewModel.getTransactionsHistoryListing("1", "2")
            accountBalanceViewModel.getDepositHistory("1", "2")
        }

        setObserver()
    }

    private fun setObserver() {
        // LOADING shows the progress dialog. SUCCESS with status true replaces the list, and
        // status false only toasts the server message. ERROR toasts the error message.
        transHistoryViewModel.transactionsHistoryResponse.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> {
                    showProgress(dashboardActivity)
                }

                Status.SUCCESS -> {
                    hideProgress()
                    it.data?.let { response ->
                        if (response.status == true) {
                            // Clearing before addAll keeps a reload from appending duplicates to
                            // the previous page.
                            transactionArrayList.clear()
                            transactionArrayList.addAll(response.transactions)
                            setTransactionHistoryAdapter()
                        } else {
                            response.message?.let { message -> dashboardActivity.toast(message) }
                        }
                    }
                }

                Status.ERROR -> {
                    hideProgress()
                    it.message?.let { message -> dashboardActivity.toast(message) }
                }

                else -> {}
            }
        }

        // The view model outlives the view, and LiveData replays its last value to a new observer.
        // Capturing the current value lets the identity check below skip that replay, so an
        // earlier transfer's toast, form clear and reload do not run again. Any newly posted
        // Resource is a different object and passes.
        val shownTransfer = accountBalanceViewModel.transferBalanceResponse.value
        accountBalanceViewModel.transferBalanceResponse.observe(viewLifecycleOwner) {
            if (it === shownTransfer) return@observe
            when (it.status) {
                Status.LOADING -> {
                    showProgress(dashboardActivity)
                }

                Status.SUCCESS -> {
                    hideProgress()
                    it.data?.let { response ->
                        if (response.status == true) {
                            response.message?.let { message -> dashboardActivity.toast(message) }
                            binding.edtEmail.setText("")
                            binding.edAmount.setText("")
                            // The server's returned balance is formatted into the
                            // set_balance_dollar string.
                            binding.txtBalance.text = this.getString(R.string.set_balance_dollar, response.balance)
                            // Reloads both previews so the completed transfer shows up in them.
                            lifecycleScope.launch {
                                transHistoryViewModel.getTransactionsHistoryListing("1", "2")
                                accountBalanceViewModel.getDepositHistory("1", "2")
                            }
                        } else {
                            response.message?.let { message -> dashboardActivity.toast(message) }
                        }
                    }
                }

                Status.ERROR -> {
                    hideProgress()
                    it.message?.let { message -> dashboardActivity.toast(message) }
                }

                else -> {}
            }
        }

        // The deposits observer handles the empty state itself, because setDepositHistoryAdapter
        // does not check for an empty list.
        accountBalanceViewModel.depositHistoryResponse.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> {
                    showProgress(dashboardActivity)
                }

                Status.SUCCESS -> {
                    hideProgress()
                    it.data?.let { response ->
                        if (response.status == true) {
                            // An empty list and a status of false both show the no-data text and
                            // hide the "view history" button.
                            if (response.deposits.isNotEmpty()) {
                                depositHistoryArrayList.clear()
                                depositHistoryArrayList.addAll(response.deposits)
                                setDepositHistoryAdapter()

                                binding.txtNoDataFoundDeposit.visibility = View.GONE
                                binding.btnDepositHistory.visibility = View.VISIBLE
                            } else {
                                binding.txtNoDataFoundDeposit.visibility = View.VISIBLE
                                binding.btnDepositHistory.visibility = View.GONE
                            }
                        } else {
                            binding.txtNoDataFoundDeposit.visibility = View.VISIBLE
                            binding.btnDepositHistory.visibility = View.GONE
                        }
                    }
                }

                Status.ERROR -> {
                    hideProgress()
                    it.message?.let { message -> dashboardActivity.toast(message) }
                    // On error, only the no-data text is changed, and the button keeps its
                    // previous visibility.
                    binding.txtNoDataFoundDeposit.visibility = View.VISIBLE
                }

                else -> {}
            }
        }
    }

    /**
     * Checks run in order and only the first failure is toasted. Only blankness after trimming is
     * checked, so the amount is never parsed as a number here.
     */
    private fun checkValidation(): Boolean {
        when {
            TextUtils.isEmpty(binding.edtEmail.text.toString().trim()) -> {
                dashboardActivity.toast(getString(R.string.please_enter_destination_email))
                return false
            }

            TextUtils.isEmpty(binding.edAmount.text.toString().trim()) -> {
                dashboardActivity.toast(getString(R.string.please_enter_trasnfer_amount))
                return false
            }
        }
        return true
    }

    private fun transferFunds() {
        lifecycleScope.launch {
            // Each preference Flow is read once with first(). The verification screen opens only
            // when both transfer 2FA and user 2FA are true. Any other value, including null, falls
            // through to a direct transfer.
            if (userPreferences.transferEnable2FA.first() == true) {
                if (userPreferences.userEnable2FA.first() == true) {
                    // The verification activity receives the destination, the amount and a "from"
                    // marker. Its outcome comes back through resultLauncher rather than through
                    // transferBalanceResponse.
                    val intent = Intent(dashboardActivity, Transfer2FAVerifyActivity::class.java)
                    intent.putExtra("DestinationAccount", binding.edtEmail.text.toString().trim())
                        .putExtra("Amount", binding.edAmount.text.toString().trim())
                        .putExtra("from", "update")
                    resultLauncher.launch(intent)
                } else {
                    // The body is built with org.json and then reparsed into a Gson JsonObject,
                    // the type the view model takes. Amount stays a JSON string, and Code2FA is
                    // sent empty.
                    val jsonObj = JSONObject()
                    jsonObj.put("DestinationAccount", binding.edtEmail.text.toString().trim())
                    jsonObj.put("Amount", binding.edAmount.text.toString().trim())
                    jsonObj.put("Code2FA", "")
                    val gsonObject = JsonParser().parse(jsonObj.toString()) as JsonObject
                    accountBalanceViewModel.transferBalanceToAnotherAccount(gsonObject)
                }
            } else {
                // Same request as the branch above, used when transfer 2FA is not enabled.
                val jsonObj = JSONObject()
                jsonObj.put("DestinationAccount", binding.edtEmail.text.toString().trim())
                jsonObj.put("Amount", binding.edAmount.text.toString().trim())
                jsonObj.put("Code2FA", "")
                val gsonObject = JsonParser().parse(jsonObj.toString()) as JsonObject
                accountBalanceViewModel.transferBalanceToAnotherAccount(gsonObject)
            }
        }
    }

    /**
     * Registered as a property initializer, so registration happens during construction, before
     * the fragment is created, as the Activity Result API requires.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Only RESULT_OK with a data Intent is handled. "success" does nothing, "profile"
            // leaves this screen, and "apiSuccess" repeats the direct transfer's success handling
            // using the "amount" extra as the new balance.
            result.data?.let { data ->
                when (data.getStringExtra("resultKey")) {
                    "success" -> {}

                    "profile" -> {
                        findNavController().popBackStack()
                    }

                    "apiSuccess" -> {
                        binding.edtEmail.setText("")
                        binding.edAmount.setText("")
                        binding.txtBalance.text = this.getString(R.string.set_balance_dollar, data.getStringExtra("amount"))
                        lifecycleScope.launch {
                            transHistoryViewModel.getTransactionsHistoryListing("1", "2")
                            accountBalanceViewModel.getDepositHistory("1", "2")
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a new layout manager and adapter on each call. An empty list swaps in the no-data
     * text and hides the history button.
     */
    private fun setTransactionHistoryAdapter() {
        if (transactionArrayList.size > 0) {
            binding.btnTransactionHistory.visibility = View.VISIBLE
            binding.txtNoDataFoundTransactions.visibility = View.GONE
            binding.rvTransactionsHistory.layoutManager = LinearLayoutManager(dashboardActivity)
            binding.rvTransactionsHistory.adapter = TransactionHistoryAdapter(dashboardActivity, transactionArrayList)
        } else {
            binding.txtNoDataFoundTransactions.visibility = View.VISIBLE
            binding.btnTransactionHistory.visibility = View.GONE
        }
    }

    /**
     * Always rebuilds the adapter, even for an empty list. The visibility of the empty state is
     * set by the deposits observer.
     */
    private fun setDepositHistoryAdapter() {
        binding.rvDepositHistory.layoutManager = LinearLayoutManager(dashboardActivity)
        binding.rvDepositHistory.adapter = DepositHistoryAdapter(dashboardActivity, depositHistoryArrayList)
    }

}
