/*
 * Fills the injected fields of a MainActivity. It holds five providers from construction onward,
 * and each injectMembers call takes one value from every provider and writes it into the activity.
 * The dispatching Android injector is set through the DaggerAppCompatActivity helper. The other
 * four values are assigned directly to non-private MainActivity fields by the static inject
 * methods, which can also be called one at a time without a provider.
 */
package com.dradavia.presentation.main;

import androidx.lifecycle.ViewModelProvider;

import com.dradavia.domain.preferences.IPreferences;
import com.dradavia.exception.handler.IExceptionHandler;
import com.dradavia.util.analytics.IAnalyticsHelper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<IPreferences> spProvider;

  private final Provider<IExceptionHandler> errorsHandlerProvider;

  /**
   * Only stores the providers without calling them, so no dependency is created until
   * injectMembers runs.
   */
  public MainActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<IPreferences> spProvider,
      Provider<IExceptionHandler> errorsHandlerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.factoryProvider = factoryProvider;
    this.spProvider = spProvider;
    this.errorsHandlerProvider = errorsHandlerProvider;
  }

  /**
   * Static equivalent of the constructor; it returns the injector typed as a MembersInjector.
   */
  public static MembersInjector<MainActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<IPreferences> spProvider,
      Provider<IExceptionHandler> errorsHandlerProvider) {
    return new MainActivity_MembersInjector(androidInjectorProvider, analyticsHelperProvider, factoryProvider, spProvider, errorsHandlerProvider);
  }

  /**
   * Calling this again on the same activity pulls fresh values from the providers and overwrites
   * the fields. Whether those are new objects or the same shared ones depends on each binding's
   * scope.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    // The superclass's injector field is set before the activity's own fields, in the order the
    // providers were passed in.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectSp(instance, spProvider.get());
    injectErrorsHandler(instance, errorsHandlerProvider.get());
  }

  /**
   * Plain field assignment with no null check, so a null argument is stored as is and fails only
   * when the activity uses the field.
   */
  public static void injectAnalyticsHelper(MainActivity instance, IAnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }

  public static void injectFactory(MainActivity instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  public static void injectSp(MainActivity instance, IPreferences sp) {
    instance.sp = sp;
  }

  public static void injectErrorsHandler(MainActivity instance, IExceptionHandler errorsHandler) {
    instance.errorsHandler = errorsHandler;
  }
}
