/*
 * Registers SettingsFragment for dagger.android injection. Its subcomponent factory goes into the
 * class-keyed map, which the dispatching injector reads to build a subcomponent for each fragment
 * that is injected.
 */
package com.dradavia.presentation.main;

import com.dradavia.di.scope.FragmentScope;
import com.dradavia.presentation.main.fragments.settings.SettingsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents =
      MainActivityFragmentsModule_SettingsFragment.SettingsFragmentSubcomponent
          .class
)
public abstract class MainActivityFragmentsModule_SettingsFragment {
  private MainActivityFragmentsModule_SettingsFragment() {}

  /**
   * Exposes the factory under SettingsFragment.class in the injector map.
   */
  @Binds
  @IntoMap
  @ClassKey(SettingsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SettingsFragmentSubcomponent.Factory builder);

  /**
   * Lists no modules, so all of the fragment's dependencies come from parent components.
   */
  @Subcomponent
  @FragmentScope
  public interface SettingsFragmentSubcomponent
      extends AndroidInjector<SettingsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SettingsFragment> {}
  }
}
