/*
 * Supplies ReuseNumberRepositery instances to Dagger. get pulls an ApiHelper from the stored
 * provider and hands it to newInstance, which calls the constructor.
 */
package com.ixnono.app.data.repository;

import com.ixnono.app.data.api.ApiHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReuseNumberRepositery_Factory implements Factory<ReuseNumberRepositery> {
  private final Provider<ApiHelper> apiHelperProvider;

  public ReuseNumberRepositery_Factory(Provider<ApiHelper> apiHelperProvider) {
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public ReuseNumberRepositery get() {
    // Each call builds a new ReuseNumberRepositery and asks the provider for an ApiHelper afresh.
    return newInstance(apiHelperProvider.get());
  }

  public static ReuseNumberRepositery_Factory create(Provider<ApiHelper> apiHelperProvider) {
    return new ReuseNumberRepositery_Factory(apiHelperProvider);
  }

  /**
   * Static, so code already holding an ApiHelper can build the repository without a provider.
   */
  public static ReuseNumberRepositery newInstance(ApiHelper apiHelper) {
    return new ReuseNumberRepositery(apiHelper);
  }
}
