/*
 * Supplies AnnotationRemoteDataSource through its no-argument constructor. The factory holds
 * nothing, so one shared instance lives in the holder class and is initialised when create() is
 * first called. get() builds a new data source on each call.
 */
package com.dradavia.data.datasource.remote.remote.annotations;

import dagger.internal.Factory;

public final class AnnotationRemoteDataSource_Factory implements Factory<AnnotationRemoteDataSource> {
  @Override
  public AnnotationRemoteDataSource get() {
    return newInstance();
  }

  public static AnnotationRemoteDataSource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AnnotationRemoteDataSource newInstance() {
    return new AnnotationRemoteDataSource();
  }

  private static final class InstanceHolder {
    private static final AnnotationRemoteDataSource_Factory INSTANCE = new AnnotationRemoteDataSource_Factory();
  }
}
