/*
 * Sets up Dagger injection for NotesFragment through a dedicated subcomponent whose factory is
 * mapped to NotesFragment.class.
 */
package com.dradavia.presentation.main;

import com.dradavia.di.scope.FragmentScope;
import com.dradavia.presentation.main.fragments.home.tabs.NotesFragment;
import com.dradavia.presentation.main.fragments.home.viewmodel.HomeViewModelModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainActivityFragmentsModule_NotesFragment.NotesFragmentSubcomponent.class)
public abstract class MainActivityFragmentsModule_NotesFragment {
  private MainActivityFragmentsModule_NotesFragment() {}

  /**
   * A second module mapping NotesFragment.class would cause a duplicate-key error at build time.
   */
  @Binds
  @IntoMap
  @ClassKey(NotesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NotesFragmentSubcomponent.Factory builder);

  /**
   * HomeViewModelModule is shared with other fragment subcomponents, but each subcomponent
   * resolves those bindings separately.
   */
  @FragmentScope
  @Subcomponent(modules = HomeViewModelModule.class)
  public interface NotesFragmentSubcomponent extends AndroidInjector<NotesFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NotesFragment> {}
  }
}
