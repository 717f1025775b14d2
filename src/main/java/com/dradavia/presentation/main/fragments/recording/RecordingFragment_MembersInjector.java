/*
 * Fills a RecordingFragment's injected fields from nine providers. The constructor or create only
 * stores the providers. Each injectMembers call asks every provider once and writes the results in
 * a fixed order: first the Android injector field, then seven fields set through
 * BaseDaggerFragment's injector, and last this fragment's own view-model factory. The injector
 * keeps no per-fragment state, so one instance can be reused across fragment instances.
 */
package com.dradavia.presentation.main.fragments.recording;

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

/**
 * The fields are final and set only in the constructor, and none is null-checked, so a null
 * provider shows up only when injectMembers calls get on it.
 */
public final class RecordingFragment_MembersInjector implements MembersInjector<RecordingFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  private final Provider<IPreferences> spProvider;

  private final Provider<IExceptionHandler> errorsHandlerProvider;

  private final Provider<ILocalNotificationManager> notificationManagerProvider;

  private final Provider<IUserRepository> repositoryProvider;

  private final Provider<INotificationsRepository> notificationRepositoryProvider;

  private final Provider<IAudioPathProvider> audioPathProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public RecordingFragment_MembersInjector(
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
   * Same as the constructor, with the arguments in the same order; each parameter has a distinct
   * Provider type argument, so a swapped argument does not compile.
   */
  public static MembersInjector<RecordingFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider, Provider<IPreferences> spProvider,
      Provider<IExceptionHandler> errorsHandlerProvider,
      Provider<ILocalNotificationManager> notificationManagerProvider,
      Provider<IUserRepository> repositoryProvider,
      Provider<INotificationsRepository> notificationRepositoryProvider,
      Provider<IAudioPathProvider> audioPathProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new RecordingFragment_MembersInjector(androidInjectorProvider, analyticsHelperProvider, spProvider, errorsHandlerProvider, notificationManagerProvider, repositoryProvider, notificationRepositoryProvider, audioPathProvider, factoryProvider);
  }

  @Override
  public void injectMembers(RecordingFragment instance) {
    // Superclass members are set before subclass ones. Each get result is passed straight through,
    // so the scoping the providers apply decides whether instances are shared.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseDaggerFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    BaseDaggerFragment_MembersInjector.injectSp(instance, spProvider.get());
    BaseDaggerFragment_MembersInjector.injectErrorsHandler(instance, errorsHandlerProvider.get());
    BaseDaggerFragment_MembersInjector.injectNotificationManager(instance, notificationManagerProvider.get());
    BaseDaggerFragment_MembersInjector.injectRepository(instance, repositoryProvider.get());
    BaseDaggerFragment_MembersInjector.injectNotificationRepository(instance, notificationRepositoryProvider.get());
    BaseDaggerFragment_MembersInjector.injectAudioPathProvider(instance, audioPathProvider.get());
    // This is set last, so the fragment's own field is written only once every inherited field is
    // in place.
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Writes the field directly, so RecordingFragment.factory must be visible in this package; a
   * caller may use it alone to set or replace just that field.
   */
  public static void injectFactory(RecordingFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
