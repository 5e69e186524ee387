/*
 * Supplies an OkHttpClient to the dependency graph. It pulls an application Context and
 * UserPreferences from their providers and hands them to ApplicationModule.provideOkHttpClient.
 * create builds a factory instance for the graph, while the static provideOkHttpClient calls the
 * module method directly and adds a null check.
 */
package com.ixnono.app.di.module;

import android.content.Context;

import com.ixnono.app.prefrence.UserPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApplicationModule module;

  private final Provider<Context> appContextProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public ApplicationModule_ProvideOkHttpClientFactory(ApplicationModule module,
      Provider<Context> appContextProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public OkHttpClient get() {
    // Both providers are read on every call and nothing is cached here, so each get() calls the
    // module method again. Whether one client is reused depends on how this factory is wrapped.
    return provideOkHttpClient(module, appContextProvider.get(), userPreferencesProvider.get());
  }

  public static ApplicationModule_ProvideOkHttpClientFactory create(
      ApplicationModule module, Provider<Context> appContextProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new ApplicationModule_ProvideOkHttpClientFactory(module, appContextProvider, userPreferencesProvider);
  }

  public static OkHttpClient provideOkHttpClient(ApplicationModule instance, Context appContext,
      UserPreferences userPreferences) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // neither this method nor get() ever returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(appContext, userPreferences));
  }
}
