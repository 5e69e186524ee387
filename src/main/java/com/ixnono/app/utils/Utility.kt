/*
 * Holds stateless helpers shared by the screens. They cover date reformatting with US-locale
 * SimpleDateFormat, email and password checks, copying to the clipboard with a toast, showing the
 * keyboard, and starting the web-view and chat screens. None of them keep state between calls, so
 * they can be called in any order.
 */
package com.ixnono.app.utils

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.util.Patterns
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.ixnono.app.ui.dashboard.WebViewActivity
import com.ixnono.app.ui.dashboard.chatBot.ChatBoatActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object Utility {

    /**
     * Returns an empty string when the package info carries no version name.
     */
    fun getAppVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    /** Reformats [date] from [inputFormat] to [outputFormat]; text that doesn't parse is returned as it is. */
    fun getRequiredformatDate(inputFormat: String, outputFormat: String, date: String): String {
        return try {
            // A null parse result is handled like a parse failure: the caller gets the original
            // text back.
            val parsed = SimpleDateFormat(inputFormat, Locale.US).parse(date) ?: return date
            SimpleDateFormat(outputFormat, Locale.US).format(parsed)
        } catch (e: Exception) {
            date
        }
    }

    /** A call date as "Today, 10:15 AM", "Yesterday, 10:15 AM" or "12-Mar-24 10:15 AM". */
    fun getDaysFormatDate(inputFormat: String, date: String): String {
        // Both a thrown parse error and a null result end in returning the input unchanged, so
        // callers always get text they can display.
        val parsed = try {
            SimpleDateFormat(inputFormat, Locale.US).parse(date)
        } catch (e: Exception) {
            null
        } ?: return date
        val day = Calendar.getInstance().apply { time = parsed }
        val today = Calendar.getInstance()
        val time = SimpleDateFormat("hh:mm a", Locale.US).format(parsed)
        // Year and day-of-year must both match. Comparing day-of-year alone would label the same
        // calendar day of last year as "Today".
        val sameYear = day.get(Calendar.YEAR) == today.get(Calendar.YEAR)
        return when {
            sameYear && day.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR) -> "Today, $time"
            // "Yesterday" is only found within the same year. On 1 January, a call from 31
            // December has day 365 or 366 while today's day minus one is 0, so it falls through to
            // the full date format.
            sameYear && day.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR) - 1 -> "Yesterday, $time"
            else -> SimpleDateFormat("dd-MMM-yy hh:mm a", Locale.US).format(parsed)
        }
    }

    fun isValidEmail(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /** At least 8 characters with an upper-case letter, a lower-case letter and a digit. */
    fun isValidPasswordFormat(password: String): Boolean =
        password.length >= 8 && password.any { it.isUpperCase() } && password.any { it.isLowerCase() } &&
            password.any { it.isDigit() }

    fun copiedDataToClipBoard(context: Context, text: String, message: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
        context.toast(message)
    }

    fun openWebView(context: Context, url: String) {
        // Passes the address in the "Url" extra, with "Type" set to "Url".
        context.startActivity(Intent(context, WebViewActivity::class.java).putExtra("Type", "Url").putExtra("Url", url))
    }

    fun redirectChatBoatWebView(context: Context) {
        context.startActivity(Intent(context, ChatBoatActivity::class.java))
    }

    fun showKeyboard(activity: Activity, view: View) {
        // Focus is requested first so the input method has a focused view to attach to.
        // SHOW_IMPLICIT marks the request as not coming from an explicit user action.
        view.requestFocus()
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
