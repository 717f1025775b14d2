/*
 * Creates UserLocalDataSource objects, which need no dependencies. The factory is stateless, so
 * create() hands back one shared instance, while each get() still builds a new data source.
 */
package com.dradavia.data.datasource.local.source.user;

import dagger.internal.Factory;

public final class UserLocalDataSource_Factory implements Factory<UserLocalDataSource> {
  @Override
  public UserLocalDataSource get() {
    return newInstance();
  }

  public static UserLocalDataSource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserLocalDataSource newInstance() {
    return new UserLocalDataSource();
  }

  private static final class InstanceHolder {
    private static final UserLocalDataSource_Factory INSTANCE = new UserLocalDataSource_Factory();
  }
}
