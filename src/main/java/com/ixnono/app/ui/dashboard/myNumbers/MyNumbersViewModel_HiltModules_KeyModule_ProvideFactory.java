/*
 * Exposes the MyNumbersViewModel key string through a lazily created singleton factory.
 */
package com.ixnono.app.ui.dashboard.myNumbers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyNumbersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    // Returns the same constant string on every call, validated through provide.
    return provide();
  }

  public static MyNumbersViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null result from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(MyNumbersViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MyNumbersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyNumbersViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
