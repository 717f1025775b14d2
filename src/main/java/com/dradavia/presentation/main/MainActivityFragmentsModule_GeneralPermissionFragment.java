/*
 * Makes GeneralPermissionFragment injectable through the class-keyed injector map, backed by a
 * subcomponent that declares no modules.
 */
package com.dradavia.presentation.main;

import com.dradavia.di.scope.FragmentScope;
import com.dradavia.presentation.main.fragments.permissions.general.GeneralPermissionFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Naming the subcomponent here lets Dagger generate it under the component that installs this
 * module.
 */
@Module(subcomponents = MainActivityFragmentsModule_GeneralPermissionFragment.GeneralPermissionFragmentSubcomponent.class)
public abstract class MainActivityFragmentsModule_GeneralPermissionFragment {
  private MainActivityFragmentsModule_GeneralPermissionFragment() {}

  @Binds
  @IntoMap
  @ClassKey(GeneralPermissionFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      GeneralPermissionFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface GeneralPermissionFragmentSubcomponent extends AndroidInjector<GeneralPermissionFragment> {
    /**
     * Dagger implements this factory; create(fragment) builds a new subcomponent for that
     * fragment, and its inject method is then called on it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GeneralPermissionFragment> {}
  }
}
