/*
 * Builds NotificationsViewModel instances for injection from a ProfileRepository and a
 * NetworkHelper, both read from providers when get is called.
 */
package com.ixnono.app.ui.dashboard.notifications;

import com.ixnono.app.data.repository.ProfileRepository;
import com.ixnono.app.network.NetworkHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsViewModel_Factory implements Factory<NotificationsViewModel> {
  private final Provider<ProfileRepository> repositoryProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  /**
   * Only stores the two providers; neither is resolved until get runs.
   */
  public NotificationsViewModel_Factory(Provider<ProfileRepository> repositoryProvider,
      Provider<NetworkHelper> networkHelperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.networkHelperProvider = networkHelperProvider;
  }

  @Override
  public NotificationsViewModel get() {
    // The repository is fetched before the network helper, matching the constructor's parameter
    // order. Each call returns a new view model.
    return newInstance(repositoryProvider.get(), networkHelperProvider.get());
  }

  public static NotificationsViewModel_Factory create(
      Provider<ProfileRepository> repositoryProvider,
      Provider<NetworkHelper> networkHelperProvider) {
    return new NotificationsViewModel_Factory(repositoryProvider, networkHelperProvider);
  }

  /**
   * Lets callers that already hold concrete dependencies build the view model directly.
   */
  public static NotificationsViewModel newInstance(ProfileRepository repository,
      NetworkHelper networkHelper) {
    return new NotificationsViewModel(repository, networkHelper);
  }
}
