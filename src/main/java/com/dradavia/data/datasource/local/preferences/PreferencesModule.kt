/*
 * Tells Dagger to supply Preferences wherever IPreferences is injected, and
 * VersionMigrationPreferences for IVersionMigrationPreferences. Each is Singleton-scoped, so every
 * injection site in that component shares one instance and one listener set.
 */
package com.dradavia.data.datasource.local.preferences

import com.dradavia.data.datasource.local.preferences.versionmigration.IVersionMigrationPreferences
import com.dradavia.data.datasource.local.preferences.versionmigration.VersionMigrationPreferences
import com.dradavia.domain.preferences.IPreferences
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
interface PreferencesModule {
    @Binds
    @Singleton
    fun bindPreferences(
        source: Preferences
    ): IPreferences

    @Binds
    @Singleton
    fun bindMigrationPreferences(
        source: VersionMigrationPreferences
    ): IVersionMigrationPreferences
}
