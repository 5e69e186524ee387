/*
 * Supplies ApiService to the dependency graph: each get() asks the Retrofit provider for an
 * instance and passes it to the module's provideApiService(), so a Retrofit is resolved before
 * every ApiService is built. The static create() wraps a module and provider, and the static
 * provideApiService() lets a caller skip the factory and pass the Retrofit itself.
 */
package com.ixnono.app.di.module;

import com.ixnono.app.data.api.ApiService;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideApiServiceFactory implements Factory<ApiService> {
  private final ApplicationModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApplicationModule_ProvideApiServiceFactory(ApplicationModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    return provideApiService(module, retrofitProvider.get());
  }

  public static ApplicationModule_ProvideApiServiceFactory create(ApplicationModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApplicationModule_ProvideApiServiceFactory(module, retrofitProvider);
  }

  public static ApiService provideApiService(ApplicationModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module method returns null, so no null ApiService
    // reaches a consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideApiService(retrofit));
  }
}
