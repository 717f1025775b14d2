/*
 * Builds CoughMapViewModel objects on request: the two providers captured at construction are
 * resolved inside get(), and their results go, in the same order as the constructor parameters, to
 * the static newInstance, which can also be called directly with dependencies already in hand.
 */
package com.dradavia.presentation.main.fragments.coughmap.viewmodel;

import com.dradavia.domain.usecase.coughmap.GetCoughMapPointsUseCase;
import com.dradavia.util.connectivity.IConnectivityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class CoughMapViewModel_Factory implements Factory<CoughMapViewModel> {
  private final Provider<IConnectivityManager> connectionUtilProvider;

  private final Provider<GetCoughMapPointsUseCase> getCoughMapPointsUseCaseProvider;

  public CoughMapViewModel_Factory(Provider<IConnectivityManager> connectionUtilProvider,
      Provider<GetCoughMapPointsUseCase> getCoughMapPointsUseCaseProvider) {
    this.connectionUtilProvider = connectionUtilProvider;
    this.getCoughMapPointsUseCaseProvider = getCoughMapPointsUseCaseProvider;
  }

  @Override
  public CoughMapViewModel get() {
    // Each call queries both providers and constructs a separate view model; whether the
    // dependencies themselves are shared depends on how those providers are bound.
    return newInstance(connectionUtilProvider.get(), getCoughMapPointsUseCaseProvider.get());
  }

  public static CoughMapViewModel_Factory create(Provider<IConnectivityManager> connectionUtilProvider, Provider<GetCoughMapPointsUseCase> getCoughMapPointsUseCaseProvider) {
    return new CoughMapViewModel_Factory(connectionUtilProvider, getCoughMapPointsUseCaseProvider);
  }

  public static CoughMapViewModel newInstance(IConnectivityManager connectionUtil, GetCoughMapPointsUseCase getCoughMapPointsUseCase) {
    return new CoughMapViewModel(connectionUtil, getCoughMapPointsUseCase);
  }
}
