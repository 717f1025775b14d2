/*
 * Builds an AudioRepository for Dagger from an audio remote data source and the preferences. Both
 * dependencies are looked up through providers at get() time rather than when the factory is
 * created.
 */
package com.dradavia.data.repository.audio;

import com.dradavia.data.datasource.remote.remote.audio.IAudioRemoteDataSource;
import com.dradavia.domain.preferences.IPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AudioRepository_Factory implements Factory<AudioRepository> {
  private final Provider<IAudioRemoteDataSource> audioRemoteDataSourceProvider;

  private final Provider<IPreferences> spProvider;

  public AudioRepository_Factory(Provider<IAudioRemoteDataSource> audioRemoteDataSourceProvider,
      Provider<IPreferences> spProvider) {
    this.audioRemoteDataSourceProvider = audioRemoteDataSourceProvider;
    this.spProvider = spProvider;
  }

  @Override
  public AudioRepository get() {
    // The remote source is resolved before the preferences, matching the constructor order; each
    // get() yields a separate repository built from whatever the two providers currently return.
    return newInstance(audioRemoteDataSourceProvider.get(), spProvider.get());
  }

  public static AudioRepository_Factory create(
      Provider<IAudioRemoteDataSource> audioRemoteDataSourceProvider,
      Provider<IPreferences> spProvider) {
    return new AudioRepository_Factory(audioRemoteDataSourceProvider, spProvider);
  }

  public static AudioRepository newInstance(IAudioRemoteDataSource audioRemoteDataSource,
      IPreferences sp) {
    return new AudioRepository(audioRemoteDataSource, sp);
  }
}
