package com.dradavia.di;

import com.google.common.collect.ImmutableMap;
import com.dradavia.presentation.ActivityBindingModule_MainActivity;
import com.dradavia.presentation.core.BaseDaggerFragment_MembersInjector;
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
import com.dradavia.presentation.main.MainActivityFragmentsModule_ShareFragment;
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
import com.dradavia.presentation.main.fragments.share.ShareFragmentsModule_FriendsFragment;
import com.dradavia.presentation.main.fragments.share.ShareFragmentsModule_SharedWithFragment;
import com.dradavia.presentation.main.fragments.share.pages.friends.FriendsFragment;
import com.dradavia.presentation.main.fragments.share.pages.friends.viewmodel.FriendsViewModel;
import com.dradavia.presentation.main.fragments.share.pages.shared.SharedWithFragment;
import com.dradavia.presentation.main.fragments.sharedoctor.ShareWithDoctorFragment;
import com.dradavia.presentation.main.fragments.test.TestFragment;
import com.dradavia.presentation.main.fragments.viewfriend.ViewFriendFragment;
import com.dradavia.presentation.main.fragments.welcome.WelcomeFragment;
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
import dagger.android.support.DaggerFragment_MembersInjector;

import java.util.Map;

import javax.inject.Provider;

/**
 * This is the root of the injection graph. Its fields hold the factory providers for MainActivity,
 * the tracking and statistic services, the local notification receiver and the push service.
 * Nested levels borrow these through the enclosing instance, so they are shared rather than
 * copied.
 */
public final class DaggerAppComponent implements AppComponent {

  private Provider<ServiceBindingModule_BindCoughTrackingService.CoughTrackingServiceSubcomponent.Factory> coughTrackingServiceSubcomponentFactoryProvider;

  private Provider<ServiceBindingModule_BindDayStatisticService.DayStatisticJobServiceSubcomponent.Factory> dayStatisticJobServiceSubcomponentFactoryProvider;

  private Provider<FirebasePushServiceModule_FirebasePushService.FirebasePushNotificationsServiceSubcomponent.Factory> firebasePushNotificationsServiceSubcomponentFactoryProvider;

  private Provider<NotificationContributeInjector_LocalNotificationReceiver.LocalNotificationReceiverSubcomponent.Factory> localNotificationReceiverSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_MainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

  private Provider<ServiceBindingModule_BindMonthStatisticService.MonthStatisticJobServiceSubcomponent.Factory> monthStatisticJobServiceSubcomponentFactoryProvider;

  private Provider<ServiceBindingModule_BindWeekStatisticService.WeekStatisticJobServiceSubcomponent.Factory> weekStatisticJobServiceSubcomponentFactoryProvider;

