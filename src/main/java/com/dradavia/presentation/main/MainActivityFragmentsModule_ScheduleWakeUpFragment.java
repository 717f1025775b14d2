/*
 * Makes ScheduleWakeUpFragment injectable through dagger.android. A subcomponent factory is bound
 * under the fragment's class, and the dispatching injector creates one subcomponent from it for
 * each injection request.
 */
package com.dradavia.presentation.main;

import com.dradavia.di.scope.FragmentScope;
import com.dradavia.presentation.main.fragments.schedule.ScheduleWakeUpFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents =
      MainActivityFragmentsModule_ScheduleWakeUpFragment.ScheduleWakeUpFragmentSubcomponent
          .class
)
public abstract class MainActivityFragmentsModule_ScheduleWakeUpFragment {
  private MainActivityFragmentsModule_ScheduleWakeUpFragment() {}

  /**
   * Map entry keyed by ScheduleWakeUpFragment.class; a duplicate key anywhere in the graph is a
   * build error.
   */
  @Binds
  @IntoMap
  @ClassKey(ScheduleWakeUpFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ScheduleWakeUpFragmentSubcomponent.Factory builder);

  /**
   * Adds no modules, so the fragment receives only what the parent components provide.
   */
  @Subcomponent()
  @FragmentScope
  public interface ScheduleWakeUpFragmentSubcomponent
      extends AndroidInjector<ScheduleWakeUpFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ScheduleWakeUpFragment> {}
  }
}
