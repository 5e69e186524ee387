/*
 * Supplies ProfileRepository instances to Dagger. get pulls an ApiHelper from the stored provider
 * and hands it to newInstance, which calls the constructor.
 */
package com.ixnono.app.data.repository;

import com.ixnono.app.data.api.ApiHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileRepository_Factory implements Factory<ProfileRepository> {
  private final Provider<ApiHelper> apiHelperProvider;

  public ProfileRepository_Factory(Provider<ApiHelper> apiHelperProvider) {
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public ProfileRepository get() {
    // Each call builds a new ProfileRepository and asks the provider for an ApiHelper afresh.
    return newInstance(apiHelperProvider.get());
  }

  public static ProfileRepository_Factory create(Provider<ApiHelper> apiHelperProvider) {
    return new ProfileRepository_Factory(apiHelperProvider);
  }

  /**
   * Static, so code already holding an ApiHelper can build the repository without a provider.
   */
  public static ProfileRepository newInstance(ApiHelper apiHelper) {
    return new ProfileRepository(apiHelper);
  }
}
