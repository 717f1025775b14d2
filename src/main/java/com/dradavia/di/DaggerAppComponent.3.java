package com.dradavia.di;

import android.content.Context;
import com.dradavia.App;
import com.dradavia.data.datasource.local.preferences.versionmigration.IVersionMigrationPreferences;
import com.dradavia.data.datasource.local.source.sample.IAudioLocalDataSource;
import com.dradavia.domain.preferences.IPreferences;
import com.dradavia.domain.repository.IAnalyticsDataRepository;
import com.dradavia.domain.repository.IAudioRepository;
import com.dradavia.domain.repository.INotificationsRepository;
import com.dradavia.domain.repository.IRemoteConfigRepository;
import com.dradavia.domain.repository.IUserRepository;
import com.dradavia.domain.usecase.audioprocessing.ProcessRecordedAudioUseCase;
import com.dradavia.presentation.ActivityBindingModule_MainActivity;
import com.dradavia.presentation.main.MainActivityFragmentsModule_AgreementFragment;
import com.dradavia.presentation.main.MainActivityFragmentsModule_CalibrationFragment;
import com.dradavia.presentation.main.MainActivityFragmentsModule_CalibrationInfoFragment;
import com.dradavia.presentation.main.MainActivityFragmentsModule_CameraPermissionFragment;
import com.dradavia.presentation.main.MainActivityFragmentsModule_CoughMapFragment;
import com.dradavia.presentation.main.MainActivityFragmentsModule_CoughSoundsFragment;
import com.dradavia.presentation.main.MainActivityFragmentsModule_DebugFragment;
import com.dradavia.presentation.main.MainActivityFragmentsModule_DiagnosisFragment;
import com.dradavia.presentation.main.MainActivityFragmentsModule_DiagnosisInfoFragment;
import com.dradavia.presentation.main.MainActivityFragmentsModule_EditFriendNameFragment;
import com.dradavia.presentation.main.MainActivityFragmentsModule_EditNameFragment;
import com.dradavia.presentation.main.MainActivityFragmentsModule_FeedbackFragment;
import com.dradavia.util.analytics.AnalyticsHelper;
import com.dradavia.util.battery.IBatteryUtil;
import com.dradavia.util.connectivity.IConnectivityManager;
import com.dradavia.util.location.ILocationManager;
import com.dradavia.util.notification.local.ILocalNotificationManager;
import com.dradavia.util.notification.local.LocalNotificationManager;
import com.dradavia.util.notification.local.LocalNotificationManager_Factory;
import com.dradavia.util.notification.local.LocalNotificationReceiver;
import com.dradavia.util.notification.local.LocalNotificationReceiver_MembersInjector;
import com.dradavia.util.notification.local.NotificationContributeInjector_LocalNotificationReceiver;
import com.dradavia.util.notification.local.resolver.factory.INotificationResolverFactory;
import com.dradavia.util.notification.local.resolver.factory.NotificationResolverFactory;
import com.dradavia.util.notification.local.resolver.factory.NotificationResolverFactory_Factory;
import com.dradavia.util.notification.remote.FirebasePushNotificationsService;
import com.dradavia.util.notification.remote.FirebasePushNotificationsService_MembersInjector;
import com.dradavia.util.notification.remote.FirebasePushServiceModule_FirebasePushService;
import com.dradavia.util.periphery.audiorouting.AudioRecordingDeviceRouter;
import com.dradavia.util.provider.path.IAudioPathProvider;
import com.dradavia.util.record.silence.ISilenceManager;
import com.dradavia.util.service.ServiceBindingModule_BindCoughTrackingService;
import com.dradavia.util.service.ServiceBindingModule_BindDayStatisticService;
import com.dradavia.util.service.ServiceBindingModule_BindMonthStatisticService;
import com.dradavia.util.service.ServiceBindingModule_BindWeekStatisticService;
import com.dradavia.util.service.cough.CoughTrackingService;
import com.dradavia.util.service.cough.CoughTrackingService_MembersInjector;
import com.dradavia.util.service.statistic.BaseStatisticJobService_MembersInjector;
import com.dradavia.util.service.statistic.DayStatisticJobService;
import com.dradavia.util.service.statistic.MonthStatisticJobService;
import com.dradavia.util.service.statistic.WeekStatisticJobService;
import com.dradavia.util.work.cough.CoughTrackingServiceStarterWorker;
import com.dradavia.util.work.cough.CoughTrackingServiceStarterWorker_MembersInjector;
import com.dradavia.util.work.location.LocationUploadWorker;
import com.dradavia.util.work.location.LocationUploadWorker_MembersInjector;
import com.dradavia.util.work.remoteconfig.RemoteConfigUpdateWorker;
import com.dradavia.util.work.remoteconfig.RemoteConfigUpdateWorker_MembersInjector;
import com.dradavia.util.work.upload.SamplesUploadWorker;
import com.dradavia.util.work.upload.SamplesUploadWorker_MembersInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

