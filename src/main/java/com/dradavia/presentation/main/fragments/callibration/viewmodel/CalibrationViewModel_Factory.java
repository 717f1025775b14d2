/*
 * Supplies CalibrationViewModel objects to Dagger from eight providers, covering connectivity,
 * audio paths, audio and user repositories, the audio local data source, two remote-config
 * repositories and preferences. The constructor and create() only store the providers. Each get()
 * queries all eight and passes the values to newInstance, which calls the view model's
 * constructor. Two parameters share the type IRemoteConfigRepository, so the compiler cannot catch
 * a swap between them. Only their order ties each to its constructor slot.
 */
package com.dradavia.presentation.main.fragments.callibration.viewmodel;

import com.dradavia.data.datasource.local.source.sample.IAudioLocalDataSource;
import com.dradavia.domain.preferences.IPreferences;
import com.dradavia.domain.repository.IAudioRepository;
import com.dradavia.domain.repository.IRemoteConfigRepository;
import com.dradavia.domain.repository.IUserRepository;
import com.dradavia.util.connectivity.IConnectivityManager;
import com.dradavia.util.provider.path.IAudioPathProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CalibrationViewModel_Factory implements Factory<CalibrationViewModel> {
  /**
   * Resolved only inside get(), so building the factory touches none of the dependencies.
   */
  private final Provider<IConnectivityManager> connectivityManagerProvider;

  private final Provider<IAudioPathProvider> audioPathProvider;

  private final Provider<IAudioRepository> audioRepositoryProvider;

  private final Provider<IUserRepository> userRepositoryProvider;

  private final Provider<IAudioLocalDataSource> audioLocalDataSourceProvider;

  /**
   * Has the same type as the next provider. This one fills the constructor's sixth argument, the
   * one named configRepository.
   */
  private final Provider<IRemoteConfigRepository> configRepositoryProvider;

  /**
   * Fills the seventh argument. Exchanging it with the field above would still compile but would
   * pass each repository into the other's slot.
   */
  private final Provider<IRemoteConfigRepository> remoteConfigsRepositoryProvider;

  private final Provider<IPreferences> spProvider;

  public CalibrationViewModel_Factory(Provider<IConnectivityManager> connectivityManagerProvider,
      Provider<IAudioPathProvider> audioPathProvider,
      Provider<IAudioRepository> audioRepositoryProvider,
      Provider<IUserRepository> userRepositoryProvider,
      Provider<IAudioLocalDataSource> audioLocalDataSourceProvider,
      Provider<IRemoteConfigRepository> configRepositoryProvider,
      Provider<IRemoteConfigRepository> remoteConfigsRepositoryProvider,
      Provider<IPreferences> spProvider) {
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.audioPathProvider = audioPathProvider;
    this.audioRepositoryProvider = audioRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.audioLocalDataSourceProvider = audioLocalDataSourceProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.remoteConfigsRepositoryProvider = remoteConfigsRepositoryProvider;
    this.spProvider = spProvider;
  }

  @Override
  public CalibrationViewModel get() {
    // Queries every provider on every call, in constructor order. The two remote-config values may
    // be the same object or different ones, depending on how each provider is bound.
    return newInstance(connectivityManagerProvider.get(), audioPathProvider.get(),
        audioRepositoryProvider.get(), userRepositoryProvider.get(),
        audioLocalDataSourceProvider.get(), configRepositoryProvider.get(),
        remoteConfigsRepositoryProvider.get(), spProvider.get());
  }

  /**
   * Returns a new factory per call. The two remote-config providers must be passed in the same
   * order as the constructor's parameters.
   */
  public static CalibrationViewModel_Factory create(
      Provider<IConnectivityManager> connectivityManagerProvider,
      Provider<IAudioPathProvider> audioPathProvider,
      Provider<IAudioRepository> audioRepositoryProvider,
      Provider<IUserRepository> userRepositoryProvider,
      Provider<IAudioLocalDataSource> audioLocalDataSourceProvider,
      Provider<IRemoteConfigRepository> configRepositoryProvider,
      Provider<IRemoteConfigRepository> remoteConfigsRepositoryProvider,
      Provider<IPreferences> spProvider) {
    return new CalibrationViewModel_Factory(connectivityManagerProvider, audioPathProvider,
        audioRepositoryProvider, userRepositoryProvider, audioLocalDataSourceProvider,
        configRepositoryProvider, remoteConfigsRepositoryProvider, spProvider);
  }

  /**
   * Builds a view model directly from finished dependencies. configRepository and
   * remoteConfigsRepository must be passed positionally in this order.
   */
  public static CalibrationViewModel newInstance(IConnectivityManager connectivityManager,
      IAudioPathProvider audioPathProvider, IAudioRepository audioRepository,
      IUserRepository userRepository, IAudioLocalDataSource audioLocalDataSource,
      IRemoteConfigRepository configRepository, IRemoteConfigRepository remoteConfigsRepository,
      IPreferences sp) {
    return new CalibrationViewModel(connectivityManager, audioPathProvider, audioRepository,
        userRepository, audioLocalDataSource, configRepository, remoteConfigsRepository, sp);
  }
}
