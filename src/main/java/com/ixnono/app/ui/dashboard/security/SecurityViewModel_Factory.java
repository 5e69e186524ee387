/*
 * Builds SecurityViewModel objects for Dagger from three dependencies: the security repository,
 * the two-factor authentication repository, and the network helper. The factory stores a provider
 * for each. get() asks all three providers for a value and passes the values to newInstance in
 * that fixed order, and newInstance calls the view model's constructor. create mirrors the public
 * constructor. newInstance lets callers holding the three objects build the view model directly.
 */
package com.ixnono.app.ui.dashboard.security;

import com.ixnono.app.data.repository.SecurityRepository;
import com.ixnono.app.data.repository.TwoFaAuthenticationRepositery;
import com.ixnono.app.network.NetworkHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecurityViewModel_Factory implements Factory<SecurityViewModel> {
  private final Provider<SecurityRepository> repositoryProvider;

  private final Provider<TwoFaAuthenticationRepositery> twoFArepositoryProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  public SecurityViewModel_Factory(Provider<SecurityRepository> repositoryProvider,
      Provider<TwoFaAuthenticationRepositery> twoFArepositoryProvider,
      Provider<NetworkHelper> networkHelperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.twoFArepositoryProvider = twoFArepositoryProvider;
    this.networkHelperProvider = networkHelperProvider;
  }

  @Override
  public SecurityViewModel get() {
    // The argument order must match newInstance's parameters: security repository first,
    // two-factor repository second, network helper last. The two repositories have different
    // types, so a swap would fail to compile rather than mix them up.
    return newInstance(repositoryProvider.get(), twoFArepositoryProvider.get(), networkHelperProvider.get());
  }

  public static SecurityViewModel_Factory create(Provider<SecurityRepository> repositoryProvider,
      Provider<TwoFaAuthenticationRepositery> twoFArepositoryProvider,
      Provider<NetworkHelper> networkHelperProvider) {
    // Parameters are passed through in the same order the constructor declares them.
    return new SecurityViewModel_Factory(repositoryProvider, twoFArepositoryProvider, networkHelperProvider);
  }

  public static SecurityViewModel newInstance(SecurityRepository repository,
      TwoFaAuthenticationRepositery twoFArepositery, NetworkHelper networkHelper) {
    return new SecurityViewModel(repository, twoFArepositery, networkHelper);
  }
}
