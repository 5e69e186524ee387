package com.ixnono.app.core;

/**
 * Declares the single method through which a BaseFragment receives its injected dependencies.
 */
public interface BaseFragment_GeneratedInjector {
  void injectBaseFragment(BaseFragment baseFragment);
}
