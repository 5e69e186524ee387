/*
 * Supplies SecurityRepository instances to Dagger. get pulls an ApiHelper from the stored provider
 * and hands it to newInstance, which calls the constructor.
 */
package com.ixnono.app.data.repository;

import com.ixnono.app.data.api.ApiHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecurityRepository_Factory implements Factory<SecurityRepository> {
  private final Provider<ApiHelper> apiHelperProvider;

  public SecurityRepository_Factory(Provider<ApiHelper> apiHelperProvider) {
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public SecurityRepository get() {
    // Each call builds a new SecurityRepository and asks the provider for an ApiHelper afresh.
    return newInstance(apiHelperProvider.get());
  }

  public static SecurityRepository_Factory create(Provider<ApiHelper> apiHelperProvider) {
    return new SecurityRepository_Factory(apiHelperProvider);
  }

  /**
   * Static, so code already holding an ApiHelper can build the repository without a provider.
   */
  public static SecurityRepository newInstance(ApiHelper apiHelper) {
    return new SecurityRepository(apiHelper);
  }
}
