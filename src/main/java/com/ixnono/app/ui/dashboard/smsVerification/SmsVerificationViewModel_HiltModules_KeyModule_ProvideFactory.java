/*
 * Exposes KeyModule.provide as a Dagger factory for SmsVerificationViewModel's key string. A
 * single shared instance comes from create, and provide runs the module's result through a null
 * check before returning it.
 */
package com.ixnono.app.ui.dashboard.smsVerification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SmsVerificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SmsVerificationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SmsVerificationViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder on its first access only, so create always returns the same
   * INSTANCE, built the first time it is called.
   */
  private static final class InstanceHolder {
    private static final SmsVerificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SmsVerificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
