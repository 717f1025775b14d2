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
import com.dradavia.presentation.main.fragments.home.tabs.CoughSoundFragment;
import com.dradavia.presentation.main.fragments.home.tabs.NotesFragment;
import com.dradavia.presentation.main.fragments.name.friend.EditFriendNameFragment;
import com.dradavia.presentation.main.fragments.name.user.EditNameFragment;
import com.dradavia.presentation.main.fragments.permissions.camera.CameraPermissionFragment;
import com.dradavia.presentation.main.fragments.permissions.general.GeneralPermissionFragment;
import com.dradavia.presentation.main.fragments.permissions.microphone.MicrophonePermissionFragment;
import com.dradavia.presentation.main.fragments.recording.RecodingFragmentsModule_RecordingCoughsPageFragment;
import com.dradavia.presentation.main.fragments.recording.RecodingFragmentsModule_RecordingTimerPageFragment;
import com.dradavia.presentation.main.fragments.recording.RecordingFragment;
import com.dradavia.presentation.main.fragments.recording.pages.RecordingChartPageFragment;
import com.dradavia.presentation.main.fragments.recording.pages.RecordingCoughsPageFragment;
import com.dradavia.presentation.main.fragments.recording.pages.RecordingTimerPageFragment;
import com.dradavia.presentation.main.fragments.recording.viewmodel.RecordingViewModel;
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
 * Root Dagger component. Its service, receiver and activity injector-factory providers are read by
 * nested subcomponents through DaggerAppComponent.this, so a nested subcomponent cannot outlive or
 * exist without this instance.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * These providers are not final and are read by the nested injector maps. Guava's ImmutableMap
     * rejects null values, so each one must be assigned before any nested subcomponent builds its
     * map.
     */
    private Provider<ServiceBindingModule_BindCoughTrackingService.CoughTrackingServiceSubcomponent.Factory> coughTrackingServiceSubcomponentFactoryProvider;
    private Provider<ServiceBindingModule_BindDayStatisticService.DayStatisticJobServiceSubcomponent.Factory> dayStatisticJobServiceSubcomponentFactoryProvider;
    private Provider<FirebasePushServiceModule_FirebasePushService.FirebasePushNotificationsServiceSubcomponent.Factory> firebasePushNotificationsServiceSubcomponentFactoryProvider;
    private Provider<NotificationContributeInjector_LocalNotificationReceiver.LocalNotificationReceiverSubcomponent.Factory> localNotificationReceiverSubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_MainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;
    private Provider<ServiceBindingModule_BindMonthStatisticService.MonthStatisticJobServiceSubcomponent.Factory> monthStatisticJobServiceSubcomponentFactoryProvider;
    private Provider<ServiceBindingModule_BindWeekStatisticService.WeekStatisticJobServiceSubcomponent.Factory> weekStatisticJobServiceSubcomponentFactoryProvider;

    /**
     * A non-static inner class, so it can reach the app-level providers above. Its own fragment
     * providers are in turn read by RecordingFragmentSubcomponentImpl through
     * MainActivitySubcomponentImpl.this.
     */
    private final class MainActivitySubcomponentImpl
            implements ActivityBindingModule_MainActivity.MainActivitySubcomponent {
        /**
         * Like the app-level providers, these are read by the nested recording map. A null here
         * fails the map build with a NullPointerException.
         */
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
         * Nested two levels deep, so it holds both outer instances. Its maps mix app-level,
         * activity-level and its own providers.
         */
        private final class RecordingFragmentSubcomponentImpl
                implements MainActivityFragmentsModule_RecordingFragment.RecordingFragmentSubcomponent {
            /**
             * The timer and coughs page providers belong to this subcomponent only. That is why
             * they appear in the recording map without an outer-instance qualifier.
             */
            private Provider<RecodingFragmentsModule_RecordingCoughsPageFragment.RecordingCoughsPageFragmentSubcomponent.Factory> recordingCoughsPageFragmentSubcomponentFactoryProvider;
            private Provider<RecodingFragmentsModule_RecordingTimerPageFragment.RecordingTimerPageFragmentSubcomponent.Factory> recordingTimerPageFragmentSubcomponentFactoryProvider;
            /**
             * A separate field on each RecordingFragmentSubcomponentImpl, so each recording
             * fragment's subcomponent carries its own RecordingViewModel provider. MainViewModel
             * comes from the activity level.
             */
            private Provider<RecordingViewModel> recordingViewModelProvider;

            /**
             * Every provider field read by the map and factory methods below must be set before
             * those methods run, because they read the fields at call time.
             */
            private RecordingFragmentSubcomponentImpl(RecordingFragment recordingFragment) {
                initialize(recordingFragment);
            }

            // Injector factories for every class that can be injected from within the recording fragment.
            private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
                // The expected size 40 matches the entries exactly: 7 app-level, 30 activity
                // fragments and 3 recording pages. It is only a capacity hint, so adding an entry
                // still works. A duplicate class key, though, makes build() throw
                // IllegalArgumentException, so each class may appear once. The raw (Provider)
                // casts are needed because Provider<X.Factory> is not a subtype of
                // Provider<AndroidInjector.Factory<?>> under Java generics. The compiler therefore
                // cannot check that a provider yields the factory for its key class. A mismatched
                // pair only fails when that class is injected. The map is rebuilt on every call
                // and reads the provider fields at that moment.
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
             * A new dispatching injector and a new map are built on each call; nothing is cached
             * here. Lookup is by the exact class key. A class missing from the map, including a
             * subclass of a listed class, finds no factory.
             */
            private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
                // The second, empty map adds no entries beyond the class-keyed map.
                return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
                        ImmutableMap.of());
            }

            /**
             * Only these two ViewModel classes are keyed here. MainViewModel is read from the
             * activity subcomponent, and RecordingViewModel from this one. A fragment injected
             * with this factory can therefore reach both. The raw casts are required for the same
             * generics reason as in the injector map.
             */
            private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
                // ImmutableMap.of with two pairs rejects a repeated key, so the two classes must
                // stay distinct.
                return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(
                        MainViewModel.class, (Provider) MainActivitySubcomponentImpl.this.mainViewModelProvider,
                        RecordingViewModel.class, (Provider) recordingViewModelProvider);
            }

            /**
             * A new ViewModelFactory is created on each call over a freshly built two-entry map.
             * Two callers therefore never share a factory instance, though they read the same
             * provider fields.
             */
            private ViewModelFactory viewModelFactory() {
                return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
            }
        }
    }
}
