/*
 * Builds an AudioLocalDataSource around an AudioDao for Dagger. get() asks the DAO provider only
 * when a data source is requested, not when the factory is created, and passes the DAO to the
 * constructor. newInstance accepts a DAO directly.
 */
package com.dradavia.data.datasource.local.source.sample;

import com.dradavia.data.datasource.local.dao.AudioDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AudioLocalDataSource_Factory implements Factory<AudioLocalDataSource> {
  private final Provider<AudioDao> audioDaoProvider;

  public AudioLocalDataSource_Factory(Provider<AudioDao> audioDaoProvider) {
    this.audioDaoProvider = audioDaoProvider;
  }

  @Override
  public AudioLocalDataSource get() {
    return newInstance(audioDaoProvider.get());
  }

  public static AudioLocalDataSource_Factory create(Provider<AudioDao> audioDaoProvider) {
    return new AudioLocalDataSource_Factory(audioDaoProvider);
  }

  public static AudioLocalDataSource newInstance(AudioDao audioDao) {
    return new AudioLocalDataSource(audioDao);
  }
}
