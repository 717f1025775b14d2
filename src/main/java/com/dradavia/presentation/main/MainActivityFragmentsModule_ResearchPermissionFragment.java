/*
 * Lets dagger.android inject ResearchPermissionFragment. The fragment's subcomponent factory is
 * added to a map keyed by fragment class. When the fragment asks to be injected, the dispatching
 * injector looks up its class, builds a new subcomponent through that factory and fills the
 * fragment's members.
 */
package com.dradavia.presentation.main;

import com.dradavia.di.scope.FragmentScope;
import com.dradavia.presentation.main.fragments.research.ResearchPermissionFragment;
import com.dradavia.presentation.main.fragments.research.ResearchPermissionViewModelModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents =
      MainActivityFragmentsModule_ResearchPermissionFragment.ResearchPermissionFragmentSubcomponent
          .class
)
public abstract class MainActivityFragmentsModule_ResearchPermissionFragment {
  /**
   * The private constructor blocks instantiation; Dagger only reads the annotations.
   */
  private MainActivityFragmentsModule_ResearchPermissionFragment() {}

  /**
   * Puts the factory in the class-keyed map; a second binding under the same key fails the graph
   * build.
   */
  @Binds
  @IntoMap
  @ClassKey(ResearchPermissionFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ResearchPermissionFragmentSubcomponent.Factory builder);

  /**
   * ResearchPermissionViewModelModule is visible only inside this subcomponent, and FragmentScope
   * bindings exist once per subcomponent instance.
   */
  @Subcomponent(modules = ResearchPermissionViewModelModule.class)
  @FragmentScope
  public interface ResearchPermissionFragmentSubcomponent
      extends AndroidInjector<ResearchPermissionFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ResearchPermissionFragment> {}
  }
}
