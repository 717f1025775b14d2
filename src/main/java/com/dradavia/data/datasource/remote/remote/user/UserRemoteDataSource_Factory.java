/*
 * Builds UserRemoteDataSource from an INetworkHelper for Dagger. The helper is fetched from its
 * provider each time get() runs and passed to a new data source. Which implementation arrives
 * depends on the graph's binding for the interface.
 */
package com.dradavia.data.datasource.remote.remote.user;

import com.dradavia.data.datasource.remote.helper.INetworkHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRemoteDataSource_Factory implements Factory<UserRemoteDataSource> {
  private final Provider<INetworkHelper> helperProvider;

  public UserRemoteDataSource_Factory(Provider<INetworkHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public UserRemoteDataSource get() {
    return newInstance(helperProvider.get());
  }

  public static UserRemoteDataSource_Factory create(Provider<INetworkHelper> helperProvider) {
    return new UserRemoteDataSource_Factory(helperProvider);
  }

  public static UserRemoteDataSource newInstance(INetworkHelper helper) {
    return new UserRemoteDataSource(helper);
  }
}
