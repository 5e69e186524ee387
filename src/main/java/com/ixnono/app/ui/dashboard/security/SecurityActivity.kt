/*
 * Drives the account security screen: it shows the two-factor buttons that match the server's 2FA
 * state, opens the 2FA, password and notification screens, and runs account closure. onCreate
 * wires the clicks and observers once, and onResume asks for the 2FA state each time the screen
 * appears. The observers then toggle the buttons, store the 2FA flags in userPreferences, or route
 * the user on. Closing the account goes from a confirmation dialog to a view model request, and
 * its response picks a toast, an alert, a balance dialog or the OTP screen. It also observes
 * refresh-token results on a view model held statically by DashBoardActivity.
 */
package com.ixnono.app.ui.dashboard.security

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.activity.viewModels

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixnono.app.R
import com.ixnono.app.core.BaseActivity
import com.ixnono.app.data.responses.closeAccount.CloseAccountResponse
import com.ixnono.app.databinding.ActivitySecurityBinding
import com.ixnono.app.network.Status
import com.ixnono.app.ui.dashboard.DashBoardActivity
import com.ixnono.app.ui.dashboard.myProfile.changePassword.ChangePasswordActivity
import com.ixnono.app.ui.dashboard.notifications.NotificationActivity
import com.ixnono.app.ui.dashboard.otp.OtpActivity
import com.ixnono.app.ui.dashboard.twoFAuth.TwoFADisableActivity
import com.ixnono.app.ui.dashboard.twoFAuth.TwoFAEnableActivity
import com.ixnono.app.ui.dashboard.twoFAuth.TwoFAUpdateActivity
import com.ixnono.app.ui.splash.SplashActivity
import com.ixnono.app.utils.hide
import com.ixnono.app.utils.show
import com.ixnono.app.utils.toast

import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first

class SecurityActivity : BaseActivity() {

    private val securityViewModel: SecurityViewModel by viewModels()
    lateinit var binding: ActivitySecurityBinding


    /**
     * Registered as a field initializer, so it exists before the activity starts, as the Activity
     * Result API requires. The 2FA screens return here, and only RESULT_OK with resultKey
     * "profile" closes this screen. Any other result leaves it open, and onResume then reloads the
     * 2FA state.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data: Intent? = result.data
            val resultKey = data?.getStringExtra("resultKey")
            if (resultKey == "profile") {
                finish()
            }
        }
    }

    /**
     * Observers are attached once here, while the 2FA fetch is left to onResume so that it
     * repeats.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySecurityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setClickListener()
        setObserver()
    }

    private fun get2faData() {
        securityViewModel.getUsers2FA()
    }

    /**
     * This reruns after every return from a 2FA screen, so the buttons follow the latest server
     * state.
     */
    override fun onResume() {
        super.onResume()
        setData()
    }


    private fun setData() {
        get2faData()
    }

    private fun setObserver() {
        // A status of true hides the enable button and shows disable and update. Any other status
        // shows only enable. In both branches the three flags are written to preferences inside a
        // lifecycle-bound coroutine.
        securityViewModel.getUsers2FAResponse.observe(this) {
            when (it.status) {
                Status.LOADING -> showProgress(this)
                Status.SUCCESS -> {
                    hideProgress()
                    it.data?.let { data ->
                        if (data.status == true) {
                            lifecycleScope.launch {
                                binding.txtEnable2FA.hide()
                                binding.txtDisable2FA.show()
                                binding.txtUpdate2FA.show()
                                userPreferences.saveEnable2FA(data.status!!)
                                userPreferences.saveLoginEnable2FA(data.loginWith2FA!!)
                                userPreferences.saveTransferEnable2FA(data.transferWith2FA!!)
                            }
                        } else {
                            lifecycleScope.launch {
                                binding.txtEnable2FA.show()
                                binding.txtDisable2FA.hide()
                                binding.txtUpdate2FA.hide()
                                userPreferences.saveEnable2FA(data.status!!)
                                userPreferences.saveLoginEnable2FA(data.loginWith2FA!!)
                                userPreferences.saveTransferEnable2FA(data.transferWith2FA!!)
                            }
                        }
                    }
                }

                Status.ERROR -> {
                    hideProgress()
                    it.message?.let { error -> toast(this, error) }
                }

                else -> {}
            }
        }

        // A successful refresh with status true stores both new tokens, restarts DashBoardActivity
        // and closes this screen. A successful response with any other status ends the session
        // through sessionLogOut, while an error only shows a toast.
        DashBoardActivity.dashboardViewModel.loginRefreshTokenResponse.observe(this) {
            when (it.status) {
                Status.LOADING -> showProgress(this)
                Status.SUCCESS -> {
                    hideProgress()
                    it.data?.let { data ->
                        if (data.status == true) {
                            lifecycleScope.launch {
                                userPreferences.saveAuthToken(data.token.toString())
                                userPreferences.saveRefreshToken(data.refreshToken.toString())
                                startActivity(Intent(this@SecurityActivity, DashBoardActivity::class.java))
                                finish()
                            }
                        } else {
                            sessionLogOut()
                        }

                    }

                }

                Status.ERROR -> {
                    hideProgress()
                    it.message?.let { error -> toast(this, error) }
                }

                else -> {}
            }
        }

        // The flags are checked in a fixed order: accountRemoved, then activationDeletion, then
        // hasBalance. Only the first true one acts, so a response with both activationDeletion and
        // hasBalance true shows the alert and never the balance dialog. If all three are false,
        // the OTP screen opens directly with the confirmation code.
        securityViewModel.closeAccountResponse.observe(this){
            when (it.status) {
                Status.LOADING -> showProgress(this)

                Status.SUCCESS -> {
                    hideProgress()
                    it.data?.let { data ->
                        if (data.accountRemoved!!){
                            toast(this, data.message!!)
                        }else if (data.activationDeletion!!){
                            showAlertMessage(data.message!!, data.confirmationCode)
                        }else if (data.hasBalance!!){
                            userBalanceDialog(data)
                        }
                        else {
                            val intent = Intent(this, OtpActivity::class.java)
                            intent.putExtra("confirmationCode", data.confirmationCode)
                            startActivity(intent)
                        }
                    }
                }

                Status.ERROR -> {
                    hideProgress()
                    it.message?.let { error -> toast(this, error) }
                }

                else -> {}
            }
        }


        // The badge reads the stored count once, when observers are set up. The string "0" hides
        // the badge and any other value is shown as text, so later count changes do not reach this
        // screen while it stays created.
        lifecycleScope.launch {
            val notifCount = userPreferences.userNotificationCount.first()
            if (notifCount == "0") {
                binding.txtNotifCount.hide()
            } else {
                binding.txtNotifCount.show()
                binding.txtNotifCount.text = userPreferences.userNotificationCount.first()
            }
        }

    }


