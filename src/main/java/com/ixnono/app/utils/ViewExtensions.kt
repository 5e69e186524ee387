package com.ixnono.app.utils

import android.content.Context
import android.view.View
import android.widget.Toast

/** Shows [message] in a short toast; callers use both the receiver and the argument form. */
fun Context.toast(message: String) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

@JvmName("toastIn")
fun toast(context: Context, message: String) = context.toast(message)

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

@JvmName("showView")
fun show(view: View) = view.show()

@JvmName("hideView")
fun hide(view: View) = view.hide()

/** A price such as "12.5" shown with two decimals ("12.50"); text that is no number stays as it is. */
fun String.convert(): String = toDoubleOrNull()?.let { String.format(java.util.Locale.US, "%.2f", it) } ?: this
