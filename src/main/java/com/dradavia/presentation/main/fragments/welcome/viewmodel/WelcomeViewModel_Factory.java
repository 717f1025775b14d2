/*
 * Builds a WelcomeViewModel from six providers held since construction. Each get() call resolves
 * every provider once, in parameter order, and passes the results to newInstance, which calls the
 * WelcomeViewModel constructor, so every get() returns a new view model. create is a static alias
 * for the constructor. newInstance lets code that already holds the six dependencies build the
 * model without any providers.
 */
package com.dradavia.presentation.main.fragments.welcome.viewmodel;

import com.dradavia.domain.repository.IUserRepository;
import com.dradavia.domain.usecase.analytics.UpdateAnalyticsUserDataUseCase;
import com.dradavia.domain.usecase.notificationmigration.NotificationMigrationUseCase;
import com.dradavia.domain.usecase.synchronization.SyncVirtualCohortsUseCase;
import com.dradavia.util.analytics.IAnalyticsHelper;
import com.dradavia.util.connectivity.IConnectivityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WelcomeViewModel_Factory implements Factory<WelcomeViewModel> {
  private final Provider<IConnectivityManager> connectivityManagerProvider;

  private final Provider<IUserRepository> userRepositoryProvider;

  private final Provider<NotificationMigrationUseCase> notificationMigrationUseCaseProvider;

  private final Provider<SyncVirtualCohortsUseCase> syncVirtualCohortsUseCaseProvider;

  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  private final Provider<UpdateAnalyticsUserDataUseCase> updateAnalyticsUserDataUseCaseProvider;

  public WelcomeViewModel_Factory(Provider<IConnectivityManager> connectivityManagerProvider,
      Provider<IUserRepository> userRepositoryProvider,
      Provider<NotificationMigrationUseCase> notificationMigrationUseCaseProvider,
      Provider<SyncVirtualCohortsUseCase> syncVirtualCohortsUseCaseProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<UpdateAnalyticsUserDataUseCase> updateAnalyticsUserDataUseCaseProvider) {
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.notificationMigrationUseCaseProvider = notificationMigrationUseCaseProvider;
    this.syncVirtualCohortsUseCaseProvider = syncVirtualCohortsUseCaseProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.updateAnalyticsUserDataUseCaseProvider = updateAnalyticsUserDataUseCaseProvider;
  }

  @Override
  public WelcomeViewModel get() {
    // Providers are resolved left to right before the view model exists. An exception from any of
    // them stops construction, and no WelcomeViewModel is created.
    return newInstance(connectivityManagerProvider.get(), userRepositoryProvider.get(),
        notificationMigrationUseCaseProvider.get(), syncVirtualCohortsUseCaseProvider.get(),
        analyticsHelperProvider.get(), updateAnalyticsUserDataUseCaseProvider.get());
  }

  public static WelcomeViewModel_Factory create(
      Provider<IConnectivityManager> connectivityManagerProvider,
      Provider<IUserRepository> userRepositoryProvider,
      Provider<NotificationMigrationUseCase> notificationMigrationUseCaseProvider,
      Provider<SyncVirtualCohortsUseCase> syncVirtualCohortsUseCaseProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<UpdateAnalyticsUserDataUseCase> updateAnalyticsUserDataUseCaseProvider) {
    return new WelcomeViewModel_Factory(connectivityManagerProvider, userRepositoryProvider,
        notificationMigrationUseCaseProvider, syncVirtualCohortsUseCaseProvider,
        analyticsHelperProvider, updateAnalyticsUserDataUseCaseProvider);
  }

  /**
   * Arguments follow the WelcomeViewModel constructor order: connectivity manager, user
   * repository, migration use case, sync use case, analytics helper, analytics-update use case.
   * Swapping two of the same type would compile but wire them wrongly.
   */
  public static WelcomeViewModel newInstance(IConnectivityManager connectivityManager,
      IUserRepository userRepository, NotificationMigrationUseCase notificationMigrationUseCase,
      SyncVirtualCohortsUseCase syncVirtualCohortsUseCase, IAnalyticsHelper analyticsHelper,
      UpdateAnalyticsUserDataUseCase updateAnalyticsUserDataUseCase) {
    return new WelcomeViewModel(connectivityManager, userRepository, notificationMigrationUseCase,
        syncVirtualCohortsUseCase, analyticsHelper, updateAnalyticsUserDataUseCase);
  }
}
