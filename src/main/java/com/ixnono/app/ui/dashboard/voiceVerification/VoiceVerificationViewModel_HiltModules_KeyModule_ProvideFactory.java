/*
 * Exposes VoiceVerificationViewModel_HiltModules.KeyModule.provide() as a Factory of String; both
 * get() and the static provide() run the value through checkNotNullFromProvides, so a null key
 * throws.
 */
package com.ixnono.app.ui.dashboard.voiceVerification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VoiceVerificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VoiceVerificationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(VoiceVerificationViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Built by class loading on the first create(), then reused for every later call.
   */
  private static final class InstanceHolder {
    private static final VoiceVerificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VoiceVerificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
