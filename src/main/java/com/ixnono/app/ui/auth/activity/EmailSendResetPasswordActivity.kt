/*
 * Shows a confirmation screen after a password-reset email is sent. It displays the address passed
 * in the "EmailId" extra and wires up the back, share and chat actions.
 */
package com.ixnono.app.ui.auth.activity

import android.os.Bundle
import com.ixnono.app.core.BaseActivity
import com.ixnono.app.databinding.ActivityEmailSendResetPasswordBinding
import com.ixnono.app.dialog.ShareDialog
import com.ixnono.app.utils.Utility

class EmailSendResetPasswordActivity : BaseActivity() {
    private lateinit var binding: ActivityEmailSendResetPasswordBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEmailSendResetPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This must run after binding is assigned, because accessing a lateinit property before
        // then throws.
        setClickListener()
    }

    private fun setClickListener() {
        // A missing extra yields null, which leaves the text view empty.
        binding.txtEmailId.text = intent.getStringExtra("EmailId")
        binding.imgBack.setOnClickListener {
            finish()
        }
        binding.imgShare.setOnClickListener {
            ShareDialog(this).show()
        }
        binding.imgChatBoat.setOnClickListener {
            Utility.redirectChatBoatWebView(this)
        }
    }
}
