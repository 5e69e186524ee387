/*
 * Shows a page chosen by the launching intent's "Type" extra, under a toolbar with back, profile,
 * notification, share and chat buttons. onCreate inflates the binding and sets the content view
 * before initUI runs. initUI starts filling the notification badge in a coroutine, then wires the
 * click listeners and loads the page without waiting for the badge.
 */
package com.ixnono.app.ui.dashboard

import android.content.Intent
import android.os.Bundle
import android.webkit.WebViewClient
import androidx.lifecycle.lifecycleScope
import com.ixnono.app.core.BaseActivity
import com.ixnono.app.databinding.ActivityWebviewBinding
import com.ixnono.app.databinding.LayoutShareBinding
import com.ixnono.app.dialog.ShareDialog
import com.ixnono.app.ui.dashboard.notifications.NotificationActivity
import com.ixnono.app.utils.Constants
import com.ixnono.app.utils.Utility
import com.ixnono.app.utils.hide
import com.ixnono.app.utils.show
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class WebViewActivity : BaseActivity() {
    private lateinit var binding: ActivityWebviewBinding
    private lateinit var shareBinding: LayoutShareBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebviewBinding.inflate(layoutInflater)
        shareBinding = binding.rlChatLayout
        setContentView(binding.root)
        initUI()
    }

    private fun initUI() {
        lifecycleScope.launch {
            // The badge is hidden only when the stored count is exactly "0"; any other value is
            // shown as its text.
            if (userPreferences.userNotificationCount.first() == "0") {
                hide(binding.txtNotifCount)
            } else {
                show(binding.txtNotifCount)
                // The count flow is read a second time here rather than reusing the value checked
                // above.
                binding.txtNotifCount.text = userPreferences.userNotificationCount.first()
            }
        }


        setClickListener()
        loadWebView()
    }

    private fun setClickListener() {
        binding.imgBack.setOnClickListener {
            finish()
        }
        binding.imgProfile.setOnClickListener {
            val intent = Intent(this, DashBoardActivity::class.java)
            // Clearing the task leaves the dashboard as the only activity, so back will not return
            // here; the FROM extra carries PROFILE_OPEN to it.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra(Constants.FROM, Constants.PROFILE_OPEN)
            this.startActivity(intent)
            finish()
        }

        binding.notifLayout.setOnClickListener {
            this.startActivity(Intent(this, NotificationActivity::class.java))
        }

        shareBinding.imgShare.setOnClickListener {
            ShareDialog(this).show()
        }

        shareBinding.imgChatBoat.setOnClickListener {
            Utility.redirectChatBoatWebView(this)
        }
    }

    private fun loadWebView() {
        // Kotlin's equals on a nullable String returns false for null, so a missing or
        // unrecognised "Type" leaves the web view empty.
        if (intent.getStringExtra("Type").equals("Privacy")) {
            binding.webView.settings.javaScriptEnabled = true
            binding.webView.loadUrl("https://www.service.example/home/privacy")
            binding.webView.webViewClient = WebViewClient()

        } else if (intent.getStringExtra("Type").equals("Security")) {
            // Unlike the Privacy branch, this one leaves JavaScript and the web view client at
            // their defaults.
            binding.webView.loadUrl("file:///android_asset/terms.html")
        } else if (intent.getStringExtra("Type").equals("Url")) {
            // The string template turns a missing "Url" extra into the text "null".
            binding.webView.loadUrl("${intent.getStringExtra("Url")}")
            binding.webView.webViewClient = WebViewClient()

        }
    }
}
