/*
 * Supplies DefaultAudioPathProvider objects. get() pulls the current Context from the provider and
 * hands it to newInstance, which calls the constructor, so each call gives a separate instance.
 * create builds the factory around a given provider.
 */
package com.dradavia.util.provider.path;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultAudioPathProvider_Factory implements Factory<DefaultAudioPathProvider> {
  private final Provider<Context> contextProvider;

  public DefaultAudioPathProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultAudioPathProvider get() {
    return newInstance(contextProvider.get());
  }

  public static DefaultAudioPathProvider_Factory create(Provider<Context> contextProvider) {
    return new DefaultAudioPathProvider_Factory(contextProvider);
  }

  public static DefaultAudioPathProvider newInstance(Context context) {
    return new DefaultAudioPathProvider(context);
  }
}
