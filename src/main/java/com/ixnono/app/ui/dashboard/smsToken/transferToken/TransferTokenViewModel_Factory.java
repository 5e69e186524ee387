/*
 * Creates TransferTokenViewModel instances from a SmsTokenRepository and a NetworkHelper, each
 * taken from its own provider. Dagger gets the factory through create and calls get on each
 * request; newInstance builds the view model directly when both dependencies are already at hand.
 */
package com.ixnono.app.ui.dashboard.smsToken.transferToken;

import com.ixnono.app.data.repository.SmsTokenRepository;
import com.ixnono.app.network.NetworkHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransferTokenViewModel_Factory implements Factory<TransferTokenViewModel> {
  private final Provider<SmsTokenRepository> repositoryProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  public TransferTokenViewModel_Factory(Provider<SmsTokenRepository> repositoryProvider,
      Provider<NetworkHelper> networkHelperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.networkHelperProvider = networkHelperProvider;
  }

  @Override
  public TransferTokenViewModel get() {
    // The providers are queried again on every call, repository before network helper, and a new
    // view model is returned each time.
    return newInstance(repositoryProvider.get(), networkHelperProvider.get());
  }

  public static TransferTokenViewModel_Factory create(
      Provider<SmsTokenRepository> repositoryProvider,
      Provider<NetworkHelper> networkHelperProvider) {
    return new TransferTokenViewModel_Factory(repositoryProvider, networkHelperProvider);
  }

  public static TransferTokenViewModel newInstance(SmsTokenRepository repository,
      NetworkHelper networkHelper) {
    return new TransferTokenViewModel(repository, networkHelper);
  }
}
