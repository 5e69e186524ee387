/*
 * Builds BuyTokenViewModel instances for Dagger by drawing an SmsTokenRepository, a
 * BuyCreditsRepository and a NetworkHelper from three stored providers and passing them, in that
 * order, to the view model constructor. get resolves all three providers on every call and hands
 * the values to newInstance, so each call yields a new view model; whether the dependencies
 * themselves are shared depends on the providers given to create or the constructor.
 */
package com.ixnono.app.ui.dashboard.smsToken.buy;

import com.ixnono.app.data.repository.BuyCreditsRepository;
import com.ixnono.app.data.repository.SmsTokenRepository;
import com.ixnono.app.network.NetworkHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BuyTokenViewModel_Factory implements Factory<BuyTokenViewModel> {
  private final Provider<SmsTokenRepository> repositoryProvider;

  private final Provider<BuyCreditsRepository> buyRepositoryProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  public BuyTokenViewModel_Factory(Provider<SmsTokenRepository> repositoryProvider,
      Provider<BuyCreditsRepository> buyRepositoryProvider,
      Provider<NetworkHelper> networkHelperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.buyRepositoryProvider = buyRepositoryProvider;
    this.networkHelperProvider = networkHelperProvider;
  }

  @Override
  public BuyTokenViewModel get() {
    // Each provider is queried once per call, in the constructor's argument order; nothing here
    // checks the results before they reach the view model.
    return newInstance(repositoryProvider.get(), buyRepositoryProvider.get(), networkHelperProvider.get());
  }

  public static BuyTokenViewModel_Factory create(Provider<SmsTokenRepository> repositoryProvider,
      Provider<BuyCreditsRepository> buyRepositoryProvider,
      Provider<NetworkHelper> networkHelperProvider) {
    return new BuyTokenViewModel_Factory(repositoryProvider, buyRepositoryProvider, networkHelperProvider);
  }

  /**
   * Static, so a caller that already holds the three dependencies can build the view model without
   * a factory instance.
   */
  public static BuyTokenViewModel newInstance(SmsTokenRepository repository,
      BuyCreditsRepository buyRepository, NetworkHelper networkHelper) {
    return new BuyTokenViewModel(repository, buyRepository, networkHelper);
  }
}
