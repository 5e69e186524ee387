/*
 * Registers ReuseServiceViewModel with Hilt through two Dagger modules. BindsModule places the
 * view model in the ViewModel map under its fully qualified class name. KeyModule contributes the
 * same name to the key set.
 */
package com.ixnono.app.ui.dashboard.reuseNumber;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ReuseServiceViewModel_HiltModules {
  /**
   * This holder for the two modules is never instantiated.
   */
  private ReuseServiceViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.ixnono.app.ui.dashboard.reuseNumber.ReuseServiceViewModel")
    public abstract ViewModel binds(ReuseServiceViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Keep this literal in step with the @StringKey above whenever the class is renamed or
      // moved.
      return "com.ixnono.app.ui.dashboard.reuseNumber.ReuseServiceViewModel";
    }
  }
}
