/*
 * Robolectric tests that drive the dashboard's money screens against a stub backend: the balance
 * and history screens, transfers to other users, moving funds to and from the calling balance,
 * buying credits, the payment gateway pages and token payments. ScreenTestSupport supplies the
 * shared steps. It finds the fragment the navigation host shows, lays the window out so that
 * posted work and RecyclerView rows appear, and picks spinner entries by their text. Each test
 * seeds the backend state, signs in, navigates by drawer, card or button, then waits for the UI to
 * settle. It then checks both the screen and the backend's records.
 */
package com.ixnono.app

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import android.content.Intent
import com.ixnono.app.ui.dashboard.DashBoardActivity
import com.ixnono.app.ui.dashboard.balance.TransferCallBalanceActivity
import com.ixnono.app.ui.dashboard.buyCredits.BuyCreditSMSTokenActivity
import com.ixnono.app.ui.dashboard.depositHistory.DepositHistoryActivity
import com.ixnono.app.ui.dashboard.myProfile.ProfileFragment
import com.ixnono.app.ui.dashboard.transactionHistory.TransactionHistoryActivity
import java.time.LocalDateTime
import org.junit.Assert.assertFalse
import org.robolectric.Robolectric
import com.ixnono.app.ui.dashboard.accountBalanceHistory.AccountBalanceHistoryFragment
import com.ixnono.app.ui.dashboard.buyCredits.BuyCreditsFragment
import com.ixnono.app.ui.dashboard.buyCredits.PaymentActivity
import com.ixnono.app.ui.dashboard.dashboard.DashBoardFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubbackend.State

/** Helpers the money and token job tests share. */
abstract class ScreenTestSupport : AppTestSupport() {

    /**
     * Each access calls backend.state() again. Tests lock this object while they seed or read its
     * lists and accounts.
     */
    val st: State get() = backend.state()

    /** Spinners report a selection from their layout pass, as on a device (not at once). */
    @Before
    fun realSpinners() {
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
    }

    @After
    fun plainSpinners() {
        // Cleared after each test so that other test classes in the same process don't inherit the
        // real-spinner setting.
        System.clearProperty("robolectric.useRealSpinnerSelection")
    }

    // ---- helpers ----

    /** The fragment the dashboard's navigation host shows, once it is a [T]. */
    inline fun <reified T : Fragment> shown(dash: DashBoardActivity): T {
        var f: Fragment? = null
        // The navigation host's child manager names the current destination as its primary
        // navigation fragment. The loop keeps polling until that fragment has type T, and f keeps
        // the last one seen.
        waitUntil { f = dash.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.primaryNavigationFragment; f is T }
        return f as T
    }

    fun drawer(dash: DashBoardActivity, item: Int) {
        // Runs the drawer item's action as a tap would, with no flags.
        dash.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(item, 0)
    }

    /** Lays the window out as a frame would, then runs what the layout posted. */
    fun relayout(root: View) {
        // Exact specs of 1080 by 1920 give every test the same window size, so RecyclerViews lay
        // out the same number of rows each time.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Picks the entry of [spinner] whose text is [text], as a user does from its drop-down. */
    fun choose(spinner: Spinner, text: String) {
        val adapter = spinner.adapter
        // Matches on each adapter item's toString(). first() throws if no entry has that text,
        // which fails the test.
        val pos = (0 until adapter.count).first { adapter.getItem(it).toString() == text }
        spinner.setSelection(pos)
        // With real spinner selection on, the selection listener only fires during layout, so this
        // pass is what delivers the choice to the screen.
        relayout(spinner.rootView)
    }

    /**
     * Collects, depth first, the text of every TextView under v, buttons included. Other leaf
     * views add nothing. For example, a row holding TextViews "A" and "B" gives ["A", "B"].
     */
    fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The texts of each row a RecyclerView shows after a layout pass. */
    fun rows(rv: RecyclerView): List<String> {
        relayout(rv.rootView)
        // Only rows attached after the layout pass are read. Each row's texts are joined with " |
        // ", so a test can check a row with contains().
        return (0 until rv.childCount).map { texts(rv.getChildAt(it)).joinToString(" | ") }
    }

    /**
     * requireView() throws if the fragment has no view yet.
     */
    fun <T : View> Fragment.v(id: Int): T = requireView().findViewById(id)

    /**
     * Creates a second confirmed account. d2 relies on the default email in its toast text.
     */
    fun other(email: String = "friend@example.com"): State.Account =
        synchronized(st) { st.createAccount(email, "Other123").also { it.confirmed = true } }
}

@RunWith(RobolectricTestRunner::class)
class MoneyJobsTest : ScreenTestSupport() {

