/*
 * Makes OutGoingCallViewModel available through Hilt's view model map, keyed by its fully
 * qualified class name. KeyModule adds the identical name to the key set, so any rename or move of
 * the class needs both literals changed together.
 */
package com.ixnono.app.ui.dashboard.makeCalls;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OutGoingCallViewModel_HiltModules {
  /**
   * The private constructor keeps this holder of modules from being instantiated.
   */
  private OutGoingCallViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.ixnono.app.ui.dashboard.makeCalls.OutGoingCallViewModel")
    public abstract ViewModel binds(OutGoingCallViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.ixnono.app.ui.dashboard.makeCalls.OutGoingCallViewModel";
    }
  }
}
