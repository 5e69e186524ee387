/*
 * Runs each SMS-token wallet screen under Robolectric. A signed-in user opens the wallet from the
 * dashboard drawer, taps a card and acts on the screen it starts, while the test seeds and later
 * reads backend accounts, token entries, payments and enrolments. wallet seeds a USD balance and
 * bought tokens before signing in, and open builds on it to reach one card's screen, so each test
 * begins with a fresh sign-in. Assertions wait for text filled in from server replies, then
 * compare toasts, fields and backend totals.
 */
package com.ixnono.app

import android.app.Activity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixnono.app.ui.dashboard.DashBoardActivity
import com.ixnono.app.ui.dashboard.buyCredits.PaymentActivity
import com.ixnono.app.ui.dashboard.smsToken.SmsTokenFragment
import com.ixnono.app.ui.dashboard.smsToken.buy.BuyActivity
import com.ixnono.app.ui.dashboard.smsToken.deposit.DepositActivity
import com.ixnono.app.ui.dashboard.smsToken.earn.EarnActivity
import com.ixnono.app.ui.dashboard.smsToken.earn.EarnDetailActivity
import com.ixnono.app.ui.dashboard.smsToken.swap.SwapActivity
import com.ixnono.app.ui.dashboard.smsToken.tokenHistory.TokenHistoryActivity
import com.ixnono.app.ui.dashboard.smsToken.transferToken.TransferTokenActivity
import com.ixnono.app.ui.dashboard.smsToken.withdraw.WithdrawActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubbackend.State

@RunWith(RobolectricTestRunner::class)
class TokenJobsTest : ScreenTestSupport() {

    /** Signs in with [tokens] SMS tokens bought earlier and opens the wallet from the drawer. */
    private fun wallet(tokens: Int = 0, usd: Double = 0.0): Pair<DashBoardActivity, SmsTokenFragment> {
        val me = confirmedAccount()
        synchronized(st) {
            // The USD balance is set directly. Tokens go through adjustTokens as a Purchase, and a
            // zero amount skips that call.
            me.balance = usd
            if (tokens > 0) st.adjustTokens(me, tokens, "Purchase", "")
        }
        val dash = signIn()
        drawer(dash, R.id.nav_sms_token)
        // Returns the dashboard together with the fragment shown after picking the drawer item.
        return dash to shown(dash)
    }

    /** Opens the wallet card [card] and returns the screen it starts. */
    private fun <T : Activity> open(card: Int, type: Class<T>, tokens: Int = 0, usd: Double = 0.0): T {
        val (dash, wallet) = wallet(tokens, usd)
        // The card sits in the wallet fragment, but the screen it starts is looked up from the
        // dashboard activity.
        wallet.v<View>(card).performClick()
        return next(dash, type)
    }

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /** Presses the keyboard's Done key in [id]. */
    private fun done(a: Activity, id: Int) {
        // onEditorAction fires the listener a real Done key press would; the swap screen works out
        // its converted amount only on this action.
        a.findViewById<EditText>(id).onEditorAction(EditorInfo.IME_ACTION_DONE)
    }

    // ---- jobs ----

    @Test
    fun e1_walletShowsTotals() {
        val friend = other()
        val me = confirmedAccount()
        // Entries of 1000 bought, 200 sent to the friend and 50 earned give a balance of 1000 -
        // 200 + 50 = 850. Each total line shows its own sum.
        synchronized(st) {
            st.adjustTokens(me, 1000, "Purchase", "")
            st.adjustTokens(me, -200, "Transfer", friend.email)
            st.adjustTokens(me, 50, "Earned", "")
        }
        val dash = signIn()
        drawer(dash, R.id.nav_sms_token)
        val wallet = shown<SmsTokenFragment>(dash)
        waitUntil { wallet.v<TextView>(R.id.txtCurrentBalance).text.toString() == "850 SMSCT" }
        assertEquals("1000 SMSCT", wallet.v<TextView>(R.id.txtTotalPurchased).text.toString())
        assertEquals("200 SMSCT", wallet.v<TextView>(R.id.txtTotalTransfered).text.toString())
        assertEquals("50 SMSCT", wallet.v<TextView>(R.id.txtTotalEarned).text.toString())
    }

