/*
 * Adds MonthStatisticJobService to Dagger Android's class-keyed injector map. The entry leads to a
 * factory that creates MonthStatisticJobServiceSubcomponent, and that subcomponent fills the job
 * service's injectable fields.
 */
package com.dradavia.util.service;

import com.dradavia.util.service.statistic.MonthStatisticJobService;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ServiceBindingModule_BindMonthStatisticService.MonthStatisticJobServiceSubcomponent.class)
public abstract class ServiceBindingModule_BindMonthStatisticService {
  private ServiceBindingModule_BindMonthStatisticService() {}

  /**
   * Keyed by MonthStatisticJobService.class, and each map key may be bound only once in a
   * component.
   */
  @Binds
  @IntoMap
  @ClassKey(MonthStatisticJobService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MonthStatisticJobServiceSubcomponent.Factory builder);

  @Subcomponent
  public interface MonthStatisticJobServiceSubcomponent extends AndroidInjector<MonthStatisticJobService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MonthStatisticJobService> {}
  }
}
