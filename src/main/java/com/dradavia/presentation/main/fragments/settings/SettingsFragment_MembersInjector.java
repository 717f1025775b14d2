/*
 * Injects the dependencies of an already constructed SettingsFragment. Nine providers are kept,
 * and injectMembers reads each one once and routes the value to the class that declares the field.
 * The Android injector goes to DaggerFragment_MembersInjector. Analytics, preferences, the error
 * handler, local notifications, both repositories and the audio path provider go to
 * BaseDaggerFragment_MembersInjector. The location manager goes to injectLocationManager. Because
 * values are fetched during each injectMembers call, a second fragment gets whatever its bindings'
 * scopes give, possibly new objects.
 */
package com.dradavia.presentation.main.fragments.settings;

import com.dradavia.domain.preferences.IPreferences;
import com.dradavia.domain.repository.INotificationsRepository;
import com.dradavia.domain.repository.IUserRepository;
import com.dradavia.exception.handler.IExceptionHandler;
import com.dradavia.presentation.core.BaseDaggerFragment_MembersInjector;
import com.dradavia.util.analytics.IAnalyticsHelper;
import com.dradavia.util.location.ILocationManager;
import com.dradavia.util.notification.local.ILocalNotificationManager;
import com.dradavia.util.provider.path.IAudioPathProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  /**
   * Final fields set once in the constructor let a single injector serve many fragment instances.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  private final Provider<IPreferences> spProvider;

  private final Provider<IExceptionHandler> errorsHandlerProvider;

  private final Provider<ILocalNotificationManager> notificationManagerProvider;

  private final Provider<IUserRepository> repositoryProvider;

  private final Provider<INotificationsRepository> notificationRepositoryProvider;

  private final Provider<IAudioPathProvider> audioPathProvider;

  /**
   * The only dependency SettingsFragment declares itself; unlike the other fragment injectors
   * here, this one carries no ViewModelProvider.Factory.
   */
  private final Provider<ILocationManager> locationManagerProvider;

  /**
   * Keeps the providers unresolved; resolution waits for injectMembers.
   */
  public SettingsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider, Provider<IPreferences> spProvider,
      Provider<IExceptionHandler> errorsHandlerProvider,
      Provider<ILocalNotificationManager> notificationManagerProvider,
      Provider<IUserRepository> repositoryProvider,
      Provider<INotificationsRepository> notificationRepositoryProvider,
      Provider<IAudioPathProvider> audioPathProvider,
      Provider<ILocationManager> locationManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.spProvider = spProvider;
    this.errorsHandlerProvider = errorsHandlerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.repositoryProvider = repositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.audioPathProvider = audioPathProvider;
    this.locationManagerProvider = locationManagerProvider;
  }

  /**
   * Equivalent to calling the constructor, with the same parameter order.
   */
  public static MembersInjector<SettingsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider, Provider<IPreferences> spProvider,
      Provider<IExceptionHandler> errorsHandlerProvider,
      Provider<ILocalNotificationManager> notificationManagerProvider,
      Provider<IUserRepository> repositoryProvider,
      Provider<INotificationsRepository> notificationRepositoryProvider,
      Provider<IAudioPathProvider> audioPathProvider,
      Provider<ILocationManager> locationManagerProvider) {
    return new SettingsFragment_MembersInjector(androidInjectorProvider, analyticsHelperProvider,
        spProvider, errorsHandlerProvider, notificationManagerProvider, repositoryProvider,
        notificationRepositoryProvider, audioPathProvider, locationManagerProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // The order runs from the top base class down: DaggerFragment first, BaseDaggerFragment next,
    // SettingsFragment last.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseDaggerFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    BaseDaggerFragment_MembersInjector.injectSp(instance, spProvider.get());
    BaseDaggerFragment_MembersInjector.injectErrorsHandler(instance, errorsHandlerProvider.get());
    BaseDaggerFragment_MembersInjector.injectNotificationManager(instance, notificationManagerProvider.get());
    // repository and notificationRepository are different types, IUserRepository and
    // INotificationsRepository, and each is routed to its own base setter.
    BaseDaggerFragment_MembersInjector.injectRepository(instance, repositoryProvider.get());
    BaseDaggerFragment_MembersInjector.injectNotificationRepository(instance, notificationRepositoryProvider.get());
    BaseDaggerFragment_MembersInjector.injectAudioPathProvider(instance, audioPathProvider.get());
    injectLocationManager(instance, locationManagerProvider.get());
  }

  /**
   * Writes the field directly, so SettingsFragment.locationManager cannot be private. The static
   * form lets code holding a location manager set it without building an injector.
   */
  public static void injectLocationManager(SettingsFragment instance,
      ILocationManager locationManager) {
    instance.locationManager = locationManager;
  }
}
