package com.dradavia.di;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.dradavia.data.datasource.local.source.sample.IAudioLocalDataSource;
import com.dradavia.domain.preferences.IPreferences;
import com.dradavia.domain.repository.IAudioRepository;
import com.dradavia.domain.repository.INotificationsRepository;
import com.dradavia.domain.repository.IRemoteConfigRepository;
import com.dradavia.domain.repository.IUserRepository;
import com.dradavia.exception.handler.IExceptionHandler;
import com.dradavia.presentation.ActivityBindingModule_MainActivity;
import com.dradavia.presentation.core.BaseDaggerFragment_MembersInjector;
import com.dradavia.presentation.core.viewmodel.ViewModelFactory;
import com.dradavia.presentation.main.MainActivityFragmentsModule_CalibrationFragment;
import com.dradavia.presentation.main.MainActivityFragmentsModule_HomeFragment;
import com.dradavia.presentation.main.MainActivityFragmentsModule_ScheduleBedTimeFragment;
import com.dradavia.presentation.main.MainActivityFragmentsModule_ScheduleInfoFragment;
import com.dradavia.presentation.main.MainActivityFragmentsModule_ScheduleWakeUpFragment;
import com.dradavia.presentation.main.fragments.callibration.CalibrationFragment;
import com.dradavia.presentation.main.fragments.callibration.viewmodel.CalibrationViewModel;
import com.dradavia.presentation.main.fragments.callibration.viewmodel.CalibrationViewModel_Factory;
import com.dradavia.presentation.main.fragments.home.HomeChildFragmentsModule_HomeChartFragment;
import com.dradavia.presentation.main.fragments.home.HomeChildFragmentsModule_HomeListFragment;
import com.dradavia.presentation.main.fragments.home.HomeFragment;
import com.dradavia.presentation.main.fragments.home.HomeFragment_MembersInjector;
import com.dradavia.presentation.main.fragments.home.fragments.HomeChartFragment;
import com.dradavia.presentation.main.fragments.home.fragments.HomeChartFragment_MembersInjector;
import com.dradavia.presentation.main.fragments.home.fragments.HomeListFragment;
import com.dradavia.presentation.main.fragments.home.fragments.HomeListFragment_MembersInjector;
import com.dradavia.presentation.main.fragments.schedule.ScheduleBedTimeFragment;
import com.dradavia.presentation.main.fragments.schedule.ScheduleInfoFragment;
import com.dradavia.presentation.main.fragments.schedule.ScheduleWakeUpFragment;
import com.dradavia.presentation.main.viewmodel.MainViewModel;
import com.dradavia.util.battery.IBatteryUtil;
import com.dradavia.util.connectivity.IConnectivityManager;
import com.dradavia.util.notification.local.ILocalNotificationManager;
import com.dradavia.util.provider.path.IAudioPathProvider;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Root component. Each field is a Provider rather than an instance, and the nested subcomponents
 * read these fields through DaggerAppComponent.this, so every activity and fragment subcomponent
 * draws from the same root providers. What each get() returns depends on the scope of that
 * binding.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<IPreferences> bindPreferencesProvider;

  private Provider<IExceptionHandler> bindExceptionHandlerProvider;

  private Provider<IConnectivityManager> bindConnectivityModuleProvider;

  private Provider<IAudioPathProvider> bindPathProvider;

  private Provider<IAudioRepository> bindAudioRepositoryProvider;

  private Provider<IUserRepository> bindUserRepositoryProvider;

  private Provider<INotificationsRepository> bindNotificationsRepositoryProvider;

  private Provider<IBatteryUtil> bindBatteryUtilProvider;

  private Provider<IAudioLocalDataSource> bindSampleLocalDataSourceProvider;

  private Provider<IRemoteConfigRepository> bindRemoteConfigRepositoryProvider;

  /**
   * Subcomponent for one MainActivity. It holds the bindings that live at activity level: the
   * local notification manager and MainViewModel. Every fragment subcomponent nested inside
   * reaches them through MainActivitySubcomponentImpl.this.
   */
  private final class MainActivitySubcomponentImpl implements ActivityBindingModule_MainActivity.MainActivitySubcomponent {
    private Provider<ILocalNotificationManager> bindLocalNotificationManagerProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private final class ScheduleWakeUpFragmentSubcomponentFactory implements MainActivityFragmentsModule_ScheduleWakeUpFragment.ScheduleWakeUpFragmentSubcomponent.Factory {
      @Override
      public MainActivityFragmentsModule_ScheduleWakeUpFragment.ScheduleWakeUpFragmentSubcomponent create(
          ScheduleWakeUpFragment arg0) {
        // A null fragment fails here with NullPointerException, before any subcomponent is built.
        Preconditions.checkNotNull(arg0);
        return new ScheduleWakeUpFragmentSubcomponentImpl(arg0);
      }
    }

    private final class ScheduleBedTimeFragmentSubcomponentFactory implements MainActivityFragmentsModule_ScheduleBedTimeFragment.ScheduleBedTimeFragmentSubcomponent.Factory {
      @Override
      public MainActivityFragmentsModule_ScheduleBedTimeFragment.ScheduleBedTimeFragmentSubcomponent create(
          ScheduleBedTimeFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new ScheduleBedTimeFragmentSubcomponentImpl(arg0);
      }
    }

    private final class ScheduleInfoFragmentSubcomponentFactory implements MainActivityFragmentsModule_ScheduleInfoFragment.ScheduleInfoFragmentSubcomponent.Factory {
      @Override
      public MainActivityFragmentsModule_ScheduleInfoFragment.ScheduleInfoFragmentSubcomponent create(
          ScheduleInfoFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new ScheduleInfoFragmentSubcomponentImpl(arg0);
      }
    }

    private final class HomeFragmentSubcomponentFactory implements MainActivityFragmentsModule_HomeFragment.HomeFragmentSubcomponent.Factory {
      @Override
      public MainActivityFragmentsModule_HomeFragment.HomeFragmentSubcomponent create(HomeFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new HomeFragmentSubcomponentImpl(arg0);
      }
    }

    /**
     * The constructor ignores the fragment and keeps no state. Only the instance passed to
     * inject() is populated, so one subcomponent can serve any ScheduleWakeUpFragment.
     */
    private final class ScheduleWakeUpFragmentSubcomponentImpl implements MainActivityFragmentsModule_ScheduleWakeUpFragment.ScheduleWakeUpFragmentSubcomponent {
      private ScheduleWakeUpFragmentSubcomponentImpl(ScheduleWakeUpFragment arg0) {
      }

      @Override
      public void inject(ScheduleWakeUpFragment arg0) {
        injectScheduleWakeUpFragment(arg0);
      }

      private ScheduleWakeUpFragment injectScheduleWakeUpFragment(ScheduleWakeUpFragment instance) {
        // The activity's dispatching injector is passed, so fragments attached under this one are
        // looked up through the activity's bindings, not through bindings of their own.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        BaseDaggerFragment_MembersInjector.injectAnalyticsHelper(instance, DaggerAppComponent.this.analyticsHelper());
        BaseDaggerFragment_MembersInjector.injectSp(instance, DaggerAppComponent.this.bindPreferencesProvider.get());
        BaseDaggerFragment_MembersInjector.injectErrorsHandler(instance, DaggerAppComponent.this.bindExceptionHandlerProvider.get());
        // The notification manager comes from the activity subcomponent, not the root. A fragment
        // injected under a different activity subcomponent would get that activity's instance.
        BaseDaggerFragment_MembersInjector.injectNotificationManager(instance, MainActivitySubcomponentImpl.this.bindLocalNotificationManagerProvider.get());
        BaseDaggerFragment_MembersInjector.injectRepository(instance, DaggerAppComponent.this.bindUserRepositoryProvider.get());
        BaseDaggerFragment_MembersInjector.injectNotificationRepository(instance, DaggerAppComponent.this.bindNotificationsRepositoryProvider.get());
        BaseDaggerFragment_MembersInjector.injectAudioPathProvider(instance, DaggerAppComponent.this.bindPathProvider.get());
        return instance;
      }
    }

    private final class ScheduleBedTimeFragmentSubcomponentImpl implements MainActivityFragmentsModule_ScheduleBedTimeFragment.ScheduleBedTimeFragmentSubcomponent {
      private ScheduleBedTimeFragmentSubcomponentImpl(ScheduleBedTimeFragment arg0) {
      }

      @Override
      public void inject(ScheduleBedTimeFragment arg0) {
        injectScheduleBedTimeFragment(arg0);
      }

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

    private final class ScheduleInfoFragmentSubcomponentImpl implements MainActivityFragmentsModule_ScheduleInfoFragment.ScheduleInfoFragmentSubcomponent {
      private ScheduleInfoFragmentSubcomponentImpl(ScheduleInfoFragment arg0) {
      }

      @Override
      public void inject(ScheduleInfoFragment arg0) {
        injectScheduleInfoFragment(arg0);
      }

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
     * Unlike the schedule subcomponents, this one has state. A CalibrationViewModel provider is
     * built once when the subcomponent is created and reused by every viewModelFactory() call on
     * it.
     */
    private final class CalibrationFragmentSubcomponentImpl implements MainActivityFragmentsModule_CalibrationFragment.CalibrationFragmentSubcomponent {
      private Provider<CalibrationViewModel> calibrationViewModelProvider;

      private CalibrationFragmentSubcomponentImpl(CalibrationFragment arg0) {
        initialize(arg0);
      }

      private void initialize(final CalibrationFragment arg0) {
        // Providers are passed, not resolved values, so none of these dependencies is fetched
        // until a CalibrationViewModel is actually requested. bindRemoteConfigRepositoryProvider
        // fills two separate constructor arguments.
        this.calibrationViewModelProvider = CalibrationViewModel_Factory.create(DaggerAppComponent.this.bindConnectivityModuleProvider, DaggerAppComponent.this.bindPathProvider, DaggerAppComponent.this.bindAudioRepositoryProvider, DaggerAppComponent.this.bindUserRepositoryProvider, DaggerAppComponent.this.bindSampleLocalDataSourceProvider, DaggerAppComponent.this.bindRemoteConfigRepositoryProvider, DaggerAppComponent.this.bindRemoteConfigRepositoryProvider, DaggerAppComponent.this.bindPreferencesProvider);
      }

      @Override
      public void inject(CalibrationFragment arg0) {
        injectCalibrationFragment(arg0);
      }

      private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
          ) {
        // The raw Provider casts are needed because Provider<MainViewModel> is not a
        // Provider<ViewModel> in Java generics. ImmutableMap.of throws on a duplicate key, so each
        // ViewModel class may appear only once. The map pairs the activity-level MainViewModel
        // with this fragment's CalibrationViewModel, so the fragment can obtain both.
        return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(MainViewModel.class, (Provider) MainActivitySubcomponentImpl.this.mainViewModelProvider, CalibrationViewModel.class, (Provider) calibrationViewModelProvider);
      }

      /**
       * A new factory and a new map are built on every call. They are cheap wrappers, and the
       * underlying providers are shared.
       */
      private ViewModelFactory viewModelFactory() {
        return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
      }
    }

    /**
     * HomeFragment's subcomponent also owns the factories for its child fragments.
     * HomeListFragment and HomeChartFragment are therefore resolved against this subcomponent
     * rather than directly against the activity.
     */
    private final class HomeFragmentSubcomponentImpl implements MainActivityFragmentsModule_HomeFragment.HomeFragmentSubcomponent {
      private HomeFragment injectHomeFragment(HomeFragment instance) {
        // This unqualified call resolves to this subcomponent's own dispatching injector, not the
        // activity's. Fragments attached under HomeFragment are therefore injected through the
        // Home bindings.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
        BaseDaggerFragment_MembersInjector.injectAnalyticsHelper(instance, DaggerAppComponent.this.analyticsHelper());
        BaseDaggerFragment_MembersInjector.injectSp(instance, DaggerAppComponent.this.bindPreferencesProvider.get());
        BaseDaggerFragment_MembersInjector.injectErrorsHandler(instance, DaggerAppComponent.this.bindExceptionHandlerProvider.get());
        BaseDaggerFragment_MembersInjector.injectNotificationManager(instance, MainActivitySubcomponentImpl.this.bindLocalNotificationManagerProvider.get());
        BaseDaggerFragment_MembersInjector.injectRepository(instance, DaggerAppComponent.this.bindUserRepositoryProvider.get());
        BaseDaggerFragment_MembersInjector.injectNotificationRepository(instance, DaggerAppComponent.this.bindNotificationsRepositoryProvider.get());
        BaseDaggerFragment_MembersInjector.injectAudioPathProvider(instance, DaggerAppComponent.this.bindPathProvider.get());
        // The battery util and the ViewModel factory are injected only into HomeFragment. The
        // other fragments receive just the common base set above.
        HomeFragment_MembersInjector.injectBatteryUtil(instance, DaggerAppComponent.this.bindBatteryUtilProvider.get());
        HomeFragment_MembersInjector.injectFactory(instance, viewModelFactory());
        return instance;
      }

      private final class HomeListFragmentSubcomponentFactory implements HomeChildFragmentsModule_HomeListFragment.HomeListFragmentSubcomponent.Factory {
        @Override
        public HomeChildFragmentsModule_HomeListFragment.HomeListFragmentSubcomponent create(
            HomeListFragment arg0) {
          Preconditions.checkNotNull(arg0);
          // As with the schedule subcomponents, the fragment given here is not kept. Injection
          // acts on the instance later passed to inject().
          return new HomeListFragmentSubcomponentI(arg0);
        }
      }

      private final class HomeChartFragmentSubcomponentFactory implements HomeChildFragmentsModule_HomeChartFragment.HomeChartFragmentSubcomponent.Factory {
        @Override
        public HomeChildFragmentsModule_HomeChartFragment.HomeChartFragmentSubcomponent create(
            HomeChartFragment arg0) {
          Preconditions.checkNotNull(arg0);
          return new HomeChartFragmentSubcomponentI(arg0);
        }
      }

      private final class HomeListFragmentSubcomponentI implements HomeChildFragmentsModule_HomeListFragment.HomeListFragmentSubcomponent {
        private HomeListFragmentSubcomponentI(HomeListFragment arg0) {
        }

        @Override
        public void inject(HomeListFragment arg0) {
          injectHomeListFragment(arg0);
        }

        private HomeListFragment injectHomeListFragment(HomeListFragment instance) {
          // The injector is qualified with HomeFragmentSubcomponentImpl.this, so fragments nested
          // below HomeListFragment keep resolving through the Home subcomponent.
          DaggerFragment_MembersInjector.injectAndroidInjector(instance, HomeFragmentSubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
          BaseDaggerFragment_MembersInjector.injectAnalyticsHelper(instance, DaggerAppComponent.this.analyticsHelper());
          BaseDaggerFragment_MembersInjector.injectSp(instance, DaggerAppComponent.this.bindPreferencesProvider.get());
          BaseDaggerFragment_MembersInjector.injectErrorsHandler(instance, DaggerAppComponent.this.bindExceptionHandlerProvider.get());
          // The notification manager is still taken from the activity subcomponent two levels up.
          // It is not re-created per child fragment subcomponent.
          BaseDaggerFragment_MembersInjector.injectNotificationManager(instance, MainActivitySubcomponentImpl.this.bindLocalNotificationManagerProvider.get());
          BaseDaggerFragment_MembersInjector.injectRepository(instance, DaggerAppComponent.this.bindUserRepositoryProvider.get());
          BaseDaggerFragment_MembersInjector.injectNotificationRepository(instance, DaggerAppComponent.this.bindNotificationsRepositoryProvider.get());
          BaseDaggerFragment_MembersInjector.injectAudioPathProvider(instance, DaggerAppComponent.this.bindPathProvider.get());
          // The factory comes from the same viewModelFactory() method that HomeFragment uses, so
          // the list fragment sees the same ViewModel-to-provider map as its parent.
          HomeListFragment_MembersInjector.injectFactory(instance, HomeFragmentSubcomponentImpl.this.viewModelFactory());
          return instance;
        }
      }

      private final class HomeChartFragmentSubcomponentI implements HomeChildFragmentsModule_HomeChartFragment.HomeChartFragmentSubcomponent {
        private HomeChartFragmentSubcomponentI(HomeChartFragment arg0) {
        }

        @Override
        public void inject(HomeChartFragment arg0) {
          injectHomeChartFragment(arg0);
        }

        private HomeChartFragment injectHomeChartFragment(HomeChartFragment instance) {
          DaggerFragment_MembersInjector.injectAndroidInjector(instance, HomeFragmentSubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
          BaseDaggerFragment_MembersInjector.injectAnalyticsHelper(instance, DaggerAppComponent.this.analyticsHelper());
          BaseDaggerFragment_MembersInjector.injectSp(instance, DaggerAppComponent.this.bindPreferencesProvider.get());
          BaseDaggerFragment_MembersInjector.injectErrorsHandler(instance, DaggerAppComponent.this.bindExceptionHandlerProvider.get());
          BaseDaggerFragment_MembersInjector.injectNotificationManager(instance, MainActivitySubcomponentImpl.this.bindLocalNotificationManagerProvider.get());
          BaseDaggerFragment_MembersInjector.injectRepository(instance, DaggerAppComponent.this.bindUserRepositoryProvider.get());
          BaseDaggerFragment_MembersInjector.injectNotificationRepository(instance, DaggerAppComponent.this.bindNotificationsRepositoryProvider.get());
          BaseDaggerFragment_MembersInjector.injectAudioPathProvider(instance, DaggerAppComponent.this.bindPathProvider.get());
          // This shares the parent's viewModelFactory() in the same way as HomeListFragment, so
          // both child fragments map ViewModel classes to the same providers.
          HomeChartFragment_MembersInjector.injectFactory(instance, HomeFragmentSubcomponentImpl.this.viewModelFactory());
          return instance;
        }
      }
    }
  }
}
