/*
 * Builds a new BluetoothRecordingDeviceRouter on every get(). Each router keeps its own started
 * flag, so a router only closes a Bluetooth link that it opened itself through onStart. create
 * wraps the Context provider, and newInstance builds a router directly.
 */
package com.dradavia.util.periphery.audiorouting;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BluetoothRecordingDeviceRouter_Factory implements Factory<BluetoothRecordingDeviceRouter> {
  private final Provider<Context> contextProvider;

  public BluetoothRecordingDeviceRouter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BluetoothRecordingDeviceRouter get() {
    return newInstance(contextProvider.get());
  }

  public static BluetoothRecordingDeviceRouter_Factory create(Provider<Context> contextProvider) {
    return new BluetoothRecordingDeviceRouter_Factory(contextProvider);
  }

  public static BluetoothRecordingDeviceRouter newInstance(Context context) {
    return new BluetoothRecordingDeviceRouter(context);
  }
}
