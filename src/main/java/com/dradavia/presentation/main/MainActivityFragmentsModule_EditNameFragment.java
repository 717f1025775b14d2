/*
 * Gives EditNameFragment a Dagger subcomponent and publishes that subcomponent's factory under the
 * fragment's class, so injection dispatched from a parent can find it.
 */
package com.dradavia.presentation.main;

import com.dradavia.di.scope.FragmentScope;
import com.dradavia.presentation.main.fragments.name.user.EditNameFragment;
import com.dradavia.presentation.main.fragments.name.user.viewmodel.EditNameViewModelModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainActivityFragmentsModule_EditNameFragment.EditNameFragmentSubcomponent.class)
public abstract class MainActivityFragmentsModule_EditNameFragment {
  private MainActivityFragmentsModule_EditNameFragment() {}

  @Binds
  @IntoMap
  @ClassKey(EditNameFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EditNameFragmentSubcomponent.Factory builder);

  /**
   * EditNameViewModelModule bindings are resolved inside this subcomponent, which is built anew
   * for each injected fragment.
   */
  @FragmentScope
  @Subcomponent(modules = EditNameViewModelModule.class)
  public interface EditNameFragmentSubcomponent extends AndroidInjector<EditNameFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EditNameFragment> {}
  }
}
