/*
 * Wraps OutGoingCallViewModel's key string in a Factory. get and the static provide both return
 * KeyModule's value after a null check that throws rather than passing null on.
 */
package com.ixnono.app.ui.dashboard.makeCalls;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OutGoingCallViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OutGoingCallViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(OutGoingCallViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class defers creating the one shared instance until create first runs.
   */
  private static final class InstanceHolder {
    private static final OutGoingCallViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OutGoingCallViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
