/*
 * Requests profile details using the first auth token that the preferences flow emits.
 */
package com.ixnono.app.ui.dashboard

import kotlinx.coroutines.flow.first

suspend  fun DashBoardActivity.loadProfileDetail() {
    DashBoardActivity.dashboardViewModel.getProfileDetail("${userPreferences.authToken.first()}")
}
