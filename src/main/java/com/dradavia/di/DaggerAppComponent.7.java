package com.dradavia.di;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.dradavia.domain.preferences.IPreferences;
import com.dradavia.domain.repository.INotificationsRepository;
import com.dradavia.domain.repository.IUserRepository;
import com.dradavia.exception.handler.IExceptionHandler;
import com.dradavia.presentation.ActivityBindingModule_MainActivity;
import com.dradavia.presentation.core.BaseDaggerFragment_MembersInjector;
import com.dradavia.presentation.core.viewmodel.ViewModelFactory;
import com.dradavia.presentation.main.MainActivityFragmentsModule_EditFriendNameFragment;
import com.dradavia.presentation.main.MainActivityFragmentsModule_ShareBarcodeFragment;
import com.dradavia.presentation.main.MainActivityFragmentsModule_ShareFragment;
import com.dradavia.presentation.main.MainActivityFragmentsModule_ShareWithDoctorFragment;
import com.dradavia.presentation.main.MainActivityFragmentsModule_ViewFriendFragment;
import com.dradavia.presentation.main.fragments.barcode.ShareWithFriendFragment;
import com.dradavia.presentation.main.fragments.barcode.ShareWithFriendFragment_MembersInjector;
import com.dradavia.presentation.main.fragments.barcode.viewmodel.ShareWithFriendViewModel;
import com.dradavia.presentation.main.fragments.barcode.viewmodel.ShareWithFriendViewModel_Factory;
import com.dradavia.presentation.main.fragments.name.core.BaseEditNameFragment_MembersInjector;
import com.dradavia.presentation.main.fragments.name.friend.EditFriendNameFragment;
import com.dradavia.presentation.main.fragments.name.friend.viewmodel.EditFriendNameViewModel;
import com.dradavia.presentation.main.fragments.name.friend.viewmodel.EditFriendNameViewModel_Factory;
import com.dradavia.presentation.main.fragments.share.ShareFragment;
import com.dradavia.presentation.main.fragments.share.ShareFragmentsModule_FriendsFragment;
import com.dradavia.presentation.main.fragments.share.ShareFragmentsModule_SharedWithFragment;
import com.dradavia.presentation.main.fragments.sharedoctor.ShareWithDoctorFragment;
import com.dradavia.presentation.main.fragments.sharedoctor.ShareWithDoctorFragment_MembersInjector;
import com.dradavia.presentation.main.fragments.sharedoctor.viewmodel.ShareWithDoctorViewModel;
import com.dradavia.presentation.main.fragments.sharedoctor.viewmodel.ShareWithDoctorViewModel_Factory;
import com.dradavia.presentation.main.fragments.viewfriend.ViewFriendFragment;
import com.dradavia.presentation.main.fragments.viewfriend.ViewFriendFragment_MembersInjector;
import com.dradavia.presentation.main.fragments.viewfriend.viewmodel.ViewFriendViewModel;
import com.dradavia.presentation.main.fragments.viewfriend.viewmodel.ViewFriendViewModel_Factory;
import com.dradavia.presentation.main.viewmodel.MainViewModel;
import com.dradavia.util.connectivity.IConnectivityManager;
import com.dradavia.util.notification.local.ILocalNotificationManager;
import com.dradavia.util.provider.path.IAudioPathProvider;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Root component. The provider fields below are read by every nested subcomponent through the
 * enclosing instance, so one provider object backs each binding app-wide.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * These fields must be assigned before any fragment subcomponent is constructed. Each fragment's
   * initialize copies the current reference into its ViewModel factory, so a later reassignment
   * would not reach those factories.
   */
  private Provider<IConnectivityManager> bindConnectivityModuleProvider;

  private Provider<IPreferences> bindPreferencesProvider;

  private Provider<IExceptionHandler> bindExceptionHandlerProvider;

  private Provider<IUserRepository> bindUserRepositoryProvider;

  private Provider<IAudioPathProvider> bindPathProvider;

  private Provider<INotificationsRepository> bindNotificationsRepositoryProvider;

  /**
   * Activity-level scope. Every fragment subcomponent nested here shares its mainViewModelProvider
   * and bindLocalNotificationManagerProvider, so all of them resolve MainViewModel through the
   * same provider.
   */
  private final class MainActivitySubcomponentImpl
      implements ActivityBindingModule_MainActivity.MainActivitySubcomponent {
    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<ILocalNotificationManager> bindLocalNotificationManagerProvider;

    /**
     * Scope for one EditFriendNameFragment injection. It adds only the provider for that
     * fragment's own ViewModel.
     */
    private final class EditFriendNameFragmentSubcomponentImpl
        implements MainActivityFragmentsModule_EditFriendNameFragment.EditFriendNameFragmentSubcomponent {
      private Provider<EditFriendNameViewModel> editFriendNameViewModelProvider;

      /**
       * initialize runs inside the constructor, so editFriendNameViewModelProvider is never null
       * once the instance exists.
       */
      private EditFriendNameFragmentSubcomponentImpl(EditFriendNameFragment arg0) {
        initialize(arg0);
      }

      /**
       * Holds exactly two entries: MainViewModel and this fragment's ViewModel. ImmutableMap.of
       * throws on a duplicate key or a null value, so both providers must already be set and the
       * two classes must differ. The raw (Provider) casts are needed because a Provider of a
       * subtype is not a Provider<ViewModel> under Java generics.
       */
      private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
        return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(MainViewModel.class, (Provider) MainActivitySubcomponentImpl.this.mainViewModelProvider, EditFriendNameViewModel.class, (Provider) editFriendNameViewModelProvider);
      }

      /**
       * Each call builds a new map and a new factory. The providers inside them are still the
       * shared fields.
       */
      private ViewModelFactory viewModelFactory() {
        return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
      }

      @SuppressWarnings("unchecked")
      private void initialize(final EditFriendNameFragment arg0) {
        // The ViewModel provider depends only on connectivity and the user repository, taken from
        // the root component.
        this.editFriendNameViewModelProvider = EditFriendNameViewModel_Factory.create(bindConnectivityModuleProvider, bindUserRepositoryProvider);
      }

      @Override
      public void inject(EditFriendNameFragment arg0) {
        injectEditFriendNameFragment(arg0);
      }

      /**
       * Order matters: the base DaggerFragment member comes first, then the BaseDaggerFragment
       * fields, then the subclass field. Each get() runs during this call, so whether fragments
       * share an instance depends on how each provider was bound.
       */
      private EditFriendNameFragment injectEditFriendNameFragment(
          EditFriendNameFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        BaseDaggerFragment_MembersInjector.injectAnalyticsHelper(instance, DaggerAppComponent.this.analyticsHelper());
        BaseDaggerFragment_MembersInjector.injectSp(instance, bindPreferencesProvider.get());
        BaseDaggerFragment_MembersInjector.injectErrorsHandler(instance, bindExceptionHandlerProvider.get());
        BaseDaggerFragment_MembersInjector.injectNotificationManager(instance, bindLocalNotificationManagerProvider.get());
        BaseDaggerFragment_MembersInjector.injectRepository(instance, bindUserRepositoryProvider.get());
        BaseDaggerFragment_MembersInjector.injectNotificationRepository(instance, bindNotificationsRepositoryProvider.get());
        BaseDaggerFragment_MembersInjector.injectAudioPathProvider(instance, bindPathProvider.get());
        // The factory field is declared on BaseEditNameFragment, not on EditFriendNameFragment.
        // That is why the base class's injector sets it.
        BaseEditNameFragment_MembersInjector.injectFactory(instance, viewModelFactory());
        return instance;
      }
    }

    /**
     * Creates a fresh subcomponent for each fragment passed in. Nothing is cached between calls.
     */
    private final class EditFriendNameFragmentSubcomponentFactory
        implements MainActivityFragmentsModule_EditFriendNameFragment.EditFriendNameFragmentSubcomponent.Factory {
      @Override
      public MainActivityFragmentsModule_EditFriendNameFragment.EditFriendNameFragmentSubcomponent create(
          EditFriendNameFragment arg0) {
        // A null fragment fails here with a NullPointerException, before any provider is created.
        Preconditions.checkNotNull(arg0);
        return new EditFriendNameFragmentSubcomponentImpl(arg0);
      }
    }

    /**
     * Same layout as the edit-name scope. The map pairs MainViewModel with ViewFriendViewModel.
     */
    private final class ViewFriendFragmentSubcomponentImpl
        implements MainActivityFragmentsModule_ViewFriendFragment.ViewFriendFragmentSubcomponent {
      private Provider<ViewFriendViewModel> viewFriendViewModelProvider;

      private ViewFriendFragmentSubcomponentImpl(ViewFriendFragment arg0) {
        initialize(arg0);
      }

      /**
       * Exactly two entries. Duplicate keys or null providers make ImmutableMap.of throw.
       */
      private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
        return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(MainViewModel.class, (Provider) MainActivitySubcomponentImpl.this.mainViewModelProvider, ViewFriendViewModel.class, (Provider) viewFriendViewModelProvider);
      }

      private ViewModelFactory viewModelFactory() {
        return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
      }

      @SuppressWarnings("unchecked")
      private void initialize(final ViewFriendFragment arg0) {
        this.viewFriendViewModelProvider = ViewFriendViewModel_Factory.create(bindConnectivityModuleProvider, bindUserRepositoryProvider);
      }

      @Override
      public void inject(ViewFriendFragment arg0) {
        injectViewFriendFragment(arg0);
      }

      private ViewFriendFragment injectViewFriendFragment(ViewFriendFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        BaseDaggerFragment_MembersInjector.injectAnalyticsHelper(instance, DaggerAppComponent.this.analyticsHelper());
        BaseDaggerFragment_MembersInjector.injectSp(instance, bindPreferencesProvider.get());
        BaseDaggerFragment_MembersInjector.injectErrorsHandler(instance, bindExceptionHandlerProvider.get());
        BaseDaggerFragment_MembersInjector.injectNotificationManager(instance, bindLocalNotificationManagerProvider.get());
        BaseDaggerFragment_MembersInjector.injectRepository(instance, bindUserRepositoryProvider.get());
        BaseDaggerFragment_MembersInjector.injectNotificationRepository(instance, bindNotificationsRepositoryProvider.get());
        BaseDaggerFragment_MembersInjector.injectAudioPathProvider(instance, bindPathProvider.get());
        // Set last, after all base-class members, so the factory is assigned after the shared
        // dependencies.
        ViewFriendFragment_MembersInjector.injectFactory(instance, viewModelFactory());
        return instance;
      }
    }

    private final class ViewFriendFragmentSubcomponentFactory
        implements MainActivityFragmentsModule_ViewFriendFragment.ViewFriendFragmentSubcomponent.Factory {
      @Override
      public MainActivityFragmentsModule_ViewFriendFragment.ViewFriendFragmentSubcomponent create(
          ViewFriendFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new ViewFriendFragmentSubcomponentImpl(arg0);
      }
    }

    /**
     * Scope for ShareWithFriendFragment. It is bound through the ShareBarcodeFragment module, so
     * the module name and the fragment name do not match.
     */
    private final class ShareWithFriendFragmentSubcomponentImpl
        implements MainActivityFragmentsModule_ShareBarcodeFragment.ShareWithFriendFragmentSubcomponent {
      private Provider<ShareWithFriendViewModel> shareWithFriendViewModelProvider;

      private ShareWithFriendFragmentSubcomponentImpl(ShareWithFriendFragment arg0) {
        initialize(arg0);
      }

      private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
        return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(MainViewModel.class, (Provider) MainActivitySubcomponentImpl.this.mainViewModelProvider, ShareWithFriendViewModel.class, (Provider) shareWithFriendViewModelProvider);
      }

      private ViewModelFactory viewModelFactory() {
        return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
      }

      @SuppressWarnings("unchecked")
      private void initialize(final ShareWithFriendFragment arg0) {
        this.shareWithFriendViewModelProvider = ShareWithFriendViewModel_Factory.create(bindConnectivityModuleProvider, bindUserRepositoryProvider);
      }

      @Override
      public void inject(ShareWithFriendFragment arg0) {
        injectShareWithFriendFragment(arg0);
      }

      private ShareWithFriendFragment injectShareWithFriendFragment(
          ShareWithFriendFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        BaseDaggerFragment_MembersInjector.injectAnalyticsHelper(instance, DaggerAppComponent.this.analyticsHelper());
        BaseDaggerFragment_MembersInjector.injectSp(instance, bindPreferencesProvider.get());
        BaseDaggerFragment_MembersInjector.injectErrorsHandler(instance, bindExceptionHandlerProvider.get());
        BaseDaggerFragment_MembersInjector.injectNotificationManager(instance, bindLocalNotificationManagerProvider.get());
        BaseDaggerFragment_MembersInjector.injectRepository(instance, bindUserRepositoryProvider.get());
        BaseDaggerFragment_MembersInjector.injectNotificationRepository(instance, bindNotificationsRepositoryProvider.get());
        BaseDaggerFragment_MembersInjector.injectAudioPathProvider(instance, bindPathProvider.get());
        ShareWithFriendFragment_MembersInjector.injectFactory(instance, viewModelFactory());
        return instance;
      }
    }

    private final class ShareWithFriendFragmentSubcomponentFactory
        implements MainActivityFragmentsModule_ShareBarcodeFragment.ShareWithFriendFragmentSubcomponent.Factory {
      @Override
      public MainActivityFragmentsModule_ShareBarcodeFragment.ShareWithFriendFragmentSubcomponent create(
          ShareWithFriendFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new ShareWithFriendFragmentSubcomponentImpl(arg0);
      }
    }

    /**
     * Scope for ShareWithDoctorFragment. Its ViewModel uses the same two root dependencies as the
     * other fragments.
     */
    private final class ShareWithDoctorFragmentSubcomponentImpl
        implements MainActivityFragmentsModule_ShareWithDoctorFragment.ShareWithDoctorFragmentSubcomponent {
      private Provider<ShareWithDoctorViewModel> shareWithDoctorViewModelProvider;

      private ShareWithDoctorFragmentSubcomponentImpl(ShareWithDoctorFragment arg0) {
        initialize(arg0);
      }

      private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
        return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(MainViewModel.class, (Provider) MainActivitySubcomponentImpl.this.mainViewModelProvider, ShareWithDoctorViewModel.class, (Provider) shareWithDoctorViewModelProvider);
      }

      private ViewModelFactory viewModelFactory() {
        return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
      }

      @SuppressWarnings("unchecked")
      private void initialize(final ShareWithDoctorFragment arg0) {
        this.shareWithDoctorViewModelProvider = ShareWithDoctorViewModel_Factory.create(bindConnectivityModuleProvider, bindUserRepositoryProvider);
      }

      @Override
      public void inject(ShareWithDoctorFragment arg0) {
        injectShareWithDoctorFragment(arg0);
      }

      private ShareWithDoctorFragment injectShareWithDoctorFragment(
          ShareWithDoctorFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        BaseDaggerFragment_MembersInjector.injectAnalyticsHelper(instance, DaggerAppComponent.this.analyticsHelper());
        BaseDaggerFragment_MembersInjector.injectSp(instance, bindPreferencesProvider.get());
        BaseDaggerFragment_MembersInjector.injectErrorsHandler(instance, bindExceptionHandlerProvider.get());
        BaseDaggerFragment_MembersInjector.injectNotificationManager(instance, bindLocalNotificationManagerProvider.get());
        BaseDaggerFragment_MembersInjector.injectRepository(instance, bindUserRepositoryProvider.get());
        BaseDaggerFragment_MembersInjector.injectNotificationRepository(instance, bindNotificationsRepositoryProvider.get());
        BaseDaggerFragment_MembersInjector.injectAudioPathProvider(instance, bindPathProvider.get());
        ShareWithDoctorFragment_MembersInjector.injectFactory(instance, viewModelFactory());
        return instance;
      }
    }

    private final class ShareWithDoctorFragmentSubcomponentFactory
        implements MainActivityFragmentsModule_ShareWithDoctorFragment.ShareWithDoctorFragmentSubcomponent.Factory {
      @Override
      public MainActivityFragmentsModule_ShareWithDoctorFragment.ShareWithDoctorFragmentSubcomponent create(
          ShareWithDoctorFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new ShareWithDoctorFragmentSubcomponentImpl(arg0);
      }
    }

    /**
     * Unlike the other fragment scopes, this one has no ViewModel of its own. Instead it holds
     * factories for the child fragments shown inside ShareFragment.
     */
    private final class ShareFragmentSubcomponentImpl
        implements MainActivityFragmentsModule_ShareFragment.ShareFragmentSubcomponent {
      /**
       * Supplies subcomponents for FriendsFragment, so that child is injected within this
       * ShareFragment scope and can reach its bindings.
       */
      private Provider<ShareFragmentsModule_FriendsFragment.FriendsFragmentSubcomponent.Factory> friendsFragmentSubcomponentFactoryProvider;

      /**
       * Supplies subcomponents for SharedWithFragment, following the same rule as the friends
       * factory above.
       */
      private Provider<ShareFragmentsModule_SharedWithFragment.SharedWithFragmentSubcomponent.Factory> sharedWithFragmentSubcomponentFactoryProvider;

      private ShareFragmentSubcomponentImpl(ShareFragment arg0) {
        initialize(arg0);
      }
    }
  }
}
