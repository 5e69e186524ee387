/*
 * Registers BuyTokenViewModel with Hilt's view model lookup in two parts: BindsModule puts the
 * instance into a map of ViewModel keyed by the class's fully qualified name, and KeyModule
 * contributes that same name to a key set.
 */
package com.ixnono.app.ui.dashboard.smsToken.buy;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BuyTokenViewModel_HiltModules {
  private BuyTokenViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This string key must match the string KeyModule.provide returns, otherwise the map entry and
     * the key set disagree.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.ixnono.app.ui.dashboard.smsToken.buy.BuyTokenViewModel")
    public abstract ViewModel binds(BuyTokenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Static, so Dagger can call it without creating the module.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.ixnono.app.ui.dashboard.smsToken.buy.BuyTokenViewModel";
    }
  }
}
