/*
 * Builds DepositTokenViewModel instances for Dagger from a stored SmsTokenRepository provider and
 * a stored NetworkHelper provider. get resolves both providers on each call and passes the values
 * to newInstance, which calls the constructor with the repository first, so every get returns a
 * new view model.
 */
package com.ixnono.app.ui.dashboard.smsToken.deposit;

import com.ixnono.app.data.repository.SmsTokenRepository;
import com.ixnono.app.network.NetworkHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DepositTokenViewModel_Factory implements Factory<DepositTokenViewModel> {
  private final Provider<SmsTokenRepository> repositoryProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  public DepositTokenViewModel_Factory(Provider<SmsTokenRepository> repositoryProvider,
      Provider<NetworkHelper> networkHelperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.networkHelperProvider = networkHelperProvider;
  }

  @Override
  public DepositTokenViewModel get() {
    // Both providers are queried on every call, repository first; their results go to the
    // constructor unchecked.
    return newInstance(repositoryProvider.get(), networkHelperProvider.get());
  }

  public static DepositTokenViewModel_Factory create(
      Provider<SmsTokenRepository> repositoryProvider,
      Provider<NetworkHelper> networkHelperProvider) {
    return new DepositTokenViewModel_Factory(repositoryProvider, networkHelperProvider);
  }

  /**
   * Static, so a caller that already holds both dependencies can build the view model without a
   * factory object.
   */
  public static DepositTokenViewModel newInstance(SmsTokenRepository repository,
      NetworkHelper networkHelper) {
    return new DepositTokenViewModel(repository, networkHelper);
  }
}
