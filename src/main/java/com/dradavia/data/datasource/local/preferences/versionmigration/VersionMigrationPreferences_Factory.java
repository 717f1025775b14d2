/*
 * Builds VersionMigrationPreferences objects from a Context for Dagger. The Context is fetched
 * from its provider only when get() runs, not when the factory is created, and each get() calls
 * the constructor again. newInstance offers the same construction without a provider.
 */
package com.dradavia.data.datasource.local.preferences.versionmigration;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VersionMigrationPreferences_Factory implements Factory<VersionMigrationPreferences> {
  private final Provider<Context> contextProvider;

  public VersionMigrationPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public VersionMigrationPreferences get() {
    return newInstance(contextProvider.get());
  }

  public static VersionMigrationPreferences_Factory create(Provider<Context> contextProvider) {
    return new VersionMigrationPreferences_Factory(contextProvider);
  }

  public static VersionMigrationPreferences newInstance(Context context) {
    return new VersionMigrationPreferences(context);
  }
}
