/*
 * Declares the hook through which Hilt injects fields into GetFireBaseMessagingService.
 */
package com.ixnono.app.fcm;

public interface GetFireBaseMessagingService_GeneratedInjector {
  void injectGetFireBaseMessagingService(GetFireBaseMessagingService getFireBaseMessagingService);
}
