/*
 * get() takes a Context from the stored provider and builds a separate DeviceDataProvider each
 * time through newInstance. create is the static way to wrap a provider, and newInstance builds
 * one directly.
 */
package com.dradavia.util.device;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceDataProvider_Factory implements Factory<DeviceDataProvider> {
  private final Provider<Context> contextProvider;

  public DeviceDataProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceDataProvider get() {
    return newInstance(contextProvider.get());
  }

  public static DeviceDataProvider_Factory create(Provider<Context> contextProvider) {
    return new DeviceDataProvider_Factory(contextProvider);
  }

  public static DeviceDataProvider newInstance(Context context) {
    return new DeviceDataProvider(context);
  }
}
