/*
 * Supplies TwoFaAuthenticationRepositery instances to Dagger. get pulls an ApiHelper from the
 * stored provider and hands it to newInstance, which calls the constructor.
 */
package com.ixnono.app.data.repository;

import com.ixnono.app.data.api.ApiHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TwoFaAuthenticationRepositery_Factory implements Factory<TwoFaAuthenticationRepositery> {
  private final Provider<ApiHelper> apiHelperProvider;

  public TwoFaAuthenticationRepositery_Factory(Provider<ApiHelper> apiHelperProvider) {
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public TwoFaAuthenticationRepositery get() {
    // Each call builds a new TwoFaAuthenticationRepositery and asks the provider for an ApiHelper
    // afresh.
    return newInstance(apiHelperProvider.get());
  }

  public static TwoFaAuthenticationRepositery_Factory create(Provider<ApiHelper> apiHelperProvider) {
    return new TwoFaAuthenticationRepositery_Factory(apiHelperProvider);
  }

  /**
   * Static, so code already holding an ApiHelper can build the repository without going through a
   * provider.
   */
  public static TwoFaAuthenticationRepositery newInstance(ApiHelper apiHelper) {
    return new TwoFaAuthenticationRepositery(apiHelper);
  }
}
