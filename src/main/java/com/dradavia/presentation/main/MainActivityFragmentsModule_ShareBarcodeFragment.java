/*
 * Wires ShareWithFriendFragment into dagger.android. The map key is ShareWithFriendFragment, not a
 * class named after this module. The dispatching injector finds the factory by that key and builds
 * a subcomponent that injects the fragment.
 */
package com.dradavia.presentation.main;

import com.dradavia.di.scope.FragmentScope;
import com.dradavia.presentation.main.fragments.barcode.ShareWithFriendFragment;
import com.dradavia.presentation.main.fragments.barcode.viewmodel.ShareBarcodeViewModelModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents =
      MainActivityFragmentsModule_ShareBarcodeFragment.ShareWithFriendFragmentSubcomponent
          .class
)
public abstract class MainActivityFragmentsModule_ShareBarcodeFragment {
  private MainActivityFragmentsModule_ShareBarcodeFragment() {}

  /**
   * The key has to match the fragment class that is actually injected, because the lookup uses the
   * runtime class.
   */
  @Binds
  @IntoMap
  @ClassKey(ShareWithFriendFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ShareWithFriendFragmentSubcomponent.Factory builder);

  /**
   * ShareBarcodeViewModelModule's bindings are installed only inside this subcomponent.
   */
  @Subcomponent(modules = ShareBarcodeViewModelModule.class)
  @FragmentScope
  public interface ShareWithFriendFragmentSubcomponent
      extends AndroidInjector<ShareWithFriendFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ShareWithFriendFragment> {}
  }
}
