/*
 * Exposes KeyModule.provide as a Dagger Factory of String. get and the static provide both return
 * the view model's class-name key after a null check. create hands out one shared instance.
 */
package com.ixnono.app.ui.dashboard.rentNumbers.callForwarding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CallForwardingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CallForwardingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the @Provides method returns null, because the binding is not marked nullable.
    return Preconditions.checkNotNullFromProvides(CallForwardingViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The JVM initialises the holder only when create first touches it, so the single instance is
     * built lazily and at most once.
     */
    private static final CallForwardingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CallForwardingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
