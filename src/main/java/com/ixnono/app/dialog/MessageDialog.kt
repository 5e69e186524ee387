/*
 * Shows a dialog that cannot be cancelled, with one message and an OK button; tapping OK tells the
 * caller's DialogClickListener and then closes the dialog.
 */
package com.ixnono.app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView

import com.ixnono.app.R
import com.ixnono.app.listener.DialogClickListener

class MessageDialog(val _context: Context, val message: String, val listner: DialogClickListener) :
    Dialog(_context, R.style.Theme_Dialog) {

    private lateinit var txtMsg: TextView

    init {
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_message)
        txtMsg = findViewById(R.id.txtMsg)!!

        txtMsg.text = message

        // The listener runs before dismiss(), so its handler still sees the dialog showing.
        findViewById<TextView>(R.id.txtOk)!!.setOnClickListener {
            listner.onOkClick()
            dismiss()
        }

    }
}
