/*
 * Registers SendSMSViewModel with Hilt via two Dagger modules. BindsModule maps the view model
 * under its fully qualified class name in the ViewModel map. KeyModule contributes that same name
 * to the key set.
 */
package com.ixnono.app.ui.dashboard.sendSMS;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SendSMSViewModel_HiltModules {
  /**
   * Only a container for the nested modules, and never instantiated.
   */
  private SendSMSViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.ixnono.app.ui.dashboard.sendSMS.SendSMSViewModel")
    public abstract ViewModel binds(SendSMSViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Change this alongside the @StringKey above when the class is renamed or moved.
      return "com.ixnono.app.ui.dashboard.sendSMS.SendSMSViewModel";
    }
  }
}
