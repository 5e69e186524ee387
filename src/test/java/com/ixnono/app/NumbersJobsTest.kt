/*
 * Drives the app's number-rental screens end to end under Robolectric, then checks both what the
 * screens show and what the stub backend's shared State records. Each test seeds that State
 * (accounts, rented numbers, SMS and calls) while holding a lock on the State object, signs in
 * through dashboard(), and moves on by drawer items, button clicks and the started-activity
 * intents that next() follows. The private helpers wrap the repeated waits: shown() waits for a
 * fragment in the nav host, rows() for laid-out list rows, and toastBecomes() and yesInDialog()
 * for results that arrive after a request. The F tests cover the normal paths, and the last group
 * covers refusals and empty states.
 */
package com.ixnono.app

import android.app.Activity
import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.ixnono.app.ui.dashboard.DashBoardActivity
import com.ixnono.app.ui.dashboard.WebViewActivity
import com.ixnono.app.ui.dashboard.callMessageHistory.CallMessageHistoryActivity
import com.ixnono.app.ui.dashboard.messageHistory.MessageHistoryActivity
import com.ixnono.app.ui.dashboard.myNumbers.MyNumberFragment
import com.ixnono.app.ui.dashboard.myNumbers.RentNumberIntroFragment
import com.ixnono.app.ui.dashboard.premiumSmsHistory.PremiumSMSHistoryActivity
import com.ixnono.app.ui.dashboard.rentNumbers.PurchaseSMSRentNumberActivity
import com.ixnono.app.ui.dashboard.rentNumbers.PurchaseVoiceRentNumberActivity
import com.ixnono.app.ui.dashboard.rentNumbers.RentNumbersFragment
import com.ixnono.app.ui.dashboard.rentNumbers.SelectCountryActivity
import com.ixnono.app.ui.dashboard.rentNumbers.callForwarding.CallForwardingActivity
import java.time.LocalDateTime
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubbackend.State

@RunWith(RobolectricTestRunner::class)
class NumbersJobsTest : AppTestSupport() {

    // ---- helpers ----

    private fun state() = backend.state()

    /** Signs a funded account in and waits until the dashboard has stored its API key. */
    private fun dashboard(balance: Double = 100.0): DashBoardActivity {
        // confirmedAccount creates the account. The balance is set while holding the state lock,
        // so every test starts from a known purse; for example, f3 goes from 100.0 to 92.5.
        val account = confirmedAccount()
        synchronized(state()) { account.balance = balance }
        val dash = signIn()
        // runBlocking reads the first value of the preference flow. The wait ends once the key is
        // non-null, so later screens do not start before it is stored.
        waitUntil { runBlocking { dash.userPreferences.userApiKey.first() } != null }
        return dash
    }

    /** A number the account already rents (as if rented earlier). */
    private fun rented(type: String, premium: Boolean = false, expired: Boolean = false): State.RentedNumber =
        synchronized(state()) {
            State.RentedNumber().apply {
                // nextId and newNumber take new values from the shared state. The service follows
                // the type: "All Services" for SMS and "Voice" otherwise.
                id = state().nextId(); email = EMAIL; number = state().newNumber("1"); this.type = type
                iso = "US"; country = "United States"; service = if (type == "SMS") "All Services" else "Voice"
                this.premium = premium; price = 2.5
                // Worked dates: a current number was activated 1 day ago and expires 29 days
                // ahead. An expired one was activated 40 days ago and expired 10 days ago.
                activated = LocalDateTime.now().minusDays(if (expired) 40 else 1); expires = activated.plusDays(30)
                // Adding the number to state().numbers makes the backend report it. The returned
                // object is the one held in state, so tests later read its forwardTo, autoRenew or
                // expiry directly.
                state().numbers.add(this)
            }
        }

    private fun drawer(dash: DashBoardActivity, item: Int) {
        // performIdentifierAction runs the menu item's handler as a tap on that drawer item would,
        // without opening the drawer.
        dash.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(item, 0)
    }

    /**
     * Because T is reified, the `is T` check below works at run time.
     */
    private inline fun <reified T : Fragment> shown(dash: DashBoardActivity): T {
        var f: Fragment? = null
        waitUntil {
            // The visible screen is the first child fragment of the nav host fragment. The !!
            // fails the test at once if the nav host itself is missing.
            f = dash.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.firstOrNull()
            // The wait needs both the expected class and a created view, so callers can look up
            // views inside the fragment as soon as this returns.
            f is T && f!!.view != null
        }
        return f as T
    }

