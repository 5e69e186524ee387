/*
 * Hosts the app's navigation graph inside a drawer layout, picks the start screen from the FROM
 * extra, and sends drawer items, toolbar icons and header taps to graph destinations or to other
 * activities. Server checks for the profile, the token refresh and SMS or calling access start in
 * lifecycleScope, and their results come back through the LiveData observers set up in
 * setObserver, which then navigate, show a toast or store data. A local broadcast receiver handles
 * session expiry, notification updates and voice verification calls. SIP registration goes through
 * the shared abtoPhone: loadSIPData adds an account from stored credentials when none is
 * registered and attaches a listener, which onDestroy and onUnRegistered later detach.
 */
package com.ixnono.app.ui.dashboard

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.navigation.NavigationView
import com.ixnono.app.R
import com.ixnono.app.core.BaseActivity
import com.ixnono.app.data.responses.profile.ProfileResponse
import com.ixnono.app.databinding.ActivityDashboardBinding
import com.ixnono.app.databinding.AppBarNavigationMainBinding
import com.ixnono.app.dialog.ShareDialog
import com.ixnono.app.network.Status
import com.ixnono.app.ui.auth.activity.LoginActivity
import com.ixnono.app.ui.dashboard.buyCredits.BuyCreditsFragment
import com.ixnono.app.ui.dashboard.dashboard.DashBoardFragment
import com.ixnono.app.ui.dashboard.makeCalls.IncomingCallActivity
import com.ixnono.app.ui.dashboard.makeCalls.MakeCallsFragment
import com.ixnono.app.ui.dashboard.makeCalls.callLogsHistory.CallLogsActivity
import com.ixnono.app.ui.dashboard.myNumbers.RentNumberIntroFragment
import com.ixnono.app.ui.dashboard.myProfile.ProfileFragment
import com.ixnono.app.ui.dashboard.notifications.NotificationActivity
import com.ixnono.app.ui.dashboard.rentNumbers.callForwarding.CallForwardingActivity
import com.ixnono.app.ui.dashboard.rentNumbers.callForwarding.CallForwardingViewModel
import com.ixnono.app.ui.dashboard.sendSMS.SendSMSViewModel
import com.ixnono.app.ui.dashboard.smsToken.SmsTokenFragment
import com.ixnono.app.ui.splash.SplashActivity
import com.ixnono.app.utils.Constants
import com.ixnono.app.utils.Glide
import com.ixnono.app.utils.Utility
import com.ixnono.app.utils.hide
import com.ixnono.app.utils.show
import com.ixnono.app.utils.toast
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import org.abtollc.sdk.AbtoApplication
import org.abtollc.sdk.AbtoPhone
import org.abtollc.sdk.OnRegistrationListener
import java.util.Timer
import java.util.TimerTask

/**
 * Implements OnRegistrationListener so that loadSIPData can set the activity itself as the phone's
 * listener when the account is already registered; its own callbacks only detach that listener.
 */
class DashBoardActivity : BaseActivity(), OnRegistrationListener {

    /**
     * Activity-scoped and used only for the outbound SMS access check, whose result decides
     * whether the Send SMS screen, the rent numbers screen or a toast follows.
     */
    private val sendSmsViewModel: SendSMSViewModel by viewModels()
    /**
     * Internal visibility lets code in the same module reach this activity-scoped instance through
     * the activity.
     */
    internal val callForwardingViewModel: CallForwardingViewModel by viewModels()

