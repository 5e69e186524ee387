/*
 * Runs the screen for one SIP call, incoming or outgoing, on the shared AbtoPhone held by the
 * application. initUI registers the activity as the phone's call listener, reads the call id,
 * contact and any running timer from the intent, and answers at once or after the SDK reports it
 * has initialized. The SDK callbacks then rewrite the status text and button visibility, while a
 * Handler-driven Runnable ticks the call timer once a second. onDestroy stops the timer and
 * unregisters the listeners so the phone no longer calls into a destroyed activity.
 */
package com.ixnono.app.ui.dashboard.makeCalls

import android.os.Bundle
import android.os.Handler
import android.os.RemoteException
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import com.ixnono.app.core.BaseActivity
import com.ixnono.app.databinding.ActivityIncomingCallBinding
import com.ixnono.app.utils.toast
import org.abtollc.sdk.AbtoApplication
import com.ixnono.app.receiver.CallEventsReceiver
import org.abtollc.sdk.AbtoPhone
import org.abtollc.sdk.OnCallConnectedListener
import org.abtollc.sdk.OnCallDisconnectedListener
import org.abtollc.sdk.OnCallErrorListener
import org.abtollc.sdk.OnCallHeldListener
import org.abtollc.sdk.OnInitializeListener
import org.abtollc.sdk.OnRemoteAlertingListener
import org.abtollc.sdk.OnToneReceivedListener

