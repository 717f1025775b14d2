/*
 * Each get() resolves the Context provider and returns a new BatteryUtil made from it. create
 * wraps a provider, and newInstance skips the provider when a Context is already available.
 */
package com.dradavia.util.battery;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BatteryUtil_Factory implements Factory<BatteryUtil> {
  private final Provider<Context> contextProvider;

  public BatteryUtil_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BatteryUtil get() {
    return newInstance(contextProvider.get());
  }

  public static BatteryUtil_Factory create(Provider<Context> contextProvider) {
    return new BatteryUtil_Factory(contextProvider);
  }

  public static BatteryUtil newInstance(Context context) {
    return new BatteryUtil(context);
  }
}
