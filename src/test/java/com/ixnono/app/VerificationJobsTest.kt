/*
 * Drives the app's SMS and voice verification screens end to end under Robolectric against the
 * stub backend. Each test funds an account, signs in, moves from the dashboard by clicking views,
 * and then checks both what the screens show and what the backend's State now holds. The shared
 * helpers handle three awkward steps: laying out a RecyclerView so that a row exists, moving the
 * paused main looper past the app's poll interval, and picking a spinner item without the pick
 * being reported twice. pastLease writes history straight into the backend, so the history tests
 * can skip the get-code flow. Writes to backend state happen inside synchronized(backend.state()).
 */
package com.ixnono.app

import android.app.Activity
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.ixnono.app.ui.dashboard.DashBoardActivity
import com.ixnono.app.ui.dashboard.messageHistory.MessageHistoryActivity
import com.ixnono.app.ui.dashboard.reuseNumber.ReuseNumberDetailActivity
import com.ixnono.app.ui.dashboard.reuseNumber.ReuseServiceListingActivity
import com.ixnono.app.ui.dashboard.smsVerification.SmsVerificationGetCodeActivity
import com.ixnono.app.ui.dashboard.smsVerification.SuggestNewServiceActivity
import com.ixnono.app.ui.dashboard.voiceVerification.VoiceVerificationGetCallActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubbackend.State
import java.time.Duration
import kotlinx.coroutines.flow.first
import java.time.LocalDateTime

@RunWith(RobolectricTestRunner::class)
class VerificationJobsTest : AppTestSupport() {

    /**
     * The balance is set under the state's lock. The default of 20.0 is the base that the balance
     * assertions subtract from: one 0.50 code leaves 19.50, as g1 expects.
     */
    private fun funded(balance: Double = 20.0) = confirmedAccount().also { synchronized(backend.state()) { it.balance = balance } }

