/*
 * Supplies BuyCreditsRepository instances to Dagger. get pulls an ApiHelper from the stored
 * provider and hands it to newInstance, which calls the constructor.
 */
package com.ixnono.app.data.repository;

import com.ixnono.app.data.api.ApiHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BuyCreditsRepository_Factory implements Factory<BuyCreditsRepository> {
  private final Provider<ApiHelper> apiHelperProvider;

  public BuyCreditsRepository_Factory(Provider<ApiHelper> apiHelperProvider) {
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public BuyCreditsRepository get() {
    // Each call builds a new BuyCreditsRepository and asks the provider for an ApiHelper afresh.
    return newInstance(apiHelperProvider.get());
  }

  public static BuyCreditsRepository_Factory create(Provider<ApiHelper> apiHelperProvider) {
    return new BuyCreditsRepository_Factory(apiHelperProvider);
  }

  /**
   * Static, so code already holding an ApiHelper can build the repository without a provider.
   */
  public static BuyCreditsRepository newInstance(ApiHelper apiHelper) {
    return new BuyCreditsRepository(apiHelper);
  }
}
