/*
 * Builds an AnalyticsDataRepository for Dagger from three dependencies: the analytics remote data
 * source, the device data provider and the preferences. The factory keeps one provider for each
 * dependency and resolves none of them until get() is called. newInstance lets code that already
 * holds the three objects construct the repository directly.
 */
package com.dradavia.data.repository.analytics;

import com.dradavia.data.datasource.local.provider.device.IDeviceDataProvider;
import com.dradavia.data.datasource.remote.remote.cough.IAnalyticsDataRemoteDataSource;
import com.dradavia.domain.preferences.IPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsDataRepository_Factory implements Factory<AnalyticsDataRepository> {
  private final Provider<IAnalyticsDataRemoteDataSource> remoteDataSourceProvider;

  private final Provider<IDeviceDataProvider> deviceDataProvider;

  private final Provider<IPreferences> spProvider;

  public AnalyticsDataRepository_Factory(
      Provider<IAnalyticsDataRemoteDataSource> remoteDataSourceProvider,
      Provider<IDeviceDataProvider> deviceDataProvider, Provider<IPreferences> spProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.deviceDataProvider = deviceDataProvider;
    this.spProvider = spProvider;
  }

  @Override
  public AnalyticsDataRepository get() {
    // All three providers are asked again on each get(), in constructor order: remote source,
    // device data, then preferences. A new repository receives whatever each provider returns at
    // that moment.
    return newInstance(remoteDataSourceProvider.get(), deviceDataProvider.get(), spProvider.get());
  }

  public static AnalyticsDataRepository_Factory create(
      Provider<IAnalyticsDataRemoteDataSource> remoteDataSourceProvider,
      Provider<IDeviceDataProvider> deviceDataProvider, Provider<IPreferences> spProvider) {
    return new AnalyticsDataRepository_Factory(remoteDataSourceProvider, deviceDataProvider,
        spProvider);
  }

  /**
   * The parameter order must match the repository constructor; the three interface types differ,
   * so a swapped order would not compile.
   */
  public static AnalyticsDataRepository newInstance(IAnalyticsDataRemoteDataSource remoteDataSource,
      IDeviceDataProvider deviceDataProvider, IPreferences sp) {
    return new AnalyticsDataRepository(remoteDataSource, deviceDataProvider, sp);
  }
}
