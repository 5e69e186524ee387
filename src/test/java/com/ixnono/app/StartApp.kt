package com.ixnono.app

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.ixnono.app.di.module.ApplicationModule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The README's start command (not part of the test run): starts the app from its launcher under
 * Robolectric against the stand-in backend and prints what its screens show. With
 * -Dixnono.backend=<url> it uses a backend already running there, else one of its own; with
 * -Dixnono.email and -Dixnono.password it also signs in and prints the dashboard, or, with
 * -Dixnono.register as well, signs up through the registration screen and prints where that leads.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp : AppTestSupport() {

    @Test
    fun start() {
        System.getProperty("ixnono.backend")?.let { System.setProperty(ApplicationModule.BACKEND_URL_PROPERTY, it) }
        val email = System.getProperty("ixnono.email")
        val splash = launchApp()
        print(splash)
        val login = next(splash, com.ixnono.app.ui.auth.activity.LoginActivity::class.java)
        print(login)
        if (email != null && System.getProperty("ixnono.register") != null) {
            click(login, R.id.txtSignUp)
            val register = next(login, com.ixnono.app.ui.auth.activity.RegisterActivity::class.java)
            type(register, R.id.edtEmail, email)
            type(register, R.id.edtPassword, System.getProperty("ixnono.password").orEmpty())
            type(register, R.id.edtCPassword, System.getProperty("ixnono.password").orEmpty())
            click(register, R.id.btnSignUp)
            waitUntil { shadowOf(register).peekNextStartedActivity() != null }
            val intent = shadowOf(register).nextStartedActivity
            val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            print(Robolectric.buildActivity(type, intent).setup().get())
        } else if (email != null) {
            type(login, R.id.edtEmail, email)
            type(login, R.id.edtPassword, System.getProperty("ixnono.password").orEmpty())
            click(login, R.id.btnSignIn)
            val dashboard = next(login, com.ixnono.app.ui.dashboard.DashBoardActivity::class.java)
            waitUntil { texts(dashboard.window.decorView).any { it.startsWith("$") } }
            print(dashboard)
        }
    }

    private fun print(activity: Activity) {
        println("== ${activity.javaClass.simpleName}")
        texts(activity.window.decorView).forEach { println("  $it") }
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is EditText -> listOf("[${view.hint ?: ""}: ${view.text}]")
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
