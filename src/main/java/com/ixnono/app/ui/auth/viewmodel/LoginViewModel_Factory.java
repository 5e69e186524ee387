/*
 * Builds LoginViewModel for Dagger. It keeps providers for the auth repository and the network
 * helper. Each get call takes one value from each provider and hands them to newInstance, which
 * runs the constructor.
 */
package com.ixnono.app.ui.auth.viewmodel;

import com.ixnono.app.data.repository.AuthRepository;
import com.ixnono.app.network.NetworkHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<AuthRepository> repositoryProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  public LoginViewModel_Factory(Provider<AuthRepository> repositoryProvider,
      Provider<NetworkHelper> networkHelperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.networkHelperProvider = networkHelperProvider;
  }

  @Override
  public LoginViewModel get() {
    // The repository is fetched before the network helper, matching the constructor's parameter
    // order.
    return newInstance(repositoryProvider.get(), networkHelperProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<AuthRepository> repositoryProvider,
      Provider<NetworkHelper> networkHelperProvider) {
    return new LoginViewModel_Factory(repositoryProvider, networkHelperProvider);
  }

  /**
   * Static so code that already holds both dependencies can build the view model directly.
   */
  public static LoginViewModel newInstance(AuthRepository repository,
      NetworkHelper networkHelper) {
    return new LoginViewModel(repository, networkHelper);
  }
}
