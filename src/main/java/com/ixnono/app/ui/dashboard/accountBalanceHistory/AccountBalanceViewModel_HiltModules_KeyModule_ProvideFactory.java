/*
 * Wraps KeyModule's account balance key string as a Factory. get and the static provide both
 * return that string after a null check, which throws rather than passing a null key on.
 */
package com.ixnono.app.ui.dashboard.accountBalanceHistory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountBalanceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AccountBalanceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AccountBalanceViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class delays creating the single shared instance until create is first called.
   */
  private static final class InstanceHolder {
    private static final AccountBalanceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AccountBalanceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