    /**
     * Null until initUI assigns it, so loadFragment and changeFragment do nothing through the safe
     * call if they run before that.
     */
    private var navController: NavController? = null
    private lateinit var binding: ActivityDashboardBinding
    private lateinit var navigationMainBinding: AppBarNavigationMainBinding
    /**
     * The first SESSION_EXPIRED broadcast sets this to false so that later expiry broadcasts do
     * not start another token refresh. No code in this class sets it back to true; internal
     * visibility lets other code in the module change it.
     */
    internal var isCallLoginRefreshAPI = true
    private lateinit var imgUser: ImageView
    private lateinit var txtUserName: TextView
    private lateinit var llHeader: LinearLayout
    /**
     * One receiver is registered for three actions and branches on the action string; any other
     * action is ignored.
     */
    private val mMessageReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == Constants.SESSION_EXPIRED) {
                if (isCallLoginRefreshAPI) {
                    isCallLoginRefreshAPI = false
                    // A new Timer is made for each accepted expiry. The task runs once, 1500 ms
                    // later, on the timer's background thread, and the finally block cancels the
                    // timer so its thread ends even if task.run throws.
                    val timer = Timer()
                    val task = MessageReceiverScheduledTask(this@DashBoardActivity)
                    timer.schedule(object : TimerTask() {
                        override fun run() {
                            try {
                                task.run()
                            } finally {
                                timer.cancel()
                            }
                        }
                    }, 1500) // Schedule task with delay
                    Log.e("token_response_3", "API_CALL")
                    // The refresh request is sent now, not after the delay; its result arrives in
                    // the loginRefreshTokenResponse observer.
                    callLoginRefreshTokenAPI()
                }
            } else if (intent.action == Constants.UPDATE_NOTIFICATION) {
                // The fetch runs in a coroutine, so the ProfileFragment refresh below may run
                // before fresh profile data is stored.
                lifecycleScope.launch {
                    fetchProfileDetail(this@DashBoardActivity)
                }

                val currentFragment = getForegroundFragment()
                if (currentFragment is ProfileFragment) currentFragment.initViews()
            } else if (intent.action == "voice_verification_call") {
                // A broadcast without extras is dropped. Otherwise every extra is copied to
                // IncomingCallActivity, and KEY_PICK_UP_AUDIO is forced to false.
                val bundle = intent.extras ?: return
                val intent1 = Intent(context, IncomingCallActivity::class.java)
                intent1.putExtras(bundle)
                intent1.putExtra("KEY_PICK_UP_AUDIO", false)
                startActivity(intent1)
            }
        }
    }

    /**
     * Registered as a property initializer, because the Activity Result API requires registration
     * before the activity reaches STARTED. On RESULT_OK it refreshes the fragment in front: a
     * ProfileFragment reloads its views and a MakeCallsFragment reloads its balance. Any other
     * fragment, or a null one, gets nothing.
     */
    val transferBalanceResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data

            when (val currentFragment = getForegroundFragment()) {
                is ProfileFragment -> currentFragment.initViews()
                is MakeCallsFragment -> currentFragment.getCallingBalance()
            }
        }
    }

    /**
     * Launched by redirectNotificationActivity. On RESULT_OK it runs the same two steps as the
     * UPDATE_NOTIFICATION broadcast: it refetches the profile and re-initialises a visible
     * ProfileFragment.
     */
    val updateNotificationResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data

            lifecycleScope.launch {
                fetchProfileDetail(this@DashBoardActivity)
            }

            val currentFragment = getForegroundFragment()
            if (currentFragment is ProfileFragment) currentFragment.initViews()
        }
    }

    /**
     * Order matters here: the binding is inflated before setContentView, and dashboardViewModel is
     * assigned before initUI, because setObserver inside initUI reads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityDashboardBinding.inflate(layoutInflater)
        navigationMainBinding = binding.mainNavView
        setContentView(binding.root)

        Log.d("##ERRORLOG", "onCreate: DashBoardActivity")
        // Kept in the companion object, so it is reachable without an activity reference; it is
        // scoped to this activity instance. Because it is lateinit, reading it before any onCreate
        // throws UninitializedPropertyAccessException.
        dashboardViewModel =
            ViewModelProviders.of(this).get(DashboardViewModel::class.java)
        Log.d("##ERRORLOG", "onCreate: DashBoardActivity1")
        // The match is exact and case-sensitive. A null extra compares unequal. initUI still runs;
        // logout() finishes the activity once the preferences are cleared.
        if (intent != null && intent.hasExtra(Constants.FROM))
            if (intent.getStringExtra(Constants.FROM)
                    .equals(Constants.SECURITY_PAGE, ignoreCase = false)
            ) {
                logout()
            }

        initUI()
    }

    /**
     * Passes a destination or action id to the controller. Unlike changeFragment, an id the graph
     * does not know makes navigate throw to the caller.
     */
    fun loadFragment(id: Int) {
        navController?.navigate(id)
    }

    /**
     * Any exception from navigate, such as an unknown id, is only printed, so the user stays on
     * the current screen.
     */
    fun changeFragment(id: Int, bundle: Bundle?) {
        try {
            if (bundle != null)
                navController?.navigate(id, bundle)
            else
                navController?.navigate(id)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Chooses the start destination before the graph is installed. For example, FROM equal to
     * BUY_CREDIT starts on nav_buy_credits and restores the badge from the stored count. A missing
     * or unmatched FROM starts on nav_dashboard and leaves the badge unchanged here.
     */
    private fun initUI() {
        var startFragment = R.id.nav_dashboard
        if (intent != null && intent.hasExtra(Constants.FROM)) {
            val from = intent.getStringExtra(Constants.FROM)
            if (from.equals(Constants.PROFILE_OPEN, ignoreCase = false)) {
                startFragment = R.id.nav_profile
                lifecycleScope.launch {
                    // first() reads the stored count once instead of collecting updates; a value
                    // of "0" hides the badge in setNotificationCount.
                    val notifyCount = userPreferences.userNotificationCount.first().toString()
                    setNotificationCount(notifyCount)
                }
            } else if (from.equals(Constants.BUY_CREDIT, ignoreCase = false)) {

                startFragment = R.id.nav_buy_credits
                lifecycleScope.launch {
                    val notifyCount = userPreferences.userNotificationCount.first().toString()
                    setNotificationCount(notifyCount)
                }
            } else if (from.equals(Constants.MY_NUMBERS, ignoreCase = false)) {

                startFragment = R.id.nav_mynumbers
                lifecycleScope.launch {
                    val notifyCount = userPreferences.userNotificationCount.first().toString()
                    setNotificationCount(notifyCount)
                }
            }
        }
        val navDrawer: NavigationView = findViewById(R.id.nav_view)
        // The graph is inflated again and its start destination is replaced before it is assigned,
        // since the XML fixes a single start. Assigning the graph makes the controller open that
        // start destination.
        navController = findNavController(R.id.nav_host_fragment)
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).let { navHostFragment ->
            navHostFragment.navController.let { nc ->
                nc.navInflater.inflate(R.navigation.mobile_navigation).let { graph ->
                    graph.setStartDestination(startFragment)
                    navHostFragment.navController.graph = graph
                }
            }
        }

        // setupWithNavController makes menu items navigate to destinations with matching ids. The
        // item click listeners below return true, which consumes the click before NavigationView's
        // own handling, so those items run custom logic instead.
        navDrawer.setupWithNavController(navController!!)

        navDrawer.menu.findItem(R.id.nav_rent_numbers)
            .setOnMenuItemClickListener {
                loadRentNumberFragment()
                true
            }

        navDrawer.menu.findItem(R.id.nav_send_sms)
            .setOnMenuItemClickListener {
                // Navigation for Send SMS waits for the server access check; the
                // checkSmsFunctionalityAvailable observer then picks the screen.
                checkSMSFunctionalityAvailableOrNot()
                true
            }

        navDrawer.menu.findItem(R.id.nav_support)
            .setOnMenuItemClickListener {
                binding.drawerLayout.closeDrawers()
                Utility.redirectChatBoatWebView(this@DashBoardActivity)
                true
            }

        navDrawer.menu.findItem(R.id.nav_sms_token)
            .setOnMenuItemClickListener {
                binding.drawerLayout.closeDrawers()
                // Skips navigation when the SMS token screen is already in front, so the back
                // stack does not gain a duplicate.
                if (getForegroundFragment() !is SmsTokenFragment) loadFragment(R.id.nav_sms_token)
                true
            }

        navDrawer.menu.findItem(R.id.nav_make_calls)
            .setOnMenuItemClickListener {
                lifecycleScope.launch {
                    loadCallForwardingNumbers()
                }
                true
            }

        // The header views must be bound before setOnClickListener and showDashboardValues use
        // them; calling either before initUI throws on the lateinit fields.
        val headerView = navDrawer.getHeaderView(0)
        imgUser = headerView.findViewById(R.id.imgUser)
        llHeader = headerView.findViewById(R.id.llHeader)
        txtUserName = headerView.findViewById(R.id.txtUserName)
        setOnClickListener()
        setLocalBroadcastReceiver()
        // Observers are attached last, after the controller and views exist, because their
        // handlers navigate and write to the header.
        setObserver()
    }

    companion object {
        /**
         * Companion fields are shared by every instance of the activity and stay set after an
         * instance is destroyed.
         */
        lateinit var dashboardViewModel: DashboardViewModel


        /**
         * Null until loadSIPData fetches it from the application; other methods reach it through
         * safe calls, or through !! inside try blocks.
         */
        var abtoPhone: AbtoPhone? = null
    }

    /**
     * Registered once per activity, from onCreate; the single unregisterReceiver in onDestroy
     * removes all three.
     */
    private fun setLocalBroadcastReceiver() {
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(mMessageReceiver, IntentFilter(Constants.SESSION_EXPIRED))
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(mMessageReceiver, IntentFilter(Constants.UPDATE_NOTIFICATION))
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(mMessageReceiver, IntentFilter("voice_verification_call"))
    }

    /**
     * The toolbar profile image, the header name and the header layout all run the same steps:
     * close the drawer, clear CallForwardingActivity.isFromCallForwarding, and open the profile
     * unless it is already in front.
     */
    private fun setOnClickListener() {
        navigationMainBinding.imgProfile.setOnClickListener {
            binding.drawerLayout.closeDrawers()
            if (getForegroundFragment() !is ProfileFragment) {
                CallForwardingActivity.isFromCallForwarding = false
                loadFragment(R.id.nav_profile)
            }
        }
        navigationMainBinding.ivDrawer.setOnClickListener {
            openDrawer()
        }

        navigationMainBinding.ivDrawer1.setOnClickListener {
            openDrawer()
        }


        // Goes through redirectNotificationActivity so that the notification screen's result
        // reaches updateNotificationResult.
        navigationMainBinding.notifLayout.setOnClickListener {
            redirectNotificationActivity()
        }

        navigationMainBinding.imgShare.setOnClickListener {
            ShareDialog(this).show()
        }

        navigationMainBinding.imgChatBoat.setOnClickListener {
            Utility.redirectChatBoatWebView(this)
        }

        navigationMainBinding.txtCallLogs.setOnClickListener {
            startActivity(Intent(this, CallLogsActivity::class.java))
        }

        txtUserName.setOnClickListener {
            binding.drawerLayout.closeDrawers()
            if (getForegroundFragment() !is ProfileFragment) {
                CallForwardingActivity.isFromCallForwarding = false
                loadFragment(R.id.nav_profile)
            }
        }
        llHeader.setOnClickListener {
            binding.drawerLayout.closeDrawers()
            if (getForegroundFragment() !is ProfileFragment) {
                CallForwardingActivity.isFromCallForwarding = false
                loadFragment(R.id.nav_profile)
            }
        }
    }

    /**
     * Sends the profile request and then observes four LiveData streams tied to this activity's
     * lifecycle. In each handler LOADING shows the progress view and SUCCESS or ERROR hides it
     * before acting.
     */
    private fun setObserver() {
        lifecycleScope.launch {
            dashboardViewModel.getProfileDetail(
                userPreferences.authToken.first().toString()
            )
        }

        // The profile is stored only when the body's status is true; a false or null status shows
        // the server message as a toast, and nothing happens if there is no message.
        dashboardViewModel.profileResponse.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    showProgress(this)
                }

                Status.SUCCESS -> {
                    hideProgress()
                    it.data?.let { profileResponse ->
                        if (profileResponse.status == true) {
                            saveProfileDetail(profileResponse)
                        } else {
                            profileResponse.message?.let { it1 -> toast(this, it1) }
                        }
                    }
                }

                Status.ERROR -> {
                    hideProgress()
                    it.message?.let { message ->
                        toast(this, message)
                    }
                }

                else -> {

                }
            }
        }

        // A successful refresh with status true stores the new tokens. A false or null status logs
        // the session out through SessionLogOut, while a network ERROR only shows a toast and
        // keeps the session.
        dashboardViewModel.loginRefreshTokenResponse.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    showProgress(this)
                }

                Status.SUCCESS -> {
                    hideProgress()
                    it.data?.let { loginResponse ->
                        if (loginResponse.status == true)

                            lifecycleScope.launch {
                                saveLoginTokens(loginResponse)
                            }
                        else {
                            SessionLogOut()
                        }
                    }
                }

                Status.ERROR -> {
                    hideProgress()
                    it.message?.let { message ->
                        toast(this, message)
                    }
                }

                else -> {

                }
            }
        }

        sendSmsViewModel.checkSmsFunctionalityAvailable.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    showProgress(this)
                }

                Status.SUCCESS -> {
                    hideProgress()
                    it.data?.let { commonResponse ->
                        if (commonResponse.status == true) {
                            binding.drawerLayout.closeDrawers()
                            loadFragment(R.id.nav_send_sms)
                        } else {
                            // The message text is matched exactly: "No Numbers In Account" sends
                            // the user to rent numbers instead of showing a toast, and any other
                            // text is shown as a toast.
                            commonResponse.message?.let { msg ->
                                when (msg) {
                                    "No Numbers In Account" -> {
                                        binding.drawerLayout.closeDrawers()
                                        loadFragment(R.id.nav_rent_numbers)
                                    }

                                    else -> {
                                        toast(this, msg)
                                    }
                                }
                            }

                        }
                    }
                }

                Status.ERROR -> {
                    hideProgress()
                    it.message?.let { message ->
                        toast(this, message)
                    }
                }

                else -> {

                }
            }
        }

        // Here status is a string and must equal "Success" to open the calls screen. Any other
        // value, and any ERROR, opens rent numbers, which also closes the drawer.
        dashboardViewModel.checkCallingAccessResponse.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    showProgress(this)
                }

                Status.SUCCESS -> {
                    binding.drawerLayout.closeDrawers()
                    hideProgress()
                    it.data?.let { commonResponse ->
                        if (commonResponse.status == "Success") {
                            loadFragment(R.id.nav_make_calls)
                        } else {
                            loadRentNumberFragment()
                        }
                    }
                }

                Status.ERROR -> {
                    hideProgress()
                    loadRentNumberFragment()
                }

                else -> {}
            }
        }
    }

    /**
     * The name is written only when the stored value is neither empty nor the text "null";
     * otherwise the header keeps its current text. Each first() call reads the value stored at
     * that moment.
     */
    fun showDashboardValues() {
        lifecycleScope.launch {
            if (!TextUtils.isEmpty(userPreferences.userName.first().toString()) && userPreferences.userName.first()
                    .toString() != "null"
            ) {
                txtUserName.text = userPreferences.userName.first()
            }

            Glide.loadGlideProfileImage(
                this@DashBoardActivity,
                userPreferences.userImage.first(),
                imgUser
            )
        }
    }

    /**
     * Builds the dialog from a custom yes/no layout; show() returns the AlertDialog that both
     * buttons dismiss, and only Yes goes on to logout.
     */
    fun logoutDialog() {
        val builder = MaterialAlertDialogBuilder(this, R.style.CutShapeTheme)
        val view: View = LayoutInflater.from(this).inflate(R.layout.dialog_yes_no, null)
        val alertDialog = builder.setView(view).show()
        val tvTitle: TextView = view.findViewById(R.id.tvTitle)
        val tvYes: TextView = view.findViewById(R.id.tvYes)
        val tvNo: TextView = view.findViewById(R.id.tvNo)
        tvTitle.text = getString(R.string.logout_confirmation)
        tvYes.setOnClickListener {
            alertDialog.dismiss()
            logout()
        }
        tvNo.setOnClickListener { alertDialog.dismiss() }
    }


    /**
     * Unlike logout, this clears only the auth token, not every preference, and opens
     * SplashActivity without clearing the task.
     */
    private fun SessionLogOut() {
        try {
            // An unregister failure is printed and ignored, so the session is still cleared.
            abtoPhone?.unregister()
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
        // The next screen starts only once the token is cleared, so it cannot read the old token.
        // Not runBlocking: an edit started from a main-thread coroutine would wait on this thread.
        lifecycleScope.launch {
            userPreferences.clearAuthToken()
            startActivity(Intent(this@DashBoardActivity, SplashActivity::class.java))
            finish()
        }
    }

    /**
     * Clears all stored preferences and restarts at LoginActivity with FROM set to SECURITY_PAGE.
     * The navigation waits until the clear has finished because both run in the same coroutine.
     */
    private fun logout() {
        try {
            abtoPhone?.unregister()
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
        lifecycleScope.launch {
            userPreferences.clear()
            val intent = Intent(this@DashBoardActivity, LoginActivity::class.java)
            // NEW_TASK together with CLEAR_TASK removes every activity of the task, so Back cannot
            // return to the dashboard.
            intent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra(Constants.FROM, Constants.SECURITY_PAGE)
            startActivity(intent)
            finish()
        }
    }


    /**
     * The call toolbar is always hidden here; only the main toolbar follows isShow. The background
     * is then chosen for the fragment in front.
     */
    fun showHideToolBar(isShow: Boolean) {
        try {
            navigationMainBinding.rlActionBar.visibility =
                if (isShow) View.VISIBLE else View.GONE
            navigationMainBinding.rlActionBarCall.visibility = View.GONE
            setActionBarBackground()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * The inverse of showHideToolBar: it hides the main toolbar and shows the call toolbar.
     */
    fun showMakeCallToolbar() {
        try {
            navigationMainBinding.rlActionBar.visibility = View.GONE
            navigationMainBinding.rlActionBarCall.visibility = View.VISIBLE
            setActionBarBackground()
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
    }


    /**
     * Checks the fragment in front at call time. For the profile, setBackgroundResource(0) removes
     * the header drawable before a flat colour is applied.
     */
    private fun setActionBarBackground() {
        val isProfile = getForegroundFragment() is ProfileFragment
        if (isProfile) {
            navigationMainBinding.rlActionBar.setBackgroundResource(0)
            navigationMainBinding.rlActionBar.setBackgroundColor(
                ContextCompat.getColor(
                    this, R.color.blue_button
                )
            )
        } else {
            navigationMainBinding.rlActionBar.setBackgroundResource(R.drawable.inner_header)
        }
    }

    /**
     * Compares strings, so only exactly "0" hides the badge; "3" shows the badge with 3, and an
     * empty string shows an empty badge. The value is saved in every case and passed on to a
     * visible DashBoardFragment.
     */
    fun setNotificationCount(count: String) {
        if (count != "0") {
            show(navigationMainBinding.txtNotifCount)
            navigationMainBinding.txtNotifCount.text = count
        } else {
            hide(navigationMainBinding.txtNotifCount)
        }
        lifecycleScope.launch {
            userPreferences.saveUserNotifCount(count)
        }

        val fragment = getForegroundFragment()
        if (fragment is DashBoardFragment) fragment.setNotificationCount(count)
    }

    fun openDrawer() {
        binding.drawerLayout.openDrawer(Gravity.START)
    }

    fun redirectNotificationActivity() {
        updateNotificationResult.launch(Intent(this@DashBoardActivity, NotificationActivity::class.java))
    }

    /**
     * Returns the first child of the nav host's fragment manager. When that list is empty, get(0)
     * throws IndexOutOfBoundsException, which is caught, so callers see null and their is-checks
     * fail.
     */
    private fun getForegroundFragment(): Fragment? {
        return try {
            val fragment =
                supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
            fragment?.childFragmentManager?.fragments?.get(0)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Results that arrive through this legacy callback are passed only to a ProfileFragment in
     * front; other fragments do not receive them.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val currentFragment = getForegroundFragment()
        if (currentFragment is ProfileFragment) {
            currentFragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * storeProfileDetail is called from a coroutine, so the save does not block the observer that
     * calls this method.
     */
    private fun saveProfileDetail(profileResponse: ProfileResponse) {
        lifecycleScope.launch {
            storeProfileDetail(profileResponse)
        }
    }

    /**
     * Reads both tokens once, at call time, and sends them together; the result goes to the
     * loginRefreshTokenResponse observer.
     */
    private fun callLoginRefreshTokenAPI() {
        lifecycleScope.launch {
            dashboardViewModel.getLoginRefreshUpdatedToken(
                userPreferences.authToken.first().toString(),
                userPreferences.userRefreshToken.first().toString()
            )
        }
    }

    /**
     * One unregister call removes the receiver for all three filters. Clearing the phone's
     * listener stops callbacks into this destroyed instance.
     */
    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver)
        try {
            abtoPhone?.setRegistrationStateListener(null)
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * The drawer is closed first in every case. Profile and buy credits navigate forward to the
     * dashboard instead of popping the back stack, and the rent number intro goes to the profile.
     * Fragments not listed get the default back handling.
     */
    override fun onBackPressed() {

        binding.drawerLayout.closeDrawers()

        when (val currentFragment = getForegroundFragment()) {
            is ProfileFragment -> loadFragment(R.id.nav_dashboard)

            is BuyCreditsFragment -> loadFragment(R.id.nav_dashboard)

            is RentNumberIntroFragment -> {
                CallForwardingActivity.isFromCallForwarding = false
                loadFragment(R.id.nav_profile)
            }

            is DashBoardFragment -> {
                try {
                    // accExpire stays 0 until loadSIPData sets it; when it is 0, the activity only
                    // detaches the listener and finishes without unregistering.
                    if (accExpire == 0) {
                        onUnRegistered(0)
                        finish()
                        return
                    }
                    // If abtoPhone is null, !! throws NullPointerException, which the catch prints
                    // before finish still runs.
                    abtoPhone!!.unregister()
                } catch (ex: java.lang.Exception) {
                    ex.printStackTrace()
                }
                finish()
            }

            else -> super.onBackPressed()
        }
    }

    /**
     * Ignores accId and only detaches the listener, so no further registration callbacks reach
     * this activity.
     */
    override fun onUnRegistered(accId: Long) {
        try {
            abtoPhone!!.setRegistrationStateListener(null)
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
    }


    /**
     * The stored API key is added as a query parameter; the result arrives in the
     * checkSmsFunctionalityAvailable observer.
     */
    private fun checkSMSFunctionalityAvailableOrNot() {
        lifecycleScope.launch {
            sendSmsViewModel.checkSmsFunctionalityAvailableOrNot(
                "https://api.example/api/outboundsms/CheckOutboundAccess?key=${userPreferences.userApiKey.first()}"
            )
        }
    }

    private fun loadRentNumberFragment() {
        binding.drawerLayout.closeDrawers()
        loadFragment(R.id.nav_rent_numbers)
    }

    /**
     * Shows a toast and then detaches the listener through onUnRegistered; the status code and
     * text are not shown.
     */
    override fun onRegistrationFailed(accId: Long, statusCode: Int, statusText: String) {
        toast(this, "onRegistrationFailed")
        onUnRegistered(0)
    }

    override fun onRegistered(accId: Long) {}

    /**
     * Account expiry read from the phone configuration in loadSIPData; onBackPressed treats 0 as
     * having no account to unregister.
     */
    var accExpire = 0

    /**
     * Gets the phone from the application. If the account is not registered, it adds one from
     * stored SIP credentials, registers it and attaches a one-time listener; otherwise it makes
     * this activity the listener.
     */
    internal fun loadSIPData() {
        abtoPhone = (application as AbtoApplication).abtoPhone
        // If the phone, its current account id or its config gives null, the chain yields null and
        // !! throws NullPointerException, which this method does not catch.
        accExpire = abtoPhone?.currentAccountId?.toInt()
            ?.let { abtoPhone?.config?.getAccountExpire(it.toLong()) }!!

        if (!isAccountRegistered()) {

            try {
                // The registration check is repeated inside the coroutine because registration may
                // finish before the body runs. The surrounding try catches only failures to
                // launch, not exceptions thrown inside the coroutine.
                lifecycleScope.launch {
                    if (isAccountRegistered()) {
                        return@launch
                    }
                    val config = abtoPhone?.config
                    if (abtoPhone != null && config != null) {
                        // Credentials are read with first() at the moment of registration, so
                        // later changes to the stored values are not picked up here.
                        val sipDomain = userPreferences.sipDomain.first().toString()
                        val sipUserName = userPreferences.sipUsername.first().toString()
                        val sipPassword = userPreferences.sipPassword.first().toString()
                        config.addAccount(
                            sipDomain,
                            "",
                            sipUserName,
                            sipPassword,
                            null,
                            "",
                            300,
                            false
                        )
                    }
                    try {
                        abtoPhone?.register()
                    } catch (e: RemoteException) {
                        e.printStackTrace()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // This listener is attached at once, while the account setup in the coroutine may
            // still be pending. It removes itself after a successful registration and shows the
            // status code and text in a dialog when registration fails.
            abtoPhone?.setRegistrationStateListener(object : OnRegistrationListener {

                override fun onRegistered(accId: Long) {
                    try {
                        abtoPhone?.setRegistrationStateListener(null)
                    } catch (ex: java.lang.Exception) {
                        ex.printStackTrace()
                    }
                }

                override fun onUnRegistered(accId: Long) {
                    Toast.makeText(
                        this@DashBoardActivity,
                        "RegisterActivity::onUnRegistered",
                        Toast.LENGTH_SHORT
                    ).show()
                }

                override fun onRegistrationFailed(accId: Long, statusCode: Int, statusText: String) {
                    try {

                        android.app.AlertDialog.Builder(this@DashBoardActivity).apply {
                            setTitle("Registration failed")
                            setMessage("$statusCode - $statusText")
                            setPositiveButton("Ok") { dialog, _ ->
                                dialog.dismiss()
                            }
                            show()
                        }
                    } catch (ex: java.lang.Exception) {
                        ex.printStackTrace()
                    }
                }
            })
        } else {
            try {
                // The account is already registered, so the activity's own callbacks serve as
                // listener; they only detach it or show a toast.
                abtoPhone?.setRegistrationStateListener(this@DashBoardActivity)
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
            }

        }
    }

    /**
     * True only when the current account id is not -1, the phone is active, and the SIP profile
     * state is active with status code 200; for example, a state with code 403 gives false. Any
     * exception also gives false.
     */
    private fun isAccountRegistered(): Boolean {
        try {
            if (abtoPhone!!.currentAccountId != -1L && abtoPhone!!.isActive) {
                try {
                    val state = abtoPhone!!.getSipProfileState(abtoPhone!!.currentAccountId)
                    return state != null && state.isActive && state.statusCode == 200
                } catch (e: RemoteException) {
                    e.printStackTrace()
                }
            }
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
        return false
    }

}
