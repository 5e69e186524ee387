// Stand-in for the Kotlin extension of navigation-ui-ktx, which no registry here serves: the
// drawer's NavigationView is wired to the NavController by navigation-ui's own NavigationUI.
package androidx.navigation.ui

import androidx.navigation.NavController
import com.google.android.material.navigation.NavigationView

fun NavigationView.setupWithNavController(navController: NavController) {
    NavigationUI.setupWithNavController(this, navController)
}
