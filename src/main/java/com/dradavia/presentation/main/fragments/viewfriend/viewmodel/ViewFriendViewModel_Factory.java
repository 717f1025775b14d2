/*
 * Turns providers of a connectivity manager and an IUserRepository into ViewFriendViewModel
 * instances for Dagger. Each get() resolves both providers and calls newInstance, which just
 * invokes the constructor, so no instance is shared between calls. create wraps the providers
 * without resolving them.
 */
package com.dradavia.presentation.main.fragments.viewfriend.viewmodel;

import com.dradavia.domain.repository.IUserRepository;
import com.dradavia.util.connectivity.IConnectivityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewFriendViewModel_Factory implements Factory<ViewFriendViewModel> {
  private final Provider<IConnectivityManager> connectivityManagerProvider;

  private final Provider<IUserRepository> repositoryProvider;

  public ViewFriendViewModel_Factory(Provider<IConnectivityManager> connectivityManagerProvider,
      Provider<IUserRepository> repositoryProvider) {
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ViewFriendViewModel get() {
    // A throwing provider propagates out of get() unchanged.
    return newInstance(connectivityManagerProvider.get(), repositoryProvider.get());
  }

  public static ViewFriendViewModel_Factory create(
      Provider<IConnectivityManager> connectivityManagerProvider,
      Provider<IUserRepository> repositoryProvider) {
    return new ViewFriendViewModel_Factory(connectivityManagerProvider, repositoryProvider);
  }

  /**
   * Argument order matches the ViewFriendViewModel constructor: the connectivity manager, then the
   * repository.
   */
  public static ViewFriendViewModel newInstance(IConnectivityManager connectivityManager,
      IUserRepository repository) {
    return new ViewFriendViewModel(connectivityManager, repository);
  }
}