/**
 * Root injector for the app. The nested subcomponent classes are inner (non-static) classes, so
 * they read the provider fields below straight from this component instead of holding their own
 * copies. Every one of these fields must be assigned before the first inject call, because
 * injection reads them with get() and a null field throws NullPointerException.
 */
public final class DaggerAppComponent implements AppComponent {
    private Provider<Context> contextProvider;

  private Provider<AnalyticsHelper> analyticsHelperProvider;

  private Provider<IConnectivityManager> bindConnectivityModuleProvider;

  private Provider<IPreferences> bindPreferencesProvider;

  private Provider<IAudioPathProvider> bindPathProvider;

  private Provider<AudioRecordingDeviceRouter> bindRecordingDeviceRouterProvider;

  private Provider<IAudioLocalDataSource> bindSampleLocalDataSourceProvider;

  private Provider<IAudioRepository> bindAudioRepositoryProvider;

  private Provider<IRemoteConfigRepository> bindRemoteConfigRepositoryProvider;

  private Provider<IAnalyticsDataRepository> bindAnalyticsDataRepositoryProvider;

  private Provider<IUserRepository> bindUserRepositoryProvider;

  private Provider<IBatteryUtil> bindBatteryUtilProvider;

  private Provider<INotificationsRepository> bindNotificationsRepositoryProvider;

  private Provider<IVersionMigrationPreferences> bindMigrationPreferencesProvider;

  private Provider<ILocationManager> bindLocationManagerProvider;

  private Provider<ISilenceManager> bindSilenceManagerProvider;

  /**
   * Entry point for the application object. It hands over the dispatching injector that
   * activities, services and receivers use to find their own subcomponent.
   */
  @Override
  public void inject(App arg0) {
    injectApp(arg0);
  }

  /**
   * Workers get explicit inject methods on the component rather than subcomponents of their own,
   * so each worker only sees bindings from this root component.
   */
  @Override
  public void inject(SamplesUploadWorker worker) {
    injectSamplesUploadWorker(worker);
  }

  @Override
  public void inject(LocationUploadWorker worker) {
    injectLocationUploadWorker(worker);
  }

  @Override
  public void inject(CoughTrackingServiceStarterWorker worker) {
    injectCoughTrackingServiceStarterWorker(worker);
  }

  @Override
  public void inject(RemoteConfigUpdateWorker worker) {
    injectRemoteConfigUpdateWorker(worker);
  }

  /**
   * The private inject helpers return the same instance so they can be chained; the public inject
   * methods ignore that return value.
   */
  private App injectApp(App instance) {
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    return instance;
  }

  private SamplesUploadWorker injectSamplesUploadWorker(SamplesUploadWorker instance) {
    SamplesUploadWorker_MembersInjector.injectSyncBackloggedSoundsUseCase(instance, syncBackloggedSoundsUseCase());
    return instance;
  }

  /**
   * Each get() is called at injection time. Whether two workers share an instance depends on how
   * the binding behind each provider is scoped, not on this method.
   */
  private LocationUploadWorker injectLocationUploadWorker(LocationUploadWorker instance) {
    LocationUploadWorker_MembersInjector.injectLocationManager(instance, bindLocationManagerProvider.get());
    LocationUploadWorker_MembersInjector.injectAnalyticsRepository(instance, bindAnalyticsDataRepositoryProvider.get());
    LocationUploadWorker_MembersInjector.injectRemoteConfigsRepository(instance, bindRemoteConfigRepositoryProvider.get());
    return instance;
  }

  private CoughTrackingServiceStarterWorker injectCoughTrackingServiceStarterWorker(
      CoughTrackingServiceStarterWorker instance) {
    CoughTrackingServiceStarterWorker_MembersInjector.injectSp(instance, bindPreferencesProvider.get());
    return instance;
  }

