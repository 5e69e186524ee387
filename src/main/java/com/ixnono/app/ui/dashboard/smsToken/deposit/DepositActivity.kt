/*
 * Shows a deposit address fetched through DepositTokenViewModel and lets the user copy it, go
 * back, open notifications or jump to the dashboard profile. onCreate inflates the binding, then
 * starts the fetch and observes its Resource stream. The stream's status drives the progress
 * indicator, the address text or an error toast.
 */
package com.ixnono.app.ui.dashboard.smsToken.deposit

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.ixnono.app.core.BaseActivity
import com.ixnono.app.databinding.ActivityDepositBinding
import com.ixnono.app.network.Status
import com.ixnono.app.ui.dashboard.DashBoardActivity
import com.ixnono.app.ui.dashboard.notifications.NotificationActivity
import com.ixnono.app.utils.Constants
import com.ixnono.app.utils.hide
import com.ixnono.app.utils.show
import com.ixnono.app.utils.toast
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class DepositActivity : BaseActivity() {
    private lateinit var binding: ActivityDepositBinding
    /**
     * Set to the activity itself in onCreate before the click listeners are attached, because the
     * copy listener reads it.
     */
    private lateinit var context: Context
    private val depositTokenViewModel: DepositTokenViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDepositBinding.inflate(layoutInflater)
        setContentView(binding.root)
        context = this@DepositActivity
        // Must follow setContentView because the observer writes into binding views; calling it
        // starts the network request as well as the observation.
        setObservation()
        setOnClickLister()

    }

    private fun setObservation() {
        // The request is launched before observing, but LiveData hands its latest value to a newly
        // active observer, so a state posted first is still delivered.
        depositTokenViewModel.getBuySmsTokenPriceListing()
        depositTokenViewModel.depositTokenResponse.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    hideProgress()
                    it.data?.let {
                        // A response body whose success flag is false leaves the address text
                        // unchanged and shows no message.
                        if (it.success) {
                            binding.txtDepositAddress.text = it.ethAddress
                        }
                    }

                }
                Status.ERROR -> {
                    hideProgress()
                    it?.message?.let {
                        this.toast(it)
                    }
                }
                Status.LOADING -> {
                    showProgress(this)
                }
            }
        }
    }
    private fun setOnClickLister() {
        lifecycleScope.launch {
            // Reads a single value from the stored notification count, so the badge does not
            // follow later changes while this screen is open.
            val notiCount = userPreferences.userNotificationCount.first()
            // A stored count of exactly "0" hides the badge; any other string is shown as it is.
            if (notiCount == "0"){
                binding.txtNotifCount.hide()
            }else{
                binding.txtNotifCount.show()
                binding.txtNotifCount.text = userPreferences.userNotificationCount.first()
            }

        }
        binding.imgBack.setOnClickListener {
            finish()
        }

        binding.txtDepositAddress.setOnClickListener {
            val clipboard: ClipboardManager? =
                context.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager?
            val clip = ClipData.newPlainText("address", binding.txtDepositAddress.text)
            clipboard?.setPrimaryClip(clip)
            Toast.makeText(context,"Address Copied.",Toast.LENGTH_SHORT).show()
        }

        binding.notifLayout.setOnClickListener {
            startActivity(Intent(this, NotificationActivity::class.java))
        }
        binding.imgProfile.setOnClickListener {
            val intent = Intent(this, DashBoardActivity::class.java)
            // These flags start DashBoardActivity in a fresh task, clearing the current back
            // stack, and the extra tells it to open the profile; finish() then closes this screen.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra(Constants.FROM, Constants.PROFILE_OPEN)
            startActivity(intent)
            finish()
        }
    }
}
