/*
 * Lets dagger.android inject ViewFriendFragment. Its subcomponent factory is bound under the
 * fragment's class; the dispatching injector looks up that key and creates a subcomponent with
 * ViewFriendViewModelModule that injects the fragment.
 */
package com.dradavia.presentation.main;

import com.dradavia.di.scope.FragmentScope;
import com.dradavia.presentation.main.fragments.viewfriend.ViewFriendFragment;
import com.dradavia.presentation.main.fragments.viewfriend.viewmodel.ViewFriendViewModelModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents =
      MainActivityFragmentsModule_ViewFriendFragment.ViewFriendFragmentSubcomponent
          .class
)
public abstract class MainActivityFragmentsModule_ViewFriendFragment {
  private MainActivityFragmentsModule_ViewFriendFragment() {}

  /**
   * The key must be the fragment's runtime class, because lookup is by exact class.
   */
  @Binds
  @IntoMap
  @ClassKey(ViewFriendFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ViewFriendFragmentSubcomponent.Factory builder);

  /**
   * Bindings from ViewFriendViewModelModule are installed only here, and scoped ones exist once
   * per subcomponent instance.
   */
  @Subcomponent(modules = ViewFriendViewModelModule.class)
  @FragmentScope
  public interface ViewFriendFragmentSubcomponent extends AndroidInjector<ViewFriendFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ViewFriendFragment> {}
  }
}
