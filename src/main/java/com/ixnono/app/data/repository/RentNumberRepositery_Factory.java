/*
 * Supplies RentNumberRepositery instances to Dagger. get pulls an ApiHelper from the stored
 * provider and hands it to newInstance, which calls the constructor.
 */
package com.ixnono.app.data.repository;

import com.ixnono.app.data.api.ApiHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RentNumberRepositery_Factory implements Factory<RentNumberRepositery> {
  private final Provider<ApiHelper> apiHelperProvider;

  public RentNumberRepositery_Factory(Provider<ApiHelper> apiHelperProvider) {
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public RentNumberRepositery get() {
    // Each call builds a new RentNumberRepositery and asks the provider for an ApiHelper afresh.
    return newInstance(apiHelperProvider.get());
  }

  public static RentNumberRepositery_Factory create(Provider<ApiHelper> apiHelperProvider) {
    return new RentNumberRepositery_Factory(apiHelperProvider);
  }

  /**
   * Static, so code already holding an ApiHelper can build the repository without a provider.
   */
  public static RentNumberRepositery newInstance(ApiHelper apiHelper) {
    return new RentNumberRepositery(apiHelper);
  }
}
