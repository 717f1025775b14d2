package com.dradavia.di;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.dradavia.data.repository.notifications.NotificationsRepository;
import com.dradavia.domain.usecase.analytics.UpdateAnalyticsUserDataUseCase;
import com.dradavia.domain.usecase.notificationmigration.NotificationMigrationUseCase;
import com.dradavia.domain.usecase.synchronization.SyncVirtualCohortsUseCase;
import com.dradavia.presentation.ActivityBindingModule_MainActivity;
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
import com.dradavia.presentation.main.fragments.agreement.AgreementFragment;
import com.dradavia.presentation.main.fragments.barcode.ShareWithFriendFragment;
import com.dradavia.presentation.main.fragments.callibration.CalibrationFragment;
import com.dradavia.presentation.main.fragments.callibration.CalibrationInfoFragment;
import com.dradavia.presentation.main.fragments.coughmap.CoughMapFragment;
import com.dradavia.presentation.main.fragments.debug.DebugFragment;
import com.dradavia.presentation.main.fragments.diagnosis.DiagnosisFragment;
import com.dradavia.presentation.main.fragments.diagnosis.DiagnosisInfoFragment;
import com.dradavia.presentation.main.fragments.feedback.FeedbackFragment;
import com.dradavia.presentation.main.fragments.home.HomeFragment;
import com.dradavia.presentation.main.fragments.home.tabs.CoughSoundFragment;
import com.dradavia.presentation.main.fragments.home.tabs.NotesFragment;
import com.dradavia.presentation.main.fragments.name.friend.EditFriendNameFragment;
import com.dradavia.presentation.main.fragments.name.user.EditNameFragment;
import com.dradavia.presentation.main.fragments.permissions.camera.CameraPermissionFragment;
import com.dradavia.presentation.main.fragments.permissions.general.GeneralPermissionFragment;
import com.dradavia.presentation.main.fragments.permissions.microphone.MicrophonePermissionFragment;
import com.dradavia.presentation.main.fragments.recording.RecordingFragment;
import com.dradavia.presentation.main.fragments.research.ResearchPermissionFragment;
import com.dradavia.presentation.main.fragments.schedule.ScheduleBedTimeFragment;
import com.dradavia.presentation.main.fragments.schedule.ScheduleInfoFragment;
import com.dradavia.presentation.main.fragments.schedule.ScheduleWakeUpFragment;
import com.dradavia.presentation.main.fragments.settings.RecordingSettingsFragment;
import com.dradavia.presentation.main.fragments.settings.SettingsFragment;
import com.dradavia.presentation.main.fragments.settings.notification.StatisticNotificationSettingsFragment;
import com.dradavia.presentation.main.fragments.share.ShareFragment;
import com.dradavia.presentation.main.fragments.sharedoctor.ShareWithDoctorFragment;
import com.dradavia.presentation.main.fragments.test.TestFragment;
import com.dradavia.presentation.main.fragments.viewfriend.ViewFriendFragment;
import com.dradavia.presentation.main.fragments.welcome.WelcomeFragment;
import com.dradavia.presentation.main.viewmodel.MainViewModel;
import com.dradavia.util.notification.local.LocalNotificationManager;
import com.dradavia.util.notification.local.LocalNotificationReceiver;
import com.dradavia.util.notification.local.NotificationContributeInjector_LocalNotificationReceiver;
import com.dradavia.util.notification.remote.FirebasePushNotificationsService;
import com.dradavia.util.notification.remote.FirebasePushServiceModule_FirebasePushService;
import com.dradavia.util.service.ServiceBindingModule_BindCoughTrackingService;
import com.dradavia.util.service.ServiceBindingModule_BindDayStatisticService;
import com.dradavia.util.service.ServiceBindingModule_BindMonthStatisticService;
import com.dradavia.util.service.ServiceBindingModule_BindWeekStatisticService;
import com.dradavia.util.service.cough.CoughTrackingService;
import com.dradavia.util.service.statistic.DayStatisticJobService;
import com.dradavia.util.service.statistic.MonthStatisticJobService;
import com.dradavia.util.service.statistic.WeekStatisticJobService;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import java.util.Map;

