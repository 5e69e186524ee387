/*
 * Builds VoiceVerificationViewModel from two repositories and a NetworkHelper. get() resolves the
 * SMS verification repository, then the voice verification repository, then the helper, and passes
 * them to the constructor in that order. create() only stores the three providers, and
 * newInstance() lets a caller supply the objects directly. No view model is kept, so each get()
 * creates another.
 */
package com.ixnono.app.ui.dashboard.voiceVerification;

import com.ixnono.app.data.repository.SmsVerificationRepositery;
import com.ixnono.app.data.repository.VoiceVerificationRepositery;
import com.ixnono.app.network.NetworkHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VoiceVerificationViewModel_Factory implements Factory<VoiceVerificationViewModel> {
  /**
   * Feeds the constructor's first argument, the SMS verification repository, despite the generic
   * field name.
   */
  private final Provider<SmsVerificationRepositery> repositoryProvider;

  /**
   * Feeds the second argument, the voice verification repository.
   */
  private final Provider<VoiceVerificationRepositery> voicerepositoryProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  public VoiceVerificationViewModel_Factory(Provider<SmsVerificationRepositery> repositoryProvider, Provider<VoiceVerificationRepositery> voicerepositoryProvider, Provider<NetworkHelper> networkHelperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.voicerepositoryProvider = voicerepositoryProvider;
    this.networkHelperProvider = networkHelperProvider;
  }

  @Override
  public VoiceVerificationViewModel get() {
    return newInstance(repositoryProvider.get(), voicerepositoryProvider.get(), networkHelperProvider.get());
  }

  public static VoiceVerificationViewModel_Factory create(Provider<SmsVerificationRepositery> repositoryProvider, Provider<VoiceVerificationRepositery> voicerepositoryProvider, Provider<NetworkHelper> networkHelperProvider) {
    return new VoiceVerificationViewModel_Factory(repositoryProvider, voicerepositoryProvider, networkHelperProvider);
  }

  public static VoiceVerificationViewModel newInstance(SmsVerificationRepositery repository, VoiceVerificationRepositery voicerepository, NetworkHelper networkHelper) {
    return new VoiceVerificationViewModel(repository, voicerepository, networkHelper);
  }
}
