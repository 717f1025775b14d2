package com.dradavia.presentation.main.viewmodel;

import com.dradavia.domain.preferences.IPreferences;
import com.dradavia.domain.repository.IUserRepository;
import com.dradavia.domain.usecase.analytics.UpdateAnalyticsUserDataUseCase;
import com.dradavia.domain.usecase.notificationmigration.NotificationMigrationUseCase;
import com.dradavia.domain.usecase.synchronization.SyncVirtualCohortsUseCase;
import com.dradavia.util.connectivity.IConnectivityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<IConnectivityManager> connectivityManagerProvider;

  private final Provider<NotificationMigrationUseCase> notificationMigrationUseCaseProvider;

  private final Provider<SyncVirtualCohortsUseCase> syncVirtualCohortsUseCaseProvider;

  private final Provider<IUserRepository> userRepositoryProvider;

  private final Provider<IPreferences> spProvider;

  private final Provider<UpdateAnalyticsUserDataUseCase> updateAnalyticsUserDataUseCaseProvider;

  public MainViewModel_Factory(Provider<IConnectivityManager> connectivityManagerProvider,
      Provider<NotificationMigrationUseCase> notificationMigrationUseCaseProvider,
      Provider<SyncVirtualCohortsUseCase> syncVirtualCohortsUseCaseProvider,
      Provider<IUserRepository> userRepositoryProvider, Provider<IPreferences> spProvider,
      Provider<UpdateAnalyticsUserDataUseCase> updateAnalyticsUserDataUseCaseProvider) {
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.notificationMigrationUseCaseProvider = notificationMigrationUseCaseProvider;
    this.syncVirtualCohortsUseCaseProvider = syncVirtualCohortsUseCaseProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.spProvider = spProvider;
    this.updateAnalyticsUserDataUseCaseProvider = updateAnalyticsUserDataUseCaseProvider;
  }

  @Override
  public MainViewModel get() {
    // Providers are resolved in the order written. If one throws, the remaining ones are never
    // called and no MainViewModel is built.
    return newInstance(connectivityManagerProvider.get(),
        notificationMigrationUseCaseProvider.get(), syncVirtualCohortsUseCaseProvider.get(),
        userRepositoryProvider.get(), spProvider.get(),
        updateAnalyticsUserDataUseCaseProvider.get());
  }

  public static MainViewModel_Factory create(
      Provider<IConnectivityManager> connectivityManagerProvider,
      Provider<NotificationMigrationUseCase> notificationMigrationUseCaseProvider,
      Provider<SyncVirtualCohortsUseCase> syncVirtualCohortsUseCaseProvider,
      Provider<IUserRepository> userRepositoryProvider, Provider<IPreferences> spProvider,
      Provider<UpdateAnalyticsUserDataUseCase> updateAnalyticsUserDataUseCaseProvider) {
    return new MainViewModel_Factory(connectivityManagerProvider,
        notificationMigrationUseCaseProvider, syncVirtualCohortsUseCaseProvider,
        userRepositoryProvider, spProvider, updateAnalyticsUserDataUseCaseProvider);
  }

  /**
   * The order must match the MainViewModel constructor: connectivity manager, migration use case,
   * sync use case, user repository, preferences, analytics-update use case.
   */
  public static MainViewModel newInstance(IConnectivityManager connectivityManager,
      NotificationMigrationUseCase notificationMigrationUseCase,
      SyncVirtualCohortsUseCase syncVirtualCohortsUseCase, IUserRepository userRepository,
      IPreferences sp, UpdateAnalyticsUserDataUseCase updateAnalyticsUserDataUseCase) {
    return new MainViewModel(connectivityManager, notificationMigrationUseCase,
        syncVirtualCohortsUseCase, userRepository, sp, updateAnalyticsUserDataUseCase);
  }
}
