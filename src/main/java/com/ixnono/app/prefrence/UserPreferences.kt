/*
 * Keeps the signed-in user's session and profile values in one preferences DataStore file on the
 * device, shared across the app through one Hilt-injected instance. Each value pairs a key from
 * the companion object with a Flow that maps every store snapshot to that key's value and a
 * suspend writer that runs one edit transaction. Readers see null until a value has been written.
 * Writers must be called from a coroutine. clear() empties the store except for the security key.
 */
package com.ixnono.app.prefrence

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Hilt creates one instance per singleton component, so every injection point reads and writes
 * through the same DataStore for the "user_preferences" file.
 */
@Singleton
class UserPreferences @Inject constructor(
    @ApplicationContext context: Context
)   {

    /**
     * Resolving to the application context ties the store to the process lifetime rather than to
     * whatever context was passed in.
     */
    private val applicationContext = context.applicationContext

    // Must be initialized before dataStore, which reads through this delegate
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "user_preferences")

    /**
     * Built once at construction. Every reader and writer below goes through this single instance.
     */
    private val dataStore: DataStore<Preferences> = getDataStore(applicationContext)

    /**
     * On the JVM, the getter of the Context.dataStore extension property also compiles to
     * getDataStore(Context). The renamed JVM name avoids that signature clash while the Kotlin
     * name stays getDataStore.
     */
    @JvmName("getStore")
    private fun getDataStore(context: Context): DataStore<Preferences> {
        return context.dataStore
    }

    /**
     * A new cold Flow is built on each access. It emits the stored token or null when the key is
     * absent. It re-emits on every change to any key in the store, so collectors can receive the
     * same value repeatedly.
     */
    val authToken: Flow<String?> get() {
        return dataStore.data.map { preferences -> preferences[KEY_AUTH] }
    }

    /**
     * edit is an atomic read-modify-write that suspends until the change is written to disk. A
     * write failure surfaces as an exception from this call.
     */
    suspend fun saveAuthToken(authToken: String) {
        dataStore.edit { preferences ->
            preferences[KEY_AUTH] = authToken
        }
    }
    /**
     * Removing a key that was never set leaves the store unchanged, so calling this while logged
     * out is harmless.
     */
    suspend fun clearAuthToken() {
        dataStore.edit { preferences ->
            preferences.remove(KEY_AUTH)
        }
    }
    val loginHash: Flow<String?> get() {
        return dataStore.data.map { preferences -> preferences[KEY_LOGIN_HASH] }
    }

    suspend fun saveLoginHash(authToken: String) {
        dataStore.edit { preferences ->
            preferences[KEY_LOGIN_HASH] = authToken
        }
    }
    /**
     * This value survives clear(), unlike every other key in the store.
     */
    val securityKey: Flow<String?> get() {
        return dataStore.data.map { preferences -> preferences[KEY_SECURITY_KEY] }
    }
    suspend fun saveSecurityKey(authToken: String) {
        dataStore.edit { preferences ->
            preferences[KEY_SECURITY_KEY] = authToken
        }
    }
    val userId: Flow<String?> get() {
        return dataStore.data.map { preferences -> preferences[KEY_USER_ID] }
    }
    suspend fun saveUserId(authToken: String) {
        dataStore.edit { preferences ->
            preferences[KEY_USER_ID] = authToken
        }
    }
    val userName: Flow<String?> get() {
        return dataStore.data.map { preferences -> preferences[KEY_NAME] }
    }
    suspend fun saveUserName(authToken: String) {
        dataStore.edit { preferences ->
            preferences[KEY_NAME] = authToken
        }
    }
    val userImage: Flow<String?> get() {
        return dataStore.data.map { preferences -> preferences[KEY_IMAGE] }
    }
    suspend fun saveUserImage(authToken: String) {
        dataStore.edit { preferences ->
            preferences[KEY_IMAGE] = authToken
        }
    }
    val userAbout: Flow<String?> get() {
        return dataStore.data.map { preferences -> preferences[KEY_ABOUT] }
    }
    suspend fun saveUserAbout(authToken: String) {
        dataStore.edit { preferences ->
            preferences[KEY_ABOUT] = authToken
        }
    }
    val userWebsite: Flow<String?> get() {
        return dataStore.data.map { preferences -> preferences[KEY_WEBSITE] }
    }
    suspend fun saveUserWebsite(authToken: String) {
        dataStore.edit { preferences ->
            preferences[KEY_WEBSITE] = authToken
        }
    }
    val userPhone: Flow<String?> get() {
        return dataStore.data.map { preferences -> preferences[KEY_PHONE] }
    }
    suspend fun saveUserPhone(authToken: String) {
        dataStore.edit { preferences ->
            preferences[KEY_PHONE] = authToken
        }
    }
    val userLocation: Flow<String?> get() {
        return dataStore.data.map { preferences -> preferences[KEY_LOCATION] }
    }
    suspend fun saveUserLocation(authToken: String) {
        dataStore.edit { preferences ->
            preferences[KEY_LOCATION] = authToken
        }
    }
    val userBio: Flow<String?> get() {
        return dataStore.data.map { preferences -> preferences[KEY_BIO] }
    }
    suspend fun saveUserBio(authToken: String) {
        dataStore.edit { preferences ->
            preferences[KEY_BIO] = authToken
        }
    }
    val userApiKey: Flow<String?> get() {
        return dataStore.data.map { preferences -> preferences[KEY_USER_API_KEY] }
    }
    suspend fun saveUserAPIKey(authToken: String) {
        dataStore.edit { preferences ->
            preferences[KEY_USER_API_KEY] = authToken
        }
    }
    val userEmail: Flow<String?> get() {
        return dataStore.data.map { preferences -> preferences[KEY_EMAIL] }
    }
    /**
     * Writes to KEY_EMAIL, which is private to the companion object, so this method and userEmail
     * are the only way in or out for this value.
     */
    suspend fun saveUserEmail(email: String) {
        dataStore.edit { preferences ->
            preferences[KEY_EMAIL] = email
        }
    }
    val userPassword: Flow<String?> get() {
        return dataStore.data.map { preferences -> preferences[KEY_PASS_NORMAL] }
    }
    suspend fun saveUserPassword(userPassword: String) {
        dataStore.edit { preferences ->
            preferences[KEY_PASS_NORMAL] = userPassword
        }
    }
    /**
     * The count is held as a String, so callers must parse it. A non-numeric string is stored
     * exactly as given.
     */
    val userNotificationCount: Flow<String?> get() {
        return dataStore.data.map { preferences -> preferences[KEY_NOTIFICATION_COUNT] }
    }
    suspend fun saveUserNotifCount(authToken: String) {
        dataStore.edit { preferences ->
            preferences[KEY_NOTIFICATION_COUNT] = authToken
        }
    }
    val userRefreshToken: Flow<String?> get() {
        return dataStore.data.map { preferences -> preferences[REFRESH_TOKEN] }
    }
    suspend fun saveRefreshToken(authToken: String) {
        dataStore.edit { preferences ->
            preferences[REFRESH_TOKEN] = authToken
        }
    }
    /**
     * Emits null when the flag was never saved, which callers can tell apart from an explicit
     * false.
     */
    val userEnable2FA: Flow<Boolean?> get() {
        return dataStore.data.map { preferences -> preferences[ENABLE_2FA] }
    }
    suspend fun saveEnable2FA(enable2FA: Boolean) {
        dataStore.edit { preferences ->
            preferences[ENABLE_2FA] = enable2FA
        }
    }
    val loginEnable2FA: Flow<Boolean?> get() {
        return dataStore.data.map { preferences -> preferences[LOGIN_2FA] }
    }
    suspend fun saveLoginEnable2FA(enable2FA: Boolean) {
        dataStore.edit { preferences ->
            preferences[LOGIN_2FA] = enable2FA
        }
    }
    val transferEnable2FA: Flow<Boolean?> get() {
        return dataStore.data.map { preferences -> preferences[TRANSFER_2FA] }
    }
    suspend fun saveTransferEnable2FA(enable2FA: Boolean) {
        dataStore.edit { preferences ->
            preferences[TRANSFER_2FA] = enable2FA
        }
    }
    /**
     * The SIP username, password and domain are three independent keys, each written by its own
     * edit. A reader can briefly see a mix of old and new values between those writes.
     */
    val sipUsername: Flow<String?> get() {
        return dataStore.data.map { preferences -> preferences[SIP_USERNAME] }
    }
    suspend fun saveSIPUsername(authToken: String) {
        dataStore.edit { preferences ->
            preferences[SIP_USERNAME] = authToken
        }
    }
    val sipPassword: Flow<String?> get() {
        return dataStore.data.map { preferences -> preferences[SIP_PASSWORD] }
    }
    suspend fun saveSIPPassword(authToken: String) {
        dataStore.edit { preferences ->
            preferences[SIP_PASSWORD] = authToken
        }
    }

    val sipDomain: Flow<String?> get() {
        return dataStore.data.map { preferences -> preferences[SIP_DOMAIN] }
    }
    suspend fun saveSipDomain(authToken: String) {
        dataStore.edit { preferences ->
            preferences[SIP_DOMAIN] = authToken
        }
    }

    val fcmToken: Flow<String?> get() {
        return dataStore.data.map { preferences -> preferences[KEY_FCM] }
    }
    suspend fun saveFCMToken(fcmToken: String) {
        dataStore.edit { preferences ->
            preferences[KEY_FCM] = fcmToken
        }
    }


    /**
     * Keeps the security key across the wipe. For example, a store holding key_auth, key_user_id
     * and security_key "k" ends up holding only security_key "k".
     */
    suspend fun clear() {
        // The backup, clear and restore all run inside one edit transaction, so no collector ever
        // observes a snapshot in which the security key is missing.
        dataStore.edit { preferences ->
            val keySecurity = preferences[KEY_SECURITY_KEY] // Backup
            preferences.clear() // Clear everything
            // When no security key was stored, nothing is restored and the store ends up empty.
            keySecurity?.let {
                preferences[KEY_SECURITY_KEY] = it // Restore after clearing
            }
        }
    }
    /**
     * The string names here are the identifiers persisted on disk. Renaming one makes previously
     * saved values unreachable under the new key.
     */
    companion object {
        val KEY_AUTH = stringPreferencesKey("key_auth")
        val KEY_USER_ID = stringPreferencesKey("key_user_id")
        val KEY_NAME = stringPreferencesKey("full_name")
        val KEY_IMAGE = stringPreferencesKey("user_image")
        val KEY_ABOUT = stringPreferencesKey("user_about")
        val KEY_WEBSITE = stringPreferencesKey("user_website")
        val KEY_PHONE = stringPreferencesKey("user_phone")
        val KEY_LOCATION = stringPreferencesKey("user_location")
        val KEY_BIO = stringPreferencesKey("user_bio")
        val KEY_USER_API_KEY = stringPreferencesKey("user_api_key")
        val KEY_LOGIN_HASH = stringPreferencesKey("login_hash")
        val KEY_SECURITY_KEY = stringPreferencesKey("security_key")
        private val KEY_EMAIL = stringPreferencesKey("user_email")
        val KEY_NOTIFICATION_COUNT = stringPreferencesKey("user_notif_count")
        val REFRESH_TOKEN = stringPreferencesKey("refresh_token")
        val SIP_USERNAME = stringPreferencesKey("sip_user_name")
        val SIP_PASSWORD = stringPreferencesKey("sip_user_password")
        val SIP_DOMAIN = stringPreferencesKey("sip_domain")
        val KEY_FCM = stringPreferencesKey("key_fcm")
        val KEY_EMAIL_NORMAL = stringPreferencesKey("user_email_normal")
        val KEY_PASS_NORMAL = stringPreferencesKey("user_pass_normal")
        /**
         * These flags use boolean keys, so they are stored and read as Boolean and not as text
         * like the keys above.
         */
        val ENABLE_2FA = booleanPreferencesKey("enable_2fa")
        val LOGIN_2FA = booleanPreferencesKey("login_2fa")
        val TRANSFER_2FA = booleanPreferencesKey("transfer_2fa")
    }
}
