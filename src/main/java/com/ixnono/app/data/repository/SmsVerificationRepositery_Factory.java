/*
 * Supplies SmsVerificationRepositery instances to Dagger. get pulls an ApiHelper from the stored
 * provider and hands it to newInstance, which calls the constructor.
 */
package com.ixnono.app.data.repository;

import com.ixnono.app.data.api.ApiHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmsVerificationRepositery_Factory implements Factory<SmsVerificationRepositery> {
  private final Provider<ApiHelper> apiHelperProvider;

  public SmsVerificationRepositery_Factory(Provider<ApiHelper> apiHelperProvider) {
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public SmsVerificationRepositery get() {
    // Each call builds a new SmsVerificationRepositery and asks the provider for an ApiHelper
    // afresh.
    return newInstance(apiHelperProvider.get());
  }

  public static SmsVerificationRepositery_Factory create(Provider<ApiHelper> apiHelperProvider) {
    return new SmsVerificationRepositery_Factory(apiHelperProvider);
  }

  /**
   * Static, so code already holding an ApiHelper can build the repository without going through a
   * provider.
   */
  public static SmsVerificationRepositery newInstance(ApiHelper apiHelper) {
    return new SmsVerificationRepositery(apiHelper);
  }
}
