/*
 * Supplies the CallLogsHistoryViewModel key string through one shared factory instance.
 */
package com.ixnono.app.ui.dashboard.makeCalls.callLogsHistory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CallLogsHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CallLogsHistoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if KeyModule.provide returns null, so a null key never reaches
    // the key set.
    return Preconditions.checkNotNullFromProvides(CallLogsHistoryViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built on the first create call, and JVM class initialization makes this one-time
   * creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final CallLogsHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CallLogsHistoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
