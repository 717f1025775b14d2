/*
 * Makes RecordingSettingsFragment injectable through Dagger's class-keyed injector map, using a
 * subcomponent that adds no modules.
 */
package com.dradavia.presentation.main;

import com.dradavia.di.scope.FragmentScope;
import com.dradavia.presentation.main.fragments.settings.RecordingSettingsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainActivityFragmentsModule_RecordingSettingsFragment.RecordingSettingsFragmentSubcomponent.class)
public abstract class MainActivityFragmentsModule_RecordingSettingsFragment {
  private MainActivityFragmentsModule_RecordingSettingsFragment() {}

  /**
   * Lookup is by the exact runtime class, so subclasses of RecordingSettingsFragment need their
   * own entry.
   */
  @Binds
  @IntoMap
  @ClassKey(RecordingSettingsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RecordingSettingsFragmentSubcomponent.Factory builder);

  /**
   * Injection here draws only on the parent component's bindings and the fragment instance.
   */
  @FragmentScope
  @Subcomponent
  public interface RecordingSettingsFragmentSubcomponent extends AndroidInjector<RecordingSettingsFragment> {
    /**
     * create(fragment) builds a fresh subcomponent for each fragment.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RecordingSettingsFragment> {}
  }
}
