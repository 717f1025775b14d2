package com.dradavia.di;

import android.content.Context;
import com.dradavia.data.datasource.local.dao.AudioDao;
import com.dradavia.data.datasource.local.database.DatabaseModule;
import com.dradavia.data.datasource.local.database.DatabaseModule_ProvideAudioDaoFactory;
import com.dradavia.data.datasource.local.database.DatabaseModule_ProvideDatabaseFactory;
import com.dradavia.data.datasource.local.preferences.Preferences;
import com.dradavia.data.datasource.local.preferences.Preferences_Factory;
import com.dradavia.data.datasource.local.preferences.versionmigration.IVersionMigrationPreferences;
import com.dradavia.data.datasource.local.preferences.versionmigration.VersionMigrationPreferences_Factory;
import com.dradavia.data.datasource.local.provider.device.IDeviceDataProvider;
import com.dradavia.data.datasource.local.provider.timezone.IDateTimeProvider;
import com.dradavia.data.datasource.local.source.LocalDataSourceModule_Companion_ProvideConfigsLocalDataSourceFactory;
import com.dradavia.data.datasource.local.source.configs.IConfigsLocalDataSource;
import com.dradavia.data.datasource.local.source.sample.AudioLocalDataSource;
import com.dradavia.data.datasource.local.source.sample.AudioLocalDataSource_Factory;
import com.dradavia.data.datasource.local.source.sample.IAudioLocalDataSource;
import com.dradavia.data.datasource.local.source.user.IUserLocalDataSource;
import com.dradavia.data.datasource.local.source.user.UserLocalDataSource_Factory;
import com.dradavia.data.datasource.remote.helper.INetworkHelper;
import com.dradavia.data.datasource.remote.helper.NetworkHelper;
import com.dradavia.data.datasource.remote.helper.NetworkHelper_Factory;
import com.dradavia.data.datasource.remote.helper.RequestAuthInterceptor_Factory;
import com.dradavia.data.datasource.remote.remote.annotations.AnnotationRemoteDataSource_Factory;
import com.dradavia.data.datasource.remote.remote.annotations.IAnnotationsRemoteDataSource;
import com.dradavia.data.datasource.remote.remote.audio.AudioRemoteDataSource;
import com.dradavia.data.datasource.remote.remote.audio.AudioRemoteDataSource_Factory;
import com.dradavia.data.datasource.remote.remote.audio.IAudioRemoteDataSource;
import com.dradavia.data.datasource.remote.remote.auth.AuthenticationDataSource;
import com.dradavia.data.datasource.remote.remote.auth.AuthenticationDataSource_Factory;
import com.dradavia.data.datasource.remote.remote.auth.IAuthenticationDataSource;
import com.dradavia.data.datasource.remote.remote.config.cohort.CohortRemoteConfigDataSource;
import com.dradavia.data.datasource.remote.remote.config.cohort.CohortRemoteConfigDataSource_Factory;
import com.dradavia.data.datasource.remote.remote.config.general.GeneralConfigRemoteDataSource;
import com.dradavia.data.datasource.remote.remote.config.general.GeneralConfigRemoteDataSource_Factory;
import com.dradavia.data.datasource.remote.remote.cough.AnalyticsDataRemoteDataSource_Factory;
import com.dradavia.data.datasource.remote.remote.cough.IAnalyticsDataRemoteDataSource;
import com.dradavia.data.datasource.remote.remote.notifications.INotificationConfigsRemoteDataSource;
import com.dradavia.data.datasource.remote.remote.notifications.NotificationConfigsRemoteDataSource_Factory;
import com.dradavia.data.datasource.remote.remote.user.IUserRemoteDataSource;
import com.dradavia.data.datasource.remote.remote.user.UserRemoteDataSource_Factory;
import com.dradavia.data.repository.analytics.AnalyticsDataRepository;
import com.dradavia.data.repository.analytics.AnalyticsDataRepository_Factory;
import com.dradavia.data.repository.annotations.AnnotationsRepository;
import com.dradavia.data.repository.annotations.AnnotationsRepository_Factory;
import com.dradavia.data.repository.audio.AudioRepository;
import com.dradavia.data.repository.audio.AudioRepository_Factory;
import com.dradavia.data.repository.config.RemoteConfigRepository_Factory;
import com.dradavia.data.repository.notifications.NotificationsRepository;
import com.dradavia.data.repository.notifications.NotificationsRepository_Factory;
import com.dradavia.data.repository.user.UserRepository_Factory;
import com.dradavia.domain.preferences.IPreferences;
import com.dradavia.domain.repository.IAnalyticsDataRepository;
import com.dradavia.domain.repository.IAnnotationsRepository;
import com.dradavia.domain.repository.IAudioRepository;
import com.dradavia.domain.repository.INotificationsRepository;
import com.dradavia.domain.repository.IRemoteConfigRepository;
import com.dradavia.domain.repository.IUserRepository;
import com.dradavia.exception.handler.IExceptionHandler;
import com.dradavia.exception.handler.MainExceptionHandler;
import com.dradavia.exception.handler.MainExceptionHandler_Factory;
import com.dradavia.exception.parser.IJsonParser;
import com.dradavia.exception.parser.MainJsonParser_Factory;
import com.dradavia.presentation.ActivityBindingModule_MainActivity;
import com.dradavia.util.analytics.AnalyticsHelper;
import com.dradavia.util.analytics.AnalyticsHelper_Factory;
import com.dradavia.util.battery.BatteryUtil;
import com.dradavia.util.battery.BatteryUtil_Factory;
import com.dradavia.util.battery.IBatteryUtil;
import com.dradavia.util.connectivity.ConnectivityModule_BindConnectivityModuleFactory;
import com.dradavia.util.connectivity.IConnectivityManager;
import com.dradavia.util.datetime.DeviceDateTimeProvider;
import com.dradavia.util.datetime.DeviceDateTimeProvider_Factory;
import com.dradavia.util.device.DeviceDataProvider;
import com.dradavia.util.device.DeviceDataProvider_Factory;
import com.dradavia.util.locale.LocaleProvider_Factory;
import com.dradavia.util.location.ILocationManager;
import com.dradavia.util.location.LocationManager;
import com.dradavia.util.location.LocationManager_Factory;
import com.dradavia.util.notification.local.NotificationContributeInjector_LocalNotificationReceiver;
import com.dradavia.util.notification.remote.FirebasePushServiceModule_FirebasePushService;
import com.dradavia.util.periphery.audiorouting.AudioRecordingDeviceRouter;
import com.dradavia.util.periphery.audiorouting.BluetoothRecordingDeviceRouter;
import com.dradavia.util.periphery.audiorouting.BluetoothRecordingDeviceRouter_Factory;
import com.dradavia.util.provider.path.DefaultAudioPathProvider;
import com.dradavia.util.provider.path.DefaultAudioPathProvider_Factory;
import com.dradavia.util.provider.path.IAudioPathProvider;
import com.dradavia.util.record.silence.ISilenceManager;
import com.dradavia.util.record.silence.SilenceManager_Factory;
import com.dradavia.util.service.ServiceBindingModule_BindCoughTrackingService;
import com.dradavia.util.service.ServiceBindingModule_BindDayStatisticService;
import com.dradavia.util.service.ServiceBindingModule_BindMonthStatisticService;
import com.dradavia.util.service.ServiceBindingModule_BindWeekStatisticService;
import com.dradavia.util.toggle.ToggleModule;
import com.dradavia.util.toggle.ToggleModule_ProvideToggleModuleFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

