/*
 * Declares the per-fragment Dagger subcomponent for CoughMapFragment and contributes its factory
 * to the injector map, keyed by the fragment's class.
 */
package com.dradavia.presentation.main;

import com.dradavia.di.scope.FragmentScope;
import com.dradavia.presentation.main.fragments.coughmap.CoughMapFragment;
import com.dradavia.presentation.main.fragments.coughmap.viewmodel.CoughMapModelModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainActivityFragmentsModule_CoughMapFragment.CoughMapFragmentSubcomponent.class)
public abstract class MainActivityFragmentsModule_CoughMapFragment {
  private MainActivityFragmentsModule_CoughMapFragment() {}

  /**
   * Lookup uses the fragment's exact runtime class, so a subclass of CoughMapFragment would not
   * match this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(CoughMapFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CoughMapFragmentSubcomponent.Factory builder);

  /**
   * CoughMapModelModule bindings are visible only inside this subcomponent, not to sibling
   * fragments.
   */
  @FragmentScope
  @Subcomponent(modules = CoughMapModelModule.class)
  public interface CoughMapFragmentSubcomponent extends AndroidInjector<CoughMapFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CoughMapFragment> {}
  }
}
