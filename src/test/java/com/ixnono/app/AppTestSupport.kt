package com.ixnono.app

import android.app.Activity
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.ixnono.app.di.module.ApplicationModule
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import com.ixnono.app.ui.auth.activity.LoginActivity
import com.ixnono.app.ui.dashboard.DashBoardActivity
import stubbackend.State
import stubbackend.StubBackend

/**
 * Starts the stand-in backend on a free local port for each test and points the app's HTTP client
 * at it, as the README's start command does.
 */
abstract class AppTestSupport {
    lateinit var backend: StubBackend

    @Before
    fun startBackend() {
        backend = StubBackend.start(0)
        // LocalBroadcastManager is a process-wide singleton; a new app per test must not reach
        // the receivers of the activities earlier tests left behind.
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
        System.setProperty(ApplicationModule.BACKEND_URL_PROPERTY, backend.baseUrl())
        // Android creates the manifest's content providers (Firebase's initialiser among them)
        // when the app starts; Robolectric leaves that to the test.
        val context = RuntimeEnvironment.getApplication()
        context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS).providers
            ?.forEach { Robolectric.buildContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java)).create(it) }
    }

    @After
    fun stopBackend() {
        backend.stop()
        System.clearProperty(ApplicationModule.BACKEND_URL_PROPERTY)
    }

    /** Runs the main looper until [done] holds, while the app's requests run on their own threads. */
    fun waitUntil(timeoutMillis: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out; last toast: " + latestToast() }
            Thread.sleep(20)
        }
    }

    /** Starts the activity that Android would start from the manifest's launcher entry. */
    fun launchApp(): Activity {
        val context = RuntimeEnvironment.getApplication()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The activity [from] started next, created and resumed as Android would. */
    fun <T : Activity> next(from: Activity, type: Class<T>): T {
        var intent: Intent? = null
        waitUntil { shadowOf(from).nextStartedActivity?.also { intent = it } != null }
        check(intent!!.component!!.className == type.name) { "started ${intent!!.component!!.className}" }
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** An account the backend knows, with its email confirmed, as after registration. */
    fun confirmedAccount(email: String = EMAIL, password: String = PASSWORD): State.Account =
        synchronized(backend.state()) {
            backend.state().createAccount(email, password).also { it.confirmed = true }
        }

    /** Types into the view with [id] of [activity], as the user does. */
    fun type(activity: Activity, id: Int, text: String) {
        activity.findViewById<EditText>(id).setText(text)
    }

    fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
    }

    /** Starts the app and signs in through the sign-in screen; returns the dashboard it opens. */
    fun signIn(email: String = EMAIL, password: String = PASSWORD): DashBoardActivity =
        next(submitSignIn(email, password), DashBoardActivity::class.java)

    /** Starts the app and submits the sign-in form; returns the sign-in screen. */
    fun submitSignIn(email: String = EMAIL, password: String = PASSWORD): LoginActivity {
        val login = next(launchApp(), LoginActivity::class.java)
        type(login, R.id.edtEmail, email)
        type(login, R.id.edtPassword, password)
        click(login, R.id.btnSignIn)
        return login
    }

    fun latestToast(): String? = ShadowToast.getTextOfLatestToast()

    /** Clicks [id] in [activity] and waits for the toast [message]. */
    fun expectToast(activity: Activity, id: Int, message: String) {
        ShadowToast.reset()
        click(activity, id)
        waitUntil { latestToast() == message }
    }

    fun expectToast(activity: Activity, id: Int, message: Int) = expectToast(activity, id, activity.getString(message))

    /** Waits until the dashboard has stored the signed-in profile; returns the session token. */
    fun waitForProfile(dashboard: DashBoardActivity): String {
        waitUntil { runBlocking { dashboard.userPreferences.userApiKey.first() } != null }
        return runBlocking { dashboard.userPreferences.authToken.first() }!!
    }

    /** The screen the dashboard's navigation host shows. */
    fun foreground(dashboard: DashBoardActivity): Fragment? =
        dashboard.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.fragments?.firstOrNull()

    /** Hands [child]'s result to [parent], which started it for a result, as Android does when it finishes. */
    fun returnResult(parent: Activity, child: Activity) {
        shadowOf(parent).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
    }

    companion object {
        const val EMAIL = "user@example.com"
        const val PASSWORD = "Secret123"
    }
}