    /**
     * Each of the three 2FA buttons passes "from" = "update" and starts through resultLauncher, so
     * the called screen can close this one by returning "profile".
     */
    private fun setClickListener() {
        binding.imgBack.setOnClickListener {
            finish()
        }
        binding.imgProfile.setOnClickListener {
            finish()
        }

        binding.txtMyPassword.setOnClickListener {
            startActivity(Intent(this, ChangePasswordActivity::class.java))
        }
        // Closure is never requested straight from this button; the user must first confirm in
        // logoutDialog.
        binding.txtCloseAccount.setOnClickListener {
            logoutDialog()
        }

        binding.notifLayout.setOnClickListener {
            startActivity(Intent(this, NotificationActivity::class.java))
        }

        binding.txtEnable2FA.setOnClickListener {
            val intent = Intent(this, TwoFAEnableActivity::class.java)
            intent.putExtra("from", "update")
            resultLauncher.launch(intent)
        }

        binding.txtDisable2FA.setOnClickListener {
            val intent = Intent(this, TwoFADisableActivity::class.java)
            intent.putExtra("from", "update")
            resultLauncher.launch(intent)
        }

        binding.txtUpdate2FA.setOnClickListener {
            val intent = Intent(this, TwoFAUpdateActivity::class.java)
            intent.putExtra("from", "update")
            resultLauncher.launch(intent)
        }
    }

    /**
     * Unregistering the phone instance is wrapped in a try block so that a failure there does not
     * stop the logout. runBlocking holds the main thread until the auth token is cleared, so the
     * splash screen starts only after that.
     */
    private fun sessionLogOut() {
        try {
            if (DashBoardActivity.abtoPhone != null) {
                DashBoardActivity.abtoPhone!!.unregister()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        runBlocking {
            userPreferences.clearAuthToken()
            startActivity(Intent(this@SecurityActivity, SplashActivity::class.java))
            finish()
        }
    }



    /**
     * Tapping yes dismisses the dialog and calls logout, which sends the account-close request.
     * Tapping no only dismisses, and nothing is sent.
     */
    private fun logoutDialog() {
        val builder = MaterialAlertDialogBuilder(this, R.style.CutShapeTheme)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_yes_no, null)
        val dialog = builder.setView(view).show()
        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
        val tvYes = view.findViewById<TextView>(R.id.tvYes)
        val tvNo = view.findViewById<TextView>(R.id.tvNo)
        tvTitle.setText(getString(R.string.close_confirmation))

        tvYes.setOnClickListener {
            dialog.dismiss()
            logout()
        }
        tvNo.setOnClickListener {
            dialog.dismiss()
        }
    }



    /**
     * The title shows response.balance formatted into the balance_dialog string. Yes continues to
     * OTP with the response's confirmation code, and no ends the closure flow here.
     */
    private fun userBalanceDialog(response: CloseAccountResponse) {
        val builder = MaterialAlertDialogBuilder(this, R.style.CutShapeTheme)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_ok, null)
        val dialog = builder.setView(view).show()
        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
        val tvYes = view.findViewById<TextView>(R.id.tvYes)
        val tvNo = view.findViewById<TextView>(R.id.tvNo)
        tvTitle.setText(getString(R.string.balance_dialog, response.balance.toString()))

        tvYes.setOnClickListener {
            dialog.dismiss()
            val intent = Intent(this, OtpActivity::class.java)
            intent.putExtra("confirmationCode", response.confirmationCode)
            startActivity(intent)
        }
        tvNo.setOnClickListener {
            dialog.dismiss()
        }
    }



    /**
     * The dialog is not cancelable, so its single button is the only way out, and that button
     * always opens OTP with the given code, even when that code is null.
     */
    private fun showAlertMessage(message: String, confirmationCode: String?) {
        val builder = MaterialAlertDialogBuilder(this, R.style.CutShapeTheme)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_yes, null)
        val dialog = builder.setView(view).show()
        dialog.setCancelable(false)
        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
        val tvYes = view.findViewById<TextView>(R.id.tvYes)

        tvTitle.setText(message)

        tvYes.setOnClickListener {
            dialog.dismiss()
            val intent = Intent(this, OtpActivity::class.java)
            intent.putExtra("confirmationCode", confirmationCode)
            startActivity(intent)
        }
    }



    /**
     * The result arrives asynchronously through the closeAccountResponse observer set up in
     * setObserver.
     */
    private fun logout() {
        securityViewModel.getAccountClose()
    }

}
