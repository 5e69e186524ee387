/*
 * Registers CallLogsHistoryViewModel with Hilt's view model lookup. BindsModule puts it into a map
 * keyed by its class name, and KeyModule adds the same name to a key set.
 */
package com.ixnono.app.ui.dashboard.makeCalls.callLogsHistory;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CallLogsHistoryViewModel_HiltModules {
  private CallLogsHistoryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey text must stay identical to the string in KeyModule.provide, since both name
     * the same view model entry.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.ixnono.app.ui.dashboard.makeCalls.callLogsHistory.CallLogsHistoryViewModel")
    public abstract ViewModel binds(CallLogsHistoryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.ixnono.app.ui.dashboard.makeCalls.callLogsHistory.CallLogsHistoryViewModel";
    }
  }
}
