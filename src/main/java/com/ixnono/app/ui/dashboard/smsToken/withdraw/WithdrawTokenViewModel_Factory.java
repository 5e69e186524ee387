/*
 * Creates WithdrawTokenViewModel instances by taking a SmsTokenRepository and a NetworkHelper from
 * two providers and calling the constructor. Dagger gets the factory through create and calls get
 * each time this view model is needed; newInstance covers callers that already have both
 * dependencies.
 */
package com.ixnono.app.ui.dashboard.smsToken.withdraw;

import com.ixnono.app.data.repository.SmsTokenRepository;
import com.ixnono.app.network.NetworkHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WithdrawTokenViewModel_Factory implements Factory<WithdrawTokenViewModel> {
  private final Provider<SmsTokenRepository> repositoryProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  public WithdrawTokenViewModel_Factory(Provider<SmsTokenRepository> repositoryProvider,
      Provider<NetworkHelper> networkHelperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.networkHelperProvider = networkHelperProvider;
  }

  @Override
  public WithdrawTokenViewModel get() {
    // Each call resolves both providers anew, repository first, so no view model instance is
    // reused between calls.
    return newInstance(repositoryProvider.get(), networkHelperProvider.get());
  }

  public static WithdrawTokenViewModel_Factory create(
      Provider<SmsTokenRepository> repositoryProvider,
      Provider<NetworkHelper> networkHelperProvider) {
    return new WithdrawTokenViewModel_Factory(repositoryProvider, networkHelperProvider);
  }

  public static WithdrawTokenViewModel newInstance(SmsTokenRepository repository,
      NetworkHelper networkHelper) {
    return new WithdrawTokenViewModel(repository, networkHelper);
  }
}
