/*
 * Builds SwapTokenViewModel instances for Dagger from stored SmsTokenRepository and NetworkHelper
 * providers. get fetches one value from each provider per call and passes them to newInstance,
 * which calls the constructor with the repository first, so every get returns a new view model.
 */
package com.ixnono.app.ui.dashboard.smsToken.swap;

import com.ixnono.app.data.repository.SmsTokenRepository;
import com.ixnono.app.network.NetworkHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SwapTokenViewModel_Factory implements Factory<SwapTokenViewModel> {
  private final Provider<SmsTokenRepository> repositoryProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  public SwapTokenViewModel_Factory(Provider<SmsTokenRepository> repositoryProvider,
      Provider<NetworkHelper> networkHelperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.networkHelperProvider = networkHelperProvider;
  }

  @Override
  public SwapTokenViewModel get() {
    // The repository provider is queried before the network helper provider; neither result is
    // checked here.
    return newInstance(repositoryProvider.get(), networkHelperProvider.get());
  }

  public static SwapTokenViewModel_Factory create(Provider<SmsTokenRepository> repositoryProvider,
      Provider<NetworkHelper> networkHelperProvider) {
    return new SwapTokenViewModel_Factory(repositoryProvider, networkHelperProvider);
  }

  /**
   * Static, so code already holding both dependencies can build the view model without a factory
   * object.
   */
  public static SwapTokenViewModel newInstance(SmsTokenRepository repository,
      NetworkHelper networkHelper) {
    return new SwapTokenViewModel(repository, networkHelper);
  }
}
