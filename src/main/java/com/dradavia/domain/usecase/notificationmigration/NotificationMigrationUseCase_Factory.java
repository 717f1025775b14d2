/*
 * Supplies NotificationMigrationUseCase instances for Dagger from four providers: the
 * notifications repository, the local notification manager, the version-migration preferences and
 * the general preferences. The providers are stored once, by the constructor or by create, and are
 * only read later. Each get() asks every provider for one value, in the order listed, and passes
 * them to newInstance, which is the single place that calls the use case constructor.
 */
package com.dradavia.domain.usecase.notificationmigration;

import com.dradavia.data.datasource.local.preferences.versionmigration.IVersionMigrationPreferences;
import com.dradavia.data.repository.notifications.NotificationsRepository;
import com.dradavia.domain.preferences.IPreferences;
import com.dradavia.util.notification.local.ILocalNotificationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationMigrationUseCase_Factory implements Factory<NotificationMigrationUseCase> {
  private final Provider<NotificationsRepository> notificationsRepositoryProvider;

  private final Provider<ILocalNotificationManager> notificationManagerProvider;

  private final Provider<IVersionMigrationPreferences> migrationPrefsProvider;

  /**
   * Provider of the general IPreferences store, passed as the fourth and last constructor
   * argument.
   */
  private final Provider<IPreferences> spProvider;

  public NotificationMigrationUseCase_Factory(
      Provider<NotificationsRepository> notificationsRepositoryProvider,
      Provider<ILocalNotificationManager> notificationManagerProvider,
      Provider<IVersionMigrationPreferences> migrationPrefsProvider,
      Provider<IPreferences> spProvider) {
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.migrationPrefsProvider = migrationPrefsProvider;
    this.spProvider = spProvider;
  }

  @Override
  public NotificationMigrationUseCase get() {
    // Providers are read only here, at call time, so a dependency that cannot be resolved fails on
    // get() rather than when the factory is built.
    return newInstance(notificationsRepositoryProvider.get(), notificationManagerProvider.get(), migrationPrefsProvider.get(), spProvider.get());
  }

  public static NotificationMigrationUseCase_Factory create(
      Provider<NotificationsRepository> notificationsRepositoryProvider,
      Provider<ILocalNotificationManager> notificationManagerProvider,
      Provider<IVersionMigrationPreferences> migrationPrefsProvider,
      Provider<IPreferences> spProvider) {
    return new NotificationMigrationUseCase_Factory(notificationsRepositoryProvider, notificationManagerProvider, migrationPrefsProvider, spProvider);
  }

  public static NotificationMigrationUseCase newInstance(
      NotificationsRepository notificationsRepository,
      ILocalNotificationManager notificationManager, IVersionMigrationPreferences migrationPrefs,
      IPreferences sp) {
    // Callers that already hold concrete dependencies can call this directly and skip the
    // providers.
    return new NotificationMigrationUseCase(notificationsRepository, notificationManager, migrationPrefs, sp);
  }
}