    /** Signs in and waits for the API key the dashboard stores from the profile, which every verification call sends. */
    private fun signedIn() = signIn().also { dash ->
        waitUntil { kotlinx.coroutines.runBlocking { dash.userPreferences.userApiKey.first() } != null }
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /** Lays the list out and returns row [pos] once the list has that many rows. */
    private fun row(rv: RecyclerView, pos: Int): View {
        // Waits for pos + 1 rows, so asking for row 1 needs two.
        waitUntil { (rv.adapter?.itemCount ?: 0) > pos }
        // No window lays the list out in a test, and findViewHolderForAdapterPosition finds only
        // rows that have been laid out. This sizes the list to an exact 1080 px width and at most
        // 4000 px of height first.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        rv.layout(0, 0, 1080, rv.measuredHeight)
        // Throws if row pos does not fit in the measured height, or if the adapter has not bound
        // it.
        return rv.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    /** Lets the app's 5 s poll run, then waits for its answer. */
    private fun poll(done: () -> Boolean) {
        // Robolectric's paused main looper does not move its clock on its own, so a post delayed
        // by the poll interval runs only once time is advanced past it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        waitUntil(done = done)
    }

    /** G1's path: dashboard card → service list → first service's "get code" → its get-code screen. */
    private fun openGetCode(dash: DashBoardActivity): SmsVerificationGetCodeActivity {
        // The card appears only after the dashboard has set itself up, and the services list
        // appears only after the card is clicked, so each lookup waits first.
        waitUntil { dash.findViewById<View>(R.id.cardViewGetCodes) != null }
        click(dash, R.id.cardViewGetCodes)
        waitUntil { dash.findViewById<RecyclerView>(R.id.rvServicesList) != null }
        // Row 0 is WhatsApp, as g1 then asserts on the get-code screen.
        row(dash.findViewById(R.id.rvServicesList), 0).findViewById<View>(R.id.txtGetCode).performClick()
        return next(dash, SmsVerificationGetCodeActivity::class.java)
    }

    private fun pickCountry(screen: Activity, spinnerId: Int, position: Int) {
        val spinner = screen.findViewById<Spinner>(spinnerId)
        // position + 1 items must be loaded before setSelection can reach position.
        waitUntil { (spinner.adapter?.count ?: 0) > position }
        // Lets the spinner lay out (and report its first item) before the user picks one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // (the one-argument form is shadowed to report the pick a second time)
        spinner.setSelection(position, false)
        // Lets the app's selection handling, and the number request it starts, run on the main
        // looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** A past verification of [serviceId] on [number] whose first SMS arrived, as after G1. */
    private fun pastLease(account: State.Account, number: String, iso: String, serviceId: String, message: String) =
        synchronized(backend.state()) {
            val st = backend.state()
            // deliverSms returns the stored message, whose seq then anchors the lease.
            val sms = st.deliverSms(number, "Service", message)
            st.leases.add(State.Lease().apply {
                // The security id differs for each number, so two pastLease calls give two
                // separate leases.
                securityId = "past$number"; email = account.email; type = "SMS"; this.number = number; this.iso = iso
                this.serviceId = serviceId; serviceName = backend.catalogue().service(serviceId).get("ServiceName").asString
                // startSeq is one below the delivered message's seq, and first is that message, so
                // the lease counts as having received it.
                rate = 0.5; created = LocalDateTime.now(); startSeq = sms.seq - 1; first = sms
            })
        }

    @Test
    fun g1_smsCodeForAServiceShowsTheLeasedNumberAndTheCode() {
        funded()
        val screen = openGetCode(signedIn())
        assertEquals("WhatsApp", text(screen, R.id.txtServiceName))
        pickCountry(screen, R.id.countrySpinner, 1) // United States
        waitUntil { text(screen, R.id.txtPhoneNumber).isNotEmpty() }
        val number = text(screen, R.id.txtPhoneNumber)
        // Matches the lease rate of 0.50 that the backend charges per code.
        assertEquals("0.50", text(screen, R.id.txtPricePerSms))
        click(screen, R.id.imgCopyNumber)
        assertEquals(screen.getString(R.string.number_copied_text), latestToast())

        backend.deliverSms(number, "WhatsApp", "Your WhatsApp code is 482-193")
        poll { text(screen, R.id.txtSms).isNotEmpty() }
        assertEquals("Your WhatsApp code is 482-193", text(screen, R.id.txtSms))
        // 20.00 − 0.50 for the one code received = 19.50.
        assertEquals("19.50", text(screen, R.id.txtBalance))
        // Once a code has arrived, the get-SMS button turns into the reuse button that g2 taps
        // next.
        assertEquals(screen.getString(R.string.reuse_number), text(screen, R.id.txtGetSms))
    }

    @Test
    fun g2_reuseTheNumberForASecondCode() {
        funded()
        val screen = openGetCode(signedIn())
        pickCountry(screen, R.id.countrySpinner, 1)
        waitUntil { text(screen, R.id.txtPhoneNumber).isNotEmpty() }
        val number = text(screen, R.id.txtPhoneNumber)
        backend.deliverSms(number, "WhatsApp", "First code 1111")
        poll { text(screen, R.id.txtSms).isNotEmpty() }

        click(screen, R.id.txtGetSms) // now "Reuse number"
        waitUntil { screen.findViewById<View>(R.id.cardViewReuse).visibility == View.VISIBLE }
        // The second message is already waiting on the backend before the reuse card asks for it.
        backend.deliverSms(number, "WhatsApp", "Second code 2222")
        click(screen, R.id.txtReuseGetSms)
        waitUntil { text(screen, R.id.txtReuseSms).isNotEmpty() }
        assertEquals("Second code 2222", text(screen, R.id.txtReuseSms))
        // Two codes at 0.50 each: 20.00 − 0.50 − 0.50 = 19.00.
        assertEquals("19.00", text(screen, R.id.txtBalance))
    }

    private fun openHistory(dash: DashBoardActivity): MessageHistoryActivity {
        waitUntil { dash.findViewById<View>(R.id.txtMessageHistory) != null }
        click(dash, R.id.txtMessageHistory)
        return next(dash, MessageHistoryActivity::class.java)
    }

    @Test
    fun g3_verificationHistoryListsPastNumbersAndTheirCodes() {
        val account = funded()
        pastLease(account, "15550001111", "US", "1", "WhatsApp code 1234")
        pastLease(account, "15550002222", "US", "2", "Telegram code 5678")
        val history = openHistory(signedIn())
        val rv = history.findViewById<RecyclerView>(R.id.rvMessageHistory)
        // Laying out row 1 first makes sure both rows are loaded before the count is checked.
        row(rv, 1)
        assertEquals(2, rv.adapter!!.itemCount)
        // The number from the second pastLease call is expected in row 0, so the history lists
        // later leases first.
        val newest = row(rv, 0)
        assertEquals("15550002222", newest.findViewById<TextView>(R.id.txtPhoneNumber).text.toString())
        assertEquals("Telegram", newest.findViewById<TextView>(R.id.txtServiceName).text.toString())
        assertEquals("Telegram code 5678", newest.findViewById<TextView>(R.id.txtMessage).text.toString())
    }

    @Test
    fun g4_reserveANumberFromHistoryRentsItAndOpensMyNumbers() {
        val account = funded()
        pastLease(account, "15550001111", "US", "1", "WhatsApp code 1234")
        val history = openHistory(signedIn())
        row(history.findViewById(R.id.rvMessageHistory), 0).findViewById<View>(R.id.txtReserveNumber).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(history.getString(R.string.reserve_number_alert), dialog.findViewById<TextView>(R.id.tvTitle).text.toString())
        dialog.findViewById<View>(R.id.tvYes).performClick()
        // Confirming sends the app back to the dashboard, opened on My Numbers, as the last
        // assertion checks.
        val myNumbers = next(history, DashBoardActivity::class.java)
        assertTrue(synchronized(backend.state()) { backend.state().rental(account, "15550001111") } != null)
        // Reserving costs 2.5 here: 20.0 → 17.5.
        assertEquals(17.5, account.balance, 0.001)
        assertTrue(myNumbers.intent.getStringExtra(com.ixnono.app.utils.Constants.FROM) == com.ixnono.app.utils.Constants.MY_NUMBERS)
    }

    @Test
    fun g5_reuseAnOldNumberForAnotherService() {
        val account = funded()
        pastLease(account, "15550001111", "US", "1", "WhatsApp code 1234")
        val history = openHistory(signedIn())
        row(history.findViewById(R.id.rvMessageHistory), 0).findViewById<View>(R.id.txtReuseNumber).performClick()
        val services = next(history, ReuseServiceListingActivity::class.java)
        val first = row(services.findViewById(R.id.rvServicesList), 0)
        assertEquals("Telegram", first.findViewById<TextView>(R.id.txtServices).text.toString()) // WhatsApp was used on it
        first.findViewById<View>(R.id.txtGetCode).performClick()
        val detail = next(services, ReuseNumberDetailActivity::class.java)
        assertEquals("15550001111", text(detail, R.id.txtPhoneNumber))
        // The Telegram code goes to the same number that had served WhatsApp.
        backend.deliverSms("15550001111", "Telegram", "Telegram code 9999")
        // "Get SMS" does nothing until the screen holds the new lease's security id.
        waitUntil { click(detail, R.id.txtGetSms); text(detail, R.id.txtSms) == "Telegram code 9999" }
    }

    @Test
    fun g1_theServersRefusalIsShownAndNoNumberIsKept() {
        // 0.10 is less than the 0.50 rate, so the backend refuses the lease and its message comes
        // back as the toast.
        funded(0.10)
        val screen = openGetCode(signedIn())
        pickCountry(screen, R.id.countrySpinner, 1)
        waitUntil { latestToast() == "Insufficient balance." }
        // A refusal must leave no number on screen, no copy icon, and no lease on the backend.
        assertEquals("", text(screen, R.id.txtPhoneNumber))
        assertEquals(View.GONE, screen.findViewById<View>(R.id.imgCopyNumber).visibility)
        assertTrue(backend.state().leases.isEmpty())
    }

    private fun openSuggest(): SuggestNewServiceActivity {
        funded()
        val dash = signedIn()
        waitUntil { dash.findViewById<View>(R.id.cardViewGetCodes) != null }
        click(dash, R.id.cardViewGetCodes)
        // The suggest link belongs to the services list that the card opens, so it is looked up
        // only after that click.
        waitUntil { dash.findViewById<View>(R.id.txtSuggestService) != null }
        click(dash, R.id.txtSuggestService)
        return next(dash, SuggestNewServiceActivity::class.java)
    }

    @Test
    fun g6_suggestAServiceSendsItAndClearsTheForm() {
        val form = openSuggest()
        type(form, R.id.edName, "Signal")
        type(form, R.id.edWebsiteApp, "signal.org")
        type(form, R.id.edLocationCountry, "Germany")
        type(form, R.id.edDescriptions, "Messenger that sends codes by SMS")
        click(form, R.id.btnSend)
        waitUntil { latestToast() == form.getString(R.string.service_suggest_successfully) }
        assertEquals("", text(form, R.id.edName))
        // single() fails if sending created no suggestion note or more than one.
        val note = backend.state().notes.single { it.kind == "service suggestion" }
        assertTrue(note.text, note.text.contains("\"ServiceName\":\"Signal\"") && note.text.contains("Germany"))
    }

    @Test
    fun g6_suggestRefusesEmptyFieldsInFormOrder() {
        val form = openSuggest()
        val checks = listOf(
            R.id.edName to R.string.please_enter_name_, R.id.edWebsiteApp to R.string.please_enter_website,
            R.id.edLocationCountry to R.string.please_enter_location_country, R.id.edDescriptions to R.string.please_enter_desc_service
        )
        for ((field, message) in checks) {
            // Two spaces check that whitespace alone counts as empty. Every later field is still
            // empty, so the expected toast shows that validation goes in form order and stops at
            // the first failing field.
            type(form, field, "  ")
            click(form, R.id.btnSend)
            assertEquals(form.getString(message), latestToast())
            // Fills the field before the next round, so the next toast belongs to the next field.
            // Nothing is sent after the last fill, so no note may exist.
            type(form, field, "x")
        }
        assertTrue(backend.state().notes.none { it.kind == "service suggestion" })
    }

    private fun openVoiceNumber(): VoiceVerificationGetCallActivity {
        funded()
        val dash = signedIn()
        waitUntil { dash.findViewById<View>(R.id.nav_view) != null }
        // Runs the drawer item's action directly, without opening the drawer.
        dash.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_voice_verification, 0)
        waitUntil { dash.findViewById<RecyclerView>(R.id.rvServicesList) != null }
        row(dash.findViewById(R.id.rvServicesList), 0).findViewById<View>(R.id.txtGetCode).performClick()
        val screen = next(dash, VoiceVerificationGetCallActivity::class.java)
        pickCountry(screen, R.id.countrySpinner, 1) // United States
        waitUntil { text(screen, R.id.txtPhoneNumber).isNotEmpty() }
        return screen
    }

    @Test
    fun g7_voiceVerificationNumberForAService() {
        val screen = openVoiceNumber()
        assertEquals("WhatsApp", text(screen, R.id.txtServiceName))
        assertEquals("0.60", text(screen, R.id.txtPricePerSms))
        val lease = backend.state().leases.single()
        // Checks both facts in one assertion: the single lease is a voice lease, and the number
        // shown is its number.
        assertEquals("Voice" to lease.number, lease.type to text(screen, R.id.txtPhoneNumber))
        click(screen, R.id.imgCopyNumber)
        assertEquals(screen.getString(R.string.number_copied_text), latestToast())
    }

    private fun tapLink(screen: Activity, id: Int) {
        // The alternate and cancel controls are clickable spans inside text rather than separate
        // views, so performClick cannot reach them. single() fails if the text holds no span or
        // more than one.
        val view = screen.findViewById<TextView>(id)
        (view.text as Spanned).getSpans(0, view.text.length, ClickableSpan::class.java).single().onClick(view)
    }

    @Test
    fun g8_forwardTheVerificationCallAndCancelIt() {
        val screen = openVoiceNumber()
        tapLink(screen, R.id.txtAlternate)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.cardViewForwardCall).visibility)
        // An empty target number is refused with a toast before anything is sent.
        click(screen, R.id.btnForwardCall)
        assertEquals(screen.getString(R.string.please_enter_forward_number), latestToast())
        type(screen, R.id.edtToNumber, "447700900123")
        click(screen, R.id.btnForwardCall)
        val lease = backend.state().leases.single()
        waitUntil { screen.findViewById<View>(R.id.cardViewForwardCall).visibility == View.GONE }
        assertEquals("447700900123", lease.forwardTo)

        // Opens the forward card again to reach the cancel link inside it.
        tapLink(screen, R.id.txtAlternate)
        tapLink(screen, R.id.txtCancelForwarding)
        // Waits under the state's lock until the backend clears the forward target.
        waitUntil { synchronized(backend.state()) { lease.forwardTo.isEmpty() } }
        assertEquals(View.GONE, screen.findViewById<View>(R.id.cardViewForwardCall).visibility)
    }
}