    /** The rows of a list once it has laid them out. */
    private fun rows(activity: Activity, list: Int, count: Int = 1): List<View> {
        val rv = activity.findViewById<RecyclerView>(list)
        waitUntil {
            // Measuring at exactly 1080 x 20000 and laying out on every check makes the
            // RecyclerView bind its rows. The large height lets many rows exist at once, such as
            // all 25 in myNumbersPageOnScrollInOrder.
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
            rv.layout(0, 0, 1080, 20000)
            // count is the minimum number of rows to wait for; a list with fewer rows never
            // passes.
            rv.childCount >= count
        }
        // Returns every bound child in layout order, not just count of them, so index 0 is the
        // first row shown.
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    /**
     * Both helpers read a TextView's text as a String. The View form reads inside a list row, and
     * the Activity form reads anywhere on the screen.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Picks a spinner entry and lets the main looper deliver the selection. */
    private fun select(activity: Activity, spinner: Int, position: Int) {
        activity.findViewById<Spinner>(spinner).setSelection(position)
        waitUntil { true }
    }

    /**
     * Used for messages that arrive after a backend request. Messages the screen shows before any
     * request are asserted at once with latestToast.
     */
    private fun toastBecomes(text: String) = waitUntil { latestToast() == text }

    private fun yesInDialog() {
        var yes: View? = null
        // Takes the last shown dialog that contains a tvYes view and skips any later dialog that
        // lacks one.
        waitUntil { ShadowDialog.getShownDialogs().lastOrNull { (it as Dialog).findViewById<View>(R.id.tvYes) != null }
            ?.also { yes = it.findViewById(R.id.tvYes) } != null }
        // yes is set inside the wait, so it is non-null once waitUntil returns.
        yes!!.performClick()
    }

    /** Signs in and opens My numbers from the drawer; returns the dashboard and the list's rows. */
    private fun myNumbers(): Pair<DashBoardActivity, List<View>> {
        val dash = dashboard()
        drawer(dash, R.id.nav_mynumbers)
        // Waits for the fragment first so rvMyNumbers exists before rows() looks it up.
        shown<MyNumberFragment>(dash)
        // rows() uses its default count of 1, so this helper only returns once at least one number
        // is listed.
        return dash to rows(dash, R.id.rvMyNumbers)
    }

    /** From the drawer's Rent numbers, picks a number type; returns the country list it opens. */
    private fun countryPicked(dash: DashBoardActivity, typeButton: Int): SelectCountryActivity {
        drawer(dash, R.id.nav_rent_numbers)
        shown<RentNumbersFragment>(dash)
        click(dash, typeButton)
        // Returns the country list that the type button started.
        return next(dash, SelectCountryActivity::class.java)
    }

    /**
     * Reads the stored balance rather than the screen, so tests check what the backend actually
     * charged.
     */
    private fun balance() = synchronized(state()) { state().account(EMAIL).balance }

    /**
     * Filters by the type string, "SMS" or "Voice", whether it came from rented() or from a
     * purchase made through the app.
     */
    private fun numbersOf(type: String) = synchronized(state()) { state().numbers.filter { it.type == type } }

    // ---- F: number rental ----

    @Test
    fun f1_chooseANumberTypeOpensItsCountriesAndTheHowToPage() {
        val dash = dashboard()
        drawer(dash, R.id.nav_rent_numbers)
        shown<RentNumbersFragment>(dash)
        // The read-more text is a Spanned with exactly one ClickableSpan. single() fails if there
        // are none or several, and onClick is then called directly, as a tap would.
        val link = dash.findViewById<TextView>(R.id.txtReadMoreText)
        (link.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single().onClick(link) }
        val web = next(dash, WebViewActivity::class.java)
        // The WebView shadow's lastLoadedUrl shows which page the how-to screen loaded.
        assertEquals("https://dashboard.service.example/numbers/apphowtorent", shadowOf(web.findViewById<android.webkit.WebView>(R.id.webView)).lastLoadedUrl)
        click(dash, R.id.btnPremiumVoiceNumber)
        // The premium voice button passes its type to the country list in the "Type" extra.
        assertEquals("premium_voice_number", next(dash, SelectCountryActivity::class.java).intent.getStringExtra("Type"))
    }

    @Test
    fun f2_pickACountryShowsItsPricesAndOpensThePurchase() {
        val countries = countryPicked(dashboard(), R.id.btnVoiceNumber)
        // Waits for at least three country rows. The first row should be the United States at 4.00
        // a month plus a 1.00 one-time setup.
        val first = rows(countries, R.id.rvCountryList, 3)[0]
        assertEquals("United States", first.text(R.id.txtCountry))
        assertEquals("4.00", first.text(R.id.txtPricePerMonth))
        assertEquals("1.00", first.text(R.id.txtPriceOneTimeSetup))
        first.performClick()
        // The purchase screen receives the tapped country and shows it.
        val purchase = next(countries, PurchaseVoiceRentNumberActivity::class.java)
        assertEquals("United States", purchase.text(R.id.txtCountry))
    }

    @Test
    fun f3_rentAnAllServicesSmsNumberOpensMyNumbers() {
        val countries = countryPicked(dashboard(), R.id.btnSmsNumber)
        // Waits for four rows; row 0 is rented through the all-services button.
        rows(countries, R.id.rvCountryList, 4)[0].performClick()
        val purchase = next(countries, PurchaseSMSRentNumberActivity::class.java)
        click(purchase, R.id.btnRentNumberMultipleService)
        // A successful rental returns to a new DashBoardActivity that shows My numbers with a
        // success toast.
        val mine = next(purchase, DashBoardActivity::class.java)
        assertEquals(mine.getString(R.string.number_rented_successfully), latestToast())
        shown<MyNumberFragment>(mine)
        val number = numbersOf("SMS").single()
        assertEquals("All Services", number.service)
        // The all-services rental costs 7.5: 100.0 − 92.5.
        assertEquals(92.5, balance(), 1e-9)
        // The new number appears as the first row on My numbers.
        assertEquals(number.number, rows(mine, R.id.rvMyNumbers)[0].text(R.id.txtPhoneNumber))
    }

    @Test
    fun f4_rentASingleServiceSmsNumber() {
        val countries = countryPicked(dashboard(), R.id.btnSmsNumber)
        // Uses row 1 of the SMS country list, unlike row 0 in f3.
        rows(countries, R.id.rvCountryList, 4)[1].performClick()
        val purchase = next(countries, PurchaseSMSRentNumberActivity::class.java)
        // Ticking the checkbox switches to single-service renting and fills the service spinner,
        // which the test waits for at six entries.
        click(purchase, R.id.checkBoxService)
        waitUntil { purchase.findViewById<Spinner>(R.id.spinnerService).count == 6 }
        // Position 2 should rent "Telegram", charged at 3.0: 100.0 − 97.0.
        select(purchase, R.id.spinnerService, 2)
        click(purchase, R.id.btnRentNumberSingleService)
        val mine = next(purchase, DashBoardActivity::class.java)
        assertEquals(mine.getString(R.string.number_rented_successfully), latestToast())
        assertEquals("Telegram", numbersOf("SMS").single().service)
        assertEquals(97.0, balance(), 1e-9)
    }

    @Test
    fun f5_rentAPremiumSmsNumber() {
        val countries = countryPicked(dashboard(), R.id.btnPremiumSmsNumber)
        val first = rows(countries, R.id.rvCountryList, 2)[0]
        // Premium rows show a dollar price; the 15.0 charge (100.0 − 85.0) matches the $15.00
        // shown.
        assertEquals("$15.00", first.text(R.id.txtPremiumService))
        first.performClick()
        val purchase = next(countries, PurchaseSMSRentNumberActivity::class.java)
        click(purchase, R.id.btnRentPremiumNumber)
        next(purchase, DashBoardActivity::class.java)
        assertTrue(numbersOf("SMS").single().premium)
        assertEquals(85.0, balance(), 1e-9)
    }

    @Test
    fun f6_rentAVoiceNumberForwardingItsCalls() {
        val countries = countryPicked(dashboard(), R.id.btnVoiceNumber)
        rows(countries, R.id.rvCountryList, 3)[0].performClick()
        val purchase = next(countries, PurchaseVoiceRentNumberActivity::class.java)
        // The destination typed before renting becomes the number's forwardTo.
        type(purchase, R.id.edtToNumber, "4930123456")
        click(purchase, R.id.btnRentVoiceNumber)
        val mine = next(purchase, DashBoardActivity::class.java)
        assertEquals(mine.getString(R.string.call_forwared_rent_number_success), latestToast())
        assertEquals("4930123456", numbersOf("Voice").single().forwardTo)
        // The 5.0 charge matches f2's first row: 4.00 a month plus 1.00 setup.
        assertEquals(95.0, balance(), 1e-9)
    }

    @Test
    fun f7_checkAForwardingRate() {
        val countries = countryPicked(dashboard(), R.id.btnVoiceNumber)
        rows(countries, R.id.rvCountryList, 3)[0].performClick()
        val purchase = next(countries, PurchaseVoiceRentNumberActivity::class.java)
        type(purchase, R.id.edtToNumber, "447700900123")
        click(purchase, R.id.btnCheckRate)
        // Check rate shows the backend's rate for the destination in txtPricing; the test passes
        // only once it reads 0.08.
        waitUntil { purchase.text(R.id.txtPricing) == "0.08" }
    }

    @Test
    fun f8_setAndRemoveCallForwarding() {
        // The voice number is rented before sign-in, so the rent screen can offer the
        // call-forwarding button.
        val voice = rented("Voice")
        val dash = dashboard()
        drawer(dash, R.id.nav_rent_numbers)
        shown<RentNumbersFragment>(dash)
        // The button becomes visible only after the screen has loaded, so the test waits for
        // VISIBLE before clicking it.
        waitUntil { dash.findViewById<View>(R.id.btnCallForwarding).visibility == View.VISIBLE }
        click(dash, R.id.btnCallForwarding)
        val forwarding = next(dash, CallForwardingActivity::class.java)
        // With one rented voice number, the from-number spinner should hold two entries. Position
        // 1 is picked.
        waitUntil { forwarding.findViewById<Spinner>(R.id.spinnerFromNumber).count == 2 }
        select(forwarding, R.id.spinnerFromNumber, 1)
        type(forwarding, R.id.edtToNumber, "31201234567")
        click(forwarding, R.id.btnSave)
        toastBecomes(forwarding.getString(R.string.call_forwarding_successfully))
        // voice is the same object held in state, so its forwardTo shows what the backend stored.
        assertEquals("31201234567", synchronized(state()) { voice.forwardTo })
        // Saving again for the same number should remove the forwarding and leave forwardTo as an
        // empty string.
        select(forwarding, R.id.spinnerFromNumber, 1)
        click(forwarding, R.id.btnSave)
        toastBecomes(forwarding.getString(R.string.call_forwarding_removed_successfully))
        assertEquals("", synchronized(state()) { voice.forwardTo })
    }

    @Test
    fun f9_myNumbersListsTheRentedNumbersAndTheExpiredOnes() {
        val sms = rented("SMS")
        val old = rented("Voice", expired = true)
        val (dash, list) = myNumbers()
        // At first only the current number is listed. The voice number, 10 days past expiry, stays
        // out until the expired tab is chosen.
        assertEquals(1, list.size)
        assertEquals(sms.number, list[0].text(R.id.txtPhoneNumber))
        assertEquals("SMS", list[0].text(R.id.txtNumberType))
        click(dash, R.id.txtExpiredButton)
        // The expired tab reloads the list. The wait ends when the first row shows the old number,
        // and its status reads as expired.
        waitUntil { rows(dash, R.id.rvMyNumbers)[0].text(R.id.txtPhoneNumber) == old.number }
        assertEquals(dash.getString(R.string.expired), rows(dash, R.id.rvMyNumbers)[0].text(R.id.txtStatus))
    }

    @Test
    fun f10_copyANumber() {
        val sms = rented("SMS")
        val (dash, list) = myNumbers()
        list[0].findViewById<View>(R.id.layCopyOtpIV).performClick()
        // The copy button shows a toast and puts the bare number on the system clipboard.
        assertEquals("Number Copied.", latestToast())
        val clip = (dash.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals(sms.number, clip.getItemAt(0).text.toString())
    }

    @Test
    fun f11_cancelANumber() {
        rented("Voice")
        val (dash, list) = myNumbers()
        list[0].findViewById<View>(R.id.layImgCancelNumber).performClick()
        // Cancelling asks for confirmation first. The number disappears from the backend only
        // after Yes is tapped.
        yesInDialog()
        toastBecomes(dash.getString(R.string.number_cancel_success))
        assertTrue(numbersOf("Voice").isEmpty())
    }

    @Test
    fun f12_setAutoRenew() {
        val sms = rented("SMS")
        val (_, list) = myNumbers()
        list[0].findViewById<View>(R.id.layAutoRenew).performClick()
        // The toast text comes back from the backend and names the number.
        toastBecomes("Auto-renew has been enabled for ${sms.number}.")
        assertTrue(synchronized(state()) { sms.autoRenew })
    }

    @Test
    fun f13_renewAnExpiredNumber() {
        rented("SMS")
        // A current SMS number is rented too, so the default list has a row and myNumbers() can
        // return.
        val old = rented("SMS", expired = true)
        val (dash, _) = myNumbers()
        click(dash, R.id.txtExpiredButton)
        waitUntil { rows(dash, R.id.rvMyNumbers)[0].text(R.id.txtPhoneNumber) == old.number }
        rows(dash, R.id.rvMyNumbers)[0].findViewById<View>(R.id.layRenew).performClick()
        // Renewal runs 30 days from today, so the expected date is today plus 30. The charge is
        // the number's price: 100.0 − 2.5 = 97.5.
        toastBecomes("${old.number} has been renewed until ${LocalDateTime.now().plusDays(30).toLocalDate()}.")
        assertFalse(synchronized(state()) { old.expired() })
        assertEquals(97.5, balance(), 1e-9)
    }

    @Test
    fun f14_readANumbersSms() {
        val sms = rented("SMS")
        // The SMS is delivered before the list opens, so it is already in the history.
        backend.deliverSms(sms.number, "WhatsApp", "Valid for 10 min: your WhatsApp code is 123-456")
        val (dash, list) = myNumbers()
        // Tapping an SMS number's row opens its message history.
        list[0].performClick()
        val history = next(dash, MessageHistoryActivity::class.java)
        val row = rows(history, R.id.rvMessageHistory)[0]
        assertEquals("Valid for 10 min: your WhatsApp code is 123-456", row.text(R.id.txtMessage))
        assertEquals("WhatsApp", row.text(R.id.txtServiceName))
        row.findViewById<View>(R.id.copyOtpIV).performClick()
        assertEquals("Message Copied.", latestToast())
        val clipboard = history.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copying puts only the code's digits, "123456", on the clipboard, not the whole message
        // or the dash.
        assertEquals("123456", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun f15_seeAVoiceNumbersCallLog() {
        val voice = rented("Voice")
        // A 75-second call, which the log shows as 1:15 (75 = 1 × 60 + 15).
        backend.addCall(voice.number, "4915112345678", "", 75)
        val (dash, list) = myNumbers()
        list[0].performClick()
        val log = next(dash, CallMessageHistoryActivity::class.java)
        val row = rows(log, R.id.rvCallHistory)[0]
        assertEquals("4915112345678", row.text(R.id.txtCallFrom))
        assertEquals("1:15", row.text(R.id.txtCallLength))
    }

    @Test
    fun f16_seeAPremiumNumbersCallsAndSms() {
        // Tapping a premium number opens a combined log screen instead of the plain call or
        // message history.
        val premium = rented("Voice", premium = true)
        backend.addCall(premium.number, "4915112345678", "4930123456", 30)
        backend.deliverSms(premium.number, "Bank", "Your code is 9876")
        val (dash, list) = myNumbers()
        list[0].performClick()
        val logs = next(dash, PremiumSMSHistoryActivity::class.java)
        // The call tab shows first, and its row shows the forwarded-to number 4930123456 rather
        // than the caller.
        assertEquals("4930123456", rows(logs, R.id.rvLogsHistory)[0].text(R.id.txtPhoneNumber))
        click(logs, R.id.txtSmsLogs)
        // Switching to SMS logs rebinds the rows with another layout. The wait ends once the first
        // row has a txtMessage view.
        waitUntil { rows(logs, R.id.rvLogsHistory)[0].findViewById<View>(R.id.txtMessage) != null }
        assertEquals("Your code is 9876", rows(logs, R.id.rvLogsHistory)[0].text(R.id.txtMessage))
    }

    @Test
    fun f17_readTheRentIntroAndGoOnToRenting() {
        val dash = dashboard()
        drawer(dash, R.id.nav_rent_number_intro)
        shown<RentNumberIntroFragment>(dash)
        click(dash, R.id.btnRentNumber)
        shown<RentNumbersFragment>(dash)
    }

    // ---- rules and error paths ----

    @Test
    fun rentingRefusesAMissingServiceAndAnEmptyPurse() {
        // A balance of 1.0 is below the 7.5 that the all-services rental cost in f3.
        val countries = countryPicked(dashboard(balance = 1.0), R.id.btnSmsNumber)
        rows(countries, R.id.rvCountryList, 4)[0].performClick()
        val purchase = next(countries, PurchaseSMSRentNumberActivity::class.java)
        click(purchase, R.id.checkBoxService)
        // The missing-service check runs on the screen before any request, so the toast is read at
        // once.
        click(purchase, R.id.btnRentNumberSingleService)
        assertEquals(purchase.getString(R.string.please_select_service), latestToast())
        // Unticking the checkbox brings back the all-services button.
        click(purchase, R.id.checkBoxService)
        click(purchase, R.id.btnRentNumberMultipleService)
        // This refusal comes from the backend, so the test waits for it and then checks that no
        // number was created.
        toastBecomes("Insufficient balance.")
        assertTrue(numbersOf("SMS").isEmpty())
    }

    @Test
    fun aRefusedServiceListLeavesNoProgressUp() {
        val countries = countryPicked(dashboard(), R.id.btnSmsNumber)
        val row = rows(countries, R.id.rvCountryList, 4)[0]
        // The key is revoked after the country list has loaded, so only the purchase screen's own
        // requests are refused.
        synchronized(state()) { state().account(EMAIL).apiKey = "revoked" }
        // Counting dialogs before the click lets the wait look only at dialogs opened after it.
        val before = ShadowDialog.getShownDialogs().size
        row.performClick()
        next(countries, PurchaseSMSRentNumberActivity::class.java)
        // Passes once at least one new dialog has been shown and none of them is still showing.
        waitUntil { ShadowDialog.getShownDialogs().drop(before).let { it.isNotEmpty() && it.none { d -> d.isShowing } } }
    }

    @Test
    fun forwardingRefusesNoNumberAnEmptyAndAnInvalidDestination() {
        rented("Voice")
        val dash = dashboard()
        drawer(dash, R.id.nav_rent_numbers)
        shown<RentNumbersFragment>(dash)
        waitUntil { dash.findViewById<View>(R.id.btnCallForwarding).visibility == View.VISIBLE }
        click(dash, R.id.btnCallForwarding)
        val forwarding = next(dash, CallForwardingActivity::class.java)
        // With no from-number chosen, saving is refused on the screen.
        click(forwarding, R.id.btnSave)
        assertEquals(forwarding.getString(R.string.select_your_number), latestToast())
        click(forwarding, R.id.btnCheckRate)
        // Check rate with an empty destination is refused on the screen.
        assertEquals(forwarding.getString(R.string.please_enter_number), latestToast())
        type(forwarding, R.id.edtToNumber, "999")
        click(forwarding, R.id.btnCheckRate)
        // "999" gets past the screen's check, but the backend rejects it and no rate is shown.
        toastBecomes(forwarding.getString(R.string.forward_no_invalid))
        assertEquals("", forwarding.text(R.id.txtPricing))
    }

    @Test
    fun myNumbersPageOnScrollInOrder() {
        // The numbers are rented oldest first, so the reversed list is the expected order: newest
        // first.
        val numbers = (1..25).map { rented("SMS") }.reversed().map { it.number }
        val (dash, _) = myNumbers()
        // The rows must equal all 25 numbers in exactly that order, so every row has to load, in
        // sequence, with none repeated.
        waitUntil { rows(dash, R.id.rvMyNumbers).map { it.text(R.id.txtPhoneNumber) } == numbers }
    }

    @Test
    fun anEmptyMyNumbersListLeadsToRenting() {
        val dash = dashboard()
        drawer(dash, R.id.nav_mynumbers)
        // With no rented numbers, the My numbers item leads to the Rent numbers screen instead.
        shown<RentNumbersFragment>(dash)
    }
}
