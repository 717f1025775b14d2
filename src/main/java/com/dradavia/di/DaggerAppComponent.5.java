package com.dradavia.di;

import android.content.Context;
import com.dradavia.data.datasource.local.preferences.versionmigration.IVersionMigrationPreferences;
import com.dradavia.data.datasource.local.provider.device.IDeviceDataProvider;
import com.dradavia.data.datasource.remote.remote.notifications.INotificationConfigsRemoteDataSource;
import com.dradavia.data.repository.notifications.NotificationsRepository;
import com.dradavia.data.repository.notifications.NotificationsRepository_Factory;
import com.dradavia.domain.preferences.IPreferences;
import com.dradavia.domain.repository.IRemoteConfigRepository;
import com.dradavia.domain.repository.IUserRepository;
import com.dradavia.domain.usecase.analytics.UpdateAnalyticsUserDataUseCase_Factory;
import com.dradavia.domain.usecase.notificationmigration.NotificationMigrationUseCase;
import com.dradavia.domain.usecase.notificationmigration.NotificationMigrationUseCase_Factory;
import com.dradavia.domain.usecase.synchronization.SyncVirtualCohortsUseCase;
import com.dradavia.domain.usecase.synchronization.SyncVirtualCohortsUseCase_Factory;
import com.dradavia.presentation.ActivityBindingModule_MainActivity;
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
import com.dradavia.presentation.main.viewmodel.MainViewModel;
import com.dradavia.presentation.main.viewmodel.MainViewModel_Factory;
import com.dradavia.util.analytics.AnalyticsHelper;
import com.dradavia.util.connectivity.IConnectivityManager;
import com.dradavia.util.notification.local.ILocalNotificationManager;
import com.dradavia.util.notification.local.LocalNotificationManager;
import com.dradavia.util.notification.local.LocalNotificationManager_Factory;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

