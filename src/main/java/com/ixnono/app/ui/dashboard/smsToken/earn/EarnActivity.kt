/*
 * Shows the user's token balance and a list of earn programs from EarnSmsTokenViewModel, and opens
 * a detail screen for a tapped program. onCreate inflates the binding, then setObserver starts the
 * fetch and observes its result, while setOnClickLister fills the notification badge and wires the
 * navigation buttons. On a response whose success flag is true, the balance text and the shared
 * earnArrayList are refreshed, and setEarnAdapter either rebuilds the list or shows the no-data
 * message. The loading state shows the progress indicator; success and error hide it, and an error
 * message is shown as a toast.
 */
package com.ixnono.app.ui.dashboard.smsToken.earn

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixnono.app.R
import com.ixnono.app.core.BaseActivity
import com.ixnono.app.data.responses.tokenEarnSms.EarnSmsResponse.Program
import com.ixnono.app.databinding.ActivityEarnBinding
import com.ixnono.app.network.Status
import com.ixnono.app.ui.dashboard.DashBoardActivity
import com.ixnono.app.ui.dashboard.notifications.NotificationActivity
import com.ixnono.app.ui.dashboard.smsToken.earn.adpter.EranListAdapter
import com.ixnono.app.utils.Constants
import com.ixnono.app.utils.hide
import com.ixnono.app.utils.show
import com.ixnono.app.utils.toast
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class EarnActivity : BaseActivity() {

    /**
     * Assigned in onCreate before setObserver or setOnClickLister runs, so both can use it.
     */
    private lateinit var binding: ActivityEarnBinding

    private val earnTokenViewModel by viewModels<EarnSmsTokenViewModel>()
    private var layoutManager: LinearLayoutManager? = null
    private var earnListAdapter: EranListAdapter? = null
    /**
     * Backing list passed to the adapter, cleared and refilled on each successful response so it
     * holds only the latest programs.
     */
    private var earnArrayList = ArrayList<Program>()
    private lateinit var contextx: Context

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEarnBinding.inflate(layoutInflater)
        setContentView(binding.root)

        contextx = this
        setObserver()
        setOnClickLister()
    }

    private fun setOnClickLister() {

        // Reads the stored count once in a coroutine; the badge is hidden only when the value
        // equals "0", otherwise it shows the value read again from the same flow.
        lifecycleScope.launch {
            val notificationCount = userPreferences.userNotificationCount.first()

            if (notificationCount == "0") {
                binding.txtNotifCount.hide()
            } else {
                binding.txtNotifCount.show()
                binding.txtNotifCount.text = userPreferences.userNotificationCount.first()
            }
        }


        binding.imgBack.setOnClickListener {
            finish()

        }

        binding.notifLayout.setOnClickListener {
            startActivity(Intent(this, NotificationActivity::class.java))
        }

        binding.imgProfile.setOnClickListener {
            val intent = Intent(this, DashBoardActivity::class.java)
            // Clearing the task leaves the dashboard as the only activity, and the extra asks it
            // to open the profile.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra(Constants.FROM, Constants.PROFILE_OPEN)
            startActivity(intent)
            finish()
        }
    }

    private fun setObserver() {

        // Starts the request; its loading, success and error states arrive through
        // earnListResponse below.
        earnTokenViewModel.getEarnPriceListing()

        earnTokenViewModel.earnListResponse.observe(this) { result ->

            when (result.status) {

                Status.LOADING -> {
                    showProgress(this)
                }

                Status.SUCCESS -> {
                    hideProgress()
                    result.data?.let {
                        // When success is false, nothing on screen changes apart from the progress
                        // indicator already being hidden.
                        if (it.success) {
                            binding.txtCurrentBalance.text = String.format(
                                it.tokenBalance.toString() + getString(R.string.get_asmsct)
                            )

                            earnArrayList.clear()
                            earnArrayList.addAll(it.programs)

                            setEarnAdapter()

                        }
                    }
                }

                Status.ERROR -> {
                    hideProgress()
                    result.message?.let { this.toast(it) }
                }

                else -> {}
            }
        }
    }

    private fun setEarnAdapter() {

        // With no programs, only the no-data message is made visible.
        if (earnArrayList.size > 0) {

            binding.txtNoDataFound.visibility = View.GONE

            layoutManager = LinearLayoutManager(contextx)
            binding.rvEarnList.layoutManager = layoutManager

            // A new layout manager and adapter are created on every successful load instead of
            // updating existing ones.
            earnListAdapter = EranListAdapter(this,earnArrayList,object : EranListAdapter.ViewHolderClicks{
                override fun onClickItem(model: Program, position: Int) {

                    val intent = Intent(this@EarnActivity, EarnDetailActivity::class.java)
                    // The detail screen receives the tapped program's id under the key
                    // "programId".
                    intent.putExtra("programId",model.programId)
                    startActivity(intent)

                }

            })
            binding.rvEarnList.adapter = earnListAdapter

        } else {
            binding.txtNoDataFound.visibility = View.VISIBLE
        }
    }


}
