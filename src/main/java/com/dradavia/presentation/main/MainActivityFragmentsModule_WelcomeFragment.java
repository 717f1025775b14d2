/*
 * Wires WelcomeFragment into dagger.android. The subcomponent factory is stored under
 * WelcomeFragment.class, and on injection the dispatching injector creates a subcomponent from it
 * that includes WelcomeViewModelModule.
 */
package com.dradavia.presentation.main;

import com.dradavia.di.scope.FragmentScope;
import com.dradavia.presentation.main.fragments.welcome.WelcomeFragment;
import com.dradavia.presentation.main.fragments.welcome.viewmodel.WelcomeViewModelModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents =
      MainActivityFragmentsModule_WelcomeFragment.WelcomeFragmentSubcomponent
          .class
)
public abstract class MainActivityFragmentsModule_WelcomeFragment {
  private MainActivityFragmentsModule_WelcomeFragment() {}

  /**
   * Adds the factory to the class-keyed map; a second entry with the same key fails the graph
   * build.
   */
  @Binds
  @IntoMap
  @ClassKey(WelcomeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      WelcomeFragmentSubcomponent.Factory builder);

  /**
   * WelcomeViewModelModule's bindings are confined to this fragment-scoped subcomponent.
   */
  @Subcomponent(modules = WelcomeViewModelModule.class)
  @FragmentScope
  public interface WelcomeFragmentSubcomponent extends AndroidInjector<WelcomeFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WelcomeFragment> {}
  }
}
