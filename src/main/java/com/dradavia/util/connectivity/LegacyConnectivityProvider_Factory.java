/*
 * Builds a new LegacyConnectivityProvider from a Context on each get call, reading the Context
 * from the stored provider every time, so this class caches no instance.
 */
package com.dradavia.util.connectivity;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LegacyConnectivityProvider_Factory implements Factory<LegacyConnectivityProvider> {
  private final Provider<Context> contextProvider;

  public LegacyConnectivityProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LegacyConnectivityProvider get() {
    return newInstance(contextProvider.get());
  }

  public static LegacyConnectivityProvider_Factory create(Provider<Context> contextProvider) {
    return new LegacyConnectivityProvider_Factory(contextProvider);
  }

  /**
   * Static shortcut that constructs the provider from a Context that is already in hand, with no
   * Provider wrapper involved.
   */
  public static LegacyConnectivityProvider newInstance(Context context) {
    return new LegacyConnectivityProvider(context);
  }
}
