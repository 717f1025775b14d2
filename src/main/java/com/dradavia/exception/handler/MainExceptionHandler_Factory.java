/*
 * Supplies MainExceptionHandler objects to Dagger from two providers: an Android Context and an
 * IJsonParser. create() and the constructor only keep the providers. Each get() resolves both and
 * passes them to newInstance, which calls the handler's constructor.
 */
package com.dradavia.exception.handler;

import android.content.Context;

import com.dradavia.exception.parser.IJsonParser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainExceptionHandler_Factory implements Factory<MainExceptionHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<IJsonParser> jsonParserProvider;

  public MainExceptionHandler_Factory(Provider<Context> contextProvider,
      Provider<IJsonParser> jsonParserProvider) {
    this.contextProvider = contextProvider;
    this.jsonParserProvider = jsonParserProvider;
  }

  @Override
  public MainExceptionHandler get() {
    // The context is requested before the parser, matching the constructor's parameter order.
    return newInstance(contextProvider.get(), jsonParserProvider.get());
  }

  public static MainExceptionHandler_Factory create(Provider<Context> contextProvider,
      Provider<IJsonParser> jsonParserProvider) {
    return new MainExceptionHandler_Factory(contextProvider, jsonParserProvider);
  }

  public static MainExceptionHandler newInstance(Context context, IJsonParser jsonParser) {
    return new MainExceptionHandler(context, jsonParser);
  }
}
