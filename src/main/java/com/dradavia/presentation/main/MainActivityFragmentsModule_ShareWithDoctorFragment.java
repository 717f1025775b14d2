/*
 * Lets dagger.android inject ShareWithDoctorFragment. The fragment's subcomponent factory sits in
 * the class-keyed map, and on injection the dispatching injector builds a subcomponent from it
 * that includes ShareWithDoctorViewModelModule.
 */
package com.dradavia.presentation.main;

import com.dradavia.di.scope.FragmentScope;
import com.dradavia.presentation.main.fragments.sharedoctor.ShareWithDoctorFragment;
import com.dradavia.presentation.main.fragments.sharedoctor.viewmodel.ShareWithDoctorViewModelModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents =
      MainActivityFragmentsModule_ShareWithDoctorFragment.ShareWithDoctorFragmentSubcomponent
          .class
)
public abstract class MainActivityFragmentsModule_ShareWithDoctorFragment {
  private MainActivityFragmentsModule_ShareWithDoctorFragment() {}

  /**
   * The entry is keyed by ShareWithDoctorFragment.class, and the injector finds it by the
   * fragment's runtime class.
   */
  @Binds
  @IntoMap
  @ClassKey(ShareWithDoctorFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ShareWithDoctorFragmentSubcomponent.Factory builder);

  /**
   * Bindings from ShareWithDoctorViewModelModule are confined to this subcomponent; FragmentScope
   * ones are created once per subcomponent.
   */
  @Subcomponent(modules = ShareWithDoctorViewModelModule.class)
  @FragmentScope
  public interface ShareWithDoctorFragmentSubcomponent
      extends AndroidInjector<ShareWithDoctorFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ShareWithDoctorFragment> {}
  }
}
