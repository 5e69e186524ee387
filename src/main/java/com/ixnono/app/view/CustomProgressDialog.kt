/*
 * A dialog whose only content is a platform ProgressBar on a transparent window, so only the
 * spinner is visible. It is not cancelable, so back presses and outside taps leave it up and
 * whoever shows it must dismiss it.
 */
package com.ixnono.app.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.ProgressBar

/** The modal spinner BaseActivity and BaseFragment show while a request runs. */
class CustomProgressDialog(context: Context) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ProgressBar(context))
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(false)
    }
}
