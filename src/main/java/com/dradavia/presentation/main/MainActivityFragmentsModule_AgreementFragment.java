/*
 * Wires AgreementFragment into Dagger's Android injection. It declares a per-fragment subcomponent
 * and places that subcomponent's factory in the class-keyed injector map that dispatching
 * injection searches.
 */
package com.dradavia.presentation.main;

import com.dradavia.di.scope.FragmentScope;
import com.dradavia.presentation.main.fragments.agreement.AgreementFragment;
import com.dradavia.presentation.main.fragments.agreement.viewmodel.AgreementViewModelModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainActivityFragmentsModule_AgreementFragment.AgreementFragmentSubcomponent.class)
public abstract class MainActivityFragmentsModule_AgreementFragment {
  private MainActivityFragmentsModule_AgreementFragment() {}

  /**
   * The map key is the exact class, so a second module keyed on AgreementFragment fails the build
   * as a duplicate key.
   */
  @Binds
  @IntoMap
  @ClassKey(AgreementFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AgreementFragmentSubcomponent.Factory builder);

  /**
   * Adds the AgreementViewModelModule bindings on top of those inherited from the parent
   * component.
   */
  @FragmentScope
  @Subcomponent(modules = AgreementViewModelModule.class)
  public interface AgreementFragmentSubcomponent extends AndroidInjector<AgreementFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AgreementFragment> {}
  }
}
