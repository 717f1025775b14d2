/*
 * Builds SharedWithViewModel from a connectivity manager and an IUserRepository when Dagger asks
 * for one. get() fetches both from their providers on each call and passes them to newInstance, so
 * two calls give two separate view models. create is a static wrapper over the constructor.
 */
package com.dradavia.presentation.main.fragments.share.pages.shared.viewmodel;

import com.dradavia.domain.repository.IUserRepository;
import com.dradavia.util.connectivity.IConnectivityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedWithViewModel_Factory implements Factory<SharedWithViewModel> {
  private final Provider<IConnectivityManager> connectivityManagerProvider;

  private final Provider<IUserRepository> repositoryProvider;

  public SharedWithViewModel_Factory(Provider<IConnectivityManager> connectivityManagerProvider,
      Provider<IUserRepository> repositoryProvider) {
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SharedWithViewModel get() {
    // Providers are read here, not earlier, so each binding's scope decides whether the same
    // repository is reused.
    return newInstance(connectivityManagerProvider.get(), repositoryProvider.get());
  }

  public static SharedWithViewModel_Factory create(
      Provider<IConnectivityManager> connectivityManagerProvider,
      Provider<IUserRepository> repositoryProvider) {
    return new SharedWithViewModel_Factory(connectivityManagerProvider, repositoryProvider);
  }

  public static SharedWithViewModel newInstance(IConnectivityManager connectivityManager,
      IUserRepository repository) {
    return new SharedWithViewModel(connectivityManager, repository);
  }
}
