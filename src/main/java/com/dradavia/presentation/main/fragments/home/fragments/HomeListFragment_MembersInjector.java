/*
 * Fills the injected fields of a HomeListFragment from nine providers that the injector holds from
 * the moment it is built. The constructor and create only store the providers. Nothing is resolved
 * until injectMembers runs, which calls get on each provider once. It then hands the Android
 * injector to Dagger's DaggerFragment helper, passes the next seven values to the static helpers
 * of BaseDaggerFragment_MembersInjector, and sets the view-model factory itself. One injector can
 * fill any number of fragment instances, and each instance receives whatever its providers return
 * at that moment.
 */
package com.dradavia.presentation.main.fragments.home.fragments;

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

public final class HomeListFragment_MembersInjector implements MembersInjector<HomeListFragment> {
  /**
   * Source of the DispatchingAndroidInjector that DaggerFragment stores in its androidInjector
   * field.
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
   * Source of the ViewModelProvider.Factory, the only value of the nine that this class assigns
   * itself rather than through a superclass helper.
   */
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public HomeListFragment_MembersInjector(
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
   * Only wraps the constructor, and no provider is queried here, so a misconfigured provider
   * surfaces only on the first injectMembers call.
   */
  public static MembersInjector<HomeListFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider, Provider<IPreferences> spProvider,
      Provider<IExceptionHandler> errorsHandlerProvider,
      Provider<ILocalNotificationManager> notificationManagerProvider,
      Provider<IUserRepository> repositoryProvider,
      Provider<INotificationsRepository> notificationRepositoryProvider,
      Provider<IAudioPathProvider> audioPathProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new HomeListFragment_MembersInjector(androidInjectorProvider, analyticsHelperProvider,
        spProvider, errorsHandlerProvider, notificationManagerProvider, repositoryProvider,
        notificationRepositoryProvider, audioPathProvider, factoryProvider);
  }

  @Override
  public void injectMembers(HomeListFragment instance) {
    // Fields are filled superclass first: the DaggerFragment field, then the seven base-fragment
    // values, then the fragment's own factory. If any get throws, the exception propagates and
    // every field after it stays unset.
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
   * Assigns the fragment's factory field directly, so that field has to stay non-private and
   * reachable from this package, and renaming or hiding it breaks this line. Being public and
   * static, it can run without an injector instance.
   */
  public static void injectFactory(HomeListFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
