/*
 * Creates RequestAuthInterceptor objects, which need no dependencies. create() returns a single
 * stateless factory kept in a nested holder class, and every get() constructs a new interceptor.
 */
package com.dradavia.data.datasource.remote.helper;

import dagger.internal.Factory;

public final class RequestAuthInterceptor_Factory implements Factory<RequestAuthInterceptor> {
  @Override
  public RequestAuthInterceptor get() {
    return newInstance();
  }

  public static RequestAuthInterceptor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RequestAuthInterceptor newInstance() {
    return new RequestAuthInterceptor();
  }

  private static final class InstanceHolder {
    private static final RequestAuthInterceptor_Factory INSTANCE = new RequestAuthInterceptor_Factory();
  }
}
