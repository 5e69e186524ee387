/*
 * Supplies SmsTokenRepository instances to Dagger. get pulls an ApiHelper from the stored provider
 * and hands it to newInstance, which calls the constructor.
 */
package com.ixnono.app.data.repository;

import com.ixnono.app.data.api.ApiHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmsTokenRepository_Factory implements Factory<SmsTokenRepository> {
  private final Provider<ApiHelper> apiHelperProvider;

  public SmsTokenRepository_Factory(Provider<ApiHelper> apiHelperProvider) {
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public SmsTokenRepository get() {
    // Each call builds a new SmsTokenRepository and asks the provider for an ApiHelper afresh.
    return newInstance(apiHelperProvider.get());
  }

  public static SmsTokenRepository_Factory create(Provider<ApiHelper> apiHelperProvider) {
    return new SmsTokenRepository_Factory(apiHelperProvider);
  }

  /**
   * Static, so code already holding an ApiHelper can build the repository without a provider.
   */
  public static SmsTokenRepository newInstance(ApiHelper apiHelper) {
    return new SmsTokenRepository(apiHelper);
  }
}
