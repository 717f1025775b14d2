/*
 * Supplies AudioDao objects for Dagger. Each get() asks the database provider for a Database and
 * hands it to DatabaseModule.provideAudioDao. The static provideAudioDao wraps the module's result
 * in a not-null check, so a null DAO fails with NullPointerException instead of being injected.
 */
package com.dradavia.data.datasource.local.database;

import com.dradavia.data.datasource.local.dao.AudioDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideAudioDaoFactory implements Factory<AudioDao> {
  private final DatabaseModule module;

  private final Provider<Database> databaseProvider;

  public DatabaseModule_ProvideAudioDaoFactory(DatabaseModule module,
      Provider<Database> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AudioDao get() {
    return provideAudioDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideAudioDaoFactory create(DatabaseModule module,
      Provider<Database> databaseProvider) {
    return new DatabaseModule_ProvideAudioDaoFactory(module, databaseProvider);
  }

  public static AudioDao provideAudioDao(DatabaseModule instance, Database database) {
    return Preconditions.checkNotNullFromProvides(instance.provideAudioDao(database));
  }
}