import javax.inject.Provider;

/**
 * The raw and unchecked warnings come from the (Provider) casts used to fill the injector and
 * ViewModel maps.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  // One factory provider per injectable Android type at app level. Each is used as a value in the
  // MainActivity subcomponent's class map, keyed by the matching class.
  private Provider<FirebasePushServiceModule_FirebasePushService.FirebasePushNotificationsServiceSubcomponent.Factory> firebasePushNotificationsServiceSubcomponentFactoryProvider;

  private Provider<ServiceBindingModule_BindCoughTrackingService.CoughTrackingServiceSubcomponent.Factory> coughTrackingServiceSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_MainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

  private Provider<ServiceBindingModule_BindDayStatisticService.DayStatisticJobServiceSubcomponent.Factory> dayStatisticJobServiceSubcomponentFactoryProvider;

  private Provider<ServiceBindingModule_BindWeekStatisticService.WeekStatisticJobServiceSubcomponent.Factory> weekStatisticJobServiceSubcomponentFactoryProvider;

  private Provider<ServiceBindingModule_BindMonthStatisticService.MonthStatisticJobServiceSubcomponent.Factory> monthStatisticJobServiceSubcomponentFactoryProvider;

  // Repository provider at app level. MainActivitySubcomponentImpl declares its own field with the
  // same name, which hides this one inside that class.
  private Provider<NotificationsRepository> notificationsRepositoryProvider;

  private Provider<NotificationContributeInjector_LocalNotificationReceiver.LocalNotificationReceiverSubcomponent.Factory> localNotificationReceiverSubcomponentFactoryProvider;

  // This is an inner class rather than a static one. It keeps a reference to the enclosing
  // component and reads that component's activity, service and receiver factory providers directly
  // when it builds its injector map.
  private final class MainActivitySubcomponentImpl implements ActivityBindingModule_MainActivity.MainActivitySubcomponent {
    /**
     * Fragment subcomponent factory providers, one for each fragment class in the injector map.
     * Each one needs both a field here and a put call in the map method.
     */
    private Provider<MainActivityFragmentsModule_WelcomeFragment.WelcomeFragmentSubcomponent.Factory> welcomeFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_AgreementFragment.AgreementFragmentSubcomponent.Factory> agreementFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_MicrophonePermissionFragment.MicrophonePermissionFragmentSubcomponent.Factory> microphonePermissionFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_CameraPermissionFragment.CameraPermissionFragmentSubcomponent.Factory> cameraPermissionFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_CalibrationInfoFragment.CalibrationInfoFragmentSubcomponent.Factory> calibrationInfoFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_CalibrationFragment.CalibrationFragmentSubcomponent.Factory> calibrationFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_ScheduleInfoFragment.ScheduleInfoFragmentSubcomponent.Factory> scheduleInfoFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_ScheduleBedTimeFragment.ScheduleBedTimeFragmentSubcomponent.Factory> scheduleBedTimeFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_ScheduleWakeUpFragment.ScheduleWakeUpFragmentSubcomponent.Factory> scheduleWakeUpFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_HomeFragment.HomeFragmentSubcomponent.Factory> homeFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_CoughSoundsFragment.CoughSoundFragmentSubcomponent.Factory> coughSoundFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_NotesFragment.NotesFragmentSubcomponent.Factory> notesFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_FeedbackFragment.FeedbackFragmentSubcomponent.Factory> feedbackFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_ResearchPermissionFragment.ResearchPermissionFragmentSubcomponent.Factory> researchPermissionFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_GeneralPermissionFragment.GeneralPermissionFragmentSubcomponent.Factory> generalPermissionFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_RecordingSettingsFragment.RecordingSettingsFragmentSubcomponent.Factory> recordingSettingsFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_RecordingFragment.RecordingFragmentSubcomponent.Factory> recordingFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_SettingsFragment.SettingsFragmentSubcomponent.Factory> settingsFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_EditNameFragment.EditNameFragmentSubcomponent.Factory> editNameFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_StatisticSettingsFragment.StatisticNotificationSettingsFragmentSubcomponent.Factory> statisticNotificationSettingsFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_ShareFragment.ShareFragmentSubcomponent.Factory> shareFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_ShareWithDoctorFragment.ShareWithDoctorFragmentSubcomponent.Factory> shareWithDoctorFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_ShareBarcodeFragment.ShareWithFriendFragmentSubcomponent.Factory> shareWithFriendFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_ViewFriendFragment.ViewFriendFragmentSubcomponent.Factory> viewFriendFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_EditFriendNameFragment.EditFriendNameFragmentSubcomponent.Factory> editFriendNameFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_CoughMapFragment.CoughMapFragmentSubcomponent.Factory> coughMapFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_DebugFragment.DebugFragmentSubcomponent.Factory> debugFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_DiagnosisInfoFragment.DiagnosisInfoFragmentSubcomponent.Factory> diagnosisInfoFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_DiagnosisFragment.DiagnosisFragmentSubcomponent.Factory> diagnosisFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_TestFragment.TestFragmentSubcomponent.Factory> testFragmentSubcomponentFactoryProvider;

    /**
     * These providers feed mainViewModelProvider. They are kept per subcomponent, so each
     * MainActivity subcomponent has its own set.
     */
    private Provider<LocalNotificationManager> localNotificationManagerProvider;

    /**
     * This field has the same name as the outer component's field. Inside this class the plain
     * name means this field, and the outer one can only be reached as
     * DaggerAppComponent.this.notificationsRepositoryProvider.
     */
    private Provider<NotificationsRepository> notificationsRepositoryProvider;

    private Provider<NotificationMigrationUseCase> notificationMigrationUseCaseProvider;

    private Provider<SyncVirtualCohortsUseCase> syncVirtualCohortsUseCaseProvider;

    private Provider<UpdateAnalyticsUserDataUseCase> updateAnalyticsUserDataUseCaseProvider;

    /**
     * This is the only ViewModel provider, and it is the value for MainViewModel.class in the
     * ViewModel map.
     */
    private Provider<MainViewModel> mainViewModelProvider;

    /**
     * The constructor is private, so only the enclosing component can create an instance.
     * initialize has to run here, before any of the map methods below, because they read the
     * provider fields it fills in.
     */
    private MainActivitySubcomponentImpl(MainActivity arg0) {

      initialize(arg0);

    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // A new injector and a new class map are created on every call, so nothing is cached between
      // injections. The second map is empty, so there are no string-keyed entries and lookup
      // depends only on the class map.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * The key type is Class<?>, so activities, services, receivers and fragments all share one
     * map.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // Builds the class-to-injector-factory map that the dispatching injector looks up by the
      // concrete class of the object being injected. There are 37 entries: 7 from the outer
      // component (the activity, four services, the receiver and the push service) and 30
      // fragments from this subcomponent. The expected size of 37 only sets the initial capacity;
      // adding an entry without changing it still works. The providers are read when the map is
      // built, so this must run after initialize has assigned them. ImmutableMap rejects a null
      // value with NullPointerException, and build() rejects a class listed twice with
      // IllegalArgumentException. The raw Provider casts are needed because Provider<X.Factory> is
      // not a subtype of Provider<AndroidInjector.Factory<?>>.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(37).put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider).put(CoughTrackingService.class, (Provider) coughTrackingServiceSubcomponentFactoryProvider).put(DayStatisticJobService.class, (Provider) dayStatisticJobServiceSubcomponentFactoryProvider).put(WeekStatisticJobService.class, (Provider) weekStatisticJobServiceSubcomponentFactoryProvider).put(MonthStatisticJobService.class, (Provider) monthStatisticJobServiceSubcomponentFactoryProvider).put(LocalNotificationReceiver.class, (Provider) localNotificationReceiverSubcomponentFactoryProvider).put(FirebasePushNotificationsService.class, (Provider) firebasePushNotificationsServiceSubcomponentFactoryProvider).put(WelcomeFragment.class, (Provider) welcomeFragmentSubcomponentFactoryProvider).put(AgreementFragment.class, (Provider) agreementFragmentSubcomponentFactoryProvider).put(MicrophonePermissionFragment.class, (Provider) microphonePermissionFragmentSubcomponentFactoryProvider).put(CameraPermissionFragment.class, (Provider) cameraPermissionFragmentSubcomponentFactoryProvider).put(CalibrationInfoFragment.class, (Provider) calibrationInfoFragmentSubcomponentFactoryProvider).put(CalibrationFragment.class, (Provider) calibrationFragmentSubcomponentFactoryProvider).put(ScheduleInfoFragment.class, (Provider) scheduleInfoFragmentSubcomponentFactoryProvider).put(ScheduleBedTimeFragment.class, (Provider) scheduleBedTimeFragmentSubcomponentFactoryProvider).put(ScheduleWakeUpFragment.class, (Provider) scheduleWakeUpFragmentSubcomponentFactoryProvider).put(HomeFragment.class, (Provider) homeFragmentSubcomponentFactoryProvider).put(CoughSoundFragment.class, (Provider) coughSoundFragmentSubcomponentFactoryProvider).put(NotesFragment.class, (Provider) notesFragmentSubcomponentFactoryProvider).put(FeedbackFragment.class, (Provider) feedbackFragmentSubcomponentFactoryProvider).put(ResearchPermissionFragment.class, (Provider) researchPermissionFragmentSubcomponentFactoryProvider).put(GeneralPermissionFragment.class, (Provider) generalPermissionFragmentSubcomponentFactoryProvider).put(RecordingSettingsFragment.class, (Provider) recordingSettingsFragmentSubcomponentFactoryProvider).put(RecordingFragment.class, (Provider) recordingFragmentSubcomponentFactoryProvider).put(SettingsFragment.class, (Provider) settingsFragmentSubcomponentFactoryProvider).put(EditNameFragment.class, (Provider) editNameFragmentSubcomponentFactoryProvider).put(StatisticNotificationSettingsFragment.class, (Provider) statisticNotificationSettingsFragmentSubcomponentFactoryProvider).put(ShareFragment.class, (Provider) shareFragmentSubcomponentFactoryProvider).put(ShareWithDoctorFragment.class, (Provider) shareWithDoctorFragmentSubcomponentFactoryProvider).put(ShareWithFriendFragment.class, (Provider) shareWithFriendFragmentSubcomponentFactoryProvider).put(ViewFriendFragment.class, (Provider) viewFriendFragmentSubcomponentFactoryProvider).put(EditFriendNameFragment.class, (Provider) editFriendNameFragmentSubcomponentFactoryProvider).put(CoughMapFragment.class, (Provider) coughMapFragmentSubcomponentFactoryProvider).put(DebugFragment.class, (Provider) debugFragmentSubcomponentFactoryProvider).put(DiagnosisInfoFragment.class, (Provider) diagnosisInfoFragmentSubcomponentFactoryProvider).put(DiagnosisFragment.class, (Provider) diagnosisFragmentSubcomponentFactoryProvider).put(TestFragment.class, (Provider) testFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * Keys are ViewModel classes and values are providers, which ViewModelFactory uses to create
     * instances.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
      // Only MainViewModel is registered, so ViewModelFactory receives a one-entry map. Each new
      // ViewModel needs a matching entry here. The raw cast is needed because
      // Provider<MainViewModel> is not a Provider<ViewModel> under Java generics.
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(MainViewModel.class, (Provider) mainViewModelProvider);
    }

    /**
     * The factory is built from the ViewModel map above, so it can only create the classes
     * registered there.
     */
    private ViewModelFactory viewModelFactory() {
      // A new factory and a new map are built on every call. Each factory keeps whatever map it
      // was given.
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }
  }
}