  private RemoteConfigUpdateWorker injectRemoteConfigUpdateWorker(RemoteConfigUpdateWorker instance) {
    RemoteConfigUpdateWorker_MembersInjector.injectRemoteConfigRepository(instance, bindRemoteConfigRepositoryProvider.get());
    return instance;
  }

  /**
   * Holds one factory provider per fragment under the main activity. Its
   * bindLocalNotificationManagerProvider is a separate field from the one in the notification
   * receiver subcomponent, so the two never share a provider.
   */
  private final class MainActivitySubcomponentImpl implements ActivityBindingModule_MainActivity.MainActivitySubcomponent {
    private Provider<MainActivityFragmentsModule_CalibrationFragment.CalibrationFragmentSubcomponent.Factory> calibrationFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_CalibrationInfoFragment.CalibrationInfoFragmentSubcomponent.Factory> calibrationInfoFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_DiagnosisFragment.DiagnosisFragmentSubcomponent.Factory> diagnosisFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_CoughMapFragment.CoughMapFragmentSubcomponent.Factory> coughMapFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_CoughSoundsFragment.CoughSoundFragmentSubcomponent.Factory> coughSoundFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_FeedbackFragment.FeedbackFragmentSubcomponent.Factory> feedbackFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_DebugFragment.DebugFragmentSubcomponent.Factory> debugFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_DiagnosisInfoFragment.DiagnosisInfoFragmentSubcomponent.Factory> diagnosisInfoFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_AgreementFragment.AgreementFragmentSubcomponent.Factory> agreementFragmentSubcomponentFactoryProvider;

      private Provider<ILocalNotificationManager> bindLocalNotificationManagerProvider;

      private Provider<MainActivityFragmentsModule_CameraPermissionFragment.CameraPermissionFragmentSubcomponent.Factory> cameraPermissionFragmentSubcomponentFactoryProvider;

      private Provider<MainActivityFragmentsModule_EditNameFragment.EditNameFragmentSubcomponent.Factory> editNameFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_EditFriendNameFragment.EditFriendNameFragmentSubcomponent.Factory> editFriendNameFragmentSubcomponentFactoryProvider;
  }

  /**
   * Each create call builds a new subcomponent. Nothing is reused between services.
   */
  private final class CoughTrackingServiceSubcomponentFactory implements ServiceBindingModule_BindCoughTrackingService.CoughTrackingServiceSubcomponent.Factory {
    @Override
    public ServiceBindingModule_BindCoughTrackingService.CoughTrackingServiceSubcomponent create(CoughTrackingService arg0) {
      // A null service fails here with NullPointerException before any subcomponent is built.
      Preconditions.checkNotNull(arg0);
      return new CoughTrackingServiceSubcomponentImpl(arg0);
    }
  }

  private final class CoughTrackingServiceSubcomponentImpl implements ServiceBindingModule_BindCoughTrackingService.CoughTrackingServiceSubcomponent {
    private CoughTrackingServiceSubcomponentImpl(CoughTrackingService arg0) {
    }

    /**
     * Builds a new use case on every call, with no caching. The argument order must match the use
     * case constructor's parameter order, because several of the parameters could not be told
     * apart if two were swapped by mistake.
     */
    private ProcessRecordedAudioUseCase processRecordedAudioUseCase() {
      return new ProcessRecordedAudioUseCase(bindPathProvider.get(), bindPreferencesProvider.get(), bindSampleLocalDataSourceProvider.get(), bindAudioRepositoryProvider.get(), bindConnectivityModuleProvider.get(), bindRemoteConfigRepositoryProvider.get(), bindUserRepositoryProvider.get());
    }

    @Override
    public void inject(CoughTrackingService arg0) {
      injectCoughTrackingService(arg0);
    }

