/*
 * Declares the Dagger subcomponent for RecordingFragment and binds its factory into the
 * class-keyed injector map, so each RecordingFragment gets its own subcomponent when injected.
 */
package com.dradavia.presentation.main;

import com.dradavia.di.scope.FragmentScope;
import com.dradavia.presentation.main.fragments.recording.RecodingFragmentsModule;
import com.dradavia.presentation.main.fragments.recording.RecordingFragment;
import com.dradavia.presentation.main.fragments.recording.viewmodel.RecordingViewModelModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainActivityFragmentsModule_RecordingFragment.RecordingFragmentSubcomponent.class)
public abstract class MainActivityFragmentsModule_RecordingFragment {
  private MainActivityFragmentsModule_RecordingFragment() {}

  @Binds
  @IntoMap
  @ClassKey(RecordingFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RecordingFragmentSubcomponent.Factory builder);

  /**
   * Bindings from both listed modules resolve inside this subcomponent next to the parent's; a
   * binding declared in both fails the build.
   */
  @FragmentScope
  @Subcomponent(modules = {
      RecodingFragmentsModule.class,
      RecordingViewModelModule.class
  })
  public interface RecordingFragmentSubcomponent extends AndroidInjector<RecordingFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RecordingFragment> {}
  }
}
