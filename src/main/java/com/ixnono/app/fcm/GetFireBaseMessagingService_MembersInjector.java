/*
 * Fills the messaging service's userPreferences field for Dagger. The constructor or create stores
 * a Provider, and injectMembers fetches one UserPreferences from it on each call and passes it to
 * the static injectUserPreferences, which assigns the field.
 */
package com.ixnono.app.fcm;

import com.ixnono.app.prefrence.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetFireBaseMessagingService_MembersInjector implements MembersInjector<GetFireBaseMessagingService> {
  private final Provider<UserPreferences> userPreferencesProvider;

  public GetFireBaseMessagingService_MembersInjector(
      Provider<UserPreferences> userPreferencesProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static MembersInjector<GetFireBaseMessagingService> create(
      Provider<UserPreferences> userPreferencesProvider) {
    return new GetFireBaseMessagingService_MembersInjector(userPreferencesProvider);
  }

  @Override
  public void injectMembers(GetFireBaseMessagingService instance) {
    // The provider is read once for each injected instance, so each injection gets whatever the
    // binding supplies at that moment.
    injectUserPreferences(instance, userPreferencesProvider.get());
  }

  public static void injectUserPreferences(GetFireBaseMessagingService instance,
      UserPreferences userPreferences) {
    // This is a direct field write, so the userPreferences field must stay non-private and
    // non-final.
    instance.userPreferences = userPreferences;
  }
}