  /**
   * This is a non-static inner class, so app-level providers are reached through
   * DaggerAppComponent.this. Its own fields hold the per-fragment factory providers that every
   * fragment injector below it reuses.
   */
  private final class MainActivitySubcomponentImpl
      implements ActivityBindingModule_MainActivity.MainActivitySubcomponent {

    private Provider<MainActivityFragmentsModule_AgreementFragment.AgreementFragmentSubcomponent.Factory> agreementFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_CalibrationFragment.CalibrationFragmentSubcomponent.Factory> calibrationFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_CalibrationInfoFragment.CalibrationInfoFragmentSubcomponent.Factory> calibrationInfoFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_CameraPermissionFragment.CameraPermissionFragmentSubcomponent.Factory> cameraPermissionFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_CoughMapFragment.CoughMapFragmentSubcomponent.Factory> coughMapFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_CoughSoundsFragment.CoughSoundFragmentSubcomponent.Factory> coughSoundFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_DebugFragment.DebugFragmentSubcomponent.Factory> debugFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_DiagnosisFragment.DiagnosisFragmentSubcomponent.Factory> diagnosisFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_DiagnosisInfoFragment.DiagnosisInfoFragmentSubcomponent.Factory> diagnosisInfoFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_EditFriendNameFragment.EditFriendNameFragmentSubcomponent.Factory> editFriendNameFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_EditNameFragment.EditNameFragmentSubcomponent.Factory> editNameFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_FeedbackFragment.FeedbackFragmentSubcomponent.Factory> feedbackFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_GeneralPermissionFragment.GeneralPermissionFragmentSubcomponent.Factory> generalPermissionFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_HomeFragment.HomeFragmentSubcomponent.Factory> homeFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_MicrophonePermissionFragment.MicrophonePermissionFragmentSubcomponent.Factory> microphonePermissionFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_NotesFragment.NotesFragmentSubcomponent.Factory> notesFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_RecordingFragment.RecordingFragmentSubcomponent.Factory> recordingFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_RecordingSettingsFragment.RecordingSettingsFragmentSubcomponent.Factory> recordingSettingsFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_ResearchPermissionFragment.ResearchPermissionFragmentSubcomponent.Factory> researchPermissionFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_ScheduleInfoFragment.ScheduleInfoFragmentSubcomponent.Factory> scheduleInfoFragmentSubcomponentFactoryProvider;

    /**
     * This is a non-static inner class, so it can read providers from both
     * MainActivitySubcomponentImpl.this and DaggerAppComponent.this. It cannot outlive the
     * activity-level and app-level instances it was created from.
     */
    private final class ShareFragmentSubcomponentImpl
        implements MainActivityFragmentsModule_ShareFragment.ShareFragmentSubcomponent {

      // Injector factories for every Android component reachable from the share screen.
      private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
        // The builder is presized to 39 because exactly 39 entries follow: 7 from the app level,
        // 30 from MainActivity's level and 2 from this share level. Keep that number in step when
        // adding or removing an entry. build() throws on a duplicate class key, so each class may
        // appear only once across all three levels. The raw Provider casts are needed because
        // Provider is invariant in Java. A Provider of a specific subcomponent factory is not a
        // Provider<AndroidInjector.Factory<?>> without them.
        return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(39).put(MainActivity.class, ((Provider) DaggerAppComponent.this.mainActivitySubcomponentFactoryProvider)).put(CoughTrackingService.class, ((Provider) DaggerAppComponent.this.coughTrackingServiceSubcomponentFactoryProvider)).put(DayStatisticJobService.class, ((Provider) DaggerAppComponent.this.dayStatisticJobServiceSubcomponentFactoryProvider)).put(WeekStatisticJobService.class, ((Provider) DaggerAppComponent.this.weekStatisticJobServiceSubcomponentFactoryProvider)).put(MonthStatisticJobService.class, ((Provider) DaggerAppComponent.this.monthStatisticJobServiceSubcomponentFactoryProvider)).put(LocalNotificationReceiver.class, ((Provider) DaggerAppComponent.this.localNotificationReceiverSubcomponentFactoryProvider)).put(FirebasePushNotificationsService.class, ((Provider) DaggerAppComponent.this.firebasePushNotificationsServiceSubcomponentFactoryProvider)).put(WelcomeFragment.class, ((Provider) MainActivitySubcomponentImpl.this.welcomeFragmentSubcomponentFactoryProvider)).put(AgreementFragment.class, ((Provider) MainActivitySubcomponentImpl.this.agreementFragmentSubcomponentFactoryProvider)).put(MicrophonePermissionFragment.class, ((Provider) MainActivitySubcomponentImpl.this.microphonePermissionFragmentSubcomponentFactoryProvider)).put(CameraPermissionFragment.class, ((Provider) MainActivitySubcomponentImpl.this.cameraPermissionFragmentSubcomponentFactoryProvider)).put(CalibrationInfoFragment.class, ((Provider) MainActivitySubcomponentImpl.this.calibrationInfoFragmentSubcomponentFactoryProvider)).put(CalibrationFragment.class, ((Provider) MainActivitySubcomponentImpl.this.calibrationFragmentSubcomponentFactoryProvider)).put(ScheduleInfoFragment.class, ((Provider) MainActivitySubcomponentImpl.this.scheduleInfoFragmentSubcomponentFactoryProvider)).put(ScheduleBedTimeFragment.class, ((Provider) MainActivitySubcomponentImpl.this.scheduleBedTimeFragmentSubcomponentFactoryProvider)).put(ScheduleWakeUpFragment.class, ((Provider) MainActivitySubcomponentImpl.this.scheduleWakeUpFragmentSubcomponentFactoryProvider)).put(HomeFragment.class, ((Provider) MainActivitySubcomponentImpl.this.homeFragmentSubcomponentFactoryProvider)).put(CoughSoundFragment.class, ((Provider) MainActivitySubcomponentImpl.this.coughSoundFragmentSubcomponentFactoryProvider)).put(NotesFragment.class, ((Provider) MainActivitySubcomponentImpl.this.notesFragmentSubcomponentFactoryProvider)).put(FeedbackFragment.class, ((Provider) MainActivitySubcomponentImpl.this.feedbackFragmentSubcomponentFactoryProvider)).put(ResearchPermissionFragment.class, ((Provider) MainActivitySubcomponentImpl.this.researchPermissionFragmentSubcomponentFactoryProvider)).put(GeneralPermissionFragment.class, ((Provider) MainActivitySubcomponentImpl.this.generalPermissionFragmentSubcomponentFactoryProvider)).put(RecordingSettingsFragment.class, ((Provider) MainActivitySubcomponentImpl.this.recordingSettingsFragmentSubcomponentFactoryProvider)).put(RecordingFragment.class, ((Provider) MainActivitySubcomponentImpl.this.recordingFragmentSubcomponentFactoryProvider)).put(SettingsFragment.class, ((Provider) MainActivitySubcomponentImpl.this.settingsFragmentSubcomponentFactoryProvider)).put(EditNameFragment.class, ((Provider) MainActivitySubcomponentImpl.this.editNameFragmentSubcomponentFactoryProvider)).put(StatisticNotificationSettingsFragment.class, ((Provider) MainActivitySubcomponentImpl.this.statisticNotificationSettingsFragmentSubcomponentFactoryProvider)).put(ShareFragment.class, ((Provider) MainActivitySubcomponentImpl.this.shareFragmentSubcomponentFactoryProvider)).put(ShareWithDoctorFragment.class, ((Provider) MainActivitySubcomponentImpl.this.shareWithDoctorFragmentSubcomponentFactoryProvider)).put(ShareWithFriendFragment.class, ((Provider) MainActivitySubcomponentImpl.this.shareWithFriendFragmentSubcomponentFactoryProvider)).put(ViewFriendFragment.class, ((Provider) MainActivitySubcomponentImpl.this.viewFriendFragmentSubcomponentFactoryProvider)).put(EditFriendNameFragment.class, ((Provider) MainActivitySubcomponentImpl.this.editFriendNameFragmentSubcomponentFactoryProvider)).put(CoughMapFragment.class, ((Provider) MainActivitySubcomponentImpl.this.coughMapFragmentSubcomponentFactoryProvider)).put(DebugFragment.class, ((Provider) MainActivitySubcomponentImpl.this.debugFragmentSubcomponentFactoryProvider)).put(DiagnosisInfoFragment.class, ((Provider) MainActivitySubcomponentImpl.this.diagnosisInfoFragmentSubcomponentFactoryProvider)).put(DiagnosisFragment.class, ((Provider) MainActivitySubcomponentImpl.this.diagnosisFragmentSubcomponentFactoryProvider)).put(TestFragment.class, ((Provider) MainActivitySubcomponentImpl.this.testFragmentSubcomponentFactoryProvider)).put(SharedWithFragment.class, ((Provider) sharedWithFragmentSubcomponentFactoryProvider)).put(FriendsFragment.class, ((Provider) friendsFragmentSubcomponentFactoryProvider)).build();
      }

      /**
       * A new map and a new dispatcher are built on every call, so nothing is cached between
       * injections. Each ShareFragment receives its own dispatcher instance.
       */
      private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
        // The first map is keyed by Class and the second, empty map is keyed by class name. So
        // lookups here can only succeed by Class. A component whose class is absent from the first
        // map has no factory to dispatch to through this injector.
        return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
      }

