/*
 * Creates FriendsViewModel for Dagger from a connectivity manager and an IUserRepository. Each
 * get() call resolves both providers and constructs a new instance through newInstance. Nothing is
 * cached, and create merely wraps the two providers.
 */
package com.dradavia.presentation.main.fragments.share.pages.friends.viewmodel;

import com.dradavia.domain.repository.IUserRepository;
import com.dradavia.util.connectivity.IConnectivityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FriendsViewModel_Factory implements Factory<FriendsViewModel> {
  private final Provider<IConnectivityManager> connectivityManagerProvider;

  private final Provider<IUserRepository> repositoryProvider;

  /**
   * Stores providers only, so a dependency that throws does so on get(), not here.
   */
  public FriendsViewModel_Factory(Provider<IConnectivityManager> connectivityManagerProvider,
      Provider<IUserRepository> repositoryProvider) {
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FriendsViewModel get() {
    return newInstance(connectivityManagerProvider.get(), repositoryProvider.get());
  }

  public static FriendsViewModel_Factory create(
      Provider<IConnectivityManager> connectivityManagerProvider,
      Provider<IUserRepository> repositoryProvider) {
    return new FriendsViewModel_Factory(connectivityManagerProvider, repositoryProvider);
  }

  /**
   * A direct constructor call for dependencies already in hand, in constructor order.
   */
  public static FriendsViewModel newInstance(IConnectivityManager connectivityManager,
      IUserRepository repository) {
    return new FriendsViewModel(connectivityManager, repository);
  }
}
