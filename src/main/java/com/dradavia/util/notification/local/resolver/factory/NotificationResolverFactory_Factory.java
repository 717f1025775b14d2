/*
 * Creates NotificationResolverFactory objects for the dependency graph from three inputs: a
 * Context, an IAnalyticsHelper and an ILocalNotificationManager. The constructor stores the three
 * providers, and get queries each of them on every call, so every call yields a new
 * NotificationResolverFactory built from whatever the providers return at that moment. The static
 * create and newInstance methods build either this factory or the target object directly.
 */
package com.dradavia.util.notification.local.resolver.factory;

import android.content.Context;

import com.dradavia.util.analytics.IAnalyticsHelper;
import com.dradavia.util.notification.local.ILocalNotificationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationResolverFactory_Factory implements Factory<NotificationResolverFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  private final Provider<ILocalNotificationManager> notificationManagerProvider;

  public NotificationResolverFactory_Factory(Provider<Context> contextProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<ILocalNotificationManager> notificationManagerProvider) {
    this.contextProvider = contextProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  @Override
  public NotificationResolverFactory get() {
    // The arguments follow the NotificationResolverFactory constructor order: context, analytics
    // helper, notification manager.
    return newInstance(contextProvider.get(), analyticsHelperProvider.get(), notificationManagerProvider.get());
  }

  public static NotificationResolverFactory_Factory create(Provider<Context> contextProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<ILocalNotificationManager> notificationManagerProvider) {
    return new NotificationResolverFactory_Factory(contextProvider, analyticsHelperProvider, notificationManagerProvider);
  }

  /**
   * Lets callers that already hold the three dependencies skip the providers entirely.
   */
  public static NotificationResolverFactory newInstance(Context context,
      IAnalyticsHelper analyticsHelper, ILocalNotificationManager notificationManager) {
    return new NotificationResolverFactory(context, analyticsHelper, notificationManager);
  }
}
