package com.dradavia.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.dradavia.data.datasource.local.provider.device.IDeviceDataProvider;
import com.dradavia.data.datasource.local.provider.timezone.IDateTimeProvider;
import com.dradavia.data.datasource.local.source.sample.IAudioLocalDataSource;
import com.dradavia.domain.preferences.IPreferences;
import com.dradavia.domain.repository.IAnnotationsRepository;
import com.dradavia.domain.repository.IAudioRepository;
import com.dradavia.domain.repository.INotificationsRepository;
import com.dradavia.domain.repository.IRemoteConfigRepository;
import com.dradavia.domain.repository.IUserRepository;
import com.dradavia.exception.handler.IExceptionHandler;
import com.dradavia.presentation.ActivityBindingModule_MainActivity;
import com.dradavia.presentation.core.BaseDaggerFragment_MembersInjector;
import com.dradavia.presentation.core.viewmodel.ViewModelFactory;
import com.dradavia.presentation.main.MainActivityFragmentsModule_CoughSoundsFragment;
import com.dradavia.presentation.main.MainActivityFragmentsModule_FeedbackFragment;
import com.dradavia.presentation.main.MainActivityFragmentsModule_HomeFragment;
import com.dradavia.presentation.main.MainActivityFragmentsModule_NotesFragment;
import com.dradavia.presentation.main.MainActivityFragmentsModule_ResearchPermissionFragment;
import com.dradavia.presentation.main.fragments.feedback.FeedbackFragment;
import com.dradavia.presentation.main.fragments.feedback.FeedbackFragment_MembersInjector;
import com.dradavia.presentation.main.fragments.feedback.viewmodel.FeedbackViewModel;
import com.dradavia.presentation.main.fragments.feedback.viewmodel.FeedbackViewModel_Factory;
import com.dradavia.presentation.main.fragments.home.HomeChildFragmentsModule_HomeChartFragment;
import com.dradavia.presentation.main.fragments.home.HomeChildFragmentsModule_HomeListFragment;
import com.dradavia.presentation.main.fragments.home.HomeFragment;
import com.dradavia.presentation.main.fragments.home.tabs.CoughSoundFragment;
import com.dradavia.presentation.main.fragments.home.tabs.CoughSoundFragment_MembersInjector;
import com.dradavia.presentation.main.fragments.home.tabs.NotesFragment;
import com.dradavia.presentation.main.fragments.home.tabs.NotesFragment_MembersInjector;
import com.dradavia.presentation.main.fragments.home.viewmodel.HomeViewModel;
import com.dradavia.presentation.main.fragments.home.viewmodel.HomeViewModel_Factory;
import com.dradavia.presentation.main.fragments.research.ResearchPermissionFragment;
import com.dradavia.presentation.main.fragments.research.ResearchPermissionFragment_MembersInjector;
import com.dradavia.presentation.main.fragments.research.ResearchPermissionViewModel;
import com.dradavia.presentation.main.fragments.research.ResearchPermissionViewModel_Factory;
import com.dradavia.presentation.main.viewmodel.MainViewModel;
import com.dradavia.util.analytics.AnalyticsHelper;
import com.dradavia.util.connectivity.IConnectivityManager;
import com.dradavia.util.mute.MuteMicHandler;
import com.dradavia.util.mute.MuteMicHandler_Factory;
import com.dradavia.util.notification.local.ILocalNotificationManager;
import com.dradavia.util.provider.path.IAudioPathProvider;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Application-wide graph. Each field holds a provider for one binding, and the nested activity and
 * fragment subcomponents read these fields through their enclosing instances.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<AnalyticsHelper> analyticsHelperProvider;
  private Provider<IAnnotationsRepository> bindAnnotationRepositoryProvider;
  private Provider<IAudioRepository> bindAudioRepositoryProvider;
  private Provider<IConnectivityManager> bindConnectivityModuleProvider;
  /**
   * Typed as IDateTimeProvider despite its name. It is the argument HomeViewModel_Factory receives
   * in its date/time slot.
   */
  private Provider<IDateTimeProvider> bindDeviceDataProvider;
  /**
   * The IDeviceDataProvider binding, which FeedbackViewModel_Factory receives.
   */
  private Provider<IDeviceDataProvider> bindDeviceDataProvider2;
  private Provider<IExceptionHandler> bindExceptionHandlerProvider;
  private Provider<INotificationsRepository> bindNotificationsRepositoryProvider;
  private Provider<IAudioPathProvider> bindPathProvider;
  private Provider<IPreferences> bindPreferencesProvider;
  private Provider<IRemoteConfigRepository> bindRemoteConfigRepositoryProvider;
  private Provider<IAudioLocalDataSource> bindSampleLocalDataSourceProvider;
  private Provider<IUserRepository> bindUserRepositoryProvider;
  private Provider<Context> contextProvider;

  /**
   * Raw types are allowed because each view-model map casts its typed providers to a raw Provider
   * to fit Map<..., Provider<ViewModel>>.
   */
  @SuppressWarnings("rawtypes")
  private final class MainActivitySubcomponentImpl
      implements ActivityBindingModule_MainActivity.MainActivitySubcomponent {

    /**
     * Builds one FeedbackFragmentSubcomponentImpl per fragment instance it is handed.
     */
    private final class FeedbackFragmentSubcomponentFactory
        implements MainActivityFragmentsModule_FeedbackFragment.FeedbackFragmentSubcomponent.Factory {
      @Override
      public MainActivityFragmentsModule_FeedbackFragment.FeedbackFragmentSubcomponent create(FeedbackFragment fragment) {
        // A null fragment throws NullPointerException here, before any subcomponent or provider is
        // built.
        Preconditions.checkNotNull(fragment);
        return new FeedbackFragmentSubcomponentImpl(fragment);
      }
    }

    private final class FeedbackFragmentSubcomponentImpl implements MainActivityFragmentsModule_FeedbackFragment.FeedbackFragmentSubcomponent {
      private Provider<FeedbackViewModel> feedbackViewModelProvider;

      /**
       * Providers are wired in the constructor, so they are already set by the time inject() can
       * be reached.
       */
      private FeedbackFragmentSubcomponentImpl(FeedbackFragment fragment) {

        initialize(fragment);
      }

      /**
       * ImmutableMap.of throws on a null value or a duplicate key. Both providers must be assigned
       * before this runs, and the two view-model classes must differ.
       */
      private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
        // The map has exactly two entries, so this fragment's factory knows only MainViewModel and
        // FeedbackViewModel.
        return ImmutableMap.of(
            MainViewModel.class, (Provider) mainViewModelProvider, FeedbackViewModel.class,
                (Provider) feedbackViewModelProvider);
      }

      /**
       * Every call builds a fresh map and a fresh ViewModelFactory. Each injection therefore gets
       * its own factory object.
       */
      private ViewModelFactory viewModelFactory() {
        return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
      }

      @SuppressWarnings("unchecked")
      private void initialize(final FeedbackFragment fragment) {
        // Arguments are providers, not instances, so nothing is resolved until the view-model
        // provider's get() runs. Their order must match FeedbackViewModel_Factory.create's
        // parameter list.
        this.feedbackViewModelProvider = FeedbackViewModel_Factory.create(bindConnectivityModuleProvider, bindRemoteConfigRepositoryProvider, bindDeviceDataProvider2, bindUserRepositoryProvider);
      }

      @Override
      public void inject(FeedbackFragment fragment) {
        injectFeedbackFragment(fragment);
      }

      /**
       * Base-class members go in first and the fragment's own factory last. Every dependency is
       * fetched with get() at the moment of injection.
       */
      private FeedbackFragment injectFeedbackFragment(FeedbackFragment instance) {
        // Sets the injector that DaggerFragment uses for its own child fragments.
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
     */
    private final class HomeFragmentSubcomponentImpl implements MainActivityFragmentsModule_HomeFragment.HomeFragmentSubcomponent {
      private Provider<HomeChildFragmentsModule_HomeChartFragment.HomeChartFragmentSubcomponent.Factory> homeChartFragmentSubcomponentFactoryProvider;

      private Provider<HomeViewModel> homeViewModelProvider;

      private Provider<MuteMicHandler> muteMicHandlerProvider;

      private Provider<HomeChildFragmentsModule_HomeListFragment.HomeListFragmentSubcomponent.Factory> homeListFragmentSubcomponentFactoryProvider;

      private HomeFragmentSubcomponentImpl(HomeFragment fragment) {

        initialize(fragment);
      }
    }

    private final class NotesFragmentSubcomponentFactory
        implements MainActivityFragmentsModule_NotesFragment.NotesFragmentSubcomponent.Factory {
      @Override
      public MainActivityFragmentsModule_NotesFragment.NotesFragmentSubcomponent create(NotesFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new NotesFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Builds HomeViewModel for the notes tab. Its providers belong to this subcomponent instance
     * and are not shared with CoughSoundFragmentSubcomponentImpl.
     */
    private final class NotesFragmentSubcomponentImpl implements MainActivityFragmentsModule_NotesFragment.NotesFragmentSubcomponent {
      private Provider<HomeViewModel> homeViewModelProvider;

      private Provider<MuteMicHandler> muteMicHandlerProvider;

      private NotesFragmentSubcomponentImpl(NotesFragment fragment) {

        initialize(fragment);
      }

      /**
       * Holds only MainViewModel and HomeViewModel. ImmutableMap rejects a null provider, so
       * initialize() must already have run.
       */
      private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
        return ImmutableMap.of(
            MainViewModel.class, (Provider) mainViewModelProvider, HomeViewModel.class,
                (Provider) homeViewModelProvider);
      }

      private ViewModelFactory viewModelFactory() {
        return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
      }

      /**
       * Order matters. muteMicHandlerProvider must be assigned before homeViewModelProvider,
       * because HomeViewModel_Factory.create captures the field's current value. If the two lines
       * are swapped, it receives null.
       */
      @SuppressWarnings("unchecked")
      private void initialize(final NotesFragment fragment) {
        this.muteMicHandlerProvider = MuteMicHandler_Factory.create(contextProvider);
        // Ten providers in the order HomeViewModel_Factory.create declares them. The user
        // repository provider fills both the second and the third slot.
        this.homeViewModelProvider = HomeViewModel_Factory.create(bindConnectivityModuleProvider, bindUserRepositoryProvider, bindUserRepositoryProvider, bindAudioRepositoryProvider, bindAnnotationRepositoryProvider, bindSampleLocalDataSourceProvider, bindDeviceDataProvider, analyticsHelperProvider, bindPreferencesProvider, muteMicHandlerProvider);
      }

      @Override
      public void inject(NotesFragment fragment) {
        injectNotesFragment(fragment);
      }

      /**
       * Same injection sequence as the other fragments, ending with a view-model factory built
       * from this subcomponent's map.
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

    private final class CoughSoundFragmentSubcomponentFactory
        implements MainActivityFragmentsModule_CoughSoundsFragment.CoughSoundFragmentSubcomponent.Factory {
      @Override
      public MainActivityFragmentsModule_CoughSoundsFragment.CoughSoundFragmentSubcomponent create(CoughSoundFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new CoughSoundFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Mirrors NotesFragmentSubcomponentImpl but builds its own MuteMicHandler and HomeViewModel
     * providers.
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
        // Must run before the next line, which captures this field when it builds the
        // HomeViewModel provider.
        this.muteMicHandlerProvider = MuteMicHandler_Factory.create(contextProvider);
        this.homeViewModelProvider = HomeViewModel_Factory.create(bindConnectivityModuleProvider, bindUserRepositoryProvider, bindUserRepositoryProvider, bindAudioRepositoryProvider, bindAnnotationRepositoryProvider, bindSampleLocalDataSourceProvider, bindDeviceDataProvider, analyticsHelperProvider, bindPreferencesProvider, muteMicHandlerProvider);
      }

      @Override
      public void inject(CoughSoundFragment fragment) {
        injectCoughSoundFragment(fragment);
      }

      /**
       * Base members first, then CoughSoundFragment's view-model factory.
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

    private final class ResearchPermissionFragmentSubcomponentFactory
        implements MainActivityFragmentsModule_ResearchPermissionFragment.ResearchPermissionFragmentSubcomponent.Factory {
      @Override
      public MainActivityFragmentsModule_ResearchPermissionFragment.ResearchPermissionFragmentSubcomponent create(ResearchPermissionFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new ResearchPermissionFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * The research-permission screen receives MainViewModel and ResearchPermissionViewModel only.
     */
    private final class ResearchPermissionFragmentSubcomponentImpl implements MainActivityFragmentsModule_ResearchPermissionFragment.ResearchPermissionFragmentSubcomponent {
      private Provider<ResearchPermissionViewModel> researchPermissionViewModelProvider;

      private ResearchPermissionFragmentSubcomponentImpl(ResearchPermissionFragment fragment) {

        initialize(fragment);
      }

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
        // Order must match ResearchPermissionViewModel_Factory.create: connectivity, user
        // repository, preferences.
        this.researchPermissionViewModelProvider = ResearchPermissionViewModel_Factory.create(bindConnectivityModuleProvider, bindUserRepositoryProvider, bindPreferencesProvider);
      }

      @Override
      public void inject(ResearchPermissionFragment fragment) {
        injectResearchPermissionFragment(fragment);
      }

      /**
       * Fetches each base dependency with get() during injection, then sets the fragment's
       * view-model factory.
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
     * Activity-level field that every fragment subcomponent's map reads. It must be non-null
     * before any fragment map is built, or ImmutableMap.of throws.
     */
    private Provider<MainViewModel> mainViewModelProvider;
    
    /**
     * Shared by all fragment subcomponents in this activity. Each injection calls get() on it.
     */
    private Provider<ILocalNotificationManager> bindLocalNotificationManagerProvider;
  }
}
