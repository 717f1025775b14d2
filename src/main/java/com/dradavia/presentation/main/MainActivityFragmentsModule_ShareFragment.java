/*
 * Registers ShareFragment with dagger.android. A subcomponent factory is bound under the
 * fragment's class, so the dispatching injector can create a subcomponent carrying
 * ShareFragmentsModule for each injection.
 */
package com.dradavia.presentation.main;

import com.dradavia.di.scope.FragmentScope;
import com.dradavia.presentation.main.fragments.share.ShareFragment;
import com.dradavia.presentation.main.fragments.share.ShareFragmentsModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents =
      MainActivityFragmentsModule_ShareFragment.ShareFragmentSubcomponent
          .class
)
public abstract class MainActivityFragmentsModule_ShareFragment {
  private MainActivityFragmentsModule_ShareFragment() {}

  /**
   * Adds the factory to the class-keyed map; a duplicate key for ShareFragment would fail the
   * graph build.
   */
  @Binds
  @IntoMap
  @ClassKey(ShareFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ShareFragmentSubcomponent.Factory builder);

  /**
   * ShareFragmentsModule contributes its bindings only within this fragment-scoped subcomponent.
   */
  @Subcomponent(modules = ShareFragmentsModule.class)
  @FragmentScope
  public interface ShareFragmentSubcomponent
      extends AndroidInjector<ShareFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ShareFragment> {}
  }
}
