/*
 * Robolectric tests for the signed-in shell and its home screen. They cover drawer navigation,
 * today's statistics and the latest lists, the notification list with its badge, mark-all, delete
 * and paging, push messages, the share, chat and profile links, the profile-refresh broadcast, and
 * server errors. Most tests seed the backend state, sign in through the login screen and wait
 * until the dashboard has stored the profile before inspecting fragment views. Private helpers at
 * the end seed rented numbers and payments under the state lock, lay out lists at 1080 by 1920 and
 * deliver push data to the messaging service.
 */
package com.ixnono.app

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.google.firebase.messaging.RemoteMessage
import com.ixnono.app.fcm.GetFireBaseMessagingService
import com.ixnono.app.network.Status
import com.ixnono.app.ui.dashboard.DashBoardActivity
import com.ixnono.app.ui.dashboard.WebViewActivity
import com.ixnono.app.ui.dashboard.chatBot.ChatBoatActivity
import com.ixnono.app.ui.dashboard.dashboard.DashBoardFragment
import com.ixnono.app.ui.dashboard.makeCalls.MakeCallsFragment
import com.ixnono.app.ui.dashboard.myProfile.ProfileFragment
import com.ixnono.app.ui.dashboard.notifications.NotificationActivity
import com.ixnono.app.ui.dashboard.rentNumbers.RentNumbersFragment
import com.ixnono.app.ui.dashboard.sendSMS.SendSMSFragment
import com.ixnono.app.utils.Constants
import com.ixnono.app.view.CustomProgressDialog
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.time.LocalDateTime
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubbackend.State

@RunWith(RobolectricTestRunner::class)
class DashboardJobsTest : AppTestSupport() {

    /**
     * The seeded name and avatar reach the drawer header and the stored preferences. The badge
     * reads 2: one notification from account creation plus the one added here. The SIP account
     * must register, and a back press finishes the dashboard.
     */
    @Test
    fun b1_theShellShowsNameAvatarAndBadgeAndRegistersSip() {
        synchronized(backend.state()) {
            confirmedAccount().apply { name = "Ann Lee"; logo = "https://cdn.example/ann.png" }
            backend.state().notify(EMAIL, "Offer", "<p>Half price</p>")
        }
        val dashboard = signedIn()
        val nav = dashboard.findViewById<NavigationView>(R.id.nav_view)
        waitUntil { nav.getHeaderView(0).findViewById<TextView>(R.id.txtUserName).text.toString() == "Ann Lee" }
        assertEquals("https://cdn.example/ann.png", runBlocking { dashboard.userPreferences.userImage.first() })
        val badge = dashboard.findViewById<View>(R.id.rlActionBar).findViewById<TextView>(R.id.txtNotifCount)
        waitUntil { badge.visibility == View.VISIBLE && badge.text.toString() == "2" }
        // The static phone field fills in asynchronously, so the test waits for it before using
        // it.
        waitUntil { DashBoardActivity.abtoPhone != null }
        val phone = DashBoardActivity.abtoPhone!!
        // 200 is the SIP success status. Registration is awaited before checking that the profile
        // is active.
        waitUntil { phone.getSipProfileState(phone.currentAccountId)?.statusCode == 200 }
        assertTrue(phone.getSipProfileState(phone.currentAccountId).isActive)
        dashboard.onBackPressed()
        assertTrue(dashboard.isFinishing)
    }

    /**
     * The drawer icon opens the drawer. Without a voice number, Make Calls lands on the
     * rent-numbers screen. Once a voice number exists, the same entry opens calling, and Send SMS
     * and Profile open their own screens.
     */
    @Test
    fun b2_theDrawerOpensTheChosenScreenOrRentNumbersWhenRefused() {
        confirmedAccount()
        val dashboard = signedIn()
        click(dashboard, R.id.ivDrawer)
        // The drawer slides in over the next second; a frame (computeScroll) settles it.
        val drawer = dashboard.findViewById<DrawerLayout>(R.id.drawerLayout)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        drawer.computeScroll()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        val menu = dashboard.findViewById<NavigationView>(R.id.nav_view).menu
        // No voice number: calling is refused and the rent-numbers screen (F1) opens instead.
        menu.performIdentifierAction(R.id.nav_make_calls, 0)
        waitUntil { foreground(dashboard) is RentNumbersFragment }
        // Adding a voice number lets the same menu entry open the calling screen.
        rentNumber("Voice")
        menu.performIdentifierAction(R.id.nav_make_calls, 0)
        waitUntil { foreground(dashboard) is MakeCallsFragment }
        menu.performIdentifierAction(R.id.nav_send_sms, 0)
        waitUntil { foreground(dashboard) is SendSMSFragment }
        menu.performIdentifierAction(R.id.nav_profile, 0)
        waitUntil { foreground(dashboard) is ProfileFragment }
    }

