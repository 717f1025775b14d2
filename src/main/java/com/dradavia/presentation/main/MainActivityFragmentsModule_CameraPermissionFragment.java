/*
 * Lets CameraPermissionFragment be injected through Dagger's class-keyed injector map, using a
 * subcomponent that adds no bindings of its own.
 */
package com.dradavia.presentation.main;

import com.dradavia.di.scope.FragmentScope;
import com.dradavia.presentation.main.fragments.permissions.camera.CameraPermissionFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The module takes effect only once a parent component lists it, and that component then owns the
 * subcomponent.
 */
@Module(subcomponents = MainActivityFragmentsModule_CameraPermissionFragment.CameraPermissionFragmentSubcomponent.class)
public abstract class MainActivityFragmentsModule_CameraPermissionFragment {
  private MainActivityFragmentsModule_CameraPermissionFragment() {}

  @Binds
  @IntoMap
  @ClassKey(CameraPermissionFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CameraPermissionFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface CameraPermissionFragmentSubcomponent extends AndroidInjector<CameraPermissionFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CameraPermissionFragment> {}
  }
}
