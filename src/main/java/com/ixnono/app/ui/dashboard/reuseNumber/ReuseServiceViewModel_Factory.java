/*
 * Builds ReuseServiceViewModel objects for Dagger. The factory keeps providers for the
 * reuse-number repository and the network helper. get() pulls one value from each provider and
 * passes them to newInstance, which calls the view model's constructor. create is a static
 * equivalent of the constructor. newInstance serves callers that already hold both dependencies.
 */
package com.ixnono.app.ui.dashboard.reuseNumber;

import com.ixnono.app.data.repository.ReuseNumberRepositery;
import com.ixnono.app.network.NetworkHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReuseServiceViewModel_Factory implements Factory<ReuseServiceViewModel> {
  private final Provider<ReuseNumberRepositery> repositoryProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  public ReuseServiceViewModel_Factory(Provider<ReuseNumberRepositery> repositoryProvider,
      Provider<NetworkHelper> networkHelperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.networkHelperProvider = networkHelperProvider;
  }

  @Override
  public ReuseServiceViewModel get() {
    // Both dependencies are fetched anew on each call. Any sharing comes from the providers' own
    // scoping.
    return newInstance(repositoryProvider.get(), networkHelperProvider.get());
  }

  public static ReuseServiceViewModel_Factory create(
      Provider<ReuseNumberRepositery> repositoryProvider,
      Provider<NetworkHelper> networkHelperProvider) {
    return new ReuseServiceViewModel_Factory(repositoryProvider, networkHelperProvider);
  }

  public static ReuseServiceViewModel newInstance(ReuseNumberRepositery repositery,
      NetworkHelper networkHelper) {
    return new ReuseServiceViewModel(repositery, networkHelper);
  }
}
