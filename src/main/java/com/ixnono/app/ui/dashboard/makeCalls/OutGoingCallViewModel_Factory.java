package com.ixnono.app.ui.dashboard.makeCalls;

import com.ixnono.app.data.repository.VoiceVerificationRepositery;
import com.ixnono.app.network.NetworkHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies OutGoingCallViewModel objects from a voice verification repository provider and a
 * network helper provider. The providers are stored when the factory is built but only called
 * inside get. get passes the repository and the helper to newInstance, which builds a new view
 * model every time, so instances are never reused by this class.
 */
public final class OutGoingCallViewModel_Factory implements Factory<OutGoingCallViewModel> {
  private final Provider<VoiceVerificationRepositery> repositoryProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  public OutGoingCallViewModel_Factory(
      Provider<VoiceVerificationRepositery> repositoryProvider,
      Provider<NetworkHelper> networkHelperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.networkHelperProvider = networkHelperProvider;
  }

  @Override
  public OutGoingCallViewModel get() {
    // The repository is fetched before the network helper, matching the order of the parameters
    // repositery and networkHelper.
    return newInstance(repositoryProvider.get(), networkHelperProvider.get());
  }

  public static OutGoingCallViewModel_Factory create(
      Provider<VoiceVerificationRepositery> repositoryProvider,
      Provider<NetworkHelper> networkHelperProvider) {
    return new OutGoingCallViewModel_Factory(repositoryProvider, networkHelperProvider);
  }

  public static OutGoingCallViewModel newInstance(VoiceVerificationRepositery repositery,
      NetworkHelper networkHelper) {
    return new OutGoingCallViewModel(repositery, networkHelper);
  }
}
