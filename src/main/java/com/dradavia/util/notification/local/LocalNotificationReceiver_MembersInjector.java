/*
 * Sets the single injected field of a LocalNotificationReceiver, its notification resolver
 * factory, from a provider captured at construction. injectMembers resolves the provider on each
 * call and passes the result to injectFactory. injectFactory writes the receiver's field directly,
 * so that field must be visible to this package, and any earlier value is replaced.
 */
package com.dradavia.util.notification.local;

import com.dradavia.util.notification.local.resolver.factory.INotificationResolverFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocalNotificationReceiver_MembersInjector implements MembersInjector<LocalNotificationReceiver> {
  private final Provider<INotificationResolverFactory> factoryProvider;

  public LocalNotificationReceiver_MembersInjector(
      Provider<INotificationResolverFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<LocalNotificationReceiver> create(
      Provider<INotificationResolverFactory> factoryProvider) {
    return new LocalNotificationReceiver_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(LocalNotificationReceiver instance) {
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(LocalNotificationReceiver instance,
      INotificationResolverFactory factory) {
    instance.factory = factory;
  }
}
