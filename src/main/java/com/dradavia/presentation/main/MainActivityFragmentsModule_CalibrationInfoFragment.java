/*
 * Registers a Dagger injector for CalibrationInfoFragment by binding its subcomponent factory into
 * the map keyed by fragment class.
 */
package com.dradavia.presentation.main;

import com.dradavia.di.scope.FragmentScope;
import com.dradavia.presentation.main.fragments.callibration.CalibrationInfoFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainActivityFragmentsModule_CalibrationInfoFragment.CalibrationInfoFragmentSubcomponent.class)
public abstract class MainActivityFragmentsModule_CalibrationInfoFragment {
  private MainActivityFragmentsModule_CalibrationInfoFragment() {}

  @Binds
  @IntoMap
  @ClassKey(CalibrationInfoFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CalibrationInfoFragmentSubcomponent.Factory builder);

  /**
   * No modules are listed, so the fragment can receive only the parent component's bindings plus
   * the fragment instance itself.
   */
  @FragmentScope
  @Subcomponent
  public interface CalibrationInfoFragmentSubcomponent extends AndroidInjector<CalibrationInfoFragment> {
    /**
     * Dagger generates this factory; create(fragment) builds a fresh subcomponent for that one
     * instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CalibrationInfoFragment> {}
  }
}
