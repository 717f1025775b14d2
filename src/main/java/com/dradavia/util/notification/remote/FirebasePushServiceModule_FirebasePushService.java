/*
 * Registers a subcomponent factory for FirebasePushNotificationsService in Dagger Android's
 * class-keyed injector map. When the service is injected, the factory is found by the service's
 * class and builds a FirebasePushNotificationsServiceSubcomponent that fills its fields.
 */
package com.dradavia.util.notification.remote;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FirebasePushServiceModule_FirebasePushService.FirebasePushNotificationsServiceSubcomponent.class)
public abstract class FirebasePushServiceModule_FirebasePushService {
  /**
   * The private constructor blocks instantiation, so only the annotations are used.
   */
  private FirebasePushServiceModule_FirebasePushService() {}

  /**
   * The bound Factory is stored in the map under FirebasePushNotificationsService.class.
   */
  @Binds
  @IntoMap
  @ClassKey(FirebasePushNotificationsService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FirebasePushNotificationsServiceSubcomponent.Factory builder);

  @Subcomponent
  public interface FirebasePushNotificationsServiceSubcomponent extends AndroidInjector<FirebasePushNotificationsService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FirebasePushNotificationsService> {}
  }
}