    /** Opens Buy credits from the drawer and picks an amount and a method; returns the screen. */
    private fun buyCredits(dash: DashBoardActivity, product: String, method: String): BuyCreditsFragment {
        drawer(dash, R.id.nav_buy_credits)
        val buy = shown<BuyCreditsFragment>(dash)
        // The elvis operator binds tighter than >, so a spinner without an adapter counts as 0.
        // Both lists must hold more than one entry before choosing.
        waitUntil { buy.v<Spinner>(R.id.paymentMethodSpinner).adapter?.count ?: 0 > 1 && buy.v<Spinner>(R.id.rechargeAmountSpinner).adapter?.count ?: 0 > 1 }
        // The amount is chosen before the method. buyCreditsChecks shows that a method picked
        // first is refused.
        choose(buy.v(R.id.rechargeAmountSpinner), product)
        choose(buy.v(R.id.paymentMethodSpinner), method)
        // The payment panel appearing marks the point where d6 expects the backend to hold a
        // payment for the choice.
        waitUntil { buy.v<View>(R.id.llPayment).visibility == View.VISIBLE }
        return buy
    }

    /** Buys credits with [method] and returns the gateway screen Pay Now opens. */
    private fun payWith(method: String): Pair<PaymentActivity, State.Payment> {
        confirmedAccount()
        val dash = signIn()
        // Every gateway test buys the $10.00 product, which is why the forms carry the amount
        // 10.00.
        val buy = buyCredits(dash, "Recharge \$10.00", method)
        buy.v<View>(R.id.btnPayNow).performClick()
        val pay = next(dash, PaymentActivity::class.java)
        // single() throws unless exactly one payment was recorded.
        return pay to synchronized(st) { st.payments.single() }
    }

    private fun html(pay: Activity): String =
        shadowOf(pay.findViewById<WebView>(R.id.webView)).lastLoadDataWithBaseURL.data


    /** Opens the balance screen (D1) from the dashboard's balance card. */
    private fun balanceScreen(dash: DashBoardActivity): AccountBalanceHistoryFragment {
        val home = shown<DashBoardFragment>(dash)
        // The card is clicked only once the balance text starts with "$", that is, after the home
        // screen has loaded its balance.
        waitUntil { home.v<TextView>(R.id.txtBalance).text.startsWith("$") }
        home.v<View>(R.id.cardViewTransactions).performClick()
        return shown(dash)
    }

    /**
     * credits equals price. The also block runs before add, so number is the count plus one: the
     * first seeded payment gets 1, the second gets 2.
     */
    private fun payment(a: State.Account, method: String, price: Double, paid: Boolean) = synchronized(st) {
        st.payments.add(State.Payment().also {
            it.id = st.nextId(); it.email = a.email; it.method = method; it.product = "Recharge"; it.price = price
            it.credits = price; it.paid = paid; it.number = st.payments.size + 1; it.date = LocalDateTime.now()
        })
    }

    /** Opens the calling-balance screen (D5) from the profile's calling balance. */
    private fun callBalanceScreen(dash: DashBoardActivity = signIn()): TransferCallBalanceActivity {
        // When no dash is passed, the default argument signs in. The error test passes its own
        // dash so the same session continues.
        drawer(dash, R.id.nav_profile)
        shown<ProfileFragment>(dash).v<View>(R.id.llCallBalance).performClick()
        return next(dash, TransferCallBalanceActivity::class.java)
    }

    // ---- jobs ----

