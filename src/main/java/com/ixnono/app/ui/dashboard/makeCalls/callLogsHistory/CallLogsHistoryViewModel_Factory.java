/*
 * Builds CallLogsHistoryViewModel instances for dependency injection. It pulls a
 * VoiceVerificationRepositery and a NetworkHelper from their providers and passes both to the view
 * model constructor.
 */
package com.ixnono.app.ui.dashboard.makeCalls.callLogsHistory;

import com.ixnono.app.data.repository.VoiceVerificationRepositery;
import com.ixnono.app.network.NetworkHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CallLogsHistoryViewModel_Factory implements Factory<CallLogsHistoryViewModel> {
  /**
   * Kept as a provider and read only inside get, so each view model receives whatever the provider
   * hands out at that moment.
   */
  private final Provider<VoiceVerificationRepositery> repositoryProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  public CallLogsHistoryViewModel_Factory(Provider<VoiceVerificationRepositery> repositoryProvider,
      Provider<NetworkHelper> networkHelperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.networkHelperProvider = networkHelperProvider;
  }

  @Override
  public CallLogsHistoryViewModel get() {
    // Each call constructs a new view model, querying the repository provider first and the
    // network helper provider second.
    return newInstance(repositoryProvider.get(), networkHelperProvider.get());
  }

  public static CallLogsHistoryViewModel_Factory create(
      Provider<VoiceVerificationRepositery> repositoryProvider,
      Provider<NetworkHelper> networkHelperProvider) {
    return new CallLogsHistoryViewModel_Factory(repositoryProvider, networkHelperProvider);
  }

  public static CallLogsHistoryViewModel newInstance(VoiceVerificationRepositery repositery,
      NetworkHelper networkHelper) {
    return new CallLogsHistoryViewModel(repositery, networkHelper);
  }
}
