/*
 * Supplies AccountBalanceViewModel objects to the injection framework from a profile repository
 * provider and a network helper provider. The providers are stored unchanged and are only called
 * when get runs. get passes both values to newInstance, so each call returns a new view model
 * rather than a cached one.
 */
package com.ixnono.app.ui.dashboard.accountBalanceHistory;

import com.ixnono.app.data.repository.ProfileRepository;
import com.ixnono.app.network.NetworkHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountBalanceViewModel_Factory implements Factory<AccountBalanceViewModel> {
  private final Provider<ProfileRepository> repositoryProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  public AccountBalanceViewModel_Factory(Provider<ProfileRepository> repositoryProvider,
      Provider<NetworkHelper> networkHelperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.networkHelperProvider = networkHelperProvider;
  }

  @Override
  public AccountBalanceViewModel get() {
    // The repository is fetched first and the network helper second, matching the order of
    // newInstance's parameters.
    return newInstance(repositoryProvider.get(), networkHelperProvider.get());
  }

  public static AccountBalanceViewModel_Factory create(
      Provider<ProfileRepository> repositoryProvider,
      Provider<NetworkHelper> networkHelperProvider) {
    return new AccountBalanceViewModel_Factory(repositoryProvider, networkHelperProvider);
  }

  public static AccountBalanceViewModel newInstance(ProfileRepository repository,
      NetworkHelper networkHelper) {
    return new AccountBalanceViewModel(repository, networkHelper);
  }
}