      /**
       * This must run before mapOfClassOfAndProviderOfAndroidInjectorFactoryOf is first called.
       * Until then the two share-level provider fields are null. ImmutableMap rejects null values,
       * so building the map earlier would throw instead of yielding a partial injector.
       */
      private void initialize(final ShareFragment shareFragment) {
        sharedWithFragmentSubcomponentFactoryProvider = new Provider<ShareFragmentsModule_SharedWithFragment.SharedWithFragmentSubcomponent.Factory>() {
          @Override
          public ShareFragmentsModule_SharedWithFragment.SharedWithFragmentSubcomponent.Factory get() {
            // No factory is cached: every get() creates a fresh factory object. Callers must not
            // rely on identity between two lookups.
            return new SharedWithFragmentSubcomponentFactory();
          }
        };
        // This is registered in the same way as the shared-with provider above. The
        // FriendsFragment key in the map depends on this field being assigned by the time the map
        // is built.
        friendsFragmentSubcomponentFactoryProvider = new Provider<ShareFragmentsModule_FriendsFragment.FriendsFragmentSubcomponent.Factory>() {
          @Override
          public ShareFragmentsModule_FriendsFragment.FriendsFragmentSubcomponent.Factory get() {
            // As with the shared-with factory, each get() yields a new instance. A FriendsFragment
            // injected twice gets two separate factories.
            return new FriendsFragmentSubcomponentFactory();
          }
        };
      }

