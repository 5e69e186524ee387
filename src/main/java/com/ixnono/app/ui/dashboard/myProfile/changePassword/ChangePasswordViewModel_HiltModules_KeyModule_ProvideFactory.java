/*
 * Feeds the ChangePasswordViewModel key string into the key set through a single shared, lazily
 * created factory.
 */
package com.ixnono.app.ui.dashboard.myProfile.changePassword;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangePasswordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ChangePasswordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every caller gets the same instance from the holder class.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // NullPointerException is thrown if the module's method returns null.
    return Preconditions.checkNotNullFromProvides(ChangePasswordViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ChangePasswordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChangePasswordViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
