/*
 * Creates DebugViewModel objects from six dependency providers. The constructor or the static
 * create stores the providers; get() resolves all six and passes them to newInstance, which calls
 * the view model constructor with the arguments in the same order. newInstance stays public and
 * static, so a caller holding the concrete dependencies can build a view model without going
 * through any providers.
 */
package com.dradavia.presentation.main.fragments.debug.viewmodel;

import com.dradavia.domain.preferences.IPreferences;
import com.dradavia.domain.repository.IAudioRepository;
import com.dradavia.domain.repository.IRemoteConfigRepository;
import com.dradavia.domain.repository.IUserRepository;
import com.dradavia.domain.usecase.synchronization.SyncVirtualCohortsUseCase;
import com.dradavia.util.connectivity.IConnectivityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DebugViewModel_Factory implements Factory<DebugViewModel> {
  private final Provider<IConnectivityManager> connectivityManagerProvider;

  private final Provider<IAudioRepository> audioRepositoryProvider;

  private final Provider<IPreferences> spProvider;

  private final Provider<IRemoteConfigRepository> configRepositoryProvider;

  private final Provider<IUserRepository> userRepositoryProvider;

  private final Provider<SyncVirtualCohortsUseCase> syncVirtualCohortsUseCaseProvider;

  public DebugViewModel_Factory(Provider<IConnectivityManager> connectivityManagerProvider,
      Provider<IAudioRepository> audioRepositoryProvider, Provider<IPreferences> spProvider,
      Provider<IRemoteConfigRepository> configRepositoryProvider,
      Provider<IUserRepository> userRepositoryProvider,
      Provider<SyncVirtualCohortsUseCase> syncVirtualCohortsUseCaseProvider) {
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.audioRepositoryProvider = audioRepositoryProvider;
    this.spProvider = spProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.syncVirtualCohortsUseCaseProvider = syncVirtualCohortsUseCaseProvider;
  }

  @Override
  public DebugViewModel get() {
    // Every call resolves all six providers in parameter order and returns a separate view model.
    // If any provider throws, nothing is constructed and the exception reaches the caller.
    return newInstance(connectivityManagerProvider.get(), audioRepositoryProvider.get(), spProvider.get(), configRepositoryProvider.get(), userRepositoryProvider.get(), syncVirtualCohortsUseCaseProvider.get());
  }

  public static DebugViewModel_Factory create(
      Provider<IConnectivityManager> connectivityManagerProvider,
      Provider<IAudioRepository> audioRepositoryProvider, Provider<IPreferences> spProvider,
      Provider<IRemoteConfigRepository> configRepositoryProvider,
      Provider<IUserRepository> userRepositoryProvider,
      Provider<SyncVirtualCohortsUseCase> syncVirtualCohortsUseCaseProvider) {
    return new DebugViewModel_Factory(connectivityManagerProvider, audioRepositoryProvider, spProvider, configRepositoryProvider, userRepositoryProvider, syncVirtualCohortsUseCaseProvider);
  }

  /**
   * Argument order here must match the DebugViewModel constructor exactly. Because each parameter
   * has a distinct type, a swapped argument fails to compile instead of silently passing the wrong
   * dependency.
   */
  public static DebugViewModel newInstance(IConnectivityManager connectivityManager, IAudioRepository audioRepository, IPreferences sp, IRemoteConfigRepository configRepository, IUserRepository userRepository, SyncVirtualCohortsUseCase syncVirtualCohortsUseCase) {
    return new DebugViewModel(connectivityManager, audioRepository, sp, configRepository, userRepository, syncVirtualCohortsUseCase);
  }
}
