/*
 * Supplies NotificationsRepository objects to Dagger from two providers: one for the notification
 * configs remote data source and one for IPreferences. The constructor and create() only store the
 * providers, so neither dependency is resolved when the factory is built. Each get() asks both
 * providers for a value and hands them to newInstance, which calls the repository constructor.
 */
package com.dradavia.data.repository.notifications;

import com.dradavia.data.datasource.remote.remote.notifications.INotificationConfigsRemoteDataSource;
import com.dradavia.domain.preferences.IPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsRepository_Factory implements Factory<NotificationsRepository> {
  private final Provider<INotificationConfigsRemoteDataSource> notificationsDataSourceProvider;

  private final Provider<IPreferences> spProvider;

  public NotificationsRepository_Factory(
      Provider<INotificationConfigsRemoteDataSource> notificationsDataSourceProvider,
      Provider<IPreferences> spProvider) {
    this.notificationsDataSourceProvider = notificationsDataSourceProvider;
    this.spProvider = spProvider;
  }

  @Override
  public NotificationsRepository get() {
    // Values are requested in constructor order, data source first and preferences second. Whether
    // each call returns a new object depends on how the provider is scoped.
    return newInstance(notificationsDataSourceProvider.get(), spProvider.get());
  }

  public static NotificationsRepository_Factory create(
      Provider<INotificationConfigsRemoteDataSource> notificationsDataSourceProvider,
      Provider<IPreferences> spProvider) {
    return new NotificationsRepository_Factory(notificationsDataSourceProvider, spProvider);
  }

  public static NotificationsRepository newInstance(
      INotificationConfigsRemoteDataSource notificationsDataSource, IPreferences sp) {
    return new NotificationsRepository(notificationsDataSource, sp);
  }
}
