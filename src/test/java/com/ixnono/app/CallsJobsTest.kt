/*
 * Robolectric tests that drive the SMS and calling screens end to end against the local backend.
 * Each test seeds the backend's shared state under its lock with an account and, where needed,
 * rented numbers, sent messages or call records. It then signs in through the login screen and
 * navigates from the drawer or the calls hub. Assertions cover views, toasts, started intents,
 * posted notifications and what the backend recorded. Incoming calls come from the application's
 * phone object, and the helpers wait on the main looper while requests run on other threads.
 */
package com.ixnono.app

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.platform.app.InstrumentationRegistry
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.google.android.material.navigation.NavigationView
import com.ixnono.app.ui.dashboard.DashBoardActivity
import com.ixnono.app.ui.dashboard.balance.TransferCallBalanceActivity
import com.ixnono.app.ui.dashboard.WebViewActivity
import com.ixnono.app.ui.dashboard.makeCalls.IncomingCallActivity
import com.ixnono.app.ui.dashboard.makeCalls.OutGoingCallActivity
import com.ixnono.app.ui.dashboard.makeCalls.callLogsHistory.CallLogsActivity
import com.ixnono.app.ui.dashboard.rentNumbers.SelectCountryActivity
import com.ixnono.app.ui.dashboard.sendSMS.SMSHistoryActivity
import org.abtollc.sdk.AbtoApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubbackend.State
import java.time.Duration
import kotlinx.coroutines.flow.first
import java.time.LocalDateTime

@RunWith(RobolectricTestRunner::class)
class CallsJobsTest : AppTestSupport() {
    /**
     * These are getters rather than stored values, so each access reads the application
     * Robolectric created for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val phone get() = (app as AbtoApplication).abtoPhone
    private val looper get() = shadowOf(Looper.getMainLooper())

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /** A number the account rents, as after F3/F6. */
    private fun rented(account: State.Account, number: String, type: String) = synchronized(backend.state()) {
        State.RentedNumber().apply {
            id = backend.state().nextId(); email = account.email; this.number = number; this.type = type; iso = "US"
            country = "United States"; service = type; activated = LocalDateTime.now().minusDays(1); expires = activated.plusDays(30)
            backend.state().numbers.add(this)
        }
    }

    private fun drawer(dash: DashBoardActivity, item: Int) {
        // the drawer's checks need the API key the dashboard stores from the profile
        waitUntil { kotlinx.coroutines.runBlocking { dash.userPreferences.userApiKey.first() } != null }
        // performIdentifierAction runs the menu item the way a tap on the drawer entry does.
        dash.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(item, 0)
    }

