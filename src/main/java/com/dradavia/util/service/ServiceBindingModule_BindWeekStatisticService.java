/*
 * Adds WeekStatisticJobService to Dagger Android's class-keyed injector map. The entry leads to a
 * factory that creates WeekStatisticJobServiceSubcomponent, which then fills the job service's
 * injectable fields.
 */
package com.dradavia.util.service;

import com.dradavia.util.service.statistic.WeekStatisticJobService;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ServiceBindingModule_BindWeekStatisticService.WeekStatisticJobServiceSubcomponent.class)
public abstract class ServiceBindingModule_BindWeekStatisticService {
  private ServiceBindingModule_BindWeekStatisticService() {}

  /**
   * Keyed by WeekStatisticJobService.class, and a second binding under the same key fails the
   * graph build.
   */
  @Binds
  @IntoMap
  @ClassKey(WeekStatisticJobService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      WeekStatisticJobServiceSubcomponent.Factory builder);

  @Subcomponent
  public interface WeekStatisticJobServiceSubcomponent extends AndroidInjector<WeekStatisticJobService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WeekStatisticJobService> {}
  }
}
