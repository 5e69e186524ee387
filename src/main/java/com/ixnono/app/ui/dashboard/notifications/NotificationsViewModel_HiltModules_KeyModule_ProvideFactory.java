/*
 * Provides the NotificationsViewModel key string from one shared factory instance, null-checked
 * before it is returned.
 */
package com.ixnono.app.ui.dashboard.notifications;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NotificationsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(NotificationsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Loaded on the first access from create, giving lazy, thread-safe singleton creation through
   * class initialization.
   */
  private static final class InstanceHolder {
    private static final NotificationsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
