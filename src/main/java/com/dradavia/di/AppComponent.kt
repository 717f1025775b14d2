/*
 * Builds the app-wide Dagger graph: Factory.create takes the Android Context, the listed modules
 * supply the bindings, and the resulting component injects the App and four WorkManager workers.
 * Because the component is @Singleton, each @Singleton binding in these modules, such as the
 * silence manager and the mute handler, is created once per component instance and shared by every
 * consumer. Extending AndroidInjector<App> adds inject(App), which fills the App's @Inject fields;
 * AndroidInjectionModule supplies the injector maps that the binding modules contribute to.
 */
package com.dradavia.di

import android.content.Context

import com.dradavia.App
import com.dradavia.data.datasource.local.database.DatabaseModule
import com.dradavia.data.datasource.local.preferences.PreferencesModule
import com.dradavia.data.datasource.local.source.LocalDataSourceModule
import com.dradavia.data.datasource.remote.RemoteDataSourceModule
import com.dradavia.data.datasource.remote.helper.NetworkHelperModule
import com.dradavia.di.modules.SilenceModule
import com.dradavia.di.mute.MuteMicModule
import com.dradavia.domain.repository.RepositoryModule
import com.dradavia.exception.handler.ExceptionHandlerModule
import com.dradavia.exception.parser.JsonParserModule
import com.dradavia.presentation.ActivityBindingModule
import com.dradavia.presentation.core.viewmodel.ViewModelModule
import com.dradavia.util.analytics.AnalyticsModule
import com.dradavia.util.battery.BatteryUtilModule
import com.dradavia.util.connectivity.ConnectivityModule
import com.dradavia.util.datetime.TimezoneProviderModule
import com.dradavia.util.device.DeviceDataModule
import com.dradavia.util.locale.LocaleProviderModule
import com.dradavia.util.location.LocationModule
import com.dradavia.util.notification.local.LocalNotificationModule
import com.dradavia.util.notification.local.NotificationContributeInjector
import com.dradavia.util.notification.local.resolver.factory.NotificationResolverModule
import com.dradavia.util.notification.remote.FirebasePushServiceModule
import com.dradavia.util.periphery.audiorouting.AudioRecordingDeviceRoutingModule
import com.dradavia.util.provider.path.PathProviderModule
import com.dradavia.util.service.ServiceBindingModule
import com.dradavia.util.toggle.ToggleModule
import com.dradavia.util.work.cough.CoughTrackingServiceStarterWorker
import com.dradavia.util.work.location.LocationUploadWorker
import com.dradavia.util.work.remoteconfig.RemoteConfigUpdateWorker
import com.dradavia.util.work.upload.SamplesUploadWorker

import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjectionModule
import dagger.android.AndroidInjector

import javax.inject.Singleton

/**
 * A module left off this list makes its bindings unavailable, so Dagger fails at compile time on
 * any type that needs them; the order of the list has no effect.
 */
@Singleton
@Component(
    modules = [
        AndroidInjectionModule::class,
        ActivityBindingModule::class,
        ServiceBindingModule::class,
        ViewModelModule::class,
        RepositoryModule::class,
        DatabaseModule::class,
        RemoteDataSourceModule::class,
        LocalDataSourceModule::class,
        PreferencesModule::class,
        NetworkHelperModule::class,
        ConnectivityModule::class,
        AnalyticsModule::class,
        LocationModule::class,
        NotificationContributeInjector::class,
        LocalNotificationModule::class,
        DeviceDataModule::class,
        TimezoneProviderModule::class,
        LocaleProviderModule::class,
        ExceptionHandlerModule::class,
        JsonParserModule::class,
        NotificationResolverModule::class,
        PathProviderModule::class,
        BatteryUtilModule::class,
        FirebasePushServiceModule::class,
        AudioRecordingDeviceRoutingModule::class,
        ToggleModule::class,
        SilenceModule::class,
        MuteMicModule::class,
    ],
)
interface AppComponent : AndroidInjector<App> {
    fun inject(worker: LocationUploadWorker)
    fun inject(worker: SamplesUploadWorker)
    fun inject(worker: RemoteConfigUpdateWorker)
    fun inject(worker: CoughTrackingServiceStarterWorker)
    @Component.Factory
    interface Factory {
        // @BindsInstance puts the given Context into the graph as an unqualified Context binding,
        // so modules and constructors can request it without a provider method.
        fun create(
            @BindsInstance context: Context,
        ): AppComponent
    }
}
