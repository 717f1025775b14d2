/*
 * Builds Preferences objects from a Context for Dagger. get() reads the Context from its provider
 * at call time and constructs a new Preferences on each call. The static newInstance lets code
 * that already holds a Context build one directly.
 */
package com.dradavia.data.datasource.local.preferences;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Preferences_Factory implements Factory<Preferences> {
  private final Provider<Context> contextProvider;

  public Preferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Preferences get() {
    return newInstance(contextProvider.get());
  }

  public static Preferences_Factory create(Provider<Context> contextProvider) {
    return new Preferences_Factory(contextProvider);
  }

  public static Preferences newInstance(Context context) {
    return new Preferences(context);
  }
}
