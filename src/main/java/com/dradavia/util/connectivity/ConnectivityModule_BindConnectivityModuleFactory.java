/*
 * Supplies an IConnectivityManager to the dependency graph: get reads a Context from the stored
 * provider and passes it to bindConnectivityModule, which asks ConnectivityModule.INSTANCE to
 * build the manager.
 */
package com.dradavia.util.connectivity;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectivityModule_BindConnectivityModuleFactory implements Factory<IConnectivityManager> {
  private final Provider<Context> contextProvider;

  public ConnectivityModule_BindConnectivityModuleFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public IConnectivityManager get() {
    return bindConnectivityModule(contextProvider.get());
  }

  public static ConnectivityModule_BindConnectivityModuleFactory create(
      Provider<Context> contextProvider) {
    return new ConnectivityModule_BindConnectivityModuleFactory(contextProvider);
  }

  public static IConnectivityManager bindConnectivityModule(Context context) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null manager fails here instead of at the place where it is injected.
    return Preconditions.checkNotNullFromProvides(ConnectivityModule.INSTANCE.bindConnectivityModule(context));
  }
}
