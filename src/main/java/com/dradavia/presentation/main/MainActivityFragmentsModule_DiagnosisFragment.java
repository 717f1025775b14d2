/*
 * Connects DiagnosisFragment to Dagger. It declares the fragment's own fragment-scoped
 * subcomponent, and that subcomponent's factory becomes the map entry for the fragment class.
 */
package com.dradavia.presentation.main;

import com.dradavia.di.scope.FragmentScope;
import com.dradavia.presentation.main.fragments.diagnosis.DiagnosisFragment;
import com.dradavia.presentation.main.fragments.diagnosis.viewmodel.DiagnosisViewModelModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Listing the subcomponent here is what makes Dagger generate it as a child of the component that
 * includes this module.
 */
@Module(subcomponents = MainActivityFragmentsModule_DiagnosisFragment.DiagnosisFragmentSubcomponent.class)
public abstract class MainActivityFragmentsModule_DiagnosisFragment {
  private MainActivityFragmentsModule_DiagnosisFragment() {}

  @Binds
  @IntoMap
  @ClassKey(DiagnosisFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DiagnosisFragmentSubcomponent.Factory builder);

  /**
   * DiagnosisViewModelModule supplies the bindings this fragment adds beyond its parent's.
   */
  @FragmentScope
  @Subcomponent(modules = DiagnosisViewModelModule.class)
  public interface DiagnosisFragmentSubcomponent extends AndroidInjector<DiagnosisFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DiagnosisFragment> {}
  }
}
