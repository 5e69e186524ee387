/*
 * Shows a chat page in a WebView under a header with a notification badge and navigation buttons.
 * onCreate inflates the view binding and calls initUI. initUI starts a coroutine to read the
 * stored notification count, then loads the page and sets up the back, profile and notification
 * buttons. Because the count is read asynchronously in lifecycleScope, the page load and click
 * listeners are set up before the badge is filled in.
 */
package com.ixnono.app.ui.dashboard.chatBot

import android.content.Intent
import android.os.Bundle
import android.webkit.WebSettings
import android.webkit.WebViewClient
import androidx.lifecycle.lifecycleScope
import com.ixnono.app.core.BaseActivity
import com.ixnono.app.databinding.ActivityChatBoatBinding
import com.ixnono.app.ui.dashboard.DashBoardActivity
import com.ixnono.app.ui.dashboard.notifications.NotificationActivity
import com.ixnono.app.utils.Constants
import com.ixnono.app.utils.hide
import com.ixnono.app.utils.show
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class ChatBoatActivity : BaseActivity() {

    private lateinit var binding: ActivityChatBoatBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChatBoatBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initUI()
    }

    private fun initUI() {
        lifecycleScope.launch {
            // first() takes the current stored value and stops collecting, so the badge doesn't
            // change if the count changes while this screen is open.
            val count = userPreferences.userNotificationCount.first()
            // Only the exact string "0" hides the badge; any other value is shown as the badge
            // text.
            if (count == "0"){
                binding.txtNotifCount.hide()
            }
            else {
                binding.txtNotifCount.show()
                binding.txtNotifCount.text = userPreferences.userNotificationCount.first()
            }
        }

        loadWebView()
        setClickListener()
    }

    private fun setClickListener() {
        binding.imgBack.setOnClickListener {
            finish()
        }
        binding.imgProfile.setOnClickListener {
            // Clearing the task makes the dashboard the only activity left. FROM = PROFILE_OPEN is
            // passed as an extra for the dashboard to read.
            val intent = Intent(this, DashBoardActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra(Constants.FROM, Constants.PROFILE_OPEN)
            startActivity(intent)
            finish()
        }
        binding.notifLayout.setOnClickListener {
            // Opened on top without finishing this activity, so pressing back returns here with
            // the page still loaded.
            startActivity(Intent(this, NotificationActivity::class.java))
        }
    }

    private fun loadWebView() {
        val mSetting: WebSettings = binding.webView.settings

        // Overview mode and a wide viewport fit the page to the screen width, and the built-in
        // controls allow zooming. JavaScript and DOM storage are turned on so the page's scripts
        // can run and use local storage.
        mSetting.loadWithOverviewMode = true
        mSetting.useWideViewPort = true
        mSetting.builtInZoomControls = true
        mSetting.javaScriptEnabled = true
        mSetting.domStorageEnabled = true
        binding.webView.loadUrl("https://livechat.app.example/assets/tawk.html")
        // A plain WebViewClient keeps link navigation inside this WebView instead of opening an
        // external browser.
        binding.webView.webViewClient = WebViewClient()
    }

}
