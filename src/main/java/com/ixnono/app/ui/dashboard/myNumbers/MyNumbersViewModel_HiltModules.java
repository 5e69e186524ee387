/*
 * Makes MyNumbersViewModel available to Hilt's view model factory. One module maps it by class
 * name, and the other adds that name to the key set.
 */
package com.ixnono.app.ui.dashboard.myNumbers;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MyNumbersViewModel_HiltModules {
  private MyNumbersViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This abstract binding has no body. Its map key must equal the string returned by
     * KeyModule.provide.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.ixnono.app.ui.dashboard.myNumbers.MyNumbersViewModel")
    public abstract ViewModel binds(MyNumbersViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.ixnono.app.ui.dashboard.myNumbers.MyNumbersViewModel";
    }
  }
}
