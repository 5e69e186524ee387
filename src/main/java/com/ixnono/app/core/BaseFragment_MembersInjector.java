/*
 * Fills a BaseFragment's userPreferences field for Dagger. injectMembers pulls a UserPreferences
 * from the stored provider and passes it to the static injectUserPreferences, which does the plain
 * field assignment.
 */
package com.ixnono.app.core;

import com.ixnono.app.prefrence.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<UserPreferences> userPreferencesProvider;

  public BaseFragment_MembersInjector(Provider<UserPreferences> userPreferencesProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<UserPreferences> userPreferencesProvider) {
    return new BaseFragment_MembersInjector(userPreferencesProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // The provider is asked again on every call, so each injection stores whatever instance it
    // supplies at that moment.
    injectUserPreferences(instance, userPreferencesProvider.get());
  }

  public static void injectUserPreferences(BaseFragment instance,
      UserPreferences userPreferences) {
    // A direct field write, which is why userPreferences must stay visible to this package.
    instance.userPreferences = userPreferences;
  }
}
