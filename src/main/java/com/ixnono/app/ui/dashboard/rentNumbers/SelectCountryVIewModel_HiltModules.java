/*
 * Registers SelectCountryVIewModel with Hilt, mapping its class name to the view model and adding
 * that name to the key set.
 */
package com.ixnono.app.ui.dashboard.rentNumbers;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SelectCountryVIewModel_HiltModules {
  private SelectCountryVIewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must equal KeyModule.provide's string character for character.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.ixnono.app.ui.dashboard.rentNumbers.SelectCountryVIewModel")
    public abstract ViewModel binds(SelectCountryVIewModel vm);
  }

  /**
   * Concrete final module whose static provide method contributes the key string.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.ixnono.app.ui.dashboard.rentNumbers.SelectCountryVIewModel";
    }
  }
}
