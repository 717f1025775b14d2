/*
 * Supplies an IToggleManager built by ToggleModule.provideToggleModule from a Context. get reads a
 * Context from the provider on every call and forwards both to the static provideToggleModule.
 * That method passes the module's result through checkNotNullFromProvides, so a null from the
 * module throws instead of reaching callers.
 */
package com.dradavia.util.toggle;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ToggleModule_ProvideToggleModuleFactory implements Factory<IToggleManager> {
  private final ToggleModule module;

  private final Provider<Context> contextProvider;

  public ToggleModule_ProvideToggleModuleFactory(ToggleModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IToggleManager get() {
    return provideToggleModule(module, contextProvider.get());
  }

  public static ToggleModule_ProvideToggleModuleFactory create(ToggleModule module,
      Provider<Context> contextProvider) {
    return new ToggleModule_ProvideToggleModuleFactory(module, contextProvider);
  }

  public static IToggleManager provideToggleModule(ToggleModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideToggleModule(context));
  }
}
