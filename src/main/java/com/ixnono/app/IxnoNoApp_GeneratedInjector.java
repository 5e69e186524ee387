package com.ixnono.app;

/**
 * SingletonC implements this, so the root component injects IxnoNoApp.
 */
public interface IxnoNoApp_GeneratedInjector {
  void injectIxnoNoApp(IxnoNoApp ixnoNoApp);
}
