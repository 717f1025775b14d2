package com.dradavia.di;
import com.dradavia.domain.preferences.IPreferences;
import com.dradavia.domain.repository.INotificationsRepository;
import com.dradavia.domain.repository.IUserRepository;
import com.dradavia.exception.handler.IExceptionHandler;
import com.dradavia.presentation.ActivityBindingModule_MainActivity;
import com.dradavia.presentation.main.MainActivityFragmentsModule_GeneralPermissionFragment;
import com.dradavia.presentation.main.MainActivityFragmentsModule_RecordingFragment;
import com.dradavia.presentation.main.MainActivityFragmentsModule_RecordingSettingsFragment;
import com.dradavia.presentation.main.MainActivityFragmentsModule_ResearchPermissionFragment;
import com.dradavia.presentation.main.fragments.permissions.general.GeneralPermissionFragment;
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
import com.dradavia.presentation.main.fragments.research.ResearchPermissionViewModel;
import com.dradavia.presentation.main.fragments.settings.RecordingSettingsFragment;
import com.dradavia.util.connectivity.IConnectivityManager;
import com.dradavia.util.notification.local.ILocalNotificationManager;
import com.dradavia.util.provider.path.IAudioPathProvider;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component for the app. It holds the providers that every activity and fragment subcomponent
 * below reads through DaggerAppComponent.this, so one set of app-level bindings serves all of
 * them.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * Every app-level provider field is dereferenced on each inject call below. Each one must be
   * assigned before the first fragment is injected, or injection fails with a
   * NullPointerException.
   */
  private Provider<IPreferences> bindPreferencesProvider;

  private Provider<IUserRepository> bindUserRepositoryProvider;

  private Provider<IConnectivityManager> bindConnectivityModuleProvider;

  private Provider<IExceptionHandler> bindExceptionHandlerProvider;

  private Provider<INotificationsRepository> bindNotificationsRepositoryProvider;

  private Provider<IAudioPathProvider> bindPathProvider;

  /**
   * This is an inner (non-static) class, so nested fragment subcomponents can reach both the app
   * providers and the activity-only bindingLocalNotificationManagerProvider. The local
   * notification manager therefore exists only under MainActivity and not at app level.
   */
  private final class MainActivitySubcomponentImpl
      implements ActivityBindingModule_MainActivity.MainActivitySubcomponent {
    /**
     * Every fragment below, including the recording pages, takes its ILocalNotificationManager
     * from here. Moving this binding changes where all of them resolve it.
     */
    private Provider<ILocalNotificationManager> bindLocalNotificationManagerProvider;

    private final class GeneralPermissionFragmentSubcomponentFactory
        implements MainActivityFragmentsModule_GeneralPermissionFragment.GeneralPermissionFragmentSubcomponent.Factory {
      @Override
      public MainActivityFragmentsModule_GeneralPermissionFragment.GeneralPermissionFragmentSubcomponent create(
          GeneralPermissionFragment arg0) {
        // A null fragment fails here, before any subcomponent is built, rather than later inside
        // inject.
        Preconditions.checkNotNull(arg0);
        return new GeneralPermissionFragmentSubcomponentImpl(arg0);
      }
    }

    private final class GeneralPermissionFragmentSubcomponentImpl
        implements MainActivityFragmentsModule_GeneralPermissionFragment.GeneralPermissionFragmentSubcomponent {
      /**
       * The fragment passed at creation is not kept. Only the instance given to inject() receives
       * dependencies.
       */
      private GeneralPermissionFragmentSubcomponentImpl(GeneralPermissionFragment arg0) {}

      @Override
      public void inject(GeneralPermissionFragment arg0) {
        injectGeneralPermissionFragment(arg0);
      }

      /**
       * Fields are set from the base class down: the DaggerFragment injector first, then the
       * BaseDaggerFragment fields. Keep this order when adding members, so subclass fields are
       * always set after their base-class fields.
       */
      private GeneralPermissionFragment injectGeneralPermissionFragment(
          GeneralPermissionFragment instance) {
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(
            instance,
        MainActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        com.dradavia.presentation.core.BaseDaggerFragment_MembersInjector.injectAnalyticsHelper(
            instance, DaggerAppComponent.this.analyticsHelper());
        // Each injection calls get() on the provider. Whether two fragments share one
        // IPreferences, or any other dependency here, depends on how the binding is scoped, not on
        // this method.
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

    private final class RecordingSettingsFragmentSubcomponentFactory
        implements
            MainActivityFragmentsModule_RecordingSettingsFragment.RecordingSettingsFragmentSubcomponent.Factory {
      @Override
      public MainActivityFragmentsModule_RecordingSettingsFragment.RecordingSettingsFragmentSubcomponent create(
          RecordingSettingsFragment arg0) {
        // A null fragment fails here, before any subcomponent is built.
        Preconditions.checkNotNull(arg0);
        return new RecordingSettingsFragmentSubcomponentImpl(arg0);
      }
    }

    private final class RecordingSettingsFragmentSubcomponentImpl
        implements MainActivityFragmentsModule_RecordingSettingsFragment.RecordingSettingsFragmentSubcomponent {
      private RecordingSettingsFragmentSubcomponentImpl(RecordingSettingsFragment arg0) {}

      @Override
      public void inject(RecordingSettingsFragment arg0) {
        injectRecordingSettingsFragment(arg0);
      }

      /**
       * The injection list is identical to the one for GeneralPermissionFragment. A new
       * BaseDaggerFragment dependency has to be added to every fragment injector in this class.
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

    private final class ResearchPermissionFragmentSubcomponentImpl
        implements MainActivityFragmentsModule_ResearchPermissionFragment.ResearchPermissionFragmentSubcomponent {
      private Provider<ResearchPermissionViewModel> researchPermissionViewModelProvider;

      private ResearchPermissionFragmentSubcomponentImpl(ResearchPermissionFragment arg0) {

        initialize(arg0);
      }
    }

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
     * Owns the three recording page subcomponents as inner classes. The pages can therefore share
     * this subcomponent's view model factory and android injector instead of the activity's.
     */
    private final class RecordingFragmentSubcomponentImpl
        implements MainActivityFragmentsModule_RecordingFragment.RecordingFragmentSubcomponent {
      private Provider<RecodingFragmentsModule_RecordingTimerPageFragment.RecordingTimerPageFragmentSubcomponent.Factory>
          recordingTimerPageFragmentSubcomponentFactoryProvider;

      private Provider<RecodingFragmentsModule_RecordingCoughsPageFragment.RecordingCoughsPageFragmentSubcomponent.Factory>
          recordingCoughsPageFragmentSubcomponentFactoryProvider;

      private Provider<RecodingFragmentsModule_RecordingChartPageFragment.RecordingChartPageFragmentSubcomponent.Factory>
          recordingChartPageFragmentSubcomponentFactoryProvider;

      private Provider<RecordingViewModel> recordingViewModelProvider;

      /**
       * Builds the page factory providers and the view model provider once per recording
       * subcomponent. Every page injected through it reuses these same objects.
       */
      private void initialize(final RecordingFragment arg0) {
        // Each get() returns a fresh factory. The factory holds no state beyond its link to the
        // enclosing subcomponent, so repeated lookups are cheap and independent.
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
        // The connectivity and user repository bindings are passed as providers, not instances.
        // They are resolved each time a RecordingViewModel is created, not when this line runs.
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
       * The injector comes from this subcomponent's own dispatchingAndroidInjectorOfObject(), not
       * the activity's. Fragments attached under RecordingFragment are therefore looked up here,
       * where the page factories live.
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
        // The view model factory is injected last, after all base-class fields. The three pages
        // receive it from the same viewModelFactory() call.
        RecordingFragment_MembersInjector.injectFactory(
            instance, viewModelFactory());
        return instance;
      }

      private final class RecordingTimerPageFragmentSubcomponentFactory
          implements
              RecodingFragmentsModule_RecordingTimerPageFragment.RecordingTimerPageFragmentSubcomponent.Factory {
        @Override
        public RecodingFragmentsModule_RecordingTimerPageFragment.RecordingTimerPageFragmentSubcomponent create(
            RecordingTimerPageFragment arg0) {
          // A null page fragment fails here, before its subcomponent is built.
          Preconditions.checkNotNull(arg0);
          return new RecordingTimerPageFragmentSubcomponentI(arg0);
        }
      }

      private final class RecordingTimerPageFragmentSubcomponentI
          implements
              RecodingFragmentsModule_RecordingTimerPageFragment.RecordingTimerPageFragmentSubcomponent {
        /**
         * The fragment passed at creation is not kept. Only the instance given to inject() is
         * populated.
         */
        private RecordingTimerPageFragmentSubcomponentI(RecordingTimerPageFragment arg0) {}

        @Override
        public void inject(RecordingTimerPageFragment arg0) {
          injectRecordingTimerPageFragment(arg0);
        }

        private RecordingTimerPageFragment injectRecordingTimerPageFragment(
            RecordingTimerPageFragment instance) {
          // Pages resolve their own android injector through the enclosing recording subcomponent.
          // That keeps any further nested fragments in the same scope as the recording screen.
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
          // The page gets its factory from RecordingFragmentSubcomponentImpl. Changing this to
          // another source would split pages and their parent across different view model
          // factories.
          BaseRecordingPageFragment_MembersInjector.injectFactory(
              instance, RecordingFragmentSubcomponentImpl.this.viewModelFactory());
          return instance;
        }
      }

      private final class RecordingCoughsPageFragmentSubcomponentFactory
          implements
              RecodingFragmentsModule_RecordingCoughsPageFragment.RecordingCoughsPageFragmentSubcomponent.Factory {
        @Override
        public RecodingFragmentsModule_RecordingCoughsPageFragment.RecordingCoughsPageFragmentSubcomponent create(
            RecordingCoughsPageFragment arg0) {
          // A null page fragment fails here, before its subcomponent is built.
          Preconditions.checkNotNull(arg0);
          return new RecordingCoughsPageFragmentSubcomponentI(arg0);
        }
      }

      private final class RecordingCoughsPageFragmentSubcomponentI
          implements
              RecodingFragmentsModule_RecordingCoughsPageFragment.RecordingCoughsPageFragmentSubcomponent {
        private RecordingCoughsPageFragmentSubcomponentI(RecordingCoughsPageFragment arg0) {}

        @Override
        public void inject(RecordingCoughsPageFragment arg0) {
          injectRecordingCoughsPageFragment(arg0);
        }

        /**
         * Same sequence as the timer page: base-class fields first, then the page factory from the
         * enclosing recording subcomponent.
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
          // The factory is shared with RecordingFragment and the other two pages through the same
          // enclosing subcomponent.
          BaseRecordingPageFragment_MembersInjector.injectFactory(
              instance, RecordingFragmentSubcomponentImpl.this.viewModelFactory());
          return instance;
        }
      }

      private final class RecordingChartPageFragmentSubcomponentFactory
          implements
              RecodingFragmentsModule_RecordingChartPageFragment.RecordingChartPageFragmentSubcomponent.Factory {
        @Override
        public RecodingFragmentsModule_RecordingChartPageFragment.RecordingChartPageFragmentSubcomponent create(
            RecordingChartPageFragment arg0) {
          // A null page fragment fails here, before its subcomponent is built.
          Preconditions.checkNotNull(arg0);
          return new RecordingChartPageFragmentSubcomponentI(arg0);
        }
      }

      private final class RecordingChartPageFragmentSubcomponentI
          implements
              RecodingFragmentsModule_RecordingChartPageFragment.RecordingChartPageFragmentSubcomponent {
        private RecordingChartPageFragmentSubcomponentI(RecordingChartPageFragment arg0) {}

        @Override
        public void inject(RecordingChartPageFragment arg0) {
          injectRecordingChartPageFragment(arg0);
        }

        /**
         * Same sequence as the other pages. A new BaseRecordingPageFragment member has to be added
         * to all three page injectors.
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
          // The factory is shared with RecordingFragment and the timer and coughs pages.
          BaseRecordingPageFragment_MembersInjector.injectFactory(
              instance, RecordingFragmentSubcomponentImpl.this.viewModelFactory());
          return instance;
        }
      }
    }
  }
}
