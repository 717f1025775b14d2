/*
 * Declares HomeFragment's Dagger subcomponent and maps HomeFragment.class to its factory, so
 * dispatching injection can build one subcomponent per fragment.
 */
package com.dradavia.presentation.main;

import com.dradavia.di.scope.FragmentScope;
import com.dradavia.presentation.main.fragments.home.HomeChildFragmentsModule;
import com.dradavia.presentation.main.fragments.home.HomeFragment;
import com.dradavia.presentation.main.fragments.home.viewmodel.HomeViewModelModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainActivityFragmentsModule_HomeFragment.HomeFragmentSubcomponent.class)
public abstract class MainActivityFragmentsModule_HomeFragment {
  private MainActivityFragmentsModule_HomeFragment() {}

  /**
   * The map entry is found by the fragment's exact runtime class, so a subclass would need its own
   * entry.
   */
  @Binds
  @IntoMap
  @ClassKey(HomeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      HomeFragmentSubcomponent.Factory builder);

  /**
   * Bindings from both modules are resolved inside this subcomponent together with the parent
   * component's; the same binding declared in both fails the build.
   */
  @FragmentScope
  @Subcomponent(modules = {
      HomeChildFragmentsModule.class,
      HomeViewModelModule.class
  })
  public interface HomeFragmentSubcomponent extends AndroidInjector<HomeFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HomeFragment> {}
  }
}
