/*
 * Builds a RemoteConfigRepository for Dagger from four dependencies: the general remote config
 * source, the cohort remote config source, the preferences and the local configs source. Configs
 * implements IConfigsLocalDataSource, and the static provideConfigsLocalDataSource path in
 * LocalDataSourceModule supplies values of that type. The factory holds one provider per
 * dependency and resolves all four only when get() runs.
 */
package com.dradavia.data.repository.config;

import com.dradavia.data.datasource.local.source.configs.IConfigsLocalDataSource;
import com.dradavia.data.datasource.remote.remote.config.cohort.ICohortRemoteConfigDataSource;
import com.dradavia.data.datasource.remote.remote.config.general.IConfigRemoteDataSource;
import com.dradavia.domain.preferences.IPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteConfigRepository_Factory implements Factory<RemoteConfigRepository> {
  private final Provider<IConfigRemoteDataSource> generalConfigRemoteDataSourceProvider;

  private final Provider<ICohortRemoteConfigDataSource> cohortRemoteConfigDataSourceProvider;

  private final Provider<IPreferences> spProvider;

  /**
   * Yields whichever IConfigsLocalDataSource the graph binds, for example the one returned by
   * LocalDataSourceModule's companion function.
   */
  private final Provider<IConfigsLocalDataSource> configsDataSourceProvider;

  public RemoteConfigRepository_Factory(
      Provider<IConfigRemoteDataSource> generalConfigRemoteDataSourceProvider,
      Provider<ICohortRemoteConfigDataSource> cohortRemoteConfigDataSourceProvider,
      Provider<IPreferences> spProvider,
      Provider<IConfigsLocalDataSource> configsDataSourceProvider) {
    this.generalConfigRemoteDataSourceProvider = generalConfigRemoteDataSourceProvider;
    this.cohortRemoteConfigDataSourceProvider = cohortRemoteConfigDataSourceProvider;
    this.spProvider = spProvider;
    this.configsDataSourceProvider = configsDataSourceProvider;
  }

  @Override
  public RemoteConfigRepository get() {
    // The providers are read in constructor order: general remote, cohort remote, preferences,
    // local configs. Each get() asks all four again and constructs a new repository, so this
    // factory never reuses a repository between calls.
    return newInstance(generalConfigRemoteDataSourceProvider.get(),
        cohortRemoteConfigDataSourceProvider.get(), spProvider.get(),
        configsDataSourceProvider.get());
  }

  public static RemoteConfigRepository_Factory create(
      Provider<IConfigRemoteDataSource> generalConfigRemoteDataSourceProvider,
      Provider<ICohortRemoteConfigDataSource> cohortRemoteConfigDataSourceProvider,
      Provider<IPreferences> spProvider,
      Provider<IConfigsLocalDataSource> configsDataSourceProvider) {
    return new RemoteConfigRepository_Factory(generalConfigRemoteDataSourceProvider,
        cohortRemoteConfigDataSourceProvider, spProvider, configsDataSourceProvider);
  }

  /**
   * The argument order must match RemoteConfigRepository's constructor. Each of the four
   * parameters has a different type, so swapping any two would fail to compile instead of wiring
   * the wrong source.
   */
  public static RemoteConfigRepository newInstance(
      IConfigRemoteDataSource generalConfigRemoteDataSource,
      ICohortRemoteConfigDataSource cohortRemoteConfigDataSource, IPreferences sp,
      IConfigsLocalDataSource configsDataSource) {
    return new RemoteConfigRepository(generalConfigRemoteDataSource, cohortRemoteConfigDataSource,
        sp, configsDataSource);
  }
}
