package com.ixnono.app.di.module

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ixnono.app.BuildConfig
import com.ixnono.app.data.api.ApiHelper
import com.ixnono.app.data.api.ApiHelperImpl
import com.ixnono.app.data.api.ApiService
import com.ixnono.app.prefrence.UserPreferences
import com.ixnono.app.utils.Constants
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

@Module
@InstallIn(SingletonComponent::class)
class ApplicationModule {

    /**
     * One client for every call, the Retrofit base URL and the absolute URLs alike. It sends the
     * signed-in user's token as "Authorization: Bearer" to the backend host only, and broadcasts Constants.SESSION_EXPIRED
     * on HTTP 401 so that DashBoardActivity renews the session. When the system property
     * [BACKEND_URL_PROPERTY] is set (e.g. "http://127.0.0.1:8080"), every request goes to that
     * scheme, host and port instead of the host the code names; unset, URLs stay as they are.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(@ApplicationContext appContext: Context, userPreferences: UserPreferences): OkHttpClient {
        val backend = System.getProperty(BACKEND_URL_PROPERTY)?.takeIf { it.isNotBlank() }?.toHttpUrl()
        val apiHost = (backend ?: BuildConfig.BASE_URL.toHttpUrl()).host
        return OkHttpClient.Builder().addInterceptor { chain ->
            var request = chain.request()
            if (backend != null) {
                request = request.newBuilder().url(
                    request.url.newBuilder().scheme(backend.scheme).host(backend.host).port(backend.port).build()
                ).build()
            }
            val token = runBlocking { userPreferences.authToken.first() }
            if (!token.isNullOrEmpty() && request.url.host.equals(apiHost, ignoreCase = true)) {
                request = request.newBuilder().header("Authorization", "Bearer $token").build()
            }
            val response = chain.proceed(request)
            if (response.code == Constants.SESSION_EXPIRE_CODE) {
                LocalBroadcastManager.getInstance(appContext).sendBroadcast(Intent(Constants.SESSION_EXPIRED))
            }
            response
        }.build()
    }

    @Provides
    @Singleton
    fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl(BuildConfig.BASE_URL)
        .client(okHttpClient)
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    @Provides
    @Singleton
    fun provideApiService(retrofit: Retrofit): ApiService = retrofit.create(ApiService::class.java)

    @Provides
    @Singleton
    fun provideApiHelper(apiHelper: ApiHelperImpl): ApiHelper = apiHelper

    companion object {
        const val BACKEND_URL_PROPERTY = "ixnono.backend.url"
    }
}
