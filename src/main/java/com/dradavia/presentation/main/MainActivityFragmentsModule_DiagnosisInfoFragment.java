/*
 * Binds a Dagger injector factory for DiagnosisInfoFragment into the class-keyed map, backed by a
 * subcomponent with no modules.
 */
package com.dradavia.presentation.main;

import com.dradavia.di.scope.FragmentScope;
import com.dradavia.presentation.main.fragments.diagnosis.DiagnosisInfoFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainActivityFragmentsModule_DiagnosisInfoFragment.DiagnosisInfoFragmentSubcomponent.class)
public abstract class MainActivityFragmentsModule_DiagnosisInfoFragment {
  /**
   * Never instantiated; Dagger reads only the abstract binding.
   */
  private MainActivityFragmentsModule_DiagnosisInfoFragment() {}

  @Binds
  @IntoMap
  @ClassKey(DiagnosisInfoFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DiagnosisInfoFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent is fragment-scoped, yet without modules it can inject only what the parent
   * component provides.
   */
  @FragmentScope
  @Subcomponent
  public interface DiagnosisInfoFragmentSubcomponent extends AndroidInjector<DiagnosisInfoFragment> {
    /**
     * Each create call yields a new subcomponent, so one is built for each injected fragment
     * instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DiagnosisInfoFragment> {}
  }
}
