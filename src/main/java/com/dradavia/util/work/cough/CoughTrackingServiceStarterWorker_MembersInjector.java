/*
 * Sets the sp field of a CoughTrackingServiceStarterWorker to an IPreferences value. The
 * constructor, called directly or through create, only keeps the provider. Each injectMembers call
 * fetches a value from it and hands it to the static injectSp, which writes the field with no
 * checks.
 */
package com.dradavia.util.work.cough;

import com.dradavia.domain.preferences.IPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoughTrackingServiceStarterWorker_MembersInjector implements MembersInjector<CoughTrackingServiceStarterWorker> {
  private final Provider<IPreferences> spProvider;

  public CoughTrackingServiceStarterWorker_MembersInjector(Provider<IPreferences> spProvider) {
    this.spProvider = spProvider;
  }

  public static MembersInjector<CoughTrackingServiceStarterWorker> create(
      Provider<IPreferences> spProvider) {
    return new CoughTrackingServiceStarterWorker_MembersInjector(spProvider);
  }

  @Override
  public void injectMembers(CoughTrackingServiceStarterWorker instance) {
    injectSp(instance, spProvider.get());
  }

  public static void injectSp(CoughTrackingServiceStarterWorker instance, IPreferences sp) {
    instance.sp = sp;
  }
}
