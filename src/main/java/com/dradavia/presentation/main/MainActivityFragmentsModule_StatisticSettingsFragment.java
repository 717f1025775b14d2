/*
 * Makes StatisticNotificationSettingsFragment injectable through dagger.android, even though this
 * module's name mentions a different fragment. The factory is keyed by the fragment class, and the
 * dispatching injector builds a subcomponent from it that includes
 * NotificationsSettingsViewModelModule.
 */
package com.dradavia.presentation.main;

import com.dradavia.di.scope.FragmentScope;
import com.dradavia.presentation.main.fragments.settings.notification.StatisticNotificationSettingsFragment;
import com.dradavia.presentation.main.fragments.settings.notification.viewmodel.NotificationsSettingsViewModelModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents =
      MainActivityFragmentsModule_StatisticSettingsFragment.StatisticNotificationSettingsFragmentSubcomponent
          .class
)
public abstract class MainActivityFragmentsModule_StatisticSettingsFragment {
  private MainActivityFragmentsModule_StatisticSettingsFragment() {}

  /**
   * The key must be the exact class being injected; a subclass of the fragment would not match
   * this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(StatisticNotificationSettingsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      StatisticNotificationSettingsFragmentSubcomponent.Factory builder);

  /**
   * NotificationsSettingsViewModelModule is visible only inside this subcomponent, and
   * FragmentScope bindings live once per subcomponent instance.
   */
  @Subcomponent(modules = NotificationsSettingsViewModelModule.class)
  @FragmentScope
  public interface StatisticNotificationSettingsFragmentSubcomponent
      extends AndroidInjector<StatisticNotificationSettingsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StatisticNotificationSettingsFragment> {}
  }
}
