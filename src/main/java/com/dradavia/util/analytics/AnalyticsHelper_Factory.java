/*
 * Supplies a new AnalyticsHelper on every get() call, built from the Context the provider returns
 * at that moment. create wraps a provider, and newInstance builds a helper from a Context already
 * at hand.
 */
package com.dradavia.util.analytics;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsHelper_Factory implements Factory<AnalyticsHelper> {
  private final Provider<Context> contextProvider;

  public AnalyticsHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AnalyticsHelper get() {
    return newInstance(contextProvider.get());
  }

  public static AnalyticsHelper_Factory create(Provider<Context> contextProvider) {
    return new AnalyticsHelper_Factory(contextProvider);
  }

  public static AnalyticsHelper newInstance(Context context) {
    return new AnalyticsHelper(context);
  }
}
