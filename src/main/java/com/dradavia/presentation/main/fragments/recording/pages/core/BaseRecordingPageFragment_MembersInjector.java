/*
 * Injects a BaseRecordingPageFragment by pulling one value from each of nine stored providers and
 * assigning it to the fragment. The constructor and create only store the providers, and
 * injectMembers does the work in a fixed order: the Android injector from the support fragment
 * base, then seven fields through BaseDaggerFragment's injector, then the view-model factory
 * declared on BaseRecordingPageFragment itself. No state ties the injector to one fragment, so one
 * instance can inject many.
 */
package com.dradavia.presentation.main.fragments.recording.pages.core;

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

public final class BaseRecordingPageFragment_MembersInjector implements MembersInjector<BaseRecordingPageFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  private final Provider<IPreferences> spProvider;

  private final Provider<IExceptionHandler> errorsHandlerProvider;

  private final Provider<ILocalNotificationManager> notificationManagerProvider;

  private final Provider<IUserRepository> repositoryProvider;

  private final Provider<INotificationsRepository> notificationRepositoryProvider;

  private final Provider<IAudioPathProvider> audioPathProvider;

  /**
   * This is the only provider used for a field of BaseRecordingPageFragment itself; the other
   * eight feed inherited fields.
   */
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public BaseRecordingPageFragment_MembersInjector(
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
   * Equivalent to the constructor; all nine Provider types differ in their type argument, so
   * arguments passed in the wrong order fail to compile.
   */
  public static MembersInjector<BaseRecordingPageFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider, Provider<IPreferences> spProvider,
      Provider<IExceptionHandler> errorsHandlerProvider,
      Provider<ILocalNotificationManager> notificationManagerProvider,
      Provider<IUserRepository> repositoryProvider,
      Provider<INotificationsRepository> notificationRepositoryProvider,
      Provider<IAudioPathProvider> audioPathProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new BaseRecordingPageFragment_MembersInjector(androidInjectorProvider, analyticsHelperProvider, spProvider, errorsHandlerProvider, notificationManagerProvider, repositoryProvider, notificationRepositoryProvider, audioPathProvider, factoryProvider);
  }

  /**
   * Each get is called exactly once per injection, in the order of the statements below; a
   * provider that throws leaves the fragment with only the earlier fields set.
   */
  @Override
  public void injectMembers(BaseRecordingPageFragment instance) {
    // The support-fragment base member comes first, then the shared base fields, so inherited
    // members are in place before the page class's own.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseDaggerFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    BaseDaggerFragment_MembersInjector.injectSp(instance, spProvider.get());
    BaseDaggerFragment_MembersInjector.injectErrorsHandler(instance, errorsHandlerProvider.get());
    BaseDaggerFragment_MembersInjector.injectNotificationManager(instance, notificationManagerProvider.get());
    BaseDaggerFragment_MembersInjector.injectRepository(instance, repositoryProvider.get());
    BaseDaggerFragment_MembersInjector.injectNotificationRepository(instance, notificationRepositoryProvider.get());
    BaseDaggerFragment_MembersInjector.injectAudioPathProvider(instance, audioPathProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Static, so code outside this injector can set just this one field. It assigns directly, so the
   * factory field must be accessible from the pages.core package, and a null argument is stored as
   * is.
   */
  public static void injectFactory(BaseRecordingPageFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
