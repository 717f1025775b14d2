/*
 * Fills the injectable fields of an existing FeedbackFragment from nine providers. injectMembers
 * asks each provider for one value and writes it into the fragment in a fixed order. The Android
 * injector for the DaggerFragment base goes first, then seven fields declared by
 * BaseDaggerFragment, then the fragment's own ViewModelProvider.Factory. Base-class writes go
 * through those classes' own static injector helpers, so this class only knows how to set factory
 * itself.
 */
package com.dradavia.presentation.main.fragments.feedback;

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

public final class FeedbackFragment_MembersInjector implements MembersInjector<FeedbackFragment> {
    /**
     * Supplies the DispatchingAndroidInjector stored on the DaggerFragment base class.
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
     * Supplies the factory the fragment uses to obtain its view models. It is the only value this
     * class writes into the fragment directly.
     */
    private final Provider<ViewModelProvider.Factory> factoryProvider;

    public FeedbackFragment_MembersInjector(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<IAnalyticsHelper> analyticsHelperProvider,
            Provider<IPreferences> spProvider,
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
     * Returns the injector typed as the MembersInjector interface; otherwise it behaves exactly
     * like the constructor.
     */
    public static MembersInjector<FeedbackFragment> create(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<IAnalyticsHelper> analyticsHelperProvider,
            Provider<IPreferences> spProvider,
            Provider<IExceptionHandler> errorsHandlerProvider,
            Provider<ILocalNotificationManager> notificationManagerProvider,
            Provider<IUserRepository> repositoryProvider,
            Provider<INotificationsRepository> notificationRepositoryProvider,
            Provider<IAudioPathProvider> audioPathProvider,
            Provider<ViewModelProvider.Factory> factoryProvider) {
        return new FeedbackFragment_MembersInjector(
                androidInjectorProvider,
                analyticsHelperProvider,
                spProvider,
                errorsHandlerProvider,
                notificationManagerProvider,
                repositoryProvider,
                notificationRepositoryProvider,
                audioPathProvider,
                factoryProvider);
    }

    @Override
    public void injectMembers(FeedbackFragment instance) {
        // Base-class fields are written first, from DaggerFragment down to BaseDaggerFragment, and
        // only then the subclass field. Every provider is queried once per call, so injecting the
        // same fragment twice replaces each field with whatever the providers return at that time.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        BaseDaggerFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
        BaseDaggerFragment_MembersInjector.injectSp(instance, spProvider.get());
        BaseDaggerFragment_MembersInjector.injectErrorsHandler(instance, errorsHandlerProvider.get());
        BaseDaggerFragment_MembersInjector.injectNotificationManager(instance, notificationManagerProvider.get());
        BaseDaggerFragment_MembersInjector.injectRepository(instance, repositoryProvider.get());
        BaseDaggerFragment_MembersInjector.injectNotificationRepository(instance, notificationRepositoryProvider.get());
        BaseDaggerFragment_MembersInjector.injectAudioPathProvider(instance, audioPathProvider.get());
        // factory is set last, so fragment code that reads it must run after injectMembers
        // returns.
        injectFactory(instance, factoryProvider.get());
    }

    /**
     * Assigns the field from the same package, so FeedbackFragment.factory cannot be private. It
     * is static and needs no injector instance, like the base-class helpers called above.
     */
    public static void injectFactory(FeedbackFragment instance, ViewModelProvider.Factory factory) {
        instance.factory = factory;
    }
}
