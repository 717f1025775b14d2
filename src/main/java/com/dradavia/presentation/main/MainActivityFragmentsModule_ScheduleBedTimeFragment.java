/*
 * Registers ScheduleBedTimeFragment with dagger.android. Its subcomponent factory goes into the
 * class-keyed injector map, and the dispatching injector builds a subcomponent from it for each
 * injection.
 */
package com.dradavia.presentation.main;

import com.dradavia.di.scope.FragmentScope;
import com.dradavia.presentation.main.fragments.schedule.ScheduleBedTimeFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents =
      MainActivityFragmentsModule_ScheduleBedTimeFragment.ScheduleBedTimeFragmentSubcomponent
          .class
)
public abstract class MainActivityFragmentsModule_ScheduleBedTimeFragment {
  private MainActivityFragmentsModule_ScheduleBedTimeFragment() {}

  /**
   * The key ScheduleBedTimeFragment.class must be unique among all installed modules.
   */
  @Binds
  @IntoMap
  @ClassKey(ScheduleBedTimeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ScheduleBedTimeFragmentSubcomponent.Factory builder);

  /**
   * Declares no modules, so every dependency of the fragment has to come from the parent
   * components.
   */
  @Subcomponent()
  @FragmentScope
  public interface ScheduleBedTimeFragmentSubcomponent
      extends AndroidInjector<ScheduleBedTimeFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ScheduleBedTimeFragment> {}
  }
}
