/*
 * Registers a child injector for RecordingChartPageFragment so that a dispatching Android injector
 * can find it by the fragment's class and build a fresh subcomponent to fill that fragment's
 * fields.
 */
package com.dradavia.presentation.main.fragments.recording;

import com.dradavia.di.scope.FragmentChildScope;
import com.dradavia.presentation.main.fragments.recording.pages.RecordingChartPageFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = RecodingFragmentsModule_RecordingChartPageFragment.RecordingChartPageFragmentSubcomponent.class
)
public abstract class RecodingFragmentsModule_RecordingChartPageFragment {
  private RecodingFragmentsModule_RecordingChartPageFragment() {}

  /**
   * The map key is this exact class, so a fragment whose runtime class is different gets no entry
   * from this binding.
   */
  @Binds
  @IntoMap
  @ClassKey(RecordingChartPageFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RecordingChartPageFragmentSubcomponent.Factory builder);

  @FragmentChildScope
  @Subcomponent
  public interface RecordingChartPageFragmentSubcomponent extends AndroidInjector<RecordingChartPageFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RecordingChartPageFragment> {}
  }
}
