/*
 * Shows the user's call-forwarding balance and routes their taps to top-up, dialer, help, tooltip
 * and premium-number flows. The fragment must be hosted by DashBoardActivity, which it uses for
 * navigation, progress display and toasts. Observers on two view models are registered once in
 * onCreate with the fragment as lifecycle owner, while the balance request is issued each time the
 * view is built. A premium-number tap fetches the user's number listing, and the observer then
 * sends them either to country selection or to the rent-numbers screen.
 */
package com.ixnono.app.ui.dashboard.makeCalls

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.ixnono.app.R
import com.ixnono.app.core.BaseFragment
import com.ixnono.app.databinding.FragmentMakeCallsBinding
import com.ixnono.app.network.Status
import com.ixnono.app.ui.dashboard.DashBoardActivity
import com.ixnono.app.ui.dashboard.accountBalanceHistory.AccountBalanceViewModel
import com.ixnono.app.ui.dashboard.balance.TransferCallBalanceActivity
import com.ixnono.app.ui.dashboard.myNumbers.MyNumbersViewModel
import com.ixnono.app.ui.dashboard.rentNumbers.SelectCountryActivity
import com.ixnono.app.utils.Utility
import com.ixnono.app.utils.toast
import kotlinx.coroutines.launch

class MakeCallsFragment : BaseFragment() {
    private lateinit var binding: FragmentMakeCallsBinding
    private lateinit var dashboardActivity: DashBoardActivity
    private val accountBalanceViewModel: AccountBalanceViewModel by viewModels()
    internal val myNumbersViewModel: MyNumbersViewModel by viewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if any other activity hosts this fragment, and the observers
        // and listeners all rely on this reference.
        dashboardActivity = context as DashBoardActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Once per fragment: a rebuilt view must not replay the last answer.
        setObserver()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMakeCallsBinding.inflate(inflater, container, false)
        // Must run after binding is assigned, because the listeners reference its views.
        initUI()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dashboardActivity.showMakeCallToolbar()
    }

    private fun initUI() {
        setClickListener()
        getCallingBalance()
    }

    /**
     * Only issues the request. The new value reaches txtCallingBalance through the observer
     * registered in setObserver.
     */
    fun getCallingBalance() {
        accountBalanceViewModel.getAccountBalance()
    }

    private fun setClickListener() {
        binding.btnAddBalance.setOnClickListener {
            // Goes through the activity's result launcher, so the outcome of the transfer screen
            // is delivered to DashBoardActivity, not to this fragment.
            dashboardActivity.transferBalanceResult.launch(
                Intent(
                    dashboardActivity,
                    TransferCallBalanceActivity::class.java
                )
            )
        }

        binding.imgDiadPad.setOnClickListener {
            startActivity(Intent(dashboardActivity, OutGoingCallActivity::class.java))
        }

        binding.imgInfo.setOnClickListener {
            showToolTipDialog()
        }

        binding.txtPremiumNumber.setOnClickListener {
            // The listing call passes fixed arguments, and what it returns is handled by the
            // myNumberResponse observer rather than here.
            lifecycleScope.launch {
                myNumbersViewModel.getMyNumbersListing("All", "1", "10")
            }
        }

        binding.txtCallingFaq.setOnClickListener {
            Utility.openWebView(dashboardActivity, "https://dashboard.example/voicenumbers/appcallingfaq")
        }
    }

    private fun setObserver() {
        // Observers are bound to the fragment's lifecycle, not the view's, so they stay registered
        // across view rebuilds and write into whichever binding is current.
        accountBalanceViewModel.userAccountBalanceResponse.observe(
            this,
            Observer { response ->
                when (response.status) {
                    Status.LOADING -> showProgress(dashboardActivity)
                    Status.SUCCESS -> {
                        hideProgress()
                        response.data?.let { balanceResponse ->
                            if (balanceResponse.success == true) {
                                // The text changes only when success is exactly true. False, null
                                // or missing data leaves the previously shown balance in place.
                                binding.txtCallingBalance.text =
                                    balanceResponse.callForwardingBalance
                            }
                        }
                    }
                    Status.ERROR -> {
                        hideProgress()
                        response.message?.let { message -> toast(dashboardActivity, message) }
                    }
                    else -> {}
                }
            }
        )

        // LOADING shows the shared progress indicator, and SUCCESS and ERROR hide it. A missing
        // message on ERROR produces no toast.
        myNumbersViewModel.myNumberResponse.observe(this, Observer { response ->
            when (response.status) {
                Status.LOADING -> showProgress(dashboardActivity)
                Status.SUCCESS -> {
                    hideProgress()
                    response.data?.let { myNumberResponse ->
                        if (myNumberResponse.status == true) {
                            // Routing: status true with at least one number opens country
                            // selection. Status true with an empty list, or status false or null,
                            // opens the rent screen. Null data does nothing.
                            if (myNumberResponse.numbers.isNotEmpty())
                                loadRentNumberFragment(true)
                            else
                                loadRentNumberFragment(false)
                        } else
                            loadRentNumberFragment(false)
                    }
                }

                Status.ERROR -> {
                    hideProgress()
                    response.message?.let { message ->
                        toast(dashboardActivity, message)
                    }
                }

                else -> {}
            }
        })
    }

    private fun showToolTipDialog() {
        // A new balloon is built on every tap, so repeated taps can show more than one tooltip.
        val builder = Balloon.Builder(dashboardActivity)
        builder.setArrowSize(10)
        // The width is 70% of the screen width. Arrow position 0.93 places the arrow near the
        // balloon's right end, pointing up at the info icon.
        builder.setWidthRatio(0.7f)
        builder.setHeight(65)
        builder.setArrowPosition(0.93f)
        builder.setCornerRadius(4f)
        builder.setAlpha(0.9f)
        builder.setMarginRight(28)
        builder.setText(getString(R.string.fethc_automatically_from_mob_number))
        builder.setTextColorResource(R.color.white)
        builder.setBackgroundColorResource(R.color.tool_tip)
        builder.setArrowOrientation(ArrowOrientation.TOP)
        builder.setBalloonAnimation(BalloonAnimation.FADE)
        builder.setLifecycleOwner(builder.lifecycleOwner)
        val balloon = builder.build()
        // Anchors the balloon directly below imgInfo, matching the TOP arrow orientation.
        balloon.showAlignBottom(binding.imgInfo)
    }

    // With rented numbers the user picks a country for a premium voice number, otherwise the rent screen opens
    private fun loadRentNumberFragment(isNumbersAvailable: Boolean) {
        if (isNumbersAvailable)
            startActivity(
                Intent(
                    dashboardActivity,
                    SelectCountryActivity::class.java
                ).putExtra("Type", "premium_voice_number")
            )
        else
            dashboardActivity.loadFragment(R.id.nav_rent_numbers)
    }
}
