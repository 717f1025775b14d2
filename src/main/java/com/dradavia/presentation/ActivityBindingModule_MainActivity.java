/*
 * Registers MainActivity with Dagger Android. It declares an activity-scoped subcomponent that
 * injects MainActivity using the fragments and view-model modules, and binds that subcomponent's
 * factory into the injector map under the MainActivity class key.
 */
package com.dradavia.presentation;

import com.dradavia.di.scope.ActivityScope;
import com.dradavia.presentation.main.MainActivity;
import com.dradavia.presentation.main.MainActivityFragmentsModule;
import com.dradavia.presentation.main.viewmodel.MainViewModelModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_MainActivity.MainActivitySubcomponent.class)
public abstract class ActivityBindingModule_MainActivity {

    /**
     * The private constructor stops instantiation; the class only carries module annotations and
     * binding declarations.
     */
    private ActivityBindingModule_MainActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(MainActivity.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(MainActivitySubcomponent.Factory builder);

    @ActivityScope
    @Subcomponent(modules = {MainActivityFragmentsModule.class, MainViewModelModule.class})
    public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MainActivity> {
        }
    }
}
