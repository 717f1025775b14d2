/*
 * Supplies SyncVirtualCohortsUseCase instances for Dagger from three providers: the user
 * repository, the remote config repository and preferences. get() reads each provider once and
 * passes the values to newInstance, which calls the constructor in the same order.
 */
package com.dradavia.domain.usecase.synchronization;

import com.dradavia.domain.preferences.IPreferences;
import com.dradavia.domain.repository.IRemoteConfigRepository;
import com.dradavia.domain.repository.IUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncVirtualCohortsUseCase_Factory implements Factory<SyncVirtualCohortsUseCase> {
  private final Provider<IUserRepository> userRepositoryProvider;

  private final Provider<IRemoteConfigRepository> remoteConfigRepositoryProvider;

  /**
   * Provider for the preferences store, the third constructor argument.
   */
  private final Provider<IPreferences> spProvider;

  public SyncVirtualCohortsUseCase_Factory(Provider<IUserRepository> userRepositoryProvider,
      Provider<IRemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<IPreferences> spProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.spProvider = spProvider;
  }

  @Override
  public SyncVirtualCohortsUseCase get() {
    // Each call builds a new use case; the factory keeps no instance.
    return newInstance(userRepositoryProvider.get(), remoteConfigRepositoryProvider.get(), spProvider.get());
  }

  public static SyncVirtualCohortsUseCase_Factory create(
      Provider<IUserRepository> userRepositoryProvider,
      Provider<IRemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<IPreferences> spProvider) {
    // Lets callers obtain the factory without the constructor; both paths store the same three
    // providers.
    return new SyncVirtualCohortsUseCase_Factory(userRepositoryProvider, remoteConfigRepositoryProvider, spProvider);
  }

  public static SyncVirtualCohortsUseCase newInstance(IUserRepository userRepository,
      IRemoteConfigRepository remoteConfigRepository, IPreferences sp) {
    return new SyncVirtualCohortsUseCase(userRepository, remoteConfigRepository, sp);
  }
}
