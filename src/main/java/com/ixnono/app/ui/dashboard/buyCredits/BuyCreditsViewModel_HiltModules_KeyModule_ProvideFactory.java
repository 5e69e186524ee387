/*
 * Exposes BuyCreditsViewModel's key string as a Factory. get and the static provide return
 * KeyModule's string after a null check that throws instead of returning null.
 */
package com.ixnono.app.ui.dashboard.buyCredits;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BuyCreditsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BuyCreditsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BuyCreditsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The shared instance is created lazily, the first time create reaches this holder class.
   */
  private static final class InstanceHolder {
    private static final BuyCreditsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BuyCreditsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
