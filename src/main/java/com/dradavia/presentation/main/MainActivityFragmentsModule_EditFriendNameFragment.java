/*
 * Registers EditFriendNameFragment with Dagger's Android injection by declaring a per-fragment
 * subcomponent and binding its factory into the map keyed by fragment class.
 */
package com.dradavia.presentation.main;

import com.dradavia.di.scope.FragmentScope;
import com.dradavia.presentation.main.fragments.name.friend.EditFriendNameFragment;
import com.dradavia.presentation.main.fragments.name.friend.viewmodel.EditFriendNameViewModelModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainActivityFragmentsModule_EditFriendNameFragment.EditFriendNameFragmentSubcomponent.class)
public abstract class MainActivityFragmentsModule_EditFriendNameFragment {
  private MainActivityFragmentsModule_EditFriendNameFragment() {}

  /**
   * The entry is keyed on the exact class, so another module keyed on EditFriendNameFragment would
   * be rejected at build time as a duplicate map key.
   */
  @Binds
  @IntoMap
  @ClassKey(EditFriendNameFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EditFriendNameFragmentSubcomponent.Factory builder);

  /**
   * Pulls in EditFriendNameViewModelModule, resolved only within this fragment's subcomponent.
   */
  @FragmentScope
  @Subcomponent(modules = EditFriendNameViewModelModule.class)
  public interface EditFriendNameFragmentSubcomponent extends AndroidInjector<EditFriendNameFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EditFriendNameFragment> {}
  }
}
