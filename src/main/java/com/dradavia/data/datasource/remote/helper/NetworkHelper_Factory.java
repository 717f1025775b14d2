/*
 * Builds a NetworkHelper around a RequestAuthInterceptor for Dagger. The interceptor is pulled
 * from its provider on each get(), so each new helper gets whatever that provider returns at that
 * moment. newInstance takes an interceptor directly and bypasses the provider.
 */
package com.dradavia.data.datasource.remote.helper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkHelper_Factory implements Factory<NetworkHelper> {
  private final Provider<RequestAuthInterceptor> requestAuthInterceptorProvider;

  public NetworkHelper_Factory(Provider<RequestAuthInterceptor> requestAuthInterceptorProvider) {
    this.requestAuthInterceptorProvider = requestAuthInterceptorProvider;
  }

  @Override
  public NetworkHelper get() {
    return newInstance(requestAuthInterceptorProvider.get());
  }

  public static NetworkHelper_Factory create(
      Provider<RequestAuthInterceptor> requestAuthInterceptorProvider) {
    return new NetworkHelper_Factory(requestAuthInterceptorProvider);
  }

  public static NetworkHelper newInstance(RequestAuthInterceptor requestAuthInterceptor) {
    return new NetworkHelper(requestAuthInterceptor);
  }
}
