package com.dradavia.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.dradavia.data.datasource.local.database.DatabaseModule;
import com.dradavia.domain.preferences.IPreferences;
import com.dradavia.domain.repository.INotificationsRepository;
import com.dradavia.domain.repository.IUserRepository;
import com.dradavia.domain.usecase.analytics.UpdateAnalyticsUserDataUseCase;
import com.dradavia.domain.usecase.notificationmigration.NotificationMigrationUseCase;
import com.dradavia.domain.usecase.synchronization.SyncVirtualCohortsUseCase;
import com.dradavia.exception.handler.IExceptionHandler;
import com.dradavia.presentation.ActivityBindingModule_MainActivity;
import com.dradavia.presentation.core.BaseDaggerFragment_MembersInjector;
import com.dradavia.presentation.core.viewmodel.ViewModelFactory;
import com.dradavia.presentation.main.MainActivity;
import com.dradavia.presentation.main.MainActivityFragmentsModule_AgreementFragment;
import com.dradavia.presentation.main.MainActivityFragmentsModule_CalibrationFragment;
import com.dradavia.presentation.main.MainActivityFragmentsModule_CalibrationInfoFragment;
import com.dradavia.presentation.main.MainActivityFragmentsModule_CameraPermissionFragment;
import com.dradavia.presentation.main.MainActivityFragmentsModule_MicrophonePermissionFragment;
import com.dradavia.presentation.main.MainActivityFragmentsModule_WelcomeFragment;
import com.dradavia.presentation.main.fragments.agreement.AgreementFragment;
import com.dradavia.presentation.main.fragments.agreement.AgreementFragment_MembersInjector;
import com.dradavia.presentation.main.fragments.agreement.viewmodel.AgreementViewModel;
import com.dradavia.presentation.main.fragments.agreement.viewmodel.AgreementViewModel_Factory;
import com.dradavia.presentation.main.fragments.callibration.CalibrationFragment;
import com.dradavia.presentation.main.fragments.callibration.CalibrationFragment_MembersInjector;
import com.dradavia.presentation.main.fragments.callibration.CalibrationInfoFragment;
import com.dradavia.presentation.main.fragments.permissions.camera.CameraPermissionFragment;
import com.dradavia.presentation.main.fragments.permissions.microphone.MicrophonePermissionFragment;
import com.dradavia.presentation.main.fragments.welcome.WelcomeFragment;
import com.dradavia.presentation.main.fragments.welcome.WelcomeFragment_MembersInjector;
import com.dradavia.presentation.main.fragments.welcome.viewmodel.WelcomeViewModel;
import com.dradavia.presentation.main.fragments.welcome.viewmodel.WelcomeViewModel_Factory;
import com.dradavia.presentation.main.viewmodel.MainViewModel;
import com.dradavia.util.analytics.AnalyticsHelper;
import com.dradavia.util.connectivity.IConnectivityManager;
import com.dradavia.util.notification.local.ILocalNotificationManager;
import com.dradavia.util.provider.path.IAudioPathProvider;
import com.dradavia.util.toggle.ToggleModule;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Root component. The providers held here are read directly by the MainActivity subcomponent and
 * by every fragment subcomponent inside it, so they must be assigned before any of those is
 * created.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<IPreferences> bindPreferencesProvider;

  private Provider<IExceptionHandler> bindExceptionHandlerProvider;

  private Provider<IConnectivityManager> bindConnectivityModuleProvider;

  private Provider<IUserRepository> bindUserRepositoryProvider;

  private Provider<IAudioPathProvider> bindPathProvider;

  private Provider<INotificationsRepository> bindNotificationsRepositoryProvider;

  private Provider<AnalyticsHelper> analyticsHelperProvider;

  /**
   * Only way to build the root component. A null Context is rejected before any module is built.
   * Each create call makes a new DatabaseModule and ToggleModule, so two calls give two separate
   * graphs that share nothing.
   */
  private static final class Factory implements AppComponent.Factory {
    @Override
    public AppComponent create(Context application) {
      Preconditions.checkNotNull(application);
      return new DaggerAppComponent(new DatabaseModule(), new ToggleModule(), application);
    }
  }

  /**
   * This is an inner class, not a static one, so every subcomponent it creates can reach the root
   * component's providers. A null activity fails fast with a NullPointerException.
   */
  private final class MainActivitySubcomponentFactory implements ActivityBindingModule_MainActivity.MainActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_MainActivity.MainActivitySubcomponent create(MainActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new MainActivitySubcomponentImpl(arg0);
    }
  }

  /**
   * One instance is created per MainActivity injection. It owns the factories for every fragment
   * that can be injected inside that activity.
   */
  private final class MainActivitySubcomponentImpl implements ActivityBindingModule_MainActivity.MainActivitySubcomponent {
    private Provider<MainActivityFragmentsModule_CalibrationFragment.CalibrationFragmentSubcomponent.Factory> calibrationFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_CalibrationInfoFragment.CalibrationInfoFragmentSubcomponent.Factory> calibrationInfoFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_CameraPermissionFragment.CameraPermissionFragmentSubcomponent.Factory> cameraPermissionFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_MicrophonePermissionFragment.MicrophonePermissionFragmentSubcomponent.Factory> microphonePermissionFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_AgreementFragment.AgreementFragmentSubcomponent.Factory> agreementFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityFragmentsModule_WelcomeFragment.WelcomeFragmentSubcomponent.Factory> welcomeFragmentSubcomponentFactoryProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<ILocalNotificationManager> bindLocalNotificationManagerProvider;

    private Provider<SyncVirtualCohortsUseCase> syncVirtualCohortsUseCaseProvider;

    private Provider<NotificationMigrationUseCase> notificationMigrationUseCaseProvider;

    private Provider<UpdateAnalyticsUserDataUseCase> updateAnalyticsUserDataUseCaseProvider;

    private MainActivitySubcomponentImpl(MainActivity arg0) {
      initialize(arg0);
    }

    /**
     * Each provider returns a new, stateless factory on every get(), so every fragment injection
     * gets its own subcomponent. The activity argument is not used by any binding here.
     */
    private void initialize(final MainActivity arg0) {
      this.calibrationFragmentSubcomponentFactoryProvider = new Provider<MainActivityFragmentsModule_CalibrationFragment.CalibrationFragmentSubcomponent.Factory>() {
        @Override
        public MainActivityFragmentsModule_CalibrationFragment.CalibrationFragmentSubcomponent.Factory get() {
          return new CalibrationFragmentSubcomponentFactory();
        }
      };
      this.calibrationInfoFragmentSubcomponentFactoryProvider = new Provider<MainActivityFragmentsModule_CalibrationInfoFragment.CalibrationInfoFragmentSubcomponent.Factory>() {
        @Override
        public MainActivityFragmentsModule_CalibrationInfoFragment.CalibrationInfoFragmentSubcomponent.Factory get() {
          return new CalibrationInfoFragmentSubcomponentFactory();
        }
      };
      this.cameraPermissionFragmentSubcomponentFactoryProvider = new Provider<MainActivityFragmentsModule_CameraPermissionFragment.CameraPermissionFragmentSubcomponent.Factory>() {
        @Override
        public MainActivityFragmentsModule_CameraPermissionFragment.CameraPermissionFragmentSubcomponent.Factory get() {
          return new CameraPermissionFragmentSubcomponentFactory();
        }
      };
      this.microphonePermissionFragmentSubcomponentFactoryProvider = new Provider<MainActivityFragmentsModule_MicrophonePermissionFragment.MicrophonePermissionFragmentSubcomponent.Factory>() {
        @Override
        public MainActivityFragmentsModule_MicrophonePermissionFragment.MicrophonePermissionFragmentSubcomponent.Factory get() {
          return new MicrophonePermissionFragmentSubcomponentFactory();
        }
      };
      this.agreementFragmentSubcomponentFactoryProvider = new Provider<MainActivityFragmentsModule_AgreementFragment.AgreementFragmentSubcomponent.Factory>() {
        @Override
        public MainActivityFragmentsModule_AgreementFragment.AgreementFragmentSubcomponent.Factory get() {
          return new AgreementFragmentSubcomponentFactory();
        }
      };
      this.welcomeFragmentSubcomponentFactoryProvider = new Provider<MainActivityFragmentsModule_WelcomeFragment.WelcomeFragmentSubcomponent.Factory>() {
        @Override
        public MainActivityFragmentsModule_WelcomeFragment.WelcomeFragmentSubcomponent.Factory get() {
          return new WelcomeFragmentSubcomponentFactory();
        }
      };
    }

    @Override
    public void inject(MainActivity arg0) {
      injectMainActivity(arg0);
    }

    /**
     * Only the AndroidInjector field is set on the activity. Its fragments later ask that injector
     * for their subcomponent, looked up by the fragment's class.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }

    // Injector used by the fragments hosted in MainActivity.
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // A new injector and map are built on every call. Keys are exact classes. A fragment whose
      // runtime class is not one of these six keys, including a subclass, cannot be injected, and
      // Dagger's DispatchingAndroidInjector throws IllegalArgumentException for it. The builder
      // throws if the same class is put twice, so a duplicate entry only fails when this method
      // first runs. The raw Provider casts are needed because generic types do not allow a
      // Provider of a specific factory to stand in for a Provider of AndroidInjector.Factory<?>.
      // The empty second map means nothing is looked up by class name.
      return DispatchingAndroidInjector_Factory.newInstance(
          ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builder()
              .put(CalibrationInfoFragment.class, (Provider) calibrationInfoFragmentSubcomponentFactoryProvider)
              .put(CalibrationFragment.class, (Provider) calibrationFragmentSubcomponentFactoryProvider)
              .put(CameraPermissionFragment.class, (Provider) cameraPermissionFragmentSubcomponentFactoryProvider)
              .put(MicrophonePermissionFragment.class, (Provider) microphonePermissionFragmentSubcomponentFactoryProvider)
              .put(AgreementFragment.class, (Provider) agreementFragmentSubcomponentFactoryProvider)
              .put(WelcomeFragment.class, (Provider) welcomeFragmentSubcomponentFactoryProvider)
              .build(),
          ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * Factory for one fragment type. A null fragment is rejected before a subcomponent exists.
     */
    private final class CalibrationInfoFragmentSubcomponentFactory implements MainActivityFragmentsModule_CalibrationInfoFragment.CalibrationInfoFragmentSubcomponent.Factory {
      @Override
      public MainActivityFragmentsModule_CalibrationInfoFragment.CalibrationInfoFragmentSubcomponent create(CalibrationInfoFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new CalibrationInfoFragmentSubcomponentImpl(arg0);
      }
    }

    /**
     * The fragment passed in is ignored. Every binding comes from the enclosing activity and root
     * components.
     */
    private final class CalibrationInfoFragmentSubcomponentImpl implements MainActivityFragmentsModule_CalibrationInfoFragment.CalibrationInfoFragmentSubcomponent {
      private CalibrationInfoFragmentSubcomponentImpl(CalibrationInfoFragment arg0) {
      }

      @Override
      public void inject(CalibrationInfoFragment arg0) {
        injectCalibrationInfoFragment(arg0);
      }

      /**
       * The fragment gets the same activity-level injector, so any child fragment it hosts is
       * resolved against the same six-entry map. Each get() runs once per injection. Whether
       * fragments share one instance depends on how each binding is scoped, not on this method.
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

    private final class CalibrationFragmentSubcomponentFactory implements MainActivityFragmentsModule_CalibrationFragment.CalibrationFragmentSubcomponent.Factory {
      @Override
      public MainActivityFragmentsModule_CalibrationFragment.CalibrationFragmentSubcomponent create(CalibrationFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new CalibrationFragmentSubcomponentImpl(arg0);
      }
    }

    private final class CalibrationFragmentSubcomponentImpl implements MainActivityFragmentsModule_CalibrationFragment.CalibrationFragmentSubcomponent {
      private CalibrationFragmentSubcomponentImpl(CalibrationFragment arg0) {
      }

      @Override
      public void inject(CalibrationFragment arg0) {
        injectCalibrationFragment(arg0);
      }

      /**
       * Same base-class fields as the other fragments. The ViewModel factory is set last, after
       * the base fields.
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
        // Each call builds a new ViewModelFactory, so two CalibrationFragment instances never
        // share one.
        CalibrationFragment_MembersInjector.injectFactory(instance, viewModelFactory());
        return instance;
      }
    }

    private final class CameraPermissionFragmentSubcomponentFactory implements MainActivityFragmentsModule_CameraPermissionFragment.CameraPermissionFragmentSubcomponent.Factory {
      @Override
      public MainActivityFragmentsModule_CameraPermissionFragment.CameraPermissionFragmentSubcomponent create(CameraPermissionFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new CameraPermissionFragmentSubcomponentImpl(arg0);
      }
    }

    private final class CameraPermissionFragmentSubcomponentImpl implements MainActivityFragmentsModule_CameraPermissionFragment.CameraPermissionFragmentSubcomponent {
      private CameraPermissionFragmentSubcomponentImpl(CameraPermissionFragment arg0) {
      }

      @Override
      public void inject(CameraPermissionFragment arg0) {
        injectCameraPermissionFragment(arg0);
      }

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

    private final class MicrophonePermissionFragmentSubcomponentFactory implements MainActivityFragmentsModule_MicrophonePermissionFragment.MicrophonePermissionFragmentSubcomponent.Factory {
      @Override
      public MainActivityFragmentsModule_MicrophonePermissionFragment.MicrophonePermissionFragmentSubcomponent create(MicrophonePermissionFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new MicrophonePermissionFragmentSubcomponentImpl(arg0);
      }
    }

    private final class MicrophonePermissionFragmentSubcomponentImpl implements MainActivityFragmentsModule_MicrophonePermissionFragment.MicrophonePermissionFragmentSubcomponent {
      private MicrophonePermissionFragmentSubcomponentImpl(MicrophonePermissionFragment arg0) {
      }

      @Override
      public void inject(MicrophonePermissionFragment arg0) {
        injectMicrophonePermissionFragment(arg0);
      }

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

    private final class AgreementFragmentSubcomponentFactory implements MainActivityFragmentsModule_AgreementFragment.AgreementFragmentSubcomponent.Factory {
      @Override
      public MainActivityFragmentsModule_AgreementFragment.AgreementFragmentSubcomponent create(AgreementFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new AgreementFragmentSubcomponentImpl(arg0);
      }
    }

    /**
     * Unlike the permission and info fragments, this subcomponent has its own ViewModel provider.
     * That gives each AgreementFragment injection its own AgreementViewModel binding.
     */
    private final class AgreementFragmentSubcomponentImpl implements MainActivityFragmentsModule_AgreementFragment.AgreementFragmentSubcomponent {
      private Provider<AgreementViewModel> agreementViewModelProvider;

      /**
       * initialize must run in the constructor, before inject. The ViewModel map reads
       * agreementViewModelProvider, and it would be unset otherwise.
       */
      private AgreementFragmentSubcomponentImpl(AgreementFragment arg0) {
        initialize(arg0);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final AgreementFragment arg0) {
        // Providers are passed, not instances. Connectivity and the user repository are only
        // resolved when the ViewModel is actually built, not when the fragment is injected.
        this.agreementViewModelProvider = AgreementViewModel_Factory.create(bindConnectivityModuleProvider, bindUserRepositoryProvider);
      }

      @Override
      public void inject(AgreementFragment arg0) {
        injectAgreementFragment(arg0);
      }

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
       * Only these two ViewModel classes can be produced through this fragment's factory.
       * Requesting any other class gets no provider from this map. ImmutableMap.of throws on a
       * repeated key, so the two classes must stay distinct.
       */
      private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
          ) {
        return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(MainViewModel.class, (Provider) mainViewModelProvider, AgreementViewModel.class, (Provider) agreementViewModelProvider);
      }

      /**
       * A new factory wraps a new map on each call. It is called once per injectAgreementFragment.
       */
      private ViewModelFactory viewModelFactory() {
        return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
      }
    }

    private final class WelcomeFragmentSubcomponentFactory implements MainActivityFragmentsModule_WelcomeFragment.WelcomeFragmentSubcomponent.Factory {
      @Override
      public MainActivityFragmentsModule_WelcomeFragment.WelcomeFragmentSubcomponent create(WelcomeFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new WelcomeFragmentSubcomponentImpl(arg0);
      }
    }

    /**
     * Same layout as the agreement subcomponent. It has its own ViewModel provider, set before
     * inject can run.
     */
    private final class WelcomeFragmentSubcomponentImpl implements MainActivityFragmentsModule_WelcomeFragment.WelcomeFragmentSubcomponent {
      private Provider<WelcomeViewModel> welcomeViewModelProvider;

      private WelcomeFragmentSubcomponentImpl(WelcomeFragment arg0) {
        initialize(arg0);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final WelcomeFragment arg0) {
        // The six providers must follow the parameter order of WelcomeViewModel_Factory.create.
        // Each has a different type, so a swapped pair fails to compile instead of wiring the
        // wrong dependency. The use-case providers belong to the activity subcomponent, so every
        // WelcomeFragment in one activity reads the same provider fields.
        this.welcomeViewModelProvider = WelcomeViewModel_Factory.create(bindConnectivityModuleProvider, bindUserRepositoryProvider, notificationMigrationUseCaseProvider, syncVirtualCohortsUseCaseProvider, analyticsHelperProvider, updateAnalyticsUserDataUseCaseProvider);
      }

      @Override
      public void inject(WelcomeFragment arg0) {
        injectWelcomeFragment(arg0);
      }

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

      /**
       * Pairs MainViewModel with WelcomeViewModel. A fragment using this factory cannot obtain
       * AgreementViewModel, because that class is only in the agreement subcomponent's map.
       */
      private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
          ) {
        return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(MainViewModel.class, (Provider) mainViewModelProvider, WelcomeViewModel.class, (Provider) welcomeViewModelProvider);
      }

      /**
       * Rebuilt on every call, with no caching. It is only called once per injectWelcomeFragment.
       */
      private ViewModelFactory viewModelFactory() {
        return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
      }
    }
  }
}
