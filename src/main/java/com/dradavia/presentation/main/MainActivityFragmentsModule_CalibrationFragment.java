/*
 * Gives CalibrationFragment its own Dagger subcomponent and registers that subcomponent's factory
 * under the fragment's class, so the shared injector map can build it and inject the fragment.
 */
package com.dradavia.presentation.main;

import com.dradavia.di.scope.FragmentScope;
import com.dradavia.presentation.main.fragments.callibration.CalibrationFragment;
import com.dradavia.presentation.main.fragments.callibration.viewmodel.CalibrationViewModelModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainActivityFragmentsModule_CalibrationFragment.CalibrationFragmentSubcomponent.class)
public abstract class MainActivityFragmentsModule_CalibrationFragment {
  private MainActivityFragmentsModule_CalibrationFragment() {}

  @Binds
  @IntoMap
  @ClassKey(CalibrationFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CalibrationFragmentSubcomponent.Factory builder);

  /**
   * Scoped bindings from CalibrationViewModelModule exist once per subcomponent, which means once
   * per injected fragment.
   */
  @FragmentScope
  @Subcomponent(modules = CalibrationViewModelModule.class)
  public interface CalibrationFragmentSubcomponent extends AndroidInjector<CalibrationFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CalibrationFragment> {}
  }
}
