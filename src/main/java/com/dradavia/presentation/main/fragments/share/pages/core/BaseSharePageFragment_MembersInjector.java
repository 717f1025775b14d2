/*
 * Injects the dependencies of a BaseSharePageFragment, or of any subclass passed in, through
 * Dagger's MembersInjector interface. Nine providers are kept from construction onward, and
 * injectMembers resolves each of them once per call before storing the results on the fragment.
 * DaggerFragment and BaseDaggerFragment fields are set through their own static injector helpers,
 * while the ViewModelProvider.Factory declared on BaseSharePageFragment is set here by
 * injectFactory as the final step.
 */
package com.dradavia.presentation.main.fragments.share.pages.core;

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

public final class BaseSharePageFragment_MembersInjector implements MembersInjector<BaseSharePageFragment> {
  /**
   * None of these providers is resolved until injectMembers runs, so building the injector does no
   * dependency lookups.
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
   * Only assigns the fields; providers are neither null-checked nor called here, so a missing one
   * shows up only when a fragment is injected.
   */
  public BaseSharePageFragment_MembersInjector(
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
   * Static factory that passes its nine arguments unchanged, in constructor order, to a new
   * injector.
   */
  public static MembersInjector<BaseSharePageFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider, Provider<IPreferences> spProvider,
      Provider<IExceptionHandler> errorsHandlerProvider,
      Provider<ILocalNotificationManager> notificationManagerProvider,
      Provider<IUserRepository> repositoryProvider,
      Provider<INotificationsRepository> notificationRepositoryProvider,
      Provider<IAudioPathProvider> audioPathProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new BaseSharePageFragment_MembersInjector(androidInjectorProvider, analyticsHelperProvider, spProvider, errorsHandlerProvider, notificationManagerProvider, repositoryProvider, notificationRepositoryProvider, audioPathProvider, factoryProvider);
  }

  /**
   * Every call asks each provider for a value again; whether a fragment gets a shared or a new
   * object is decided by the provider's binding, not by this method.
   */
  @Override
  public void injectMembers(BaseSharePageFragment instance) {
    // Fields are filled from the top of the hierarchy down: DaggerFragment first, then the
    // BaseDaggerFragment fields, then the factory on BaseSharePageFragment.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseDaggerFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    BaseDaggerFragment_MembersInjector.injectSp(instance, spProvider.get());
    BaseDaggerFragment_MembersInjector.injectErrorsHandler(instance, errorsHandlerProvider.get());
    BaseDaggerFragment_MembersInjector.injectNotificationManager(instance, notificationManagerProvider.get());
    BaseDaggerFragment_MembersInjector.injectRepository(instance, repositoryProvider.get());
    BaseDaggerFragment_MembersInjector.injectNotificationRepository(instance, notificationRepositoryProvider.get());
    BaseDaggerFragment_MembersInjector.injectAudioPathProvider(instance, audioPathProvider.get());
    // Goes through the static helper, which other code can also call with a factory it already
    // holds, bypassing the providers.
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Assigns the field directly, so factory must be reachable from this package; the value is
   * stored without a null check.
   */
  public static void injectFactory(BaseSharePageFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
