/*
 * Declares the method Hilt calls to inject members into CallEventsReceiver.
 */
package com.ixnono.app.receiver;

public interface CallEventsReceiver_GeneratedInjector {
  void injectCallEventsReceiver(CallEventsReceiver callEventsReceiver);
}
