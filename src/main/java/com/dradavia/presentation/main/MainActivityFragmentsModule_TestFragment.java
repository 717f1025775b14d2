/*
 * Registers TestFragment with dagger.android. Its subcomponent factory is added to the class-keyed
 * map that the dispatching injector uses to build a subcomponent for each injection.
 */
package com.dradavia.presentation.main;

import com.dradavia.di.scope.FragmentScope;
import com.dradavia.presentation.main.fragments.test.TestFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents =
      MainActivityFragmentsModule_TestFragment.TestFragmentSubcomponent
          .class
)
public abstract class MainActivityFragmentsModule_TestFragment {
  private MainActivityFragmentsModule_TestFragment() {}

  /**
   * Map entry for TestFragment.class; a duplicate key anywhere in the graph is a build error.
   */
  @Binds
  @IntoMap
  @ClassKey(TestFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TestFragmentSubcomponent.Factory builder);

  /**
   * Declares no modules, so injection relies entirely on parent bindings.
   */
  @Subcomponent()
  @FragmentScope
  public interface TestFragmentSubcomponent
      extends AndroidInjector<TestFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TestFragment> {}
  }
}
