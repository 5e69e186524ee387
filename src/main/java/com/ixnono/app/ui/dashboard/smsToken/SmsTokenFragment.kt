/*
 * Shows a token dashboard with eight summary totals from the token history response and seven
 * buttons that each open a separate activity. When the view is built, the fragment asks
 * TokenHistoryViewModel for the transaction listing and then observes its response. The observer
 * toggles the host's progress indicator on LOADING, fills the summary labels on SUCCESS and toasts
 * the message on ERROR. The host activity is captured in onAttach and serves as the Context for
 * progress, toasts and navigation intents, so onAttach must run before the view is created.
 */
package com.ixnono.app.ui.dashboard.smsToken

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.ixnono.app.R
import com.ixnono.app.core.BaseFragment
import com.ixnono.app.databinding.FragmentSmsTokenBinding
import com.ixnono.app.network.Status
import com.ixnono.app.ui.dashboard.DashBoardActivity
import com.ixnono.app.ui.dashboard.smsToken.buy.BuyActivity
import com.ixnono.app.ui.dashboard.smsToken.deposit.DepositActivity
import com.ixnono.app.ui.dashboard.smsToken.earn.EarnActivity
import com.ixnono.app.ui.dashboard.smsToken.swap.SwapActivity
import com.ixnono.app.ui.dashboard.smsToken.tokenHistory.TokenHistoryActivity
import com.ixnono.app.ui.dashboard.smsToken.tokenHistory.TokenHistoryViewModel
import com.ixnono.app.ui.dashboard.smsToken.transferToken.TransferTokenActivity
import com.ixnono.app.ui.dashboard.smsToken.withdraw.WithdrawActivity
import com.ixnono.app.utils.toast

class SmsTokenFragment : BaseFragment() {
    /**
     * Set in onAttach and used afterwards for every navigation intent, the progress indicator and
     * error toasts.
     */
    private lateinit var dashboardActivity: DashBoardActivity
    private lateinit var binding: FragmentSmsTokenBinding

    /**
     * Scoped to this fragment instance by viewModels(), so the same view model and its response
     * LiveData are reused when the fragment's view is recreated.
     */
    private val tokenHistoryViewModel: TokenHistoryViewModel by viewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast makes DashBoardActivity a required host: attaching this fragment to any other
        // activity throws ClassCastException here.
        dashboardActivity = context as DashBoardActivity
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Makes the host toolbar visible each time this fragment's view is created.
        dashboardActivity.showHideToolBar(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated before setObserver runs, because a LiveData that already holds a value delivers
        // it once the view lifecycle starts, and the SUCCESS branch writes to binding.
        binding = FragmentSmsTokenBinding.inflate(inflater, container, false)

        // Both the observer and the click listeners are set up per view, so a recreated view gets
        // new ones bound to its own binding.
        setObserver()
        setonClickLister()
        return binding.root
    }

    /**
     * Each button launches its activity on top of the host with a plain intent carrying no extras.
     */
    private fun setonClickLister() {
        binding.txtBuy.setOnClickListener {
            startActivity(Intent(dashboardActivity, BuyActivity::class.java))
        }

        binding.txtSwap.setOnClickListener {
            startActivity(Intent(dashboardActivity, SwapActivity::class.java))
        }

        binding.txtDeposit.setOnClickListener {
            startActivity(Intent(dashboardActivity, DepositActivity::class.java))
        }

        binding.txtWithdraw.setOnClickListener {
            startActivity(Intent(dashboardActivity, WithdrawActivity::class.java))
        }

        binding.txtEarn.setOnClickListener {
            startActivity(Intent(dashboardActivity, EarnActivity::class.java))
        }

        binding.txtTransfer.setOnClickListener {
            startActivity(Intent(dashboardActivity, TransferTokenActivity::class.java))
        }
        binding.txtTokenHistory.setOnClickListener {
            startActivity(Intent(dashboardActivity, TokenHistoryActivity::class.java))
        }
    }

    private fun setObserver() {
        // The request starts before the observer is attached and runs every time the view is
        // created, including on return from the back stack, so the totals are reloaded each time.
        tokenHistoryViewModel.getTransactionsHistoryListing("1", "10")
        // The observer is tied to the fragment's view lifecycle, so it is removed when the view
        // is destroyed.
        tokenHistoryViewModel.tokeHistoryResponse.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> {
                    showProgress(dashboardActivity)
                }

                Status.SUCCESS -> {
                    // Progress is hidden before the payload is checked, so it is dismissed even
                    // when nothing is displayed.
                    hideProgress()
                    // A null payload or a false status flag leaves every label with the text it
                    // already had, and no message is shown.
                    if (it.data != null) {
                        if (it.data.status) {

                            // Every figure is shown as the server's number with the unit string
                            // appended, with no numeric parsing.
                            binding.txtCurrentBalance.text =
                                String.format(it.data.balance.toString() + getString(R.string.get_asmsct))
                            binding.txtTotalPurchased.text =
                                String.format(it.data.totalPurchased.toString() + getString(R.string.get_asmsct))
                            binding.txtTotalConverted.text =
                                String.format(it.data.totalConverted.toString() + getString(R.string.get_asmsct))
                            binding.txtTotalTransfered.text =
                                String.format(it.data.totalTransferred.toString() + getString(R.string.get_asmsct))
                            binding.txtTotalReceived.text =
                                String.format(it.data.totalReceived.toString() + getString(R.string.get_asmsct))
                            binding.txtTotalWithdraw.text =
                                String.format(it.data.totalWithdraw.toString() + getString(R.string.get_asmsct))
                            binding.txtTotalDeposit.text =
                                String.format(it.data.totalDeposit.toString() + getString(R.string.get_asmsct))
                            binding.txtTotalEarned.text =
                                String.format(it.data.totalEarned.toString() + getString(R.string.get_asmsct))

                        }
                    }
                }

                // The ERROR branch also hides the progress indicator.
                Status.ERROR -> {
                    hideProgress()
                    // A null message hides the progress but shows no toast.
                    it.message?.let { it1 -> dashboardActivity.toast(it1) }
                }
            }
        }
    }
}
