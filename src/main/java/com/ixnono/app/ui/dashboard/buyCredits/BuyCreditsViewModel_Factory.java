package com.ixnono.app.ui.dashboard.buyCredits;

import com.ixnono.app.data.repository.BuyCreditsRepository;
import com.ixnono.app.network.NetworkHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies BuyCreditsViewModel objects from a purchase repository provider and a network helper
 * provider. The constructor only stores the providers. get asks each provider for a value and
 * hands both to newInstance, so every call returns a new view model. newInstance also serves
 * callers that already hold both objects.
 */
public final class BuyCreditsViewModel_Factory implements Factory<BuyCreditsViewModel> {
  private final Provider<BuyCreditsRepository> repositoryProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  public BuyCreditsViewModel_Factory(Provider<BuyCreditsRepository> repositoryProvider,
      Provider<NetworkHelper> networkHelperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.networkHelperProvider = networkHelperProvider;
  }

  @Override
  public BuyCreditsViewModel get() {
    // Both providers are called again on every get, so this factory keeps no view model between
    // calls.
    return newInstance(repositoryProvider.get(), networkHelperProvider.get());
  }

  public static BuyCreditsViewModel_Factory create(Provider<BuyCreditsRepository> repositoryProvider,
      Provider<NetworkHelper> networkHelperProvider) {
    return new BuyCreditsViewModel_Factory(repositoryProvider, networkHelperProvider);
  }

  public static BuyCreditsViewModel newInstance(BuyCreditsRepository repository,
      NetworkHelper networkHelper) {
    return new BuyCreditsViewModel(repository, networkHelper);
  }
}
