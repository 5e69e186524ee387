package com.ixnono.app

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixnono.app.ui.dashboard.DashBoardActivity
import com.ixnono.app.ui.dashboard.messageHistory.MessageHistoryActivity
import com.ixnono.app.ui.dashboard.reuseNumber.ReuseNumberDetailActivity
import com.ixnono.app.ui.dashboard.reuseNumber.ReuseServiceListingActivity
import com.ixnono.app.ui.dashboard.smsVerification.SmsVerificationGetCodeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubbackend.State
import java.time.Duration
import java.time.LocalDateTime

@RunWith(RobolectricTestRunner::class)
class VerificationJobsTest : AppTestSupport() {

    private fun funded(balance: Double = 20.0) = confirmedAccount().also { synchronized(backend.state()) { it.balance = balance } }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /** Lays the list out and returns row [pos] once the list has that many rows. */
    private fun row(rv: RecyclerView, pos: Int): View {
        waitUntil { (rv.adapter?.itemCount ?: 0) > pos }
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        rv.layout(0, 0, 1080, rv.measuredHeight)
        return rv.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    /** Lets the app's 5 s poll run, then waits for its answer. */
    private fun poll(done: () -> Boolean) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        waitUntil(done = done)
    }

    /** G1's path: dashboard card → service list → first service's "get code" → its get-code screen. */
    private fun openGetCode(dash: DashBoardActivity): SmsVerificationGetCodeActivity {
        waitUntil { dash.findViewById<View>(R.id.cardViewGetCodes) != null }
        click(dash, R.id.cardViewGetCodes)
        waitUntil { dash.findViewById<RecyclerView>(R.id.rvServicesList) != null }
        row(dash.findViewById(R.id.rvServicesList), 0).findViewById<View>(R.id.txtGetCode).performClick()
        return next(dash, SmsVerificationGetCodeActivity::class.java)
    }

