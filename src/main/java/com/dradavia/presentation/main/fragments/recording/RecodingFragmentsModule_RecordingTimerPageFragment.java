/*
 * Adds RecordingTimerPageFragment to the class-keyed map of injector factories, which lets a
 * dispatching Android injector build a subcomponent for it and inject it.
 */
package com.dradavia.presentation.main.fragments.recording;

import com.dradavia.di.scope.FragmentChildScope;
import com.dradavia.presentation.main.fragments.recording.pages.RecordingTimerPageFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = RecodingFragmentsModule_RecordingTimerPageFragment.RecordingTimerPageFragmentSubcomponent.class
)
public abstract class RecodingFragmentsModule_RecordingTimerPageFragment {
  /**
   * The class only carries abstract binding declarations and is never instantiated.
   */
  private RecodingFragmentsModule_RecordingTimerPageFragment() {}

  @Binds
  @IntoMap
  @ClassKey(RecordingTimerPageFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RecordingTimerPageFragmentSubcomponent.Factory builder);

  @FragmentChildScope
  @Subcomponent
  public interface RecordingTimerPageFragmentSubcomponent extends AndroidInjector<RecordingTimerPageFragment> {
    /**
     * The factory needs no input beyond the fragment itself, which it receives when create is
     * called.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RecordingTimerPageFragment> {}
  }
}
