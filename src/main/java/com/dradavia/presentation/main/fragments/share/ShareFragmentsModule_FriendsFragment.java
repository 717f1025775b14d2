/*
 * Registers how FriendsFragment instances are injected: a subcomponent scoped with
 * FragmentChildScope that installs FriendsViewModelModule, and a map entry that exposes its
 * factory.
 */
package com.dradavia.presentation.main.fragments.share;

import com.dradavia.di.scope.FragmentChildScope;
import com.dradavia.presentation.main.fragments.share.pages.friends.FriendsFragment;
import com.dradavia.presentation.main.fragments.share.pages.friends.viewmodel.FriendsViewModelModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ShareFragmentsModule_FriendsFragment.FriendsFragmentSubcomponent.class)
public abstract class ShareFragmentsModule_FriendsFragment {
  /**
   * The private constructor keeps this abstract holder of bindings from being instantiated.
   */
  private ShareFragmentsModule_FriendsFragment() {}

  /**
   * Places the subcomponent's Factory in the multibound map under the FriendsFragment class key,
   * where a DispatchingAndroidInjector can find it for that fragment class.
   */
  @Binds
  @IntoMap
  @ClassKey(FriendsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FriendsFragmentSubcomponent.Factory builder);

  @FragmentChildScope
  @Subcomponent(
      modules = FriendsViewModelModule.class
  )
  public interface FriendsFragmentSubcomponent extends AndroidInjector<FriendsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FriendsFragment> {
    }
  }
}
