/*
 * Hooks PurchaseRentNumberViewModel into Hilt's view model map and key set, both keyed by its
 * fully qualified class name.
 */
package com.ixnono.app.ui.dashboard.rentNumbers;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PurchaseRentNumberViewModel_HiltModules {
  private PurchaseRentNumberViewModel_HiltModules() {
  }

  /**
   * Abstract with a private constructor, so it exists only to carry the binding.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the injected view model as a plain ViewModel under that key. Changing the key also
     * requires changing KeyModule.provide.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.ixnono.app.ui.dashboard.rentNumbers.PurchaseRentNumberViewModel")
    public abstract ViewModel binds(PurchaseRentNumberViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.ixnono.app.ui.dashboard.rentNumbers.PurchaseRentNumberViewModel";
    }
  }
}
