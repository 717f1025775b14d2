/*
 * Creates ShareWithFriendViewModel instances from a connectivity manager and a user repository,
 * each obtained from a provider stored by the factory.
 */
package com.dradavia.presentation.main.fragments.barcode.viewmodel;

import com.dradavia.domain.repository.IUserRepository;
import com.dradavia.util.connectivity.IConnectivityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareWithFriendViewModel_Factory implements Factory<ShareWithFriendViewModel> {
  private final Provider<IConnectivityManager> connectivityManagerProvider;

  private final Provider<IUserRepository> userRepositoryProvider;

  public ShareWithFriendViewModel_Factory(Provider<IConnectivityManager> connectivityManagerProvider,
      Provider<IUserRepository> userRepositoryProvider) {
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Every call constructs a new view model and asks both providers again. Whether separate view
   * models share the same dependency objects depends on the providers' bindings.
   */
  @Override
  public ShareWithFriendViewModel get() {
    return newInstance(connectivityManagerProvider.get(), userRepositoryProvider.get());
  }

  /**
   * Static entry point that forwards to the constructor without checks, so a null provider is only
   * noticed when get() runs.
   */
  public static ShareWithFriendViewModel_Factory create(
      Provider<IConnectivityManager> connectivityManagerProvider,
      Provider<IUserRepository> userRepositoryProvider) {
    return new ShareWithFriendViewModel_Factory(connectivityManagerProvider, userRepositoryProvider);
  }

  /**
   * Builds the view model straight from resolved dependencies without any provider. get()
   * delegates here, which keeps both creation paths identical.
   */
  public static ShareWithFriendViewModel newInstance(IConnectivityManager connectivityManager,
      IUserRepository userRepository) {
    return new ShareWithFriendViewModel(connectivityManager, userRepository);
  }
}
