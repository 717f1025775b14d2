/*
 * Creates SilenceManager objects from a Context and an IToggleManager, fetching both from their
 * providers on each get call, so every call returns a new SilenceManager. newInstance builds one
 * from given values, and create wraps two providers into a factory.
 */
package com.dradavia.util.record.silence;

import android.content.Context;

import com.dradavia.util.toggle.IToggleManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SilenceManager_Factory implements Factory<SilenceManager> {
  private final Provider<Context> contextProvider;

  private final Provider<IToggleManager> toggleManagerProvider;

  public SilenceManager_Factory(Provider<Context> contextProvider,
      Provider<IToggleManager> toggleManagerProvider) {
    this.contextProvider = contextProvider;
    this.toggleManagerProvider = toggleManagerProvider;
  }

  @Override
  public SilenceManager get() {
    // Context comes first and the toggle manager second, matching the SilenceManager constructor.
    return newInstance(contextProvider.get(), toggleManagerProvider.get());
  }

  public static SilenceManager_Factory create(Provider<Context> contextProvider,
      Provider<IToggleManager> toggleManagerProvider) {
    return new SilenceManager_Factory(contextProvider, toggleManagerProvider);
  }

  public static SilenceManager newInstance(Context context, IToggleManager toggleManager) {
    return new SilenceManager(context, toggleManager);
  }
}
