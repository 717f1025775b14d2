/*
 * Fills the injected fields of a BaseDaggerFragment. The constructor or create stores eight
 * providers, and injectMembers then reads each one and writes the result into the fragment. It
 * starts with the Android injector, which is set through the DaggerFragment injector, and follows
 * with seven fields declared on BaseDaggerFragment itself. Each field has its own static inject
 * method, so code holding a single dependency can set that field alone without building this
 * injector.
 */
package com.dradavia.presentation.core;

import com.dradavia.domain.preferences.IPreferences;
import com.dradavia.domain.repository.INotificationsRepository;
import com.dradavia.domain.repository.IUserRepository;
import com.dradavia.exception.handler.IExceptionHandler;
import com.dradavia.util.analytics.IAnalyticsHelper;
import com.dradavia.util.notification.local.ILocalNotificationManager;
import com.dradavia.util.provider.path.IAudioPathProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class BaseDaggerFragment_MembersInjector implements MembersInjector<BaseDaggerFragment> {
  /**
   * Feeds the androidInjector field inherited from DaggerFragment; the value is set through
   * DaggerFragment_MembersInjector rather than a method in this class.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  private final Provider<IPreferences> spProvider;

  private final Provider<IExceptionHandler> errorsHandlerProvider;

  private final Provider<ILocalNotificationManager> notificationManagerProvider;

  private final Provider<IUserRepository> repositoryProvider;

  private final Provider<INotificationsRepository> notificationRepositoryProvider;

  /**
   * Provider for the audio path provider; the matching inject method carries the
   * DefaultAudioPathProvider qualifier, which selects that named binding.
   */
  private final Provider<IAudioPathProvider> audioPathProvider;

  public BaseDaggerFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider, Provider<IPreferences> spProvider,
      Provider<IExceptionHandler> errorsHandlerProvider,
      Provider<ILocalNotificationManager> notificationManagerProvider,
      Provider<IUserRepository> repositoryProvider,
      Provider<INotificationsRepository> notificationRepositoryProvider,
      Provider<IAudioPathProvider> audioPathProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.spProvider = spProvider;
    this.errorsHandlerProvider = errorsHandlerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.repositoryProvider = repositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.audioPathProvider = audioPathProvider;
  }

  /**
   * Returns the injector typed as MembersInjector, which keeps the concrete class out of callers'
   * signatures.
   */
  public static MembersInjector<BaseDaggerFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider, Provider<IPreferences> spProvider,
      Provider<IExceptionHandler> errorsHandlerProvider,
      Provider<ILocalNotificationManager> notificationManagerProvider,
      Provider<IUserRepository> repositoryProvider,
      Provider<INotificationsRepository> notificationRepositoryProvider,
      Provider<IAudioPathProvider> audioPathProvider) {
    return new BaseDaggerFragment_MembersInjector(androidInjectorProvider, analyticsHelperProvider, spProvider, errorsHandlerProvider, notificationManagerProvider, repositoryProvider, notificationRepositoryProvider, audioPathProvider);
  }

  /**
   * Until this runs, the eight reference fields hold Java's default of null, so the fragment must
   * be injected before it touches them.
   */
  @Override
  public void injectMembers(BaseDaggerFragment instance) {
    // The base class field is set first, then the fields of BaseDaggerFragment; every provider is
    // read during this call, so injecting twice replaces all eight values.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectSp(instance, spProvider.get());
    injectErrorsHandler(instance, errorsHandlerProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
    injectRepository(instance, repositoryProvider.get());
    injectNotificationRepository(instance, notificationRepositoryProvider.get());
    injectAudioPathProvider(instance, audioPathProvider.get());
  }

  /**
   * Writes the field directly, so it must be visible from this package; any earlier value is
   * overwritten.
   */
  public static void injectAnalyticsHelper(BaseDaggerFragment instance,
      IAnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }

  public static void injectSp(BaseDaggerFragment instance, IPreferences sp) {
    instance.sp = sp;
  }

  public static void injectErrorsHandler(BaseDaggerFragment instance,
      IExceptionHandler errorsHandler) {
    instance.errorsHandler = errorsHandler;
  }

  public static void injectNotificationManager(BaseDaggerFragment instance,
      ILocalNotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }

  /**
   * The user repository goes into the field named repository; notificationRepository below holds
   * the notifications repository instead.
   */
  public static void injectRepository(BaseDaggerFragment instance, IUserRepository repository) {
    instance.repository = repository;
  }

  public static void injectNotificationRepository(BaseDaggerFragment instance,
      INotificationsRepository notificationRepository) {
    instance.notificationRepository = notificationRepository;
  }

  /**
   * The qualifier sits on this method so that the DefaultAudioPathProvider binding, not an
   * unqualified IAudioPathProvider, is the one requested for the field.
   */
  @Named("DefaultAudioPathProvider")
  public static void injectAudioPathProvider(BaseDaggerFragment instance,
      IAudioPathProvider audioPathProvider) {
    instance.audioPathProvider = audioPathProvider;
  }
}