    /**
     * Waits until the adapter holds more than pos items. It then measures at 1080 px wide and at
     * most 4000 px tall, and lays out so the RecyclerView binds view holders. A row outside the
     * laid-out area has no holder, and the !! turns that into a test failure.
     */
    private fun row(rv: RecyclerView, pos: Int): View {
        waitUntil { (rv.adapter?.itemCount ?: 0) > pos }
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        rv.layout(0, 0, 1080, rv.measuredHeight)
        return rv.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    /**
     * Waits until the spinner's adapter reaches the position, and lets queued main-thread work run
     * for 100 ms before and after. The selection is made without animation.
     */
    private fun pick(root: View, spinnerId: Int, position: Int) {
        val spinner = root.findViewById<Spinner>(spinnerId)
        waitUntil { (spinner.adapter?.count ?: 0) > position }
        looper.idleFor(Duration.ofMillis(100))
        // (the one-argument form is shadowed to report the pick a second time)
        spinner.setSelection(position, false)
        looper.idleFor(Duration.ofMillis(100))
    }

    /**
     * Creates the confirmed default account and sets its main and calling balances under the state
     * lock. The defaults are 10.0 main and 0.0 calling.
     */
    private fun account(balance: Double = 10.0, calling: Double = 0.0) =
        confirmedAccount().also { synchronized(backend.state()) { it.balance = balance; it.callingBalance = calling } }

    /**
     * Returns the root of the hierarchy holding the send button, so callers can look up any Send
     * SMS view from it.
     */
    private fun openSendSms(dash: DashBoardActivity): View {
        drawer(dash, R.id.nav_send_sms)
        waitUntil { dash.findViewById<View>(R.id.btnSendSms) != null }
        return dash.findViewById<View>(R.id.btnSendSms).rootView
    }

    /**
     * A message to a UK number at the shown rate of 0.06 is recorded with the rented number as the
     * sender ID and the typed destination. The balance is charged once.
     */
    @Test
    fun h1_sendAnSmsFromARentedNumber() {
        val account = account()
        rented(account, "15550001111", "SMS")
        val dash = signIn()
        openSendSms(dash)
        waitUntil { text(dash, R.id.txtBalance) == "$10.00" }
        pick(dash.window.decorView, R.id.spinnerFromNumber, 1)
        pick(dash.window.decorView, R.id.spinnerToCountry, 2) // United Kingdom
        // The price per SMS only appears after a destination country is picked.
        waitUntil { text(dash, R.id.txtPricePerSms) == "0.06" }
        // Picking the country pre-fills the destination field with that country's dialling prefix.
        assertEquals("+44", text(dash, R.id.edtToNumber))
        type(dash, R.id.edtToNumber, "+447700900123")
        type(dash, R.id.edMessages, "Hello from the app")
        click(dash, R.id.btnSendSms)
        waitUntil { latestToast() == dash.getString(R.string.send_sms_successfully) }
        val sent = backend.state().sentSms.single()
        assertEquals("15550001111" to "+447700900123", sent.cli to sent.destination)
        assertEquals("Hello from the app", sent.message)
        // 10.0 - 0.06 = 9.94 for one message. The delta absorbs floating-point error.
        assertEquals(9.94, account.balance, 0.0001)
    }

    /**
     * Pressing send with one field missing at a time shows that field's toast, in the order sender
     * number, country, destination, message. The last step checks the server's refusal when the
     * balance is too low.
     */
    @Test
    fun h1_sendSmsRefusesMissingFieldsInOrder() {
        val account = account()
        rented(account, "15550001111", "SMS")
        val dash = signIn()
        openSendSms(dash)
        // Waits for a second entry in the sender list, the one picked below.
        waitUntil { (dash.findViewById<Spinner>(R.id.spinnerFromNumber).adapter?.count ?: 0) > 1 }
        click(dash, R.id.btnSendSms)
        // The field checks are asserted without waiting because their toasts appear during the
        // click itself.
        assertEquals(dash.getString(R.string.please_select_from_no), latestToast())
        pick(dash.window.decorView, R.id.spinnerFromNumber, 1)
        waitUntil { (dash.findViewById<Spinner>(R.id.spinnerToCountry).adapter?.count ?: 0) > 0 }
        click(dash, R.id.btnSendSms)
        assertEquals(dash.getString(R.string.please_select_country), latestToast())
        pick(dash.window.decorView, R.id.spinnerToCountry, 1)
        waitUntil { text(dash, R.id.edtToNumber) == "+1" }
        // A single space counts as no destination.
        type(dash, R.id.edtToNumber, " ")
        click(dash, R.id.btnSendSms)
        assertEquals(dash.getString(R.string.please_select_destination_no), latestToast())
        type(dash, R.id.edtToNumber, "+12025550123")
        click(dash, R.id.btnSendSms)
        assertEquals(dash.getString(R.string.please_enter_message), latestToast())
        // the server refuses what the account cannot pay for
        synchronized(backend.state()) { account.balance = 0.0 }
        type(dash, R.id.edMessages, "Hi")
        click(dash, R.id.btnSendSms)
        waitUntil { latestToast() == "Insufficient balance." }
        // The refused send must leave nothing in sentSms.
        assertTrue(backend.state().sentSms.isEmpty())
    }

    /**
     * Seeds one sent message directly in the state, then opens the history from the Send SMS
     * screen. The row shows the destination, the text and the seeded time in dd-MMM-yy HH:mm form
     * with a 24-hour clock.
     */
    @Test
    fun h2_sentSmsLogListsWhatWasSent() {
        val account = account()
        rented(account, "15550001111", "SMS")
        synchronized(backend.state()) {
            backend.state().sentSms.add(State.SentSms().apply {
                id = "1"; email = account.email; cli = "15550001111"; destination = "+447700900123"; countryId = "2"
                message = "See you at 8"; rate = 0.06; date = LocalDateTime.of(2026, 3, 4, 19, 30, 0)
            })
        }
        val dash = signIn()
        openSendSms(dash)
        click(dash, R.id.txtSmsHistory)
        val log = next(dash, SMSHistoryActivity::class.java)
        val first = row(log.findViewById(R.id.rvMessageHistory), 0)
        assertEquals("+447700900123", first.findViewById<TextView>(R.id.txtDestinationNo).text.toString())
        assertEquals("See you at 8", first.findViewById<TextView>(R.id.txtMessage).text.toString())
        assertEquals("04-Mar-26 19:30", first.findViewById<TextView>(R.id.txtDateTime).text.toString())
    }

    private fun openMakeCalls(dash: DashBoardActivity) {
        drawer(dash, R.id.nav_make_calls)
        waitUntil { dash.findViewById<View>(R.id.txtCallingBalance) != null }
    }

    /**
     * The calling balance 3.5 shows as "3.50". The FAQ and add-balance links are checked by
     * reading their intents. The premium link's screen is created through next so its Type extra
     * can be read.
     */
    @Test
    fun h3_callsHubShowsTheCallingBalanceAndItsLinks() {
        val account = account(calling = 3.5)
        rented(account, "12025550100", "Voice")
        val dash = signIn()
        openMakeCalls(dash)
        waitUntil { text(dash, R.id.txtCallingBalance) == "3.50" }

        click(dash, R.id.txtCallingFaq)
        // nextStartedActivity removes the intent it returns, so each check below reads the next
        // one started.
        val faq = shadowOf(dash).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, faq.component!!.className)
        assertEquals("https://dashboard.example/voicenumbers/appcallingfaq", faq.getStringExtra("Url"))
        click(dash, R.id.btnAddBalance)
        assertEquals(TransferCallBalanceActivity::class.java.name, shadowOf(dash).nextStartedActivity.component!!.className)
        click(dash, R.id.txtPremiumNumber)
        val premium = next(dash, SelectCountryActivity::class.java)
        assertEquals("premium_voice_number", premium.intent.getStringExtra("Type"))
    }

