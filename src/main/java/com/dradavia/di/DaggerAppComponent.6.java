package com.dradavia.di;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.dradavia.data.datasource.remote.remote.cough.IAnalyticsDataRemoteDataSource;
import com.dradavia.data.datasource.remote.remote.user.IUserRemoteDataSource;
import com.dradavia.domain.preferences.IPreferences;
import com.dradavia.domain.repository.IAudioRepository;
import com.dradavia.domain.repository.INotificationsRepository;
import com.dradavia.domain.repository.IRemoteConfigRepository;
import com.dradavia.domain.repository.IUserRepository;
import com.dradavia.domain.usecase.coughmap.GetCoughMapPointsUseCase;
import com.dradavia.domain.usecase.coughmap.GetCoughMapPointsUseCase_Factory;
import com.dradavia.domain.usecase.synchronization.SyncVirtualCohortsUseCase;
import com.dradavia.exception.handler.IExceptionHandler;
import com.dradavia.presentation.ActivityBindingModule_MainActivity;
import com.dradavia.presentation.core.BaseDaggerFragment_MembersInjector;
import com.dradavia.presentation.core.viewmodel.ViewModelFactory;
import com.dradavia.presentation.main.MainActivity;
import com.dradavia.presentation.main.MainActivityFragmentsModule_CoughMapFragment;
import com.dradavia.presentation.main.MainActivityFragmentsModule_DebugFragment;
import com.dradavia.presentation.main.MainActivityFragmentsModule_DiagnosisFragment;
import com.dradavia.presentation.main.MainActivityFragmentsModule_DiagnosisInfoFragment;
import com.dradavia.presentation.main.MainActivityFragmentsModule_EditFriendNameFragment;
import com.dradavia.presentation.main.MainActivityFragmentsModule_TestFragment;
import com.dradavia.presentation.main.MainActivity_MembersInjector;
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
import com.dradavia.presentation.main.fragments.name.friend.viewmodel.EditFriendNameViewModel;
import com.dradavia.presentation.main.fragments.test.TestFragment;
import com.dradavia.presentation.main.viewmodel.MainViewModel;
import com.dradavia.util.connectivity.IConnectivityManager;
import com.dradavia.util.notification.local.ILocalNotificationManager;
import com.dradavia.util.provider.path.IAudioPathProvider;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * App-level component. The nested subcomponents are inner classes that call get() on these
 * provider fields directly, so the fields must be set before any activity or fragment is injected.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<IConnectivityManager> bindConnectivityModuleProvider;

  private Provider<IAudioPathProvider> bindPathProvider;

  private Provider<IAudioRepository> bindAudioRepositoryProvider;

  private Provider<IPreferences> bindPreferencesProvider;

  private Provider<IRemoteConfigRepository> bindRemoteConfigRepositoryProvider;

  private Provider<IUserRemoteDataSource> bindUserRemoteDataSourceProvider;

  private Provider<IAnalyticsDataRemoteDataSource> analyticsDataRemoteDataSourceProvider;

  private Provider<IExceptionHandler> bindExceptionHandlerProvider;

  private Provider<IUserRepository> bindUserRepositoryProvider;

  private Provider<INotificationsRepository> bindNotificationsRepositoryProvider;

  /**
   * Subcomponent for MainActivity. The fragment subcomponents nested inside it read its provider
   * fields through the enclosing instance.
   */
  private final class MainActivitySubcomponentImpl implements ActivityBindingModule_MainActivity.MainActivitySubcomponent {
    private Provider<ILocalNotificationManager> bindLocalNotificationManagerProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<SyncVirtualCohortsUseCase> syncVirtualCohortsUseCaseProvider;

    @Override
    public void inject(MainActivity arg0) {
      injectMainActivity(arg0);
    }

    /**
     * The same instance that was passed in is filled in place and returned.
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
     * TestFragment receives only the base-class members and no view model factory. The fragment
     * passed to the constructor is not kept.
     */
    private final class TestFragmentSubcomponentImpl implements MainActivityFragmentsModule_TestFragment.TestFragmentSubcomponent {
      private TestFragmentSubcomponentImpl(TestFragment arg0) {

      }

      @Override
      public void inject(TestFragment arg0) {
        injectTestFragment(arg0);
      }

      private TestFragment injectTestFragment(TestFragment instance) {
        // Fragments reuse the activity subcomponent's injector, so anything they inject in turn is
        // resolved against the activity's bindings.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        BaseDaggerFragment_MembersInjector.injectAnalyticsHelper(instance, DaggerAppComponent.this.analyticsHelper());
        BaseDaggerFragment_MembersInjector.injectSp(instance, bindPreferencesProvider.get());
        BaseDaggerFragment_MembersInjector.injectErrorsHandler(instance, bindExceptionHandlerProvider.get());
        // The notification manager comes from the enclosing activity subcomponent. The other base
        // members come from app-level providers.
        BaseDaggerFragment_MembersInjector.injectNotificationManager(instance, bindLocalNotificationManagerProvider.get());
        BaseDaggerFragment_MembersInjector.injectRepository(instance, bindUserRepositoryProvider.get());
        BaseDaggerFragment_MembersInjector.injectNotificationRepository(instance, bindNotificationsRepositoryProvider.get());
        BaseDaggerFragment_MembersInjector.injectAudioPathProvider(instance, bindPathProvider.get());
        return instance;
      }
    }

    private final class TestFragmentSubcomponentFactory implements MainActivityFragmentsModule_TestFragment.TestFragmentSubcomponent.Factory {
      @Override
      public MainActivityFragmentsModule_TestFragment.TestFragmentSubcomponent create(TestFragment arg0) {
        // A null fragment is rejected with a NullPointerException before any subcomponent is
        // created.
        Preconditions.checkNotNull(arg0);
        return new TestFragmentSubcomponentImpl(arg0);
      }
    }

    private final class DiagnosisFragmentSubcomponentImpl implements MainActivityFragmentsModule_DiagnosisFragment.DiagnosisFragmentSubcomponent {
      private Provider<DiagnosisViewModel> diagnosisViewModelProvider;

      private DiagnosisFragmentSubcomponentImpl(DiagnosisFragment arg0) {
        initialize(arg0);
      }

      private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
        // This factory can build only MainViewModel and this fragment's own view model; asking for
        // any other class finds no entry in the map. The raw Provider casts are needed because a
        // Provider of a subtype is not a Provider<ViewModel> in Java generics. ImmutableMap.of
        // throws IllegalArgumentException on a repeated key, so the two classes must stay
        // distinct.
        return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(MainViewModel.class, (Provider) mainViewModelProvider, DiagnosisViewModel.class, (Provider) diagnosisViewModelProvider);
      }

      private ViewModelFactory viewModelFactory() {
        // A new map and a new factory are built on every call, so each injected fragment gets its
        // own factory instance.
        return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
      }

      @SuppressWarnings("unchecked")
      private void initialize(final DiagnosisFragment arg0) {
        // Only providers are passed in, so none of these dependencies is resolved until get() is
        // called on the view model provider. The view model provider itself is built once per
        // subcomponent.
        this.diagnosisViewModelProvider = DiagnosisViewModel_Factory.create(bindConnectivityModuleProvider, bindPathProvider, bindAudioRepositoryProvider, bindUserRepositoryProvider, bindPreferencesProvider);
      }

      @Override
      public void inject(DiagnosisFragment arg0) {
        injectDiagnosisFragment(arg0);
      }

      private DiagnosisFragment injectDiagnosisFragment(DiagnosisFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        BaseDaggerFragment_MembersInjector.injectAnalyticsHelper(instance, DaggerAppComponent.this.analyticsHelper());
        BaseDaggerFragment_MembersInjector.injectSp(instance, bindPreferencesProvider.get());
        BaseDaggerFragment_MembersInjector.injectErrorsHandler(instance, bindExceptionHandlerProvider.get());
        BaseDaggerFragment_MembersInjector.injectNotificationManager(instance, bindLocalNotificationManagerProvider.get());
        BaseDaggerFragment_MembersInjector.injectRepository(instance, bindUserRepositoryProvider.get());
        BaseDaggerFragment_MembersInjector.injectNotificationRepository(instance, bindNotificationsRepositoryProvider.get());
        BaseDaggerFragment_MembersInjector.injectAudioPathProvider(instance, bindPathProvider.get());
        // The fragment-specific factory is injected after the shared base members. It can supply
        // only the two view models listed in the map above.
        DiagnosisFragment_MembersInjector.injectFactory(instance, viewModelFactory());
        return instance;
      }
    }

    private final class DiagnosisFragmentSubcomponentFactory implements MainActivityFragmentsModule_DiagnosisFragment.DiagnosisFragmentSubcomponent.Factory {
      @Override
      public MainActivityFragmentsModule_DiagnosisFragment.DiagnosisFragmentSubcomponent create(DiagnosisFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new DiagnosisFragmentSubcomponentImpl(arg0);
      }
    }

    /**
     * DiagnosisInfoFragment receives only the base-class members and no view model factory. The
     * fragment passed to the constructor is not kept.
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

    private final class DebugFragmentSubcomponentImpl implements MainActivityFragmentsModule_DebugFragment.DebugFragmentSubcomponent {
      private Provider<DebugViewModel> debugViewModelProvider;

      private DebugFragmentSubcomponentImpl(DebugFragment arg0) {
        initialize(arg0);
      }

      private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
        // Keys are MainViewModel and DebugViewModel only. A repeated key would make
        // ImmutableMap.of throw.
        return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(MainViewModel.class, (Provider) mainViewModelProvider, DebugViewModel.class, (Provider) debugViewModelProvider);
      }

      private ViewModelFactory viewModelFactory() {
        return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
      }

      @SuppressWarnings("unchecked")
      private void initialize(final DebugFragment arg0) {
        // This mixes app-level providers with syncVirtualCohortsUseCaseProvider from the enclosing
        // activity subcomponent, so this binding can only be built beneath MainActivity.
        this.debugViewModelProvider = DebugViewModel_Factory.create(bindConnectivityModuleProvider, bindAudioRepositoryProvider, bindPreferencesProvider, bindRemoteConfigRepositoryProvider, bindUserRepositoryProvider, syncVirtualCohortsUseCaseProvider);
      }

      @Override
      public void inject(DebugFragment arg0) {
        injectDebugFragment(arg0);
      }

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
     * Among these fragments, only this one builds a use case inside its own subcomponent and feeds
     * it to its view model.
     */
    private final class CoughMapFragmentSubcomponentImpl implements MainActivityFragmentsModule_CoughMapFragment.CoughMapFragmentSubcomponent {
      private Provider<GetCoughMapPointsUseCase> getCoughMapPointsUseCaseProvider;

      private Provider<CoughMapViewModel> coughMapViewModelProvider;

      private CoughMapFragmentSubcomponentImpl(CoughMapFragment arg0) {
        initialize(arg0);
      }

      private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
        // Keys are MainViewModel and CoughMapViewModel only. A repeated key would make
        // ImmutableMap.of throw.
        return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(MainViewModel.class, (Provider) mainViewModelProvider, CoughMapViewModel.class, (Provider) coughMapViewModelProvider);
      }

      private ViewModelFactory viewModelFactory() {
        return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
      }

      @SuppressWarnings("unchecked")
      private void initialize(final CoughMapFragment arg0) {
        // The use case provider must be assigned first, because CoughMapViewModel_Factory.create
        // receives whatever this field holds at that moment. Swapping the two lines would hand it
        // null.
        this.getCoughMapPointsUseCaseProvider = GetCoughMapPointsUseCase_Factory.create(bindUserRemoteDataSourceProvider, analyticsDataRemoteDataSourceProvider);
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

    private final class EditFriendNameFragmentSubcomponentImpl implements MainActivityFragmentsModule_EditFriendNameFragment.EditFriendNameFragmentSubcomponent {
      private Provider<EditFriendNameViewModel> editFriendNameViewModelProvider;
    }
  }
}
