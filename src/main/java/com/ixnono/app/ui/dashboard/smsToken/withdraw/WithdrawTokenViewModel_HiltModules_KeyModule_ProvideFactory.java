/*
 * Turns KeyModule.provide into a Dagger factory for WithdrawTokenViewModel's key string. create
 * hands out one shared instance, and provide checks the module's result for null before returning
 * it.
 */
package com.ixnono.app.ui.dashboard.smsToken.withdraw;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WithdrawTokenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WithdrawTokenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(WithdrawTokenViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Loading of this holder is deferred until create first reads INSTANCE, and the JVM builds
   * INSTANCE only once.
   */
  private static final class InstanceHolder {
    private static final WithdrawTokenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WithdrawTokenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
