/*
 * Requests calling-access status and the call-forwarding number, each URL carrying the user's
 * stored API key.
 */
package com.ixnono.app.ui.dashboard

import kotlinx.coroutines.flow.first

suspend  fun DashBoardActivity.loadCallForwardingNumbers() {
    // Each first() call suspends until the API key flow emits, then takes that one value.
    DashBoardActivity.dashboardViewModel.checkCallingAccessAvailableOrNot("https://mapp.service.example/api/voice/callingaccess?key=${userPreferences.userApiKey.first()}")
    callForwardingViewModel.getCallForwardingNumber("https://mapp.service.example/api/voice/GetCallForwarding?key=${userPreferences.userApiKey.first()}")
}