/**
 * Object graph for the application. Every binding is held as a Provider field and wired once in
 * initialize. Bindings wrapped in DoubleCheck or SingleCheck hand out one cached instance per
 * component. The bare factory providers build a new object on each get().
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<IAnalyticsDataRemoteDataSource> analyticsDataRemoteDataSourceProvider;

  private Provider<AnalyticsDataRepository> analyticsDataRepositoryProvider;

  private Provider<AnalyticsHelper> analyticsHelperProvider;

  private Provider<AnnotationsRepository> annotationsRepositoryProvider;

  private Provider<IAnnotationsRemoteDataSource> annotationsSettingsRemoteDataSourceProvider;

  private Provider<AudioLocalDataSource> audioLocalDataSourceProvider;

  private Provider<AudioRemoteDataSource> audioRemoteDataSourceProvider;

  private Provider<AudioRepository> audioRepositoryProvider;

  private Provider<AuthenticationDataSource> authenticationDataSourceProvider;

  /**
   * Wraps authenticationDataSourceProvider in DoubleCheck, so everything that asks for
   * IAuthenticationDataSource shares one instance.
   */
  private Provider<IAuthenticationDataSource> authenticationDataSourceProvider2;

  private Provider<BatteryUtil> batteryUtilProvider;

  private Provider<IAnalyticsDataRepository> bindAnalyticsDataRepositoryProvider;

  private Provider<IAnnotationsRepository> bindAnnotationRepositoryProvider;

  private Provider<IAudioRemoteDataSource> bindAudioRemoteDataSourceProvider;

  private Provider<IAudioRepository> bindAudioRepositoryProvider;

  private Provider<IBatteryUtil> bindBatteryUtilProvider;

  private Provider<IConnectivityManager> bindConnectivityModuleProvider;

  /**
   * Typed as IDateTimeProvider and backed by DeviceDateTimeProvider. bindDeviceDataProvider2 is
   * the IDeviceDataProvider binding.
   */
  private Provider<IDateTimeProvider> bindDeviceDataProvider;

  private Provider<IDeviceDataProvider> bindDeviceDataProvider2;

  private Provider<IExceptionHandler> bindExceptionHandlerProvider;

  private Provider<IJsonParser> bindJsonParserProvider;

  private Provider<ILocationManager> bindLocationManagerProvider;

  private Provider<IVersionMigrationPreferences> bindMigrationPreferencesProvider;

  private Provider<INetworkHelper> bindNetworkHelperModuleProvider;

  private Provider<INotificationsRepository> bindNotificationsRepositoryProvider;

  private Provider<IAudioPathProvider> bindPathProvider;

  private Provider<IPreferences> bindPreferencesProvider;

  private Provider<AudioRecordingDeviceRouter> bindRecordingDeviceRouterProvider;

  private Provider<IRemoteConfigRepository> bindRemoteConfigRepositoryProvider;

  private Provider<IAudioLocalDataSource> bindSampleLocalDataSourceProvider;

  private Provider<ISilenceManager> bindSilenceManagerProvider;

  private Provider<IUserLocalDataSource> bindUserLocalDataSourceProvider;

  private Provider<IUserRemoteDataSource> bindUserRemoteDataSourceProvider;

  private Provider<IUserRepository> bindUserRepositoryProvider;

  private Provider<BluetoothRecordingDeviceRouter> bluetoothRecordingDeviceRouterProvider;

  private Provider<CohortRemoteConfigDataSource> cohortRemoteConfigDataSourceProvider;

  private Provider<Context> contextProvider;

  private Provider<ServiceBindingModule_BindCoughTrackingService.CoughTrackingServiceSubcomponent.Factory> coughTrackingServiceSubcomponentFactoryProvider;

  private Provider<ServiceBindingModule_BindDayStatisticService.DayStatisticJobServiceSubcomponent.Factory> dayStatisticJobServiceSubcomponentFactoryProvider;

  private Provider<DefaultAudioPathProvider> defaultAudioPathProvider;

  private Provider<DeviceDataProvider> deviceDataProvider;

  private Provider<DeviceDateTimeProvider> deviceDateTimeProvider;

  private Provider<FirebasePushServiceModule_FirebasePushService.FirebasePushNotificationsServiceSubcomponent.Factory> firebasePushNotificationsServiceSubcomponentFactoryProvider;

  private Provider<GeneralConfigRemoteDataSource> generalConfigRemoteDataSourceProvider;

  private Provider<NotificationContributeInjector_LocalNotificationReceiver.LocalNotificationReceiverSubcomponent.Factory> localNotificationReceiverSubcomponentFactoryProvider;

  private Provider<LocationManager> locationManagerProvider;

  private Provider<ActivityBindingModule_MainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

  private Provider<MainExceptionHandler> mainExceptionHandlerProvider;

  private Provider<ServiceBindingModule_BindMonthStatisticService.MonthStatisticJobServiceSubcomponent.Factory> monthStatisticJobServiceSubcomponentFactoryProvider;

  private Provider<NetworkHelper> networkHelperProvider;

  private Provider<INotificationConfigsRemoteDataSource> notificationConfigsRemoteDataSourceProvider;

  private Provider<NotificationsRepository> notificationsRepositoryProvider;

  private Provider<Preferences> preferencesProvider;

  private Provider<AudioDao> provideAudioDaoProvider;

  private Provider<IConfigsLocalDataSource> provideConfigsLocalDataSourceProvider;

  /**
   * The raw (Provider) casts below let a provider of a concrete class stand in for a provider of
   * its interface. Those unchecked conversions are why the warning is suppressed.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final DatabaseModule databaseModuleParam,
      final ToggleModule toggleModuleParam, final Context contextParam) {
    // The subcomponent factory providers are anonymous classes that build a new factory on every
    // get(). They are not cached. They read no other provider field when assigned, so they can
    // come first.
    this.mainActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_MainActivity.MainActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_MainActivity.MainActivitySubcomponent.Factory get() {
        return new MainActivitySubcomponentFactory();
      }
    };
    this.coughTrackingServiceSubcomponentFactoryProvider = new Provider<ServiceBindingModule_BindCoughTrackingService.CoughTrackingServiceSubcomponent.Factory>() {
      @Override
      public ServiceBindingModule_BindCoughTrackingService.CoughTrackingServiceSubcomponent.Factory get() {
        return new CoughTrackingServiceSubcomponentFactory();
      }
    };
    this.dayStatisticJobServiceSubcomponentFactoryProvider = new Provider<ServiceBindingModule_BindDayStatisticService.DayStatisticJobServiceSubcomponent.Factory>() {
      @Override
      public ServiceBindingModule_BindDayStatisticService.DayStatisticJobServiceSubcomponent.Factory get() {
        return new DayStatisticJobServiceSubcomponentFactory();
      }
    };
    this.weekStatisticJobServiceSubcomponentFactoryProvider = new Provider<ServiceBindingModule_BindWeekStatisticService.WeekStatisticJobServiceSubcomponent.Factory>() {
      @Override
      public ServiceBindingModule_BindWeekStatisticService.WeekStatisticJobServiceSubcomponent.Factory get() {
        return new WeekStatisticJobServiceSubcomponentFactory();
      }
    };
    this.monthStatisticJobServiceSubcomponentFactoryProvider = new Provider<ServiceBindingModule_BindMonthStatisticService.MonthStatisticJobServiceSubcomponent.Factory>() {
      @Override
      public ServiceBindingModule_BindMonthStatisticService.MonthStatisticJobServiceSubcomponent.Factory get() {
        return new MonthStatisticJobServiceSubcomponentFactory();
      }
    };
    this.localNotificationReceiverSubcomponentFactoryProvider = new Provider<NotificationContributeInjector_LocalNotificationReceiver.LocalNotificationReceiverSubcomponent.Factory>() {
      @Override
      public NotificationContributeInjector_LocalNotificationReceiver.LocalNotificationReceiverSubcomponent.Factory get() {
        return new LocalNotificationReceiverSubcomponentFactory();
      }
    };
    this.firebasePushNotificationsServiceSubcomponentFactoryProvider = new Provider<FirebasePushServiceModule_FirebasePushService.FirebasePushNotificationsServiceSubcomponent.Factory>() {
      @Override
      public FirebasePushServiceModule_FirebasePushService.FirebasePushNotificationsServiceSubcomponent.Factory get() {
        return new FirebasePushNotificationsServiceSubcomponentFactory();
      }
    };
    // InstanceFactory rejects a null instance, so a null Context fails here, while the component
    // is built. Every provider below that takes contextProvider receives this same Context.
    this.contextProvider = InstanceFactory.create(contextParam);
    // From here on, order matters. Each create(...) captures the current value of the provider
    // fields passed to it. A field assigned after the line that uses it would be captured as null,
    // and the failure would appear only on the first get().
    this.bindConnectivityModuleProvider = DoubleCheck.provider(ConnectivityModule_BindConnectivityModuleFactory.create(contextProvider));
    // Both the database and the DAO are DoubleCheck-scoped, so every AudioDao user shares one
    // database instance. The DAO line must stay after this one.
    this.provideDatabaseProvider = DoubleCheck.provider(DatabaseModule_ProvideDatabaseFactory.create(databaseModuleParam, contextProvider));
    this.provideAudioDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideAudioDaoFactory.create(databaseModuleParam, provideDatabaseProvider));
    this.audioLocalDataSourceProvider = AudioLocalDataSource_Factory.create(provideAudioDaoProvider);
    // AudioLocalDataSource_Factory alone would build a fresh data source per request. DoubleCheck
    // caches the first one with thread-safe lazy creation, making IAudioLocalDataSource a
    // singleton.
    this.bindSampleLocalDataSourceProvider = DoubleCheck.provider((Provider) audioLocalDataSourceProvider);
    this.networkHelperProvider = NetworkHelper_Factory.create(RequestAuthInterceptor_Factory.create());
    // SingleCheck also caches, but it does not lock. Concurrent first calls may each construct a
    // NetworkHelper, and one of them is kept. The audio, user and authentication remote data
    // sources all take this shared provider, so it must be assigned before them.
    this.bindNetworkHelperModuleProvider = SingleCheck.provider((Provider) networkHelperProvider);
    this.audioRemoteDataSourceProvider = AudioRemoteDataSource_Factory.create(bindNetworkHelperModuleProvider);
    this.bindAudioRemoteDataSourceProvider = DoubleCheck.provider((Provider) audioRemoteDataSourceProvider);
    this.preferencesProvider = Preferences_Factory.create(contextProvider);
    // One Preferences instance backs the audio, remote config, analytics and notifications
    // repositories, all created below.
    this.bindPreferencesProvider = DoubleCheck.provider((Provider) preferencesProvider);
    this.audioRepositoryProvider = AudioRepository_Factory.create(bindAudioRemoteDataSourceProvider, bindPreferencesProvider);
    this.bindAudioRepositoryProvider = DoubleCheck.provider((Provider) audioRepositoryProvider);
    this.generalConfigRemoteDataSourceProvider = DoubleCheck.provider(GeneralConfigRemoteDataSource_Factory.create());
    this.cohortRemoteConfigDataSourceProvider = DoubleCheck.provider(CohortRemoteConfigDataSource_Factory.create());
    this.provideConfigsLocalDataSourceProvider = DoubleCheck.provider(LocalDataSourceModule_Companion_ProvideConfigsLocalDataSourceFactory.create());
    // The general and cohort config providers are passed through raw casts so they can fill the
    // factory's parameter types. Only the wrapped bindRemoteConfigRepositoryProvider below is
    // cached.
    this.remoteConfigRepositoryProvider = RemoteConfigRepository_Factory.create((Provider) generalConfigRemoteDataSourceProvider, (Provider) cohortRemoteConfigDataSourceProvider, bindPreferencesProvider, provideConfigsLocalDataSourceProvider);
    this.bindRemoteConfigRepositoryProvider = DoubleCheck.provider((Provider) remoteConfigRepositoryProvider);
    this.userRemoteDataSourceProvider = UserRemoteDataSource_Factory.create(bindNetworkHelperModuleProvider);
    this.bindUserRemoteDataSourceProvider = DoubleCheck.provider((Provider) userRemoteDataSourceProvider);
    this.bindUserLocalDataSourceProvider = DoubleCheck.provider((Provider) UserLocalDataSource_Factory.create());
    // This provider is already DoubleCheck-wrapped and is passed to both UserRepository and
    // AnalyticsDataRepository, so both share one remote data source.
    this.analyticsDataRemoteDataSourceProvider = DoubleCheck.provider((Provider) AnalyticsDataRemoteDataSource_Factory.create());
    this.authenticationDataSourceProvider = AuthenticationDataSource_Factory.create(bindNetworkHelperModuleProvider);
    this.authenticationDataSourceProvider2 = DoubleCheck.provider((Provider) authenticationDataSourceProvider);
    this.deviceDateTimeProvider = DeviceDateTimeProvider_Factory.create(contextProvider);
    this.bindDeviceDataProvider = DoubleCheck.provider((Provider) deviceDateTimeProvider);
    // LocaleProvider_Factory is unscoped, so each UserRepository build gets a new locale provider.
    // Because the repository binding below is cached, that build happens once per component.
    this.userRepositoryProvider = UserRepository_Factory.create(bindUserRemoteDataSourceProvider, bindUserLocalDataSourceProvider, analyticsDataRemoteDataSourceProvider, bindSampleLocalDataSourceProvider, authenticationDataSourceProvider2, bindDeviceDataProvider, (Provider) LocaleProvider_Factory.create());
    this.bindUserRepositoryProvider = DoubleCheck.provider((Provider) userRepositoryProvider);
    this.locationManagerProvider = LocationManager_Factory.create(contextProvider);
    this.bindLocationManagerProvider = DoubleCheck.provider((Provider) locationManagerProvider);
    this.deviceDataProvider = DeviceDataProvider_Factory.create(contextProvider);
    this.bindDeviceDataProvider2 = DoubleCheck.provider((Provider) deviceDataProvider);
    this.analyticsDataRepositoryProvider = AnalyticsDataRepository_Factory.create(analyticsDataRemoteDataSourceProvider, bindDeviceDataProvider2, bindPreferencesProvider);
    this.bindAnalyticsDataRepositoryProvider = DoubleCheck.provider((Provider) analyticsDataRepositoryProvider);
    this.notificationConfigsRemoteDataSourceProvider = DoubleCheck.provider((Provider) NotificationConfigsRemoteDataSource_Factory.create());
    this.versionMigrationPreferencesProvider = VersionMigrationPreferences_Factory.create(contextProvider);
    this.bindMigrationPreferencesProvider = DoubleCheck.provider((Provider) versionMigrationPreferencesProvider);
    // analyticsHelperProvider is the only binding here that is never wrapped. Every get() returns
    // a new AnalyticsHelper.
    this.analyticsHelperProvider = AnalyticsHelper_Factory.create(contextProvider);
    this.bindJsonParserProvider = DoubleCheck.provider((Provider) MainJsonParser_Factory.create());
    this.mainExceptionHandlerProvider = MainExceptionHandler_Factory.create(contextProvider, bindJsonParserProvider);
    this.bindExceptionHandlerProvider = DoubleCheck.provider((Provider) mainExceptionHandlerProvider);
    this.notificationsRepositoryProvider = NotificationsRepository_Factory.create(notificationConfigsRemoteDataSourceProvider, bindPreferencesProvider);
    this.bindNotificationsRepositoryProvider = DoubleCheck.provider((Provider) notificationsRepositoryProvider);
    this.defaultAudioPathProvider = DefaultAudioPathProvider_Factory.create(contextProvider);
    this.bindPathProvider = DoubleCheck.provider((Provider) defaultAudioPathProvider);
    this.batteryUtilProvider = BatteryUtil_Factory.create(contextProvider);
    this.bindBatteryUtilProvider = DoubleCheck.provider((Provider) batteryUtilProvider);
    // The annotations remote source is cached directly, so it is shared even if the repository
    // factory were used unwrapped.
    this.annotationsSettingsRemoteDataSourceProvider = DoubleCheck.provider((Provider) AnnotationRemoteDataSource_Factory.create());
    this.annotationsRepositoryProvider = AnnotationsRepository_Factory.create(annotationsSettingsRemoteDataSourceProvider);
    this.bindAnnotationRepositoryProvider = DoubleCheck.provider((Provider) annotationsRepositoryProvider);
    this.bluetoothRecordingDeviceRouterProvider = BluetoothRecordingDeviceRouter_Factory.create(contextProvider);
    this.bindRecordingDeviceRouterProvider = DoubleCheck.provider((Provider) bluetoothRecordingDeviceRouterProvider);
    // The toggle binding is built from toggleModuleParam and the Context. It is cached here so
    // that SilenceManager, assigned next, always receives the same instance.
    this.provideToggleModuleProvider = DoubleCheck.provider(ToggleModule_ProvideToggleModuleFactory.create(toggleModuleParam, contextProvider));
    this.silenceManagerProvider = SilenceManager_Factory.create(contextProvider, provideToggleModuleProvider);
    this.bindSilenceManagerProvider = DoubleCheck.provider((Provider) silenceManagerProvider);
  }
}
