/*
 * Creates AgreementViewModel instances from a connectivity manager and a user repository, each
 * taken from a provider held by the factory.
 */
package com.dradavia.presentation.main.fragments.agreement.viewmodel;

import com.dradavia.domain.repository.IUserRepository;
import com.dradavia.util.connectivity.IConnectivityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AgreementViewModel_Factory implements Factory<AgreementViewModel> {
  private final Provider<IConnectivityManager> connectivityManagerProvider;

  private final Provider<IUserRepository> repositoryProvider;

  public AgreementViewModel_Factory(Provider<IConnectivityManager> connectivityManagerProvider,
      Provider<IUserRepository> repositoryProvider) {
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Each call builds a new view model and asks both providers for their current values. Whether
   * two view models share those dependencies depends on how the providers are bound.
   */
  @Override
  public AgreementViewModel get() {
    return newInstance(connectivityManagerProvider.get(), repositoryProvider.get());
  }

  /**
   * Static entry point that forwards to the constructor. Null providers are accepted here and fail
   * only when get() is called.
   */
  public static AgreementViewModel_Factory create(
      Provider<IConnectivityManager> connectivityManagerProvider,
      Provider<IUserRepository> repositoryProvider) {
    return new AgreementViewModel_Factory(connectivityManagerProvider, repositoryProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved, bypassing the providers.
   * get() also routes through here, so both paths construct it the same way.
   */
  public static AgreementViewModel newInstance(IConnectivityManager connectivityManager,
      IUserRepository repository) {
    return new AgreementViewModel(connectivityManager, repository);
  }
}
