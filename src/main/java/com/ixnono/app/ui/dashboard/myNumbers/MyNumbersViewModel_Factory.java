/*
 * Constructs MyNumbersViewModel objects for injection. It fetches a MyNumbersRepository and a
 * NetworkHelper from providers and hands them to the constructor.
 */
package com.ixnono.app.ui.dashboard.myNumbers;

import com.ixnono.app.data.repository.MyNumbersRepository;
import com.ixnono.app.network.NetworkHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyNumbersViewModel_Factory implements Factory<MyNumbersViewModel> {
  /**
   * Held as a provider and read only inside get, so dependencies are resolved per view model
   * rather than when this factory is created.
   */
  private final Provider<MyNumbersRepository> repositoryProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  public MyNumbersViewModel_Factory(Provider<MyNumbersRepository> repositoryProvider,
      Provider<NetworkHelper> networkHelperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.networkHelperProvider = networkHelperProvider;
  }

  @Override
  public MyNumbersViewModel get() {
    return newInstance(repositoryProvider.get(), networkHelperProvider.get());
  }

  public static MyNumbersViewModel_Factory create(
      Provider<MyNumbersRepository> repositoryProvider,
      Provider<NetworkHelper> networkHelperProvider) {
    return new MyNumbersViewModel_Factory(repositoryProvider, networkHelperProvider);
  }

  /**
   * This static path bypasses the providers. get routes through it, so both creation paths share
   * one constructor call.
   */
  public static MyNumbersViewModel newInstance(MyNumbersRepository repository,
      NetworkHelper networkHelper) {
    return new MyNumbersViewModel(repository, networkHelper);
  }
}
