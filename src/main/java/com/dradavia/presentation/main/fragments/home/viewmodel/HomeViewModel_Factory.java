/*
 * Creates HomeViewModel instances from ten providers. The constructor and create only keep the
 * providers. Each get resolves all ten and passes the values, in a fixed order, to newInstance,
 * which calls the HomeViewModel constructor. Every get therefore produces a new view model, while
 * whether its dependencies are shared depends on how each provider is scoped. newInstance can also
 * be called directly with already-resolved values, skipping the providers entirely.
 */
package com.dradavia.presentation.main.fragments.home.viewmodel;

import com.dradavia.data.datasource.local.provider.timezone.IDateTimeProvider;
import com.dradavia.data.datasource.local.source.sample.IAudioLocalDataSource;
import com.dradavia.domain.preferences.IPreferences;
import com.dradavia.domain.repository.IAnnotationsRepository;
import com.dradavia.domain.repository.IAudioRepository;
import com.dradavia.domain.repository.IUserRepository;
import com.dradavia.util.analytics.IAnalyticsHelper;
import com.dradavia.util.connectivity.IConnectivityManager;
import com.dradavia.util.mute.MuteMicHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<IConnectivityManager> connectivityManagerProvider;

  /**
   * The first of two separate IUserRepository providers. It is resolved independently of
   * userRepositoryProvider and becomes the second constructor argument.
   */
  private final Provider<IUserRepository> repositoryProvider;

  /**
   * Both user-repository arguments have the same type, so swapping these two providers, or the two
   * arguments in newInstance, still compiles. Their order has to be checked by hand against the
   * HomeViewModel constructor.
   */
  private final Provider<IUserRepository> userRepositoryProvider;

  private final Provider<IAudioRepository> audioRepositoryProvider;

  private final Provider<IAnnotationsRepository> annotationsRepositoryProvider;

  private final Provider<IAudioLocalDataSource> audioLocalDataSourceProvider;

  /**
   * Despite the name, this is a Provider of IDateTimeProvider, and get must be called on it to
   * reach the date-time source itself.
   */
  private final Provider<IDateTimeProvider> dateTimeProvider;

  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  private final Provider<IPreferences> spProvider;

  private final Provider<MuteMicHandler> muteMicHandlerProvider;

  public HomeViewModel_Factory(Provider<IConnectivityManager> connectivityManagerProvider,
      Provider<IUserRepository> repositoryProvider,
      Provider<IUserRepository> userRepositoryProvider,
      Provider<IAudioRepository> audioRepositoryProvider,
      Provider<IAnnotationsRepository> annotationsRepositoryProvider,
      Provider<IAudioLocalDataSource> audioLocalDataSourceProvider,
      Provider<IDateTimeProvider> dateTimeProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider, Provider<IPreferences> spProvider,
      Provider<MuteMicHandler> muteMicHandlerProvider) {
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.repositoryProvider = repositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.audioRepositoryProvider = audioRepositoryProvider;
    this.annotationsRepositoryProvider = annotationsRepositoryProvider;
    this.audioLocalDataSourceProvider = audioLocalDataSourceProvider;
    this.dateTimeProvider = dateTimeProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.spProvider = spProvider;
    this.muteMicHandlerProvider = muteMicHandlerProvider;
  }

  @Override
  public HomeViewModel get() {
    // Calls get on all ten providers in constructor-argument order on every invocation. A provider
    // that throws aborts construction, and no view model is returned.
    return newInstance(connectivityManagerProvider.get(), repositoryProvider.get(),
        userRepositoryProvider.get(), audioRepositoryProvider.get(),
        annotationsRepositoryProvider.get(), audioLocalDataSourceProvider.get(),
        dateTimeProvider.get(), analyticsHelperProvider.get(), spProvider.get(),
        muteMicHandlerProvider.get());
  }

  /**
   * Only wraps the constructor, with no lookups, so a misconfigured binding fails on the first get
   * rather than here.
   */
  public static HomeViewModel_Factory create(
      Provider<IConnectivityManager> connectivityManagerProvider,
      Provider<IUserRepository> repositoryProvider,
      Provider<IUserRepository> userRepositoryProvider,
      Provider<IAudioRepository> audioRepositoryProvider,
      Provider<IAnnotationsRepository> annotationsRepositoryProvider,
      Provider<IAudioLocalDataSource> audioLocalDataSourceProvider,
      Provider<IDateTimeProvider> dateTimeProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider, Provider<IPreferences> spProvider,
      Provider<MuteMicHandler> muteMicHandlerProvider) {
    return new HomeViewModel_Factory(connectivityManagerProvider, repositoryProvider,
        userRepositoryProvider, audioRepositoryProvider, annotationsRepositoryProvider,
        audioLocalDataSourceProvider, dateTimeProvider, analyticsHelperProvider, spProvider,
        muteMicHandlerProvider);
  }

  /**
   * Builds the view model with no provider involvement. The argument order here must mirror the
   * HomeViewModel constructor exactly.
   */
  public static HomeViewModel newInstance(IConnectivityManager connectivityManager,
      IUserRepository repository, IUserRepository userRepository, IAudioRepository audioRepository,
      IAnnotationsRepository annotationsRepository, IAudioLocalDataSource audioLocalDataSource,
      IDateTimeProvider dateTimeProvider, IAnalyticsHelper analyticsHelper, IPreferences sp,
      MuteMicHandler muteMicHandler) {
    return new HomeViewModel(connectivityManager, repository, userRepository, audioRepository,
        annotationsRepository, audioLocalDataSource, dateTimeProvider, analyticsHelper, sp,
        muteMicHandler);
  }
}
