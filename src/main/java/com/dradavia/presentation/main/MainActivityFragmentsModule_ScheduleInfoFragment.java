/*
 * Contributes an injector factory for ScheduleInfoFragment to the class-keyed map. When the
 * fragment is injected, the dispatching injector looks up its class and uses that factory to
 * create a subcomponent that injects it.
 */
package com.dradavia.presentation.main;

import com.dradavia.di.scope.FragmentScope;
import com.dradavia.presentation.main.fragments.schedule.ScheduleInfoFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents =
      MainActivityFragmentsModule_ScheduleInfoFragment.ScheduleInfoFragmentSubcomponent.class
)
public abstract class MainActivityFragmentsModule_ScheduleInfoFragment {
  private MainActivityFragmentsModule_ScheduleInfoFragment() {}

  /**
   * Binds the subcomponent factory as a map entry for ScheduleInfoFragment.class.
   */
  @Binds
  @IntoMap
  @ClassKey(ScheduleInfoFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ScheduleInfoFragmentSubcomponent.Factory builder);

  /**
   * Has no modules of its own; bindings are inherited from parent components.
   */
  @Subcomponent()
  @FragmentScope
  public interface ScheduleInfoFragmentSubcomponent
      extends AndroidInjector<ScheduleInfoFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ScheduleInfoFragment> {}
  }
}
