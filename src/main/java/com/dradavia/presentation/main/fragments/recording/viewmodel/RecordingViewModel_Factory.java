/*
 * Supplies RecordingViewModel to Dagger from a connectivity manager and an IUserRepository. get()
 * asks both providers afresh and hands the results to newInstance, which only calls the
 * constructor, so every call yields a new view model. create wraps the providers without resolving
 * them.
 */
package com.dradavia.presentation.main.fragments.recording.viewmodel;

import com.dradavia.domain.repository.IUserRepository;
import com.dradavia.util.connectivity.IConnectivityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecordingViewModel_Factory implements Factory<RecordingViewModel> {
  private final Provider<IConnectivityManager> connectivityManagerProvider;

  private final Provider<IUserRepository> repositoryProvider;

  public RecordingViewModel_Factory(Provider<IConnectivityManager> connectivityManagerProvider,
      Provider<IUserRepository> repositoryProvider) {
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RecordingViewModel get() {
    return newInstance(connectivityManagerProvider.get(), repositoryProvider.get());
  }

  public static RecordingViewModel_Factory create(
      Provider<IConnectivityManager> connectivityManagerProvider,
      Provider<IUserRepository> repositoryProvider) {
    return new RecordingViewModel_Factory(connectivityManagerProvider, repositoryProvider);
  }

  /**
   * Usable directly when the caller already holds both dependencies; the argument order follows
   * the constructor.
   */
  public static RecordingViewModel newInstance(IConnectivityManager connectivityManager,
      IUserRepository repository) {
    return new RecordingViewModel(connectivityManager, repository);
  }
}
