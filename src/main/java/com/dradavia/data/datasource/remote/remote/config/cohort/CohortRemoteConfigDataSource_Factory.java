/*
 * Supplies CohortRemoteConfigDataSource, which is built with no arguments. create() always returns
 * the same stateless factory from the holder class, while each get() constructs a separate data
 * source.
 */
package com.dradavia.data.datasource.remote.remote.config.cohort;

import dagger.internal.Factory;

public final class CohortRemoteConfigDataSource_Factory implements Factory<CohortRemoteConfigDataSource> {
  @Override
  public CohortRemoteConfigDataSource get() {
    return newInstance();
  }

  public static CohortRemoteConfigDataSource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CohortRemoteConfigDataSource newInstance() {
    return new CohortRemoteConfigDataSource();
  }

  private static final class InstanceHolder {
    private static final CohortRemoteConfigDataSource_Factory INSTANCE = new CohortRemoteConfigDataSource_Factory();
  }
}
