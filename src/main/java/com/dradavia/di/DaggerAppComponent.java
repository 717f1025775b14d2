package com.dradavia.di;

import android.content.Context;

import com.google.common.collect.ImmutableMap;
import com.dradavia.data.datasource.local.dao.AudioDao;
import com.dradavia.data.datasource.local.database.Database;
import com.dradavia.data.datasource.local.database.DatabaseModule;
import com.dradavia.data.datasource.local.preferences.Preferences;
import com.dradavia.data.datasource.local.preferences.versionmigration.IVersionMigrationPreferences;
import com.dradavia.data.datasource.local.preferences.versionmigration.VersionMigrationPreferences;
import com.dradavia.data.datasource.local.provider.device.IDeviceDataProvider;
import com.dradavia.data.datasource.local.provider.timezone.IDateTimeProvider;
import com.dradavia.data.datasource.local.source.configs.IConfigsLocalDataSource;
import com.dradavia.data.datasource.local.source.sample.AudioLocalDataSource;
import com.dradavia.data.datasource.local.source.sample.IAudioLocalDataSource;
import com.dradavia.data.datasource.local.source.user.IUserLocalDataSource;
import com.dradavia.data.datasource.remote.helper.INetworkHelper;
import com.dradavia.data.datasource.remote.helper.NetworkHelper;
import com.dradavia.data.datasource.remote.remote.annotations.IAnnotationsRemoteDataSource;
import com.dradavia.data.datasource.remote.remote.audio.AudioRemoteDataSource;
import com.dradavia.data.datasource.remote.remote.audio.IAudioRemoteDataSource;
import com.dradavia.data.datasource.remote.remote.auth.AuthenticationDataSource;
import com.dradavia.data.datasource.remote.remote.auth.IAuthenticationDataSource;
import com.dradavia.data.datasource.remote.remote.config.cohort.CohortRemoteConfigDataSource;
import com.dradavia.data.datasource.remote.remote.config.general.GeneralConfigRemoteDataSource;
import com.dradavia.data.datasource.remote.remote.cough.IAnalyticsDataRemoteDataSource;
import com.dradavia.data.datasource.remote.remote.notifications.INotificationConfigsRemoteDataSource;
import com.dradavia.data.datasource.remote.remote.user.IUserRemoteDataSource;
import com.dradavia.data.datasource.remote.remote.user.UserRemoteDataSource;
import com.dradavia.data.repository.analytics.AnalyticsDataRepository;
import com.dradavia.data.repository.annotations.AnnotationsRepository;
import com.dradavia.data.repository.audio.AudioRepository;
import com.dradavia.data.repository.config.RemoteConfigRepository;
import com.dradavia.data.repository.notifications.NotificationsRepository;
import com.dradavia.data.repository.user.UserRepository;
import com.dradavia.domain.preferences.IPreferences;
import com.dradavia.domain.repository.IAnalyticsDataRepository;
import com.dradavia.domain.repository.IAnnotationsRepository;
import com.dradavia.domain.repository.IAudioRepository;
import com.dradavia.domain.repository.INotificationsRepository;
import com.dradavia.domain.repository.IRemoteConfigRepository;
import com.dradavia.domain.repository.IUserRepository;
import com.dradavia.domain.usecase.synchronization.SyncBackloggedSoundsUseCase;
import com.dradavia.exception.handler.IExceptionHandler;
import com.dradavia.exception.handler.MainExceptionHandler;
import com.dradavia.exception.parser.IJsonParser;
import com.dradavia.presentation.ActivityBindingModule_MainActivity;
import com.dradavia.presentation.main.MainActivity;
import com.dradavia.util.analytics.AnalyticsHelper;
import com.dradavia.util.battery.BatteryUtil;
import com.dradavia.util.battery.IBatteryUtil;
import com.dradavia.util.connectivity.IConnectivityManager;
import com.dradavia.util.datetime.DeviceDateTimeProvider;
import com.dradavia.util.device.DeviceDataProvider;
import com.dradavia.util.location.ILocationManager;
import com.dradavia.util.location.LocationManager;
import com.dradavia.util.notification.local.LocalNotificationReceiver;
import com.dradavia.util.notification.local.NotificationContributeInjector_LocalNotificationReceiver;
import com.dradavia.util.notification.remote.FirebasePushNotificationsService;
import com.dradavia.util.notification.remote.FirebasePushServiceModule_FirebasePushService;
import com.dradavia.util.periphery.audiorouting.AudioRecordingDeviceRouter;
import com.dradavia.util.periphery.audiorouting.BluetoothRecordingDeviceRouter;
import com.dradavia.util.provider.path.DefaultAudioPathProvider;
import com.dradavia.util.provider.path.IAudioPathProvider;
import com.dradavia.util.record.silence.ISilenceManager;
import com.dradavia.util.record.silence.SilenceManager;
import com.dradavia.util.service.ServiceBindingModule_BindCoughTrackingService;
import com.dradavia.util.service.ServiceBindingModule_BindDayStatisticService;
import com.dradavia.util.service.ServiceBindingModule_BindMonthStatisticService;
import com.dradavia.util.service.ServiceBindingModule_BindWeekStatisticService;
import com.dradavia.util.service.cough.CoughTrackingService;
import com.dradavia.util.service.statistic.DayStatisticJobService;
import com.dradavia.util.service.statistic.MonthStatisticJobService;
import com.dradavia.util.service.statistic.WeekStatisticJobService;
import com.dradavia.util.toggle.IToggleManager;
import com.dradavia.util.toggle.ToggleModule;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import java.util.Map;

