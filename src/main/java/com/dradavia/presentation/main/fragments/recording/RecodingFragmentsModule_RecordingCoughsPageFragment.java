/*
 * Lets a dispatching Android injector look up RecordingCoughsPageFragment by class and create one
 * subcomponent per injection, which then sets that fragment's injected members.
 */
package com.dradavia.presentation.main.fragments.recording;

import com.dradavia.di.scope.FragmentChildScope;
import com.dradavia.presentation.main.fragments.recording.pages.RecordingCoughsPageFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = RecodingFragmentsModule_RecordingCoughsPageFragment.RecordingCoughsPageFragmentSubcomponent.class
)
public abstract class RecodingFragmentsModule_RecordingCoughsPageFragment {
  private RecodingFragmentsModule_RecordingCoughsPageFragment() {}

  @Binds
  @IntoMap
  @ClassKey(RecordingCoughsPageFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RecordingCoughsPageFragmentSubcomponent.Factory builder);

  /**
   * The scope on the subcomponent means that bindings marked FragmentChildScope are shared only
   * within one subcomponent instance, which is one per injected fragment.
   */
  @FragmentChildScope
  @Subcomponent
  public interface RecordingCoughsPageFragmentSubcomponent extends AndroidInjector<RecordingCoughsPageFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RecordingCoughsPageFragment> {}
  }
}
