/*
 * Returns a new LocalNotificationManager on each get(), built from the Context the provider gives
 * at that call. create wraps a provider, and newInstance creates the manager from a Context the
 * caller already holds.
 */
package com.dradavia.util.notification.local;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalNotificationManager_Factory implements Factory<LocalNotificationManager> {
  private final Provider<Context> contextProvider;

  public LocalNotificationManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalNotificationManager get() {
    return newInstance(contextProvider.get());
  }

  public static LocalNotificationManager_Factory create(Provider<Context> contextProvider) {
    return new LocalNotificationManager_Factory(contextProvider);
  }

  public static LocalNotificationManager newInstance(Context context) {
    return new LocalNotificationManager(context);
  }
}