    /**
     * bindPathProvider.get() is called twice for one injection, once inside
     * processRecordedAudioUseCase() and once on its own. The service and its use case only share a
     * path provider if that binding is scoped.
     */
    private CoughTrackingService injectCoughTrackingService(CoughTrackingService instance) {
      CoughTrackingService_MembersInjector.injectSp(instance, bindPreferencesProvider.get());
      CoughTrackingService_MembersInjector.injectAnalyticsHelper(instance, analyticsHelper());
      CoughTrackingService_MembersInjector.injectAppAnalyticsRepository(instance, bindAnalyticsDataRepositoryProvider.get());
      // Each call to processRecordedAudioUseCase() makes a fresh use case, so every injected
      // service owns its own instance.
      CoughTrackingService_MembersInjector.injectProcessRecordedAudioUseCase(instance, processRecordedAudioUseCase());
      CoughTrackingService_MembersInjector.injectAudioPathProvider(instance, bindPathProvider.get());
      CoughTrackingService_MembersInjector.injectBatteryUtil(instance, bindBatteryUtilProvider.get());
      CoughTrackingService_MembersInjector.injectUserRepository(instance, bindUserRepositoryProvider.get());
      CoughTrackingService_MembersInjector.injectRecordingDeviceRouter(instance, bindRecordingDeviceRouterProvider.get());
      CoughTrackingService_MembersInjector.injectSilenceManager(instance, bindSilenceManagerProvider.get());
      return instance;
    }
  }

  private final class DayStatisticJobServiceSubcomponentFactory implements ServiceBindingModule_BindDayStatisticService.DayStatisticJobServiceSubcomponent.Factory {
    @Override
    public ServiceBindingModule_BindDayStatisticService.DayStatisticJobServiceSubcomponent create(DayStatisticJobService arg0) {
      Preconditions.checkNotNull(arg0);
      return new DayStatisticJobServiceSubcomponentImpl(arg0);
    }
  }

  private final class DayStatisticJobServiceSubcomponentImpl implements ServiceBindingModule_BindDayStatisticService.DayStatisticJobServiceSubcomponent {
    private DayStatisticJobServiceSubcomponentImpl(DayStatisticJobService arg0) {
    }

    @Override
    public void inject(DayStatisticJobService arg0) {
      injectDayStatisticJobService(arg0);
    }

    /**
     * The day, week and month services all fill the same base-class field through
     * BaseStatisticJobService_MembersInjector. Changing that field's type affects all three.
     */
    private DayStatisticJobService injectDayStatisticJobService(DayStatisticJobService instance) {
      BaseStatisticJobService_MembersInjector.injectRepository(instance, bindUserRepositoryProvider.get());
      return instance;
    }
  }

  private final class WeekStatisticJobServiceSubcomponentFactory implements ServiceBindingModule_BindWeekStatisticService.WeekStatisticJobServiceSubcomponent.Factory {
    @Override
    public ServiceBindingModule_BindWeekStatisticService.WeekStatisticJobServiceSubcomponent create(WeekStatisticJobService arg0) {
      Preconditions.checkNotNull(arg0);
      return new WeekStatisticJobServiceSubcomponentImpl(arg0);
    }
  }

  private final class WeekStatisticJobServiceSubcomponentImpl implements ServiceBindingModule_BindWeekStatisticService.WeekStatisticJobServiceSubcomponent {
    private WeekStatisticJobServiceSubcomponentImpl(WeekStatisticJobService arg0) {
    }

    @Override
    public void inject(WeekStatisticJobService arg0) {
      injectWeekStatisticJobService(arg0);
    }

    private WeekStatisticJobService injectWeekStatisticJobService(WeekStatisticJobService instance) {
      BaseStatisticJobService_MembersInjector.injectRepository(instance, bindUserRepositoryProvider.get());
      return instance;
    }
  }

  private final class MonthStatisticJobServiceSubcomponentFactory implements ServiceBindingModule_BindMonthStatisticService.MonthStatisticJobServiceSubcomponent.Factory {
    @Override
    public ServiceBindingModule_BindMonthStatisticService.MonthStatisticJobServiceSubcomponent create(MonthStatisticJobService arg0) {
      Preconditions.checkNotNull(arg0);
      return new MonthStatisticJobServiceSubcomponentImpl(arg0);
    }
  }

  private final class MonthStatisticJobServiceSubcomponentImpl implements ServiceBindingModule_BindMonthStatisticService.MonthStatisticJobServiceSubcomponent {
    private MonthStatisticJobServiceSubcomponentImpl(MonthStatisticJobService arg0) {
    }

    @Override
    public void inject(MonthStatisticJobService arg0) {
      injectMonthStatisticJobService(arg0);
    }

    private MonthStatisticJobService injectMonthStatisticJobService(MonthStatisticJobService instance) {
      BaseStatisticJobService_MembersInjector.injectRepository(instance, bindUserRepositoryProvider.get());
      return instance;
    }
  }

