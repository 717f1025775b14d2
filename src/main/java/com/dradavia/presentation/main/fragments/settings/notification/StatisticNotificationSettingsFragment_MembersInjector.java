/*
 * Fills the injectable fields of a StatisticNotificationSettingsFragment through Dagger's
 * MembersInjector contract. The nine providers are captured once at construction and held for the
 * injector's lifetime; each injectMembers call then asks every provider for a value and writes it
 * into the fragment. Fields owned by DaggerFragment and BaseDaggerFragment are set through those
 * classes' own static injector methods, and the fragment's own ViewModelProvider.Factory is set
 * last by injectFactory.
 */
package com.dradavia.presentation.main.fragments.settings.notification;

import androidx.lifecycle.ViewModelProvider;

import com.dradavia.domain.preferences.IPreferences;
import com.dradavia.domain.repository.INotificationsRepository;
import com.dradavia.domain.repository.IUserRepository;
import com.dradavia.exception.handler.IExceptionHandler;
import com.dradavia.presentation.core.BaseDaggerFragment_MembersInjector;
import com.dradavia.util.analytics.IAnalyticsHelper;
import com.dradavia.util.notification.local.ILocalNotificationManager;
import com.dradavia.util.provider.path.IAudioPathProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class StatisticNotificationSettingsFragment_MembersInjector implements MembersInjector<StatisticNotificationSettingsFragment> {
  /**
   * Provider fields are read only inside injectMembers; none is called at construction, so
   * obtaining values is put off until a fragment instance is actually injected.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  private final Provider<IPreferences> spProvider;

  private final Provider<IExceptionHandler> errorsHandlerProvider;

  private final Provider<ILocalNotificationManager> notificationManagerProvider;

  private final Provider<IUserRepository> repositoryProvider;

  private final Provider<INotificationsRepository> notificationRepositoryProvider;

  private final Provider<IAudioPathProvider> audioPathProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  /**
   * Stores the providers without checking or resolving them, so a null provider is not noticed
   * until injectMembers calls get() on it.
   */
  public StatisticNotificationSettingsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider, Provider<IPreferences> spProvider,
      Provider<IExceptionHandler> errorsHandlerProvider,
      Provider<ILocalNotificationManager> notificationManagerProvider,
      Provider<IUserRepository> repositoryProvider,
      Provider<INotificationsRepository> notificationRepositoryProvider,
      Provider<IAudioPathProvider> audioPathProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.spProvider = spProvider;
    this.errorsHandlerProvider = errorsHandlerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.repositoryProvider = repositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.audioPathProvider = audioPathProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Static entry point that forwards the nine providers, in the same order, to the constructor and
   * returns the new injector.
   */
  public static MembersInjector<StatisticNotificationSettingsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider, Provider<IPreferences> spProvider,
      Provider<IExceptionHandler> errorsHandlerProvider,
      Provider<ILocalNotificationManager> notificationManagerProvider,
      Provider<IUserRepository> repositoryProvider,
      Provider<INotificationsRepository> notificationRepositoryProvider,
      Provider<IAudioPathProvider> audioPathProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new StatisticNotificationSettingsFragment_MembersInjector(androidInjectorProvider, analyticsHelperProvider, spProvider, errorsHandlerProvider, notificationManagerProvider, repositoryProvider, notificationRepositoryProvider, audioPathProvider, factoryProvider);
  }

  /**
   * Each call requests a value from every provider once, so whether the fragment receives a shared
   * or a fresh object depends on how each provider is bound, not on this class.
   */
  @Override
  public void injectMembers(StatisticNotificationSettingsFragment instance) {
    // The DaggerFragment field is filled first, then the BaseDaggerFragment fields, then this
    // fragment's own field, going down the class hierarchy from the top.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseDaggerFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    BaseDaggerFragment_MembersInjector.injectSp(instance, spProvider.get());
    BaseDaggerFragment_MembersInjector.injectErrorsHandler(instance, errorsHandlerProvider.get());
    BaseDaggerFragment_MembersInjector.injectNotificationManager(instance, notificationManagerProvider.get());
    BaseDaggerFragment_MembersInjector.injectRepository(instance, repositoryProvider.get());
    BaseDaggerFragment_MembersInjector.injectNotificationRepository(instance, notificationRepositoryProvider.get());
    BaseDaggerFragment_MembersInjector.injectAudioPathProvider(instance, audioPathProvider.get());
    // The same static helper can also be called directly with an already built factory, without
    // going through the providers.
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Writes the field directly, which needs factory to be visible from this package; there is no
   * null check, so a null factory is stored as is.
   */
  public static void injectFactory(StatisticNotificationSettingsFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
