/*
 * Exposes KeyModule's view model name as a Dagger factory of String. Both get and the static
 * provide return KeyModule.provide(), checked so that a null result fails at once. create always
 * returns the same shared instance.
 */
package com.ixnono.app.data.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class TokenGenerateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TokenGenerateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TokenGenerateViewModel_HiltModules.KeyModule.provide());
  }

  // The holder class is not initialized until create first reads INSTANCE, and class
  // initialization makes that happen only once, even across threads.
  private static final class InstanceHolder {
    private static final TokenGenerateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TokenGenerateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
