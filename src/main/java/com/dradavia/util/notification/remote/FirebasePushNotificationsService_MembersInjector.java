/*
 * Sets the two injectable fields of an already constructed FirebasePushNotificationsService,
 * notificationsRepository and migrationPrefs. On every injectMembers call it takes a fresh value
 * from each stored provider. The static setters can also be called on their own to assign a single
 * field.
 */
package com.dradavia.util.notification.remote;

import com.dradavia.data.datasource.local.preferences.versionmigration.IVersionMigrationPreferences;
import com.dradavia.domain.repository.INotificationsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FirebasePushNotificationsService_MembersInjector implements MembersInjector<FirebasePushNotificationsService> {
  private final Provider<INotificationsRepository> notificationsRepositoryProvider;

  private final Provider<IVersionMigrationPreferences> migrationPrefsProvider;

  public FirebasePushNotificationsService_MembersInjector(
      Provider<INotificationsRepository> notificationsRepositoryProvider,
      Provider<IVersionMigrationPreferences> migrationPrefsProvider) {
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
    this.migrationPrefsProvider = migrationPrefsProvider;
  }

  public static MembersInjector<FirebasePushNotificationsService> create(
      Provider<INotificationsRepository> notificationsRepositoryProvider,
      Provider<IVersionMigrationPreferences> migrationPrefsProvider) {
    return new FirebasePushNotificationsService_MembersInjector(notificationsRepositoryProvider, migrationPrefsProvider);
  }

  @Override
  public void injectMembers(FirebasePushNotificationsService instance) {
    // The repository is assigned before the migration preferences, and each provider is queried
    // exactly once per call.
    injectNotificationsRepository(instance, notificationsRepositoryProvider.get());
    injectMigrationPrefs(instance, migrationPrefsProvider.get());
  }

  public static void injectNotificationsRepository(FirebasePushNotificationsService instance,
      INotificationsRepository notificationsRepository) {
    // This is a direct field write, so the service field must be visible from this package, and a
    // null argument is stored unchanged.
    instance.notificationsRepository = notificationsRepository;
  }

  public static void injectMigrationPrefs(FirebasePushNotificationsService instance,
      IVersionMigrationPreferences migrationPrefs) {
    // Uses the same direct field assignment as the repository setter, here for the
    // version-migration preferences.
    instance.migrationPrefs = migrationPrefs;
  }
}