      @Override
      public void inject(ShareFragment shareFragment) {
        injectShareFragment(shareFragment);
      }

      /**
       * The fragment is returned so the call can be chained. inject discards it, and the same
       * instance passed in is the one mutated.
       */
      private ShareFragment injectShareFragment(ShareFragment instance) {
        // The dispatcher handed to the fragment covers this level and both enclosing levels.
        // Children created under ShareFragment can therefore be resolved as well as anything
        // MainActivity or the app can inject. That includes SharedWithFragment and
        // FriendsFragment, which only this level registers.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        // Each dependency is resolved once with get() at injection time and stored in the
        // fragment. Later changes behind these providers are not seen by an already injected
        // fragment unless the provider itself returns a shared instance.
        BaseDaggerFragment_MembersInjector.injectAnalyticsHelper(instance, DaggerAppComponent.this.analyticsHelper());
        BaseDaggerFragment_MembersInjector.injectSp(instance, DaggerAppComponent.this.bindPreferencesProvider.get());
        BaseDaggerFragment_MembersInjector.injectErrorsHandler(instance, DaggerAppComponent.this.bindExceptionHandlerProvider.get());
        // The notification manager is the only dependency here taken from MainActivity's level
        // instead of the app level. Fragments injected through this path therefore share the
        // instance bound for that activity component, not an app-wide one.
        BaseDaggerFragment_MembersInjector.injectNotificationManager(instance, MainActivitySubcomponentImpl.this.bindLocalNotificationManagerProvider.get());
        BaseDaggerFragment_MembersInjector.injectRepository(instance, DaggerAppComponent.this.bindUserRepositoryProvider.get());
        BaseDaggerFragment_MembersInjector.injectNotificationRepository(instance, DaggerAppComponent.this.bindNotificationsRepositoryProvider.get());
        BaseDaggerFragment_MembersInjector.injectAudioPathProvider(instance, DaggerAppComponent.this.bindPathProvider.get());
        return instance;
      }

      /**
       * This is the injection scope for a single FriendsFragment. It holds the provider for that
       * fragment's FriendsViewModel, separate from the share level's providers.
       */
      private final class FriendsFragmentSubcomponentI
          implements ShareFragmentsModule_FriendsFragment.FriendsFragmentSubcomponent {

        private Provider<FriendsViewModel> friendsViewModelProvider;

        /**
         * Providers are set up in the constructor, so they are ready before any injection through
         * this scope can run.
         */
        private FriendsFragmentSubcomponentI(FriendsFragment friendsFragment) {
          initialize(friendsFragment);
        }
      }
    }
  }
}