    @Test
    fun d1_balanceScreenShowsBalanceAndLatestRows() {
        val me = confirmedAccount()
        // 20 - 2.5 - 1 gives 16.5. The paid payment seeded next adds nothing to the balance, as
        // the expected "$16.5" shows.
        synchronized(st) {
            st.adjust(me, 20.0, "Voucher")
            st.adjust(me, -2.5, "SMS to 4470000")
            st.adjust(me, -1.0, "Number rental")
        }
        payment(me, "Perfect Money", 5.0, paid = true)
        val dash = signIn()
        val home = shown<DashBoardFragment>(dash)
        waitUntil { home.v<TextView>(R.id.txtBalance).text.toString() == "\$16.5" }
        home.v<View>(R.id.cardViewTransactions).performClick()
        val d1 = shown<AccountBalanceHistoryFragment>(dash)
        val rv = d1.v<RecyclerView>(R.id.rvTransactionsHistory)
        // Three transactions exist but the screen lists two, newest first, so the oldest voucher
        // is not shown.
        waitUntil { rv.adapter?.itemCount == 2 }
        assertEquals("\$16.5", d1.v<TextView>(R.id.txtBalance).text.toString())
        val shown = rows(rv)
        // The rows come newest first: the rental, then the SMS.
        assertTrue(shown.toString(), shown[0].contains("Number rental") && shown[1].contains("SMS to 4470000"))
        val deposits = d1.v<RecyclerView>(R.id.rvDepositHistory)
        waitUntil { deposits.adapter?.itemCount == 1 }
        assertTrue(rows(deposits)[0].contains("Perfect Money"))
    }

    @Test
    fun d6_chooseAmountAndMethodShowsPriceAndPayNow() {
        // The balance of 3.0 is set before sign-in so the buy screen shows it as "$3.00".
        confirmedAccount().balance = 3.0
        val dash = signIn()
        val buy = buyCredits(dash, "Recharge \$25.00", "Payeer")
        assertEquals("\$3.00", buy.v<TextView>(R.id.txtBalance).text.toString())
        assertEquals("\$25.00", buy.v<TextView>(R.id.txtPriceToPay).text.toString())
        assertEquals("Payeer", buy.v<TextView>(R.id.txtPaymentMethod).text.toString())
        assertEquals("Pay Now With Payeer", buy.v<TextView>(R.id.btnPayNow).text.toString())
        val p = synchronized(st) { st.payments.single() }
        // Picking an amount and a method already records a payment, here with product id P25 for
        // the $25.00 choice.
        assertEquals("P25" to "Payeer", p.productId to p.method)
    }

    @Test
    fun d7_webMoneyPostsTheLmiForm() {
        val (pay, p) = payWith("WebMoney")
        val form = html(pay)
        // The form posts to the backend's checkout with the payment id as tid. Attribute values
        // appear unquoted in the generated HTML.
        assertTrue(form, form.contains("name=\"LMI_PAYMENT_AMOUNT\" value=10.00>") && form.contains("name=\"LMI_PAYEE_PURSE\" value=Z100000000001>")
                && form.contains("name=\"TID\" value=${p.id}>") && form.contains("action=${backend.baseUrl()}/api/payments/checkout?tid=${p.id} method=POST"))
        // Only the form is loaded and nothing submits it, so the payment stays unpaid.
        assertTrue(!p.paid)
    }

    @Test
    fun d2_transferMoneyToAUserShowsTheNewBalance() {
        synchronized(st) { confirmedAccount().balance = 10.0 }
        val friend = other()
        val d1 = balanceScreen(signIn())
        d1.v<TextView>(R.id.edtEmail).text = friend.email
        d1.v<TextView>(R.id.edAmount).text = "2.5"
        d1.v<View>(R.id.btnTransferFunds).performClick()
        // 10.00 - 2.50 leaves 7.50, shown here with two decimals, unlike the home card in d1.
        waitUntil { d1.v<TextView>(R.id.txtBalance).text.toString() == "\$7.50" }
        assertEquals("\$2.50 has been transferred to friend@example.com.", latestToast())
        assertEquals(7.5 to 2.5, st.account(EMAIL).balance to friend.balance)
    }

    @Test
    fun d3_transactionHistoryListsAndPagesAllTransactions() {
        val me = confirmedAccount()
        // Twelve vouchers of 1 to 12 dollars, so "Voucher 12" is the newest.
        synchronized(st) { for (i in 1..12) st.adjust(me, i.toDouble(), "Voucher $i") }
        val d1 = balanceScreen(signIn())
        waitUntil { d1.v<View>(R.id.btnTransactionHistory).visibility == View.VISIBLE }
        d1.v<View>(R.id.btnTransactionHistory).performClick()
        val history = next(d1.requireActivity(), TransactionHistoryActivity::class.java)
        val rv = history.findViewById<RecyclerView>(R.id.rvTransactionsHistory)
        // The first page holds ten rows.
        waitUntil { rv.adapter?.itemCount == 10 }
        assertTrue(rows(rv)[0], rows(rv)[0].contains("Voucher 12"))
        // Scrolling far past the end makes the list load the remaining two rows.
        rv.scrollBy(0, 10_000)
        waitUntil { rv.adapter?.itemCount == 12 }
    }

