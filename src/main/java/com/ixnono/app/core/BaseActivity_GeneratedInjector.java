/*
 * Declares the single method through which a BaseActivity receives its injected dependencies.
 */
package com.ixnono.app.core;

public interface BaseActivity_GeneratedInjector {
  void injectBaseActivity(BaseActivity baseActivity);
}
