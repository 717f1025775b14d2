/*
 * Creates EditFriendNameViewModel instances from two providers: a connectivity manager and a user
 * repository. The constructor and create only store them. get resolves both on every call and
 * passes the values to newInstance, which calls the view model's constructor, so each get returns
 * a new view model.
 */
package com.dradavia.presentation.main.fragments.name.friend.viewmodel;

import com.dradavia.domain.repository.IUserRepository;
import com.dradavia.util.connectivity.IConnectivityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditFriendNameViewModel_Factory implements Factory<EditFriendNameViewModel> {
  private final Provider<IConnectivityManager> connectionManagerProvider;

  private final Provider<IUserRepository> repositoryProvider;

  public EditFriendNameViewModel_Factory(Provider<IConnectivityManager> connectionManagerProvider,
      Provider<IUserRepository> repositoryProvider) {
    this.connectionManagerProvider = connectionManagerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EditFriendNameViewModel get() {
    // Resolves the connectivity provider before the repository provider, matching the
    // constructor's argument order.
    return newInstance(connectionManagerProvider.get(), repositoryProvider.get());
  }

  public static EditFriendNameViewModel_Factory create(
      Provider<IConnectivityManager> connectionManagerProvider,
      Provider<IUserRepository> repositoryProvider) {
    return new EditFriendNameViewModel_Factory(connectionManagerProvider, repositoryProvider);
  }

  public static EditFriendNameViewModel newInstance(IConnectivityManager connectionManager,
      IUserRepository repository) {
    return new EditFriendNameViewModel(connectionManager, repository);
  }
}