    @Test
    fun e2_buyTokensOpensTheGatewayAfterAmountAndMethod() {
        val buy = open(R.id.txtBuy, BuyActivity::class.java)
        val amounts = buy.findViewById<Spinner>(R.id.amountSpinner)
        val methods = buy.findViewById<Spinner>(R.id.payListSpinner)
        // Each spinner lists a prompt entry first, so a count above 1 means real options have
        // arrived.
        waitUntil { amounts.adapter?.count ?: 0 > 1 && methods.adapter?.count ?: 0 > 1 }
        relayout(buy.window.decorView)
        // A method chosen with the amount back on its prompt is refused, and the screen stays usable.
        choose(amounts, "10,000 SMSCT")
        // Picking an amount reveals the payment card.
        waitUntil { buy.findViewById<View>(R.id.cvPayment).visibility == View.VISIBLE }
        choose(amounts, buy.getString(R.string.please_select_amount))
        choose(methods, "WebMoney")
        waitUntil { latestToast() == buy.getString(R.string.please_select_recharge_amount) }
        // The refusal must neither close the screen nor show the payment section.
        assertTrue(!buy.isFinishing && buy.findViewById<View>(R.id.llPayment).visibility == View.GONE)
        choose(amounts, "5,000 SMSCT")
        waitUntil { buy.findViewById<View>(R.id.cvPayment).visibility == View.VISIBLE }
        // After choosing 5,000 SMSCT, the price field shows the token count 5000.
        assertEquals("5000", text(buy, R.id.txtPricePerSmsToken))
        choose(methods, "Bitcoin")
        waitUntil { text(buy, R.id.btnPayNow) == "Pay Now With Bitcoin" }
        // Further frames leave the choice alone (no reselect loop).
        repeat(3) { relayout(buy.window.decorView) }
        assertEquals(View.VISIBLE, buy.findViewById<View>(R.id.llPayment).visibility)
        // 5000 tokens are expected to cost $45.0. The backslash keeps the dollar sign literal in
        // the Kotlin string.
        assertEquals("\$45.0", text(buy, R.id.txtPriceToPay))
        click(buy, R.id.btnPayNow)
        val pay = next(buy, PaymentActivity::class.java)
        // Exactly one payment is recorded, for product T5000 and not yet paid, and the web view
        // loads the checkout page for that payment's id.
        val p = synchronized(st) { st.payments.single() }
        assertEquals("T5000" to false, p.productId to p.paid)
        assertEquals("${backend.baseUrl()}/api/payments/checkout?tid=${p.id}", shadowOf(pay.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun e3_swapUsdForTokensAndBack() {
        val swap = open(R.id.txtSwap, SwapActivity::class.java, usd = 10.0)
        // The balance starts at $10.0. Typing 2 and pressing Done converts at 100 tokens per
        // dollar, giving 200.
        waitUntil { text(swap, R.id.tvAvailableAmount) == "Available: \$10.0" }
        type(swap, R.id.edUSDAmount, "2")
        done(swap, R.id.edUSDAmount)
        waitUntil { text(swap, R.id.txtPricePerSmsToken) == "200" }
        click(swap, R.id.btnSwapUsdToToken)
        // After the swap there are 200 tokens and $10.0 - $2 = $8.0 left.
        waitUntil { text(swap, R.id.tvAvailableToken) == "Available: 200" }
        assertEquals("Swapped \$2.00 for 200 SMSCT.", latestToast())
        assertEquals("Available: \$8.0", text(swap, R.id.tvAvailableAmount))

        type(swap, R.id.edSmsTokenAmount, "100")
        done(swap, R.id.edSmsTokenAmount)
        // Swapping back 100 tokens gives $0.9, which is $0.009 per token. That leaves 100 tokens
        // and $8.0 + $0.9 = $8.9.
        waitUntil { text(swap, R.id.txtUsdAmount) == "0.9" }
        click(swap, R.id.btnSwapTokenToUsd)
        waitUntil { text(swap, R.id.tvAvailableToken) == "Available: 100" }
        assertEquals("Available: \$8.9", text(swap, R.id.tvAvailableAmount))
    }

    @Test
    fun e4_depositShowsAndCopiesTheAddress() {
        val deposit = open(R.id.txtDeposit, DepositActivity::class.java)
        // The expected address is read from the backend account rather than written out in the
        // test.
        val address = st.account(EMAIL).depositAddress
        waitUntil { text(deposit, R.id.txtDepositAddress) == address }
        // Tapping the address copies it to the clipboard and confirms with a toast.
        click(deposit, R.id.txtDepositAddress)
        assertEquals("Address Copied.", latestToast())
        val clipboard = deposit.getSystemService(android.content.ClipboardManager::class.java)
        assertEquals(address, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun e5_withdrawSendsTokensAndShowsTheRest() {
        val withdraw = open(R.id.txtWithdraw, WithdrawActivity::class.java, tokens = 500)
        // edCurrentToken first shows the balance, 500, and is then overwritten with the amount to
        // send. After sending 200 it shows the remaining 300.
        waitUntil { text(withdraw, R.id.edCurrentToken) == "500" }
        type(withdraw, R.id.edCurrentToken, "200")
        type(withdraw, R.id.edWalletAddress, "0xabc")
        click(withdraw, R.id.txtWithdraw)
        waitUntil { text(withdraw, R.id.edCurrentToken) == "300" }
        assertEquals("200 SMSCT will be sent to 0xabc.", latestToast())
    }

    @Test
    fun e6_earnTokensByEnrollingInAProgram() {
        // Two programs are listed, and the balance line shows the 70 seeded tokens.
        val earn = open(R.id.txtEarn, EarnActivity::class.java, tokens = 70)
        val rv = earn.findViewById<RecyclerView>(R.id.rvEarnList)
        waitUntil { rv.adapter?.itemCount == 2 }
        assertEquals("70 SMSCT", text(earn, R.id.txtCurrentBalance))
        // The result of rows is dropped; the Follow us entry is then found among the list's child
        // views.
        rows(rv)
        (0 until rv.childCount).map { rv.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.txtProgramName).text.toString() == "Follow us" }
            .findViewById<View>(R.id.txtEarnToken).performClick()
        val detail = next(earn, EarnDetailActivity::class.java)
        waitUntil { text(detail, R.id.txtProgramName) == "Follow us" }
        // Follow us asks for a username, so the user field shows and the link field stays hidden.
        assertEquals(View.VISIBLE to View.GONE, detail.findViewById<View>(R.id.llUser).visibility to detail.findViewById<View>(R.id.llLink).visibility)
        type(detail, R.id.edUsername, "ixfan")
        click(detail, R.id.txtEarnToken)
        waitUntil { latestToast()?.startsWith("Thank you!") == true }
        // Exactly one enrolment exists, for program 2 with the typed username.
        assertEquals("2" to "ixfan", st.enrolments.single().let { it.programId to it.username })
    }

    @Test
    fun e7_tokenHistoryListsAndPages() {
        val me = confirmedAccount()
        // Earned entries of 1 through 12 tokens make twelve records whose sum is 78.
        synchronized(st) { for (i in 1..12) st.adjustTokens(me, i, "Earned", "") }
        val dash = signIn()
        drawer(dash, R.id.nav_sms_token)
        shown<SmsTokenFragment>(dash).v<View>(R.id.txtTokenHistory).performClick()
        val history = next(dash, TokenHistoryActivity::class.java)
        val rv = history.findViewById<RecyclerView>(R.id.rvTransactionsHistory)
        // The first page holds 10 of the 12 entries.
        waitUntil { rv.adapter?.itemCount == 10 }
        // 78 is no single amount but 1+2+…+12, so the top row shows the total reached after all
        // twelve entries. The row text doubles as the failure message.
        assertTrue(rows(rv)[0], rows(rv)[0].contains("Earned") && rows(rv)[0].contains("78"))
        // Scrolling far past the end loads the remaining 2 rows, bringing the count to 12.
        rv.scrollBy(0, 10_000)
        waitUntil { rv.adapter?.itemCount == 12 }
    }

    @Test
    fun e8_transferTokensToAUser() {
        val friend = other()
        val transfer = open(R.id.txtTransfer, TransferTokenActivity::class.java, tokens = 300)
        // 300 tokens are seeded and 120 sent, leaving 180, and the friend's account must receive
        // exactly 120.
        waitUntil { text(transfer, R.id.edCurrentToken) == "300" }
        type(transfer, R.id.edTransferToMail, friend.email)
        type(transfer, R.id.edSendAmount, "120")
        click(transfer, R.id.txtTransferToken)
        waitUntil { text(transfer, R.id.edCurrentToken) == "180" }
        assertEquals("120 SMSCT have been transferred to friend@example.com.", latestToast())
        assertEquals(120, friend.tokens)
    }

    // ---- rules and errors ----

    @Test
    fun swapChecks_refuseEmptyAmountsMissingRatesAndTooLittleMoney() {
        val swap = open(R.id.txtSwap, SwapActivity::class.java, usd = 1.0)
        waitUntil { text(swap, R.id.tvAvailableAmount) == "Available: \$1.0" }
        // Pressing Done on an empty field gives Please enter amount.
        done(swap, R.id.edUSDAmount)
        assertEquals("Please enter amount", latestToast())
        // A lone dot is not a number either and gets the same message.
        type(swap, R.id.edUSDAmount, ".")
        // Clearing the toasts lets the next assertion see a new toast rather than the identical
        // earlier one.
        ShadowToast.reset()
        done(swap, R.id.edUSDAmount)
        assertEquals("Please enter amount", latestToast())
        type(swap, R.id.edUSDAmount, "")
        click(swap, R.id.btnSwapUsdToToken)
        // The message, trailing space included, must match exactly.
        assertEquals("Please enter USD ", latestToast())
        type(swap, R.id.edUSDAmount, "5")
        click(swap, R.id.btnSwapUsdToToken)
        // 5 was typed without Done, so no token amount was worked out and the swap is refused.
        assertEquals("your token is Empty", latestToast())
        click(swap, R.id.btnSwapTokenToUsd)
        assertEquals("Please enter Token", latestToast())
        type(swap, R.id.edSmsTokenAmount, "10")
        click(swap, R.id.btnSwapTokenToUsd)
        // Likewise, 10 tokens typed without Done leave the USD amount empty.
        assertEquals("your USD amount is Empty", latestToast())

        // Done now converts $5 to 500 tokens, more than the $1.0 balance can pay for. The server
        // refuses, and the account keeps $1.0 and 0 tokens.
        done(swap, R.id.edUSDAmount)
        waitUntil { text(swap, R.id.txtPricePerSmsToken) == "500" }
        click(swap, R.id.btnSwapUsdToToken)
        waitUntil { latestToast() == "Insufficient balance." }
        assertEquals(1.0 to 0, st.account(EMAIL).let { it.balance to it.tokens })
        type(swap, R.id.edUSDAmount, "6")
        click(swap, R.id.btnSwapUsdToToken)
        // Typing 6 without Done again leaves no token amount, so the same client message returns.
        assertEquals("your token is Empty", latestToast())
    }

    @Test
    fun withdrawEarnAndTransferChecks_refuseMissingFieldsAndShowServerErrors() {
        // One session holding 50 tokens serves all three screens, each started from the same
        // wallet fragment.
        val (dash, wallet) = wallet(tokens = 50)
        wallet.v<View>(R.id.txtWithdraw).performClick()
        val withdraw = next(dash, WithdrawActivity::class.java)
        waitUntil { text(withdraw, R.id.edCurrentToken) == "50" }
        // 0 counts as no amount. 80 passes the client checks once an address is given, but it
        // exceeds the 50 held, so the server answers Insufficient tokens.
        type(withdraw, R.id.edCurrentToken, "0")
        click(withdraw, R.id.txtWithdraw)
        assertEquals("Please enter send token.", latestToast())
        type(withdraw, R.id.edCurrentToken, "80")
        click(withdraw, R.id.txtWithdraw)
        assertEquals("Please enter Wallet Address", latestToast())
        type(withdraw, R.id.edWalletAddress, "0xabc")
        click(withdraw, R.id.txtWithdraw)
        waitUntil { latestToast() == "Insufficient tokens." }

        wallet.v<View>(R.id.txtEarn).performClick()
        val earn = next(dash, EarnActivity::class.java)
        val rv = earn.findViewById<RecyclerView>(R.id.rvEarnList)
        waitUntil { rv.adapter?.itemCount == 2 }
        rows(rv)
        (0 until rv.childCount).map { rv.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.txtProgramName).text.toString() == "Write a review" }
            .findViewById<View>(R.id.txtEarnToken).performClick()
        val review = next(earn, EarnDetailActivity::class.java)
        waitUntil { text(review, R.id.txtProgramName) == "Write a review" }
        // The review program needs a link, and submitting without one is refused.
        click(review, R.id.txtEarnToken)
        assertEquals("Please enter a Link", latestToast())

        wallet.v<View>(R.id.txtTransfer).performClick()
        val transfer = next(dash, TransferTokenActivity::class.java)
        type(transfer, R.id.edTransferToMail, "nobody@example.com")
        type(transfer, R.id.edSendAmount, "5")
        click(transfer, R.id.txtTransferToken)
        // An unknown recipient is reported by the server, naming the typed address.
        waitUntil { latestToast() == "No account found for nobody@example.com." }
        // After every refusal the account still holds 50 tokens and no enrolment was made.
        assertEquals(50 to 0, st.account(EMAIL).tokens to st.enrolments.size)
    }
}
