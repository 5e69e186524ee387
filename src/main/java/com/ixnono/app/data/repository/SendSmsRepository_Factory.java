/*
 * Supplies SendSmsRepository instances to Dagger. get pulls an ApiHelper from the stored provider
 * and hands it to newInstance, which calls the constructor.
 */
package com.ixnono.app.data.repository;

import com.ixnono.app.data.api.ApiHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendSmsRepository_Factory implements Factory<SendSmsRepository> {
  private final Provider<ApiHelper> apiHelperProvider;

  public SendSmsRepository_Factory(Provider<ApiHelper> apiHelperProvider) {
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public SendSmsRepository get() {
    // Each call builds a new SendSmsRepository and asks the provider for an ApiHelper afresh.
    return newInstance(apiHelperProvider.get());
  }

  public static SendSmsRepository_Factory create(Provider<ApiHelper> apiHelperProvider) {
    return new SendSmsRepository_Factory(apiHelperProvider);
  }

  /**
   * Static, so code already holding an ApiHelper can build the repository without a provider.
   */
  public static SendSmsRepository newInstance(ApiHelper apiHelper) {
    return new SendSmsRepository(apiHelper);
  }
}