import javax.inject.Provider;

/**
 * Root object graph: one Provider field per binding, plus the application Context. The provider
 * fields are not final because they are assigned after construction begins, inside initialize.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Every Provider field starts null. The constructor's call to initialize is the only shown place
   * they can be set, so no method here may read them before the constructor returns.
   */
  private Provider<Database> provideDatabaseProvider;

  private Provider<AudioDao> provideAudioDaoProvider;

  private Provider<IConnectivityManager> bindConnectivityModuleProvider;

  private Provider<NetworkHelper> networkHelperProvider;

  private Provider<IToggleManager> provideToggleModuleProvider;

  private Provider<AuthenticationDataSource> authenticationDataSourceProvider;

  /**
   * The suffix 2 only keeps this name distinct from authenticationDataSourceProvider. One provider
   * is typed to the concrete class and the other to the interface.
   */
  private Provider<IAuthenticationDataSource> authenticationDataSourceProvider2;

  private Provider<IJsonParser> bindJsonParserProvider;

  private Provider<IExceptionHandler> bindExceptionHandlerProvider;

  private Provider<IPreferences> bindPreferencesProvider;

  private Provider<AudioLocalDataSource> audioLocalDataSourceProvider;

  private Provider<IAudioLocalDataSource> bindSampleLocalDataSourceProvider;

  private Provider<IUserLocalDataSource> bindUserLocalDataSourceProvider;

  private Provider<IUserRemoteDataSource> bindUserRemoteDataSourceProvider;

  private Provider<UserRemoteDataSource> userRemoteDataSourceProvider;

  private Provider<AudioRemoteDataSource> audioRemoteDataSourceProvider;

  private Provider<IAudioRemoteDataSource> bindAudioRemoteDataSourceProvider;

  private Provider<AudioRepository> audioRepositoryProvider;

  private Provider<IAudioRepository> bindAudioRepositoryProvider;

  private Provider<ServiceBindingModule_BindCoughTrackingService.CoughTrackingServiceSubcomponent.Factory> coughTrackingServiceSubcomponentFactoryProvider;

  private Provider<ServiceBindingModule_BindDayStatisticService.DayStatisticJobServiceSubcomponent.Factory> dayStatisticJobServiceSubcomponentFactoryProvider;

  private Provider<ServiceBindingModule_BindWeekStatisticService.WeekStatisticJobServiceSubcomponent.Factory> weekStatisticJobServiceSubcomponentFactoryProvider;

  private Provider<ServiceBindingModule_BindMonthStatisticService.MonthStatisticJobServiceSubcomponent.Factory> monthStatisticJobServiceSubcomponentFactoryProvider;

  private Provider<NotificationContributeInjector_LocalNotificationReceiver.LocalNotificationReceiverSubcomponent.Factory> localNotificationReceiverSubcomponentFactoryProvider;

  private Provider<FirebasePushServiceModule_FirebasePushService.FirebasePushNotificationsServiceSubcomponent.Factory> firebasePushNotificationsServiceSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_MainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

  private Provider<IAnalyticsDataRemoteDataSource> analyticsDataRemoteDataSourceProvider;

  private Provider<AnalyticsDataRepository> analyticsDataRepositoryProvider;

  private Provider<AnalyticsHelper> analyticsHelperProvider;

  private Provider<AnnotationsRepository> annotationsRepositoryProvider;

  private Provider<IAnnotationsRemoteDataSource> annotationsSettingsRemoteDataSourceProvider;

  private Provider<BatteryUtil> batteryUtilProvider;

  private Provider<IAnalyticsDataRepository> bindAnalyticsDataRepositoryProvider;

  private Provider<IAnnotationsRepository> bindAnnotationRepositoryProvider;

  private Provider<IBatteryUtil> bindBatteryUtilProvider;

  /**
   * The names do not follow the types. bindDeviceDataProvider supplies IDateTimeProvider, and
   * bindDeviceDataProvider2 supplies IDeviceDataProvider.
   */
  private Provider<IDateTimeProvider> bindDeviceDataProvider;

  private Provider<IDeviceDataProvider> bindDeviceDataProvider2;

  private Provider<ILocationManager> bindLocationManagerProvider;

  private Provider<IVersionMigrationPreferences> bindMigrationPreferencesProvider;

  private Provider<INetworkHelper> bindNetworkHelperModuleProvider;

  private Provider<INotificationsRepository> bindNotificationsRepositoryProvider;

  private Provider<IAudioPathProvider> bindPathProvider;

  private Provider<AudioRecordingDeviceRouter> bindRecordingDeviceRouterProvider;

  private Provider<IRemoteConfigRepository> bindRemoteConfigRepositoryProvider;

  private Provider<ISilenceManager> bindSilenceManagerProvider;

  private Provider<IUserRepository> bindUserRepositoryProvider;

  private Provider<BluetoothRecordingDeviceRouter> bluetoothRecordingDeviceRouterProvider;

  private Provider<CohortRemoteConfigDataSource> cohortRemoteConfigDataSourceProvider;

  private Provider<Context> contextProvider;

  private Provider<DefaultAudioPathProvider> defaultAudioPathProvider;

  private Provider<DeviceDataProvider> deviceDataProvider;

  private Provider<DeviceDateTimeProvider> deviceDateTimeProvider;

  private Provider<GeneralConfigRemoteDataSource> generalConfigRemoteDataSourceProvider;

  private Provider<LocationManager> locationManagerProvider;

  private Provider<MainExceptionHandler> mainExceptionHandlerProvider;

  private Provider<INotificationConfigsRemoteDataSource> notificationConfigsRemoteDataSourceProvider;

  private Provider<NotificationsRepository> notificationsRepositoryProvider;

  private Provider<Preferences> preferencesProvider;

  private Provider<IConfigsLocalDataSource> provideConfigsLocalDataSourceProvider;

  private Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private Provider<SilenceManager> silenceManagerProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<VersionMigrationPreferences> versionMigrationPreferencesProvider;

  /**
   * Kept separately from contextProvider so that analyticsHelper() can build its helper directly
   * from it.
   */
  private final Context context;

  /**
   * Private, so the only way to get an instance is through factory().
   */
  private DaggerAppComponent(DatabaseModule databaseModuleParam,
      ToggleModule toggleModuleParam, Context contextParam) {
    // Assigned before initialize because the field is final and must be set in the constructor.
    // Keeping this order means the field is already set while initialize runs.
    context = contextParam;
    initialize(databaseModuleParam, toggleModuleParam, contextParam);
  }

  public static AppComponent.Factory factory() {
    return new DaggerAppComponent.Factory();
  }

  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
      ) {
    // One entry per type that can be injected through the dispatcher. The expected size of 7
    // matches the seven puts, but it is only a sizing hint. build() rejects a class that is put
    // twice. The raw (Provider) casts are needed because Java generics are invariant: a Provider
    // of a specific subcomponent Factory is not a Provider<AndroidInjector.Factory<?>>. A new
    // injectable type needs its own put here, or it cannot be injected through this dispatcher.
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(7)
        .put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider)
        .put(CoughTrackingService.class, (Provider) coughTrackingServiceSubcomponentFactoryProvider)
        .put(DayStatisticJobService.class, (Provider) dayStatisticJobServiceSubcomponentFactoryProvider)
        .put(WeekStatisticJobService.class, (Provider) weekStatisticJobServiceSubcomponentFactoryProvider)
        .put(MonthStatisticJobService.class, (Provider) monthStatisticJobServiceSubcomponentFactoryProvider)
        .put(LocalNotificationReceiver.class, (Provider) localNotificationReceiverSubcomponentFactoryProvider)
        .put(FirebasePushNotificationsService.class, (Provider) firebasePushNotificationsServiceSubcomponentFactoryProvider)
        .build();
  }

  /**
   * Each call rebuilds the class map and returns a new dispatcher. Callers that need the same
   * dispatcher instance must keep the one they receive.
   */
  private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
    // The second map is the string-keyed lookup, and it is always empty here. Lookup therefore
    // relies only on the class keys above.
    return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
  }

  private SyncBackloggedSoundsUseCase syncBackloggedSoundsUseCase() {
    // Creates a new use case on every call. Each get() resolves when the call is made, so whether
    // dependencies are shared between calls depends on how each provider is bound. The argument
    // order must match the constructor: connectivity, local audio source, audio repository,
    // preferences, remote config, user repository.
    return new SyncBackloggedSoundsUseCase(bindConnectivityModuleProvider.get(), bindSampleLocalDataSourceProvider.get(), bindAudioRepositoryProvider.get(), bindPreferencesProvider.get(), bindRemoteConfigRepositoryProvider.get(), bindUserRepositoryProvider.get());
  }

  private AnalyticsHelper analyticsHelper() {
    // Builds a new helper from the stored application Context on every call, without going through
    // analyticsHelperProvider.
    return new AnalyticsHelper(context);
  }
}
