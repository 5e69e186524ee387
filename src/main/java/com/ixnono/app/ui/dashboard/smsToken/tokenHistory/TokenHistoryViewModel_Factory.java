/*
 * Creates TokenHistoryViewModel instances by resolving a SmsTokenRepository and a NetworkHelper
 * from two providers and passing them to the constructor. Dagger gets the factory through create
 * and calls get whenever this view model is requested; newInstance serves callers that already
 * hold both dependencies.
 */
package com.ixnono.app.ui.dashboard.smsToken.tokenHistory;

import com.ixnono.app.data.repository.SmsTokenRepository;
import com.ixnono.app.network.NetworkHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TokenHistoryViewModel_Factory implements Factory<TokenHistoryViewModel> {
  private final Provider<SmsTokenRepository> repositoryProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  public TokenHistoryViewModel_Factory(Provider<SmsTokenRepository> repositoryProvider,
      Provider<NetworkHelper> networkHelperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.networkHelperProvider = networkHelperProvider;
  }

  @Override
  public TokenHistoryViewModel get() {
    // Both providers are resolved on every call, repository first, so each get returns a new view
    // model; whether the dependencies are shared depends on the providers' own scoping.
    return newInstance(repositoryProvider.get(), networkHelperProvider.get());
  }

  public static TokenHistoryViewModel_Factory create(Provider<SmsTokenRepository> repositoryProvider,
      Provider<NetworkHelper> networkHelperProvider) {
    return new TokenHistoryViewModel_Factory(repositoryProvider, networkHelperProvider);
  }

  public static TokenHistoryViewModel newInstance(SmsTokenRepository repository,
      NetworkHelper networkHelper) {
    return new TokenHistoryViewModel(repository, networkHelper);
  }
}