    @Test
    fun d4_depositHistoryListsPayments() {
        val me = confirmedAccount()
        payment(me, "WebMoney", 10.0, paid = false)
        payment(me, "Payeer", 25.0, paid = true)
        val d1 = balanceScreen(signIn())
        waitUntil { d1.v<View>(R.id.btnDepositHistory).visibility == View.VISIBLE }
        d1.v<View>(R.id.btnDepositHistory).performClick()
        val deposits = next(d1.requireActivity(), DepositHistoryActivity::class.java)
        val rv = deposits.findViewById<RecyclerView>(R.id.rvDepositHistory)
        waitUntil { rv.adapter?.itemCount == 2 }
        val shown = rows(rv)
        // Newest first: the Payeer payment, seeded second, heads the list.
        assertTrue(shown.toString(), shown[0].contains("Payeer") && shown[0].contains("\$25.00") && shown[1].contains("WebMoney"))
    }

    @Test
    fun d5_moveBalanceToCallingBalanceAndBack() {
        val me = confirmedAccount()
        synchronized(st) {
            me.balance = 10.0
            // The account gets a rented voice number, and the test waits for the call-forwarding
            // button before moving funds.
            st.numbers.add(State.RentedNumber().also {
                it.id = st.nextId(); it.email = me.email; it.number = "4420700000"; it.type = "Voice"; it.iso = "GB"; it.country = "United Kingdom"
                it.service = "Voice"; it.activated = LocalDateTime.now(); it.expires = LocalDateTime.now().plusDays(30)
            })
        }
        val screen = callBalanceScreen()
        waitUntil { screen.findViewById<TextView>(R.id.txtTotalBalance).text.toString() == "\$10.00" }
        waitUntil { screen.findViewById<View>(R.id.btnCallForwarding).visibility == View.VISIBLE }
        type(screen, R.id.edAmount, "4")
        click(screen, R.id.btnTransferFunds)
        // Moving 4 out of 10 leaves 6.00 in total and 4.00 in calling balance. These two fields
        // carry no "$".
        waitUntil { screen.findViewById<TextView>(R.id.txtCallingBalance).text.toString() == "4.00" }
        assertEquals("6.00", screen.findViewById<TextView>(R.id.txtTotalBalance).text.toString())
        type(screen, R.id.edAmount, "1.5")
        // With the return box ticked, the amount goes back: 4 - 1.5 = 2.50 calling, 6 + 1.5 = 7.50
        // total.
        click(screen, R.id.checkboxReturnAmount)
        click(screen, R.id.btnTransferFunds)
        waitUntil { screen.findViewById<TextView>(R.id.txtCallingBalance).text.toString() == "2.50" }
        assertEquals(7.5 to 2.5, me.balance to me.callingBalance)
    }

    @Test
    fun d8_payeerPostsTheMForm() {
        val (pay, p) = payWith("Payeer")
        val form = html(pay)
        assertTrue(form, form.contains("name=\"m_shop\" value=P100000001>") && form.contains("name=\"m_orderid\" value=${p.id}>")
                && form.contains("name=\"m_amount\" value=10.00>") && form.contains("name=\"form[curr[2609]]\" value=USD>"))
    }

    @Test
    fun d9_perfectMoneyPostsThePayeeForm() {
        val (pay, p) = payWith("Perfect Money")
        val form = html(pay)
        assertTrue(form, form.contains("name=\"PAYEE_ACCOUNT\" value=U10000001>") && form.contains("name=\"PAYMENT_AMOUNT\" value=10.00>")
                && form.contains("name=\"PAYMENT_ID\" value=${p.id}>"))
    }

    @Test
    fun d10_gcashPostsMerchantProductAndTransaction() {
        val (pay, p) = payWith("GCash / UnionPay")
        val form = html(pay)
        // The product value is matched exactly, including the newline before the closing bracket.
        assertTrue(form, form.contains("name=\"Merchant\" type=\"hidden\" value=M10001>") && form.contains("value=P10\n>")
                && form.contains("name=\"TransactionId\" type=\"hidden\" value=${p.id}>"))
    }

