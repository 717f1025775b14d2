/*
 * Supplies MainJsonParser objects, which have no dependencies. create() returns one shared factory
 * held in a nested class that is loaded on first use. get() builds a new parser on every call.
 */
package com.dradavia.exception.parser;

import dagger.internal.Factory;

public final class MainJsonParser_Factory implements Factory<MainJsonParser> {
  @Override
  public MainJsonParser get() {
    return newInstance();
  }

  public static MainJsonParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MainJsonParser newInstance() {
    return new MainJsonParser();
  }

  private static final class InstanceHolder {
    private static final MainJsonParser_Factory INSTANCE = new MainJsonParser_Factory();
  }
}
