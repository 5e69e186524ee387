/*
 * Registers CallForwardingViewModel with Hilt's view-model lookup through two Dagger modules.
 * BindsModule adds the view model to a map of ViewModel bindings, keyed by its fully qualified
 * class name. KeyModule adds that same name to a string key set.
 */
package com.ixnono.app.ui.dashboard.rentNumbers.callForwarding;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CallForwardingViewModel_HiltModules {
  /**
   * Only groups the nested modules, so it is never instantiated.
   */
  private CallForwardingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.ixnono.app.ui.dashboard.rentNumbers.callForwarding.CallForwardingViewModel")
    public abstract ViewModel binds(CallForwardingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // A renamed or moved class must have this literal updated together with the @StringKey
      // above.
      return "com.ixnono.app.ui.dashboard.rentNumbers.callForwarding.CallForwardingViewModel";
    }
  }
}
