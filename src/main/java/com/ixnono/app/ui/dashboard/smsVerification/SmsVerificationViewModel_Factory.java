/*
 * Creates SmsVerificationViewModel instances from a SmsVerificationRepositery and a NetworkHelper,
 * each resolved from its own provider. Dagger gets the factory through create and calls get on
 * each request for this view model; newInstance builds it directly when both dependencies are
 * already available.
 */
package com.ixnono.app.ui.dashboard.smsVerification;

import com.ixnono.app.data.repository.SmsVerificationRepositery;
import com.ixnono.app.network.NetworkHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmsVerificationViewModel_Factory implements Factory<SmsVerificationViewModel> {
  /**
   * The provider is stored unresolved; get asks it for a repository on every call.
   */
  private final Provider<SmsVerificationRepositery> repositoryProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  public SmsVerificationViewModel_Factory(Provider<SmsVerificationRepositery> repositoryProvider,
      Provider<NetworkHelper> networkHelperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.networkHelperProvider = networkHelperProvider;
  }

  @Override
  public SmsVerificationViewModel get() {
    // Both providers are resolved on every call, repository first, and a new view model is
    // returned each time.
    return newInstance(repositoryProvider.get(), networkHelperProvider.get());
  }

  public static SmsVerificationViewModel_Factory create(
      Provider<SmsVerificationRepositery> repositoryProvider,
      Provider<NetworkHelper> networkHelperProvider) {
    return new SmsVerificationViewModel_Factory(repositoryProvider, networkHelperProvider);
  }

  public static SmsVerificationViewModel newInstance(SmsVerificationRepositery repositery,
      NetworkHelper networkHelper) {
    return new SmsVerificationViewModel(repositery, networkHelper);
  }
}
