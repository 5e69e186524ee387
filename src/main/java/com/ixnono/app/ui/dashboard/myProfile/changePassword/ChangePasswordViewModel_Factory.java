/*
 * Creates ChangePasswordViewModel instances for injection, taking a ProfileRepository and a
 * NetworkHelper from their providers on each request.
 */
package com.ixnono.app.ui.dashboard.myProfile.changePassword;

import com.ixnono.app.data.repository.ProfileRepository;
import com.ixnono.app.network.NetworkHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePasswordViewModel_Factory implements Factory<ChangePasswordViewModel> {
  /**
   * Stored unresolved; get is the first place it is read.
   */
  private final Provider<ProfileRepository> repositoryProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  public ChangePasswordViewModel_Factory(Provider<ProfileRepository> repositoryProvider,
      Provider<NetworkHelper> networkHelperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.networkHelperProvider = networkHelperProvider;
  }

  @Override
  public ChangePasswordViewModel get() {
    // Every call yields a fresh view model. Whether the repository and helper are shared depends
    // on the providers' own scoping.
    return newInstance(repositoryProvider.get(), networkHelperProvider.get());
  }

  /**
   * Wraps the providers without calling them, so building the factory touches neither dependency.
   */
  public static ChangePasswordViewModel_Factory create(
      Provider<ProfileRepository> repositoryProvider,
      Provider<NetworkHelper> networkHelperProvider) {
    return new ChangePasswordViewModel_Factory(repositoryProvider, networkHelperProvider);
  }

  public static ChangePasswordViewModel newInstance(ProfileRepository repository,
      NetworkHelper networkHelper) {
    return new ChangePasswordViewModel(repository, networkHelper);
  }
}
