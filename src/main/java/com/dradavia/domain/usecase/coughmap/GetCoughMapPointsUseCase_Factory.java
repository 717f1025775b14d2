/*
 * Builds GetCoughMapPointsUseCase objects for Dagger from two providers, one for the user remote
 * data source and one for the analytics data remote data source. get() reads one value from each
 * provider and hands them, in that order, to newInstance, which calls the use case constructor.
 */
package com.dradavia.domain.usecase.coughmap;

import com.dradavia.data.datasource.remote.remote.cough.IAnalyticsDataRemoteDataSource;
import com.dradavia.data.datasource.remote.remote.user.IUserRemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCoughMapPointsUseCase_Factory implements Factory<GetCoughMapPointsUseCase> {
  private final Provider<IUserRemoteDataSource> userRemoteDataSourceProvider;

  private final Provider<IAnalyticsDataRemoteDataSource> analyticsDataRemoteDataSourceProvider;

  public GetCoughMapPointsUseCase_Factory(
      Provider<IUserRemoteDataSource> userRemoteDataSourceProvider,
      Provider<IAnalyticsDataRemoteDataSource> analyticsDataRemoteDataSourceProvider) {
    this.userRemoteDataSourceProvider = userRemoteDataSourceProvider;
    this.analyticsDataRemoteDataSourceProvider = analyticsDataRemoteDataSourceProvider;
  }

  @Override
  public GetCoughMapPointsUseCase get() {
    // Each call runs the constructor once, so a new use case comes back every time; the factory
    // keeps no instance of its own.
    return newInstance(userRemoteDataSourceProvider.get(), analyticsDataRemoteDataSourceProvider.get());
  }

  public static GetCoughMapPointsUseCase_Factory create(
      Provider<IUserRemoteDataSource> userRemoteDataSourceProvider,
      Provider<IAnalyticsDataRemoteDataSource> analyticsDataRemoteDataSourceProvider) {
    return new GetCoughMapPointsUseCase_Factory(userRemoteDataSourceProvider, analyticsDataRemoteDataSourceProvider);
  }

  public static GetCoughMapPointsUseCase newInstance(
      IUserRemoteDataSource userRemoteDataSource,
      IAnalyticsDataRemoteDataSource analyticsDataRemoteDataSource) {
    // Argument order must match the constructor: user source first, analytics source second.
    return new GetCoughMapPointsUseCase(userRemoteDataSource, analyticsDataRemoteDataSource);
  }
}
