/*
 * Supplies the BuyTokenViewModel key string to Dagger through one shared, stateless factory object
 * that create returns from a holder class; get and provide both delegate to KeyModule.provide.
 */
package com.ixnono.app.ui.dashboard.smsToken.buy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BuyTokenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BuyTokenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the @Provides method returns null, so a null key never
    // reaches the set.
    return Preconditions.checkNotNullFromProvides(BuyTokenViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder class only on the first create call, giving a lazy, once-only
   * singleton without locking.
   */
  private static final class InstanceHolder {
    private static final BuyTokenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BuyTokenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