    /**
     * Dialling is refused for an empty number. After a number is typed, the status first shows the
     * rate from the server's answer, then "Connected", then "Disconnected" after hanging up.
     */
    @Test
    fun h4_outgoingCallShowsTheRateThenConnects() {
        val account = account(calling = 3.5)
        rented(account, "12025550100", "Voice")
        // The microphone permission is granted in advance so a permission check during the call
        // succeeds.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val dash = signIn()
        openMakeCalls(dash)
        click(dash, R.id.imgDiadPad)
        val dialer = next(dash, OutGoingCallActivity::class.java)
        // This runs before any digit is typed, so the empty-number toast is expected.
        click(dialer, R.id.imgMakeCall)
        assertEquals(dialer.getString(R.string.please_enter_number), latestToast())
        // Each digit taps its own keypad view, as looked up by resources.
        for (d in "447700900123") click(dialer, resources(d))
        assertEquals("447700900123", text(dialer, R.id.txtNumber))
        click(dialer, R.id.imgMakeCall)
        // the rate shows when the answer arrives, before the phone reports the call
        val end = System.currentTimeMillis() + 10_000
        while (!text(dialer, R.id.txtCallStatus).startsWith("Rate")) {
            check(System.currentTimeMillis() < end) { "no rate" }
            if (!looper.isIdle) looper.runOneTask() else Thread.sleep(20)
        }
        assertEquals("Rate: 0.08", text(dialer, R.id.txtCallStatus))
        // Draining the rest of the queue delivers the phone's connected event.
        looper.idle()
        assertEquals("Connected", text(dialer, R.id.txtCallStatus))
        click(dialer, R.id.imgEndCall)
        looper.idle()
        assertEquals("Disconnected", text(dialer, R.id.txtCallStatus))
    }

    /**
     * Maps a digit to its keypad view id. Any character other than 0 to 8 maps to the 9 key.
     */
    private fun resources(digit: Char) = when (digit) {
        '0' -> R.id.rl0; '1' -> R.id.ll1; '2' -> R.id.rl2; '3' -> R.id.rl3; '4' -> R.id.rl4
        '5' -> R.id.rl5; '6' -> R.id.rl6; '7' -> R.id.rl7; '8' -> R.id.rl8; else -> R.id.rl9
    }

    /**
     * With the app in front, a ringing call opens IncomingCallActivity. Answering hides the answer
     * button, shows hold and starts the timer. Hanging up shows a toast, finishes the screen and
     * stops the timer.
     */
    @Test
    fun h5_incomingCallWithTheAppInFront() {
        account()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        signIn()
        // The caller is given as a quoted display name plus a SIP URI. The screen is expected to
        // show only the number.
        phone.simulateIncomingCall("\"12025550123\" <sip:12025550123@sip.example>")
        looper.idle()
        // The call screen is started from the application context, so its intent is read from the
        // application's shadow.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(IncomingCallActivity::class.java.name, intent.component!!.className)
        // The controller is kept so the test can later pause, stop and destroy the activity.
        val controller = Robolectric.buildActivity(IncomingCallActivity::class.java, intent).setup()
        val call = controller.get()
        assertEquals("12025550123", text(call, R.id.txtPhoneNumber))
        assertEquals("Incoming call", text(call, R.id.txtStatus))

        click(call, R.id.txtAnswer)
        looper.idle()
        assertEquals("Connected", text(call, R.id.txtStatus))
        assertEquals(View.GONE, call.findViewById<View>(R.id.txtAnswer).visibility)
        assertEquals(View.VISIBLE, call.findViewById<View>(R.id.txtHold).visibility)
        Thread.sleep(1100) // the timer counts wall-clock time
        // Advancing the looper clock by a second lets the timer's posted tick run. The real sleep
        // above is what makes the counted time reach one second.
        looper.idleFor(Duration.ofSeconds(1))
        assertEquals("0:01", text(call, R.id.txtTimer))

        click(call, R.id.txtHangup)
        looper.idle()
        assertEquals("Disconnected", latestToast())
        assertTrue(call.isFinishing)
        controller.pause().stop().destroy()
        // The text is captured after destroy. A further second of real and looper time must leave
        // it unchanged.
        val shown = text(call, R.id.txtTimer)
        Thread.sleep(1100)
        looper.idleFor(Duration.ofSeconds(2))
        assertEquals("the timer stops with the screen", shown, text(call, R.id.txtTimer))
    }

