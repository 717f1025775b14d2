/*
 * Registers a Dagger injector for MicrophonePermissionFragment: a subcomponent with no modules,
 * whose factory is bound into the map keyed by the fragment class.
 */
package com.dradavia.presentation.main;

import com.dradavia.di.scope.FragmentScope;
import com.dradavia.presentation.main.fragments.permissions.microphone.MicrophonePermissionFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The component that installs this module becomes the parent of this subcomponent.
 */
@Module(subcomponents = MainActivityFragmentsModule_MicrophonePermissionFragment.MicrophonePermissionFragmentSubcomponent.class)
public abstract class MainActivityFragmentsModule_MicrophonePermissionFragment {
  /**
   * Not instantiated; Dagger uses only the abstract binding.
   */
  private MainActivityFragmentsModule_MicrophonePermissionFragment() {}

  @Binds
  @IntoMap
  @ClassKey(MicrophonePermissionFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MicrophonePermissionFragmentSubcomponent.Factory builder);

  /**
   * Only parent-component bindings and the fragment itself are available for injection here.
   */
  @FragmentScope
  @Subcomponent
  public interface MicrophonePermissionFragmentSubcomponent extends AndroidInjector<MicrophonePermissionFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MicrophonePermissionFragment> {}
  }
}
