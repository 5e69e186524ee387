/*
 * Supplies the TransactionsHistoryViewModel key through Factory<String>; get() defers to the
 * static provide(), which reads KeyModule.provide() and throws instead of returning null.
 */
package com.ixnono.app.ui.dashboard.transactionHistory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TransactionsHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TransactionsHistoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TransactionsHistoryViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested class is loaded by the first create(), so the one stateless instance is built
   * lazily and shared by every caller.
   */
  private static final class InstanceHolder {
    private static final TransactionsHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TransactionsHistoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
