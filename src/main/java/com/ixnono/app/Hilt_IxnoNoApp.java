package com.ixnono.app;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import org.abtollc.sdk.AbtoApplication;

/**
 * The base that Hilt's Gradle plugin would generate for @HiltAndroidApp IxnoNoApp: it builds the
 * singleton component and injects the application before its onCreate. The component class,
 * DaggerIxnoNoApp_HiltComponents_SingletonC, is made by Dagger's processor in the build's last
 * javac pass, after the classes that need this one, so it is found by name here.
 */
public abstract class Hilt_IxnoNoApp extends AbtoApplication implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      try {
        Object builder = Class.forName("com.ixnono.app.DaggerIxnoNoApp_HiltComponents_SingletonC")
            .getMethod("builder").invoke(null);
        builder.getClass().getMethod("applicationContextModule", ApplicationContextModule.class)
            .invoke(builder, new ApplicationContextModule(Hilt_IxnoNoApp.this));
        return builder.getClass().getMethod("build").invoke(builder);
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException("The Dagger component was not generated", e);
      }
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      injected = true;
      ((IxnoNoApp_GeneratedInjector) generatedComponent()).injectIxnoNoApp(UnsafeCasts.<IxnoNoApp>unsafeCast(this));
    }
  }
}