    /**
     * Seeds a balance of 12.5, three SMS delivered to one rented number, one unpaid purchase of
     * 7.9 and one paid purchase of 5.0. The home screen must show "$12.5", "$7", "3" and "1".
     */
    @Test
    fun b3_todaysStatsShowBalancePendingAndCounts() {
        synchronized(backend.state()) { confirmedAccount().balance = 12.5 }
        val number = rentNumber("SMS")
        repeat(3) { backend.deliverSms(number.number, "Bank", "Code ${100 + it}") }
        payment(price = 7.9, paid = false)
        payment(price = 5.0, paid = true)
        val dashboard = signedIn()
        val home = waitForHome(dashboard)
        waitUntil { home.text(R.id.txtBalance) == "$12.5" }
        // No wait is needed here: the balance wait above means the same dashboard answer has
        // filled these fields.
        assertEquals("$7", home.text(R.id.txtTransactions))
        assertEquals("3", home.text(R.id.txtTodayMessages))
        assertEquals("1", home.text(R.id.txtRentNumber))
        // The profile reports two-factor authentication off, which is stored as false.
        waitUntil { runBlocking { dashboard.userPreferences.userEnable2FA.first() } == false }
    }

    /**
     * Three messages are delivered in order. The home list shows only the newest two, newest
     * first.
     */
    @Test
    fun b4_latestMessagesShowTheNewestTwo() {
        confirmedAccount()
        val number = rentNumber("SMS")
        listOf("Code 111", "Code 222", "Code 333").forEach { backend.deliverSms(number.number, "Bank", it) }
        val home = waitForHome(signedIn())
        val list = home.findViewById<RecyclerView>(R.id.rvLatestMessages)
        waitUntil { list.adapter != null }
        val shown = rows(list)
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.llMessage).visibility)
        // "Code 333" was delivered last, so it leads the list.
        assertEquals(listOf("Code 333", "Code 222"), shown.map { it.text(R.id.txtMessage) })
        assertEquals(number.number, shown[0].text(R.id.txtPhoneNumber))
    }

    /**
     * Of three purchases, the newest two show, newest first. The status follows paid: pending for
     * the unpaid third and approved for the second.
     */
    @Test
    fun b5_latestTransactionsShowTheNewestTwo() {
        confirmedAccount()
        payment(price = 10.0, paid = true)
        payment(price = 20.0, paid = true)
        payment(price = 30.0, paid = false)
        val home = waitForHome(signedIn())
        val list = home.findViewById<RecyclerView>(R.id.rvTransactions)
        waitUntil { list.adapter != null }
        val shown = rows(list)
        // The invoice numbers are the payment helper's 1-based positions, so the newest two are 3
        // and 2.
        assertEquals(listOf("3", "2"), shown.map { it.text(R.id.txtInvoice) })
        assertEquals(listOf("Credit purchase", "Credit purchase"), shown.map { it.text(R.id.txtType) })
        assertEquals(listOf(home.context.getString(R.string.pending), home.context.getString(R.string.approved)), shown.map { it.text(R.id.txtStatus) })
        assertEquals("WebMoney", shown[0].text(R.id.txtMethod))
    }

    /**
     * The bell opens the list with the newest first. The HTML bodies are shown as text, and the
     * badge counts only the unread notifications.
     */
    @Test
    fun b6_theBellOpensTheNotificationListWithTheUnreadBadge() {
        confirmedAccount()
        // Marks the account's initial notification as read, so only the two added below count
        // toward the badge.
        backend.state().notifications.single().read = true
        backend.notify(EMAIL, "Offer", "<p>Half <b>price</b></p>")
        backend.notify(EMAIL, "Maintenance", "<p>Tonight</p>")
        val (_, notifications) = openNotifications()
        val list = notifications.findViewById<RecyclerView>(R.id.rvNotifications)
        waitUntil { list.adapter?.itemCount == 3 }
        val shown = rows(list)
        assertEquals(listOf("Maintenance", "Offer", "Welcome"), shown.map { it.text(R.id.txtTitle) })
        // The bold tags are gone from the shown text. trim allows for surrounding whitespace.
        assertEquals("Half price", shown[1].text(R.id.txtMessage).trim())
        // The badge counts the unread ones, not all three.
        val badge = notifications.findViewById<TextView>(R.id.txtNotifCount)
        waitUntil { badge.visibility == View.VISIBLE && badge.text.toString() == "2" }
    }

    /**
     * Mark-all sets every stored notification to read and hides this screen's badge. The screen
     * was started for a result, so finishing it and delivering that result must also hide the home
     * badge and store the count as "0".
     */
    @Test
    fun b7_markAllReadClearsTheBadgeHereAndOnTheDashboard() {
        confirmedAccount()
        backend.notify(EMAIL, "Offer", "<p>Half price</p>")
        val (dashboard, notifications) = openNotifications()
        waitUntil { notifications.findViewById<RecyclerView>(R.id.rvNotifications).adapter?.itemCount == 2 }
        expectToast(notifications, R.id.txtMarkReadALL, "All notifications have been marked as read.")
        assertTrue(backend.state().notifications.all { it.read })
        waitUntil { notifications.findViewById<View>(R.id.txtNotifCount).visibility == View.GONE }
        click(notifications, R.id.imgBack)
        assertTrue(notifications.isFinishing)
        // Delivers the finished screen's result to the dashboard, as Android does when the child
        // finishes.
        returnResult(dashboard, notifications)
        val homeBadge = (foreground(dashboard) as DashBoardFragment).requireView().findViewById<View>(R.id.txtNotifCount)
        waitUntil { homeBadge.visibility == View.GONE }
        waitUntil { runBlocking { dashboard.userPreferences.userNotificationCount.first() } == "0" }
    }

    /**
     * Deleting asks for confirmation first. After yes, a toast appears, the row leaves the list
     * and the backend no longer holds that notification.
     */
    @Test
    fun b8_removeOneNotificationAfterConfirming() {
        confirmedAccount()
        val offer = backend.notify(EMAIL, "Offer", "<p>Half price</p>")
        val (_, notifications) = openNotifications()
        val list = notifications.findViewById<RecyclerView>(R.id.rvNotifications)
        waitUntil { list.adapter?.itemCount == 2 }
        // The first row is the newest notification, "Offer".
        rows(list)[0].findViewById<View>(R.id.imgDelete).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(notifications.getString(R.string.notification_delete_confirmation), dialog.findViewById<TextView>(R.id.tvTitle).text.toString())
        dialog.findViewById<View>(R.id.tvYes).performClick()
        waitUntil { latestToast() == notifications.getString(R.string.notification_delete) }
        assertEquals(listOf("Welcome"), rows(list).map { it.text(R.id.txtTitle) })
        assertTrue(backend.state().notifications.none { it.id == offer.id })
    }

    /**
     * 24 notes plus the initial notification make 25 items, served in pages of 10, 10 and 5. After
     * mark-all reloads page 1, scrolling must fetch pages 2 and 3 once each and nothing after.
     */
    @Test
    fun b6_scrollingAfterAReloadLoadsEachPageOnce() {
        confirmedAccount()
        (1..24).forEach { backend.notify(EMAIL, "Note $it", "<p>$it</p>") }
        val (_, notifications) = openNotifications()
        val list = notifications.findViewById<RecyclerView>(R.id.rvNotifications)
        waitUntil { list.adapter?.itemCount == 10 }
        val first = list.adapter
        // Marking all read reloads page 1 into a new list.
        expectToast(notifications, R.id.txtMarkReadALL, "All notifications have been marked as read.")
        // Waits for a different adapter instance holding 10 rows, which is the reloaded page 1.
        waitUntil { list.adapter !== first && list.adapter?.itemCount == 10 }
        scrollToEnd(list)
        // One scroll to the end asks for page 2 only.
        assertEquals(2, notifications.currentPageNo)
        // Keeps scrolling while waiting, because each new page must be reached again to trigger
        // the next load. 25 rows means all three pages have arrived.
        waitUntil { scrollToEnd(list); list.adapter?.itemCount == 25 }
        // Later scrolls ask for nothing more: page 3 said there is no next page.
        repeat(20) { scrollToEnd(list); shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(3, notifications.currentPageNo)
        val titles = (0 until 25).map { (list.adapter as com.ixnono.app.ui.dashboard.notifications.NotificationAdapter).notificationList[it].title }
        // Newest first: Note 24 down to Note 1, then the initial notification. A page loaded twice
        // would repeat titles and break this list.
        assertEquals((24 downTo 1).map { "Note $it" } + "Welcome", titles)
    }

    /**
     * A data-only push posts a notification with the title and the body as plain text. Tapping it
     * uses an immutable pending intent that opens the notification list.
     */
    @Test
    fun b9_aPushMessagePostsANotificationThatOpensTheList() {
        confirmedAccount()
        signedIn()
        val manager = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
        push("title" to "Number renewed", "body" to "<b>+15550001</b> renewed")
        waitUntil { manager.allNotifications.isNotEmpty() }
        val posted = manager.allNotifications.single()
        assertEquals("Number renewed", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        // The bold tags in the pushed body are stripped from the text.
        assertEquals("+15550001 renewed", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        val tap = shadowOf(posted.contentIntent)
        assertTrue(tap.flags and PendingIntent.FLAG_IMMUTABLE != 0)
        // savedIntents.last() is the intent the tap would launch.
        val opened = tap.savedIntents.last()
        assertEquals(NotificationActivity::class.java.name, opened.component!!.className)
        val notifications = Robolectric.buildActivity(NotificationActivity::class.java, opened).setup().get()
        waitUntil { notifications.findViewById<RecyclerView>(R.id.rvNotifications).adapter?.itemCount == 1 }
    }

    /**
     * A push arriving while signed out posts nothing. After sign-in, a push without a title uses
     * the app name.
     */
    @Test
    fun b9_aPushWithoutTitleUsesTheAppNameAndNothingIsPostedSignedOut() {
        val manager = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
        next(launchApp(), com.ixnono.app.ui.auth.activity.LoginActivity::class.java)
        push("body" to "Hello")
        // There is nothing to wait for when nothing should happen, so the test sleeps and then
        // drains the looper before checking.
        Thread.sleep(500)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(manager.allNotifications.isEmpty())
        confirmedAccount()
        signedIn()
        push("body" to "Hello")
        waitUntil { manager.allNotifications.isNotEmpty() }
        val posted = manager.allNotifications.single()
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.app_name), posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Hello", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }

    /**
     * The community icon in the share dialog opens its page in the web-view screen.
     */
    @Test
    fun b10_theShareIconOpensTheCommunityPage() {
        confirmedAccount()
        val dashboard = signedIn()
        click(dashboard, R.id.imgShare)
        // The dialog is the latest one shown, opened by the share icon.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.imgReddit).performClick()
        val page = next(dashboard, WebViewActivity::class.java)
        assertEquals("https://www.reddit.com/r/ExampleCommunity", loadedUrl(page))
    }

    @Test
    fun b11_theChatIconOpensTheSupportChat() {
        confirmedAccount()
        val dashboard = signedIn()
        click(dashboard, R.id.imgChatBoat)
        val chat = next(dashboard, ChatBoatActivity::class.java)
        assertTrue(loadedUrl(chat)!!.endsWith("/assets/tawk.html"))
    }

    /**
     * From the profile screen, the privacy link opens a page ending in /home/privacy. The terms
     * link loads a bundled asset.
     */
    @Test
    fun b12_theProfileLinksOpenThePrivacyPageAndTheTerms() {
        confirmedAccount()
        val dashboard = signedIn()
        click(dashboard, R.id.imgProfile)
        waitUntil { foreground(dashboard) is ProfileFragment }
        val profile = foreground(dashboard)!!.requireView()
        profile.findViewById<View>(R.id.txtPrivacy).performClick()
        assertTrue(loadedUrl(next(dashboard, WebViewActivity::class.java))!!.endsWith("/home/privacy"))
        profile.findViewById<View>(R.id.txtSecurity).performClick()
        val terms = next(dashboard, WebViewActivity::class.java)
        assertEquals("file:///android_asset/terms.html", loadedUrl(terms))
        // Reads the bundled asset to confirm the terms page holds its heading.
        val html = terms.assets.open("terms.html").bufferedReader().readText()
        assertTrue(html.contains("<h1>Terms and Conditions</h1>"))
    }

    /**
     * One UPDATE_NOTIFICATION broadcast must cause exactly one profile load.
     */
    @Test
    fun b1_oneBroadcastRefreshesTheProfileOnce() {
        confirmedAccount()
        val dashboard = signedIn()
        var loads = 0
        // Counts LOADING states on the shared profile LiveData. The observer is added after
        // sign-in, so only loads caused by the broadcast are counted.
        DashBoardActivity.dashboardViewModel.profileResponse.observeForever { if (it.status == Status.LOADING) loads++ }
        LocalBroadcastManager.getInstance(dashboard).sendBroadcast(Intent(Constants.UPDATE_NOTIFICATION))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Exactly one load. Two would mean more than one receiver reacted to the same broadcast.
        assertEquals(1, loads)
    }

    /**
     * When the server fails, reopening the dashboard shows the error toast and closes every
     * progress dialog. A failed calling-access check sends the user to the rent-numbers screen.
     */
    @Test
    fun b3_serverErrorsEndTheSpinnerOfTheScreenThatAsked() {
        confirmedAccount()
        rentNumber("Voice")
        val dashboard = signedIn()
        waitForHome(dashboard)
        // Stops the backend and binds a server on the same port that answers every path with 500
        // and no body. The app's configured address now only reaches failures.
        val port = backend.port()
        backend.stop()
        val failing = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
            createContext("/") { it.sendResponseHeaders(500, -1); it.close() }
            start()
        }
        try {
            // The dashboard again, from the drawer: its own observer ends its spinner.
            val menu = dashboard.findViewById<NavigationView>(R.id.nav_view).menu
            menu.performIdentifierAction(R.id.nav_dashboard, 0)
            waitUntil { latestToast() == "Something went wrong" }
            waitUntil { ShadowDialog.getShownDialogs().none { it is CustomProgressDialog && it.isShowing } }
            // A failed calling-access check counts as refused.
            menu.performIdentifierAction(R.id.nav_make_calls, 0)
            waitUntil { foreground(dashboard) is RentNumbersFragment }
        } finally {
            // Stopped with no delay so the port is free for the next test, even after a failed
            // assertion.
            failing.stop(0)
        }
    }

    /**
     * Signs in and waits for the stored profile, the starting point most tests here need.
     */
    private fun signedIn(): DashBoardActivity = signIn().also { waitForProfile(it) }

    /** The home screen's view once its dashboard call has answered. */
    private fun waitForHome(dashboard: DashBoardActivity): View {
        waitUntil { foreground(dashboard) is DashBoardFragment }
        val home = foreground(dashboard)!!.requireView()
        // A "$" prefix on the balance shows the dashboard call has answered.
        waitUntil { home.text(R.id.txtBalance).startsWith("$") }
        return home
    }

    private fun openNotifications(): Pair<DashBoardActivity, NotificationActivity> {
        val dashboard = signedIn()
        // The bell lives in the home fragment's view, hence the wait for home first.
        waitForHome(dashboard).findViewById<View>(R.id.notifLayout).performClick()
        return dashboard to next(dashboard, NotificationActivity::class.java)
    }

    /**
     * Creates the messaging service as the system would and hands it a message carrying only the
     * given data pairs, with no notification part.
     */
    private fun push(vararg data: Pair<String, String>) {
        val service = Robolectric.buildService(GetFireBaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com").setData(mapOf(*data)).build())
    }

    /**
     * Adds a number owned by EMAIL under the state lock. Activation a day ago and expiry 29 days
     * ahead make it current.
     */
    private fun rentNumber(type: String): State.RentedNumber = synchronized(backend.state()) {
        State.RentedNumber().apply {
            id = backend.state().nextId()
            email = EMAIL
            number = backend.state().newNumber("1")
            this.type = type
            iso = "US"
            country = "United States"
            service = "All services"
            price = 2.0
            activated = LocalDateTime.now().minusDays(1)
            expires = LocalDateTime.now().plusDays(29)
        }.also { backend.state().numbers.add(it) }
    }

    /** A credit purchase made before, with WebMoney. */
    private fun payment(price: Double, paid: Boolean) = synchronized(backend.state()) {
        backend.state().payments.add(State.Payment().apply {
            id = backend.state().nextId()
            number = backend.state().payments.size + 1
            email = EMAIL
            method = "WebMoney"
            this.price = price
            credits = price
            this.paid = paid
            date = LocalDateTime.now()
        })
    }

    /**
     * Reads the last URL the web view was asked to load.
     */
    private fun loadedUrl(activity: android.app.Activity): String? =
        shadowOf(activity.findViewById<WebView>(R.id.webView)).lastLoadedUrl

    private fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()

    /** Lays [list] out on a phone-sized screen, as a frame does, and returns its rows. */
    private fun rows(list: RecyclerView): List<View> {
        layOut(list)
        // Only laid-out children are returned, so rows below 1920 px are not included.
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** Scrolls [list] to its end, as the user's finger does. */
    private fun scrollToEnd(list: RecyclerView) {
        layOut(list)
        // 100000 px is far past the end of any list here, so one call reaches the bottom and the
        // list reports a scroll.
        list.scrollBy(0, 100_000)
    }

    /**
     * Exact 1080 by 1920 sizes give the same layout, and so the same visible rows, every time.
     */
    private fun layOut(view: ViewGroup) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
    }
}
