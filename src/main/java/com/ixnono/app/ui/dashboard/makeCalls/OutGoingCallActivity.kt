/*
 * Digits build up in number, and the make-call button sends that number off for a rate lookup. The
 * SIP call starts only in the observer, and only when the reply's status is "Success".
 * activeCallId ties the end-call button to the call the phone started, and the activity stays the
 * phone's connect and disconnect listener until onDestroy() clears both.
 */
package com.ixnono.app.ui.dashboard.makeCalls

import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.ixnono.app.R
import com.ixnono.app.core.BaseActivity
import com.ixnono.app.data.api.WebUrlConstant
import com.ixnono.app.databinding.LayoutDialPadBinding
import com.ixnono.app.network.Status
import com.ixnono.app.utils.toast
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.abtollc.sdk.AbtoApplication
import org.abtollc.sdk.AbtoPhone
import org.abtollc.sdk.OnCallConnectedListener
import org.abtollc.sdk.OnCallDisconnectedListener

/**
 * The dial pad: the typed number's calling rate comes from voice/getcallingrate; when the rate is
 * known, the call goes out through the SIP phone.
 */
class OutGoingCallActivity : BaseActivity(), OnCallConnectedListener, OnCallDisconnectedListener {

    private lateinit var dialPad: LayoutDialPadBinding
    private lateinit var txtNumber: TextView
    private lateinit var txtCallStatus: TextView
    private lateinit var phone: AbtoPhone
    private val outGoingCallViewModel: OutGoingCallViewModel by viewModels()
    private var number = ""
    /**
     * -1 means no call is in progress; startCall() sets it and onCallDisconnected() resets it.
     */
    private var activeCallId = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_out_going_call)
        txtNumber = findViewById(R.id.txtNumber)
        txtCallStatus = findViewById(R.id.txtCallStatus)
        dialPad = LayoutDialPadBinding.bind(findViewById(R.id.dialPad))
        // The application object must be an AbtoApplication, otherwise this cast throws and the
        // screen cannot open.
        phone = (application as AbtoApplication).abtoPhone
        phone.setCallConnectedListener(this)
        phone.setCallDisconnectedListener(this)
        val keys = listOf(
            dialPad.rl0, dialPad.ll1, dialPad.rl2, dialPad.rl3, dialPad.rl4,
            dialPad.rl5, dialPad.rl6, dialPad.rl7, dialPad.rl8, dialPad.rl9
        )
        // The list index is the digit: keys is ordered rl0 to rl9, so tapping rl7 appends 7, and
        // reordering the list changes which digit each key types.
        keys.forEachIndexed { digit, key ->
            key.setOnClickListener {
                // String plus Int appends the decimal digit, e.g. "12" + 3 gives "123".
                number += digit
                txtNumber.text = number
            }
        }
        dialPad.imgKeyBoardHide.setOnClickListener { finish() }
        // Ignored when no call is active, so hangUp() is never given -1.
        dialPad.imgEndCall.setOnClickListener { if (activeCallId != -1) phone.hangUp(activeCallId) }
        dialPad.imgMakeCall.setOnClickListener {
            if (number.isEmpty()) {
                toast(getString(R.string.please_enter_number))
            } else lifecycleScope.launch {
                outGoingCallViewModel.getCallRate(
                    WebUrlConstant.VOICE_CALL_RATE, userPreferences.userApiKey.first().toString(), number
                )
            }
        }
        outGoingCallViewModel.voiceCallRateResponse.observe(this) {
            when (it.status) {
                Status.LOADING -> showProgress(this)
                Status.SUCCESS -> {
                    hideProgress()
                    val response = it.data
                    // Only the exact text "Success" starts a call; any other status, or a missing
                    // body, toasts the error text, which shows as "null" when absent.
                    if (response?.status == "Success") {
                        txtCallStatus.text = "Rate: ${response.rate}"
                        // Each successful rate reply starts a call, so tapping call again during a
                        // call starts another one and replaces the stored id that the end-call
                        // button uses.
                        activeCallId = phone.startCall(number, phone.currentAccountId)
                    } else toast(response?.error.toString())
                }
                Status.ERROR -> {
                    hideProgress()
                    it.message?.let { message -> toast(message) }
                }
            }
        }
    }

    override fun onCallConnected(callId: Int, remoteContact: String) {
        txtCallStatus.text = "Connected"
    }

    override fun onCallDisconnected(callId: Int, remoteContact: String, statusCode: Int, statusMessage: String) {
        // Reset so the end-call button does nothing once the phone reports that the call ended.
        activeCallId = -1
        txtCallStatus.text = "Disconnected"
    }

    override fun onDestroy() {
        // The phone belongs to the application and outlives this screen, so the listeners are
        // cleared to stop callbacks into a destroyed activity.
        phone.setCallConnectedListener(null)
        phone.setCallDisconnectedListener(null)
        super.onDestroy()
    }
}
