/*
 * Shows a full-screen share panel with four image buttons. Each button opens its own fixed web
 * address through Utility.openWebView, using the dialog's context. Opening a link does not dismiss
 * the panel. The panel closes on a back press, on an outside touch, or on a tap on the top view.
 */
package com.ixnono.app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.ixnono.app.R
import com.ixnono.app.utils.Utility

class  ShareDialog(val _context: Context) : Dialog(_context, R.style.Theme_Dialog) {

    private lateinit var imgReddit: ImageView
    private lateinit var imgTelegram: ImageView
    private lateinit var imgTwitter: ImageView
    private lateinit var imgDiscord: ImageView


    init {
        setCanceledOnTouchOutside(true)
        setCancelable(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_share)
        // The window is stretched to the full screen after setContentView. This leaves little area
        // outside the dialog to touch, so the layout's viewTop handles the taps that close it.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        initUI()
    }

    private fun initUI() {
        imgReddit = findViewById(R.id.imgReddit)!!
        imgTwitter = findViewById(R.id.imgTwitter)!!
        imgTelegram = findViewById(R.id.imgTelegram)!!
        imgDiscord = findViewById(R.id.imgDiscord)!!


        imgReddit.setOnClickListener {
            Utility.openWebView(_context, "https://www.reddit.com/r/ExampleCommunity")
        }
        imgTwitter.setOnClickListener {
            Utility.openWebView(_context, "https://twitter.com/ExampleAccount")
        }
        imgTelegram.setOnClickListener {
            Utility.openWebView(_context, "https://t.me/ExampleChannel")

        }
        imgDiscord.setOnClickListener {
            Utility.openWebView(_context, "https://discord.gg/EXAMPLE")

        }
        // Tapping the area above the share panel closes the dialog
        findViewById<View>(R.id.viewTop)!!.setOnClickListener { dismiss() }
    }
}
