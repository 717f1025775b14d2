/*
 * Adds DayStatisticJobService to Dagger Android's class-keyed injector map. The map entry points
 * to a factory for DayStatisticJobServiceSubcomponent, which is built to inject the job service's
 * fields when it requests injection.
 */
package com.dradavia.util.service;

import com.dradavia.util.service.statistic.DayStatisticJobService;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ServiceBindingModule_BindDayStatisticService.DayStatisticJobServiceSubcomponent.class)
public abstract class ServiceBindingModule_BindDayStatisticService {
  private ServiceBindingModule_BindDayStatisticService() {}

  /**
   * The map key is DayStatisticJobService.class, and the abstract method body is supplied by
   * Dagger.
   */
  @Binds
  @IntoMap
  @ClassKey(DayStatisticJobService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DayStatisticJobServiceSubcomponent.Factory builder);

  @Subcomponent
  public interface DayStatisticJobServiceSubcomponent extends AndroidInjector<DayStatisticJobService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DayStatisticJobService> {}
  }
}
