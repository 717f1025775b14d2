/*
 * Supplies NotificationConfigsRemoteDataSource, which has no dependencies. create() returns the
 * one factory instance held in the nested holder class. Each get() calls the constructor, so
 * callers never share a data source through this factory.
 */
package com.dradavia.data.datasource.remote.remote.notifications;

import dagger.internal.Factory;

public final class NotificationConfigsRemoteDataSource_Factory implements Factory<NotificationConfigsRemoteDataSource> {
  @Override
  public NotificationConfigsRemoteDataSource get() {
    return newInstance();
  }

  public static NotificationConfigsRemoteDataSource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NotificationConfigsRemoteDataSource newInstance() {
    return new NotificationConfigsRemoteDataSource();
  }

  private static final class InstanceHolder {
    private static final NotificationConfigsRemoteDataSource_Factory INSTANCE = new NotificationConfigsRemoteDataSource_Factory();
  }
}
