/*
 * Assigns an IRemoteConfigRepository to the remoteConfigRepository field of a
 * RemoteConfigUpdateWorker. The provider is kept from construction, and create is a shorthand for
 * the constructor. injectMembers obtains a value and passes it to the static
 * injectRemoteConfigRepository, which writes the field.
 */
package com.dradavia.util.work.remoteconfig;

import com.dradavia.domain.repository.IRemoteConfigRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RemoteConfigUpdateWorker_MembersInjector implements MembersInjector<RemoteConfigUpdateWorker> {
  private final Provider<IRemoteConfigRepository> remoteConfigRepositoryProvider;

  public RemoteConfigUpdateWorker_MembersInjector(
      Provider<IRemoteConfigRepository> remoteConfigRepositoryProvider) {
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
  }

  public static MembersInjector<RemoteConfigUpdateWorker> create(
      Provider<IRemoteConfigRepository> remoteConfigRepositoryProvider) {
    return new RemoteConfigUpdateWorker_MembersInjector(remoteConfigRepositoryProvider);
  }

  @Override
  public void injectMembers(RemoteConfigUpdateWorker instance) {
    // Each call makes a new get, so injecting two workers asks the provider twice. Whether they
    // share one repository depends on the provider.
    injectRemoteConfigRepository(instance, remoteConfigRepositoryProvider.get());
  }

  public static void injectRemoteConfigRepository(RemoteConfigUpdateWorker instance,
      IRemoteConfigRepository remoteConfigRepository) {
    instance.remoteConfigRepository = remoteConfigRepository;
  }
}
