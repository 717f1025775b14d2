/*
 * Provides ResearchPermissionViewModel to Dagger from three dependencies: a connectivity manager,
 * an IUserRepository and an IPreferences. get() resolves all three providers each time and builds
 * a new view model through newInstance. create only bundles the providers.
 */
package com.dradavia.presentation.main.fragments.research;

import com.dradavia.domain.preferences.IPreferences;
import com.dradavia.domain.repository.IUserRepository;
import com.dradavia.util.connectivity.IConnectivityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResearchPermissionViewModel_Factory implements Factory<ResearchPermissionViewModel> {
  private final Provider<IConnectivityManager> connectivityManagerProvider;

  private final Provider<IUserRepository> userRepositoryProvider;

  private final Provider<IPreferences> spProvider;

  public ResearchPermissionViewModel_Factory(
      Provider<IConnectivityManager> connectivityManagerProvider,
      Provider<IUserRepository> userRepositoryProvider, Provider<IPreferences> spProvider) {
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.spProvider = spProvider;
  }

  @Override
  public ResearchPermissionViewModel get() {
    // Arguments are passed by position, so the order connectivity manager, user repository,
    // preferences must match the ResearchPermissionViewModel constructor.
    return newInstance(connectivityManagerProvider.get(), userRepositoryProvider.get(),
        spProvider.get());
  }

  /**
   * No provider is resolved here; that waits for get().
   */
  public static ResearchPermissionViewModel_Factory create(
      Provider<IConnectivityManager> connectivityManagerProvider,
      Provider<IUserRepository> userRepositoryProvider, Provider<IPreferences> spProvider) {
    return new ResearchPermissionViewModel_Factory(connectivityManagerProvider,
        userRepositoryProvider, spProvider);
  }

  /**
   * Lets a caller holding the three objects build the view model without any providers.
   */
  public static ResearchPermissionViewModel newInstance(IConnectivityManager connectivityManager,
      IUserRepository userRepository, IPreferences sp) {
    return new ResearchPermissionViewModel(connectivityManager, userRepository, sp);
  }
}
