/*
 * Returns the SelectCountryVIewModel key string through one lazily created factory, null-checked
 * on every call.
 */
package com.ixnono.app.ui.dashboard.rentNumbers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectCountryVIewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    // Returns the same constant string each time, through the static provide.
    return provide();
  }

  public static SelectCountryVIewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SelectCountryVIewModel_HiltModules.KeyModule.provide());
  }

  /**
   * JVM class initialization creates INSTANCE once, on the first create call, without explicit
   * locking.
   */
  private static final class InstanceHolder {
    private static final SelectCountryVIewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectCountryVIewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
