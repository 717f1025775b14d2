/*
 * Builds AudioRemoteDataSource from an INetworkHelper for Dagger. The dependency is typed by the
 * interface, so any implementation the graph binds can be used; NetworkHelper implements it. get()
 * pulls the helper from its provider and passes it to the constructor on each call.
 */
package com.dradavia.data.datasource.remote.remote.audio;

import com.dradavia.data.datasource.remote.helper.INetworkHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AudioRemoteDataSource_Factory implements Factory<AudioRemoteDataSource> {
  private final Provider<INetworkHelper> helperProvider;

  public AudioRemoteDataSource_Factory(Provider<INetworkHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public AudioRemoteDataSource get() {
    return newInstance(helperProvider.get());
  }

  public static AudioRemoteDataSource_Factory create(Provider<INetworkHelper> helperProvider) {
    return new AudioRemoteDataSource_Factory(helperProvider);
  }

  public static AudioRemoteDataSource newInstance(INetworkHelper helper) {
    return new AudioRemoteDataSource(helper);
  }
}
