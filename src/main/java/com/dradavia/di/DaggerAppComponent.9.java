package com.dradavia.di;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.dradavia.data.repository.user.UserRepository;
import com.dradavia.domain.preferences.IPreferences;
import com.dradavia.domain.repository.INotificationsRepository;
import com.dradavia.domain.repository.IUserRepository;
import com.dradavia.exception.handler.IExceptionHandler;
import com.dradavia.presentation.ActivityBindingModule_MainActivity;
import com.dradavia.presentation.core.BaseDaggerFragment_MembersInjector;
import com.dradavia.presentation.core.viewmodel.ViewModelFactory;
import com.dradavia.presentation.main.MainActivityFragmentsModule_EditNameFragment;
import com.dradavia.presentation.main.MainActivityFragmentsModule_RecordingFragment;
import com.dradavia.presentation.main.MainActivityFragmentsModule_SettingsFragment;
import com.dradavia.presentation.main.MainActivityFragmentsModule_ShareFragment;
import com.dradavia.presentation.main.MainActivityFragmentsModule_StatisticSettingsFragment;
import com.dradavia.presentation.main.fragments.name.core.BaseEditNameFragment_MembersInjector;
import com.dradavia.presentation.main.fragments.name.user.EditNameFragment;
import com.dradavia.presentation.main.fragments.name.user.viewmodel.EditNameViewModel;
import com.dradavia.presentation.main.fragments.name.user.viewmodel.EditNameViewModel_Factory;
import com.dradavia.presentation.main.fragments.recording.RecodingFragmentsModule_RecordingChartPageFragment;
import com.dradavia.presentation.main.fragments.settings.SettingsFragment;
import com.dradavia.presentation.main.fragments.settings.SettingsFragment_MembersInjector;
import com.dradavia.presentation.main.fragments.settings.notification.StatisticNotificationSettingsFragment;
import com.dradavia.presentation.main.fragments.settings.notification.StatisticNotificationSettingsFragment_MembersInjector;
import com.dradavia.presentation.main.fragments.settings.notification.viewmodel.NotificationsSettingsViewModel;
import com.dradavia.presentation.main.fragments.settings.notification.viewmodel.NotificationsSettingsViewModel_Factory;
import com.dradavia.presentation.main.fragments.share.ShareFragment;
import com.dradavia.presentation.main.fragments.share.ShareFragmentsModule_FriendsFragment;
import com.dradavia.presentation.main.fragments.share.ShareFragmentsModule_SharedWithFragment;
import com.dradavia.presentation.main.fragments.share.pages.core.BaseSharePageFragment_MembersInjector;
import com.dradavia.presentation.main.fragments.share.pages.friends.FriendsFragment;
import com.dradavia.presentation.main.fragments.share.pages.friends.viewmodel.FriendsViewModel;
import com.dradavia.presentation.main.fragments.share.pages.friends.viewmodel.FriendsViewModel_Factory;
import com.dradavia.presentation.main.fragments.share.pages.shared.SharedWithFragment;
import com.dradavia.presentation.main.fragments.share.pages.shared.viewmodel.SharedWithViewModel;
import com.dradavia.presentation.main.fragments.share.pages.shared.viewmodel.SharedWithViewModel_Factory;
import com.dradavia.presentation.main.viewmodel.MainViewModel;
import com.dradavia.util.connectivity.IConnectivityManager;
import com.dradavia.util.location.ILocationManager;
import com.dradavia.util.notification.local.ILocalNotificationManager;
import com.dradavia.util.provider.path.IAudioPathProvider;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Root component. Its providers are shared by every nested activity and fragment subcomponent,
 * which read them through DaggerAppComponent.this.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<IConnectivityManager> bindConnectivityModuleProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<IUserRepository> bindUserRepositoryProvider;

  private Provider<INotificationsRepository> bindNotificationsRepositoryProvider;

  private Provider<IAudioPathProvider> bindPathProvider;

  private Provider<IExceptionHandler> bindExceptionHandlerProvider;

  private Provider<IPreferences> bindPreferencesProvider;

  private Provider<ILocationManager> bindLocationManagerProvider;

  /**
   * Scope for MainActivity. Every fragment subcomponent below takes MainViewModel and the local
   * notification manager from here, so all fragments in one activity share the same providers for
   * them.
   */
  private final class MainActivitySubcomponentImpl implements ActivityBindingModule_MainActivity.MainActivitySubcomponent {
    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<ILocalNotificationManager> bindLocalNotificationManagerProvider;

    /**
     * Fragment scope for EditNameFragment. It adds only the EditNameViewModel binding on top of
     * the activity scope.
     */
    private final class EditNameFragmentSubcomponentImpl implements MainActivityFragmentsModule_EditNameFragment.EditNameFragmentSubcomponent {
      private Provider<EditNameViewModel> editNameViewModelProvider;

      private EditNameFragmentSubcomponentImpl(EditNameFragment editNameFragment) {

        // initialize() must run in the constructor so that editNameViewModelProvider is set before
        // inject() can build the ViewModelFactory. Otherwise the map would hold a null value.
        initialize(editNameFragment);
      }

      /**
       * Each fragment scope sees MainViewModel plus its own ViewModel, so the factory here can
       * create exactly two classes.
       */
      private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
          ) {
        // The raw (Provider) casts are needed because Provider<EditNameViewModel> is not a
        // Provider<ViewModel> under Java generics. ImmutableMap.of throws on duplicate or null
        // keys and values, so the two keys must stay distinct and both providers must already be
        // set.
        return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(MainViewModel.class, (Provider) mainViewModelProvider, EditNameViewModel.class, (Provider) editNameViewModelProvider);
      }

      private ViewModelFactory viewModelFactory() {
        // A new factory and map are built on every call, once per injected fragment. The providers
        // inside are shared.
        return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
      }

      private void initialize(final EditNameFragment editNameFragment) {
        // EditNameViewModel receives the provider for the concrete UserRepository. The share-page
        // ViewModels receive the IUserRepository binding instead.
        this.editNameViewModelProvider = EditNameViewModel_Factory.create(DaggerAppComponent.this.bindConnectivityModuleProvider, DaggerAppComponent.this.userRepositoryProvider);
      }

      @Override
      public void inject(EditNameFragment fragment) {
        injectEditNameFragment(fragment);
      }

      /**
       * Fields are set base class first: the Android injector, then the BaseDaggerFragment fields,
       * then the subclass factory. Each provider's get() is called once per injected fragment.
       */
      private EditNameFragment injectEditNameFragment(EditNameFragment instance) {
        // The dispatching injector comes from the activity scope, so child fragments of this
        // fragment are resolved against the MainActivity bindings.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        BaseDaggerFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelper());
        BaseDaggerFragment_MembersInjector.injectSp(instance, bindPreferencesProvider.get());
        BaseDaggerFragment_MembersInjector.injectErrorsHandler(instance, bindExceptionHandlerProvider.get());
        BaseDaggerFragment_MembersInjector.injectNotificationManager(instance, MainActivitySubcomponentImpl.this.bindLocalNotificationManagerProvider.get());
        BaseDaggerFragment_MembersInjector.injectRepository(instance, bindUserRepositoryProvider.get());
        BaseDaggerFragment_MembersInjector.injectNotificationRepository(instance, bindNotificationsRepositoryProvider.get());
        BaseDaggerFragment_MembersInjector.injectAudioPathProvider(instance, bindPathProvider.get());
        BaseEditNameFragment_MembersInjector.injectFactory(instance, viewModelFactory());
        return instance;
      }
    }

    private final class EditNameFragmentSubcomponentFactory implements MainActivityFragmentsModule_EditNameFragment.EditNameFragmentSubcomponent.Factory {
      @Override
      public MainActivityFragmentsModule_EditNameFragment.EditNameFragmentSubcomponent create(EditNameFragment editNameFragment) {
        // Throws NullPointerException on a null fragment, before any subcomponent state is
        // created.
        Preconditions.checkNotNull(editNameFragment);
        return new EditNameFragmentSubcomponentImpl(editNameFragment);
      }
    }

    /**
     * SettingsFragment needs no ViewModel map. The constructor ignores the fragment, and the only
     * extra field is the location manager.
     */
    private final class SettingsFragmentSubcomponentImpl implements MainActivityFragmentsModule_SettingsFragment.SettingsFragmentSubcomponent {
      private SettingsFragmentSubcomponentImpl(SettingsFragment settingFragment) {

      }

      @Override
      public void inject(SettingsFragment fragment) {
        injectSettingsFragment(fragment);
      }

      /**
       * Same base-field order as the other fragments, with the location manager injected last.
       */
      private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        BaseDaggerFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelper());
        BaseDaggerFragment_MembersInjector.injectSp(instance, bindPreferencesProvider.get());
        BaseDaggerFragment_MembersInjector.injectErrorsHandler(instance, bindExceptionHandlerProvider.get());
        BaseDaggerFragment_MembersInjector.injectNotificationManager(instance, MainActivitySubcomponentImpl.this.bindLocalNotificationManagerProvider.get());
        BaseDaggerFragment_MembersInjector.injectRepository(instance, bindUserRepositoryProvider.get());
        BaseDaggerFragment_MembersInjector.injectNotificationRepository(instance, bindNotificationsRepositoryProvider.get());
        BaseDaggerFragment_MembersInjector.injectAudioPathProvider(instance, bindPathProvider.get());
        SettingsFragment_MembersInjector.injectLocationManager(instance, bindLocationManagerProvider.get());
        return instance;
      }
    }

    private final class SettingsFragmentSubcomponentFactory implements MainActivityFragmentsModule_SettingsFragment.SettingsFragmentSubcomponent.Factory {
      @Override
      public MainActivityFragmentsModule_SettingsFragment.SettingsFragmentSubcomponent create(SettingsFragment settingFragment) {
        // Throws NullPointerException on a null fragment, before any subcomponent state is
        // created.
        Preconditions.checkNotNull(settingFragment);
        return new SettingsFragmentSubcomponentImpl(settingFragment);
      }
    }

    private final class RecordingFragmentSubcomponentImpl implements MainActivityFragmentsModule_RecordingFragment.RecordingFragmentSubcomponent {
      private Provider<RecodingFragmentsModule_RecordingChartPageFragment.RecordingChartPageFragmentSubcomponent.Factory> recordingChartPageFragmentSubcomponentFactoryProvider;
    }

    /**
     * Fragment scope for StatisticNotificationSettingsFragment. It adds the
     * NotificationsSettingsViewModel binding.
     */
    private final class StatisticNotificationSettingsFragmentSubcomponentImpl implements MainActivityFragmentsModule_StatisticSettingsFragment.StatisticNotificationSettingsFragmentSubcomponent {
      private Provider<NotificationsSettingsViewModel> notificationsSettingsViewModelProvider;

      private StatisticNotificationSettingsFragmentSubcomponentImpl(StatisticNotificationSettingsFragment statisticNotificationSettingFragment) {

        // Must run before inject() so the provider in the ViewModel map is non-null.
        initialize(statisticNotificationSettingFragment);
      }

      private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
          ) {
        // Pairs MainViewModel with NotificationsSettingsViewModel. The keys must differ or
        // ImmutableMap.of throws.
        return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(MainViewModel.class, (Provider) mainViewModelProvider, NotificationsSettingsViewModel.class, (Provider) notificationsSettingsViewModelProvider);
      }

      private ViewModelFactory viewModelFactory() {
        return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
      }

      private void initialize(final StatisticNotificationSettingsFragment statisticNotificationSettingFragment) {
        // This ViewModel depends on connectivity and the notifications repository, not the user
        // repository.
        this.notificationsSettingsViewModelProvider = NotificationsSettingsViewModel_Factory.create(DaggerAppComponent.this.bindConnectivityModuleProvider, DaggerAppComponent.this.bindNotificationsRepositoryProvider);
      }

      @Override
      public void inject(StatisticNotificationSettingsFragment fragment) {
        injectStatisticNotificationSettingsFragment(fragment);
      }

      /**
       * Base fields first, then the ViewModel factory for this fragment.
       */
      private StatisticNotificationSettingsFragment injectStatisticNotificationSettingsFragment(StatisticNotificationSettingsFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        BaseDaggerFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelper());
        BaseDaggerFragment_MembersInjector.injectSp(instance, bindPreferencesProvider.get());
        BaseDaggerFragment_MembersInjector.injectErrorsHandler(instance, bindExceptionHandlerProvider.get());
        BaseDaggerFragment_MembersInjector.injectNotificationManager(instance, MainActivitySubcomponentImpl.this.bindLocalNotificationManagerProvider.get());
        BaseDaggerFragment_MembersInjector.injectRepository(instance, bindUserRepositoryProvider.get());
        BaseDaggerFragment_MembersInjector.injectNotificationRepository(instance, bindNotificationsRepositoryProvider.get());
        BaseDaggerFragment_MembersInjector.injectAudioPathProvider(instance, bindPathProvider.get());
        StatisticNotificationSettingsFragment_MembersInjector.injectFactory(instance, viewModelFactory());
        return instance;
      }
    }

    private final class StatisticNotificationSettingsFragmentSubcomponentFactory implements MainActivityFragmentsModule_StatisticSettingsFragment.StatisticNotificationSettingsFragmentSubcomponent.Factory {
      @Override
      public MainActivityFragmentsModule_StatisticSettingsFragment.StatisticNotificationSettingsFragmentSubcomponent create(StatisticNotificationSettingsFragment statisticNotificationSettingFragment) {
        // Throws NullPointerException on a null fragment, before any subcomponent state is
        // created.
        Preconditions.checkNotNull(statisticNotificationSettingFragment);
        return new StatisticNotificationSettingsFragmentSubcomponentImpl(statisticNotificationSettingFragment);
      }
    }

    /**
     * Scope for ShareFragment. Its two page fragments are nested inside it, so they can reach both
     * the share scope and the activity scope.
     */
    private final class ShareFragmentSubcomponentImpl implements MainActivityFragmentsModule_ShareFragment.ShareFragmentSubcomponent {
      private final class FriendsFragmentSubcomponentI implements ShareFragmentsModule_FriendsFragment.FriendsFragmentSubcomponent {
        private Provider<FriendsViewModel> friendsViewModelProvider;

        private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
            ) {
          // Pairs MainViewModel with FriendsViewModel. The raw casts are for the same generics
          // reason as in the other scopes.
          return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(MainViewModel.class, (Provider) mainViewModelProvider, FriendsViewModel.class, (Provider) friendsViewModelProvider);
        }

        private ViewModelFactory viewModelFactory() {
          return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
        }

        private void initialize(final FriendsFragment friendsFragment) {
          // FriendsViewModel depends on connectivity and the IUserRepository binding.
          this.friendsViewModelProvider = FriendsViewModel_Factory.create(DaggerAppComponent.this.bindConnectivityModuleProvider, DaggerAppComponent.this.bindUserRepositoryProvider);
        }

        @Override
        public void inject(FriendsFragment fragment) {
          injectFriendsFragment(fragment);
        }

        private FriendsFragment injectFriendsFragment(FriendsFragment instance) {
          // The Android injector comes from the share scope, not the activity scope. The
          // notification manager still comes from MainActivitySubcomponentImpl.
          DaggerFragment_MembersInjector.injectAndroidInjector(instance, ShareFragmentSubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
          BaseDaggerFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelper());
          BaseDaggerFragment_MembersInjector.injectSp(instance, bindPreferencesProvider.get());
          BaseDaggerFragment_MembersInjector.injectErrorsHandler(instance, bindExceptionHandlerProvider.get());
          BaseDaggerFragment_MembersInjector.injectNotificationManager(instance, MainActivitySubcomponentImpl.this.bindLocalNotificationManagerProvider.get());
          BaseDaggerFragment_MembersInjector.injectRepository(instance, bindUserRepositoryProvider.get());
          BaseDaggerFragment_MembersInjector.injectNotificationRepository(instance, bindNotificationsRepositoryProvider.get());
          BaseDaggerFragment_MembersInjector.injectAudioPathProvider(instance, bindPathProvider.get());
          // The factory goes into the shared BaseSharePageFragment field. Friends and SharedWith
          // pages differ only in which ViewModel the map holds.
          BaseSharePageFragment_MembersInjector.injectFactory(instance, viewModelFactory());
          return instance;
        }
      }

      private final class FriendsFragmentSubcomponentFactory implements ShareFragmentsModule_FriendsFragment.FriendsFragmentSubcomponent.Factory {
        @Override
        public ShareFragmentsModule_FriendsFragment.FriendsFragmentSubcomponent create(FriendsFragment friendsFragment) {
          // Throws NullPointerException on a null fragment, before any subcomponent state is
          // created.
          Preconditions.checkNotNull(friendsFragment);
          return new FriendsFragmentSubcomponentI(friendsFragment);
        }
      }

      private final class SharedWithFragmentSubcomponentI implements ShareFragmentsModule_SharedWithFragment.SharedWithFragmentSubcomponent {
        private Provider<SharedWithViewModel> sharedWithViewModelProvider;

        private SharedWithFragmentSubcomponentI(SharedWithFragment sharedWithFragment) {

          // Must run before inject() so sharedWithViewModelProvider is set when the map is built.
          initialize(sharedWithFragment);
        }

        private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
            ) {
          // Pairs MainViewModel with SharedWithViewModel. ImmutableMap.of rejects null values, so
          // initialize() must already have run.
          return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(MainViewModel.class, (Provider) mainViewModelProvider, SharedWithViewModel.class, (Provider) sharedWithViewModelProvider);
        }

        private ViewModelFactory viewModelFactory() {
          return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
        }

        private void initialize(final SharedWithFragment sharedWithFragment) {
          // Same dependencies as FriendsViewModel: connectivity and the IUserRepository binding.
          this.sharedWithViewModelProvider = SharedWithViewModel_Factory.create(DaggerAppComponent.this.bindConnectivityModuleProvider, DaggerAppComponent.this.bindUserRepositoryProvider);
        }

        @Override
        public void inject(SharedWithFragment fragment) {
          injectSharedWithFragment(fragment);
        }

        private SharedWithFragment injectSharedWithFragment(SharedWithFragment instance) {
          // Child fragments of this page are resolved through the share scope's dispatching
          // injector.
          DaggerFragment_MembersInjector.injectAndroidInjector(instance, ShareFragmentSubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
          BaseDaggerFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelper());
          BaseDaggerFragment_MembersInjector.injectSp(instance, bindPreferencesProvider.get());
          BaseDaggerFragment_MembersInjector.injectErrorsHandler(instance, bindExceptionHandlerProvider.get());
          BaseDaggerFragment_MembersInjector.injectNotificationManager(instance, MainActivitySubcomponentImpl.this.bindLocalNotificationManagerProvider.get());
          BaseDaggerFragment_MembersInjector.injectRepository(instance, bindUserRepositoryProvider.get());
          BaseDaggerFragment_MembersInjector.injectNotificationRepository(instance, bindNotificationsRepositoryProvider.get());
          BaseDaggerFragment_MembersInjector.injectAudioPathProvider(instance, bindPathProvider.get());
          // The same base field as the Friends page, filled with a map keyed by
          // SharedWithViewModel.
          BaseSharePageFragment_MembersInjector.injectFactory(instance, viewModelFactory());
          return instance;
        }
      }

      private final class SharedWithFragmentSubcomponentFactory implements ShareFragmentsModule_SharedWithFragment.SharedWithFragmentSubcomponent.Factory {
        @Override
        public ShareFragmentsModule_SharedWithFragment.SharedWithFragmentSubcomponent create(SharedWithFragment sharedWithFragment) {
          // Throws NullPointerException on a null fragment, before any subcomponent state is
          // created.
          Preconditions.checkNotNull(sharedWithFragment);
          return new SharedWithFragmentSubcomponentI(sharedWithFragment);
        }
      }
    }

    private final class ShareFragmentSubcomponentFactory implements MainActivityFragmentsModule_ShareFragment.ShareFragmentSubcomponent.Factory {
      @Override
      public MainActivityFragmentsModule_ShareFragment.ShareFragmentSubcomponent create(ShareFragment shareFragment) {
        // Throws NullPointerException on a null fragment, before the share scope and its page
        // factories are created.
        Preconditions.checkNotNull(shareFragment);
        return new ShareFragmentSubcomponentImpl(shareFragment);
      }
    }
  }
}
