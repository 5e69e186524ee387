/*
 * Gives Dagger the EarnSmsTokenViewModel key string through one stateless factory object kept in a
 * holder class and returned by create; get and provide both lead to KeyModule.provide.
 */
package com.ixnono.app.ui.dashboard.smsToken.earn;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EarnSmsTokenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EarnSmsTokenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide yields null, so a null never enters the key set.
    return Preconditions.checkNotNullFromProvides(EarnSmsTokenViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder is initialized only on the first create call, so the single instance is created
   * lazily and just once.
   */
  private static final class InstanceHolder {
    private static final EarnSmsTokenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EarnSmsTokenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
