/*
 * Registers SecurityViewModel with Hilt using two Dagger modules. BindsModule enters the view
 * model into the ViewModel map under its fully qualified class name. KeyModule adds that identical
 * name to the key set.
 */
package com.ixnono.app.ui.dashboard.security;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SecurityViewModel_HiltModules {
  /**
   * Never instantiated, since it only groups the nested modules.
   */
  private SecurityViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.ixnono.app.ui.dashboard.security.SecurityViewModel")
    public abstract ViewModel binds(SecurityViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Update this together with the @StringKey above if the class is moved or renamed.
      return "com.ixnono.app.ui.dashboard.security.SecurityViewModel";
    }
  }
}
