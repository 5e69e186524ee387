/*
 * Gives the messaging service its dependencies: onCreate() calls inject(), which takes the
 * component from a lazily built ServiceComponentManager and casts it to the service's injector
 * interface to fill the subclass's fields. componentManager() creates that manager at most once,
 * and generatedComponent() always reads through it.
 */
package com.ixnono.app.fcm;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * The base that Hilt's Gradle plugin would generate for the messaging service: injects it in
 * onCreate.
 */
public abstract class Hilt_GetFireBaseMessagingService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
  /**
   * volatile so that a manager created on one thread is fully visible to other threads reading it
   * without the lock.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public void onCreate() {
    // Injection comes before super.onCreate(), so the fields are set before anything the
    // superclass starts from onCreate.
    inject();
    super.onCreate();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Checked again under the lock so two threads that both saw null do not each build a
        // manager.
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected void inject() {
    // The flag is set before injecting, so any later inject() call does nothing, even one made
    // after a first attempt that threw.
    if (!injected) {
      injected = true;
      ((GetFireBaseMessagingService_GeneratedInjector) this.generatedComponent()).injectGetFireBaseMessagingService(UnsafeCasts.<GetFireBaseMessagingService>unsafeCast(this));
    }
  }
}
