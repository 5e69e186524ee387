/*
 * Registers TokenGenerateViewModel with Hilt's view model lookup. BindsModule puts the view model
 * into a map of ViewModel bindings keyed by its class name, and KeyModule adds the same string to
 * the key set. The two strings are identical, so the key in the set names the map entry.
 */
package com.ixnono.app.data.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TokenGenerateViewModel_HiltModules {
  private TokenGenerateViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.ixnono.app.data.viewmodel.TokenGenerateViewModel")
    public abstract ViewModel binds(TokenGenerateViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    @SuppressWarnings("KotlinInternal")
    public static String provide() {
      return "com.ixnono.app.data.viewmodel.TokenGenerateViewModel";
    }
  }
}
