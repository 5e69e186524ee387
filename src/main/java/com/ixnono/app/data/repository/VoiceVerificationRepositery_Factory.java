/*
 * Supplies VoiceVerificationRepositery instances to Dagger. get pulls an ApiHelper from the stored
 * provider and hands it to newInstance, which calls the constructor.
 */
package com.ixnono.app.data.repository;

import com.ixnono.app.data.api.ApiHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VoiceVerificationRepositery_Factory implements Factory<VoiceVerificationRepositery> {
  private final Provider<ApiHelper> apiHelperProvider;

  public VoiceVerificationRepositery_Factory(Provider<ApiHelper> apiHelperProvider) {
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public VoiceVerificationRepositery get() {
    // Each call builds a new VoiceVerificationRepositery and asks the provider for an ApiHelper
    // afresh.
    return newInstance(apiHelperProvider.get());
  }

  public static VoiceVerificationRepositery_Factory create(Provider<ApiHelper> apiHelperProvider) {
    return new VoiceVerificationRepositery_Factory(apiHelperProvider);
  }

  /**
   * Static, so code already holding an ApiHelper can build the repository without going through a
   * provider.
   */
  public static VoiceVerificationRepositery newInstance(ApiHelper apiHelper) {
    return new VoiceVerificationRepositery(apiHelper);
  }
}
