package com.dradavia.di;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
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
import com.dradavia.presentation.main.MainActivityFragmentsModule_ScheduleInfoFragment;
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
import com.dradavia.presentation.main.fragments.home.fragments.HomeChartFragment;
import com.dradavia.presentation.main.fragments.home.fragments.HomeListFragment;
import com.dradavia.presentation.main.fragments.home.tabs.CoughSoundFragment;
import com.dradavia.presentation.main.fragments.home.tabs.NotesFragment;
import com.dradavia.presentation.main.fragments.home.viewmodel.HomeViewModel;
import com.dradavia.presentation.main.fragments.home.viewmodel.HomeViewModel_Factory;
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
import com.dradavia.util.mute.MuteMicHandler_Factory;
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
 * App-level component. Each provider field below yields the subcomponent factory for one activity,
 * service or receiver type. The fields are read each time an injector map is built, so they must
 * be assigned before any injection that builds such a map.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<ServiceBindingModule_BindCoughTrackingService.CoughTrackingServiceSubcomponent.Factory>
      coughTrackingServiceSubcomponentFactoryProvider;

  private Provider<ServiceBindingModule_BindDayStatisticService.DayStatisticJobServiceSubcomponent.Factory>
      dayStatisticJobServiceSubcomponentFactoryProvider;

  private Provider<FirebasePushServiceModule_FirebasePushService.FirebasePushNotificationsServiceSubcomponent.Factory>
      firebasePushNotificationsServiceSubcomponentFactoryProvider;

  private Provider<NotificationContributeInjector_LocalNotificationReceiver.LocalNotificationReceiverSubcomponent.Factory>
      localNotificationReceiverSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_MainActivity.MainActivitySubcomponent.Factory>
      mainActivitySubcomponentFactoryProvider;

  private Provider<ServiceBindingModule_BindMonthStatisticService.MonthStatisticJobServiceSubcomponent.Factory>
      monthStatisticJobServiceSubcomponentFactoryProvider;

  private Provider<ServiceBindingModule_BindWeekStatisticService.WeekStatisticJobServiceSubcomponent.Factory>
      weekStatisticJobServiceSubcomponentFactoryProvider;

  /**
   * Non-static inner class, so it reads the app-level provider fields directly. Its own fields
   * hold the subcomponent factory providers for fragments hosted in MainActivity.
   */
  private final class MainActivitySubcomponentImpl
      implements ActivityBindingModule_MainActivity.MainActivitySubcomponent {
    private Provider<MainActivityFragmentsModule_AgreementFragment.AgreementFragmentSubcomponent.Factory>
        agreementFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_CalibrationFragment.CalibrationFragmentSubcomponent.Factory>
        calibrationFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_CalibrationInfoFragment.CalibrationInfoFragmentSubcomponent.Factory>
        calibrationInfoFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_CameraPermissionFragment.CameraPermissionFragmentSubcomponent.Factory>
        cameraPermissionFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_CoughMapFragment.CoughMapFragmentSubcomponent.Factory>
        coughMapFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_CoughSoundsFragment.CoughSoundFragmentSubcomponent.Factory>
        coughSoundFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_DebugFragment.DebugFragmentSubcomponent.Factory>
        debugFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_DiagnosisFragment.DiagnosisFragmentSubcomponent.Factory>
        diagnosisFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_DiagnosisInfoFragment.DiagnosisInfoFragmentSubcomponent.Factory>
        diagnosisInfoFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_EditFriendNameFragment.EditFriendNameFragmentSubcomponent.Factory>
        editFriendNameFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_EditNameFragment.EditNameFragmentSubcomponent.Factory>
        editNameFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_FeedbackFragment.FeedbackFragmentSubcomponent.Factory>
        feedbackFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_GeneralPermissionFragment.GeneralPermissionFragmentSubcomponent.Factory>
        generalPermissionFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_HomeFragment.HomeFragmentSubcomponent.Factory>
        homeFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_MicrophonePermissionFragment.MicrophonePermissionFragmentSubcomponent.Factory>
        microphonePermissionFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_NotesFragment.NotesFragmentSubcomponent.Factory>
        notesFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_RecordingFragment.RecordingFragmentSubcomponent.Factory>
        recordingFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_RecordingSettingsFragment.RecordingSettingsFragmentSubcomponent.Factory>
        recordingSettingsFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_ResearchPermissionFragment.ResearchPermissionFragmentSubcomponent.Factory>
        researchPermissionFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_ScheduleInfoFragment.ScheduleInfoFragmentSubcomponent.Factory>
        scheduleInfoFragmentSubcomponentFactoryProvider;

    /**
     * Nested inside the MainActivity subcomponent, so it can read provider fields from both the
     * activity level and the app level through the enclosing instances. The maps it builds
     * therefore combine bindings from all three levels.
     */
    private final class HomeFragmentSubcomponentImpl
        implements MainActivityFragmentsModule_HomeFragment.HomeFragmentSubcomponent {
      private Map<
              Class<?>,
              Provider<AndroidInjector.Factory<?>>
              >
          mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
        // Maps each injectable class to the provider of its subcomponent factory. App-level,
        // activity-level and fragment-level bindings sit together, so a HomeFragment child can
        // reach any of them. The expected size is only a sizing hint; it matches the 39 entries
        // now listed but does not limit the map. ImmutableMap rejects null values, so building
        // throws NullPointerException if any provider field is still unassigned. It throws
        // IllegalArgumentException if a class is put twice. The raw (Provider) casts are needed
        // because Provider is invariant in its type argument, so a provider of a concrete factory
        // type cannot be passed as a provider of AndroidInjector.Factory<?> without one. The
        // compiler no longer checks that a key class matches its factory, so keep each class
        // paired with its own provider.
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
       * A new dispatching injector and map are built on every call, so it reflects the provider
       * fields as they are at call time. The string-keyed map is empty, so lookups go by the
       * injected object's class only. Any class not put in the map above cannot be injected
       * through this injector.
       */
      private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
        return DispatchingAndroidInjector_Factory.newInstance(
            mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
            ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
      }

      private Map<
          Class<? extends ViewModel>,
          Provider<ViewModel>
          > mapOfClassOfAndProviderOfViewModel() {
        // Only these two ViewModel classes can be produced through the factory built from this
        // map. Both providers must be non-null when this runs, because ImmutableMap.of rejects
        // null values. It also throws IllegalArgumentException if the two keys are the same class.
        return
            ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(MainViewModel.class, (Provider) mainViewModelProvider, HomeViewModel.class, (Provider)homeViewModelProvider);
      }

      /**
       * A new ViewModelFactory is made per call, wrapping a freshly built map. Which ViewModel
       * classes it can create is decided entirely by that map.
       */
      private ViewModelFactory viewModelFactory() {
        return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
      }

      /**
       * Order matters here. HomeViewModel_Factory.create receives muteMicHandlerProvider as an
       * argument, so that field must be assigned first. Otherwise the view-model factory would
       * keep the earlier field value. The chart and list providers must be set before the injector
       * map is built, or the map build fails on a null value. This method must run before
       * mapOfClassOfAndProviderOfViewModel or viewModelFactory is called.
       */
      private void initialize(final HomeFragment instance) {
        // Each get() returns a new factory instance; nothing is cached.
        homeChartFragmentSubcomponentFactoryProvider = () -> new HomeChartFragmentSubcomponentFactory();
        homeListFragmentSubcomponentFactoryProvider = () -> new HomeListFragmentSubcomponentFactory();
        // Uses the app-level context provider, so the handler's context comes from the outer
        // component, not from this fragment.
        muteMicHandlerProvider =
            MuteMicHandler_Factory.create(DaggerAppComponent.this.contextProvider);
        // Arguments are positional and must follow the parameter order of
        // HomeViewModel_Factory.create. bindUserRepositoryProvider fills two consecutive
        // positions. Most providers come from the outer component; only muteMicHandlerProvider is
        // local to this subcomponent.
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

      /**
       * All field injection for HomeFragment is delegated to injectHomeFragment.
       */
      @Override
      public void inject(HomeFragment instance) {
        injectHomeFragment(instance);
      }
    }
  }
}
