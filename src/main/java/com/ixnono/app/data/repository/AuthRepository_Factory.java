/*
 * Supplies AuthRepository instances to Dagger by pulling an ApiHelper from the stored provider and
 * passing it to the constructor through newInstance.
 */
package com.ixnono.app.data.repository;

import com.ixnono.app.data.api.ApiHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthRepository_Factory implements Factory<AuthRepository> {
  private final Provider<ApiHelper> apiHelperProvider;

  public AuthRepository_Factory(Provider<ApiHelper> apiHelperProvider) {
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public AuthRepository get() {
    // Each call builds a new AuthRepository, using the ApiHelper the provider returns at that
    // moment.
    return newInstance(apiHelperProvider.get());
  }

  public static AuthRepository_Factory create(Provider<ApiHelper> apiHelperProvider) {
    return new AuthRepository_Factory(apiHelperProvider);
  }

  public static AuthRepository newInstance(ApiHelper apiHelper) {
    return new AuthRepository(apiHelper);
  }
}
