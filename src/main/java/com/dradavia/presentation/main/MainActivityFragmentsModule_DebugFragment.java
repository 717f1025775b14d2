/*
 * Makes DebugFragment injectable through Dagger's dispatching injection. It declares the
 * fragment's subcomponent and maps the fragment class to that subcomponent's factory.
 */
package com.dradavia.presentation.main;

import com.dradavia.di.scope.FragmentScope;
import com.dradavia.presentation.main.fragments.debug.DebugFragment;
import com.dradavia.presentation.main.fragments.debug.viewmodel.DebugViewModelModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainActivityFragmentsModule_DebugFragment.DebugFragmentSubcomponent.class)
public abstract class MainActivityFragmentsModule_DebugFragment {
  private MainActivityFragmentsModule_DebugFragment() {}

  /**
   * The parameter type tells Dagger which generated factory to place in the map; this method is
   * never called directly.
   */
  @Binds
  @IntoMap
  @ClassKey(DebugFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DebugFragmentSubcomponent.Factory builder);

  /**
   * Adds the DebugViewModelModule bindings for this fragment only.
   */
  @FragmentScope
  @Subcomponent(modules = DebugViewModelModule.class)
  public interface DebugFragmentSubcomponent extends AndroidInjector<DebugFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DebugFragment> {}
  }
}
