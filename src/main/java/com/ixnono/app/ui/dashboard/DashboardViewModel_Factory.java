/*
 * Builds DashboardViewModel objects for the injection framework. The constructor stores the three
 * providers and does not call them. Each call to get asks all three providers for values and
 * passes them to newInstance, so every call returns a new view model. create is the static way to
 * wrap the providers. newInstance is the plain construction step that get uses, and callers that
 * already hold the three objects can use it directly.
 */
package com.ixnono.app.ui.dashboard;

import com.ixnono.app.data.repository.AuthRepository;
import com.ixnono.app.data.repository.ProfileRepository;
import com.ixnono.app.network.NetworkHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardViewModel_Factory implements Factory<DashboardViewModel> {
  private final Provider<AuthRepository> repositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  public DashboardViewModel_Factory(Provider<AuthRepository> repositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<NetworkHelper> networkHelperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.networkHelperProvider = networkHelperProvider;
  }

  @Override
  public DashboardViewModel get() {
    // Nothing is cached here, so whether the repositories and helper are shared depends only on
    // what each provider returns.
    return newInstance(repositoryProvider.get(), profileRepositoryProvider.get(), networkHelperProvider.get());
  }

  public static DashboardViewModel_Factory create(Provider<AuthRepository> repositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<NetworkHelper> networkHelperProvider) {
    return new DashboardViewModel_Factory(repositoryProvider, profileRepositoryProvider, networkHelperProvider);
  }

  public static DashboardViewModel newInstance(AuthRepository repository,
      ProfileRepository profileRepository, NetworkHelper networkHelper) {
    return new DashboardViewModel(repository, profileRepository, networkHelper);
  }
}
