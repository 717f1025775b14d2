/*
 * Yields a new ShareWithDoctorViewModel for Dagger on every get(), resolving the connectivity
 * manager and IUserRepository providers at that moment. newInstance is the plain constructor call
 * that get() uses, and it can also be called directly with ready objects. create builds the
 * factory from providers without touching them.
 */
package com.dradavia.presentation.main.fragments.sharedoctor.viewmodel;

import com.dradavia.domain.repository.IUserRepository;
import com.dradavia.util.connectivity.IConnectivityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareWithDoctorViewModel_Factory implements Factory<ShareWithDoctorViewModel> {
  private final Provider<IConnectivityManager> connectivityManagerProvider;

  private final Provider<IUserRepository> repositoryProvider;

  /**
   * Fields are final and assigned once, so one factory can serve any number of get() calls.
   */
  public ShareWithDoctorViewModel_Factory(
      Provider<IConnectivityManager> connectivityManagerProvider,
      Provider<IUserRepository> repositoryProvider) {
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ShareWithDoctorViewModel get() {
    return newInstance(connectivityManagerProvider.get(), repositoryProvider.get());
  }

  public static ShareWithDoctorViewModel_Factory create(
      Provider<IConnectivityManager> connectivityManagerProvider,
      Provider<IUserRepository> repositoryProvider) {
    return new ShareWithDoctorViewModel_Factory(connectivityManagerProvider, repositoryProvider);
  }

  public static ShareWithDoctorViewModel newInstance(IConnectivityManager connectivityManager,
      IUserRepository repository) {
    return new ShareWithDoctorViewModel(connectivityManager, repository);
  }
}