class IncomingCallActivity : BaseActivity(), OnCallConnectedListener, OnRemoteAlertingListener,
    OnCallDisconnectedListener, OnCallHeldListener, OnToneReceivedListener,
    OnCallErrorListener, OnInitializeListener {
    private lateinit var binding:ActivityIncomingCallBinding
    private val thisFile = "IncomingCall"

    var isSpeakerModeOn = false

    //call params
    private var activeCallId = -1

    private var phone: AbtoPhone? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The keep-screen-on flag is added to the window before super.onCreate, so the display
        // stays lit for the whole call.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onCreate(savedInstanceState)
        binding= ActivityIncomingCallBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initUI()
    }

    private fun initUI() {
        phone = (application as AbtoApplication).abtoPhone
        // Listeners go on before any answer or initialize call below, so callbacks for this call
        // reach the activity.
        phone?.let {
            phone?.run {
                setCallConnectedListener(this@IncomingCallActivity)
                setCallDisconnectedListener(this@IncomingCallActivity)
                setOnCallHeldListener(this@IncomingCallActivity)
                setRemoteAlertingListener(this@IncomingCallActivity)
                setToneReceivedListener(this@IncomingCallActivity)
            }
        }

        val incomingCall = intent.getBooleanExtra("isIncoming", false)

        //if sdk_service dead wait initialize
        val startedBySdk = intent.getBooleanExtra("STARTED_BY_SDK_SERVICE", false)
        activeCallId = intent.getIntExtra("call_id", -1)
        // When the SDK service launched this screen, the phone is initialized first and answering
        // waits for onInitializeState to report SUCCESS; otherwise the intent's answer flags are
        // applied right away.
        if (startedBySdk) {//if sdk_service dead wait initialize
            phone?.initialize(true)
            phone?.initializeListener = this
        } else {
            answerCallByIntent()
        }

        //cancel inc call notifications
        if (incomingCall) {
            // The notification is cancelled by activeCallId, so it must be read from the intent
            // before this point.
            CallEventsReceiver.cancelIncCallNotification(this, activeCallId)
        }

        //get destNumber from Uri
        var destNumber = intent.getStringExtra("remote_contact")
        try {
            if (!TextUtils.isEmpty(destNumber)) {
                // Keeps the part before "<", then drops its first character and last two; for
                // "\"Bob\" <sip:1@h>" that gives "\"Bob\" " and then "Bob". If the text has no
                // "<", indexOf returns -1, substring throws, and the catch shows the raw string.
                destNumber = destNumber!!.substring(0, destNumber.indexOf("<"))
                destNumber = destNumber.substring(1, destNumber.length - 2)
                binding.txtPhoneNumber.setText(destNumber)
            }

        } catch (ex: Exception) {
            //destNumber is not in the expected "name <uri>" format
            binding.txtPhoneNumber.setText(destNumber)
        }

        //get call time if it present
        mTotalTime = intent.getLongExtra(totalTime, 0)
        mPointTime = intent.getLongExtra(pointTime, 0)
        //if not 0
        if (mTotalTime != 0L) {
            // Removing first keeps only one copy of the tick scheduled.
            mHandler.removeCallbacks(mUpdateTimeTask)
            mHandler.postDelayed(mUpdateTimeTask, 100)
        }
        setCallStatus(if (incomingCall) "Incoming call" else "Dialing...")
        binding.txtHangup.setOnClickListener { hangUp() }
        binding.txtAnswer.setOnClickListener { pickUp() }
        binding.txtSpeaker.setOnClickListener { speaker() }
        binding.txtHold.setOnClickListener { holdCall() }

    }

    private fun answerCallByIntent() {
        // Audio and video flags are checked separately, so if both are set, answerCall runs twice.
        val pickUpAudio = intent.getBooleanExtra("KEY_PICK_UP_AUDIO", false)
        if (pickUpAudio) {
            pickUp()
        }

        val pickUpVideo = intent.getBooleanExtra("KEY_PICK_UP_VIDEO", false)
        if (pickUpVideo) {
            pickUpVideo()
        }
    }

    private fun hangUp() {
        try {
            phone!!.hangUp(activeCallId)
        } catch (e: RemoteException) {
            e.printStackTrace()
        }

    }

    private fun speaker() {
        try {
            phone!!.setSpeakerphoneOn(!isSpeakerModeOn)
            // The local flag flips only after setSpeakerphoneOn returns without a RemoteException,
            // so it keeps matching the last state applied.
            isSpeakerModeOn = !isSpeakerModeOn
        } catch (e: RemoteException) {
            e.printStackTrace()
        }

    }

    private fun holdCall() {
        try {
            phone!!.holdRetriveCall(activeCallId)
        } catch (e: RemoteException) {
            e.printStackTrace()
        }

    }

    /**
     * Answer call without video
     */
    private fun pickUp() {
        try {
            // Answers with status code 200; the false argument means no video.
            phone!!.answerCall(activeCallId, 200, false)
        } catch (e: RemoteException) {
            e.printStackTrace()
        }

    }

    /**
     * Answer with video
     */
    private fun pickUpVideo() {
        try {
            phone!!.answerCall(activeCallId, 200, true)
        } catch (e: RemoteException) {
            e.printStackTrace()
        }

    }

    override fun onCallConnected(callId: Int, info: String) {
        /*Called when our call get connected*/
        /*hide answer button, show in-call buttons*/
        binding.txtAnswer.visibility=View.GONE
        binding.txtSpeaker.visibility=View.VISIBLE
        binding.txtHold.visibility=View.VISIBLE
        /*activate timer if it not runned*/
        if (mTotalTime == 0L) {
            mPointTime = System.currentTimeMillis()

            mHandler.removeCallbacks(mUpdateTimeTask)
            mHandler.postDelayed(mUpdateTimeTask, 100)
        }
        setCallStatus("Connected")
    }

    override fun onRemoteAlerting(callId: Int, statusCode: Int, extra: Long) {
        /*called when we calling call*/
        if (activeCallId == -1) {
            // Outgoing calls may start with no id in the intent (-1), so the first alerting
            // callback supplies it, and later hangUp and holdCall use it.
            activeCallId = callId
        }
        // Provisional SIP codes become readable text: 100 Trying, 180 Ringing, 183 session
        // progress. Any other code clears the status.
        when (statusCode) {
            180 -> setCallStatus("Ringing")
            183 -> setCallStatus("Session in progress")
            100 -> setCallStatus("Trying")
            else -> setCallStatus("")
        }
    }

    override fun onCallDisconnected(callId: Int, uri: String, statusCode: Int, statusText: String) {
        toast(this, "Disconnected")

        // The speaker button is hidden on any disconnect, but the screen closes only when the
        // disconnected call is the one this activity tracks.
        binding.txtSpeaker.visibility = View.GONE
        if (callId == activeCallId) {
            finish()
            //reset call duration
            mTotalTime = 0L
        }
    }

    override fun onCallHeld(callId: Int, state: OnCallHeldListener.HoldState?) {
        when (state) {
            OnCallHeldListener.HoldState.LOCAL_HOLD -> setCallStatus("Local Hold")
            OnCallHeldListener.HoldState.REMOTE_HOLD -> setCallStatus("Remote Hold")
            OnCallHeldListener.HoldState.ACTIVE -> setCallStatus("Active")
            org.abtollc.sdk.OnCallHeldListener.HoldState.NONE -> setCallStatus("")
            else -> setCallStatus("")
        }
    }

    override fun onToneReceived(callId: Int, tone: Char) {
        toast(this, "Dtmf received: $tone")
    }

    override fun onCallError(info: String, statusCode: Int, statusText: String) {
        toast(this, "onCallError: $statusCode")
    }

    override fun onInitializeState(state: OnInitializeListener.InitializeState, info: String) {
        when (state) {
            OnInitializeListener.InitializeState.SUCCESS -> {
                // Clearing the listener first means this activity gets no further initialize
                // callbacks after it has answered.
                phone!!.initializeListener = null
                answerCallByIntent()
            }
        }
    }

    private fun setCallStatus(status: String?) {
        binding.txtStatus.setText(status)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the self-rescheduling timer; without this, the Handler would keep posting ticks
        // after the activity is gone.
        mHandler.removeCallbacks(mUpdateTimeTask)
        try {
            phone?.run {
                setCallConnectedListener(null)
                setCallDisconnectedListener(null)
                setOnCallHeldListener(null)
                setRemoteAlertingListener(null)
                setToneReceivedListener(null)
                setVideoEventListener(null)
                // The initialize listener is cleared only while it still points to this activity,
                // so a listener set by other code stays in place.
                if (initializeListener === this@IncomingCallActivity) {
                    initializeListener = null
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onBackPressed() {
    }

    /**
     * Intent extra keys for resuming a running timer. They pair with mPointTime and mTotalTime
     * below.
     */
    private val pointTime = "pointTime"
    private val totalTime = "totalTime"

    /**
     * Handler() binds to the looper of the thread that builds the activity, so ticks run on the
     * main thread and may touch views.
     */
    private val mHandler = Handler()
    private var mPointTime: Long = 0
    private var mTotalTime: Long = 0

    private val mUpdateTimeTask = object : Runnable {
        override fun run() {
            // Adds the time since the last tick, then resets the reference point. Over many ticks
            // this adds up to real elapsed time, even when a post runs late.
            mTotalTime = mTotalTime + (System.currentTimeMillis() - mPointTime)
            mPointTime = System.currentTimeMillis()

            val seconds = (mTotalTime / 1000).toInt()
            val minutes = seconds / 60
            val modSeconds = seconds % 60

            // Pads single-digit seconds: 64000 ms gives 64 s, then minute 1 and second 4, shown as
            // "1:04". Minutes are not padded and can pass 59.
            if (modSeconds < 10) {
                binding.txtTimer.setText("$minutes:0$modSeconds")
            } else {
                binding.txtTimer.setText("$minutes:$modSeconds")
            }
            // Reschedules itself every second until onDestroy removes its callbacks.
            mHandler.postDelayed(this, 1000)
        }
    }

}
