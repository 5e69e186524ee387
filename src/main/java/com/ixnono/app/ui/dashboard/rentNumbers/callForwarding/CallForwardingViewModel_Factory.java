/*
 * Builds CallForwardingViewModel objects for Dagger. The factory keeps one provider for the
 * numbers repository and one for the network helper. Each get() call asks both providers for a
 * value and passes the two to newInstance, which runs the view model's constructor. create and the
 * public constructor are two ways to build the same factory. newInstance lets code that already
 * holds both dependencies skip the providers.
 */
package com.ixnono.app.ui.dashboard.rentNumbers.callForwarding;

import com.ixnono.app.data.repository.MyNumbersRepository;
import com.ixnono.app.network.NetworkHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CallForwardingViewModel_Factory implements Factory<CallForwardingViewModel> {
  private final Provider<MyNumbersRepository> repositoryProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  public CallForwardingViewModel_Factory(Provider<MyNumbersRepository> repositoryProvider,
      Provider<NetworkHelper> networkHelperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.networkHelperProvider = networkHelperProvider;
  }

  @Override
  public CallForwardingViewModel get() {
    // The providers are asked again on every call. Whether two view models share a repository or
    // helper therefore depends on how those providers are scoped, not on this factory.
    return newInstance(repositoryProvider.get(), networkHelperProvider.get());
  }

  public static CallForwardingViewModel_Factory create(
      Provider<MyNumbersRepository> repositoryProvider,
      Provider<NetworkHelper> networkHelperProvider) {
    return new CallForwardingViewModel_Factory(repositoryProvider, networkHelperProvider);
  }

  public static CallForwardingViewModel newInstance(MyNumbersRepository repository,
      NetworkHelper networkHelper) {
    return new CallForwardingViewModel(repository, networkHelper);
  }
}
