/*
 * Builds NotificationsSettingsViewModel objects for Dagger from a connectivity manager and a
 * notifications repository. get() pulls both dependencies from their providers and hands them to
 * newInstance, which calls the constructor, so each get() call returns a new view model.
 */
package com.dradavia.presentation.main.fragments.settings.notification.viewmodel;

import com.dradavia.domain.repository.INotificationsRepository;
import com.dradavia.util.connectivity.IConnectivityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsSettingsViewModel_Factory implements Factory<NotificationsSettingsViewModel> {
  private final Provider<IConnectivityManager> connectivityManagerProvider;

  private final Provider<INotificationsRepository> notificationsRepositoryProvider;

  public NotificationsSettingsViewModel_Factory(
      Provider<IConnectivityManager> connectivityManagerProvider,
      Provider<INotificationsRepository> notificationsRepositoryProvider) {
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
  }

  @Override
  public NotificationsSettingsViewModel get() {
    return newInstance(connectivityManagerProvider.get(), notificationsRepositoryProvider.get());
  }

  public static NotificationsSettingsViewModel_Factory create(
      Provider<IConnectivityManager> connectivityManagerProvider,
      Provider<INotificationsRepository> notificationsRepositoryProvider) {
    return new NotificationsSettingsViewModel_Factory(connectivityManagerProvider, notificationsRepositoryProvider);
  }

  /**
   * Can be used without a factory instance when both dependencies are already at hand; the
   * arguments go straight to the constructor in the same order.
   */
  public static NotificationsSettingsViewModel newInstance(
      IConnectivityManager connectivityManager,
      INotificationsRepository notificationsRepository) {
    return new NotificationsSettingsViewModel(connectivityManager, notificationsRepository);
  }
}
