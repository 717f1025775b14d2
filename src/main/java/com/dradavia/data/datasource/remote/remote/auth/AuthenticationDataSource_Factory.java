/*
 * Builds AuthenticationDataSource from an INetworkHelper for Dagger. Each get() fetches the helper
 * from its provider at call time, so the data source is built with the current binding, and a new
 * data source is constructed on every call. newInstance takes a helper directly.
 */
package com.dradavia.data.datasource.remote.remote.auth;

import com.dradavia.data.datasource.remote.helper.INetworkHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticationDataSource_Factory implements Factory<AuthenticationDataSource> {
  private final Provider<INetworkHelper> helperProvider;

  public AuthenticationDataSource_Factory(Provider<INetworkHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public AuthenticationDataSource get() {
    return newInstance(helperProvider.get());
  }

  public static AuthenticationDataSource_Factory create(Provider<INetworkHelper> helperProvider) {
    return new AuthenticationDataSource_Factory(helperProvider);
  }

  public static AuthenticationDataSource newInstance(INetworkHelper helper) {
    return new AuthenticationDataSource(helper);
  }
}
