/*
 * Copies the non-null fields of a profile response into user preferences, refreshes the dashboard
 * display, shows the notification count, then saves SIP credentials and loads SIP data.
 */
package com.ixnono.app.ui.dashboard

import com.ixnono.app.data.responses.profile.ProfileResponse

suspend  fun DashBoardActivity.storeProfileDetail(profileResponse: ProfileResponse) {

    // Each let runs only for a non-null value, so an absent field makes no save call and leaves
    // that preference untouched.
    profileResponse.apiKey?.let { userPreferences.saveUserAPIKey(it) }
    profileResponse.personal?.userId?.let { userPreferences.saveUserId(it) }
    profileResponse.personal?.name?.let { userPreferences.saveUserName(it) }
    profileResponse.personal?.logo?.let { userPreferences.saveUserImage(it) }
    profileResponse.personal?.about?.let { userPreferences.saveUserAbout(it) }
    profileResponse.personal?.website?.let { userPreferences.saveUserWebsite(it) }
    profileResponse.personal?.phone?.let { userPreferences.saveUserPhone(it) }
    profileResponse.personal?.location?.let { userPreferences.saveUserLocation(it) }
    profileResponse.personal?.bio?.let { userPreferences.saveUserBio(it) }
    showDashboardValues()
    setNotificationCount("${profileResponse.notifications}")
    profileResponse.sip?.sipUsername?.let { userPreferences.saveSIPUsername(it) }
    profileResponse.sip?.sipPassword?.let { userPreferences.saveSIPPassword(it) }
    profileResponse.sip?.sipDomain?.let { userPreferences.saveSipDomain(it) }

    // Runs last, after every present SIP field has been handed to its save call.
    loadSIPData()
}
