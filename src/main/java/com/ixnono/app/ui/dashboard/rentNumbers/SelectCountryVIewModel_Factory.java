/*
 * Produces SelectCountryVIewModel instances for injection from a RentNumberRepositery and a
 * NetworkHelper, the same pair PurchaseRentNumberViewModel takes.
 */
package com.ixnono.app.ui.dashboard.rentNumbers;

import com.ixnono.app.data.repository.RentNumberRepositery;
import com.ixnono.app.network.NetworkHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectCountryVIewModel_Factory implements Factory<SelectCountryVIewModel> {
  private final Provider<RentNumberRepositery> repositoryProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  /**
   * Keeps the providers unresolved; nothing is fetched until get.
   */
  public SelectCountryVIewModel_Factory(Provider<RentNumberRepositery> repositoryProvider,
      Provider<NetworkHelper> networkHelperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.networkHelperProvider = networkHelperProvider;
  }

  @Override
  public SelectCountryVIewModel get() {
    // Each call builds a fresh view model, fetching the repository first and the network helper
    // second.
    return newInstance(repositoryProvider.get(), networkHelperProvider.get());
  }

  /**
   * Static entry point that wraps the providers without resolving them.
   */
  public static SelectCountryVIewModel_Factory create(
      Provider<RentNumberRepositery> repositoryProvider,
      Provider<NetworkHelper> networkHelperProvider) {
    return new SelectCountryVIewModel_Factory(repositoryProvider, networkHelperProvider);
  }

  public static SelectCountryVIewModel newInstance(RentNumberRepositery repositery,
      NetworkHelper networkHelper) {
    return new SelectCountryVIewModel(repositery, networkHelper);
  }
}
