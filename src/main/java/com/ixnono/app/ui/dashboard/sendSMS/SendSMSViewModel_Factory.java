/*
 * Builds SendSMSViewModel objects for Dagger. The factory keeps providers for the SMS repository
 * and the network helper. get() draws one value from each provider and forwards them to
 * newInstance, which invokes the view model's constructor. create is a static form of the
 * constructor. newInstance allows direct construction when both dependencies are already in hand.
 */
package com.ixnono.app.ui.dashboard.sendSMS;

import com.ixnono.app.data.repository.SendSmsRepository;
import com.ixnono.app.network.NetworkHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendSMSViewModel_Factory implements Factory<SendSMSViewModel> {
  private final Provider<SendSmsRepository> repositoryProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  public SendSMSViewModel_Factory(Provider<SendSmsRepository> repositoryProvider,
      Provider<NetworkHelper> networkHelperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.networkHelperProvider = networkHelperProvider;
  }

  @Override
  public SendSMSViewModel get() {
    // Each call requests fresh values from the providers. Sharing between view models depends on
    // those providers' scoping.
    return newInstance(repositoryProvider.get(), networkHelperProvider.get());
  }

  public static SendSMSViewModel_Factory create(Provider<SendSmsRepository> repositoryProvider,
      Provider<NetworkHelper> networkHelperProvider) {
    return new SendSMSViewModel_Factory(repositoryProvider, networkHelperProvider);
  }

  public static SendSMSViewModel newInstance(SendSmsRepository repository,
      NetworkHelper networkHelper) {
    return new SendSMSViewModel(repository, networkHelper);
  }
}
