/*
 * Builds SyncBackloggedSoundsUseCase objects for Dagger from six providers covering connectivity,
 * local audio storage, the audio repository, preferences, remote configuration and the user
 * repository. The static create method and the public constructor both just store the providers,
 * and nothing is resolved until get() runs. get() then reads each provider once, in declaration
 * order, and forwards the six values to newInstance. newInstance calls the use case constructor
 * with the same positional order.
 */
package com.dradavia.domain.usecase.synchronization;

import com.dradavia.data.datasource.local.source.sample.IAudioLocalDataSource;
import com.dradavia.domain.preferences.IPreferences;
import com.dradavia.domain.repository.IAudioRepository;
import com.dradavia.domain.repository.IRemoteConfigRepository;
import com.dradavia.domain.repository.IUserRepository;
import com.dradavia.util.connectivity.IConnectivityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncBackloggedSoundsUseCase_Factory implements Factory<SyncBackloggedSoundsUseCase> {
  /**
   * Holds providers rather than instances, so each dependency is looked up only when a use case is
   * requested.
   */
  private final Provider<IConnectivityManager> connectivityManagerProvider;

  private final Provider<IAudioLocalDataSource> audioLocalDataSourceProvider;

  private final Provider<IAudioRepository> audioRepositoryProvider;

  private final Provider<IPreferences> spProvider;

  private final Provider<IRemoteConfigRepository> remoteConfigsRepositoryProvider;

  private final Provider<IUserRepository> userRepositoryProvider;

  public SyncBackloggedSoundsUseCase_Factory(
      Provider<IConnectivityManager> connectivityManagerProvider,
      Provider<IAudioLocalDataSource> audioLocalDataSourceProvider,
      Provider<IAudioRepository> audioRepositoryProvider,
      Provider<IPreferences> spProvider,
      Provider<IRemoteConfigRepository> remoteConfigsRepositoryProvider,
      Provider<IUserRepository> userRepositoryProvider) {
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.audioLocalDataSourceProvider = audioLocalDataSourceProvider;
    this.audioRepositoryProvider = audioRepositoryProvider;
    this.spProvider = spProvider;
    this.remoteConfigsRepositoryProvider = remoteConfigsRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public SyncBackloggedSoundsUseCase get() {
    // Six provider reads happen per call, and a new use case is built every time; whether the
    // dependencies themselves are shared is left to how their providers are bound.
    return newInstance(connectivityManagerProvider.get(), audioLocalDataSourceProvider.get(), audioRepositoryProvider.get(), spProvider.get(), remoteConfigsRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static SyncBackloggedSoundsUseCase_Factory create(
      Provider<IConnectivityManager> connectivityManagerProvider,
      Provider<IAudioLocalDataSource> audioLocalDataSourceProvider,
      Provider<IAudioRepository> audioRepositoryProvider,
      Provider<IPreferences> spProvider,
      Provider<IRemoteConfigRepository> remoteConfigsRepositoryProvider,
      Provider<IUserRepository> userRepositoryProvider) {
    return new SyncBackloggedSoundsUseCase_Factory(connectivityManagerProvider, audioLocalDataSourceProvider, audioRepositoryProvider, spProvider, remoteConfigsRepositoryProvider, userRepositoryProvider);
  }

  public static SyncBackloggedSoundsUseCase newInstance(
      IConnectivityManager connectivityManager, IAudioLocalDataSource audioLocalDataSource,
      IAudioRepository audioRepository, IPreferences sp,
      IRemoteConfigRepository remoteConfigsRepository, IUserRepository userRepository) {
    // All six parameter types differ, so a mismatch with the constructor's order shows up as a
    // compile error rather than a silent swap.
    return new SyncBackloggedSoundsUseCase(connectivityManager, audioLocalDataSource, audioRepository, sp, remoteConfigsRepository, userRepository);
  }
}
