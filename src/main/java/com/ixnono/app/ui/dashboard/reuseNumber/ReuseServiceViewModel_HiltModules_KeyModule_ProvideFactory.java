/*
 * Turns KeyModule.provide into a Dagger Factory of String. get delegates to a null-checked static
 * provide, and create returns a single instance held in a nested holder class.
 */
package com.ixnono.app.ui.dashboard.reuseNumber;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReuseServiceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ReuseServiceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails fast if the @Provides method yields null, since the binding is not nullable.
    return Preconditions.checkNotNullFromProvides(ReuseServiceViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Class-initialisation rules make this instance lazy and create it at most once, on the first
     * create call.
     */
    private static final ReuseServiceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReuseServiceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
