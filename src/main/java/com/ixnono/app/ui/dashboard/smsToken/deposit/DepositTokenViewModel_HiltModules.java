/*
 * Registers DepositTokenViewModel for Hilt's view model lookup: BindsModule binds the instance
 * into a ViewModel map under the class's fully qualified name, and KeyModule adds that same name
 * to the key set that lists which view models can be looked up.
 */
package com.ixnono.app.ui.dashboard.smsToken.deposit;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DepositTokenViewModel_HiltModules {
  private DepositTokenViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.ixnono.app.ui.dashboard.smsToken.deposit.DepositTokenViewModel")
    public abstract ViewModel binds(DepositTokenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Static, so Dagger needs no module instance to call it.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.ixnono.app.ui.dashboard.smsToken.deposit.DepositTokenViewModel";
    }
  }
}
