/*
 * Supplies GeneralConfigRemoteDataSource through its no-argument constructor. There is nothing to
 * store, so create() shares one factory from the holder class, and get() returns a new data source
 * on every call.
 */
package com.dradavia.data.datasource.remote.remote.config.general;

import dagger.internal.Factory;

public final class GeneralConfigRemoteDataSource_Factory implements Factory<GeneralConfigRemoteDataSource> {
  @Override
  public GeneralConfigRemoteDataSource get() {
    return newInstance();
  }

  public static GeneralConfigRemoteDataSource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GeneralConfigRemoteDataSource newInstance() {
    return new GeneralConfigRemoteDataSource();
  }

  private static final class InstanceHolder {
    private static final GeneralConfigRemoteDataSource_Factory INSTANCE = new GeneralConfigRemoteDataSource_Factory();
  }
}
