/*
 * Fills the injectable fields of an AgreementFragment that already exists from nine providers held
 * since construction. injectMembers asks each provider for one value and passes it to the static
 * setters of other injectors. It sets the fragment's own view model factory last. The providers
 * are stored rather than their values, so every injection asks all of them again and may receive
 * fresh or shared objects depending on how each is bound.
 */
package com.dradavia.presentation.main.fragments.agreement;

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

import javax.inject.Provider;

public final class AgreementFragment_MembersInjector implements MembersInjector<AgreementFragment> {
  /**
   * No provider is queried in the constructor or in create; a missing or failing dependency only
   * shows up when injectMembers calls get() on it.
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

  public AgreementFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider, Provider<IPreferences> spProvider,
      Provider<IExceptionHandler> errorsHandlerProvider,
      Provider<ILocalNotificationManager> notificationManagerProvider,
      Provider<IUserRepository> repositoryProvider,
      Provider<INotificationsRepository> notificationRepositoryProvider,
      Provider<IAudioPathProvider> audioPathProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    // Plain assignments with no null checks, so a null provider is kept as given and fails with a
    // NullPointerException only when injectMembers reaches it.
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
   * Static entry point that forwards its arguments unchanged to the constructor, in the same
   * order.
   */
  public static MembersInjector<AgreementFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider, Provider<IPreferences> spProvider,
      Provider<IExceptionHandler> errorsHandlerProvider,
      Provider<ILocalNotificationManager> notificationManagerProvider,
      Provider<IUserRepository> repositoryProvider,
      Provider<INotificationsRepository> notificationRepositoryProvider,
      Provider<IAudioPathProvider> audioPathProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new AgreementFragment_MembersInjector(androidInjectorProvider, analyticsHelperProvider, spProvider, errorsHandlerProvider, notificationManagerProvider, repositoryProvider, notificationRepositoryProvider, audioPathProvider, factoryProvider);
  }

  @Override
  public void injectMembers(AgreementFragment instance) {
    // Fields that belong to other classes are set through those classes' static injector methods,
    // so they need not be visible from this package.
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Each get() here runs once per injectMembers call, so injecting two fragments asks every
    // provider twice.
    BaseDaggerFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    BaseDaggerFragment_MembersInjector.injectSp(instance, spProvider.get());
    BaseDaggerFragment_MembersInjector.injectErrorsHandler(instance, errorsHandlerProvider.get());
    BaseDaggerFragment_MembersInjector.injectNotificationManager(instance, notificationManagerProvider.get());
    BaseDaggerFragment_MembersInjector.injectRepository(instance, repositoryProvider.get());
    BaseDaggerFragment_MembersInjector.injectNotificationRepository(instance, notificationRepositoryProvider.get());
    BaseDaggerFragment_MembersInjector.injectAudioPathProvider(instance, audioPathProvider.get());
    // Only this step writes a field of AgreementFragment directly, and it runs after the other
    // eight. A null instance therefore fails here with a NullPointerException at the latest.
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Public and static, so callers can set the factory alone without building all nine providers.
   * It assigns the field directly, which needs factory to stay non-private and visible to this
   * package.
   */
  public static void injectFactory(AgreementFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
