/*
 * Builds RegisterViewModel for Dagger. The factory stores providers for the auth repository and
 * the network helper, and each get call fetches one of each and passes them to newInstance, which
 * invokes the constructor.
 */
package com.ixnono.app.ui.auth.viewmodel;

import com.ixnono.app.data.repository.AuthRepository;
import com.ixnono.app.network.NetworkHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterViewModel_Factory implements Factory<RegisterViewModel> {
  private final Provider<AuthRepository> repositoryProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  public RegisterViewModel_Factory(Provider<AuthRepository> repositoryProvider,
      Provider<NetworkHelper> networkHelperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.networkHelperProvider = networkHelperProvider;
  }

  @Override
  public RegisterViewModel get() {
    // Values are taken from the providers on every call; whether they are fresh or shared depends
    // on their bindings.
    return newInstance(repositoryProvider.get(), networkHelperProvider.get());
  }

  public static RegisterViewModel_Factory create(Provider<AuthRepository> repositoryProvider,
      Provider<NetworkHelper> networkHelperProvider) {
    return new RegisterViewModel_Factory(repositoryProvider, networkHelperProvider);
  }

  /**
   * Static so callers holding both dependencies can construct the view model without providers.
   */
  public static RegisterViewModel newInstance(AuthRepository repository, NetworkHelper networkHelper) {
    return new RegisterViewModel(repository, networkHelper);
  }
}
