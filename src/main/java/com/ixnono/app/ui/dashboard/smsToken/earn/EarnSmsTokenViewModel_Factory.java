/*
 * Builds EarnSmsTokenViewModel instances for Dagger from a stored SmsTokenRepository provider and
 * a stored NetworkHelper provider. Each get pulls a value from both providers and passes them to
 * newInstance, which calls the constructor with the repository first, so repeated get calls
 * produce separate view models.
 */
package com.ixnono.app.ui.dashboard.smsToken.earn;

import com.ixnono.app.data.repository.SmsTokenRepository;
import com.ixnono.app.network.NetworkHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EarnSmsTokenViewModel_Factory implements Factory<EarnSmsTokenViewModel> {
  private final Provider<SmsTokenRepository> repositoryProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  public EarnSmsTokenViewModel_Factory(Provider<SmsTokenRepository> repositoryProvider,
      Provider<NetworkHelper> networkHelperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.networkHelperProvider = networkHelperProvider;
  }

  @Override
  public EarnSmsTokenViewModel get() {
    // Both providers are queried on each call, in constructor order; their results are not checked
    // here.
    return newInstance(repositoryProvider.get(), networkHelperProvider.get());
  }

  public static EarnSmsTokenViewModel_Factory create(
      Provider<SmsTokenRepository> repositoryProvider,
      Provider<NetworkHelper> networkHelperProvider) {
    return new EarnSmsTokenViewModel_Factory(repositoryProvider, networkHelperProvider);
  }

  /**
   * Static, so the view model can be built directly from existing dependencies without a factory
   * instance.
   */
  public static EarnSmsTokenViewModel newInstance(SmsTokenRepository repository,
      NetworkHelper networkHelper) {
    return new EarnSmsTokenViewModel(repository, networkHelper);
  }
}
