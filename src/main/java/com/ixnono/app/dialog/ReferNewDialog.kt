/*
 * Collects an email address and asks the dashboard's view model to send a referral for it. The
 * view model is fetched with DashBoardActivity as its owner, so the dialog shares that instance
 * with the activity. A tap on send checks the input and calls referFriend with a Gson JsonObject.
 * The observer on referFriendResponse then drives the progress bar, shows the server message as a
 * toast and closes the dialog on success. initUI must run after setContentView because it looks up
 * views in the dialog layout.
 */
package com.ixnono.app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.ViewModelProvider

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ixnono.app.R
import com.ixnono.app.network.Status
import com.ixnono.app.ui.dashboard.DashBoardActivity
import com.ixnono.app.ui.dashboard.DashboardViewModel
import com.ixnono.app.utils.Utility
import com.ixnono.app.utils.toast

import org.json.JSONObject

class ReferNewDialog(val _context: Context,val dashBoardActivity: DashBoardActivity) : Dialog(_context, R.style.Theme_Dialog) {


    private lateinit var edtEmail: AppCompatEditText
    var mainActivityViewModel: DashboardViewModel? = null


    init {
        setCanceledOnTouchOutside(true)
        setCancelable(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_refer_new)
        edtEmail = findViewById(R.id.edtEmail)!!

        initUI()

    }

    private fun initUI() {
        mainActivityViewModel = ViewModelProvider(dashBoardActivity)[DashboardViewModel::class.java]
        findViewById<TextView>(R.id.txtCancel)!!.setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.txtSend)!!.setOnClickListener {
            sendEmail()
        }

        // The lifecycle owner is the activity, not this dialog; the last result is cleared first so
        // it is not replayed to this dialog.
        mainActivityViewModel?.reset()
        // The observer is bound to the activity's lifecycle rather than the dialog's, so it stays
        // registered after dismiss() until the activity is destroyed.
        mainActivityViewModel?.referFriendResponse?.observe(dashBoardActivity) { result ->
            if (result == null) return@observe
            // LOADING shows the progress bar. ERROR always hides it, but SUCCESS hides it only
            // when the response carries data.
            when (result.status) {
                Status.LOADING -> {
                    findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
                }
                Status.SUCCESS -> {

                    result?.let {
                        val data = result.data
                        data?.let {
                            findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE

                            // A null status counts as failure, because the check is against true.
                            // The message is still shown, but the dialog stays open so the user
                            // can try again.
                            if (it.status == true) {
                                data.message?.let {
                                    dashBoardActivity.toast(it)
                                    // Clearing the message after the toast stops the same text
                                    // from appearing again if this result object is delivered once
                                    // more.
                                    data.message = null
                                }
                                dismiss()
                            } else {
                                data.message?.let {
                                    dashBoardActivity.toast(it)
                                    data.message = null
                                }
                            }
                        }
                    }
                }
                Status.ERROR -> {
                    findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE

                    result?.let {
                        result.message?.let { dashBoardActivity.toast(it) }
                    }
                }
            }
        }

    }

    private fun sendEmail() {
        // Empty or blank input gets its own prompt before the format check runs. Both failures
        // return without sending a request.
        if (TextUtils.isEmpty(edtEmail.text.toString().trim())) {
            _context.toast(_context.getString(R.string.please_enter_email))
            return
        } else if (!(Utility.isValidEmail(edtEmail.text.toString().trim()))) {
            _context.toast(_context.getString(R.string.please_enter_valid_e_mail_id))
            return
        } else {
            val jsonParams = JSONObject()
            jsonParams.put("Email", edtEmail.text.toString().trim())
            // The org.json object is written out as text and parsed again with Gson, giving a body
            // of the form {"Email": trimmed input} for referFriend.
            val mJSONObject = JsonParser().parse(jsonParams.toString()) as JsonObject
            mainActivityViewModel?.referFriend(mJSONObject)
        }
    }
}
