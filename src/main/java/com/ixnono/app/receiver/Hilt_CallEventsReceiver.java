/*
 * Fills the receiver's fields from the component that BroadcastReceiverComponentManager finds
 * through the broadcast's Context. Double-checked locking on injectedLock means concurrent
 * broadcasts inject only once.
 */
package com.ixnono.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * The base that Hilt's Gradle plugin would generate for the call-events receiver: injects it on
 * its first broadcast.
 */
public abstract class Hilt_CallEventsReceiver extends BroadcastReceiver {
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    // Subclasses must call super.onReceive() (hence @CallSuper) before they use injected fields.
    inject(context);
  }

  protected void inject(Context context) {
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((CallEventsReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectCallEventsReceiver(UnsafeCasts.<CallEventsReceiver>unsafeCast(this));
          // Set only after injection succeeds, so an injection that throws leaves the flag false
          // and the next broadcast tries again.
          injected = true;
        }
      }
    }
  }
}
