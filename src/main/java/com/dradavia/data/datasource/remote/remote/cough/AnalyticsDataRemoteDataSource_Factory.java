/*
 * Creates AnalyticsDataRemoteDataSource objects, which take no constructor arguments. A single
 * stateless factory is kept in the nested holder and returned by create(), and get() builds a new
 * data source on each call.
 */
package com.dradavia.data.datasource.remote.remote.cough;

import dagger.internal.Factory;

public final class AnalyticsDataRemoteDataSource_Factory implements Factory<AnalyticsDataRemoteDataSource> {
  @Override
  public AnalyticsDataRemoteDataSource get() {
    return newInstance();
  }

  public static AnalyticsDataRemoteDataSource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AnalyticsDataRemoteDataSource newInstance() {
    return new AnalyticsDataRemoteDataSource();
  }

  private static final class InstanceHolder {
    private static final AnalyticsDataRemoteDataSource_Factory INSTANCE = new AnalyticsDataRemoteDataSource_Factory();
  }
}
