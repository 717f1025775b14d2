/*
 * Lets Dagger build EditNameViewModel from providers of its two dependencies. get() resolves both
 * providers on every call and passes them to newInstance, which calls the constructor. create only
 * wraps the providers and builds nothing yet.
 */
package com.dradavia.presentation.main.fragments.name.user.viewmodel;

import com.dradavia.data.repository.user.UserRepository;
import com.dradavia.util.connectivity.IConnectivityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditNameViewModel_Factory implements Factory<EditNameViewModel> {
  private final Provider<IConnectivityManager> connectionManagerProvider;

  /**
   * Typed to the concrete UserRepository class, so the object graph needs a binding for that class
   * itself.
   */
  private final Provider<UserRepository> repositoryProvider;

  public EditNameViewModel_Factory(Provider<IConnectivityManager> connectionManagerProvider,
      Provider<UserRepository> repositoryProvider) {
    this.connectionManagerProvider = connectionManagerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EditNameViewModel get() {
    // Nothing is cached: each call constructs a new view model.
    return newInstance(connectionManagerProvider.get(), repositoryProvider.get());
  }

  public static EditNameViewModel_Factory create(
      Provider<IConnectivityManager> connectionManagerProvider,
      Provider<UserRepository> repositoryProvider) {
    return new EditNameViewModel_Factory(connectionManagerProvider, repositoryProvider);
  }

  public static EditNameViewModel newInstance(IConnectivityManager connectionManager,
      UserRepository repository) {
    return new EditNameViewModel(connectionManager, repository);
  }
}
