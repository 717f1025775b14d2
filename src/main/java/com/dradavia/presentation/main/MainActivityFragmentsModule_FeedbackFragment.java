/*
 * Wires FeedbackFragment into Dagger. It declares the fragment's subcomponent and enters that
 * subcomponent's factory in the injector map keyed by FeedbackFragment.class.
 */
package com.dradavia.presentation.main;

import com.dradavia.di.scope.FragmentScope;
import com.dradavia.presentation.main.fragments.feedback.FeedbackFragment;
import com.dradavia.presentation.main.fragments.feedback.viewmodel.FeedbackViewModelModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This takes effect only when a parent component includes the module; the subcomponent then sees
 * that parent's bindings.
 */
@Module(subcomponents = MainActivityFragmentsModule_FeedbackFragment.FeedbackFragmentSubcomponent.class)
public abstract class MainActivityFragmentsModule_FeedbackFragment {
  private MainActivityFragmentsModule_FeedbackFragment() {}

  @Binds
  @IntoMap
  @ClassKey(FeedbackFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FeedbackFragmentSubcomponent.Factory builder);

  /**
   * Adds FeedbackViewModelModule on top of the parent's bindings.
   */
  @FragmentScope
  @Subcomponent(modules = FeedbackViewModelModule.class)
  public interface FeedbackFragmentSubcomponent extends AndroidInjector<FeedbackFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FeedbackFragment> {}
  }
}
