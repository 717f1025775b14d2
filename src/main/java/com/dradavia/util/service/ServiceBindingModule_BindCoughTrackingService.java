/*
 * Registers a subcomponent factory for CoughTrackingService in Dagger Android's injector map,
 * keyed by the service class. Injecting the service looks up that key and builds a
 * CoughTrackingServiceSubcomponent to fill its fields.
 */
package com.dradavia.util.service;

import com.dradavia.util.service.cough.CoughTrackingService;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ServiceBindingModule_BindCoughTrackingService.CoughTrackingServiceSubcomponent.class)
public abstract class ServiceBindingModule_BindCoughTrackingService {
  private ServiceBindingModule_BindCoughTrackingService() {}

  /**
   * The key is CoughTrackingService.class, so only that exact class finds this factory.
   */
  @Binds
  @IntoMap
  @ClassKey(CoughTrackingService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CoughTrackingServiceSubcomponent.Factory builder);

  @Subcomponent
  public interface CoughTrackingServiceSubcomponent extends AndroidInjector<CoughTrackingService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CoughTrackingService> {}
  }
}
