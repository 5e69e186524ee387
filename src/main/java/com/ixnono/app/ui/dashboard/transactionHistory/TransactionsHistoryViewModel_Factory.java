/*
 * Constructs TransactionsHistoryViewModel for the graph: get() pulls a MyNumbersRepository and a
 * NetworkHelper from their providers, in that order, and hands both to the constructor through
 * newInstance(). The factory keeps no view model, so each get() yields a new one; create() only
 * stores the two providers.
 */
package com.ixnono.app.ui.dashboard.transactionHistory;

import com.ixnono.app.data.repository.MyNumbersRepository;
import com.ixnono.app.network.NetworkHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransactionsHistoryViewModel_Factory implements Factory<TransactionsHistoryViewModel> {
  private final Provider<MyNumbersRepository> repositoryProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  public TransactionsHistoryViewModel_Factory(Provider<MyNumbersRepository> repositoryProvider, Provider<NetworkHelper> networkHelperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.networkHelperProvider = networkHelperProvider;
  }

  @Override
  public TransactionsHistoryViewModel get() {
    // Both providers are queried on every call, so whether the repository or helper is shared is
    // decided by those providers, not here.
    return newInstance(repositoryProvider.get(), networkHelperProvider.get());
  }

  public static TransactionsHistoryViewModel_Factory create(Provider<MyNumbersRepository> repositoryProvider, Provider<NetworkHelper> networkHelperProvider) {
    return new TransactionsHistoryViewModel_Factory(repositoryProvider, networkHelperProvider);
  }

  public static TransactionsHistoryViewModel newInstance(MyNumbersRepository repository, NetworkHelper networkHelper) {
    return new TransactionsHistoryViewModel(repository, networkHelper);
  }
}
