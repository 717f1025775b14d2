/*
 * Each get() builds a new MuteMicHandler from the provider's Context. Apart from that Context, the
 * handler holds no state of its own, since it acts through static CoughTrackingService calls, so
 * separate instances behave alike.
 */
package com.dradavia.util.mute;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MuteMicHandler_Factory implements Factory<MuteMicHandler> {
  private final Provider<Context> contextProvider;

  public MuteMicHandler_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MuteMicHandler get() {
    return newInstance(contextProvider.get());
  }

  public static MuteMicHandler_Factory create(Provider<Context> contextProvider) {
    return new MuteMicHandler_Factory(contextProvider);
  }

  public static MuteMicHandler newInstance(Context context) {
    return new MuteMicHandler(context);
  }
}
