/*
 * Fills a BaseActivity's userPreferences field for Dagger. injectMembers pulls a UserPreferences
 * from the stored provider and passes it to the static injectUserPreferences, which does the plain
 * field assignment.
 */
package com.ixnono.app.core;

import com.ixnono.app.prefrence.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<UserPreferences> userPreferencesProvider;

  public BaseActivity_MembersInjector(Provider<UserPreferences> userPreferencesProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<UserPreferences> userPreferencesProvider) {
    return new BaseActivity_MembersInjector(userPreferencesProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // The provider is asked again on every call, so each injection stores whatever instance it
    // supplies at that moment.
    injectUserPreferences(instance, userPreferencesProvider.get());
  }

  public static void injectUserPreferences(BaseActivity instance,
      UserPreferences userPreferences) {
    // A direct field write, which is why userPreferences must stay visible to this package.
    instance.userPreferences = userPreferences;
  }
}
