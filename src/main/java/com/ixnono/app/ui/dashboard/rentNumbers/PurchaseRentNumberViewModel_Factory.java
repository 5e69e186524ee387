/*
 * Builds PurchaseRentNumberViewModel objects for injection, passing a RentNumberRepositery and a
 * NetworkHelper taken from providers to its constructor.
 */
package com.ixnono.app.ui.dashboard.rentNumbers;

import com.ixnono.app.data.repository.RentNumberRepositery;
import com.ixnono.app.network.NetworkHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseRentNumberViewModel_Factory implements Factory<PurchaseRentNumberViewModel> {
  /**
   * Held as a provider rather than an instance, so resolution is deferred to each get call.
   */
  private final Provider<RentNumberRepositery> repositoryProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  public PurchaseRentNumberViewModel_Factory(Provider<RentNumberRepositery> repositoryProvider,
      Provider<NetworkHelper> networkHelperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.networkHelperProvider = networkHelperProvider;
  }

  @Override
  public PurchaseRentNumberViewModel get() {
    // Creates a new view model per call. If either provider throws, no view model is created.
    return newInstance(repositoryProvider.get(), networkHelperProvider.get());
  }

  public static PurchaseRentNumberViewModel_Factory create(
      Provider<RentNumberRepositery> repositoryProvider,
      Provider<NetworkHelper> networkHelperProvider) {
    return new PurchaseRentNumberViewModel_Factory(repositoryProvider, networkHelperProvider);
  }

  /**
   * The shared constructor path used by get, also usable directly with already-built dependencies.
   */
  public static PurchaseRentNumberViewModel newInstance(RentNumberRepositery repositery,
      NetworkHelper networkHelper) {
    return new PurchaseRentNumberViewModel(repositery, networkHelper);
  }
}
