/*
 * Declares the injection setup for SharedWithFragment: a FragmentChildScope subcomponent that
 * installs SharedWithViewModelModule, plus a binding that publishes its factory.
 */
package com.dradavia.presentation.main.fragments.share;

import com.dradavia.di.scope.FragmentChildScope;
import com.dradavia.presentation.main.fragments.share.pages.shared.SharedWithFragment;
import com.dradavia.presentation.main.fragments.share.pages.shared.viewmodel.SharedWithViewModelModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ShareFragmentsModule_SharedWithFragment.SharedWithFragmentSubcomponent.class)
public abstract class ShareFragmentsModule_SharedWithFragment {
  /**
   * Private, so the class serves only as a container of binding declarations.
   */
  private ShareFragmentsModule_SharedWithFragment() {}

  /**
   * Adds the factory to the AndroidInjector.Factory map keyed by SharedWithFragment.class;
   * injecting a SharedWithFragment through a dispatching injector depends on this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(SharedWithFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SharedWithFragmentSubcomponent.Factory builder);

  @FragmentChildScope
  @Subcomponent(
      modules = SharedWithViewModelModule.class
  )
  public interface SharedWithFragmentSubcomponent extends AndroidInjector<SharedWithFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SharedWithFragment> {
    }
  }
}
