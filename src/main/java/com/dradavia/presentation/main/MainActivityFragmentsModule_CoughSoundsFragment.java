/*
 * Sets up Dagger injection for CoughSoundFragment. It declares a dedicated subcomponent and binds
 * that subcomponent's factory into the map that resolves injectors by fragment class.
 */
package com.dradavia.presentation.main;

import com.dradavia.di.scope.FragmentScope;
import com.dradavia.presentation.main.fragments.home.tabs.CoughSoundFragment;
import com.dradavia.presentation.main.fragments.home.viewmodel.HomeViewModelModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainActivityFragmentsModule_CoughSoundsFragment.CoughSoundFragmentSubcomponent.class)
public abstract class MainActivityFragmentsModule_CoughSoundsFragment {
  private MainActivityFragmentsModule_CoughSoundsFragment() {}

  /**
   * The parameter type tells Dagger which generated factory to store; nothing calls this method
   * directly.
   */
  @Binds
  @IntoMap
  @ClassKey(CoughSoundFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CoughSoundFragmentSubcomponent.Factory builder);

  /**
   * HomeViewModelModule is also installed in other fragment subcomponents, but each subcomponent
   * resolves it separately, so scoped instances are not shared across those fragments.
   */
  @FragmentScope
  @Subcomponent(modules = HomeViewModelModule.class)
  public interface CoughSoundFragmentSubcomponent extends AndroidInjector<CoughSoundFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CoughSoundFragment> {}
  }
}