/**
 * Application-wide component. It holds the providers that every activity subcomponent reads
 * through DaggerAppComponent.this, so these fields must be assigned before any
 * MainActivitySubcomponentImpl runs initialize.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Supplies the Context that the per-activity LocalNotificationManager is built from.
   */
  private Provider<Context> contextProvider;

  private Provider<INotificationConfigsRemoteDataSource> notificationConfigsRemoteDataSourceProvider;

  /**
   * Shared preferences binding. It feeds the notifications repository, the migration and
   * cohort-sync use cases, and MainViewModel directly, so all of them read from the same provider.
   */
  private Provider<IPreferences> bindPreferencesProvider;

  private Provider<IVersionMigrationPreferences> bindMigrationPreferencesProvider;

  private Provider<IDeviceDataProvider> bindDeviceDataProvider2;

  /**
   * Passed only into the analytics user-data use case in this file.
   */
  private Provider<AnalyticsHelper> analyticsHelperProvider;

  private Provider<IConnectivityManager> bindConnectivityModuleProvider;

  private Provider<IUserRepository> bindUserRepositoryProvider;

  private Provider<IRemoteConfigRepository> bindRemoteConfigRepositoryProvider;

  /**
   * The MainActivity subcomponent declares a field with this same name and builds its own
   * repository provider. Inside that inner class, the unqualified name always means the inner
   * field.
   */
  private Provider<NotificationsRepository> notificationsRepositoryProvider;

  /**
   * Inner, not static, class: it needs the enclosing component instance to reach the app-wide
   * providers. Anything it memoizes lives only as long as this subcomponent.
   */
  private final class MainActivitySubcomponentImpl implements ActivityBindingModule_MainActivity.MainActivitySubcomponent {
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

    private Provider<MainActivityFragmentsModule_ScheduleBedTimeFragment.ScheduleBedTimeFragmentSubcomponent.Factory> scheduleBedTimeFragmentSubcomponentFactoryProvider;

    /**
     * Shadows the outer field of the same name. Write
     * DaggerAppComponent.this.notificationsRepositoryProvider to reach the app-level one.
     */
    private Provider<NotificationsRepository> notificationsRepositoryProvider;

    /**
     * Unwrapped provider: each get() here constructs a new LocalNotificationManager. Consumers use
     * the memoized bindLocalNotificationManagerProvider instead.
     */
    private Provider<LocalNotificationManager> localNotificationManagerProvider;

    private Provider<ILocalNotificationManager> bindLocalNotificationManagerProvider;

    private Provider<NotificationMigrationUseCase> notificationMigrationUseCaseProvider;

    private Provider<SyncVirtualCohortsUseCase> syncVirtualCohortsUseCaseProvider;

    /**
     * End of the dependency chain for the main screen. It must be assigned last, because it takes
     * the use-case providers above as arguments.
     */
    private Provider<MainViewModel> mainViewModelProvider;

    /**
     * Wires every provider of this subcomponent. The lambda-style factory providers may be
     * assigned in any order, because none of them reads another field until get() is called. The
     * create(...) calls at the end do depend on order: each call stores the Provider reference it
     * is handed at that moment. Passing a field that is still null would leave the factory holding
     * null, and it would fail only later, at get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final MainActivity mainActivityArg) {
      // Each get() returns a new factory object, with no caching. Two lookups of the welcome
      // fragment's factory therefore give two distinct instances, and they share nothing but this
      // subcomponent's fields.
      this.welcomeFragmentSubcomponentFactoryProvider = new Provider<MainActivityFragmentsModule_WelcomeFragment.WelcomeFragmentSubcomponent.Factory>() {
          @Override
          public MainActivityFragmentsModule_WelcomeFragment.WelcomeFragmentSubcomponent.Factory get() {
            return new WelcomeFragmentSubcomponentFactory();
          }
        };
      // This and the other fragment factory providers below follow the welcome one: a fresh
      // factory per get(), built lazily. This keeps a fragment's subcomponent from being
      // constructed until that fragment is actually injected.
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
      // Built from the app-level remote data source and preferences. It is unscoped, so every
      // consumer that calls get() receives its own NotificationsRepository.
      this.notificationsRepositoryProvider = NotificationsRepository_Factory.create(DaggerAppComponent.this.notificationConfigsRemoteDataSourceProvider, DaggerAppComponent.this.bindPreferencesProvider);
      // The context comes from the outer component, so every manager created here shares the
      // app-level Context provider.
      this.localNotificationManagerProvider = LocalNotificationManager_Factory.create(DaggerAppComponent.this.contextProvider);
      // SingleCheck memoizes the first instance for the life of this subcomponent, without
      // locking. Concurrent first calls could each build a manager. After that, the notification
      // migration use case always receives the same stored instance.
      this.bindLocalNotificationManagerProvider = SingleCheck.provider(localNotificationManagerProvider);
      // Must come after the three assignments above. The repository and local notification manager
      // are the inner fields; migration preferences and preferences come from the outer component.
      // Each get() yields a new use case, but the notification manager inside it is shared through
      // the SingleCheck wrapper.
      this.notificationMigrationUseCaseProvider = NotificationMigrationUseCase_Factory.create(notificationsRepositoryProvider, bindLocalNotificationManagerProvider, DaggerAppComponent.this.bindMigrationPreferencesProvider, DaggerAppComponent.this.bindPreferencesProvider);
      // Depends only on app-level providers, so it could move anywhere before MainViewModel.
      // Arguments are positional and follow the use case's constructor order: user repository,
      // remote config, preferences.
      this.syncVirtualCohortsUseCaseProvider = SyncVirtualCohortsUseCase_Factory.create(DaggerAppComponent.this.bindUserRepositoryProvider, DaggerAppComponent.this.bindRemoteConfigRepositoryProvider, DaggerAppComponent.this.bindPreferencesProvider);
      // Also depends only on app-level providers. It must precede the MainViewModel line, which
      // reads this field.
      this.updateAnalyticsUserDataUseCaseProvider = UpdateAnalyticsUserDataUseCase_Factory.create(DaggerAppComponent.this.bindUserRepositoryProvider, DaggerAppComponent.this.bindDeviceDataProvider2, DaggerAppComponent.this.analyticsHelperProvider);
      // Placed last because it consumes notificationMigrationUseCaseProvider,
      // syncVirtualCohortsUseCaseProvider and updateAnalyticsUserDataUseCaseProvider, all assigned
      // above. Argument order matches MainViewModel's constructor: connectivity, migration, sync,
      // user repository, preferences, analytics update. Reordering the constructor requires the
      // same change here.
      this.mainViewModelProvider = MainViewModel_Factory.create(DaggerAppComponent.this.bindConnectivityModuleProvider, notificationMigrationUseCaseProvider, syncVirtualCohortsUseCaseProvider, DaggerAppComponent.this.bindUserRepositoryProvider, DaggerAppComponent.this.bindPreferencesProvider, updateAnalyticsUserDataUseCaseProvider);
    }

  }
}