  private final class LocalNotificationReceiverSubcomponentFactory implements NotificationContributeInjector_LocalNotificationReceiver.LocalNotificationReceiverSubcomponent.Factory {
    @Override
    public NotificationContributeInjector_LocalNotificationReceiver.LocalNotificationReceiverSubcomponent create(LocalNotificationReceiver arg0) {
      Preconditions.checkNotNull(arg0);
      return new LocalNotificationReceiverSubcomponentImpl(arg0);
    }
  }

  /**
   * Its providers are built per subcomponent instance, so the SingleCheck caching below lasts only
   * as long as this subcomponent and is never shared between receivers.
   */
  private final class LocalNotificationReceiverSubcomponentImpl implements NotificationContributeInjector_LocalNotificationReceiver.LocalNotificationReceiverSubcomponent {
    private Provider<LocalNotificationManager> localNotificationManagerProvider;

    private Provider<ILocalNotificationManager> bindLocalNotificationManagerProvider;

    private Provider<NotificationResolverFactory> notificationResolverFactoryProvider;

    private Provider<INotificationResolverFactory> bindMedicationResolverFactoryProvider;

    private LocalNotificationReceiverSubcomponentImpl(LocalNotificationReceiver arg0) {
      initialize(arg0);
    }

    /**
     * The order matters here. notificationResolverFactoryProvider captures
     * bindLocalNotificationManagerProvider when it is created, so that field must be assigned
     * first. Otherwise the factory would capture null and fail on its first get().
     */
    private void initialize(final LocalNotificationReceiver arg0) {
      this.localNotificationManagerProvider = LocalNotificationManager_Factory.create(contextProvider);
      // SingleCheck keeps the first value it gets and returns that value on later calls. It does
      // not lock, so two threads calling get() at the same time could both run the factory.
      this.bindLocalNotificationManagerProvider = SingleCheck.provider(localNotificationManagerProvider);
      // The resolver factory receives the cached notification manager provider, not the raw one.
      // As a result, every resolver made by one factory shares a single manager.
      this.notificationResolverFactoryProvider = NotificationResolverFactory_Factory.create(contextProvider, analyticsHelperProvider, bindLocalNotificationManagerProvider);
      // Caches the resolver factory the same way. Repeated injections through this subcomponent
      // get the same factory.
      this.bindMedicationResolverFactoryProvider = SingleCheck.provider(notificationResolverFactoryProvider);
    }

    @Override
    public void inject(LocalNotificationReceiver arg0) {
      injectLocalNotificationReceiver(arg0);
    }

    private LocalNotificationReceiver injectLocalNotificationReceiver(LocalNotificationReceiver instance) {
      LocalNotificationReceiver_MembersInjector.injectFactory(instance, bindMedicationResolverFactoryProvider.get());
      return instance;
    }
  }

  private final class FirebasePushNotificationsServiceSubcomponentFactory implements FirebasePushServiceModule_FirebasePushService.FirebasePushNotificationsServiceSubcomponent.Factory {
    @Override
    public FirebasePushServiceModule_FirebasePushService.FirebasePushNotificationsServiceSubcomponent create(FirebasePushNotificationsService arg0) {
      Preconditions.checkNotNull(arg0);
      return new FirebasePushNotificationsServiceSubcomponentImpl(arg0);
    }
  }

  private final class FirebasePushNotificationsServiceSubcomponentImpl implements FirebasePushServiceModule_FirebasePushService.FirebasePushNotificationsServiceSubcomponent {
    private FirebasePushNotificationsServiceSubcomponentImpl(FirebasePushNotificationsService arg0) {
    }

    @Override
    public void inject(FirebasePushNotificationsService arg0) {
      injectFirebasePushNotificationsService(arg0);
    }

    /**
     * Both dependencies come from root-level providers, so this service adds no bindings of its
     * own.
     */
    private FirebasePushNotificationsService injectFirebasePushNotificationsService(
        FirebasePushNotificationsService instance) {
      FirebasePushNotificationsService_MembersInjector.injectNotificationsRepository(instance, bindNotificationsRepositoryProvider.get());
      FirebasePushNotificationsService_MembersInjector.injectMigrationPrefs(instance, bindMigrationPreferencesProvider.get());
      return instance;
    }
  }
}
