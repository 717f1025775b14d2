/*
 * Registers a subcomponent factory for LocalNotificationReceiver in Dagger Android's class-keyed
 * injector map. When the receiver asks to be injected, its class is looked up there and a
 * LocalNotificationReceiverSubcomponent is built to fill its fields.
 */
package com.dradavia.util.notification.local;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = NotificationContributeInjector_LocalNotificationReceiver.LocalNotificationReceiverSubcomponent.class)
public abstract class NotificationContributeInjector_LocalNotificationReceiver {
  /**
   * The private constructor stops instantiation, so the class is used only through its
   * annotations.
   */
  private NotificationContributeInjector_LocalNotificationReceiver() {}

  @Binds
  @IntoMap
  @ClassKey(LocalNotificationReceiver.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LocalNotificationReceiverSubcomponent.Factory builder);

  @Subcomponent
  public interface LocalNotificationReceiverSubcomponent extends AndroidInjector<LocalNotificationReceiver> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LocalNotificationReceiver> {}
  }
}
