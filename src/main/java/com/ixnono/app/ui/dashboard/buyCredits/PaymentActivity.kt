package com.ixnono.app.ui.dashboard.buyCredits

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.URLUtil
import android.webkit.WebViewClient
import com.ixnono.app.core.BaseActivity
import com.ixnono.app.databinding.ActivityWebviewBinding

/**
 * Shows the payment gateway the buy screens chose: "FormData" holds either the self-submitting
 * HTML form they built (WebMoney, Payeer, Perfect Money, GCash/UnionPay) or the checkout URL
 * (coins and every other method). "Type" is the payment method id.
 */
class PaymentActivity : BaseActivity() {
    private lateinit var binding: ActivityWebviewBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.imgBack.setOnClickListener { finish() }
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = WebViewClient()
        val formData = intent.getStringExtra("FormData").orEmpty()
        if (URLUtil.isNetworkUrl(formData)) {
            binding.webView.loadUrl(formData)
        } else {
            binding.webView.loadDataWithBaseURL(null, formData, "text/html", "utf-8", null)
        }
    }
}
