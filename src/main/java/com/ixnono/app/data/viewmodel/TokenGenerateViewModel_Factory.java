/*
 * Builds TokenGenerateViewModel instances for Dagger from two providers, one for the
 * AuthRepository and one for the NetworkHelper. The static create wraps a pair of providers in a
 * new factory. The static newInstance builds the view model from dependencies that are already
 * resolved, and get routes through it.
 */
package com.ixnono.app.data.viewmodel;

import com.ixnono.app.data.repository.AuthRepository;
import com.ixnono.app.network.NetworkHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TokenGenerateViewModel_Factory implements Factory<TokenGenerateViewModel> {
  private final Provider<AuthRepository> repositoryProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  public TokenGenerateViewModel_Factory(Provider<AuthRepository> repositoryProvider,
      Provider<NetworkHelper> networkHelperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.networkHelperProvider = networkHelperProvider;
  }

  @Override
  public TokenGenerateViewModel get() {
    // The providers are read here, on each get, rather than in the constructor, so both
    // dependencies are resolved when a view model is asked for and not when the factory is built.
    return newInstance(repositoryProvider.get(), networkHelperProvider.get());
  }

  public static TokenGenerateViewModel_Factory create(
      Provider<AuthRepository> repositoryProvider, Provider<NetworkHelper> networkHelperProvider) {
    return new TokenGenerateViewModel_Factory(repositoryProvider, networkHelperProvider);
  }

  public static TokenGenerateViewModel newInstance(AuthRepository repository,
      NetworkHelper networkHelper) {
    return new TokenGenerateViewModel(repository, networkHelper);
  }
}
