/*
 * Produces DeviceDateTimeProvider objects. get() reads the current Context from its provider and
 * passes it to newInstance, which calls the constructor, so no instance is reused between calls.
 * create builds the factory around a given provider.
 */
package com.dradavia.util.datetime;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceDateTimeProvider_Factory implements Factory<DeviceDateTimeProvider> {
  private final Provider<Context> contextProvider;

  public DeviceDateTimeProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceDateTimeProvider get() {
    return newInstance(contextProvider.get());
  }

  public static DeviceDateTimeProvider_Factory create(Provider<Context> contextProvider) {
    return new DeviceDateTimeProvider_Factory(contextProvider);
  }

  public static DeviceDateTimeProvider newInstance(Context context) {
    return new DeviceDateTimeProvider(context);
  }
}
