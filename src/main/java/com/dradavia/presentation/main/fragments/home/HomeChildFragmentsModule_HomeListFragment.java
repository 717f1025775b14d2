/*
 * Declares the injector for HomeListFragment: a FragmentChildScope subcomponent whose factory is
 * added to the class-keyed injector map. This lets a DispatchingAndroidInjector find it when a
 * HomeListFragment is injected.
 */
package com.dradavia.presentation.main.fragments.home;

import com.dradavia.di.scope.FragmentChildScope;
import com.dradavia.presentation.main.fragments.home.fragments.HomeListFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = HomeChildFragmentsModule_HomeListFragment.HomeListFragmentSubcomponent.class)
public abstract class HomeChildFragmentsModule_HomeListFragment {
    private HomeChildFragmentsModule_HomeListFragment() {}

    /**
     * The subcomponent factory itself becomes the map value under HomeListFragment.class. A second
     * entry with the same key would be a duplicate map key and fail when the graph is built.
     */
    @Binds
    @IntoMap
    @ClassKey(HomeListFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HomeListFragmentSubcomponent.Factory builder);

    @FragmentChildScope
    @Subcomponent
    public interface HomeListFragmentSubcomponent extends AndroidInjector<HomeListFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<HomeListFragment> {}
    }
}
