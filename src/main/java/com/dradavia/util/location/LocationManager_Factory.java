/*
 * Creates a LocationManager from the Context the provider yields. A new instance is built on every
 * get() call. create wraps a provider, and newInstance takes a Context directly.
 */
package com.dradavia.util.location;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationManager_Factory implements Factory<LocationManager> {
  private final Provider<Context> contextProvider;

  public LocationManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationManager get() {
    return newInstance(contextProvider.get());
  }

  public static LocationManager_Factory create(Provider<Context> contextProvider) {
    return new LocationManager_Factory(contextProvider);
  }

  public static LocationManager newInstance(Context context) {
    return new LocationManager(context);
  }
}