    private fun pickCountry(screen: Activity, spinnerId: Int, position: Int) {
        val spinner = screen.findViewById<Spinner>(spinnerId)
        waitUntil { (spinner.adapter?.count ?: 0) > position }
        // Lets the spinner lay out (and report its first item) before the user picks one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        spinner.setSelection(position)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** A past verification of [serviceId] on [number] whose first SMS arrived, as after G1. */
    private fun pastLease(account: State.Account, number: String, iso: String, serviceId: String, message: String) =
        synchronized(backend.state()) {
            val st = backend.state()
            val sms = st.deliverSms(number, "Service", message)
            st.leases.add(State.Lease().apply {
                securityId = "past$number"; email = account.email; type = "SMS"; this.number = number; this.iso = iso
                this.serviceId = serviceId; serviceName = backend.catalogue().service(serviceId).get("ServiceName").asString
                rate = 0.5; created = LocalDateTime.now(); startSeq = sms.seq - 1; first = sms
            })
        }

    @Test
    fun g1_smsCodeForAServiceShowsTheLeasedNumberAndTheCode() {
        funded()
        val screen = openGetCode(signIn())
        assertEquals("WhatsApp", text(screen, R.id.txtServiceName))
        pickCountry(screen, R.id.countrySpinner, 1) // United States
        waitUntil { text(screen, R.id.txtPhoneNumber).isNotEmpty() }
        val number = text(screen, R.id.txtPhoneNumber)
        assertEquals("0.50", text(screen, R.id.txtPricePerSms))
        click(screen, R.id.imgCopyNumber)
        assertEquals(screen.getString(R.string.number_copied_text), latestToast())

        backend.deliverSms(number, "WhatsApp", "Your WhatsApp code is 482-193")
        try { poll { text(screen, R.id.txtSms).isNotEmpty() } } catch (e: IllegalStateException) {
            System.err.println("DIAG " + number + " leases=" + backend.state().leases.map { it.number + "/" + it.first?.message } + " sms=" + text(screen, R.id.txtSms) + " msgs=" + backend.state().messages.map { it.number })
            throw e
        }
        assertEquals("Your WhatsApp code is 482-193", text(screen, R.id.txtSms))
        assertEquals("19.50", text(screen, R.id.txtBalance))
        assertEquals(screen.getString(R.string.reuse_number), text(screen, R.id.txtGetSms))
    }

    @Test
    fun g2_reuseTheNumberForASecondCode() {
        funded()
        val screen = openGetCode(signIn())
        pickCountry(screen, R.id.countrySpinner, 1)
        waitUntil { text(screen, R.id.txtPhoneNumber).isNotEmpty() }
        val number = text(screen, R.id.txtPhoneNumber)
        backend.deliverSms(number, "WhatsApp", "First code 1111")
        poll { text(screen, R.id.txtSms).isNotEmpty() }

        click(screen, R.id.txtGetSms) // now "Reuse number"
        waitUntil { screen.findViewById<View>(R.id.cardViewReuse).visibility == View.VISIBLE }
        backend.deliverSms(number, "WhatsApp", "Second code 2222")
        click(screen, R.id.txtReuseGetSms)
        waitUntil { text(screen, R.id.txtReuseSms).isNotEmpty() }
        assertEquals("Second code 2222", text(screen, R.id.txtReuseSms))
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
        val history = openHistory(signIn())
        val rv = history.findViewById<RecyclerView>(R.id.rvMessageHistory)
        val newest = row(rv, 1).let { row(rv, 0) }
        assertEquals(2, rv.adapter!!.itemCount)
        assertEquals("15550002222", newest.findViewById<TextView>(R.id.txtPhoneNumber).text.toString())
        assertEquals("Telegram", newest.findViewById<TextView>(R.id.txtServiceName).text.toString())
        assertEquals("Telegram code 5678", newest.findViewById<TextView>(R.id.txtMessage).text.toString())
    }

    @Test
    fun g4_reserveANumberFromHistoryRentsItAndOpensMyNumbers() {
        val account = funded()
        pastLease(account, "15550001111", "US", "1", "WhatsApp code 1234")
        val history = openHistory(signIn())
        row(history.findViewById(R.id.rvMessageHistory), 0).findViewById<View>(R.id.txtReserveNumber).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(history.getString(R.string.reserve_number_alert), dialog.findViewById<TextView>(R.id.tvTitle).text.toString())
        dialog.findViewById<View>(R.id.tvYes).performClick()
        val myNumbers = next(history, DashBoardActivity::class.java)
        assertTrue(synchronized(backend.state()) { backend.state().rental(account, "15550001111") } != null)
        assertEquals(17.5, account.balance, 0.001)
        assertTrue(myNumbers.intent.getStringExtra(com.ixnono.app.utils.Constants.FROM) == com.ixnono.app.utils.Constants.MY_NUMBERS)
    }

    @Test
    fun g5_reuseAnOldNumberForAnotherService() {
        val account = funded()
        pastLease(account, "15550001111", "US", "1", "WhatsApp code 1234")
        val history = openHistory(signIn())
        row(history.findViewById(R.id.rvMessageHistory), 0).findViewById<View>(R.id.txtReuseNumber).performClick()
        val services = next(history, ReuseServiceListingActivity::class.java)
        val first = row(services.findViewById(R.id.rvServicesList), 0)
        assertEquals("Telegram", first.findViewById<TextView>(R.id.txtServices).text.toString()) // WhatsApp was used on it
        first.findViewById<View>(R.id.txtGetCode).performClick()
        val detail = next(services, ReuseNumberDetailActivity::class.java)
        assertEquals("15550001111", text(detail, R.id.txtPhoneNumber))
        backend.deliverSms("15550001111", "Telegram", "Telegram code 9999")
        // "Get SMS" does nothing until the screen holds the new lease's security id.
        waitUntil { click(detail, R.id.txtGetSms); text(detail, R.id.txtSms) == "Telegram code 9999" }
    }
}
