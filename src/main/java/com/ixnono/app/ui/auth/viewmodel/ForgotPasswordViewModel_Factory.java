/*
 * Builds ForgotPasswordViewModel for Dagger. The factory holds providers for the auth repository
 * and the network helper. Each get pulls one value from each provider and passes them to
 * newInstance, which calls the view model's constructor.
 */
package com.ixnono.app.ui.auth.viewmodel;

import com.ixnono.app.data.repository.AuthRepository;
import com.ixnono.app.network.NetworkHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgotPasswordViewModel_Factory implements Factory<ForgotPasswordViewModel> {
  private final Provider<AuthRepository> repositoryProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  public ForgotPasswordViewModel_Factory(Provider<AuthRepository> repositoryProvider,
      Provider<NetworkHelper> networkHelperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.networkHelperProvider = networkHelperProvider;
  }

  @Override
  public ForgotPasswordViewModel get() {
    // Providers are read in constructor order, repository first; whether the objects are new or
    // shared depends on how those providers are bound.
    return newInstance(repositoryProvider.get(), networkHelperProvider.get());
  }

  public static ForgotPasswordViewModel_Factory create(
      Provider<AuthRepository> repositoryProvider, Provider<NetworkHelper> networkHelperProvider) {
    return new ForgotPasswordViewModel_Factory(repositoryProvider, networkHelperProvider);
  }

  /**
   * Static so callers that already hold a repository and helper can build the view model without
   * providers.
   */
  public static ForgotPasswordViewModel newInstance(AuthRepository repository,
      NetworkHelper networkHelper) {
    return new ForgotPasswordViewModel(repository, networkHelper);
  }
}