    @Test
    fun d11_cryptoOpensTheCheckoutPage() {
        val (pay, p) = payWith("Bitcoin")
        // Crypto loads the backend checkout URL directly rather than posting a form.
        assertEquals("${backend.baseUrl()}/api/payments/checkout?tid=${p.id}", shadowOf(pay.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        assertFalse(p.paid)
    }

    @Test
    fun d12_payWithTokensShowsAddressAndUnpaidStatus() {
        val me = confirmedAccount()
        val dash = signIn()
        buyCredits(dash, "Recharge \$5.00", "IxnoNo Token").v<View>(R.id.btnPayNow).performClick()
        // Pay Now starts an activity instead of changing fragments. The test reads that intent and
        // builds the activity itself.
        val intent = shadowOf(dash).nextStartedActivity
        assertEquals(BuyCreditSMSTokenActivity::class.java.name, intent.component!!.className)
        val controller = Robolectric.buildActivity(BuyCreditSMSTokenActivity::class.java, intent).setup()
        val screen = controller.get()
        waitUntil { screen.findViewById<TextView>(R.id.paymentStatus).text.toString() == "Payment status: Pending" }
        assertTrue(screen.findViewById<TextView>(R.id.txtByCreditInfo1).text.startsWith("You are purchasing"))
        assertEquals(me.depositAddress, screen.findViewById<TextView>(R.id.txtDepositAddress).text.toString())
        // A $5.00 purchase asks the user to send 500.
        assertEquals("500", screen.findViewById<TextView>(R.id.txtSendAmount).text.toString())
        click(screen, R.id.txtDepositAddress)
        assertEquals("Copied", latestToast())
        // Ends the screen's lifecycle, since the test created it through its own controller.
        controller.pause().stop().destroy()
    }

    // ---- rules and errors ----

    @Test
    fun transferChecks_refuseEmptyFieldsAndShowServerErrors() {
        synchronized(st) { confirmedAccount().balance = 5.0 }
        val dash = signIn()
        val d1 = balanceScreen(dash)
        // The checks run in order: no email, then no amount, then the server's answer for an
        // unknown account.
        d1.v<View>(R.id.btnTransferFunds).performClick()
        assertEquals(dash.getString(R.string.please_enter_destination_email), latestToast())
        d1.v<TextView>(R.id.edtEmail).text = "nobody@example.com"
        d1.v<View>(R.id.btnTransferFunds).performClick()
        assertEquals(dash.getString(R.string.please_enter_trasnfer_amount), latestToast())
        d1.v<TextView>(R.id.edAmount).text = "1"
        d1.v<View>(R.id.btnTransferFunds).performClick()
        waitUntil { latestToast() == "No account found for nobody@example.com." }

        val calls = callBalanceScreen(dash)
        click(calls, R.id.btnTransferFunds)
        assertEquals(dash.getString(R.string.enter_transfer_amount), latestToast())
        type(calls, R.id.edAmount, "50")
        click(calls, R.id.btnTransferFunds)
        waitUntil { latestToast() == "Insufficient balance." }
        // The refused transfers leave the main balance at 5.0 and the calling balance at 0.0.
        assertEquals(5.0 to 0.0, st.account(EMAIL).balance to st.account(EMAIL).callingBalance)
    }

    @Test
    fun buyCreditsChecks_aMethodNeedsAnAmountFirst() {
        confirmedAccount()
        val dash = signIn()
        drawer(dash, R.id.nav_buy_credits)
        val buy = shown<BuyCreditsFragment>(dash)
        waitUntil { listOf(R.id.rechargeAmountSpinner, R.id.paymentMethodSpinner).all { buy.v<Spinner>(it).adapter?.count ?: 0 > 1 } }
        choose(buy.v(R.id.paymentMethodSpinner), "WebMoney")
        // Choosing a method with no amount shows this toast, keeps the payment panel hidden and
        // records no payment.
        assertEquals(dash.getString(R.string.please_select_recharge_amount), latestToast())
        assertEquals(View.GONE, buy.v<View>(R.id.llPayment).visibility)
        assertTrue(st.payments.isEmpty())
    }
}
