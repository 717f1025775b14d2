/*
 * Builds the app's dependency graph with Dagger and fills injected members from it. initialize
 * wires one javax.inject Provider per binding, and most of these are wrapped in DoubleCheck so
 * each hands out one cached instance for the component's lifetime. The inject methods copy those
 * instances into App, four worker classes, several services and a broadcast receiver. Android
 * classes reached through dagger.android are looked up by class in DispatchingAndroidInjector maps
 * whose values are providers of subcomponent factories. Each injection creates a fresh
 * subcomponent, an inner class that reads the enclosing component's fields directly.
 * MainActivity's subcomponent adds per-activity bindings and every fragment factory, and the Home,
 * Recording and Share scopes add factories for their child fragments.
 */
package com.dradavia.di;

import android.content.Context;
import androidx.lifecycle.ViewModel;
import com.dradavia.App;
import com.dradavia.data.datasource.local.dao.AudioDao;
import com.dradavia.data.datasource.local.database.Database;
import com.dradavia.data.datasource.local.database.DatabaseModule;
import com.dradavia.data.datasource.local.database.DatabaseModule_ProvideAudioDaoFactory;
import com.dradavia.data.datasource.local.database.DatabaseModule_ProvideDatabaseFactory;
import com.dradavia.data.datasource.local.preferences.Preferences;
import com.dradavia.data.datasource.local.preferences.Preferences_Factory;
import com.dradavia.data.datasource.local.preferences.versionmigration.IVersionMigrationPreferences;
import com.dradavia.data.datasource.local.preferences.versionmigration.VersionMigrationPreferences;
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
import com.dradavia.data.datasource.remote.remote.user.UserRemoteDataSource;
import com.dradavia.data.datasource.remote.remote.user.UserRemoteDataSource_Factory;
import com.dradavia.data.repository.analytics.AnalyticsDataRepository;
import com.dradavia.data.repository.analytics.AnalyticsDataRepository_Factory;
import com.dradavia.data.repository.annotations.AnnotationsRepository;
import com.dradavia.data.repository.annotations.AnnotationsRepository_Factory;
import com.dradavia.data.repository.audio.AudioRepository;
import com.dradavia.data.repository.audio.AudioRepository_Factory;
import com.dradavia.data.repository.config.RemoteConfigRepository;
import com.dradavia.data.repository.config.RemoteConfigRepository_Factory;
import com.dradavia.data.repository.notifications.NotificationsRepository;
import com.dradavia.data.repository.notifications.NotificationsRepository_Factory;
import com.dradavia.data.repository.user.UserRepository;
import com.dradavia.data.repository.user.UserRepository_Factory;
import com.dradavia.domain.preferences.IPreferences;
import com.dradavia.domain.repository.IAnalyticsDataRepository;
import com.dradavia.domain.repository.IAnnotationsRepository;
import com.dradavia.domain.repository.IAudioRepository;
import com.dradavia.domain.repository.INotificationsRepository;
import com.dradavia.domain.repository.IRemoteConfigRepository;
import com.dradavia.domain.repository.IUserRepository;
import com.dradavia.domain.usecase.analytics.UpdateAnalyticsUserDataUseCase;
import com.dradavia.domain.usecase.analytics.UpdateAnalyticsUserDataUseCase_Factory;
import com.dradavia.domain.usecase.audioprocessing.ProcessRecordedAudioUseCase;
import com.dradavia.domain.usecase.coughmap.GetCoughMapPointsUseCase;
import com.dradavia.domain.usecase.coughmap.GetCoughMapPointsUseCase_Factory;
import com.dradavia.domain.usecase.notificationmigration.NotificationMigrationUseCase;
import com.dradavia.domain.usecase.notificationmigration.NotificationMigrationUseCase_Factory;
import com.dradavia.domain.usecase.synchronization.SyncBackloggedSoundsUseCase;
import com.dradavia.domain.usecase.synchronization.SyncVirtualCohortsUseCase;
import com.dradavia.domain.usecase.synchronization.SyncVirtualCohortsUseCase_Factory;
import com.dradavia.exception.handler.IExceptionHandler;
import com.dradavia.exception.handler.MainExceptionHandler;
import com.dradavia.exception.handler.MainExceptionHandler_Factory;
import com.dradavia.exception.parser.IJsonParser;
import com.dradavia.exception.parser.MainJsonParser_Factory;
import com.dradavia.presentation.ActivityBindingModule_MainActivity;
import com.dradavia.presentation.core.BaseDaggerFragment_MembersInjector;
import com.dradavia.presentation.core.viewmodel.ViewModelFactory;
import com.dradavia.presentation.main.MainActivity;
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
import com.dradavia.presentation.main.MainActivityFragmentsModule_GeneralPermissionFragment;
import com.dradavia.presentation.main.MainActivityFragmentsModule_HomeFragment;
import com.dradavia.presentation.main.MainActivityFragmentsModule_MicrophonePermissionFragment;
import com.dradavia.presentation.main.MainActivityFragmentsModule_NotesFragment;
import com.dradavia.presentation.main.MainActivityFragmentsModule_RecordingFragment;
import com.dradavia.presentation.main.MainActivityFragmentsModule_RecordingSettingsFragment;
import com.dradavia.presentation.main.MainActivityFragmentsModule_ResearchPermissionFragment;
import com.dradavia.presentation.main.MainActivityFragmentsModule_ScheduleBedTimeFragment;
import com.dradavia.presentation.main.MainActivityFragmentsModule_ScheduleInfoFragment;
import com.dradavia.presentation.main.MainActivityFragmentsModule_ScheduleWakeUpFragment;
import com.dradavia.presentation.main.MainActivityFragmentsModule_SettingsFragment;
import com.dradavia.presentation.main.MainActivityFragmentsModule_ShareBarcodeFragment;
import com.dradavia.presentation.main.MainActivityFragmentsModule_ShareFragment;
import com.dradavia.presentation.main.MainActivityFragmentsModule_ShareWithDoctorFragment;
import com.dradavia.presentation.main.MainActivityFragmentsModule_StatisticSettingsFragment;
import com.dradavia.presentation.main.MainActivityFragmentsModule_TestFragment;
import com.dradavia.presentation.main.MainActivityFragmentsModule_ViewFriendFragment;
import com.dradavia.presentation.main.MainActivityFragmentsModule_WelcomeFragment;
import com.dradavia.presentation.main.MainActivity_MembersInjector;
import com.dradavia.presentation.main.fragments.agreement.AgreementFragment;
import com.dradavia.presentation.main.fragments.agreement.AgreementFragment_MembersInjector;
import com.dradavia.presentation.main.fragments.agreement.viewmodel.AgreementViewModel;
import com.dradavia.presentation.main.fragments.agreement.viewmodel.AgreementViewModel_Factory;
import com.dradavia.presentation.main.fragments.barcode.ShareWithFriendFragment;
import com.dradavia.presentation.main.fragments.barcode.ShareWithFriendFragment_MembersInjector;
import com.dradavia.presentation.main.fragments.barcode.viewmodel.ShareWithFriendViewModel;
import com.dradavia.presentation.main.fragments.barcode.viewmodel.ShareWithFriendViewModel_Factory;
import com.dradavia.presentation.main.fragments.callibration.CalibrationFragment;
import com.dradavia.presentation.main.fragments.callibration.CalibrationFragment_MembersInjector;
import com.dradavia.presentation.main.fragments.callibration.CalibrationInfoFragment;
import com.dradavia.presentation.main.fragments.callibration.viewmodel.CalibrationViewModel;
import com.dradavia.presentation.main.fragments.callibration.viewmodel.CalibrationViewModel_Factory;
import com.dradavia.presentation.main.fragments.coughmap.CoughMapFragment;
import com.dradavia.presentation.main.fragments.coughmap.CoughMapFragment_MembersInjector;
import com.dradavia.presentation.main.fragments.coughmap.viewmodel.CoughMapViewModel;
import com.dradavia.presentation.main.fragments.coughmap.viewmodel.CoughMapViewModel_Factory;
import com.dradavia.presentation.main.fragments.debug.DebugFragment;
import com.dradavia.presentation.main.fragments.debug.DebugFragment_MembersInjector;
import com.dradavia.presentation.main.fragments.debug.viewmodel.DebugViewModel;
import com.dradavia.presentation.main.fragments.debug.viewmodel.DebugViewModel_Factory;
import com.dradavia.presentation.main.fragments.diagnosis.DiagnosisFragment;
import com.dradavia.presentation.main.fragments.diagnosis.DiagnosisFragment_MembersInjector;
import com.dradavia.presentation.main.fragments.diagnosis.DiagnosisInfoFragment;
import com.dradavia.presentation.main.fragments.diagnosis.viewmodel.DiagnosisViewModel;
import com.dradavia.presentation.main.fragments.diagnosis.viewmodel.DiagnosisViewModel_Factory;
import com.dradavia.presentation.main.fragments.feedback.FeedbackFragment;
import com.dradavia.presentation.main.fragments.feedback.FeedbackFragment_MembersInjector;
import com.dradavia.presentation.main.fragments.feedback.viewmodel.FeedbackViewModel;
import com.dradavia.presentation.main.fragments.feedback.viewmodel.FeedbackViewModel_Factory;
import com.dradavia.presentation.main.fragments.home.HomeChildFragmentsModule_HomeChartFragment;
import com.dradavia.presentation.main.fragments.home.HomeChildFragmentsModule_HomeListFragment;
import com.dradavia.presentation.main.fragments.home.HomeFragment;
import com.dradavia.presentation.main.fragments.home.HomeFragment_MembersInjector;
import com.dradavia.presentation.main.fragments.home.fragments.HomeChartFragment;
import com.dradavia.presentation.main.fragments.home.fragments.HomeChartFragment_MembersInjector;
import com.dradavia.presentation.main.fragments.home.fragments.HomeListFragment;
import com.dradavia.presentation.main.fragments.home.fragments.HomeListFragment_MembersInjector;
import com.dradavia.presentation.main.fragments.home.tabs.CoughSoundFragment;
import com.dradavia.presentation.main.fragments.home.tabs.CoughSoundFragment_MembersInjector;
import com.dradavia.presentation.main.fragments.home.tabs.NotesFragment;
import com.dradavia.presentation.main.fragments.home.tabs.NotesFragment_MembersInjector;
import com.dradavia.presentation.main.fragments.home.viewmodel.HomeViewModel;
import com.dradavia.presentation.main.fragments.home.viewmodel.HomeViewModel_Factory;
import com.dradavia.presentation.main.fragments.name.core.BaseEditNameFragment_MembersInjector;
import com.dradavia.presentation.main.fragments.name.friend.EditFriendNameFragment;
import com.dradavia.presentation.main.fragments.name.friend.viewmodel.EditFriendNameViewModel;
import com.dradavia.presentation.main.fragments.name.friend.viewmodel.EditFriendNameViewModel_Factory;
import com.dradavia.presentation.main.fragments.name.user.EditNameFragment;
import com.dradavia.presentation.main.fragments.name.user.viewmodel.EditNameViewModel;
import com.dradavia.presentation.main.fragments.name.user.viewmodel.EditNameViewModel_Factory;
import com.dradavia.presentation.main.fragments.permissions.camera.CameraPermissionFragment;
import com.dradavia.presentation.main.fragments.permissions.general.GeneralPermissionFragment;
import com.dradavia.presentation.main.fragments.permissions.microphone.MicrophonePermissionFragment;
import com.dradavia.presentation.main.fragments.recording.RecodingFragmentsModule_RecordingChartPageFragment;
import com.dradavia.presentation.main.fragments.recording.RecodingFragmentsModule_RecordingCoughsPageFragment;
import com.dradavia.presentation.main.fragments.recording.RecodingFragmentsModule_RecordingTimerPageFragment;
import com.dradavia.presentation.main.fragments.recording.RecordingFragment;
import com.dradavia.presentation.main.fragments.recording.RecordingFragment_MembersInjector;
import com.dradavia.presentation.main.fragments.recording.pages.RecordingChartPageFragment;
import com.dradavia.presentation.main.fragments.recording.pages.RecordingCoughsPageFragment;
import com.dradavia.presentation.main.fragments.recording.pages.RecordingTimerPageFragment;
import com.dradavia.presentation.main.fragments.recording.pages.core.BaseRecordingPageFragment_MembersInjector;
import com.dradavia.presentation.main.fragments.recording.viewmodel.RecordingViewModel;
import com.dradavia.presentation.main.fragments.recording.viewmodel.RecordingViewModel_Factory;
import com.dradavia.presentation.main.fragments.research.ResearchPermissionFragment;
import com.dradavia.presentation.main.fragments.research.ResearchPermissionFragment_MembersInjector;
import com.dradavia.presentation.main.fragments.research.ResearchPermissionViewModel;
import com.dradavia.presentation.main.fragments.research.ResearchPermissionViewModel_Factory;
import com.dradavia.presentation.main.fragments.schedule.ScheduleBedTimeFragment;
import com.dradavia.presentation.main.fragments.schedule.ScheduleInfoFragment;
import com.dradavia.presentation.main.fragments.schedule.ScheduleWakeUpFragment;
import com.dradavia.presentation.main.fragments.settings.RecordingSettingsFragment;
import com.dradavia.presentation.main.fragments.settings.SettingsFragment;
import com.dradavia.presentation.main.fragments.settings.SettingsFragment_MembersInjector;
import com.dradavia.presentation.main.fragments.settings.notification.StatisticNotificationSettingsFragment;
import com.dradavia.presentation.main.fragments.settings.notification.StatisticNotificationSettingsFragment_MembersInjector;
import com.dradavia.presentation.main.fragments.settings.notification.viewmodel.NotificationsSettingsViewModel;
import com.dradavia.presentation.main.fragments.settings.notification.viewmodel.NotificationsSettingsViewModel_Factory;
import com.dradavia.presentation.main.fragments.share.ShareFragment;
import com.dradavia.presentation.main.fragments.share.ShareFragmentsModule_FriendsFragment;
import com.dradavia.presentation.main.fragments.share.ShareFragmentsModule_SharedWithFragment;
import com.dradavia.presentation.main.fragments.share.pages.core.BaseSharePageFragment_MembersInjector;
import com.dradavia.presentation.main.fragments.share.pages.friends.FriendsFragment;
import com.dradavia.presentation.main.fragments.share.pages.friends.viewmodel.FriendsViewModel;
import com.dradavia.presentation.main.fragments.share.pages.friends.viewmodel.FriendsViewModel_Factory;
import com.dradavia.presentation.main.fragments.share.pages.shared.SharedWithFragment;
import com.dradavia.presentation.main.fragments.share.pages.shared.viewmodel.SharedWithViewModel;
import com.dradavia.presentation.main.fragments.share.pages.shared.viewmodel.SharedWithViewModel_Factory;
import com.dradavia.presentation.main.fragments.sharedoctor.ShareWithDoctorFragment;
import com.dradavia.presentation.main.fragments.sharedoctor.ShareWithDoctorFragment_MembersInjector;
import com.dradavia.presentation.main.fragments.sharedoctor.viewmodel.ShareWithDoctorViewModel;
import com.dradavia.presentation.main.fragments.sharedoctor.viewmodel.ShareWithDoctorViewModel_Factory;
import com.dradavia.presentation.main.fragments.test.TestFragment;
import com.dradavia.presentation.main.fragments.viewfriend.ViewFriendFragment;
import com.dradavia.presentation.main.fragments.viewfriend.ViewFriendFragment_MembersInjector;
import com.dradavia.presentation.main.fragments.viewfriend.viewmodel.ViewFriendViewModel;
import com.dradavia.presentation.main.fragments.viewfriend.viewmodel.ViewFriendViewModel_Factory;
import com.dradavia.presentation.main.fragments.welcome.WelcomeFragment;
import com.dradavia.presentation.main.fragments.welcome.WelcomeFragment_MembersInjector;
import com.dradavia.presentation.main.fragments.welcome.viewmodel.WelcomeViewModel;
import com.dradavia.presentation.main.fragments.welcome.viewmodel.WelcomeViewModel_Factory;
import com.dradavia.presentation.main.viewmodel.MainViewModel;
import com.dradavia.presentation.main.viewmodel.MainViewModel_Factory;
import com.dradavia.util.analytics.AnalyticsHelper;
import com.dradavia.util.analytics.AnalyticsHelper_Factory;
import com.dradavia.util.analytics.IAnalyticsHelper;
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
import com.dradavia.util.mute.MuteMicHandler;
import com.dradavia.util.mute.MuteMicHandler_Factory;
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
import com.dradavia.util.periphery.audiorouting.BluetoothRecordingDeviceRouter;
import com.dradavia.util.periphery.audiorouting.BluetoothRecordingDeviceRouter_Factory;
import com.dradavia.util.provider.path.DefaultAudioPathProvider;
import com.dradavia.util.provider.path.DefaultAudioPathProvider_Factory;
import com.dradavia.util.provider.path.IAudioPathProvider;
import com.dradavia.util.record.silence.ISilenceManager;
import com.dradavia.util.record.silence.SilenceManager;
import com.dradavia.util.record.silence.SilenceManager_Factory;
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
import com.dradavia.util.toggle.IToggleManager;
import com.dradavia.util.toggle.ToggleModule;
import com.dradavia.util.toggle.ToggleModule_ProvideToggleModuleFactory;
import com.dradavia.util.work.cough.CoughTrackingServiceStarterWorker;
import com.dradavia.util.work.cough.CoughTrackingServiceStarterWorker_MembersInjector;
import com.dradavia.util.work.location.LocationUploadWorker;
import com.dradavia.util.work.location.LocationUploadWorker_MembersInjector;
import com.dradavia.util.work.remoteconfig.RemoteConfigUpdateWorker;
import com.dradavia.util.work.remoteconfig.RemoteConfigUpdateWorker_MembersInjector;
import com.dradavia.util.work.upload.SamplesUploadWorker;
import com.dradavia.util.work.upload.SamplesUploadWorker_MembersInjector;
import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import java.util.Map;
import javax.inject.Provider;

