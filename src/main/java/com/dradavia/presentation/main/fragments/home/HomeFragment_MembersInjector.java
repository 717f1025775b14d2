/*
 * Injects an existing HomeFragment with ten dependencies taken from providers. injectMembers reads
 * each provider once and writes the value into the fragment in a fixed order. First comes the
 * Android injector for the DaggerFragment base, then seven BaseDaggerFragment fields through that
 * class's own helpers. Last come this fragment's batteryUtil and factory, through the two static
 * helpers here. Apart from the IBatteryUtil dependency, the set matches the feedback fragment's
 * injector.
 */
package com.dradavia.presentation.main.fragments.home;

import androidx.lifecycle.ViewModelProvider;

import com.dradavia.domain.preferences.IPreferences;
import com.dradavia.domain.repository.INotificationsRepository;
import com.dradavia.domain.repository.IUserRepository;
import com.dradavia.exception.handler.IExceptionHandler;
import com.dradavia.presentation.core.BaseDaggerFragment_MembersInjector;
import com.dradavia.util.analytics.IAnalyticsHelper;
import com.dradavia.util.battery.IBatteryUtil;
import com.dradavia.util.notification.local.ILocalNotificationManager;
import com.dradavia.util.provider.path.IAudioPathProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    private final Provider<IAnalyticsHelper> analyticsHelperProvider;

    private final Provider<IPreferences> spProvider;

    private final Provider<IExceptionHandler> errorsHandlerProvider;

    private final Provider<ILocalNotificationManager> notificationManagerProvider;

    private final Provider<IUserRepository> repositoryProvider;

    private final Provider<INotificationsRepository> notificationRepositoryProvider;

    private final Provider<IAudioPathProvider> audioPathProvider;

    /**
     * The one dependency this injector adds on top of the base-class set and the view model
     * factory.
     */
    private final Provider<IBatteryUtil> batteryUtilProvider;

    private final Provider<ViewModelProvider.Factory> factoryProvider;

    /**
     * Every parameter has a distinct type, so a swapped argument fails to compile rather than
     * injecting the wrong object.
     */
    public HomeFragment_MembersInjector(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<IAnalyticsHelper> analyticsHelperProvider,
            Provider<IPreferences> spProvider,
            Provider<IExceptionHandler> errorsHandlerProvider,
            Provider<ILocalNotificationManager> notificationManagerProvider,
            Provider<IUserRepository> repositoryProvider,
            Provider<INotificationsRepository> notificationRepositoryProvider,
            Provider<IAudioPathProvider> audioPathProvider,
            Provider<IBatteryUtil> batteryUtilProvider,
            Provider<ViewModelProvider.Factory> factoryProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.analyticsHelperProvider = analyticsHelperProvider;
        this.spProvider = spProvider;
        this.errorsHandlerProvider = errorsHandlerProvider;
        this.notificationManagerProvider = notificationManagerProvider;
        this.repositoryProvider = repositoryProvider;
        this.notificationRepositoryProvider = notificationRepositoryProvider;
        this.audioPathProvider = audioPathProvider;
        this.batteryUtilProvider = batteryUtilProvider;
        this.factoryProvider = factoryProvider;
    }

    public static MembersInjector<HomeFragment> create(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<IAnalyticsHelper> analyticsHelperProvider,
            Provider<IPreferences> spProvider,
            Provider<IExceptionHandler> errorsHandlerProvider,
            Provider<ILocalNotificationManager> notificationManagerProvider,
            Provider<IUserRepository> repositoryProvider,
            Provider<INotificationsRepository> notificationRepositoryProvider,
            Provider<IAudioPathProvider> audioPathProvider,
            Provider<IBatteryUtil> batteryUtilProvider,
            Provider<ViewModelProvider.Factory> factoryProvider) {
        return new HomeFragment_MembersInjector(
                androidInjectorProvider,
                analyticsHelperProvider,
                spProvider,
                errorsHandlerProvider,
                notificationManagerProvider,
                repositoryProvider,
                notificationRepositoryProvider,
                audioPathProvider,
                batteryUtilProvider,
                factoryProvider);
    }

    @Override
    public void injectMembers(HomeFragment instance) {
        // Inherited fields are written before the subclass fields. Every get call happens here, so
        // a provider that creates new objects gives this fragment its own instance.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        BaseDaggerFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
        BaseDaggerFragment_MembersInjector.injectSp(instance, spProvider.get());
        BaseDaggerFragment_MembersInjector.injectErrorsHandler(instance, errorsHandlerProvider.get());
        BaseDaggerFragment_MembersInjector.injectNotificationManager(instance, notificationManagerProvider.get());
        BaseDaggerFragment_MembersInjector.injectRepository(instance, repositoryProvider.get());
        BaseDaggerFragment_MembersInjector.injectNotificationRepository(instance, notificationRepositoryProvider.get());
        BaseDaggerFragment_MembersInjector.injectAudioPathProvider(instance, audioPathProvider.get());
        // batteryUtil and factory are written after every base-class field, so by the time either
        // is set the base fields are already populated.
        injectBatteryUtil(instance, batteryUtilProvider.get());
        injectFactory(instance, factoryProvider.get());
    }

    /**
     * Assigns the field from the same package, so HomeFragment.batteryUtil cannot be private.
     * There is no check, so whatever the provider returned is stored as is.
     */
    public static void injectBatteryUtil(HomeFragment instance, IBatteryUtil batteryUtil) {
        instance.batteryUtil = batteryUtil;
    }

    /**
     * Uses the same direct assignment for the view model factory. It is static, so it works on any
     * HomeFragment without an injector instance.
     */
    public static void injectFactory(HomeFragment instance, ViewModelProvider.Factory factory) {
        instance.factory = factory;
    }
}
