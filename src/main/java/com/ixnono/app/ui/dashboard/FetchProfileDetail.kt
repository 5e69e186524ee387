/*
 * Reads the first stored auth token and asks the dashboard's shared view model for profile
 * details.
 */
package com.ixnono.app.ui.dashboard

import kotlinx.coroutines.flow.first

suspend fun fetchProfileDetail(dashboardActivity: DashBoardActivity) {
    DashBoardActivity.dashboardViewModel.getProfileDetail(
        dashboardActivity.userPreferences.authToken.first().toString()
    )

}
