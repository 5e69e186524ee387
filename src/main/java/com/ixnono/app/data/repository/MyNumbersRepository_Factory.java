/*
 * Supplies MyNumbersRepository instances to Dagger. get pulls an ApiHelper from the stored
 * provider and hands it to newInstance, which calls the constructor.
 */
package com.ixnono.app.data.repository;

import com.ixnono.app.data.api.ApiHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyNumbersRepository_Factory implements Factory<MyNumbersRepository> {
  private final Provider<ApiHelper> apiHelperProvider;

  public MyNumbersRepository_Factory(Provider<ApiHelper> apiHelperProvider) {
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public MyNumbersRepository get() {
    // Each call builds a new MyNumbersRepository and asks the provider for an ApiHelper afresh.
    return newInstance(apiHelperProvider.get());
  }

  public static MyNumbersRepository_Factory create(Provider<ApiHelper> apiHelperProvider) {
    return new MyNumbersRepository_Factory(apiHelperProvider);
  }

  /**
   * Static, so code already holding an ApiHelper can build the repository without a provider.
   */
  public static MyNumbersRepository newInstance(ApiHelper apiHelper) {
    return new MyNumbersRepository(apiHelper);
  }
}
