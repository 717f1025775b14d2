/*
 * Supplies the IConfigsLocalDataSource binding by calling the companion function on
 * LocalDataSourceModule. The factory has no fields, so create() returns one shared instance held
 * in a nested class, which the JVM initialises on first use. Each get() calls the companion
 * function again, and a null result throws.
 */
package com.dradavia.data.datasource.local.source;

import com.dradavia.data.datasource.local.source.configs.IConfigsLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocalDataSourceModule_Companion_ProvideConfigsLocalDataSourceFactory implements Factory<IConfigsLocalDataSource> {
  @Override
  public IConfigsLocalDataSource get() {
    return provideConfigsLocalDataSource();
  }

  public static LocalDataSourceModule_Companion_ProvideConfigsLocalDataSourceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IConfigsLocalDataSource provideConfigsLocalDataSource() {
    return Preconditions.checkNotNullFromProvides(LocalDataSourceModule.Companion.provideConfigsLocalDataSource());
  }

  private static final class InstanceHolder {
    private static final LocalDataSourceModule_Companion_ProvideConfigsLocalDataSourceFactory INSTANCE = new LocalDataSourceModule_Companion_ProvideConfigsLocalDataSourceFactory();
  }
}