/**
 * Root object graph: one Provider field per binding, plus the application Context. The provider
 * fields are not final because they are assigned after construction begins, inside initialize.
 *
 * Object graph for the application. Every binding is held as a Provider field and wired once in
 * initialize. Bindings wrapped in DoubleCheck or SingleCheck hand out one cached instance per
 * component. The bare factory providers build a new object on each get().
 *
 * Root injector for the app. The nested subcomponent classes are inner (non-static) classes, so
 * they read the provider fields below straight from this component instead of holding their own
 * copies. Every one of these fields must be assigned before the first inject call, because
 * injection reads them with get() and a null field throws NullPointerException.
 *
 * The raw and unchecked warnings come from the (Provider) casts used to fill the injector and
 * ViewModel maps.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  // Cached Database: DoubleCheck calls the DatabaseModule factory at most once per component, on
  // the first get(). The DAO below and every audio-sample reader therefore work against one
  // database object. initialize must assign this field before provideAudioDaoProvider, because the
  // DAO factory receives this provider as an argument.
  private Provider<Database> provideDatabaseProvider;

  // Cached AudioDao taken from the cached Database. Its only consumer in this component is the
  // AudioLocalDataSource factory, so screens and services reach sample storage through
  // bindSampleLocalDataSourceProvider rather than through this field.
  private Provider<AudioDao> provideAudioDaoProvider;

  // One IConnectivityManager per component, built from the application Context on first use. Every
  // view-model factory in this class, MainViewModel's included, takes it as its first argument, so
  // all screens observe the same connectivity object. SyncBackloggedSoundsUseCase and
  // ProcessRecordedAudioUseCase also read it.
  private Provider<IConnectivityManager> bindConnectivityModuleProvider;

  // Unscoped factory: each get() builds a new NetworkHelper around a new RequestAuthInterceptor.
  // Only the SingleCheck wrapper bindNetworkHelperModuleProvider reads it, and that wrapper is
  // what the remote data sources receive.
  private Provider<NetworkHelper> networkHelperProvider;

  // Cached toggle manager made by ToggleModule from the Context. SilenceManager's factory is its
  // only consumer, so toggles reach the recording service only through bindSilenceManagerProvider.
  private Provider<IToggleManager> provideToggleModuleProvider;

  // Unscoped factory for the concrete authentication source built on the shared network helper. It
  // is read once, to build the DoubleCheck wrapper that UserRepository depends on. Calling get()
  // on it directly would build an extra instance that nothing else shares.
  private Provider<AuthenticationDataSource> authenticationDataSourceProvider;

  /**
   * The suffix 2 only keeps this name distinct from authenticationDataSourceProvider. One provider
   * is typed to the concrete class and the other to the interface.
   *
   * Wraps authenticationDataSourceProvider in DoubleCheck, so everything that asks for
   * IAuthenticationDataSource shares one instance.
   */
  private Provider<IAuthenticationDataSource> authenticationDataSourceProvider2;

  // Cached IJsonParser. MainExceptionHandler's factory is its only consumer.
  private Provider<IJsonParser> bindJsonParserProvider;

  // Cached IExceptionHandler, injected as the errors handler of MainActivity and of every fragment
  // in this file. They all receive the same handler object.
  private Provider<IExceptionHandler> bindExceptionHandlerProvider;

  /**
   * Shared preferences binding. It feeds the notifications repository, the migration and
   * cohort-sync use cases, and MainViewModel directly, so all of them read from the same provider.
   *
   * Every app-level provider field is dereferenced on each inject call below. Each one must be
   * assigned before the first fragment is injected, or injection fails with a
   * NullPointerException.
   */
  private Provider<IPreferences> bindPreferencesProvider;

  // Unscoped AudioLocalDataSource factory over the cached AudioDao. Consumers go through the
  // DoubleCheck wrapper in the next field instead.
  private Provider<AudioLocalDataSource> audioLocalDataSourceProvider;

  // Cached IAudioLocalDataSource shared by UserRepository, the three HomeViewModel chains,
  // CalibrationViewModel, SyncBackloggedSoundsUseCase and ProcessRecordedAudioUseCase. The
  // recording service, the upload worker and the screens therefore all hold the same instance.
  private Provider<IAudioLocalDataSource> bindSampleLocalDataSourceProvider;

  // Cached user local data source built by a factory that takes no arguments. UserRepository is
  // its only consumer.
  private Provider<IUserLocalDataSource> bindUserLocalDataSourceProvider;

  // Cached IUserRemoteDataSource read by UserRepository and by GetCoughMapPointsUseCase on the
  // cough-map screen, so both reach the server through one object.
  private Provider<IUserRemoteDataSource> bindUserRemoteDataSourceProvider;

  // Unscoped factory over the SingleCheck network helper. It is read only to build
  // bindUserRemoteDataSourceProvider.
  private Provider<UserRemoteDataSource> userRemoteDataSourceProvider;

  // Unscoped audio remote source built on the shared network helper. Only the DoubleCheck wrapper
  // below reads it.
  private Provider<AudioRemoteDataSource> audioRemoteDataSourceProvider;

  // Cached IAudioRemoteDataSource. AudioRepository's factory is its only consumer.
  private Provider<IAudioRemoteDataSource> bindAudioRemoteDataSourceProvider;

  // Unscoped AudioRepository factory that combines the cached audio remote source and the cached
  // preferences. It is wrapped once, by bindAudioRepositoryProvider.
  private Provider<AudioRepository> audioRepositoryProvider;

  // Cached IAudioRepository. The Diagnosis, Debug and Calibration view models, the three
  // HomeViewModel chains and the two audio use cases that are built on demand all receive this one
  // instance.
  private Provider<IAudioRepository> bindAudioRepositoryProvider;

  // Provider of the factory for CoughTrackingService's subcomponent. Each get() returns a new
  // factory object with no state. Each create() call on that factory then builds a fresh
  // subcomponent for one service instance.
  private Provider<ServiceBindingModule_BindCoughTrackingService.CoughTrackingServiceSubcomponent.Factory> coughTrackingServiceSubcomponentFactoryProvider;

  // The day, week and month statistic services each have a provider like this one. The three
  // subcomponents they lead to differ only in the service type, and each injects just the shared
  // IUserRepository.
  private Provider<ServiceBindingModule_BindDayStatisticService.DayStatisticJobServiceSubcomponent.Factory> dayStatisticJobServiceSubcomponentFactoryProvider;

  // Week-statistics counterpart of the day provider. It appears under
  // WeekStatisticJobService.class in every injector map in this file, so a lookup from any scope
  // finds this app-level factory.
  private Provider<ServiceBindingModule_BindWeekStatisticService.WeekStatisticJobServiceSubcomponent.Factory> weekStatisticJobServiceSubcomponentFactoryProvider;

  // Month-statistics counterpart. It is keyed by MonthStatisticJobService.class in every injector
  // map, so the activity, home, recording and share scopes all resolve to this same field.
  private Provider<ServiceBindingModule_BindMonthStatisticService.MonthStatisticJobServiceSubcomponent.Factory> monthStatisticJobServiceSubcomponentFactoryProvider;

  // Provider of the factory for LocalNotificationReceiver's subcomponent. That subcomponent builds
  // its own SingleCheck LocalNotificationManager, separate from the one that each MainActivity
  // subcomponent builds.
  private Provider<NotificationContributeInjector_LocalNotificationReceiver.LocalNotificationReceiverSubcomponent.Factory> localNotificationReceiverSubcomponentFactoryProvider;

  // Provider of the factory for the push-notification service's subcomponent. That subcomponent
  // has no providers of its own and injects two app-level cached instances.
  private Provider<FirebasePushServiceModule_FirebasePushService.FirebasePushNotificationsServiceSubcomponent.Factory> firebasePushNotificationsServiceSubcomponentFactoryProvider;

  // Provider of the factory for MainActivity's subcomponent. Each get() returns a new factory.
  // Each create() returns a new MainActivitySubcomponentImpl with its own fragment factory
  // providers and its own activity-level view-model chain.
  private Provider<ActivityBindingModule_MainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

  // Typed to the interface and already wrapped in DoubleCheck, even though the name has no bind
  // prefix. UserRepository, AnalyticsDataRepository and GetCoughMapPointsUseCase all receive it
  // and so share one instance.
  private Provider<IAnalyticsDataRemoteDataSource> analyticsDataRemoteDataSourceProvider;

  // Unscoped AnalyticsDataRepository factory. Consumers read the cached
  // bindAnalyticsDataRepositoryProvider instead.
  private Provider<AnalyticsDataRepository> analyticsDataRepositoryProvider;

  // Not cached: initialize stores the factory through a raw cast with no DoubleCheck wrapper, so
  // each get() builds a new AnalyticsHelper from the Context. UpdateAnalyticsUserDataUseCase, the
  // three HomeViewModel chains, WelcomeViewModel and the notification resolver factory each
  // receive their own helper this way.
  private Provider<IAnalyticsHelper> analyticsHelperProvider;

  // Unscoped AnnotationsRepository factory over the cached annotations remote source. Only
  // bindAnnotationRepositoryProvider reads it.
  private Provider<AnnotationsRepository> annotationsRepositoryProvider;

  // Cached annotations remote source. AnnotationsRepository's factory is its only consumer.
  private Provider<IAnnotationsRemoteDataSource> annotationsSettingsRemoteDataSourceProvider;

  // Unscoped BatteryUtil factory built from the Context. It is read only through
  // bindBatteryUtilProvider.
  private Provider<BatteryUtil> batteryUtilProvider;

  // Cached IAnalyticsDataRepository injected into LocationUploadWorker and CoughTrackingService,
  // so both report through one repository object.
  private Provider<IAnalyticsDataRepository> bindAnalyticsDataRepositoryProvider;

  // Cached IAnnotationsRepository. Its only consumers are the three HomeViewModel factories, in
  // the home, notes and cough-sound scopes.
  private Provider<IAnnotationsRepository> bindAnnotationRepositoryProvider;

  // Cached IBatteryUtil injected into HomeFragment and CoughTrackingService.
  private Provider<IBatteryUtil> bindBatteryUtilProvider;

  /**
   * The names do not follow the types. bindDeviceDataProvider supplies IDateTimeProvider, and
   * bindDeviceDataProvider2 supplies IDeviceDataProvider.
   *
   * Typed as IDateTimeProvider despite its name. It is the argument HomeViewModel_Factory receives
   * in its date/time slot.
   */
  private Provider<IDateTimeProvider> bindDeviceDataProvider;

  // Cached IDeviceDataProvider read by AnalyticsDataRepository, UpdateAnalyticsUserDataUseCase and
  // FeedbackViewModel.
  private Provider<IDeviceDataProvider> bindDeviceDataProvider2;

  // Cached ILocationManager shared by LocationUploadWorker and SettingsFragment.
  private Provider<ILocationManager> bindLocationManagerProvider;

  // Cached IVersionMigrationPreferences shared by NotificationMigrationUseCase and the
  // push-notification service.
  private Provider<IVersionMigrationPreferences> bindMigrationPreferencesProvider;

  // SingleCheck wrapper. It caches the first NetworkHelper by plain lazy initialization, without
  // the lock that DoubleCheck takes. The audio, user and authentication remote sources all receive
  // this provider, so they share that one helper.
  private Provider<INetworkHelper> bindNetworkHelperModuleProvider;

  // App-level cached INotificationsRepository. Every fragment, NotificationsSettingsViewModel and
  // the push service read this instance. The MainActivity subcomponent keeps a separate unscoped
  // provider of the same type, and only NotificationMigrationUseCase uses that one.
  private Provider<INotificationsRepository> bindNotificationsRepositoryProvider;

  // Cached IAudioPathProvider. The recording service, ProcessRecordedAudioUseCase, the Diagnosis
  // and Calibration view models and every fragment's base members all use this one path provider.
  private Provider<IAudioPathProvider> bindPathProvider;

  // Cached recording device router, backed by BluetoothRecordingDeviceRouter. CoughTrackingService
  // is its only consumer.
  private Provider<AudioRecordingDeviceRouter> bindRecordingDeviceRouterProvider;

  // Cached IRemoteConfigRepository used by the workers, the recording service, the use cases and
  // several view models. CalibrationViewModel receives it in two argument slots.
  private Provider<IRemoteConfigRepository> bindRemoteConfigRepositoryProvider;

  // Cached ISilenceManager. It is injected only into CoughTrackingService.
  private Provider<ISilenceManager> bindSilenceManagerProvider;

  // Cached IUserRepository, the most widely read binding. Every fragment's base members, the
  // statistic services, most view models and several use cases all receive this one instance.
  private Provider<IUserRepository> bindUserRepositoryProvider;

  // Unscoped concrete router factory built from the Context. It is read only to build
  // bindRecordingDeviceRouterProvider.
  private Provider<BluetoothRecordingDeviceRouter> bluetoothRecordingDeviceRouterProvider;

  // DoubleCheck placed directly over the concrete cohort config source, with no interface-typed
  // wrapper. RemoteConfigRepository's factory receives it through a raw cast.
  private Provider<CohortRemoteConfigDataSource> cohortRemoteConfigDataSourceProvider;

  // InstanceFactory returns the Context given to the component on every get(), so every
  // Context-taking factory shares it. initialize assigns it before any factory that takes it.
  private Provider<Context> contextProvider;

  // Unscoped path provider factory. It is read only through bindPathProvider.
  private Provider<DefaultAudioPathProvider> defaultAudioPathProvider;

  // Unscoped DeviceDataProvider factory. It is read only through bindDeviceDataProvider2.
  private Provider<DeviceDataProvider> deviceDataProvider;

  // Unscoped DeviceDateTimeProvider factory. Its DoubleCheck wrapper is the field
  // bindDeviceDataProvider.
  private Provider<DeviceDateTimeProvider> deviceDateTimeProvider;

  // Cached concrete general config source. It is passed with a raw cast to
  // RemoteConfigRepository's factory.
  private Provider<GeneralConfigRemoteDataSource> generalConfigRemoteDataSourceProvider;

  // Unscoped LocationManager factory built from the Context. Consumers read
  // bindLocationManagerProvider instead.
  private Provider<LocationManager> locationManagerProvider;

  // Unscoped MainExceptionHandler factory that combines the Context and the cached JSON parser. It
  // is read only through bindExceptionHandlerProvider.
  private Provider<MainExceptionHandler> mainExceptionHandlerProvider;

  // Cached notification configs source. It feeds both the app-level notifications repository and
  // the per-activity repository built for the migration use case, so both repositories wrap the
  // same source.
  private Provider<INotificationConfigsRemoteDataSource> notificationConfigsRemoteDataSourceProvider;

  // Unscoped NotificationsRepository factory. It is read only to build
  // bindNotificationsRepositoryProvider.
  private Provider<NotificationsRepository> notificationsRepositoryProvider;

  // Unscoped Preferences factory built from the Context. Only bindPreferencesProvider reads it, so
  // one Preferences object exists per component.
  private Provider<Preferences> preferencesProvider;

  // Cached configs local data source from a factory that takes no arguments.
  // RemoteConfigRepository is its only consumer.
  private Provider<IConfigsLocalDataSource> provideConfigsLocalDataSourceProvider;

  // Unscoped RemoteConfigRepository factory over the two config sources, the preferences and the
  // local configs source.
  private Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  // Unscoped SilenceManager factory over the Context and the cached toggle manager.
  private Provider<SilenceManager> silenceManagerProvider;

  // Unscoped UserRepository factory. bindUserRepositoryProvider wraps it, but EditNameViewModel's
  // factory also receives this field directly, so that path builds a UserRepository of its own on
  // each get().
  private Provider<UserRepository> userRepositoryProvider;

  // Unscoped VersionMigrationPreferences factory built from the Context. Consumers read
  // bindMigrationPreferencesProvider instead.
  private Provider<VersionMigrationPreferences> versionMigrationPreferencesProvider;

  // Application Context passed to create(). analyticsHelper() reads this field directly instead of
  // going through contextProvider.
  private final Context context;

  // Private, so the only way to build a component is factory().create(context). The context field
  // is set before initialize runs, so analyticsHelper() can use it as soon as any injection
  // starts.
  private DaggerAppComponent(DatabaseModule databaseModuleParam,
      ToggleModule toggleModuleParam, Context contextParam) {
    context = contextParam;
    initialize(databaseModuleParam, toggleModuleParam, contextParam);
  }

  // Entry point to the graph. Call factory().create(applicationContext) once and keep the result.
  // Every DoubleCheck cache lives in that component instance, so a second component would build a
  // second set of shared objects.
  public static AppComponent.Factory factory() {
    return new DaggerAppComponent.Factory();
  }

  // Maps each app-level Android class to the provider of its subcomponent factory.
  // builderWithExpectedSize(7) matches the seven put calls, but it only presizes the map. Guava's
  // build() throws IllegalArgumentException if the same class is put twice. A new map is built on
  // every call.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
      ) {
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

  // Builds a new DispatchingAndroidInjector from the class-keyed map and an empty string-keyed
  // map. To inject an object, dagger.android looks up its class here, creates a subcomponent
  // through the factory and injects. A class with no entry cannot be injected, and inject then
  // throws IllegalArgumentException.
  private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
  }

  // Builds a new use case on every call from six cached app-level instances. Nothing caches the
  // result, so each SamplesUploadWorker injection gets its own use case, but the repositories and
  // sources inside it are shared.
  private SyncBackloggedSoundsUseCase syncBackloggedSoundsUseCase() {
    return new SyncBackloggedSoundsUseCase(bindConnectivityModuleProvider.get(), bindSampleLocalDataSourceProvider.get(), bindAudioRepositoryProvider.get(), bindPreferencesProvider.get(), bindRemoteConfigRepositoryProvider.get(), bindUserRepositoryProvider.get());
  }

  // Returns a new AnalyticsHelper on every call. Activity, fragment and service injections each
  // call it once, so no two injected objects receive the same helper.
  private AnalyticsHelper analyticsHelper() {
    return new AnalyticsHelper(context);
  }

  // Assigns every app-level provider. Order matters: each Factory.create and DoubleCheck.provider
  // call stores the provider references it is given at that moment. A field must therefore be
  // assigned before any line that passes it. An unassigned field would be passed as null, and
  // assigning the field later would not update the copy already stored.
  @SuppressWarnings("unchecked")
  private void initialize(final DatabaseModule databaseModuleParam,
      final ToggleModule toggleModuleParam, final Context contextParam) {
    // Anonymous provider whose get() returns a new MainActivitySubcomponentFactory. That factory
    // is an inner class of this component, so the subcomponents it creates read this component's
    // fields.
    this.mainActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_MainActivity.MainActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_MainActivity.MainActivitySubcomponent.Factory get() {
        return new MainActivitySubcomponentFactory();
      }
    };
    // Same pattern for the cough tracking service. The returned factory has no state apart from
    // its reference to this component.
    this.coughTrackingServiceSubcomponentFactoryProvider = new Provider<ServiceBindingModule_BindCoughTrackingService.CoughTrackingServiceSubcomponent.Factory>() {
      @Override
      public ServiceBindingModule_BindCoughTrackingService.CoughTrackingServiceSubcomponent.Factory get() {
        return new CoughTrackingServiceSubcomponentFactory();
      }
    };
    // The day, week and month statistic services get separate factory providers, even though their
    // subcomponents all inject the same single repository.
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
    // The receiver's subcomponent factory. Each create() builds new SingleCheck providers, so
    // every injected receiver gets its own LocalNotificationManager and its own resolver factory.
    this.localNotificationReceiverSubcomponentFactoryProvider = new Provider<NotificationContributeInjector_LocalNotificationReceiver.LocalNotificationReceiverSubcomponent.Factory>() {
      @Override
      public NotificationContributeInjector_LocalNotificationReceiver.LocalNotificationReceiverSubcomponent.Factory get() {
        return new LocalNotificationReceiverSubcomponentFactory();
      }
    };
    // The push service's subcomponent declares no providers. Its injection reads the app-level
    // notifications repository and migration preferences.
    this.firebasePushNotificationsServiceSubcomponentFactoryProvider = new Provider<FirebasePushServiceModule_FirebasePushService.FirebasePushNotificationsServiceSubcomponent.Factory>() {
      @Override
      public FirebasePushServiceModule_FirebasePushService.FirebasePushNotificationsServiceSubcomponent.Factory get() {
        return new FirebasePushNotificationsServiceSubcomponentFactory();
      }
    };
    // Every Context-taking factory below receives this provider, so all of them see the same
    // application Context.
    this.contextProvider = InstanceFactory.create(contextParam);
    // The connectivity manager is cached straight over the module factory, with no separate
    // unscoped field kept.
    this.bindConnectivityModuleProvider = DoubleCheck.provider(ConnectivityModule_BindConnectivityModuleFactory.create(contextProvider));
    // The database comes before the DAO because the DAO factory on the next line receives this
    // cached provider. Swapping the two lines would pass a null provider.
    this.provideDatabaseProvider = DoubleCheck.provider(DatabaseModule_ProvideDatabaseFactory.create(databaseModuleParam, contextProvider));
    // The DAO is cached too, so the DatabaseModule DAO factory runs at most once, against the
    // single Database.
    this.provideAudioDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideAudioDaoFactory.create(databaseModuleParam, provideDatabaseProvider));
    this.audioLocalDataSourceProvider = AudioLocalDataSource_Factory.create(provideAudioDaoProvider);
    // The raw (Provider) cast lets the concrete-typed factory serve as a provider of the interface
    // type, and DoubleCheck then caches the single instance. The same cast-then-wrap pattern
    // repeats for every bind-prefixed provider below.
    this.bindSampleLocalDataSourceProvider = DoubleCheck.provider((Provider) audioLocalDataSourceProvider);
    // Each NetworkHelper the factory builds gets a new RequestAuthInterceptor. The helper is
    // cached on the next line, so in practice only one is built.
    this.networkHelperProvider = NetworkHelper_Factory.create(RequestAuthInterceptor_Factory.create());
    // SingleCheck rather than DoubleCheck: the helper is cached by plain lazy initialization
    // without a lock. This line must come before the three remote-source factories that store this
    // provider.
    this.bindNetworkHelperModuleProvider = SingleCheck.provider((Provider) networkHelperProvider);
    this.audioRemoteDataSourceProvider = AudioRemoteDataSource_Factory.create(bindNetworkHelperModuleProvider);
    this.bindAudioRemoteDataSourceProvider = DoubleCheck.provider((Provider) audioRemoteDataSourceProvider);
    this.preferencesProvider = Preferences_Factory.create(contextProvider);
    // Preferences are cached here. This must happen before the AudioRepository,
    // RemoteConfigRepository, AnalyticsDataRepository and NotificationsRepository factories below,
    // because each of them stores this provider.
    this.bindPreferencesProvider = DoubleCheck.provider((Provider) preferencesProvider);
    this.audioRepositoryProvider = AudioRepository_Factory.create(bindAudioRemoteDataSourceProvider, bindPreferencesProvider);
    this.bindAudioRepositoryProvider = DoubleCheck.provider((Provider) audioRepositoryProvider);
    // The two remote config sources and the local configs source are cached directly over their
    // factories and then passed to RemoteConfigRepository. The raw casts adapt the concrete
    // provider types to the types that create() declares.
    this.generalConfigRemoteDataSourceProvider = DoubleCheck.provider(GeneralConfigRemoteDataSource_Factory.create());
    this.cohortRemoteConfigDataSourceProvider = DoubleCheck.provider(CohortRemoteConfigDataSource_Factory.create());
    this.provideConfigsLocalDataSourceProvider = DoubleCheck.provider(LocalDataSourceModule_Companion_ProvideConfigsLocalDataSourceFactory.create());
    // Stores the four providers assigned just above. Moving this line earlier would store nulls.
    this.remoteConfigRepositoryProvider = RemoteConfigRepository_Factory.create((Provider) generalConfigRemoteDataSourceProvider, (Provider) cohortRemoteConfigDataSourceProvider, bindPreferencesProvider, provideConfigsLocalDataSourceProvider);
    this.bindRemoteConfigRepositoryProvider = DoubleCheck.provider((Provider) remoteConfigRepositoryProvider);
    this.userRemoteDataSourceProvider = UserRemoteDataSource_Factory.create(bindNetworkHelperModuleProvider);
    this.bindUserRemoteDataSourceProvider = DoubleCheck.provider((Provider) userRemoteDataSourceProvider);
    // A factory that takes no arguments, cast and cached in one step without a named unscoped
    // field.
    this.bindUserLocalDataSourceProvider = DoubleCheck.provider((Provider) UserLocalDataSource_Factory.create());
    // Cached in place and stored under the interface type. UserRepository, AnalyticsDataRepository
    // and GetCoughMapPointsUseCase all read this field.
    this.analyticsDataRemoteDataSourceProvider = DoubleCheck.provider((Provider) AnalyticsDataRemoteDataSource_Factory.create());
    this.authenticationDataSourceProvider = AuthenticationDataSource_Factory.create(bindNetworkHelperModuleProvider);
    this.authenticationDataSourceProvider2 = DoubleCheck.provider((Provider) authenticationDataSourceProvider);
    this.deviceDateTimeProvider = DeviceDateTimeProvider_Factory.create(contextProvider);
    // The date/time provider is cached under the name bindDeviceDataProvider. This is what
    // UserRepository's sixth argument and the HomeViewModel factories receive.
    this.bindDeviceDataProvider = DoubleCheck.provider((Provider) deviceDateTimeProvider);
    // Seven dependencies, all cached except the locale provider. That factory is created inline
    // without caching, so each UserRepository built gets a new locale provider. This happens once
    // for the shared repository, plus once for each repository that EditNameViewModel's unscoped
    // path builds.
    this.userRepositoryProvider = UserRepository_Factory.create(bindUserRemoteDataSourceProvider, bindUserLocalDataSourceProvider, analyticsDataRemoteDataSourceProvider, bindSampleLocalDataSourceProvider, authenticationDataSourceProvider2, bindDeviceDataProvider, (Provider) LocaleProvider_Factory.create());
    this.bindUserRepositoryProvider = DoubleCheck.provider((Provider) userRepositoryProvider);
    this.locationManagerProvider = LocationManager_Factory.create(contextProvider);
    this.bindLocationManagerProvider = DoubleCheck.provider((Provider) locationManagerProvider);
    this.deviceDataProvider = DeviceDataProvider_Factory.create(contextProvider);
    // bindDeviceDataProvider2 holds the IDeviceDataProvider proper. It is assigned before the
    // analytics repository factory that stores it.
    this.bindDeviceDataProvider2 = DoubleCheck.provider((Provider) deviceDataProvider);
    this.analyticsDataRepositoryProvider = AnalyticsDataRepository_Factory.create(analyticsDataRemoteDataSourceProvider, bindDeviceDataProvider2, bindPreferencesProvider);
    this.bindAnalyticsDataRepositoryProvider = DoubleCheck.provider((Provider) analyticsDataRepositoryProvider);
    // Cached notification configs source, assigned before both notifications repositories that
    // store it: the app-level one here and the per-activity one.
    this.notificationConfigsRemoteDataSourceProvider = DoubleCheck.provider((Provider) NotificationConfigsRemoteDataSource_Factory.create());
    this.versionMigrationPreferencesProvider = VersionMigrationPreferences_Factory.create(contextProvider);
    this.bindMigrationPreferencesProvider = DoubleCheck.provider((Provider) versionMigrationPreferencesProvider);
    // Stored without caching. The raw cast turns the AnalyticsHelper factory into the
    // interface-typed provider, and each get() builds a fresh helper.
    this.analyticsHelperProvider = (Provider) AnalyticsHelper_Factory.create(contextProvider);
    this.bindJsonParserProvider = DoubleCheck.provider((Provider) MainJsonParser_Factory.create());
    // The exception handler factory needs the cached parser assigned on the line above.
    this.mainExceptionHandlerProvider = MainExceptionHandler_Factory.create(contextProvider, bindJsonParserProvider);
    this.bindExceptionHandlerProvider = DoubleCheck.provider((Provider) mainExceptionHandlerProvider);
    // Only the app-level repository is built here. The MainActivity subcomponent builds its own
    // unscoped one from the same two providers.
    this.notificationsRepositoryProvider = NotificationsRepository_Factory.create(notificationConfigsRemoteDataSourceProvider, bindPreferencesProvider);
    this.bindNotificationsRepositoryProvider = DoubleCheck.provider((Provider) notificationsRepositoryProvider);
    this.defaultAudioPathProvider = DefaultAudioPathProvider_Factory.create(contextProvider);
    this.bindPathProvider = DoubleCheck.provider((Provider) defaultAudioPathProvider);
    this.batteryUtilProvider = BatteryUtil_Factory.create(contextProvider);
    this.bindBatteryUtilProvider = DoubleCheck.provider((Provider) batteryUtilProvider);
    this.annotationsSettingsRemoteDataSourceProvider = DoubleCheck.provider((Provider) AnnotationRemoteDataSource_Factory.create());
    // The annotations source is cached before the repository factory that stores it.
    this.annotationsRepositoryProvider = AnnotationsRepository_Factory.create(annotationsSettingsRemoteDataSourceProvider);
    this.bindAnnotationRepositoryProvider = DoubleCheck.provider((Provider) annotationsRepositoryProvider);
    this.bluetoothRecordingDeviceRouterProvider = BluetoothRecordingDeviceRouter_Factory.create(contextProvider);
    this.bindRecordingDeviceRouterProvider = DoubleCheck.provider((Provider) bluetoothRecordingDeviceRouterProvider);
    // The toggle manager is built from the ToggleModule instance passed to create(). It must be
    // assigned before SilenceManager's factory on the next line.
    this.provideToggleModuleProvider = DoubleCheck.provider(ToggleModule_ProvideToggleModuleFactory.create(toggleModuleParam, contextProvider));
    this.silenceManagerProvider = SilenceManager_Factory.create(contextProvider, provideToggleModuleProvider);
    // Last assignment. After this, every app-level field is non-null and the inject methods can
    // run.
    this.bindSilenceManagerProvider = DoubleCheck.provider((Provider) silenceManagerProvider);
  }

  // Injects App: it receives a freshly built dispatching injector that covers the seven app-level
  // classes.
  @Override
  public void inject(App arg0) {
    injectApp(arg0);
  }

  // Workers are injected through these explicit methods. None of them appears in any class-keyed
  // injector map, so they cannot be injected through dagger.android.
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

  // App keeps this injector. Its map holds the seven factory providers as they were when this
  // method ran, after initialize, so none of them is null.
  private App injectApp(App instance) {
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    return instance;
  }

  // Each injected worker receives a new SyncBackloggedSoundsUseCase, but the six repositories and
  // sources inside it are this component's cached instances.
  private SamplesUploadWorker injectSamplesUploadWorker(SamplesUploadWorker instance) {
    SamplesUploadWorker_MembersInjector.injectSyncBackloggedSoundsUseCase(instance, syncBackloggedSoundsUseCase());
    return instance;
  }

  // Injects three cached instances: the location manager, the analytics repository and the remote
  // config repository. Other consumers in this component receive these same objects.
  private LocationUploadWorker injectLocationUploadWorker(LocationUploadWorker instance) {
    LocationUploadWorker_MembersInjector.injectLocationManager(instance, bindLocationManagerProvider.get());
    LocationUploadWorker_MembersInjector.injectAnalyticsRepository(instance, bindAnalyticsDataRepositoryProvider.get());
    LocationUploadWorker_MembersInjector.injectRemoteConfigsRepository(instance, bindRemoteConfigRepositoryProvider.get());
    return instance;
  }

  // Receives only the cached IPreferences instance, through injectSp.
  private CoughTrackingServiceStarterWorker injectCoughTrackingServiceStarterWorker(
      CoughTrackingServiceStarterWorker instance) {
    CoughTrackingServiceStarterWorker_MembersInjector.injectSp(instance, bindPreferencesProvider.get());
    return instance;
  }

  // Receives only the cached remote config repository, the same instance that LocationUploadWorker
  // and the view models read.
  private RemoteConfigUpdateWorker injectRemoteConfigUpdateWorker(RemoteConfigUpdateWorker instance) {
    RemoteConfigUpdateWorker_MembersInjector.injectRemoteConfigRepository(instance, bindRemoteConfigRepositoryProvider.get());
    return instance;
  }

  /**
   * Holds one factory provider per fragment under the main activity. Its
   * bindLocalNotificationManagerProvider is a separate field from the one in the notification
   * receiver subcomponent, so the two never share a provider.
   *
   * Raw types are allowed because each view-model map casts its typed providers to a raw Provider
   * to fit Map<..., Provider<ViewModel>>.
   *
   * One instance is created per MainActivity injection. It owns the factories for every fragment
   * that can be injected inside that activity.
   */
  @SuppressWarnings("rawtypes")
  private final class MainActivitySubcomponentImpl implements ActivityBindingModule_MainActivity.MainActivitySubcomponent {
    /**
     * initialize assigns the fragment factory providers as anonymous classes whose get() returns a
     * new factory. Every injector map in this subcomponent and in its nested scopes reads these
     * fields.
     */
    private Provider<MainActivityFragmentsModule_CalibrationFragment.CalibrationFragmentSubcomponent.Factory> calibrationFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_CalibrationInfoFragment.CalibrationInfoFragmentSubcomponent.Factory> calibrationInfoFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_DiagnosisFragment.DiagnosisFragmentSubcomponent.Factory> diagnosisFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_CoughMapFragment.CoughMapFragmentSubcomponent.Factory> coughMapFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_CoughSoundsFragment.CoughSoundFragmentSubcomponent.Factory> coughSoundFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_FeedbackFragment.FeedbackFragmentSubcomponent.Factory> feedbackFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_DebugFragment.DebugFragmentSubcomponent.Factory> debugFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_DiagnosisInfoFragment.DiagnosisInfoFragmentSubcomponent.Factory> diagnosisInfoFragmentSubcomponentFactoryProvider;

    /**
     * Each AgreementFragment injection creates a new subcomponent with a new AgreementViewModel
     * provider.
     */
    private Provider<MainActivityFragmentsModule_AgreementFragment.AgreementFragmentSubcomponent.Factory> agreementFragmentSubcomponentFactoryProvider;

    /**
     * Every fragment below, including the recording pages, takes its ILocalNotificationManager
     * from here. Moving this binding changes where all of them resolve it.
     *
     * Shared by all fragment subcomponents in this activity. Each injection calls get() on it.
     */
    private Provider<ILocalNotificationManager> bindLocalNotificationManagerProvider;

    private Provider<MainActivityFragmentsModule_CameraPermissionFragment.CameraPermissionFragmentSubcomponent.Factory> cameraPermissionFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_EditNameFragment.EditNameFragmentSubcomponent.Factory> editNameFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_EditFriendNameFragment.EditFriendNameFragmentSubcomponent.Factory> editFriendNameFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_WelcomeFragment.WelcomeFragmentSubcomponent.Factory> welcomeFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_MicrophonePermissionFragment.MicrophonePermissionFragmentSubcomponent.Factory> microphonePermissionFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_ScheduleInfoFragment.ScheduleInfoFragmentSubcomponent.Factory> scheduleInfoFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_ScheduleBedTimeFragment.ScheduleBedTimeFragmentSubcomponent.Factory> scheduleBedTimeFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_ScheduleWakeUpFragment.ScheduleWakeUpFragmentSubcomponent.Factory> scheduleWakeUpFragmentSubcomponentFactoryProvider;

    /**
     * HomeFragment's factory creates a subcomponent that also owns the chart and list child
     * fragment factories.
     */
    private Provider<MainActivityFragmentsModule_HomeFragment.HomeFragmentSubcomponent.Factory> homeFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_NotesFragment.NotesFragmentSubcomponent.Factory> notesFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_ResearchPermissionFragment.ResearchPermissionFragmentSubcomponent.Factory> researchPermissionFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_GeneralPermissionFragment.GeneralPermissionFragmentSubcomponent.Factory> generalPermissionFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_RecordingSettingsFragment.RecordingSettingsFragmentSubcomponent.Factory> recordingSettingsFragmentSubcomponentFactoryProvider;

    /**
     * RecordingFragment's factory creates a subcomponent that owns factories for its timer, coughs
     * and chart pages.
     */
    private Provider<MainActivityFragmentsModule_RecordingFragment.RecordingFragmentSubcomponent.Factory> recordingFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_SettingsFragment.SettingsFragmentSubcomponent.Factory> settingsFragmentSubcomponentFactoryProvider;

    /**
     * Keyed in the maps by StatisticNotificationSettingsFragment.class. The subcomponent it
     * creates builds NotificationsSettingsViewModel.
     */
    private Provider<MainActivityFragmentsModule_StatisticSettingsFragment.StatisticNotificationSettingsFragmentSubcomponent.Factory> statisticNotificationSettingsFragmentSubcomponentFactoryProvider;

    /**
     * ShareFragment's factory creates a subcomponent that owns the friends and shared-with page
     * factories.
     */
    private Provider<MainActivityFragmentsModule_ShareFragment.ShareFragmentSubcomponent.Factory> shareFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_ShareWithDoctorFragment.ShareWithDoctorFragmentSubcomponent.Factory> shareWithDoctorFragmentSubcomponentFactoryProvider;

    /**
     * Keyed by ShareWithFriendFragment.class. It implements the subcomponent declared on
     * MainActivityFragmentsModule_ShareBarcodeFragment.
     */
    private Provider<MainActivityFragmentsModule_ShareBarcodeFragment.ShareWithFriendFragmentSubcomponent.Factory> shareWithFriendFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_ViewFriendFragment.ViewFriendFragmentSubcomponent.Factory> viewFriendFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_TestFragment.TestFragmentSubcomponent.Factory> testFragmentSubcomponentFactoryProvider;

    /**
     * These providers feed mainViewModelProvider. They are kept per subcomponent, so each
     * MainActivity subcomponent has its own set.
     *
     * Unwrapped provider: each get() here constructs a new LocalNotificationManager. Consumers use
     * the memoized bindLocalNotificationManagerProvider instead.
     */
    private Provider<LocalNotificationManager> localNotificationManagerProvider;

    /**
     * This field has the same name as the outer component's field. Inside this class the plain
     * name means this field, and the outer one can only be reached as
     * DaggerAppComponent.this.notificationsRepositoryProvider.
     *
     * Shadows the outer field of the same name. Write
     * DaggerAppComponent.this.notificationsRepositoryProvider to reach the app-level one.
     */
    private Provider<NotificationsRepository> notificationsRepositoryProvider;

    /**
     * Unscoped use-case provider. It combines this subcomponent's unscoped notifications
     * repository and SingleCheck notification manager with the app-level migration preferences and
     * preferences. Each get() builds a new use case.
     */
    private Provider<NotificationMigrationUseCase> notificationMigrationUseCaseProvider;

    /**
     * Unscoped SyncVirtualCohortsUseCase provider over three app-level cached instances. The
     * MainViewModel, DebugViewModel and WelcomeViewModel factories receive it, so each view model
     * built gets its own use case.
     */
    private Provider<SyncVirtualCohortsUseCase> syncVirtualCohortsUseCaseProvider;

    /**
     * Unscoped UpdateAnalyticsUserDataUseCase provider. Its analytics helper argument is the
     * uncached app-level provider, so each use case built gets a new AnalyticsHelper.
     * MainViewModel and WelcomeViewModel consume it.
     */
    private Provider<UpdateAnalyticsUserDataUseCase> updateAnalyticsUserDataUseCaseProvider;

    /**
     * This is the only ViewModel provider, and it is the value for MainViewModel.class in the
     * ViewModel map.
     *
     * End of the dependency chain for the main screen. It must be assigned last, because it takes
     * the use-case providers above as arguments.
     *
     * Activity-level field that every fragment subcomponent's map reads. It must be non-null
     * before any fragment map is built, or ImmutableMap.of throws.
     */
    private Provider<MainViewModel> mainViewModelProvider;

    /**
     * The activity is passed to initialize but never stored, so this subcomponent keeps no
     * reference to the MainActivity itself.
     */
    private MainActivitySubcomponentImpl(MainActivity arg0) {

      initialize(arg0);

    }

    /**
     * Activity-level dispatching injector, built anew on each call. Fragments whose scope has no
     * injector of their own receive this one. Children of those fragments can therefore resolve
     * any of the 37 mapped classes, but not the home, recording or share child pages.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * Thirty-seven entries: the seven app-level classes again, so services stay reachable from
     * here, plus the thirty fragment classes of this activity. The unqualified app-level names
     * resolve to the outer component's fields, because this class declares no fields with those
     * names.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(37).put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider).put(CoughTrackingService.class, (Provider) coughTrackingServiceSubcomponentFactoryProvider).put(DayStatisticJobService.class, (Provider) dayStatisticJobServiceSubcomponentFactoryProvider).put(WeekStatisticJobService.class, (Provider) weekStatisticJobServiceSubcomponentFactoryProvider).put(MonthStatisticJobService.class, (Provider) monthStatisticJobServiceSubcomponentFactoryProvider).put(LocalNotificationReceiver.class, (Provider) localNotificationReceiverSubcomponentFactoryProvider).put(FirebasePushNotificationsService.class, (Provider) firebasePushNotificationsServiceSubcomponentFactoryProvider).put(WelcomeFragment.class, (Provider) welcomeFragmentSubcomponentFactoryProvider).put(AgreementFragment.class, (Provider) agreementFragmentSubcomponentFactoryProvider).put(MicrophonePermissionFragment.class, (Provider) microphonePermissionFragmentSubcomponentFactoryProvider).put(CameraPermissionFragment.class, (Provider) cameraPermissionFragmentSubcomponentFactoryProvider).put(CalibrationInfoFragment.class, (Provider) calibrationInfoFragmentSubcomponentFactoryProvider).put(CalibrationFragment.class, (Provider) calibrationFragmentSubcomponentFactoryProvider).put(ScheduleInfoFragment.class, (Provider) scheduleInfoFragmentSubcomponentFactoryProvider).put(ScheduleBedTimeFragment.class, (Provider) scheduleBedTimeFragmentSubcomponentFactoryProvider).put(ScheduleWakeUpFragment.class, (Provider) scheduleWakeUpFragmentSubcomponentFactoryProvider).put(HomeFragment.class, (Provider) homeFragmentSubcomponentFactoryProvider).put(CoughSoundFragment.class, (Provider) coughSoundFragmentSubcomponentFactoryProvider).put(NotesFragment.class, (Provider) notesFragmentSubcomponentFactoryProvider).put(FeedbackFragment.class, (Provider) feedbackFragmentSubcomponentFactoryProvider).put(ResearchPermissionFragment.class, (Provider) researchPermissionFragmentSubcomponentFactoryProvider).put(GeneralPermissionFragment.class, (Provider) generalPermissionFragmentSubcomponentFactoryProvider).put(RecordingSettingsFragment.class, (Provider) recordingSettingsFragmentSubcomponentFactoryProvider).put(RecordingFragment.class, (Provider) recordingFragmentSubcomponentFactoryProvider).put(SettingsFragment.class, (Provider) settingsFragmentSubcomponentFactoryProvider).put(EditNameFragment.class, (Provider) editNameFragmentSubcomponentFactoryProvider).put(StatisticNotificationSettingsFragment.class, (Provider) statisticNotificationSettingsFragmentSubcomponentFactoryProvider).put(ShareFragment.class, (Provider) shareFragmentSubcomponentFactoryProvider).put(ShareWithDoctorFragment.class, (Provider) shareWithDoctorFragmentSubcomponentFactoryProvider).put(ShareWithFriendFragment.class, (Provider) shareWithFriendFragmentSubcomponentFactoryProvider).put(ViewFriendFragment.class, (Provider) viewFriendFragmentSubcomponentFactoryProvider).put(EditFriendNameFragment.class, (Provider) editFriendNameFragmentSubcomponentFactoryProvider).put(CoughMapFragment.class, (Provider) coughMapFragmentSubcomponentFactoryProvider).put(DebugFragment.class, (Provider) debugFragmentSubcomponentFactoryProvider).put(DiagnosisInfoFragment.class, (Provider) diagnosisInfoFragmentSubcomponentFactoryProvider).put(DiagnosisFragment.class, (Provider) diagnosisFragmentSubcomponentFactoryProvider).put(TestFragment.class, (Provider) testFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * The activity's view-model map has one entry, so the factory built from it can supply only
     * MainViewModel.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(MainViewModel.class, (Provider) mainViewModelProvider);
    }

    /**
     * Returns a new ViewModelFactory over a new map on each call. MainActivity receives one in
     * injectMainActivity.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Assigns the thirty fragment factory providers first, then the main view-model chain in
     * dependency order. That order is the notifications repository, the notification manager and
     * its SingleCheck wrapper, the three use cases, and finally MainViewModel, which stores them.
     * The fragment factory providers store no provider fields, so their order among themselves is
     * free.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final MainActivity mainActivityArg) {
      // Each anonymous provider here returns a new factory with no state on each get(). The
      // factory is an inner class, so the subcomponent it creates reaches this activity scope's
      // fields.
      this.welcomeFragmentSubcomponentFactoryProvider = new Provider<MainActivityFragmentsModule_WelcomeFragment.WelcomeFragmentSubcomponent.Factory>() {
          @Override
          public MainActivityFragmentsModule_WelcomeFragment.WelcomeFragmentSubcomponent.Factory get() {
            return new WelcomeFragmentSubcomponentFactory();
          }
        };
      this.agreementFragmentSubcomponentFactoryProvider = new Provider<MainActivityFragmentsModule_AgreementFragment.AgreementFragmentSubcomponent.Factory>() {
          @Override
          public MainActivityFragmentsModule_AgreementFragment.AgreementFragmentSubcomponent.Factory get() {
            return new AgreementFragmentSubcomponentFactory();
          }
        };
      this.microphonePermissionFragmentSubcomponentFactoryProvider = new Provider<MainActivityFragmentsModule_MicrophonePermissionFragment.MicrophonePermissionFragmentSubcomponent.Factory>() {
          @Override
          public MainActivityFragmentsModule_MicrophonePermissionFragment.MicrophonePermissionFragmentSubcomponent.Factory get() {
            return new MicrophonePermissionFragmentSubcomponentFactory();
          }
        };
      this.cameraPermissionFragmentSubcomponentFactoryProvider = new Provider<MainActivityFragmentsModule_CameraPermissionFragment.CameraPermissionFragmentSubcomponent.Factory>() {
          @Override
          public MainActivityFragmentsModule_CameraPermissionFragment.CameraPermissionFragmentSubcomponent.Factory get() {
            return new CameraPermissionFragmentSubcomponentFactory();
          }
        };
      this.calibrationInfoFragmentSubcomponentFactoryProvider = new Provider<MainActivityFragmentsModule_CalibrationInfoFragment.CalibrationInfoFragmentSubcomponent.Factory>() {
          @Override
          public MainActivityFragmentsModule_CalibrationInfoFragment.CalibrationInfoFragmentSubcomponent.Factory get() {
            return new CalibrationInfoFragmentSubcomponentFactory();
          }
        };
      this.calibrationFragmentSubcomponentFactoryProvider = new Provider<MainActivityFragmentsModule_CalibrationFragment.CalibrationFragmentSubcomponent.Factory>() {
          @Override
          public MainActivityFragmentsModule_CalibrationFragment.CalibrationFragmentSubcomponent.Factory get() {
            return new CalibrationFragmentSubcomponentFactory();
          }
        };
      this.scheduleInfoFragmentSubcomponentFactoryProvider = new Provider<MainActivityFragmentsModule_ScheduleInfoFragment.ScheduleInfoFragmentSubcomponent.Factory>() {
          @Override
          public MainActivityFragmentsModule_ScheduleInfoFragment.ScheduleInfoFragmentSubcomponent.Factory get() {
            return new ScheduleInfoFragmentSubcomponentFactory();
          }
        };
      this.scheduleBedTimeFragmentSubcomponentFactoryProvider = new Provider<MainActivityFragmentsModule_ScheduleBedTimeFragment.ScheduleBedTimeFragmentSubcomponent.Factory>() {
          @Override
          public MainActivityFragmentsModule_ScheduleBedTimeFragment.ScheduleBedTimeFragmentSubcomponent.Factory get() {
            return new ScheduleBedTimeFragmentSubcomponentFactory();
          }
        };
      this.scheduleWakeUpFragmentSubcomponentFactoryProvider = new Provider<MainActivityFragmentsModule_ScheduleWakeUpFragment.ScheduleWakeUpFragmentSubcomponent.Factory>() {
          @Override
          public MainActivityFragmentsModule_ScheduleWakeUpFragment.ScheduleWakeUpFragmentSubcomponent.Factory get() {
            return new ScheduleWakeUpFragmentSubcomponentFactory();
          }
        };
      // Home's factory provider. Its subcomponent adds the chart and list child factories and its
      // own HomeViewModel and MuteMicHandler providers.
      this.homeFragmentSubcomponentFactoryProvider = new Provider<MainActivityFragmentsModule_HomeFragment.HomeFragmentSubcomponent.Factory>() {
          @Override
          public MainActivityFragmentsModule_HomeFragment.HomeFragmentSubcomponent.Factory get() {
            return new HomeFragmentSubcomponentFactory();
          }
        };
      this.coughSoundFragmentSubcomponentFactoryProvider = new Provider<MainActivityFragmentsModule_CoughSoundsFragment.CoughSoundFragmentSubcomponent.Factory>() {
          @Override
          public MainActivityFragmentsModule_CoughSoundsFragment.CoughSoundFragmentSubcomponent.Factory get() {
            return new CoughSoundFragmentSubcomponentFactory();
          }
        };
      // The notes and cough-sound fragments are registered at activity level rather than under the
      // home scope. Each builds its own HomeViewModel provider.
      this.notesFragmentSubcomponentFactoryProvider = new Provider<MainActivityFragmentsModule_NotesFragment.NotesFragmentSubcomponent.Factory>() {
          @Override
          public MainActivityFragmentsModule_NotesFragment.NotesFragmentSubcomponent.Factory get() {
            return new NotesFragmentSubcomponentFactory();
          }
        };
      this.feedbackFragmentSubcomponentFactoryProvider = new Provider<MainActivityFragmentsModule_FeedbackFragment.FeedbackFragmentSubcomponent.Factory>() {
          @Override
          public MainActivityFragmentsModule_FeedbackFragment.FeedbackFragmentSubcomponent.Factory get() {
            return new FeedbackFragmentSubcomponentFactory();
          }
        };
      this.researchPermissionFragmentSubcomponentFactoryProvider = new Provider<MainActivityFragmentsModule_ResearchPermissionFragment.ResearchPermissionFragmentSubcomponent.Factory>() {
          @Override
          public MainActivityFragmentsModule_ResearchPermissionFragment.ResearchPermissionFragmentSubcomponent.Factory get() {
            return new ResearchPermissionFragmentSubcomponentFactory();
          }
        };
      this.generalPermissionFragmentSubcomponentFactoryProvider = new Provider<MainActivityFragmentsModule_GeneralPermissionFragment.GeneralPermissionFragmentSubcomponent.Factory>() {
          @Override
          public MainActivityFragmentsModule_GeneralPermissionFragment.GeneralPermissionFragmentSubcomponent.Factory get() {
            return new GeneralPermissionFragmentSubcomponentFactory();
          }
        };
      this.recordingSettingsFragmentSubcomponentFactoryProvider = new Provider<MainActivityFragmentsModule_RecordingSettingsFragment.RecordingSettingsFragmentSubcomponent.Factory>() {
          @Override
          public MainActivityFragmentsModule_RecordingSettingsFragment.RecordingSettingsFragmentSubcomponent.Factory get() {
            return new RecordingSettingsFragmentSubcomponentFactory();
          }
        };
      // Recording's factory provider. The page fragments it leads to are reachable only through
      // the recording scope's injector.
      this.recordingFragmentSubcomponentFactoryProvider = new Provider<MainActivityFragmentsModule_RecordingFragment.RecordingFragmentSubcomponent.Factory>() {
          @Override
          public MainActivityFragmentsModule_RecordingFragment.RecordingFragmentSubcomponent.Factory get() {
            return new RecordingFragmentSubcomponentFactory();
          }
        };
      this.settingsFragmentSubcomponentFactoryProvider = new Provider<MainActivityFragmentsModule_SettingsFragment.SettingsFragmentSubcomponent.Factory>() {
          @Override
          public MainActivityFragmentsModule_SettingsFragment.SettingsFragmentSubcomponent.Factory get() {
            return new SettingsFragmentSubcomponentFactory();
          }
        };
      this.editNameFragmentSubcomponentFactoryProvider = new Provider<MainActivityFragmentsModule_EditNameFragment.EditNameFragmentSubcomponent.Factory>() {
          @Override
          public MainActivityFragmentsModule_EditNameFragment.EditNameFragmentSubcomponent.Factory get() {
            return new EditNameFragmentSubcomponentFactory();
          }
        };
      this.statisticNotificationSettingsFragmentSubcomponentFactoryProvider = new Provider<MainActivityFragmentsModule_StatisticSettingsFragment.StatisticNotificationSettingsFragmentSubcomponent.Factory>() {
          @Override
          public MainActivityFragmentsModule_StatisticSettingsFragment.StatisticNotificationSettingsFragmentSubcomponent.Factory get() {
            return new StatisticNotificationSettingsFragmentSubcomponentFactory();
          }
        };
      // Share's factory provider. Its pages are reachable only through the share scope's injector.
      this.shareFragmentSubcomponentFactoryProvider = new Provider<MainActivityFragmentsModule_ShareFragment.ShareFragmentSubcomponent.Factory>() {
          @Override
          public MainActivityFragmentsModule_ShareFragment.ShareFragmentSubcomponent.Factory get() {
            return new ShareFragmentSubcomponentFactory();
          }
        };
      this.shareWithDoctorFragmentSubcomponentFactoryProvider = new Provider<MainActivityFragmentsModule_ShareWithDoctorFragment.ShareWithDoctorFragmentSubcomponent.Factory>() {
          @Override
          public MainActivityFragmentsModule_ShareWithDoctorFragment.ShareWithDoctorFragmentSubcomponent.Factory get() {
            return new ShareWithDoctorFragmentSubcomponentFactory();
          }
        };
      this.shareWithFriendFragmentSubcomponentFactoryProvider = new Provider<MainActivityFragmentsModule_ShareBarcodeFragment.ShareWithFriendFragmentSubcomponent.Factory>() {
          @Override
          public MainActivityFragmentsModule_ShareBarcodeFragment.ShareWithFriendFragmentSubcomponent.Factory get() {
            return new ShareWithFriendFragmentSubcomponentFactory();
          }
        };
      this.viewFriendFragmentSubcomponentFactoryProvider = new Provider<MainActivityFragmentsModule_ViewFriendFragment.ViewFriendFragmentSubcomponent.Factory>() {
          @Override
          public MainActivityFragmentsModule_ViewFriendFragment.ViewFriendFragmentSubcomponent.Factory get() {
            return new ViewFriendFragmentSubcomponentFactory();
          }
        };
      this.editFriendNameFragmentSubcomponentFactoryProvider = new Provider<MainActivityFragmentsModule_EditFriendNameFragment.EditFriendNameFragmentSubcomponent.Factory>() {
          @Override
          public MainActivityFragmentsModule_EditFriendNameFragment.EditFriendNameFragmentSubcomponent.Factory get() {
            return new EditFriendNameFragmentSubcomponentFactory();
          }
        };
      this.coughMapFragmentSubcomponentFactoryProvider = new Provider<MainActivityFragmentsModule_CoughMapFragment.CoughMapFragmentSubcomponent.Factory>() {
          @Override
          public MainActivityFragmentsModule_CoughMapFragment.CoughMapFragmentSubcomponent.Factory get() {
            return new CoughMapFragmentSubcomponentFactory();
          }
        };
      this.debugFragmentSubcomponentFactoryProvider = new Provider<MainActivityFragmentsModule_DebugFragment.DebugFragmentSubcomponent.Factory>() {
          @Override
          public MainActivityFragmentsModule_DebugFragment.DebugFragmentSubcomponent.Factory get() {
            return new DebugFragmentSubcomponentFactory();
          }
        };
      this.diagnosisInfoFragmentSubcomponentFactoryProvider = new Provider<MainActivityFragmentsModule_DiagnosisInfoFragment.DiagnosisInfoFragmentSubcomponent.Factory>() {
          @Override
          public MainActivityFragmentsModule_DiagnosisInfoFragment.DiagnosisInfoFragmentSubcomponent.Factory get() {
            return new DiagnosisInfoFragmentSubcomponentFactory();
          }
        };
      this.diagnosisFragmentSubcomponentFactoryProvider = new Provider<MainActivityFragmentsModule_DiagnosisFragment.DiagnosisFragmentSubcomponent.Factory>() {
          @Override
          public MainActivityFragmentsModule_DiagnosisFragment.DiagnosisFragmentSubcomponent.Factory get() {
            return new DiagnosisFragmentSubcomponentFactory();
          }
        };
      this.testFragmentSubcomponentFactoryProvider = new Provider<MainActivityFragmentsModule_TestFragment.TestFragmentSubcomponent.Factory>() {
          @Override
          public MainActivityFragmentsModule_TestFragment.TestFragmentSubcomponent.Factory get() {
            return new TestFragmentSubcomponentFactory();
          }
        };
      // Unscoped, and separate from the app-level cached repository. Its only reader is the
      // migration use case below, so every use case built gets a new NotificationsRepository over
      // the shared cached configs source and preferences.
      this.notificationsRepositoryProvider = NotificationsRepository_Factory.create(DaggerAppComponent.this.notificationConfigsRemoteDataSourceProvider, DaggerAppComponent.this.bindPreferencesProvider);
      // Unscoped: each get() builds a new LocalNotificationManager from the application Context.
      this.localNotificationManagerProvider = LocalNotificationManager_Factory.create(DaggerAppComponent.this.contextProvider);
      // SingleCheck caches the first manager for the life of this activity subcomponent. All
      // fragments under one MainActivity injection share it, while a later MainActivity injection
      // builds another.
      this.bindLocalNotificationManagerProvider = SingleCheck.provider((Provider) localNotificationManagerProvider);
      // Must follow the two lines above, because it stores both the per-activity repository and
      // the wrapped notification manager.
      this.notificationMigrationUseCaseProvider = NotificationMigrationUseCase_Factory.create(notificationsRepositoryProvider, bindLocalNotificationManagerProvider, DaggerAppComponent.this.bindMigrationPreferencesProvider, DaggerAppComponent.this.bindPreferencesProvider);
      this.syncVirtualCohortsUseCaseProvider = SyncVirtualCohortsUseCase_Factory.create(DaggerAppComponent.this.bindUserRepositoryProvider, DaggerAppComponent.this.bindRemoteConfigRepositoryProvider, DaggerAppComponent.this.bindPreferencesProvider);
      // Mixes the cached user repository and device data provider with the uncached analytics
      // helper provider.
      this.updateAnalyticsUserDataUseCaseProvider = UpdateAnalyticsUserDataUseCase_Factory.create(DaggerAppComponent.this.bindUserRepositoryProvider, DaggerAppComponent.this.bindDeviceDataProvider2, DaggerAppComponent.this.analyticsHelperProvider);
      // Stores the three use-case providers, so it has to stay last. MainViewModel_Factory is
      // unscoped, so each get() builds a new MainViewModel with fresh use cases.
      this.mainViewModelProvider = MainViewModel_Factory.create(DaggerAppComponent.this.bindConnectivityModuleProvider, notificationMigrationUseCaseProvider, syncVirtualCohortsUseCaseProvider, DaggerAppComponent.this.bindUserRepositoryProvider, DaggerAppComponent.this.bindPreferencesProvider, updateAnalyticsUserDataUseCaseProvider);
    }

    /**
     * dagger.android calls this with the same activity that was passed to create().
     */
    @Override
    public void inject(MainActivity arg0) {
      injectMainActivity(arg0);
    }

    /**
     * Fills MainActivity's members: its AndroidInjector for child fragments, a new
     * AnalyticsHelper, a ViewModelFactory that knows only MainViewModel, and the shared
     * preferences and exception handler. bindPreferencesProvider and bindExceptionHandlerProvider
     * resolve here to the outer component's fields.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      MainActivity_MembersInjector.injectAnalyticsHelper(instance, DaggerAppComponent.this.analyticsHelper());
      MainActivity_MembersInjector.injectFactory(instance, viewModelFactory());
      MainActivity_MembersInjector.injectSp(instance, bindPreferencesProvider.get());
      MainActivity_MembersInjector.injectErrorsHandler(instance, bindExceptionHandlerProvider.get());
      return instance;
    }

    /**
     * TestFragment needs no view model or providers, so this subcomponent is empty and its
     * constructor ignores the fragment.
     */
    private final class TestFragmentSubcomponentImpl implements MainActivityFragmentsModule_TestFragment.TestFragmentSubcomponent {
      private TestFragmentSubcomponentImpl(TestFragment arg0) {

      }

      @Override
      public void inject(TestFragment arg0) {
        injectTestFragment(arg0);
      }

      /**
       * Sets the eight base members that every fragment in this activity receives. These are the
       * activity injector, a new AnalyticsHelper, the preferences, the exception handler, the
       * per-activity notification manager, the user repository, the app-level notifications
       * repository and the path provider. Unqualified names resolve to the nearest enclosing class
       * that declares them, so bindLocalNotificationManagerProvider is the activity's field and
       * the others are the app's.
       */
      private TestFragment injectTestFragment(TestFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        BaseDaggerFragment_MembersInjector.injectAnalyticsHelper(instance, DaggerAppComponent.this.analyticsHelper());
        BaseDaggerFragment_MembersInjector.injectSp(instance, bindPreferencesProvider.get());
        BaseDaggerFragment_MembersInjector.injectErrorsHandler(instance, bindExceptionHandlerProvider.get());
        BaseDaggerFragment_MembersInjector.injectNotificationManager(instance, bindLocalNotificationManagerProvider.get());
        BaseDaggerFragment_MembersInjector.injectRepository(instance, bindUserRepositoryProvider.get());
        BaseDaggerFragment_MembersInjector.injectNotificationRepository(instance, bindNotificationsRepositoryProvider.get());
        BaseDaggerFragment_MembersInjector.injectAudioPathProvider(instance, bindPathProvider.get());
        return instance;
      }
    }

    /**
     * create() rejects a null fragment with a NullPointerException through
     * Preconditions.checkNotNull, then builds a new subcomponent. The fragment reference is not
     * kept.
     */
    private final class TestFragmentSubcomponentFactory implements MainActivityFragmentsModule_TestFragment.TestFragmentSubcomponent.Factory {
      @Override
      public MainActivityFragmentsModule_TestFragment.TestFragmentSubcomponent create(TestFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new TestFragmentSubcomponentImpl(arg0);
      }
    }

    /**
     * Holds one provider, for DiagnosisViewModel, created once per fragment injection.
     */
    private final class DiagnosisFragmentSubcomponentImpl implements MainActivityFragmentsModule_DiagnosisFragment.DiagnosisFragmentSubcomponent {
      /**
       * Unscoped: every get() builds a new DiagnosisViewModel from five app-level cached
       * instances.
       */
      private Provider<DiagnosisViewModel> diagnosisViewModelProvider;

      private DiagnosisFragmentSubcomponentImpl(DiagnosisFragment arg0) {
        initialize(arg0);
      }

      /**
       * Two entries: MainViewModel from the activity scope and DiagnosisViewModel from this scope.
       * Guava's ImmutableMap.of rejects null values, so initialize must already have run, which
       * the constructor ensures.
       */
      private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
        return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(MainViewModel.class, (Provider) mainViewModelProvider, DiagnosisViewModel.class, (Provider) diagnosisViewModelProvider);
      }

      private ViewModelFactory viewModelFactory() {
        return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
      }

      @SuppressWarnings("unchecked")
      private void initialize(final DiagnosisFragment arg0) {
        // The arguments are connectivity, audio path, audio repository, user repository and
        // preferences, all cached at app level.
        this.diagnosisViewModelProvider = DiagnosisViewModel_Factory.create(bindConnectivityModuleProvider, bindPathProvider, bindAudioRepositoryProvider, bindUserRepositoryProvider, bindPreferencesProvider);
      }

      @Override
      public void inject(DiagnosisFragment arg0) {
        injectDiagnosisFragment(arg0);
      }

      /**
       * After the eight base members, the fragment gets its own ViewModelFactory. The injector it
       * receives is the activity's, so the fragment's children resolve against the activity map.
       */
      private DiagnosisFragment injectDiagnosisFragment(DiagnosisFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        BaseDaggerFragment_MembersInjector.injectAnalyticsHelper(instance, DaggerAppComponent.this.analyticsHelper());
        BaseDaggerFragment_MembersInjector.injectSp(instance, bindPreferencesProvider.get());
        BaseDaggerFragment_MembersInjector.injectErrorsHandler(instance, bindExceptionHandlerProvider.get());
        BaseDaggerFragment_MembersInjector.injectNotificationManager(instance, bindLocalNotificationManagerProvider.get());
        BaseDaggerFragment_MembersInjector.injectRepository(instance, bindUserRepositoryProvider.get());
        BaseDaggerFragment_MembersInjector.injectNotificationRepository(instance, bindNotificationsRepositoryProvider.get());
        BaseDaggerFragment_MembersInjector.injectAudioPathProvider(instance, bindPathProvider.get());
        DiagnosisFragment_MembersInjector.injectFactory(instance, viewModelFactory());
        return instance;
      }
    }

    /**
     * Each injected DiagnosisFragment gets a new subcomponent, and with it a new view-model
     * provider.
     */
    private final class DiagnosisFragmentSubcomponentFactory implements MainActivityFragmentsModule_DiagnosisFragment.DiagnosisFragmentSubcomponent.Factory {
      @Override
      public MainActivityFragmentsModule_DiagnosisFragment.DiagnosisFragmentSubcomponent create(DiagnosisFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new DiagnosisFragmentSubcomponentImpl(arg0);
      }
    }

    /**
     * Info screen with no view model. It receives only the eight base members.
     */
    private final class DiagnosisInfoFragmentSubcomponentImpl implements MainActivityFragmentsModule_DiagnosisInfoFragment.DiagnosisInfoFragmentSubcomponent {
      private DiagnosisInfoFragmentSubcomponentImpl(DiagnosisInfoFragment arg0) {

      }

      @Override
      public void inject(DiagnosisInfoFragment arg0) {
        injectDiagnosisInfoFragment(arg0);
      }

      private DiagnosisInfoFragment injectDiagnosisInfoFragment(DiagnosisInfoFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        BaseDaggerFragment_MembersInjector.injectAnalyticsHelper(instance, DaggerAppComponent.this.analyticsHelper());
        BaseDaggerFragment_MembersInjector.injectSp(instance, bindPreferencesProvider.get());
        BaseDaggerFragment_MembersInjector.injectErrorsHandler(instance, bindExceptionHandlerProvider.get());
        BaseDaggerFragment_MembersInjector.injectNotificationManager(instance, bindLocalNotificationManagerProvider.get());
        BaseDaggerFragment_MembersInjector.injectRepository(instance, bindUserRepositoryProvider.get());
        BaseDaggerFragment_MembersInjector.injectNotificationRepository(instance, bindNotificationsRepositoryProvider.get());
        BaseDaggerFragment_MembersInjector.injectAudioPathProvider(instance, bindPathProvider.get());
        return instance;
      }
    }

    private final class DiagnosisInfoFragmentSubcomponentFactory implements MainActivityFragmentsModule_DiagnosisInfoFragment.DiagnosisInfoFragmentSubcomponent.Factory {
      @Override
      public MainActivityFragmentsModule_DiagnosisInfoFragment.DiagnosisInfoFragmentSubcomponent create(DiagnosisInfoFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new DiagnosisInfoFragmentSubcomponentImpl(arg0);
      }
    }

    /**
     * Debug screen scope. Its view model reads more app state than the other screens do, including
     * the activity's cohort-sync use case.
     */
    private final class DebugFragmentSubcomponentImpl implements MainActivityFragmentsModule_DebugFragment.DebugFragmentSubcomponent {
      private Provider<DebugViewModel> debugViewModelProvider;

      private DebugFragmentSubcomponentImpl(DebugFragment arg0) {
        initialize(arg0);
      }

      private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
        return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(MainViewModel.class, (Provider) mainViewModelProvider, DebugViewModel.class, (Provider) debugViewModelProvider);
      }

      private ViewModelFactory viewModelFactory() {
        return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
      }

      @SuppressWarnings("unchecked")
      private void initialize(final DebugFragment arg0) {
        // The last argument is the activity-level SyncVirtualCohortsUseCase provider.
        // DebugViewModel and MainViewModel therefore each get their own use case instances, built
        // from the same cached repositories.
        this.debugViewModelProvider = DebugViewModel_Factory.create(bindConnectivityModuleProvider, bindAudioRepositoryProvider, bindPreferencesProvider, bindRemoteConfigRepositoryProvider, bindUserRepositoryProvider, syncVirtualCohortsUseCaseProvider);
      }

      @Override
      public void inject(DebugFragment arg0) {
        injectDebugFragment(arg0);
      }

      /**
       * Same base members as the other fragments, followed by a factory whose map holds
       * MainViewModel and DebugViewModel.
       */
      private DebugFragment injectDebugFragment(DebugFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        BaseDaggerFragment_MembersInjector.injectAnalyticsHelper(instance, DaggerAppComponent.this.analyticsHelper());
        BaseDaggerFragment_MembersInjector.injectSp(instance, bindPreferencesProvider.get());
        BaseDaggerFragment_MembersInjector.injectErrorsHandler(instance, bindExceptionHandlerProvider.get());
        BaseDaggerFragment_MembersInjector.injectNotificationManager(instance, bindLocalNotificationManagerProvider.get());
        BaseDaggerFragment_MembersInjector.injectRepository(instance, bindUserRepositoryProvider.get());
        BaseDaggerFragment_MembersInjector.injectNotificationRepository(instance, bindNotificationsRepositoryProvider.get());
        BaseDaggerFragment_MembersInjector.injectAudioPathProvider(instance, bindPathProvider.get());
        DebugFragment_MembersInjector.injectFactory(instance, viewModelFactory());
        return instance;
      }
    }

    private final class DebugFragmentSubcomponentFactory implements MainActivityFragmentsModule_DebugFragment.DebugFragmentSubcomponent.Factory {
      @Override
      public MainActivityFragmentsModule_DebugFragment.DebugFragmentSubcomponent create(DebugFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new DebugFragmentSubcomponentImpl(arg0);
      }
    }

    /**
     * The only fragment scope that holds a use-case provider of its own.
     */
    private final class CoughMapFragmentSubcomponentImpl implements MainActivityFragmentsModule_CoughMapFragment.CoughMapFragmentSubcomponent {
      private Provider<GetCoughMapPointsUseCase> getCoughMapPointsUseCaseProvider;

      private Provider<CoughMapViewModel> coughMapViewModelProvider;

      private CoughMapFragmentSubcomponentImpl(CoughMapFragment arg0) {
        initialize(arg0);
      }

      private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
        return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(MainViewModel.class, (Provider) mainViewModelProvider, CoughMapViewModel.class, (Provider) coughMapViewModelProvider);
      }

      private ViewModelFactory viewModelFactory() {
        return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
      }

      @SuppressWarnings("unchecked")
      private void initialize(final CoughMapFragment arg0) {
        // The use case reads the cached user remote source and the cached analytics remote source
        // directly, not through the repositories. It is unscoped, so each CoughMapViewModel built
        // gets a new one.
        this.getCoughMapPointsUseCaseProvider = GetCoughMapPointsUseCase_Factory.create(bindUserRemoteDataSourceProvider, analyticsDataRemoteDataSourceProvider);
        // Assigned after the use-case provider, because the view-model factory stores that
        // provider.
        this.coughMapViewModelProvider = CoughMapViewModel_Factory.create(bindConnectivityModuleProvider, getCoughMapPointsUseCaseProvider);
      }

      @Override
      public void inject(CoughMapFragment arg0) {
        injectCoughMapFragment(arg0);
      }

      private CoughMapFragment injectCoughMapFragment(CoughMapFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        BaseDaggerFragment_MembersInjector.injectAnalyticsHelper(instance, DaggerAppComponent.this.analyticsHelper());
        BaseDaggerFragment_MembersInjector.injectSp(instance, bindPreferencesProvider.get());
        BaseDaggerFragment_MembersInjector.injectErrorsHandler(instance, bindExceptionHandlerProvider.get());
        BaseDaggerFragment_MembersInjector.injectNotificationManager(instance, bindLocalNotificationManagerProvider.get());
        BaseDaggerFragment_MembersInjector.injectRepository(instance, bindUserRepositoryProvider.get());
        BaseDaggerFragment_MembersInjector.injectNotificationRepository(instance, bindNotificationsRepositoryProvider.get());
        BaseDaggerFragment_MembersInjector.injectAudioPathProvider(instance, bindPathProvider.get());
        CoughMapFragment_MembersInjector.injectFactory(instance, viewModelFactory());
        return instance;
      }
    }

    private final class CoughMapFragmentSubcomponentFactory implements MainActivityFragmentsModule_CoughMapFragment.CoughMapFragmentSubcomponent.Factory {
      @Override
      public MainActivityFragmentsModule_CoughMapFragment.CoughMapFragmentSubcomponent create(CoughMapFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new CoughMapFragmentSubcomponentImpl(arg0);
      }
    }

    /**
     * Its fragment's factory member is declared on the shared edit-name base, so injection ends
     * with BaseEditNameFragment_MembersInjector rather than an injector on the fragment class.
     */
    private final class EditFriendNameFragmentSubcomponentImpl implements MainActivityFragmentsModule_EditFriendNameFragment.EditFriendNameFragmentSubcomponent {
      private Provider<EditFriendNameViewModel> editFriendNameViewModelProvider;

      private EditFriendNameFragmentSubcomponentImpl(EditFriendNameFragment arg0) {
        initialize(arg0);
      }

      private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
        // Names the activity field explicitly. The unqualified name used in the other scopes
        // resolves to the same field.
        return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(MainViewModel.class, (Provider) MainActivitySubcomponentImpl.this.mainViewModelProvider, EditFriendNameViewModel.class, (Provider) editFriendNameViewModelProvider);
      }

      private ViewModelFactory viewModelFactory() {
        return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
      }

      @SuppressWarnings("unchecked")
      private void initialize(final EditFriendNameFragment arg0) {
        // Connectivity plus the shared cached user repository. EditNameViewModel, by contrast, is
        // given the unscoped repository provider.
        this.editFriendNameViewModelProvider = EditFriendNameViewModel_Factory.create(bindConnectivityModuleProvider, bindUserRepositoryProvider);
      }

      @Override
      public void inject(EditFriendNameFragment arg0) {
        injectEditFriendNameFragment(arg0);
      }

      private EditFriendNameFragment injectEditFriendNameFragment(
          EditFriendNameFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        BaseDaggerFragment_MembersInjector.injectAnalyticsHelper(instance, DaggerAppComponent.this.analyticsHelper());
        BaseDaggerFragment_MembersInjector.injectSp(instance, bindPreferencesProvider.get());
        BaseDaggerFragment_MembersInjector.injectErrorsHandler(instance, bindExceptionHandlerProvider.get());
        BaseDaggerFragment_MembersInjector.injectNotificationManager(instance, bindLocalNotificationManagerProvider.get());
        BaseDaggerFragment_MembersInjector.injectRepository(instance, bindUserRepositoryProvider.get());
        BaseDaggerFragment_MembersInjector.injectNotificationRepository(instance, bindNotificationsRepositoryProvider.get());
        BaseDaggerFragment_MembersInjector.injectAudioPathProvider(instance, bindPathProvider.get());
        BaseEditNameFragment_MembersInjector.injectFactory(instance, viewModelFactory());
        return instance;
      }
    }

    private final class EditFriendNameFragmentSubcomponentFactory
        implements MainActivityFragmentsModule_EditFriendNameFragment.EditFriendNameFragmentSubcomponent.Factory {
      @Override
      public MainActivityFragmentsModule_EditFriendNameFragment.EditFriendNameFragmentSubcomponent create(
          EditFriendNameFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new EditFriendNameFragmentSubcomponentImpl(arg0);
      }
    }

    /**
     * View-friend scope, with one view-model provider built on connectivity and the user
     * repository.
     */
    private final class ViewFriendFragmentSubcomponentImpl
        implements MainActivityFragmentsModule_ViewFriendFragment.ViewFriendFragmentSubcomponent {
      private Provider<ViewFriendViewModel> viewFriendViewModelProvider;

      private ViewFriendFragmentSubcomponentImpl(ViewFriendFragment arg0) {
        initialize(arg0);
      }

      private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
        return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(MainViewModel.class, (Provider) MainActivitySubcomponentImpl.this.mainViewModelProvider, ViewFriendViewModel.class, (Provider) viewFriendViewModelProvider);
      }

      private ViewModelFactory viewModelFactory() {
        return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
      }

      @SuppressWarnings("unchecked")
      private void initialize(final ViewFriendFragment arg0) {
        // Same two cached dependencies as the edit-friend, share-with-friend and share-with-doctor
        // view models.
        this.viewFriendViewModelProvider = ViewFriendViewModel_Factory.create(bindConnectivityModuleProvider, bindUserRepositoryProvider);
      }

      @Override
      public void inject(ViewFriendFragment arg0) {
        injectViewFriendFragment(arg0);
      }

      private ViewFriendFragment injectViewFriendFragment(ViewFriendFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        BaseDaggerFragment_MembersInjector.injectAnalyticsHelper(instance, DaggerAppComponent.this.analyticsHelper());
        BaseDaggerFragment_MembersInjector.injectSp(instance, bindPreferencesProvider.get());
        BaseDaggerFragment_MembersInjector.injectErrorsHandler(instance, bindExceptionHandlerProvider.get());
        BaseDaggerFragment_MembersInjector.injectNotificationManager(instance, bindLocalNotificationManagerProvider.get());
        BaseDaggerFragment_MembersInjector.injectRepository(instance, bindUserRepositoryProvider.get());
        BaseDaggerFragment_MembersInjector.injectNotificationRepository(instance, bindNotificationsRepositoryProvider.get());
        BaseDaggerFragment_MembersInjector.injectAudioPathProvider(instance, bindPathProvider.get());
        // The factory's map holds MainViewModel and ViewFriendViewModel.
        ViewFriendFragment_MembersInjector.injectFactory(instance, viewModelFactory());
        return instance;
      }
    }

    private final class ViewFriendFragmentSubcomponentFactory
        implements MainActivityFragmentsModule_ViewFriendFragment.ViewFriendFragmentSubcomponent.Factory {
      @Override
      public MainActivityFragmentsModule_ViewFriendFragment.ViewFriendFragmentSubcomponent create(
          ViewFriendFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new ViewFriendFragmentSubcomponentImpl(arg0);
      }
    }

    /**
     * Implements the subcomponent declared on MainActivityFragmentsModule_ShareBarcodeFragment and
     * injects ShareWithFriendFragment.
     */
    private final class ShareWithFriendFragmentSubcomponentImpl
        implements MainActivityFragmentsModule_ShareBarcodeFragment.ShareWithFriendFragmentSubcomponent {
      private Provider<ShareWithFriendViewModel> shareWithFriendViewModelProvider;

      private ShareWithFriendFragmentSubcomponentImpl(ShareWithFriendFragment arg0) {
        initialize(arg0);
      }

      private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
        return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(MainViewModel.class, (Provider) MainActivitySubcomponentImpl.this.mainViewModelProvider, ShareWithFriendViewModel.class, (Provider) shareWithFriendViewModelProvider);
      }

      private ViewModelFactory viewModelFactory() {
        return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
      }

      @SuppressWarnings("unchecked")
      private void initialize(final ShareWithFriendFragment arg0) {
        // Connectivity and the cached user repository.
        this.shareWithFriendViewModelProvider = ShareWithFriendViewModel_Factory.create(bindConnectivityModuleProvider, bindUserRepositoryProvider);
      }

      @Override
      public void inject(ShareWithFriendFragment arg0) {
        injectShareWithFriendFragment(arg0);
      }

      private ShareWithFriendFragment injectShareWithFriendFragment(
          ShareWithFriendFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        BaseDaggerFragment_MembersInjector.injectAnalyticsHelper(instance, DaggerAppComponent.this.analyticsHelper());
        BaseDaggerFragment_MembersInjector.injectSp(instance, bindPreferencesProvider.get());
        BaseDaggerFragment_MembersInjector.injectErrorsHandler(instance, bindExceptionHandlerProvider.get());
        BaseDaggerFragment_MembersInjector.injectNotificationManager(instance, bindLocalNotificationManagerProvider.get());
        BaseDaggerFragment_MembersInjector.injectRepository(instance, bindUserRepositoryProvider.get());
        BaseDaggerFragment_MembersInjector.injectNotificationRepository(instance, bindNotificationsRepositoryProvider.get());
        BaseDaggerFragment_MembersInjector.injectAudioPathProvider(instance, bindPathProvider.get());
        ShareWithFriendFragment_MembersInjector.injectFactory(instance, viewModelFactory());
        return instance;
      }
    }

    private final class ShareWithFriendFragmentSubcomponentFactory
        implements MainActivityFragmentsModule_ShareBarcodeFragment.ShareWithFriendFragmentSubcomponent.Factory {
      @Override
      public MainActivityFragmentsModule_ShareBarcodeFragment.ShareWithFriendFragmentSubcomponent create(
          ShareWithFriendFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new ShareWithFriendFragmentSubcomponentImpl(arg0);
      }
    }

    /**
     * Share-with-doctor scope, with one view-model provider over connectivity and the user
     * repository.
     */
    private final class ShareWithDoctorFragmentSubcomponentImpl
        implements MainActivityFragmentsModule_ShareWithDoctorFragment.ShareWithDoctorFragmentSubcomponent {
      private Provider<ShareWithDoctorViewModel> shareWithDoctorViewModelProvider;

      private ShareWithDoctorFragmentSubcomponentImpl(ShareWithDoctorFragment arg0) {
        initialize(arg0);
      }

      private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
        return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(MainViewModel.class, (Provider) MainActivitySubcomponentImpl.this.mainViewModelProvider, ShareWithDoctorViewModel.class, (Provider) shareWithDoctorViewModelProvider);
      }

      private ViewModelFactory viewModelFactory() {
        return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
      }

      @SuppressWarnings("unchecked")
      private void initialize(final ShareWithDoctorFragment arg0) {
        // Same dependencies as the friend-related view models, both cached at app level.
        this.shareWithDoctorViewModelProvider = ShareWithDoctorViewModel_Factory.create(bindConnectivityModuleProvider, bindUserRepositoryProvider);
      }

      @Override
      public void inject(ShareWithDoctorFragment arg0) {
        injectShareWithDoctorFragment(arg0);
      }

      private ShareWithDoctorFragment injectShareWithDoctorFragment(
          ShareWithDoctorFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        BaseDaggerFragment_MembersInjector.injectAnalyticsHelper(instance, DaggerAppComponent.this.analyticsHelper());
        BaseDaggerFragment_MembersInjector.injectSp(instance, bindPreferencesProvider.get());
        BaseDaggerFragment_MembersInjector.injectErrorsHandler(instance, bindExceptionHandlerProvider.get());
        BaseDaggerFragment_MembersInjector.injectNotificationManager(instance, bindLocalNotificationManagerProvider.get());
        BaseDaggerFragment_MembersInjector.injectRepository(instance, bindUserRepositoryProvider.get());
        BaseDaggerFragment_MembersInjector.injectNotificationRepository(instance, bindNotificationsRepositoryProvider.get());
        BaseDaggerFragment_MembersInjector.injectAudioPathProvider(instance, bindPathProvider.get());
        ShareWithDoctorFragment_MembersInjector.injectFactory(instance, viewModelFactory());
        return instance;
      }
    }

    private final class ShareWithDoctorFragmentSubcomponentFactory
        implements MainActivityFragmentsModule_ShareWithDoctorFragment.ShareWithDoctorFragmentSubcomponent.Factory {
      @Override
      public MainActivityFragmentsModule_ShareWithDoctorFragment.ShareWithDoctorFragmentSubcomponent create(
          ShareWithDoctorFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new ShareWithDoctorFragmentSubcomponentImpl(arg0);
      }
    }

    /**
     * Unlike the other fragment scopes, this one has no ViewModel of its own. Instead it holds
     * factories for the child fragments shown inside ShareFragment.
     *
     * This is a non-static inner class, so it can read providers from both
     * MainActivitySubcomponentImpl.this and DaggerAppComponent.this. It cannot outlive the
     * activity-level and app-level instances it was created from.
     *
     * Scope for ShareFragment. Its two page fragments are nested inside it, so they can reach both
     * the share scope and the activity scope.
     */
    private final class ShareFragmentSubcomponentImpl
        implements MainActivityFragmentsModule_ShareFragment.ShareFragmentSubcomponent {
      /**
       * Factory provider for the friends page. Only this scope's injector map contains it.
       */
      private Provider<ShareFragmentsModule_FriendsFragment.FriendsFragmentSubcomponent.Factory> friendsFragmentSubcomponentFactoryProvider;

      /**
       * Factory provider for the shared-with page. Like the friends provider, it is assigned once
       * per ShareFragment injection.
       */
      private Provider<ShareFragmentsModule_SharedWithFragment.SharedWithFragmentSubcomponent.Factory> sharedWithFragmentSubcomponentFactoryProvider;

      /**
       * The fragment is passed to initialize, which does not store it.
       */
      private ShareFragmentSubcomponentImpl(ShareFragment arg0) {
        initialize(arg0);
      }

      // Injector factories for every Android component reachable from the share screen.
      private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
        // Thirty-nine entries: the activity's thirty-seven plus SharedWithFragment and
        // FriendsFragment. Only this map knows the two page classes, so the pages have to be
        // injected through ShareFragment's injector.
        return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(39).put(MainActivity.class, ((Provider) DaggerAppComponent.this.mainActivitySubcomponentFactoryProvider)).put(CoughTrackingService.class, ((Provider) DaggerAppComponent.this.coughTrackingServiceSubcomponentFactoryProvider)).put(DayStatisticJobService.class, ((Provider) DaggerAppComponent.this.dayStatisticJobServiceSubcomponentFactoryProvider)).put(WeekStatisticJobService.class, ((Provider) DaggerAppComponent.this.weekStatisticJobServiceSubcomponentFactoryProvider)).put(MonthStatisticJobService.class, ((Provider) DaggerAppComponent.this.monthStatisticJobServiceSubcomponentFactoryProvider)).put(LocalNotificationReceiver.class, ((Provider) DaggerAppComponent.this.localNotificationReceiverSubcomponentFactoryProvider)).put(FirebasePushNotificationsService.class, ((Provider) DaggerAppComponent.this.firebasePushNotificationsServiceSubcomponentFactoryProvider)).put(WelcomeFragment.class, ((Provider) MainActivitySubcomponentImpl.this.welcomeFragmentSubcomponentFactoryProvider)).put(AgreementFragment.class, ((Provider) MainActivitySubcomponentImpl.this.agreementFragmentSubcomponentFactoryProvider)).put(MicrophonePermissionFragment.class, ((Provider) MainActivitySubcomponentImpl.this.microphonePermissionFragmentSubcomponentFactoryProvider)).put(CameraPermissionFragment.class, ((Provider) MainActivitySubcomponentImpl.this.cameraPermissionFragmentSubcomponentFactoryProvider)).put(CalibrationInfoFragment.class, ((Provider) MainActivitySubcomponentImpl.this.calibrationInfoFragmentSubcomponentFactoryProvider)).put(CalibrationFragment.class, ((Provider) MainActivitySubcomponentImpl.this.calibrationFragmentSubcomponentFactoryProvider)).put(ScheduleInfoFragment.class, ((Provider) MainActivitySubcomponentImpl.this.scheduleInfoFragmentSubcomponentFactoryProvider)).put(ScheduleBedTimeFragment.class, ((Provider) MainActivitySubcomponentImpl.this.scheduleBedTimeFragmentSubcomponentFactoryProvider)).put(ScheduleWakeUpFragment.class, ((Provider) MainActivitySubcomponentImpl.this.scheduleWakeUpFragmentSubcomponentFactoryProvider)).put(HomeFragment.class, ((Provider) MainActivitySubcomponentImpl.this.homeFragmentSubcomponentFactoryProvider)).put(CoughSoundFragment.class, ((Provider) MainActivitySubcomponentImpl.this.coughSoundFragmentSubcomponentFactoryProvider)).put(NotesFragment.class, ((Provider) MainActivitySubcomponentImpl.this.notesFragmentSubcomponentFactoryProvider)).put(FeedbackFragment.class, ((Provider) MainActivitySubcomponentImpl.this.feedbackFragmentSubcomponentFactoryProvider)).put(ResearchPermissionFragment.class, ((Provider) MainActivitySubcomponentImpl.this.researchPermissionFragmentSubcomponentFactoryProvider)).put(GeneralPermissionFragment.class, ((Provider) MainActivitySubcomponentImpl.this.generalPermissionFragmentSubcomponentFactoryProvider)).put(RecordingSettingsFragment.class, ((Provider) MainActivitySubcomponentImpl.this.recordingSettingsFragmentSubcomponentFactoryProvider)).put(RecordingFragment.class, ((Provider) MainActivitySubcomponentImpl.this.recordingFragmentSubcomponentFactoryProvider)).put(SettingsFragment.class, ((Provider) MainActivitySubcomponentImpl.this.settingsFragmentSubcomponentFactoryProvider)).put(EditNameFragment.class, ((Provider) MainActivitySubcomponentImpl.this.editNameFragmentSubcomponentFactoryProvider)).put(StatisticNotificationSettingsFragment.class, ((Provider) MainActivitySubcomponentImpl.this.statisticNotificationSettingsFragmentSubcomponentFactoryProvider)).put(ShareFragment.class, ((Provider) MainActivitySubcomponentImpl.this.shareFragmentSubcomponentFactoryProvider)).put(ShareWithDoctorFragment.class, ((Provider) MainActivitySubcomponentImpl.this.shareWithDoctorFragmentSubcomponentFactoryProvider)).put(ShareWithFriendFragment.class, ((Provider) MainActivitySubcomponentImpl.this.shareWithFriendFragmentSubcomponentFactoryProvider)).put(ViewFriendFragment.class, ((Provider) MainActivitySubcomponentImpl.this.viewFriendFragmentSubcomponentFactoryProvider)).put(EditFriendNameFragment.class, ((Provider) MainActivitySubcomponentImpl.this.editFriendNameFragmentSubcomponentFactoryProvider)).put(CoughMapFragment.class, ((Provider) MainActivitySubcomponentImpl.this.coughMapFragmentSubcomponentFactoryProvider)).put(DebugFragment.class, ((Provider) MainActivitySubcomponentImpl.this.debugFragmentSubcomponentFactoryProvider)).put(DiagnosisInfoFragment.class, ((Provider) MainActivitySubcomponentImpl.this.diagnosisInfoFragmentSubcomponentFactoryProvider)).put(DiagnosisFragment.class, ((Provider) MainActivitySubcomponentImpl.this.diagnosisFragmentSubcomponentFactoryProvider)).put(TestFragment.class, ((Provider) MainActivitySubcomponentImpl.this.testFragmentSubcomponentFactoryProvider)).put(SharedWithFragment.class, ((Provider) sharedWithFragmentSubcomponentFactoryProvider)).put(FriendsFragment.class, ((Provider) friendsFragmentSubcomponentFactoryProvider)).build();
      }

      /**
       * Passed to ShareFragment and to both pages, so lookups from a page see the same thirty-nine
       * classes.
       */
      private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
        return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
      }

      /**
       * Assigns only the two page factory providers. The share scope has no view model of its own.
       */
      private void initialize(final ShareFragment shareFragment) {
        sharedWithFragmentSubcomponentFactoryProvider = new Provider<ShareFragmentsModule_SharedWithFragment.SharedWithFragmentSubcomponent.Factory>() {
          @Override
          public ShareFragmentsModule_SharedWithFragment.SharedWithFragmentSubcomponent.Factory get() {
            return new SharedWithFragmentSubcomponentFactory();
          }
        };
        friendsFragmentSubcomponentFactoryProvider = new Provider<ShareFragmentsModule_FriendsFragment.FriendsFragmentSubcomponent.Factory>() {
          @Override
          public ShareFragmentsModule_FriendsFragment.FriendsFragmentSubcomponent.Factory get() {
            return new FriendsFragmentSubcomponentFactory();
          }
        };
      }

      @Override
      public void inject(ShareFragment shareFragment) {
        injectShareFragment(shareFragment);
      }

      /**
       * Unlike its sibling fragments, ShareFragment receives this scope's injector, which is what
       * lets its pages find their factories.
       */
      private ShareFragment injectShareFragment(ShareFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseDaggerFragment_MembersInjector.injectAnalyticsHelper(instance, DaggerAppComponent.this.analyticsHelper());
        BaseDaggerFragment_MembersInjector.injectSp(instance, DaggerAppComponent.this.bindPreferencesProvider.get());
        BaseDaggerFragment_MembersInjector.injectErrorsHandler(instance, DaggerAppComponent.this.bindExceptionHandlerProvider.get());
        BaseDaggerFragment_MembersInjector.injectNotificationManager(instance, MainActivitySubcomponentImpl.this.bindLocalNotificationManagerProvider.get());
        BaseDaggerFragment_MembersInjector.injectRepository(instance, DaggerAppComponent.this.bindUserRepositoryProvider.get());
        BaseDaggerFragment_MembersInjector.injectNotificationRepository(instance, DaggerAppComponent.this.bindNotificationsRepositoryProvider.get());
        BaseDaggerFragment_MembersInjector.injectAudioPathProvider(instance, DaggerAppComponent.this.bindPathProvider.get());
        return instance;
      }

      /**
       * Nested three levels deep. It reaches the share scope's injector, the activity's
       * MainViewModel provider and notification manager, and the app-level cached instances.
       */
      private final class FriendsFragmentSubcomponentI
          implements ShareFragmentsModule_FriendsFragment.FriendsFragmentSubcomponent {
        private Provider<FriendsViewModel> friendsViewModelProvider;

        private FriendsFragmentSubcomponentI(FriendsFragment friendsFragment) {
          initialize(friendsFragment);
        }

        private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
            ) {
          // mainViewModelProvider resolves to the activity field, the nearest enclosing
          // declaration of that name.
          return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(MainViewModel.class, (Provider) mainViewModelProvider, FriendsViewModel.class, (Provider) friendsViewModelProvider);
        }

        private ViewModelFactory viewModelFactory() {
          return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
        }

        private void initialize(final FriendsFragment friendsFragment) {
          // Connectivity and the cached user repository, the same as for the shared-with page.
          this.friendsViewModelProvider = FriendsViewModel_Factory.create(DaggerAppComponent.this.bindConnectivityModuleProvider, DaggerAppComponent.this.bindUserRepositoryProvider);
        }

        @Override
        public void inject(FriendsFragment fragment) {
          injectFriendsFragment(fragment);
        }

        private FriendsFragment injectFriendsFragment(FriendsFragment instance) {
          // Receives the share scope's injector, not the activity's.
          DaggerFragment_MembersInjector.injectAndroidInjector(instance, ShareFragmentSubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
          BaseDaggerFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelper());
          BaseDaggerFragment_MembersInjector.injectSp(instance, bindPreferencesProvider.get());
          BaseDaggerFragment_MembersInjector.injectErrorsHandler(instance, bindExceptionHandlerProvider.get());
          BaseDaggerFragment_MembersInjector.injectNotificationManager(instance, MainActivitySubcomponentImpl.this.bindLocalNotificationManagerProvider.get());
          BaseDaggerFragment_MembersInjector.injectRepository(instance, bindUserRepositoryProvider.get());
          BaseDaggerFragment_MembersInjector.injectNotificationRepository(instance, bindNotificationsRepositoryProvider.get());
          BaseDaggerFragment_MembersInjector.injectAudioPathProvider(instance, bindPathProvider.get());
          // BaseSharePageFragment's factory member gets a map holding MainViewModel and
          // FriendsViewModel.
          BaseSharePageFragment_MembersInjector.injectFactory(instance, viewModelFactory());
          return instance;
        }
      }

      /**
       * Null-checks the page, then builds a page subcomponent bound to this share scope.
       */
      private final class FriendsFragmentSubcomponentFactory implements ShareFragmentsModule_FriendsFragment.FriendsFragmentSubcomponent.Factory {
        @Override
        public ShareFragmentsModule_FriendsFragment.FriendsFragmentSubcomponent create(FriendsFragment friendsFragment) {
          Preconditions.checkNotNull(friendsFragment);
          return new FriendsFragmentSubcomponentI(friendsFragment);
        }
      }

      /**
       * Shared-with page scope. Its shape matches the friends page, but its view model is
       * SharedWithViewModel.
       */
      private final class SharedWithFragmentSubcomponentI implements ShareFragmentsModule_SharedWithFragment.SharedWithFragmentSubcomponent {
        private Provider<SharedWithViewModel> sharedWithViewModelProvider;

        private SharedWithFragmentSubcomponentI(SharedWithFragment sharedWithFragment) {

          initialize(sharedWithFragment);
        }

        private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
            ) {
          return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(MainViewModel.class, (Provider) mainViewModelProvider, SharedWithViewModel.class, (Provider) sharedWithViewModelProvider);
        }

        private ViewModelFactory viewModelFactory() {
          return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
        }

        private void initialize(final SharedWithFragment sharedWithFragment) {
          // Both arguments are app-level cached instances named through the outer component.
          this.sharedWithViewModelProvider = SharedWithViewModel_Factory.create(DaggerAppComponent.this.bindConnectivityModuleProvider, DaggerAppComponent.this.bindUserRepositoryProvider);
        }

        @Override
        public void inject(SharedWithFragment fragment) {
          injectSharedWithFragment(fragment);
        }

        private SharedWithFragment injectSharedWithFragment(SharedWithFragment instance) {
          // Like the friends page, it receives the share scope's injector.
          DaggerFragment_MembersInjector.injectAndroidInjector(instance, ShareFragmentSubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
          BaseDaggerFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelper());
          BaseDaggerFragment_MembersInjector.injectSp(instance, bindPreferencesProvider.get());
          BaseDaggerFragment_MembersInjector.injectErrorsHandler(instance, bindExceptionHandlerProvider.get());
          BaseDaggerFragment_MembersInjector.injectNotificationManager(instance, MainActivitySubcomponentImpl.this.bindLocalNotificationManagerProvider.get());
          BaseDaggerFragment_MembersInjector.injectRepository(instance, bindUserRepositoryProvider.get());
          BaseDaggerFragment_MembersInjector.injectNotificationRepository(instance, bindNotificationsRepositoryProvider.get());
          BaseDaggerFragment_MembersInjector.injectAudioPathProvider(instance, bindPathProvider.get());
          // The map holds MainViewModel and SharedWithViewModel.
          BaseSharePageFragment_MembersInjector.injectFactory(instance, viewModelFactory());
          return instance;
        }
      }

      private final class SharedWithFragmentSubcomponentFactory implements ShareFragmentsModule_SharedWithFragment.SharedWithFragmentSubcomponent.Factory {
        @Override
        public ShareFragmentsModule_SharedWithFragment.SharedWithFragmentSubcomponent create(SharedWithFragment sharedWithFragment) {
          Preconditions.checkNotNull(sharedWithFragment);
          return new SharedWithFragmentSubcomponentI(sharedWithFragment);
        }
      }
    }

    /**
     * Edit-name scope. The one difference from the friend variant is the repository provider its
     * view model receives.
     */
    private final class EditNameFragmentSubcomponentImpl implements MainActivityFragmentsModule_EditNameFragment.EditNameFragmentSubcomponent {
      private Provider<EditNameViewModel> editNameViewModelProvider;

      private EditNameFragmentSubcomponentImpl(EditNameFragment editNameFragment) {

        initialize(editNameFragment);
      }

      private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
          ) {
        return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(MainViewModel.class, (Provider) mainViewModelProvider, EditNameViewModel.class, (Provider) editNameViewModelProvider);
      }

      private ViewModelFactory viewModelFactory() {
        return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
      }

      private void initialize(final EditNameFragment editNameFragment) {
        // Passes DaggerAppComponent.this.userRepositoryProvider, the unscoped factory, rather than
        // bindUserRepositoryProvider. Each EditNameViewModel therefore holds its own
        // UserRepository, while the fragment's base repository member receives the shared one.
        this.editNameViewModelProvider = EditNameViewModel_Factory.create(DaggerAppComponent.this.bindConnectivityModuleProvider, DaggerAppComponent.this.userRepositoryProvider);
      }

      @Override
      public void inject(EditNameFragment fragment) {
        injectEditNameFragment(fragment);
      }

      private EditNameFragment injectEditNameFragment(EditNameFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        BaseDaggerFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelper());
        BaseDaggerFragment_MembersInjector.injectSp(instance, bindPreferencesProvider.get());
        BaseDaggerFragment_MembersInjector.injectErrorsHandler(instance, bindExceptionHandlerProvider.get());
        BaseDaggerFragment_MembersInjector.injectNotificationManager(instance, MainActivitySubcomponentImpl.this.bindLocalNotificationManagerProvider.get());
        BaseDaggerFragment_MembersInjector.injectRepository(instance, bindUserRepositoryProvider.get());
        BaseDaggerFragment_MembersInjector.injectNotificationRepository(instance, bindNotificationsRepositoryProvider.get());
        BaseDaggerFragment_MembersInjector.injectAudioPathProvider(instance, bindPathProvider.get());
        // Uses the same base-class factory member as the friend variant.
        BaseEditNameFragment_MembersInjector.injectFactory(instance, viewModelFactory());
        return instance;
      }
    }

    private final class EditNameFragmentSubcomponentFactory implements MainActivityFragmentsModule_EditNameFragment.EditNameFragmentSubcomponent.Factory {
      @Override
      public MainActivityFragmentsModule_EditNameFragment.EditNameFragmentSubcomponent create(EditNameFragment editNameFragment) {
        Preconditions.checkNotNull(editNameFragment);
        return new EditNameFragmentSubcomponentImpl(editNameFragment);
      }
    }

    /**
     * No view model. Beyond the eight base members it receives the shared location manager.
     */
    private final class SettingsFragmentSubcomponentImpl implements MainActivityFragmentsModule_SettingsFragment.SettingsFragmentSubcomponent {
      private SettingsFragmentSubcomponentImpl(SettingsFragment settingFragment) {

      }

      @Override
      public void inject(SettingsFragment fragment) {
        injectSettingsFragment(fragment);
      }

      private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        BaseDaggerFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelper());
        BaseDaggerFragment_MembersInjector.injectSp(instance, bindPreferencesProvider.get());
        BaseDaggerFragment_MembersInjector.injectErrorsHandler(instance, bindExceptionHandlerProvider.get());
        BaseDaggerFragment_MembersInjector.injectNotificationManager(instance, MainActivitySubcomponentImpl.this.bindLocalNotificationManagerProvider.get());
        BaseDaggerFragment_MembersInjector.injectRepository(instance, bindUserRepositoryProvider.get());
        BaseDaggerFragment_MembersInjector.injectNotificationRepository(instance, bindNotificationsRepositoryProvider.get());
        BaseDaggerFragment_MembersInjector.injectAudioPathProvider(instance, bindPathProvider.get());
        // The same cached ILocationManager that LocationUploadWorker uses.
        SettingsFragment_MembersInjector.injectLocationManager(instance, bindLocationManagerProvider.get());
        return instance;
      }
    }

    private final class SettingsFragmentSubcomponentFactory implements MainActivityFragmentsModule_SettingsFragment.SettingsFragmentSubcomponent.Factory {
      @Override
      public MainActivityFragmentsModule_SettingsFragment.SettingsFragmentSubcomponent create(SettingsFragment settingFragment) {
        Preconditions.checkNotNull(settingFragment);
        return new SettingsFragmentSubcomponentImpl(settingFragment);
      }
    }

    /**
     * Nested two levels deep, so it holds both outer instances. Its maps mix app-level,
     * activity-level and its own providers.
     *
     * Owns the three recording page subcomponents as inner classes. The pages can therefore share
     * this subcomponent's view model factory and android injector instead of the activity's.
     */
    private final class RecordingFragmentSubcomponentImpl implements MainActivityFragmentsModule_RecordingFragment.RecordingFragmentSubcomponent {
      private Provider<RecodingFragmentsModule_RecordingChartPageFragment.RecordingChartPageFragmentSubcomponent.Factory> recordingChartPageFragmentSubcomponentFactoryProvider;

      private Provider<RecodingFragmentsModule_RecordingCoughsPageFragment.RecordingCoughsPageFragmentSubcomponent.Factory> recordingCoughsPageFragmentSubcomponentFactoryProvider;

      private Provider<RecodingFragmentsModule_RecordingTimerPageFragment.RecordingTimerPageFragmentSubcomponent.Factory> recordingTimerPageFragmentSubcomponentFactoryProvider;

      /**
       * Unscoped: each get() builds a new RecordingViewModel. The fragment and its three pages all
       * reach this one provider through viewModelFactory().
       */
      private Provider<RecordingViewModel> recordingViewModelProvider;

      private RecordingFragmentSubcomponentImpl(RecordingFragment recordingFragment) {
          initialize(recordingFragment);
      }

      // Injector factories for every class that can be injected from within the recording fragment.
      private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
          // Forty entries: the activity's thirty-seven plus the timer, coughs and chart pages,
          // which appear only in this map.
          return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(40)
                  .put(MainActivity.class, (Provider) DaggerAppComponent.this.mainActivitySubcomponentFactoryProvider)
                  .put(CoughTrackingService.class,
                  (Provider) DaggerAppComponent.this.coughTrackingServiceSubcomponentFactoryProvider)
                  .put(DayStatisticJobService.class,
                  (Provider) DaggerAppComponent.this.dayStatisticJobServiceSubcomponentFactoryProvider)
                  .put(WeekStatisticJobService.class,
                  (Provider) DaggerAppComponent.this.weekStatisticJobServiceSubcomponentFactoryProvider)
                  .put(MonthStatisticJobService.class,
                  (Provider) DaggerAppComponent.this.monthStatisticJobServiceSubcomponentFactoryProvider)
                  .put(LocalNotificationReceiver.class,
                  (Provider) DaggerAppComponent.this.localNotificationReceiverSubcomponentFactoryProvider)
                  .put(FirebasePushNotificationsService.class,
                  (Provider) DaggerAppComponent.this.firebasePushNotificationsServiceSubcomponentFactoryProvider)
                  .put(WelcomeFragment.class,
                  (Provider) MainActivitySubcomponentImpl.this.welcomeFragmentSubcomponentFactoryProvider)
                  .put(AgreementFragment.class,
                  (Provider) MainActivitySubcomponentImpl.this.agreementFragmentSubcomponentFactoryProvider)
                  .put(MicrophonePermissionFragment.class,
                  (Provider) MainActivitySubcomponentImpl.this.microphonePermissionFragmentSubcomponentFactoryProvider)
                  .put(CameraPermissionFragment.class,
                  (Provider) MainActivitySubcomponentImpl.this.cameraPermissionFragmentSubcomponentFactoryProvider)
                  .put(CalibrationInfoFragment.class,
                  (Provider) MainActivitySubcomponentImpl.this.calibrationInfoFragmentSubcomponentFactoryProvider)
                  .put(CalibrationFragment.class,
                  (Provider) MainActivitySubcomponentImpl.this.calibrationFragmentSubcomponentFactoryProvider)
                  .put(ScheduleInfoFragment.class,
                  (Provider) MainActivitySubcomponentImpl.this.scheduleInfoFragmentSubcomponentFactoryProvider)
                  .put(ScheduleBedTimeFragment.class,
                  (Provider) MainActivitySubcomponentImpl.this.scheduleBedTimeFragmentSubcomponentFactoryProvider)
                  .put(ScheduleWakeUpFragment.class,
                  (Provider) MainActivitySubcomponentImpl.this.scheduleWakeUpFragmentSubcomponentFactoryProvider)
                  .put(HomeFragment.class,
                  (Provider) MainActivitySubcomponentImpl.this.homeFragmentSubcomponentFactoryProvider)
                  .put(CoughSoundFragment.class,
                  (Provider) MainActivitySubcomponentImpl.this.coughSoundFragmentSubcomponentFactoryProvider)
                  .put(NotesFragment.class,
                  (Provider) MainActivitySubcomponentImpl.this.notesFragmentSubcomponentFactoryProvider)
                  .put(FeedbackFragment.class,
                  (Provider) MainActivitySubcomponentImpl.this.feedbackFragmentSubcomponentFactoryProvider)
                  .put(ResearchPermissionFragment.class,
                  (Provider) MainActivitySubcomponentImpl.this.researchPermissionFragmentSubcomponentFactoryProvider)
                  .put(GeneralPermissionFragment.class,
                  (Provider) MainActivitySubcomponentImpl.this.generalPermissionFragmentSubcomponentFactoryProvider)
                  .put(RecordingSettingsFragment.class,
                  (Provider) MainActivitySubcomponentImpl.this.recordingSettingsFragmentSubcomponentFactoryProvider)
                  .put(RecordingFragment.class,
                  (Provider) MainActivitySubcomponentImpl.this.recordingFragmentSubcomponentFactoryProvider)
                  .put(SettingsFragment.class,
                  (Provider) MainActivitySubcomponentImpl.this.settingsFragmentSubcomponentFactoryProvider)
                  .put(EditNameFragment.class,
                  (Provider) MainActivitySubcomponentImpl.this.editNameFragmentSubcomponentFactoryProvider)
                  .put(StatisticNotificationSettingsFragment.class,
                  (Provider) MainActivitySubcomponentImpl.this.statisticNotificationSettingsFragmentSubcomponentFactoryProvider)
                  .put(ShareFragment.class,
                  (Provider) MainActivitySubcomponentImpl.this.shareFragmentSubcomponentFactoryProvider)
                  .put(ShareWithDoctorFragment.class,
                  (Provider) MainActivitySubcomponentImpl.this.shareWithDoctorFragmentSubcomponentFactoryProvider)
                  .put(ShareWithFriendFragment.class,
                  (Provider) MainActivitySubcomponentImpl.this.shareWithFriendFragmentSubcomponentFactoryProvider)
                  .put(ViewFriendFragment.class,
                  (Provider) MainActivitySubcomponentImpl.this.viewFriendFragmentSubcomponentFactoryProvider)
                  .put(EditFriendNameFragment.class,
                  (Provider) MainActivitySubcomponentImpl.this.editFriendNameFragmentSubcomponentFactoryProvider)
                  .put(CoughMapFragment.class,
                  (Provider) MainActivitySubcomponentImpl.this.coughMapFragmentSubcomponentFactoryProvider)
                  .put(DebugFragment.class,
                  (Provider) MainActivitySubcomponentImpl.this.debugFragmentSubcomponentFactoryProvider)
                  .put(DiagnosisInfoFragment.class,
                  (Provider) MainActivitySubcomponentImpl.this.diagnosisInfoFragmentSubcomponentFactoryProvider)
                  .put(DiagnosisFragment.class,
                  (Provider) MainActivitySubcomponentImpl.this.diagnosisFragmentSubcomponentFactoryProvider)
                  .put(TestFragment.class,
                  (Provider) MainActivitySubcomponentImpl.this.testFragmentSubcomponentFactoryProvider)
                  .put(RecordingTimerPageFragment.class, (Provider) recordingTimerPageFragmentSubcomponentFactoryProvider)
                  .put(RecordingCoughsPageFragment.class, (Provider) recordingCoughsPageFragmentSubcomponentFactoryProvider)
                  .put(RecordingChartPageFragment.class, (Provider) recordingChartPageFragmentSubcomponentFactoryProvider)
                  .build();
      }

      /**
       * Given to RecordingFragment and its three pages, so the pages resolve through the
       * forty-entry map.
       */
      private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
          return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
                  ImmutableMap.of());
      }

      /**
       * MainViewModel comes from the activity scope and RecordingViewModel from this one.
       */
      private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
          return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(
                  MainViewModel.class, (Provider) MainActivitySubcomponentImpl.this.mainViewModelProvider,
                  RecordingViewModel.class, (Provider) recordingViewModelProvider);
      }

      private ViewModelFactory viewModelFactory() {
          return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
      }

      /**
       * Assigns three page factory providers, then the view-model provider. None of them stores
       * another, so their order is free.
       */
      private void initialize(final RecordingFragment arg0) {
        this.recordingTimerPageFragmentSubcomponentFactoryProvider =
            new Provider<RecodingFragmentsModule_RecordingTimerPageFragment.RecordingTimerPageFragmentSubcomponent.Factory>() {
              @Override
              public RecodingFragmentsModule_RecordingTimerPageFragment.RecordingTimerPageFragmentSubcomponent.Factory get() {
                return new RecordingTimerPageFragmentSubcomponentFactory();
              }
            };
        this.recordingCoughsPageFragmentSubcomponentFactoryProvider =
            new Provider<RecodingFragmentsModule_RecordingCoughsPageFragment.RecordingCoughsPageFragmentSubcomponent.Factory>() {
              @Override
              public RecodingFragmentsModule_RecordingCoughsPageFragment.RecordingCoughsPageFragmentSubcomponent.Factory get() {
                return new RecordingCoughsPageFragmentSubcomponentFactory();
              }
            };
        this.recordingChartPageFragmentSubcomponentFactoryProvider =
            new Provider<RecodingFragmentsModule_RecordingChartPageFragment.RecordingChartPageFragmentSubcomponent.Factory>() {
              @Override
              public RecodingFragmentsModule_RecordingChartPageFragment.RecordingChartPageFragmentSubcomponent.Factory get() {
                return new RecordingChartPageFragmentSubcomponentFactory();
              }
            };
        // Depends only on connectivity and the cached user repository.
        this.recordingViewModelProvider =
            RecordingViewModel_Factory.create(
                DaggerAppComponent.this.bindConnectivityModuleProvider,
                DaggerAppComponent.this.bindUserRepositoryProvider);
      }

      @Override
      public void inject(RecordingFragment arg0) {
        injectRecordingFragment(arg0);
      }

      /**
       * Same eight base members as the other fragments, but with this scope's injector instead of
       * the activity's.
       */
      private RecordingFragment injectRecordingFragment(RecordingFragment instance) {
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, dispatchingAndroidInjectorOfObject());
        com.dradavia.presentation.core.BaseDaggerFragment_MembersInjector.injectAnalyticsHelper(
            instance, DaggerAppComponent.this.analyticsHelper());
        com.dradavia.presentation.core.BaseDaggerFragment_MembersInjector.injectSp(
            instance, DaggerAppComponent.this.bindPreferencesProvider.get());
        com.dradavia.presentation.core.BaseDaggerFragment_MembersInjector.injectErrorsHandler(
            instance, DaggerAppComponent.this.bindExceptionHandlerProvider.get());
        com.dradavia.presentation.core.BaseDaggerFragment_MembersInjector.injectNotificationManager(
            instance, MainActivitySubcomponentImpl.this.bindLocalNotificationManagerProvider.get());
        com.dradavia.presentation.core.BaseDaggerFragment_MembersInjector.injectRepository(
            instance, DaggerAppComponent.this.bindUserRepositoryProvider.get());
        com.dradavia.presentation.core.BaseDaggerFragment_MembersInjector.injectNotificationRepository(
            instance, DaggerAppComponent.this.bindNotificationsRepositoryProvider.get());
        com.dradavia.presentation.core.BaseDaggerFragment_MembersInjector.injectAudioPathProvider(
            instance, DaggerAppComponent.this.bindPathProvider.get());
        RecordingFragment_MembersInjector.injectFactory(
            instance, viewModelFactory());
        return instance;
      }

      /**
       * Null-checks the page and builds a page subcomponent with no fields. The page's
       * ViewModelFactory comes from the enclosing recording scope.
       */
      private final class RecordingTimerPageFragmentSubcomponentFactory
          implements
              RecodingFragmentsModule_RecordingTimerPageFragment.RecordingTimerPageFragmentSubcomponent.Factory {
        @Override
        public RecodingFragmentsModule_RecordingTimerPageFragment.RecordingTimerPageFragmentSubcomponent create(
            RecordingTimerPageFragment arg0) {
          Preconditions.checkNotNull(arg0);
          return new RecordingTimerPageFragmentSubcomponentI(arg0);
        }
      }

      /**
       * Empty scope: the constructor ignores its argument, since every dependency comes from an
       * enclosing scope.
       */
      private final class RecordingTimerPageFragmentSubcomponentI
          implements
              RecodingFragmentsModule_RecordingTimerPageFragment.RecordingTimerPageFragmentSubcomponent {
        private RecordingTimerPageFragmentSubcomponentI(RecordingTimerPageFragment arg0) {}

        @Override
        public void inject(RecordingTimerPageFragment arg0) {
          injectRecordingTimerPageFragment(arg0);
        }

        /**
         * Injects the base members from the app and activity scopes and a ViewModelFactory from
         * the recording scope. The page and RecordingFragment therefore draw on the same
         * RecordingViewModel provider.
         */
        private RecordingTimerPageFragment injectRecordingTimerPageFragment(
            RecordingTimerPageFragment instance) {
          dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(
              instance, RecordingFragmentSubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
          com.dradavia.presentation.core.BaseDaggerFragment_MembersInjector.injectAnalyticsHelper(
              instance, DaggerAppComponent.this.analyticsHelper());
          com.dradavia.presentation.core.BaseDaggerFragment_MembersInjector.injectSp(
              instance, DaggerAppComponent.this.bindPreferencesProvider.get());
          com.dradavia.presentation.core.BaseDaggerFragment_MembersInjector.injectErrorsHandler(
              instance, DaggerAppComponent.this.bindExceptionHandlerProvider.get());
          com.dradavia.presentation.core.BaseDaggerFragment_MembersInjector.injectNotificationManager(
              instance,
              MainActivitySubcomponentImpl.this.bindLocalNotificationManagerProvider.get());
          com.dradavia.presentation.core.BaseDaggerFragment_MembersInjector.injectRepository(
              instance, DaggerAppComponent.this.bindUserRepositoryProvider.get());
          com.dradavia.presentation.core.BaseDaggerFragment_MembersInjector.injectNotificationRepository(
              instance, DaggerAppComponent.this.bindNotificationsRepositoryProvider.get());
          com.dradavia.presentation.core.BaseDaggerFragment_MembersInjector.injectAudioPathProvider(
              instance, DaggerAppComponent.this.bindPathProvider.get());
          BaseRecordingPageFragment_MembersInjector.injectFactory(
              instance, RecordingFragmentSubcomponentImpl.this.viewModelFactory());
          return instance;
        }
      }

      /**
       * Factory for the coughs page. It checks for null and builds an empty page subcomponent.
       */
      private final class RecordingCoughsPageFragmentSubcomponentFactory
          implements
              RecodingFragmentsModule_RecordingCoughsPageFragment.RecordingCoughsPageFragmentSubcomponent.Factory {
        @Override
        public RecodingFragmentsModule_RecordingCoughsPageFragment.RecordingCoughsPageFragmentSubcomponent create(
            RecordingCoughsPageFragment arg0) {
          Preconditions.checkNotNull(arg0);
          return new RecordingCoughsPageFragmentSubcomponentI(arg0);
        }
      }

      /**
       * Empty page scope tied to the recording subcomponent that created it.
       */
      private final class RecordingCoughsPageFragmentSubcomponentI
          implements
              RecodingFragmentsModule_RecordingCoughsPageFragment.RecordingCoughsPageFragmentSubcomponent {
        private RecordingCoughsPageFragmentSubcomponentI(RecordingCoughsPageFragment arg0) {}

        @Override
        public void inject(RecordingCoughsPageFragment arg0) {
          injectRecordingCoughsPageFragment(arg0);
        }

        /**
         * Same injection as the timer page. The injector is the recording scope's, so this page
         * can resolve its sibling pages.
         */
        private RecordingCoughsPageFragment injectRecordingCoughsPageFragment(
            RecordingCoughsPageFragment instance) {
          dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(
              instance, RecordingFragmentSubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
          com.dradavia.presentation.core.BaseDaggerFragment_MembersInjector.injectAnalyticsHelper(
              instance, DaggerAppComponent.this.analyticsHelper());
          com.dradavia.presentation.core.BaseDaggerFragment_MembersInjector.injectSp(
              instance, DaggerAppComponent.this.bindPreferencesProvider.get());
          com.dradavia.presentation.core.BaseDaggerFragment_MembersInjector.injectErrorsHandler(
              instance, DaggerAppComponent.this.bindExceptionHandlerProvider.get());
          com.dradavia.presentation.core.BaseDaggerFragment_MembersInjector.injectNotificationManager(
              instance,
              MainActivitySubcomponentImpl.this.bindLocalNotificationManagerProvider.get());
          com.dradavia.presentation.core.BaseDaggerFragment_MembersInjector.injectRepository(
              instance, DaggerAppComponent.this.bindUserRepositoryProvider.get());
          com.dradavia.presentation.core.BaseDaggerFragment_MembersInjector.injectNotificationRepository(
              instance, DaggerAppComponent.this.bindNotificationsRepositoryProvider.get());
          com.dradavia.presentation.core.BaseDaggerFragment_MembersInjector.injectAudioPathProvider(
              instance, DaggerAppComponent.this.bindPathProvider.get());
          BaseRecordingPageFragment_MembersInjector.injectFactory(
              instance, RecordingFragmentSubcomponentImpl.this.viewModelFactory());
          return instance;
        }
      }

      /**
       * Factory for the chart page, with the same null check as the other page factories.
       */
      private final class RecordingChartPageFragmentSubcomponentFactory
          implements
              RecodingFragmentsModule_RecordingChartPageFragment.RecordingChartPageFragmentSubcomponent.Factory {
        @Override
        public RecodingFragmentsModule_RecordingChartPageFragment.RecordingChartPageFragmentSubcomponent create(
            RecordingChartPageFragment arg0) {
          Preconditions.checkNotNull(arg0);
          return new RecordingChartPageFragmentSubcomponentI(arg0);
        }
      }

      /**
       * Chart page scope with no fields.
       */
      private final class RecordingChartPageFragmentSubcomponentI
          implements
              RecodingFragmentsModule_RecordingChartPageFragment.RecordingChartPageFragmentSubcomponent {
        private RecordingChartPageFragmentSubcomponentI(RecordingChartPageFragment arg0) {}

        @Override
        public void inject(RecordingChartPageFragment arg0) {
          injectRecordingChartPageFragment(arg0);
        }

        /**
         * Ends by setting BaseRecordingPageFragment's factory from the recording scope, the same
         * as the other two pages.
         */
        private RecordingChartPageFragment injectRecordingChartPageFragment(
            RecordingChartPageFragment instance) {
          dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(
              instance, RecordingFragmentSubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
          com.dradavia.presentation.core.BaseDaggerFragment_MembersInjector.injectAnalyticsHelper(
              instance, DaggerAppComponent.this.analyticsHelper());
          com.dradavia.presentation.core.BaseDaggerFragment_MembersInjector.injectSp(
              instance, DaggerAppComponent.this.bindPreferencesProvider.get());
          com.dradavia.presentation.core.BaseDaggerFragment_MembersInjector.injectErrorsHandler(
              instance, DaggerAppComponent.this.bindExceptionHandlerProvider.get());
          com.dradavia.presentation.core.BaseDaggerFragment_MembersInjector.injectNotificationManager(
              instance,
              MainActivitySubcomponentImpl.this.bindLocalNotificationManagerProvider.get());
          com.dradavia.presentation.core.BaseDaggerFragment_MembersInjector.injectRepository(
              instance, DaggerAppComponent.this.bindUserRepositoryProvider.get());
          com.dradavia.presentation.core.BaseDaggerFragment_MembersInjector.injectNotificationRepository(
              instance, DaggerAppComponent.this.bindNotificationsRepositoryProvider.get());
          com.dradavia.presentation.core.BaseDaggerFragment_MembersInjector.injectAudioPathProvider(
              instance, DaggerAppComponent.this.bindPathProvider.get());
          BaseRecordingPageFragment_MembersInjector.injectFactory(
              instance, RecordingFragmentSubcomponentImpl.this.viewModelFactory());
          return instance;
        }
      }
    }

    /**
     * Statistics notification settings scope. Its view model works from the app-level
     * notifications repository.
     */
    private final class StatisticNotificationSettingsFragmentSubcomponentImpl implements MainActivityFragmentsModule_StatisticSettingsFragment.StatisticNotificationSettingsFragmentSubcomponent {
      private Provider<NotificationsSettingsViewModel> notificationsSettingsViewModelProvider;

      private StatisticNotificationSettingsFragmentSubcomponentImpl(StatisticNotificationSettingsFragment statisticNotificationSettingFragment) {

        initialize(statisticNotificationSettingFragment);
      }

      private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
          ) {
        return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(MainViewModel.class, (Provider) mainViewModelProvider, NotificationsSettingsViewModel.class, (Provider) notificationsSettingsViewModelProvider);
      }

      private ViewModelFactory viewModelFactory() {
        return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
      }

      private void initialize(final StatisticNotificationSettingsFragment statisticNotificationSettingFragment) {
        // Receives the cached app-level notifications repository, not the activity's unscoped one
        // that the migration use case uses.
        this.notificationsSettingsViewModelProvider = NotificationsSettingsViewModel_Factory.create(DaggerAppComponent.this.bindConnectivityModuleProvider, DaggerAppComponent.this.bindNotificationsRepositoryProvider);
      }

      @Override
      public void inject(StatisticNotificationSettingsFragment fragment) {
        injectStatisticNotificationSettingsFragment(fragment);
      }

      private StatisticNotificationSettingsFragment injectStatisticNotificationSettingsFragment(StatisticNotificationSettingsFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        BaseDaggerFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelper());
        BaseDaggerFragment_MembersInjector.injectSp(instance, bindPreferencesProvider.get());
        BaseDaggerFragment_MembersInjector.injectErrorsHandler(instance, bindExceptionHandlerProvider.get());
        BaseDaggerFragment_MembersInjector.injectNotificationManager(instance, MainActivitySubcomponentImpl.this.bindLocalNotificationManagerProvider.get());
        BaseDaggerFragment_MembersInjector.injectRepository(instance, bindUserRepositoryProvider.get());
        BaseDaggerFragment_MembersInjector.injectNotificationRepository(instance, bindNotificationsRepositoryProvider.get());
        BaseDaggerFragment_MembersInjector.injectAudioPathProvider(instance, bindPathProvider.get());
        // The map holds MainViewModel and NotificationsSettingsViewModel.
        StatisticNotificationSettingsFragment_MembersInjector.injectFactory(instance, viewModelFactory());
        return instance;
      }
    }

    private final class StatisticNotificationSettingsFragmentSubcomponentFactory implements MainActivityFragmentsModule_StatisticSettingsFragment.StatisticNotificationSettingsFragmentSubcomponent.Factory {
      @Override
      public MainActivityFragmentsModule_StatisticSettingsFragment.StatisticNotificationSettingsFragmentSubcomponent create(StatisticNotificationSettingsFragment statisticNotificationSettingFragment) {
        Preconditions.checkNotNull(statisticNotificationSettingFragment);
        return new StatisticNotificationSettingsFragmentSubcomponentImpl(statisticNotificationSettingFragment);
      }
    }

    /**
     * Each ShareFragment injection creates a new share scope, and therefore new page factory
     * providers.
     */
    private final class ShareFragmentSubcomponentFactory implements MainActivityFragmentsModule_ShareFragment.ShareFragmentSubcomponent.Factory {
      @Override
      public MainActivityFragmentsModule_ShareFragment.ShareFragmentSubcomponent create(ShareFragment shareFragment) {
        Preconditions.checkNotNull(shareFragment);
        return new ShareFragmentSubcomponentImpl(shareFragment);
      }
    }

    /**
     * Null-checks and builds an empty general-permission scope.
     */
    private final class GeneralPermissionFragmentSubcomponentFactory
        implements MainActivityFragmentsModule_GeneralPermissionFragment.GeneralPermissionFragmentSubcomponent.Factory {
      @Override
      public MainActivityFragmentsModule_GeneralPermissionFragment.GeneralPermissionFragmentSubcomponent create(
          GeneralPermissionFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new GeneralPermissionFragmentSubcomponentImpl(arg0);
      }
    }

    /**
     * No view model. The fragment receives only the base members.
     */
    private final class GeneralPermissionFragmentSubcomponentImpl
        implements MainActivityFragmentsModule_GeneralPermissionFragment.GeneralPermissionFragmentSubcomponent {
      private GeneralPermissionFragmentSubcomponentImpl(GeneralPermissionFragment arg0) {}

      @Override
      public void inject(GeneralPermissionFragment arg0) {
        injectGeneralPermissionFragment(arg0);
      }

      /**
       * The injector here is the activity's, passed with the explicit
       * MainActivitySubcomponentImpl.this qualifier.
       */
      private GeneralPermissionFragment injectGeneralPermissionFragment(
          GeneralPermissionFragment instance) {
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(
            instance,
        MainActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        com.dradavia.presentation.core.BaseDaggerFragment_MembersInjector.injectAnalyticsHelper(
            instance, DaggerAppComponent.this.analyticsHelper());
        com.dradavia.presentation.core.BaseDaggerFragment_MembersInjector.injectSp(
            instance, DaggerAppComponent.this.bindPreferencesProvider.get());
        com.dradavia.presentation.core.BaseDaggerFragment_MembersInjector.injectErrorsHandler(
            instance, DaggerAppComponent.this.bindExceptionHandlerProvider.get());
        com.dradavia.presentation.core.BaseDaggerFragment_MembersInjector.injectNotificationManager(
            instance, MainActivitySubcomponentImpl.this.bindLocalNotificationManagerProvider.get());
        com.dradavia.presentation.core.BaseDaggerFragment_MembersInjector.injectRepository(
            instance, DaggerAppComponent.this.bindUserRepositoryProvider.get());
        com.dradavia.presentation.core.BaseDaggerFragment_MembersInjector.injectNotificationRepository(
            instance, DaggerAppComponent.this.bindNotificationsRepositoryProvider.get());
        com.dradavia.presentation.core.BaseDaggerFragment_MembersInjector.injectAudioPathProvider(
            instance, DaggerAppComponent.this.bindPathProvider.get());
        return instance;
      }
    }

    /**
     * Null-checks and builds an empty recording-settings scope. It is separate from the recording
     * fragment's scope.
     */
    private final class RecordingSettingsFragmentSubcomponentFactory
        implements
            MainActivityFragmentsModule_RecordingSettingsFragment.RecordingSettingsFragmentSubcomponent.Factory {
      @Override
      public MainActivityFragmentsModule_RecordingSettingsFragment.RecordingSettingsFragmentSubcomponent create(
          RecordingSettingsFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new RecordingSettingsFragmentSubcomponentImpl(arg0);
      }
    }

    /**
     * No view model. Only the base members are injected.
     */
    private final class RecordingSettingsFragmentSubcomponentImpl
        implements MainActivityFragmentsModule_RecordingSettingsFragment.RecordingSettingsFragmentSubcomponent {
      private RecordingSettingsFragmentSubcomponentImpl(RecordingSettingsFragment arg0) {}

      @Override
      public void inject(RecordingSettingsFragment arg0) {
        injectRecordingSettingsFragment(arg0);
      }

      /**
       * Same base members. The notification manager is the activity's SingleCheck instance.
       */
      private RecordingSettingsFragment injectRecordingSettingsFragment(
          RecordingSettingsFragment instance) {
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(
            instance,
            MainActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        com.dradavia.presentation.core.BaseDaggerFragment_MembersInjector.injectAnalyticsHelper(
            instance, DaggerAppComponent.this.analyticsHelper());
        com.dradavia.presentation.core.BaseDaggerFragment_MembersInjector.injectSp(
            instance, DaggerAppComponent.this.bindPreferencesProvider.get());
        com.dradavia.presentation.core.BaseDaggerFragment_MembersInjector.injectErrorsHandler(
            instance, DaggerAppComponent.this.bindExceptionHandlerProvider.get());
        com.dradavia.presentation.core.BaseDaggerFragment_MembersInjector.injectNotificationManager(
            instance, MainActivitySubcomponentImpl.this.bindLocalNotificationManagerProvider.get());
        com.dradavia.presentation.core.BaseDaggerFragment_MembersInjector.injectRepository(
            instance, DaggerAppComponent.this.bindUserRepositoryProvider.get());
        com.dradavia.presentation.core.BaseDaggerFragment_MembersInjector.injectNotificationRepository(
            instance, DaggerAppComponent.this.bindNotificationsRepositoryProvider.get());
        com.dradavia.presentation.core.BaseDaggerFragment_MembersInjector.injectAudioPathProvider(
            instance, DaggerAppComponent.this.bindPathProvider.get());
        return instance;
      }
    }

    /**
     * Research-permission scope with one view-model provider.
     */
    private final class ResearchPermissionFragmentSubcomponentImpl
        implements MainActivityFragmentsModule_ResearchPermissionFragment.ResearchPermissionFragmentSubcomponent {
      private Provider<ResearchPermissionViewModel> researchPermissionViewModelProvider;

      private ResearchPermissionFragmentSubcomponentImpl(ResearchPermissionFragment fragment) {

        initialize(fragment);
      }

      /**
       * Built with ImmutableMap.of and inferred types, but with the same two-entry shape as the
       * other fragment maps.
       */
      private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
        return ImmutableMap.of(
            MainViewModel.class, (Provider) mainViewModelProvider, ResearchPermissionViewModel.class,
                (Provider) researchPermissionViewModelProvider);
      }

      private ViewModelFactory viewModelFactory() {
        return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
      }

      @SuppressWarnings("unchecked")
      private void initialize(final ResearchPermissionFragment fragment) {
        // Connectivity, user repository and preferences, all cached at app level.
        this.researchPermissionViewModelProvider = ResearchPermissionViewModel_Factory.create(bindConnectivityModuleProvider, bindUserRepositoryProvider, bindPreferencesProvider);
      }

      @Override
      public void inject(ResearchPermissionFragment fragment) {
        injectResearchPermissionFragment(fragment);
      }

      /**
       * The unqualified dispatchingAndroidInjectorOfObject resolves to the activity's method,
       * because this class declares none.
       */
      private ResearchPermissionFragment injectResearchPermissionFragment(ResearchPermissionFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseDaggerFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelper());
        BaseDaggerFragment_MembersInjector.injectSp(instance, DaggerAppComponent.this.bindPreferencesProvider.get());
        BaseDaggerFragment_MembersInjector.injectErrorsHandler(instance, bindExceptionHandlerProvider.get());
        BaseDaggerFragment_MembersInjector.injectNotificationManager(instance, bindLocalNotificationManagerProvider.get());
        BaseDaggerFragment_MembersInjector.injectRepository(instance, DaggerAppComponent.this.bindUserRepositoryProvider.get());
        BaseDaggerFragment_MembersInjector.injectNotificationRepository(instance, bindNotificationsRepositoryProvider.get());
        BaseDaggerFragment_MembersInjector.injectAudioPathProvider(instance, DaggerAppComponent.this.bindPathProvider.get());
        ResearchPermissionFragment_MembersInjector.injectFactory(instance, viewModelFactory());
        return instance;
      }
    }

    /**
     * Each RecordingFragment injection builds a new recording scope. Page factory providers and
     * the RecordingViewModel provider are therefore not shared between two RecordingFragment
     * instances.
     */
    private final class RecordingFragmentSubcomponentFactory
        implements MainActivityFragmentsModule_RecordingFragment.RecordingFragmentSubcomponent.Factory {
      @Override
      public MainActivityFragmentsModule_RecordingFragment.RecordingFragmentSubcomponent create(
          RecordingFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new RecordingFragmentSubcomponentImpl(arg0);
      }
    }

    /**
     * Null-checks and builds a feedback scope.
     */
    private final class FeedbackFragmentSubcomponentFactory
        implements MainActivityFragmentsModule_FeedbackFragment.FeedbackFragmentSubcomponent.Factory {
      @Override
      public MainActivityFragmentsModule_FeedbackFragment.FeedbackFragmentSubcomponent create(FeedbackFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new FeedbackFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Feedback scope with one view-model provider.
     */
    private final class FeedbackFragmentSubcomponentImpl implements MainActivityFragmentsModule_FeedbackFragment.FeedbackFragmentSubcomponent {
      private Provider<FeedbackViewModel> feedbackViewModelProvider;

      private FeedbackFragmentSubcomponentImpl(FeedbackFragment fragment) {

        initialize(fragment);
      }

      private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
        return ImmutableMap.of(
            MainViewModel.class, (Provider) mainViewModelProvider, FeedbackViewModel.class,
                (Provider) feedbackViewModelProvider);
      }

      private ViewModelFactory viewModelFactory() {
        return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
      }

      @SuppressWarnings("unchecked")
      private void initialize(final FeedbackFragment fragment) {
        // Besides connectivity and users, the view model reads the remote config repository and
        // the device data provider.
        this.feedbackViewModelProvider = FeedbackViewModel_Factory.create(bindConnectivityModuleProvider, bindRemoteConfigRepositoryProvider, bindDeviceDataProvider2, bindUserRepositoryProvider);
      }

      @Override
      public void inject(FeedbackFragment fragment) {
        injectFeedbackFragment(fragment);
      }

      /**
       * The base members, then a factory whose map holds MainViewModel and FeedbackViewModel.
       */
      private FeedbackFragment injectFeedbackFragment(FeedbackFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseDaggerFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelper());
        BaseDaggerFragment_MembersInjector.injectSp(instance, DaggerAppComponent.this.bindPreferencesProvider.get());
        BaseDaggerFragment_MembersInjector.injectErrorsHandler(instance, bindExceptionHandlerProvider.get());
        BaseDaggerFragment_MembersInjector.injectNotificationManager(instance, bindLocalNotificationManagerProvider.get());
        BaseDaggerFragment_MembersInjector.injectRepository(instance, DaggerAppComponent.this.bindUserRepositoryProvider.get());
        BaseDaggerFragment_MembersInjector.injectNotificationRepository(instance, bindNotificationsRepositoryProvider.get());
        BaseDaggerFragment_MembersInjector.injectAudioPathProvider(instance, DaggerAppComponent.this.bindPathProvider.get());
        FeedbackFragment_MembersInjector.injectFactory(instance, viewModelFactory());
        return instance;
      }
    }

    /**
     * Holds the providers for the home screen's view model, its mute handler, and the factories
     * for the chart and list child subcomponents.
     *
     * Nested inside the MainActivity subcomponent, so it can read provider fields from both the
     * activity level and the app level through the enclosing instances. The maps it builds
     * therefore combine bindings from all three levels.
     *
     * HomeFragment's subcomponent also owns the factories for its child fragments.
     * HomeListFragment and HomeChartFragment are therefore resolved against this subcomponent
     * rather than directly against the activity.
     */
    private final class HomeFragmentSubcomponentImpl implements MainActivityFragmentsModule_HomeFragment.HomeFragmentSubcomponent {
      /**
       * Factory provider for the chart child. It is reachable only through this scope's injector.
       */
      private Provider<HomeChildFragmentsModule_HomeChartFragment.HomeChartFragmentSubcomponent.Factory> homeChartFragmentSubcomponentFactoryProvider;

      /**
       * Unscoped: each get() builds a new HomeViewModel. HomeFragment and both children reach this
       * same provider.
       */
      private Provider<HomeViewModel> homeViewModelProvider;

      /**
       * Unscoped: each get() builds a new MuteMicHandler, so each HomeViewModel gets its own.
       */
      private Provider<MuteMicHandler> muteMicHandlerProvider;

      /**
       * Factory provider for the list child, assigned as a lambda in initialize.
       */
      private Provider<HomeChildFragmentsModule_HomeListFragment.HomeListFragmentSubcomponent.Factory> homeListFragmentSubcomponentFactoryProvider;

      /**
       * The fragment is passed to initialize, which does not store it.
       */
      private HomeFragmentSubcomponentImpl(HomeFragment fragment) {

        initialize(fragment);
      }

      private Map<
              Class<?>,
              Provider<AndroidInjector.Factory<?>>
              >
          mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
        // Thirty-nine entries: the activity's thirty-seven plus the chart and list children. The
        // unqualified names resolve to the app, activity or home fields, whichever class declares
        // them.
        return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(39)
            .put(MainActivity.class, (Provider)mainActivitySubcomponentFactoryProvider)
            .put(CoughTrackingService.class, (Provider)coughTrackingServiceSubcomponentFactoryProvider)
            .put(DayStatisticJobService.class, (Provider)dayStatisticJobServiceSubcomponentFactoryProvider)
            .put(WeekStatisticJobService.class, (Provider)weekStatisticJobServiceSubcomponentFactoryProvider)
            .put(MonthStatisticJobService.class, (Provider)monthStatisticJobServiceSubcomponentFactoryProvider)
            .put(LocalNotificationReceiver.class, (Provider)localNotificationReceiverSubcomponentFactoryProvider)
            .put(FirebasePushNotificationsService.class, (Provider)firebasePushNotificationsServiceSubcomponentFactoryProvider)
            .put(WelcomeFragment.class, (Provider)welcomeFragmentSubcomponentFactoryProvider)
            .put(AgreementFragment.class, (Provider)agreementFragmentSubcomponentFactoryProvider)
            .put(MicrophonePermissionFragment.class, (Provider)microphonePermissionFragmentSubcomponentFactoryProvider)
            .put(CameraPermissionFragment.class, (Provider)cameraPermissionFragmentSubcomponentFactoryProvider)
            .put(CalibrationInfoFragment.class, (Provider)calibrationInfoFragmentSubcomponentFactoryProvider)
            .put(CalibrationFragment.class, (Provider)calibrationFragmentSubcomponentFactoryProvider)
            .put(ScheduleInfoFragment.class, (Provider)scheduleInfoFragmentSubcomponentFactoryProvider)
            .put(ScheduleBedTimeFragment.class, (Provider)scheduleBedTimeFragmentSubcomponentFactoryProvider)
            .put(ScheduleWakeUpFragment.class, (Provider)scheduleWakeUpFragmentSubcomponentFactoryProvider)
            .put(HomeFragment.class, (Provider)homeFragmentSubcomponentFactoryProvider)
            .put(CoughSoundFragment.class, (Provider)coughSoundFragmentSubcomponentFactoryProvider)
            .put(NotesFragment.class, (Provider)notesFragmentSubcomponentFactoryProvider)
            .put(FeedbackFragment.class, (Provider)feedbackFragmentSubcomponentFactoryProvider)
            .put(ResearchPermissionFragment.class, (Provider)researchPermissionFragmentSubcomponentFactoryProvider)
            .put(GeneralPermissionFragment.class, (Provider)generalPermissionFragmentSubcomponentFactoryProvider)
            .put(RecordingSettingsFragment.class, (Provider)recordingSettingsFragmentSubcomponentFactoryProvider)
            .put(RecordingFragment.class, (Provider)recordingFragmentSubcomponentFactoryProvider)
            .put(SettingsFragment.class, (Provider)settingsFragmentSubcomponentFactoryProvider)
            .put(EditNameFragment.class, (Provider)editNameFragmentSubcomponentFactoryProvider)
            .put(StatisticNotificationSettingsFragment.class, (Provider)statisticNotificationSettingsFragmentSubcomponentFactoryProvider)
            .put(ShareFragment.class, (Provider)shareFragmentSubcomponentFactoryProvider)
            .put(ShareWithDoctorFragment.class, (Provider)shareWithDoctorFragmentSubcomponentFactoryProvider)
            .put(ShareWithFriendFragment.class, (Provider)shareWithFriendFragmentSubcomponentFactoryProvider)
            .put(ViewFriendFragment.class, (Provider)viewFriendFragmentSubcomponentFactoryProvider)
            .put(EditFriendNameFragment.class, (Provider)editFriendNameFragmentSubcomponentFactoryProvider)
            .put(CoughMapFragment.class, (Provider)coughMapFragmentSubcomponentFactoryProvider)
            .put(DebugFragment.class, (Provider)debugFragmentSubcomponentFactoryProvider)
            .put(DiagnosisInfoFragment.class, (Provider)diagnosisInfoFragmentSubcomponentFactoryProvider)
            .put(DiagnosisFragment.class, (Provider)diagnosisFragmentSubcomponentFactoryProvider)
            .put(TestFragment.class, (Provider)testFragmentSubcomponentFactoryProvider)
            .put(HomeChartFragment.class, (Provider) homeChartFragmentSubcomponentFactoryProvider)
            .put(HomeListFragment.class, (Provider) homeListFragmentSubcomponentFactoryProvider)
            .build();
      }

      /**
       * Passed to HomeFragment and its two children, so each of them can resolve the other
       * children.
       */
      private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
        return DispatchingAndroidInjector_Factory.newInstance(
            mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
            ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
      }

      /**
       * MainViewModel from the activity and HomeViewModel from this scope.
       */
      private Map<
          Class<? extends ViewModel>,
          Provider<ViewModel>
          > mapOfClassOfAndProviderOfViewModel() {
        return
            ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(MainViewModel.class, (Provider) mainViewModelProvider, HomeViewModel.class, (Provider)homeViewModelProvider);
      }

      private ViewModelFactory viewModelFactory() {
        return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
      }

      /**
       * The providers are assigned as lambdas, which works because javax.inject.Provider has one
       * abstract method, get(). The two child factory providers store nothing, but the mute
       * handler must come before the view model that stores it.
       */
      private void initialize(final HomeFragment instance) {
        homeChartFragmentSubcomponentFactoryProvider = () -> new HomeChartFragmentSubcomponentFactory();
        homeListFragmentSubcomponentFactoryProvider = () -> new HomeListFragmentSubcomponentFactory();
        // Built from the app's contextProvider.
        muteMicHandlerProvider =
            MuteMicHandler_Factory.create(DaggerAppComponent.this.contextProvider);
        // Ten arguments. The cached user repository fills two slots, and bindDeviceDataProvider
        // supplies the date/time provider. analyticsHelperProvider and muteMicHandlerProvider are
        // uncached.
        homeViewModelProvider =
            HomeViewModel_Factory.create(
                DaggerAppComponent.this.bindConnectivityModuleProvider,
                DaggerAppComponent.this.bindUserRepositoryProvider,
                DaggerAppComponent.this.bindUserRepositoryProvider,
                DaggerAppComponent.this.bindAudioRepositoryProvider,
                DaggerAppComponent.this.bindAnnotationRepositoryProvider,
                DaggerAppComponent.this.bindSampleLocalDataSourceProvider,
                DaggerAppComponent.this.bindDeviceDataProvider,
                DaggerAppComponent.this.analyticsHelperProvider,
                DaggerAppComponent.this.bindPreferencesProvider,
                muteMicHandlerProvider);
      }

      @Override
      public void inject(HomeFragment instance) {
        injectHomeFragment(instance);
      }

      /**
       * Uses this scope's injector so that the chart and list children resolve. The fragment also
       * receives the cached battery utility.
       */
      private HomeFragment injectHomeFragment(HomeFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseDaggerFragment_MembersInjector.injectAnalyticsHelper(instance, DaggerAppComponent.this.analyticsHelper());
        BaseDaggerFragment_MembersInjector.injectSp(instance, DaggerAppComponent.this.bindPreferencesProvider.get());
        BaseDaggerFragment_MembersInjector.injectErrorsHandler(instance, DaggerAppComponent.this.bindExceptionHandlerProvider.get());
        BaseDaggerFragment_MembersInjector.injectNotificationManager(instance, MainActivitySubcomponentImpl.this.bindLocalNotificationManagerProvider.get());
        BaseDaggerFragment_MembersInjector.injectRepository(instance, DaggerAppComponent.this.bindUserRepositoryProvider.get());
        BaseDaggerFragment_MembersInjector.injectNotificationRepository(instance, DaggerAppComponent.this.bindNotificationsRepositoryProvider.get());
        BaseDaggerFragment_MembersInjector.injectAudioPathProvider(instance, DaggerAppComponent.this.bindPathProvider.get());
        HomeFragment_MembersInjector.injectBatteryUtil(instance, DaggerAppComponent.this.bindBatteryUtilProvider.get());
        HomeFragment_MembersInjector.injectFactory(instance, viewModelFactory());
        return instance;
      }

      /**
       * Null-checks and builds an empty list child scope.
       */
      private final class HomeListFragmentSubcomponentFactory implements HomeChildFragmentsModule_HomeListFragment.HomeListFragmentSubcomponent.Factory {
        @Override
        public HomeChildFragmentsModule_HomeListFragment.HomeListFragmentSubcomponent create(
            HomeListFragment arg0) {
          Preconditions.checkNotNull(arg0);
          return new HomeListFragmentSubcomponentI(arg0);
        }
      }

      /**
       * Null-checks and builds an empty chart child scope.
       */
      private final class HomeChartFragmentSubcomponentFactory implements HomeChildFragmentsModule_HomeChartFragment.HomeChartFragmentSubcomponent.Factory {
        @Override
        public HomeChildFragmentsModule_HomeChartFragment.HomeChartFragmentSubcomponent create(
            HomeChartFragment arg0) {
          Preconditions.checkNotNull(arg0);
          return new HomeChartFragmentSubcomponentI(arg0);
        }
      }

      /**
       * List child scope with no fields. Everything comes from the home scope and the scopes above
       * it.
       */
      private final class HomeListFragmentSubcomponentI implements HomeChildFragmentsModule_HomeListFragment.HomeListFragmentSubcomponent {
        private HomeListFragmentSubcomponentI(HomeListFragment arg0) {
        }

        @Override
        public void inject(HomeListFragment arg0) {
          injectHomeListFragment(arg0);
        }

        /**
         * The child receives the home scope's injector rather than the activity's.
         */
        private HomeListFragment injectHomeListFragment(HomeListFragment instance) {
          DaggerFragment_MembersInjector.injectAndroidInjector(instance, HomeFragmentSubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
          BaseDaggerFragment_MembersInjector.injectAnalyticsHelper(instance, DaggerAppComponent.this.analyticsHelper());
          BaseDaggerFragment_MembersInjector.injectSp(instance, DaggerAppComponent.this.bindPreferencesProvider.get());
          BaseDaggerFragment_MembersInjector.injectErrorsHandler(instance, DaggerAppComponent.this.bindExceptionHandlerProvider.get());
          BaseDaggerFragment_MembersInjector.injectNotificationManager(instance, MainActivitySubcomponentImpl.this.bindLocalNotificationManagerProvider.get());
          BaseDaggerFragment_MembersInjector.injectRepository(instance, DaggerAppComponent.this.bindUserRepositoryProvider.get());
          BaseDaggerFragment_MembersInjector.injectNotificationRepository(instance, DaggerAppComponent.this.bindNotificationsRepositoryProvider.get());
          BaseDaggerFragment_MembersInjector.injectAudioPathProvider(instance, DaggerAppComponent.this.bindPathProvider.get());
          // The child shares its parent's view-model provider. HomeViewModel instances for the
          // parent and this child therefore come from the same provider object.
          HomeListFragment_MembersInjector.injectFactory(instance, HomeFragmentSubcomponentImpl.this.viewModelFactory());
          return instance;
        }
      }

      /**
       * Chart child scope, shaped like the list child.
       */
      private final class HomeChartFragmentSubcomponentI implements HomeChildFragmentsModule_HomeChartFragment.HomeChartFragmentSubcomponent {
        private HomeChartFragmentSubcomponentI(HomeChartFragment arg0) {
        }

        @Override
        public void inject(HomeChartFragment arg0) {
          injectHomeChartFragment(arg0);
        }

        private HomeChartFragment injectHomeChartFragment(HomeChartFragment instance) {
          // The home scope's injector again, so the chart can resolve its sibling list.
          DaggerFragment_MembersInjector.injectAndroidInjector(instance, HomeFragmentSubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
          BaseDaggerFragment_MembersInjector.injectAnalyticsHelper(instance, DaggerAppComponent.this.analyticsHelper());
          BaseDaggerFragment_MembersInjector.injectSp(instance, DaggerAppComponent.this.bindPreferencesProvider.get());
          BaseDaggerFragment_MembersInjector.injectErrorsHandler(instance, DaggerAppComponent.this.bindExceptionHandlerProvider.get());
          BaseDaggerFragment_MembersInjector.injectNotificationManager(instance, MainActivitySubcomponentImpl.this.bindLocalNotificationManagerProvider.get());
          BaseDaggerFragment_MembersInjector.injectRepository(instance, DaggerAppComponent.this.bindUserRepositoryProvider.get());
          BaseDaggerFragment_MembersInjector.injectNotificationRepository(instance, DaggerAppComponent.this.bindNotificationsRepositoryProvider.get());
          BaseDaggerFragment_MembersInjector.injectAudioPathProvider(instance, DaggerAppComponent.this.bindPathProvider.get());
          // Receives the home scope's factory, whose map holds the home HomeViewModel provider.
          HomeChartFragment_MembersInjector.injectFactory(instance, HomeFragmentSubcomponentImpl.this.viewModelFactory());
          return instance;
        }
      }
    }

    /**
     * Null-checks and builds a notes scope at activity level.
     */
    private final class NotesFragmentSubcomponentFactory
        implements MainActivityFragmentsModule_NotesFragment.NotesFragmentSubcomponent.Factory {
      @Override
      public MainActivityFragmentsModule_NotesFragment.NotesFragmentSubcomponent create(NotesFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new NotesFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Builds its own HomeViewModel chain instead of reusing the home scope's.
     */
    private final class NotesFragmentSubcomponentImpl implements MainActivityFragmentsModule_NotesFragment.NotesFragmentSubcomponent {
      /**
       * Unscoped HomeViewModel provider local to this notes scope.
       */
      private Provider<HomeViewModel> homeViewModelProvider;

      /**
       * Unscoped mute-handler provider local to this notes scope.
       */
      private Provider<MuteMicHandler> muteMicHandlerProvider;

      private NotesFragmentSubcomponentImpl(NotesFragment fragment) {

        initialize(fragment);
      }

      private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
        return ImmutableMap.of(
            MainViewModel.class, (Provider) mainViewModelProvider, HomeViewModel.class,
                (Provider) homeViewModelProvider);
      }

      private ViewModelFactory viewModelFactory() {
        return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
      }

      @SuppressWarnings("unchecked")
      private void initialize(final NotesFragment fragment) {
        // contextProvider resolves to the app-level field.
        this.muteMicHandlerProvider = MuteMicHandler_Factory.create(contextProvider);
        // Same ten arguments as in the home scope, in the same order.
        this.homeViewModelProvider = HomeViewModel_Factory.create(bindConnectivityModuleProvider, bindUserRepositoryProvider, bindUserRepositoryProvider, bindAudioRepositoryProvider, bindAnnotationRepositoryProvider, bindSampleLocalDataSourceProvider, bindDeviceDataProvider, analyticsHelperProvider, bindPreferencesProvider, muteMicHandlerProvider);
      }

      @Override
      public void inject(NotesFragment fragment) {
        injectNotesFragment(fragment);
      }

      /**
       * Uses the activity injector, since the notes scope has no injector map of its own.
       */
      private NotesFragment injectNotesFragment(NotesFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseDaggerFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelper());
        BaseDaggerFragment_MembersInjector.injectSp(instance, DaggerAppComponent.this.bindPreferencesProvider.get());
        BaseDaggerFragment_MembersInjector.injectErrorsHandler(instance, bindExceptionHandlerProvider.get());
        BaseDaggerFragment_MembersInjector.injectNotificationManager(instance, bindLocalNotificationManagerProvider.get());
        BaseDaggerFragment_MembersInjector.injectRepository(instance, DaggerAppComponent.this.bindUserRepositoryProvider.get());
        BaseDaggerFragment_MembersInjector.injectNotificationRepository(instance, bindNotificationsRepositoryProvider.get());
        BaseDaggerFragment_MembersInjector.injectAudioPathProvider(instance, DaggerAppComponent.this.bindPathProvider.get());
        NotesFragment_MembersInjector.injectFactory(instance, viewModelFactory());
        return instance;
      }
    }

    /**
     * Null-checks and builds a cough-sound scope.
     */
    private final class CoughSoundFragmentSubcomponentFactory
        implements MainActivityFragmentsModule_CoughSoundsFragment.CoughSoundFragmentSubcomponent.Factory {
      @Override
      public MainActivityFragmentsModule_CoughSoundsFragment.CoughSoundFragmentSubcomponent create(CoughSoundFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new CoughSoundFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Another independent HomeViewModel chain, like the notes scope.
     */
    private final class CoughSoundFragmentSubcomponentImpl implements MainActivityFragmentsModule_CoughSoundsFragment.CoughSoundFragmentSubcomponent {
      private Provider<HomeViewModel> homeViewModelProvider;

      private Provider<MuteMicHandler> muteMicHandlerProvider;

      private CoughSoundFragmentSubcomponentImpl(CoughSoundFragment fragment) {

        initialize(fragment);
      }

      private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
        return ImmutableMap.of(
            MainViewModel.class, (Provider) mainViewModelProvider, HomeViewModel.class,
                (Provider) homeViewModelProvider);
      }

      private ViewModelFactory viewModelFactory() {
        return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
      }

      @SuppressWarnings("unchecked")
      private void initialize(final CoughSoundFragment fragment) {
        // A new mute-handler provider for this scope.
        this.muteMicHandlerProvider = MuteMicHandler_Factory.create(contextProvider);
        this.homeViewModelProvider = HomeViewModel_Factory.create(bindConnectivityModuleProvider, bindUserRepositoryProvider, bindUserRepositoryProvider, bindAudioRepositoryProvider, bindAnnotationRepositoryProvider, bindSampleLocalDataSourceProvider, bindDeviceDataProvider, analyticsHelperProvider, bindPreferencesProvider, muteMicHandlerProvider);
      }

      @Override
      public void inject(CoughSoundFragment fragment) {
        injectCoughSoundFragment(fragment);
      }

      /**
       * The base members, then a factory whose map holds MainViewModel and this scope's
       * HomeViewModel.
       */
      private CoughSoundFragment injectCoughSoundFragment(CoughSoundFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseDaggerFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelper());
        BaseDaggerFragment_MembersInjector.injectSp(instance, DaggerAppComponent.this.bindPreferencesProvider.get());
        BaseDaggerFragment_MembersInjector.injectErrorsHandler(instance, bindExceptionHandlerProvider.get());
        BaseDaggerFragment_MembersInjector.injectNotificationManager(instance, bindLocalNotificationManagerProvider.get());
        BaseDaggerFragment_MembersInjector.injectRepository(instance, DaggerAppComponent.this.bindUserRepositoryProvider.get());
        BaseDaggerFragment_MembersInjector.injectNotificationRepository(instance, bindNotificationsRepositoryProvider.get());
        BaseDaggerFragment_MembersInjector.injectAudioPathProvider(instance, DaggerAppComponent.this.bindPathProvider.get());
        CoughSoundFragment_MembersInjector.injectFactory(instance, viewModelFactory());
        return instance;
      }
    }

    /**
     * Null-checks and builds a research-permission scope.
     */
    private final class ResearchPermissionFragmentSubcomponentFactory
        implements MainActivityFragmentsModule_ResearchPermissionFragment.ResearchPermissionFragmentSubcomponent.Factory {
      @Override
      public MainActivityFragmentsModule_ResearchPermissionFragment.ResearchPermissionFragmentSubcomponent create(ResearchPermissionFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new ResearchPermissionFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Null-checks and builds an empty wake-up schedule scope.
     */
    private final class ScheduleWakeUpFragmentSubcomponentFactory implements MainActivityFragmentsModule_ScheduleWakeUpFragment.ScheduleWakeUpFragmentSubcomponent.Factory {
      @Override
      public MainActivityFragmentsModule_ScheduleWakeUpFragment.ScheduleWakeUpFragmentSubcomponent create(
          ScheduleWakeUpFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new ScheduleWakeUpFragmentSubcomponentImpl(arg0);
      }
    }

    /**
     * Null-checks and builds an empty bedtime schedule scope.
     */
    private final class ScheduleBedTimeFragmentSubcomponentFactory implements MainActivityFragmentsModule_ScheduleBedTimeFragment.ScheduleBedTimeFragmentSubcomponent.Factory {
      @Override
      public MainActivityFragmentsModule_ScheduleBedTimeFragment.ScheduleBedTimeFragmentSubcomponent create(
          ScheduleBedTimeFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new ScheduleBedTimeFragmentSubcomponentImpl(arg0);
      }
    }

    /**
     * Null-checks and builds an empty schedule-info scope.
     */
    private final class ScheduleInfoFragmentSubcomponentFactory implements MainActivityFragmentsModule_ScheduleInfoFragment.ScheduleInfoFragmentSubcomponent.Factory {
      @Override
      public MainActivityFragmentsModule_ScheduleInfoFragment.ScheduleInfoFragmentSubcomponent create(
          ScheduleInfoFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new ScheduleInfoFragmentSubcomponentImpl(arg0);
      }
    }

    /**
     * Each HomeFragment injection gets a new home scope, including new child factory providers.
     */
    private final class HomeFragmentSubcomponentFactory implements MainActivityFragmentsModule_HomeFragment.HomeFragmentSubcomponent.Factory {
      @Override
      public MainActivityFragmentsModule_HomeFragment.HomeFragmentSubcomponent create(HomeFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new HomeFragmentSubcomponentImpl(arg0);
      }
    }

    /**
     * No view model. Only the base members are injected.
     */
    private final class ScheduleWakeUpFragmentSubcomponentImpl implements MainActivityFragmentsModule_ScheduleWakeUpFragment.ScheduleWakeUpFragmentSubcomponent {
      private ScheduleWakeUpFragmentSubcomponentImpl(ScheduleWakeUpFragment arg0) {
      }

      @Override
      public void inject(ScheduleWakeUpFragment arg0) {
        injectScheduleWakeUpFragment(arg0);
      }

      /**
       * Every qualifier here is explicit, but the result matches the unqualified form used in
       * sibling scopes.
       */
      private ScheduleWakeUpFragment injectScheduleWakeUpFragment(ScheduleWakeUpFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        BaseDaggerFragment_MembersInjector.injectAnalyticsHelper(instance, DaggerAppComponent.this.analyticsHelper());
        BaseDaggerFragment_MembersInjector.injectSp(instance, DaggerAppComponent.this.bindPreferencesProvider.get());
        BaseDaggerFragment_MembersInjector.injectErrorsHandler(instance, DaggerAppComponent.this.bindExceptionHandlerProvider.get());
        BaseDaggerFragment_MembersInjector.injectNotificationManager(instance, MainActivitySubcomponentImpl.this.bindLocalNotificationManagerProvider.get());
        BaseDaggerFragment_MembersInjector.injectRepository(instance, DaggerAppComponent.this.bindUserRepositoryProvider.get());
        BaseDaggerFragment_MembersInjector.injectNotificationRepository(instance, DaggerAppComponent.this.bindNotificationsRepositoryProvider.get());
        BaseDaggerFragment_MembersInjector.injectAudioPathProvider(instance, DaggerAppComponent.this.bindPathProvider.get());
        return instance;
      }
    }

    /**
     * No view model or providers.
     */
    private final class ScheduleBedTimeFragmentSubcomponentImpl implements MainActivityFragmentsModule_ScheduleBedTimeFragment.ScheduleBedTimeFragmentSubcomponent {
      private ScheduleBedTimeFragmentSubcomponentImpl(ScheduleBedTimeFragment arg0) {
      }

      @Override
      public void inject(ScheduleBedTimeFragment arg0) {
        injectScheduleBedTimeFragment(arg0);
      }

      /**
       * Same base members as the wake-up scope.
       */
      private ScheduleBedTimeFragment injectScheduleBedTimeFragment(ScheduleBedTimeFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        BaseDaggerFragment_MembersInjector.injectAnalyticsHelper(instance, DaggerAppComponent.this.analyticsHelper());
        BaseDaggerFragment_MembersInjector.injectSp(instance, DaggerAppComponent.this.bindPreferencesProvider.get());
        BaseDaggerFragment_MembersInjector.injectErrorsHandler(instance, DaggerAppComponent.this.bindExceptionHandlerProvider.get());
        BaseDaggerFragment_MembersInjector.injectNotificationManager(instance, MainActivitySubcomponentImpl.this.bindLocalNotificationManagerProvider.get());
        BaseDaggerFragment_MembersInjector.injectRepository(instance, DaggerAppComponent.this.bindUserRepositoryProvider.get());
        BaseDaggerFragment_MembersInjector.injectNotificationRepository(instance, DaggerAppComponent.this.bindNotificationsRepositoryProvider.get());
        BaseDaggerFragment_MembersInjector.injectAudioPathProvider(instance, DaggerAppComponent.this.bindPathProvider.get());
        return instance;
      }
    }

    /**
     * No view model or providers.
     */
    private final class ScheduleInfoFragmentSubcomponentImpl implements MainActivityFragmentsModule_ScheduleInfoFragment.ScheduleInfoFragmentSubcomponent {
      private ScheduleInfoFragmentSubcomponentImpl(ScheduleInfoFragment arg0) {
      }

      @Override
      public void inject(ScheduleInfoFragment arg0) {
        injectScheduleInfoFragment(arg0);
      }

      /**
       * Base members only. The notification manager is the per-activity SingleCheck instance.
       */
      private ScheduleInfoFragment injectScheduleInfoFragment(ScheduleInfoFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        BaseDaggerFragment_MembersInjector.injectAnalyticsHelper(instance, DaggerAppComponent.this.analyticsHelper());
        BaseDaggerFragment_MembersInjector.injectSp(instance, DaggerAppComponent.this.bindPreferencesProvider.get());
        BaseDaggerFragment_MembersInjector.injectErrorsHandler(instance, DaggerAppComponent.this.bindExceptionHandlerProvider.get());
        BaseDaggerFragment_MembersInjector.injectNotificationManager(instance, MainActivitySubcomponentImpl.this.bindLocalNotificationManagerProvider.get());
        BaseDaggerFragment_MembersInjector.injectRepository(instance, DaggerAppComponent.this.bindUserRepositoryProvider.get());
        BaseDaggerFragment_MembersInjector.injectNotificationRepository(instance, DaggerAppComponent.this.bindNotificationsRepositoryProvider.get());
        BaseDaggerFragment_MembersInjector.injectAudioPathProvider(instance, DaggerAppComponent.this.bindPathProvider.get());
        return instance;
      }
    }

    /**
     * Calibration scope with one view-model provider.
     */
    private final class CalibrationFragmentSubcomponentImpl implements MainActivityFragmentsModule_CalibrationFragment.CalibrationFragmentSubcomponent {
      private Provider<CalibrationViewModel> calibrationViewModelProvider;

      private CalibrationFragmentSubcomponentImpl(CalibrationFragment arg0) {
        initialize(arg0);
      }

      private void initialize(final CalibrationFragment arg0) {
        // Eight arguments, all cached at app level. The remote config repository fills two slots.
        this.calibrationViewModelProvider = CalibrationViewModel_Factory.create(DaggerAppComponent.this.bindConnectivityModuleProvider, DaggerAppComponent.this.bindPathProvider, DaggerAppComponent.this.bindAudioRepositoryProvider, DaggerAppComponent.this.bindUserRepositoryProvider, DaggerAppComponent.this.bindSampleLocalDataSourceProvider, DaggerAppComponent.this.bindRemoteConfigRepositoryProvider, DaggerAppComponent.this.bindRemoteConfigRepositoryProvider, DaggerAppComponent.this.bindPreferencesProvider);
      }

      @Override
      public void inject(CalibrationFragment arg0) {
        injectCalibrationFragment(arg0);
      }

      private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
          ) {
        return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(MainViewModel.class, (Provider) MainActivitySubcomponentImpl.this.mainViewModelProvider, CalibrationViewModel.class, (Provider) calibrationViewModelProvider);
      }

      private ViewModelFactory viewModelFactory() {
        return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
      }

      /**
       * The base members, then a factory whose map holds MainViewModel and CalibrationViewModel.
       */
      private CalibrationFragment injectCalibrationFragment(CalibrationFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseDaggerFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelper());
        BaseDaggerFragment_MembersInjector.injectSp(instance, bindPreferencesProvider.get());
        BaseDaggerFragment_MembersInjector.injectErrorsHandler(instance, bindExceptionHandlerProvider.get());
        BaseDaggerFragment_MembersInjector.injectNotificationManager(instance, bindLocalNotificationManagerProvider.get());
        BaseDaggerFragment_MembersInjector.injectRepository(instance, bindUserRepositoryProvider.get());
        BaseDaggerFragment_MembersInjector.injectNotificationRepository(instance, bindNotificationsRepositoryProvider.get());
        BaseDaggerFragment_MembersInjector.injectAudioPathProvider(instance, bindPathProvider.get());
        CalibrationFragment_MembersInjector.injectFactory(instance, viewModelFactory());
        return instance;
      }
    }

    /**
     * Null-checks and builds an empty calibration-info scope.
     */
    private final class CalibrationInfoFragmentSubcomponentFactory implements MainActivityFragmentsModule_CalibrationInfoFragment.CalibrationInfoFragmentSubcomponent.Factory {
      @Override
      public MainActivityFragmentsModule_CalibrationInfoFragment.CalibrationInfoFragmentSubcomponent create(CalibrationInfoFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new CalibrationInfoFragmentSubcomponentImpl(arg0);
      }
    }

    /**
     * No view model.
     */
    private final class CalibrationInfoFragmentSubcomponentImpl implements MainActivityFragmentsModule_CalibrationInfoFragment.CalibrationInfoFragmentSubcomponent {
      private CalibrationInfoFragmentSubcomponentImpl(CalibrationInfoFragment arg0) {
      }

      @Override
      public void inject(CalibrationInfoFragment arg0) {
        injectCalibrationInfoFragment(arg0);
      }

      /**
       * Base members only, with the activity's injector.
       */
      private CalibrationInfoFragment injectCalibrationInfoFragment(CalibrationInfoFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseDaggerFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelper());
        BaseDaggerFragment_MembersInjector.injectSp(instance, bindPreferencesProvider.get());
        BaseDaggerFragment_MembersInjector.injectErrorsHandler(instance, bindExceptionHandlerProvider.get());
        BaseDaggerFragment_MembersInjector.injectNotificationManager(instance, bindLocalNotificationManagerProvider.get());
        BaseDaggerFragment_MembersInjector.injectRepository(instance, bindUserRepositoryProvider.get());
        BaseDaggerFragment_MembersInjector.injectNotificationRepository(instance, bindNotificationsRepositoryProvider.get());
        BaseDaggerFragment_MembersInjector.injectAudioPathProvider(instance, bindPathProvider.get());
        return instance;
      }
    }

    /**
     * Each CalibrationFragment injection gets a new calibration scope and view-model provider.
     */
    private final class CalibrationFragmentSubcomponentFactory implements MainActivityFragmentsModule_CalibrationFragment.CalibrationFragmentSubcomponent.Factory {
      @Override
      public MainActivityFragmentsModule_CalibrationFragment.CalibrationFragmentSubcomponent create(CalibrationFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new CalibrationFragmentSubcomponentImpl(arg0);
      }
    }

    /**
     * Null-checks and builds an empty camera-permission scope.
     */
    private final class CameraPermissionFragmentSubcomponentFactory implements MainActivityFragmentsModule_CameraPermissionFragment.CameraPermissionFragmentSubcomponent.Factory {
      @Override
      public MainActivityFragmentsModule_CameraPermissionFragment.CameraPermissionFragmentSubcomponent create(CameraPermissionFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new CameraPermissionFragmentSubcomponentImpl(arg0);
      }
    }

    /**
     * No view model.
     */
    private final class CameraPermissionFragmentSubcomponentImpl implements MainActivityFragmentsModule_CameraPermissionFragment.CameraPermissionFragmentSubcomponent {
      private CameraPermissionFragmentSubcomponentImpl(CameraPermissionFragment arg0) {
      }

      @Override
      public void inject(CameraPermissionFragment arg0) {
        injectCameraPermissionFragment(arg0);
      }

      /**
       * Base members only.
       */
      private CameraPermissionFragment injectCameraPermissionFragment(
          CameraPermissionFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseDaggerFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelper());
        BaseDaggerFragment_MembersInjector.injectSp(instance, bindPreferencesProvider.get());
        BaseDaggerFragment_MembersInjector.injectErrorsHandler(instance, bindExceptionHandlerProvider.get());
        BaseDaggerFragment_MembersInjector.injectNotificationManager(instance, bindLocalNotificationManagerProvider.get());
        BaseDaggerFragment_MembersInjector.injectRepository(instance, bindUserRepositoryProvider.get());
        BaseDaggerFragment_MembersInjector.injectNotificationRepository(instance, bindNotificationsRepositoryProvider.get());
        BaseDaggerFragment_MembersInjector.injectAudioPathProvider(instance, bindPathProvider.get());
        return instance;
      }
    }

    /**
     * Null-checks and builds an empty microphone-permission scope.
     */
    private final class MicrophonePermissionFragmentSubcomponentFactory implements MainActivityFragmentsModule_MicrophonePermissionFragment.MicrophonePermissionFragmentSubcomponent.Factory {
      @Override
      public MainActivityFragmentsModule_MicrophonePermissionFragment.MicrophonePermissionFragmentSubcomponent create(MicrophonePermissionFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new MicrophonePermissionFragmentSubcomponentImpl(arg0);
      }
    }

    /**
     * No view model.
     */
    private final class MicrophonePermissionFragmentSubcomponentImpl implements MainActivityFragmentsModule_MicrophonePermissionFragment.MicrophonePermissionFragmentSubcomponent {
      private MicrophonePermissionFragmentSubcomponentImpl(MicrophonePermissionFragment arg0) {
      }

      @Override
      public void inject(MicrophonePermissionFragment arg0) {
        injectMicrophonePermissionFragment(arg0);
      }

      /**
       * Base members only.
       */
      private MicrophonePermissionFragment injectMicrophonePermissionFragment(
          MicrophonePermissionFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseDaggerFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelper());
        BaseDaggerFragment_MembersInjector.injectSp(instance, bindPreferencesProvider.get());
        BaseDaggerFragment_MembersInjector.injectErrorsHandler(instance, bindExceptionHandlerProvider.get());
        BaseDaggerFragment_MembersInjector.injectNotificationManager(instance, bindLocalNotificationManagerProvider.get());
        BaseDaggerFragment_MembersInjector.injectRepository(instance, bindUserRepositoryProvider.get());
        BaseDaggerFragment_MembersInjector.injectNotificationRepository(instance, bindNotificationsRepositoryProvider.get());
        BaseDaggerFragment_MembersInjector.injectAudioPathProvider(instance, bindPathProvider.get());
        return instance;
      }
    }

    /**
     * Null-checks and builds an agreement scope.
     */
    private final class AgreementFragmentSubcomponentFactory implements MainActivityFragmentsModule_AgreementFragment.AgreementFragmentSubcomponent.Factory {
      @Override
      public MainActivityFragmentsModule_AgreementFragment.AgreementFragmentSubcomponent create(AgreementFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new AgreementFragmentSubcomponentImpl(arg0);
      }
    }

    /**
     * Agreement scope with one view-model provider.
     */
    private final class AgreementFragmentSubcomponentImpl implements MainActivityFragmentsModule_AgreementFragment.AgreementFragmentSubcomponent {
      private Provider<AgreementViewModel> agreementViewModelProvider;

      private AgreementFragmentSubcomponentImpl(AgreementFragment arg0) {
        initialize(arg0);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final AgreementFragment arg0) {
        // Connectivity and the cached user repository.
        this.agreementViewModelProvider = AgreementViewModel_Factory.create(bindConnectivityModuleProvider, bindUserRepositoryProvider);
      }

      @Override
      public void inject(AgreementFragment arg0) {
        injectAgreementFragment(arg0);
      }

      /**
       * The base members, then a factory. The map method comes after this in the class, which Java
       * allows.
       */
      private AgreementFragment injectAgreementFragment(AgreementFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseDaggerFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelper());
        BaseDaggerFragment_MembersInjector.injectSp(instance, bindPreferencesProvider.get());
        BaseDaggerFragment_MembersInjector.injectErrorsHandler(instance, bindExceptionHandlerProvider.get());
        BaseDaggerFragment_MembersInjector.injectNotificationManager(instance, bindLocalNotificationManagerProvider.get());
        BaseDaggerFragment_MembersInjector.injectRepository(instance, bindUserRepositoryProvider.get());
        BaseDaggerFragment_MembersInjector.injectNotificationRepository(instance, bindNotificationsRepositoryProvider.get());
        BaseDaggerFragment_MembersInjector.injectAudioPathProvider(instance, bindPathProvider.get());
        AgreementFragment_MembersInjector.injectFactory(instance, viewModelFactory());
        return instance;
      }

      /**
       * MainViewModel and AgreementViewModel.
       */
      private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
          ) {
        return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(MainViewModel.class, (Provider) mainViewModelProvider, AgreementViewModel.class, (Provider) agreementViewModelProvider);
      }

      private ViewModelFactory viewModelFactory() {
        return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
      }
    }

    /**
     * Null-checks and builds a welcome scope.
     */
    private final class WelcomeFragmentSubcomponentFactory implements MainActivityFragmentsModule_WelcomeFragment.WelcomeFragmentSubcomponent.Factory {
      @Override
      public MainActivityFragmentsModule_WelcomeFragment.WelcomeFragmentSubcomponent create(WelcomeFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new WelcomeFragmentSubcomponentImpl(arg0);
      }
    }

    /**
     * Welcome scope. Its view model draws on three activity-level use-case providers.
     */
    private final class WelcomeFragmentSubcomponentImpl implements MainActivityFragmentsModule_WelcomeFragment.WelcomeFragmentSubcomponent {
      private Provider<WelcomeViewModel> welcomeViewModelProvider;

      private WelcomeFragmentSubcomponentImpl(WelcomeFragment arg0) {
        initialize(arg0);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final WelcomeFragment arg0) {
        // Takes the activity's notification migration, cohort sync and analytics update use-case
        // providers, plus the uncached analytics helper provider.
        this.welcomeViewModelProvider = WelcomeViewModel_Factory.create(bindConnectivityModuleProvider, bindUserRepositoryProvider, notificationMigrationUseCaseProvider, syncVirtualCohortsUseCaseProvider, analyticsHelperProvider, updateAnalyticsUserDataUseCaseProvider);
      }

      @Override
      public void inject(WelcomeFragment arg0) {
        injectWelcomeFragment(arg0);
      }

      /**
       * The base members, then a factory whose map holds MainViewModel and WelcomeViewModel.
       */
      private WelcomeFragment injectWelcomeFragment(WelcomeFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseDaggerFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelper());
        BaseDaggerFragment_MembersInjector.injectSp(instance, bindPreferencesProvider.get());
        BaseDaggerFragment_MembersInjector.injectErrorsHandler(instance, bindExceptionHandlerProvider.get());
        BaseDaggerFragment_MembersInjector.injectNotificationManager(instance, bindLocalNotificationManagerProvider.get());
        BaseDaggerFragment_MembersInjector.injectRepository(instance, bindUserRepositoryProvider.get());
        BaseDaggerFragment_MembersInjector.injectNotificationRepository(instance, bindNotificationsRepositoryProvider.get());
        BaseDaggerFragment_MembersInjector.injectAudioPathProvider(instance, bindPathProvider.get());
        WelcomeFragment_MembersInjector.injectFactory(instance, viewModelFactory());
        return instance;
      }

      private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
          ) {
        return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(MainViewModel.class, (Provider) mainViewModelProvider, WelcomeViewModel.class, (Provider) welcomeViewModelProvider);
      }

      private ViewModelFactory viewModelFactory() {
        return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
      }
    }
  }

  // Null-checks the service and builds its subcomponent. This scope sits directly under the app
  // component.
  private final class CoughTrackingServiceSubcomponentFactory implements ServiceBindingModule_BindCoughTrackingService.CoughTrackingServiceSubcomponent.Factory {
    @Override
    public ServiceBindingModule_BindCoughTrackingService.CoughTrackingServiceSubcomponent create(CoughTrackingService arg0) {
      Preconditions.checkNotNull(arg0);
      return new CoughTrackingServiceSubcomponentImpl(arg0);
    }
  }

  // Recording service scope. It builds one use case on demand and otherwise reads app-level cached
  // instances.
  private final class CoughTrackingServiceSubcomponentImpl implements ServiceBindingModule_BindCoughTrackingService.CoughTrackingServiceSubcomponent {
    private CoughTrackingServiceSubcomponentImpl(CoughTrackingService arg0) {
    }

    /**
     * Builds a new use case on each call from seven app-level cached instances. The unqualified
     * field names resolve to the outer component, because this class declares none.
     */
    private ProcessRecordedAudioUseCase processRecordedAudioUseCase() {
      return new ProcessRecordedAudioUseCase(bindPathProvider.get(), bindPreferencesProvider.get(), bindSampleLocalDataSourceProvider.get(), bindAudioRepositoryProvider.get(), bindConnectivityModuleProvider.get(), bindRemoteConfigRepositoryProvider.get(), bindUserRepositoryProvider.get());
    }

    @Override
    public void inject(CoughTrackingService arg0) {
      injectCoughTrackingService(arg0);
    }

    /**
     * Nine members. Apart from the use case and the AnalyticsHelper, which are built here, every
     * member is a cached app-level instance shared with the screens.
     */
    private CoughTrackingService injectCoughTrackingService(CoughTrackingService instance) {
      CoughTrackingService_MembersInjector.injectSp(instance, bindPreferencesProvider.get());
      CoughTrackingService_MembersInjector.injectAnalyticsHelper(instance, analyticsHelper());
      CoughTrackingService_MembersInjector.injectAppAnalyticsRepository(instance, bindAnalyticsDataRepositoryProvider.get());
      CoughTrackingService_MembersInjector.injectProcessRecordedAudioUseCase(instance, processRecordedAudioUseCase());
      CoughTrackingService_MembersInjector.injectAudioPathProvider(instance, bindPathProvider.get());
      CoughTrackingService_MembersInjector.injectBatteryUtil(instance, bindBatteryUtilProvider.get());
      CoughTrackingService_MembersInjector.injectUserRepository(instance, bindUserRepositoryProvider.get());
      CoughTrackingService_MembersInjector.injectRecordingDeviceRouter(instance, bindRecordingDeviceRouterProvider.get());
      CoughTrackingService_MembersInjector.injectSilenceManager(instance, bindSilenceManagerProvider.get());
      return instance;
    }
  }

  // Null-checks and builds the day-statistics scope.
  private final class DayStatisticJobServiceSubcomponentFactory implements ServiceBindingModule_BindDayStatisticService.DayStatisticJobServiceSubcomponent.Factory {
    @Override
    public ServiceBindingModule_BindDayStatisticService.DayStatisticJobServiceSubcomponent create(DayStatisticJobService arg0) {
      Preconditions.checkNotNull(arg0);
      return new DayStatisticJobServiceSubcomponentImpl(arg0);
    }
  }

  // Empty scope with no providers.
  private final class DayStatisticJobServiceSubcomponentImpl implements ServiceBindingModule_BindDayStatisticService.DayStatisticJobServiceSubcomponent {
    private DayStatisticJobServiceSubcomponentImpl(DayStatisticJobService arg0) {
    }

    @Override
    public void inject(DayStatisticJobService arg0) {
      injectDayStatisticJobService(arg0);
    }

    /**
     * Injects only the shared user repository, through the statistic base-class injector.
     */
    private DayStatisticJobService injectDayStatisticJobService(DayStatisticJobService instance) {
      BaseStatisticJobService_MembersInjector.injectRepository(instance, bindUserRepositoryProvider.get());
      return instance;
    }
  }

  // Null-checks and builds the week-statistics scope.
  private final class WeekStatisticJobServiceSubcomponentFactory implements ServiceBindingModule_BindWeekStatisticService.WeekStatisticJobServiceSubcomponent.Factory {
    @Override
    public ServiceBindingModule_BindWeekStatisticService.WeekStatisticJobServiceSubcomponent create(WeekStatisticJobService arg0) {
      Preconditions.checkNotNull(arg0);
      return new WeekStatisticJobServiceSubcomponentImpl(arg0);
    }
  }

  // Empty scope, identical in shape to the day and month scopes.
  private final class WeekStatisticJobServiceSubcomponentImpl implements ServiceBindingModule_BindWeekStatisticService.WeekStatisticJobServiceSubcomponent {
    private WeekStatisticJobServiceSubcomponentImpl(WeekStatisticJobService arg0) {
    }

    @Override
    public void inject(WeekStatisticJobService arg0) {
      injectWeekStatisticJobService(arg0);
    }

    /**
     * Only the shared user repository.
     */
    private WeekStatisticJobService injectWeekStatisticJobService(WeekStatisticJobService instance) {
      BaseStatisticJobService_MembersInjector.injectRepository(instance, bindUserRepositoryProvider.get());
      return instance;
    }
  }

  // Null-checks and builds the month-statistics scope.
  private final class MonthStatisticJobServiceSubcomponentFactory implements ServiceBindingModule_BindMonthStatisticService.MonthStatisticJobServiceSubcomponent.Factory {
    @Override
    public ServiceBindingModule_BindMonthStatisticService.MonthStatisticJobServiceSubcomponent create(MonthStatisticJobService arg0) {
      Preconditions.checkNotNull(arg0);
      return new MonthStatisticJobServiceSubcomponentImpl(arg0);
    }
  }

  // Empty scope with no providers.
  private final class MonthStatisticJobServiceSubcomponentImpl implements ServiceBindingModule_BindMonthStatisticService.MonthStatisticJobServiceSubcomponent {
    private MonthStatisticJobServiceSubcomponentImpl(MonthStatisticJobService arg0) {
    }

    @Override
    public void inject(MonthStatisticJobService arg0) {
      injectMonthStatisticJobService(arg0);
    }

    /**
     * Only the shared user repository.
     */
    private MonthStatisticJobService injectMonthStatisticJobService(MonthStatisticJobService instance) {
      BaseStatisticJobService_MembersInjector.injectRepository(instance, bindUserRepositoryProvider.get());
      return instance;
    }
  }

  // Null-checks the receiver and builds a new receiver scope.
  private final class LocalNotificationReceiverSubcomponentFactory implements NotificationContributeInjector_LocalNotificationReceiver.LocalNotificationReceiverSubcomponent.Factory {
    @Override
    public NotificationContributeInjector_LocalNotificationReceiver.LocalNotificationReceiverSubcomponent create(LocalNotificationReceiver arg0) {
      Preconditions.checkNotNull(arg0);
      return new LocalNotificationReceiverSubcomponentImpl(arg0);
    }
  }

  // Receiver scope. It builds its own notification manager and resolver factory, cached for this
  // scope only.
  private final class LocalNotificationReceiverSubcomponentImpl implements NotificationContributeInjector_LocalNotificationReceiver.LocalNotificationReceiverSubcomponent {
    /**
     * Unscoped manager factory. This scope's SingleCheck wrapper is its only reader.
     */
    private Provider<LocalNotificationManager> localNotificationManagerProvider;

    /**
     * Separate from the activity-level field of the same name, because each subcomponent class
     * declares its own.
     */
    private Provider<ILocalNotificationManager> bindLocalNotificationManagerProvider;

    /**
     * Unscoped resolver factory. Only the SingleCheck wrapper below reads it.
     */
    private Provider<NotificationResolverFactory> notificationResolverFactoryProvider;

    /**
     * Cached resolver factory, typed to INotificationResolverFactory.
     */
    private Provider<INotificationResolverFactory> bindMedicationResolverFactoryProvider;

    private LocalNotificationReceiverSubcomponentImpl(LocalNotificationReceiver arg0) {
      initialize(arg0);
    }

    /**
     * Assigns the four providers in dependency order: manager, wrapped manager, resolver factory,
     * wrapped resolver factory.
     */
    private void initialize(final LocalNotificationReceiver arg0) {
      this.localNotificationManagerProvider = LocalNotificationManager_Factory.create(contextProvider);
      // SingleCheck scoped to this receiver subcomponent. Only the resolver factory below shares
      // this manager, and it is separate from any MainActivity's manager.
      this.bindLocalNotificationManagerProvider = SingleCheck.provider((Provider) localNotificationManagerProvider);
      // Stores the app's contextProvider and its uncached analyticsHelperProvider, plus this
      // scope's wrapped manager, so it must follow the line above.
      this.notificationResolverFactoryProvider = NotificationResolverFactory_Factory.create(contextProvider, analyticsHelperProvider, bindLocalNotificationManagerProvider);
      // The receiver gets the cached resolver factory through this wrapper.
      this.bindMedicationResolverFactoryProvider = SingleCheck.provider((Provider) notificationResolverFactoryProvider);
    }

    @Override
    public void inject(LocalNotificationReceiver arg0) {
      injectLocalNotificationReceiver(arg0);
    }

    /**
     * The receiver's only injected member is the resolver factory.
     */
    private LocalNotificationReceiver injectLocalNotificationReceiver(LocalNotificationReceiver instance) {
      LocalNotificationReceiver_MembersInjector.injectFactory(instance, bindMedicationResolverFactoryProvider.get());
      return instance;
    }
  }

  // Null-checks and builds the push service scope.
  private final class FirebasePushNotificationsServiceSubcomponentFactory implements FirebasePushServiceModule_FirebasePushService.FirebasePushNotificationsServiceSubcomponent.Factory {
    @Override
    public FirebasePushServiceModule_FirebasePushService.FirebasePushNotificationsServiceSubcomponent create(FirebasePushNotificationsService arg0) {
      Preconditions.checkNotNull(arg0);
      return new FirebasePushNotificationsServiceSubcomponentImpl(arg0);
    }
  }

  // Empty scope. The service's members come from app-level cached instances.
  private final class FirebasePushNotificationsServiceSubcomponentImpl implements FirebasePushServiceModule_FirebasePushService.FirebasePushNotificationsServiceSubcomponent {
    private FirebasePushNotificationsServiceSubcomponentImpl(FirebasePushNotificationsService arg0) {
    }

    @Override
    public void inject(FirebasePushNotificationsService arg0) {
      injectFirebasePushNotificationsService(arg0);
    }

    /**
     * Injects the cached notifications repository and migration preferences, the same instances
     * that fragments and NotificationMigrationUseCase read.
     */
    private FirebasePushNotificationsService injectFirebasePushNotificationsService(
        FirebasePushNotificationsService instance) {
      FirebasePushNotificationsService_MembersInjector.injectNotificationsRepository(instance, bindNotificationsRepositoryProvider.get());
      FirebasePushNotificationsService_MembersInjector.injectMigrationPrefs(instance, bindMigrationPreferencesProvider.get());
      return instance;
    }
  }

  // Implements AppComponent.Factory, creating the modules itself so callers pass only a Context.
  private static final class Factory implements AppComponent.Factory {
    @Override
    public AppComponent create(Context application) {
      // A null Context fails here with a NullPointerException, before any provider is built.
      Preconditions.checkNotNull(application);
      // New module instances per component. Their factory methods run behind DoubleCheck
      // providers, so each runs at most once per component.
      return new DaggerAppComponent(new DatabaseModule(), new ToggleModule(), application);
    }
  }

  // Null-checks the activity and builds a new activity scope for each injected MainActivity.
  private final class MainActivitySubcomponentFactory implements ActivityBindingModule_MainActivity.MainActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_MainActivity.MainActivitySubcomponent create(MainActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new MainActivitySubcomponentImpl(arg0);
    }
  }
}
