/*
 * Supplies the PurchaseRentNumberViewModel key string through a singleton factory that rejects
 * null from the module.
 */
package com.ixnono.app.ui.dashboard.rentNumbers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PurchaseRentNumberViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PurchaseRentNumberViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // No new object is made per call; the holder's single instance is returned.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException when the module yields null.
    return Preconditions.checkNotNullFromProvides(PurchaseRentNumberViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PurchaseRentNumberViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PurchaseRentNumberViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
