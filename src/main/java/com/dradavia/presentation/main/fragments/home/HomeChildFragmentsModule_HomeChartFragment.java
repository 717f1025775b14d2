/*
 * Registers how a HomeChartFragment gets injected. A FragmentChildScope subcomponent is declared,
 * and its factory is bound into the map keyed by fragment class. A DispatchingAndroidInjector
 * reads that map to pick the injector for a given fragment.
 */
package com.dradavia.presentation.main.fragments.home;

import com.dradavia.di.scope.FragmentChildScope;
import com.dradavia.presentation.main.fragments.home.fragments.HomeChartFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = HomeChildFragmentsModule_HomeChartFragment.HomeChartFragmentSubcomponent.class)
public abstract class HomeChildFragmentsModule_HomeChartFragment {
    /**
     * The module only holds its binding and subcomponent, and the private constructor means it is
     * never instantiated.
     */
    private HomeChildFragmentsModule_HomeChartFragment() {}

    @Binds
    @IntoMap
    @ClassKey(HomeChartFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HomeChartFragmentSubcomponent.Factory builder);

    @FragmentChildScope
    @Subcomponent
    public interface HomeChartFragmentSubcomponent extends AndroidInjector<HomeChartFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<HomeChartFragment> {}
    }
}
