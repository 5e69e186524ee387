/*
 * Wraps KeyModule.provide as a Dagger Factory of String. get and the static provide return the
 * null-checked key, and create returns one shared instance from a nested holder class.
 */
package com.ixnono.app.ui.dashboard.sendSMS;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SendSMSViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SendSMSViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails immediately if the @Provides method returns null, because the binding is not nullable.
    return Preconditions.checkNotNullFromProvides(SendSMSViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Class-initialisation semantics create this instance lazily, on first use of create, and only
     * once.
     */
    private static final SendSMSViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SendSMSViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