    /** The user leaves the app: every resumed screen pauses. */
    private fun sendAppToBackground() {
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        // toList copies the resumed activities before pausing them, because pausing changes the
        // stage lists being iterated.
        ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).toList()
            .forEach { instrumentation.callActivityOnPause(it) }
    }

    /**
     * Two calls ring while the app is paused, so each gets a notification with id 1000 plus the
     * call id that simulateIncomingCall returned. Action 0 on the first call hangs up, removes its
     * notification and opens nothing. Action 1 on the second answers it, opens an already
     * connected call screen and removes that notification.
     */
    @Test
    fun h6_answerOrDeclineFromTheNotification() {
        account()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.RECORD_AUDIO)
        signIn()
        sendAppToBackground()
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

        val declined = phone.simulateIncomingCall("\"12025550123\" <sip:12025550123@sip.example>")
        looper.idle()
        val ringing = notifications.getNotification(1000 + declined)!!
        assertEquals("Incoming call", shadowOf(ringing).contentTitle.toString())
        assertEquals("12025550123", shadowOf(ringing).contentText.toString())
        // The action order matters below: index 0 is Hang Up and index 1 is Audio.
        assertEquals(listOf("Hang Up", "Audio"), ringing.actions.map { it.title.toString() })
        val answered = phone.simulateIncomingCall("\"12025550199\" <sip:12025550199@sip.example>")
        looper.idle()
        ringing.actions[0].actionIntent.send()
        looper.idle()
        assertNull(notifications.getNotification(1000 + declined))
        // Declining must not start any activity.
        assertNull(shadowOf(app).nextStartedActivity)

        notifications.getNotification(1000 + answered)!!.actions[1].actionIntent.send()
        looper.idle()
        val call = Robolectric.buildActivity(IncomingCallActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        looper.idle()
        assertEquals("Connected", text(call, R.id.txtStatus))
        assertNull(notifications.getNotification(1000 + answered))
    }

    /**
     * Two call records, lasting 95 and 0 seconds, fill the All tab. The Missed tab narrows them to
     * one, and a refresh must keep that filter.
     */
    @Test
    fun h7_callLogsListAllAndMissedCalls() {
        val account = account(calling = 1.0)
        rented(account, "12025550100", "Voice")
        backend.addCall("12025550100", "447700900123", "", 95)
        backend.addCall("12025550100", "12025550777", "", 0)
        val dash = signIn()
        openMakeCalls(dash)
        click(dash, R.id.txtCallLogs)
        val logs = next(dash, CallLogsActivity::class.java)
        val rv = logs.findViewById<RecyclerView>(R.id.rvCallLogs)
        // row waits until position 1 exists, which means both records have loaded.
        row(rv, 1)
        assertEquals(2, rv.adapter!!.itemCount)

        click(logs, R.id.txtMissedCall)
        waitUntil { rv.adapter!!.itemCount == 1 }
        // pull to refresh keeps the Missed tab
        val swipe = logs.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshMyNumber)
        // Sets the refreshing flag and calls the private listener through reflection, which is the
        // same listener a pull gesture would trigger.
        swipe.isRefreshing = true
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe)
                as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The flag clears once the screen's reload has answered.
        waitUntil { !swipe.isRefreshing }
        assertEquals(1, rv.adapter!!.itemCount)
        assertEquals("12025550100", row(rv, 0).findViewById<TextView>(R.id.txtPhoneNumber).text.toString())

        // The make-call link opens the dialer.
        click(logs, R.id.txtMakeCall)
        assertEquals(OutGoingCallActivity::class.java.name, shadowOf(logs).nextStartedActivity.component!!.className)
    }
}
