/*
 * Supplies UserRepository objects to Dagger from seven providers: user remote and local data
 * sources, the analytics remote data source, the audio local data source, the authentication data
 * source, the date-time provider and the locale provider. The constructor and create() only keep
 * the providers. Each get() queries all seven and passes the values to newInstance, which calls
 * the UserRepository constructor. Every provider field, every get() argument and every newInstance
 * parameter follows the same order, and that order must match the constructor's parameter list.
 */
package com.dradavia.data.repository.user;

import com.dradavia.data.datasource.local.provider.locale.ILocaleProvider;
import com.dradavia.data.datasource.local.provider.timezone.IDateTimeProvider;
import com.dradavia.data.datasource.local.source.sample.IAudioLocalDataSource;
import com.dradavia.data.datasource.local.source.user.IUserLocalDataSource;
import com.dradavia.data.datasource.remote.remote.auth.IAuthenticationDataSource;
import com.dradavia.data.datasource.remote.remote.cough.IAnalyticsDataRemoteDataSource;
import com.dradavia.data.datasource.remote.remote.user.IUserRemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRepository_Factory implements Factory<UserRepository> {
  /**
   * Held rather than resolved, so a data source is only created or looked up when get() runs, not
   * when the factory is built.
   */
  private final Provider<IUserRemoteDataSource> userRemoteDataSourceProvider;

  private final Provider<IUserLocalDataSource> userLocalDataSourceProvider;

  private final Provider<IAnalyticsDataRemoteDataSource> analyticsDataRemoteDataSourceProvider;

  private final Provider<IAudioLocalDataSource> audioLocalDataSourceProvider;

  private final Provider<IAuthenticationDataSource> authDataSourceProvider;

  private final Provider<IDateTimeProvider> dateTimeProvider;

  private final Provider<ILocaleProvider> localeProvider;

  public UserRepository_Factory(Provider<IUserRemoteDataSource> userRemoteDataSourceProvider,
      Provider<IUserLocalDataSource> userLocalDataSourceProvider,
      Provider<IAnalyticsDataRemoteDataSource> analyticsDataRemoteDataSourceProvider,
      Provider<IAudioLocalDataSource> audioLocalDataSourceProvider,
      Provider<IAuthenticationDataSource> authDataSourceProvider,
      Provider<IDateTimeProvider> dateTimeProvider, Provider<ILocaleProvider> localeProvider) {
    this.userRemoteDataSourceProvider = userRemoteDataSourceProvider;
    this.userLocalDataSourceProvider = userLocalDataSourceProvider;
    this.analyticsDataRemoteDataSourceProvider = analyticsDataRemoteDataSourceProvider;
    this.audioLocalDataSourceProvider = audioLocalDataSourceProvider;
    this.authDataSourceProvider = authDataSourceProvider;
    this.dateTimeProvider = dateTimeProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public UserRepository get() {
    // All seven providers are queried again on every call, in constructor order. Each repository
    // receives whatever the providers return at that moment, whether a shared or a new object.
    return newInstance(userRemoteDataSourceProvider.get(), userLocalDataSourceProvider.get(),
        analyticsDataRemoteDataSourceProvider.get(), audioLocalDataSourceProvider.get(),
        authDataSourceProvider.get(), dateTimeProvider.get(), localeProvider.get());
  }

  /**
   * Returns a new factory on each call. The dependency-free factory below this file instead hands
   * out one shared instance.
   */
  public static UserRepository_Factory create(
      Provider<IUserRemoteDataSource> userRemoteDataSourceProvider,
      Provider<IUserLocalDataSource> userLocalDataSourceProvider,
      Provider<IAnalyticsDataRemoteDataSource> analyticsDataRemoteDataSourceProvider,
      Provider<IAudioLocalDataSource> audioLocalDataSourceProvider,
      Provider<IAuthenticationDataSource> authDataSourceProvider,
      Provider<IDateTimeProvider> dateTimeProvider, Provider<ILocaleProvider> localeProvider) {
    return new UserRepository_Factory(userRemoteDataSourceProvider, userLocalDataSourceProvider,
        analyticsDataRemoteDataSourceProvider, audioLocalDataSourceProvider, authDataSourceProvider,
        dateTimeProvider, localeProvider);
  }

  /**
   * Calls the constructor directly. Code that already holds the seven dependencies can build a
   * repository without any providers.
   */
  public static UserRepository newInstance(IUserRemoteDataSource userRemoteDataSource,
      IUserLocalDataSource userLocalDataSource,
      IAnalyticsDataRemoteDataSource analyticsDataRemoteDataSource,
      IAudioLocalDataSource audioLocalDataSource, IAuthenticationDataSource authDataSource,
      IDateTimeProvider dateTimeProvider, ILocaleProvider localeProvider) {
    return new UserRepository(userRemoteDataSource, userLocalDataSource,
        analyticsDataRemoteDataSource, audioLocalDataSource, authDataSource, dateTimeProvider,
        localeProvider);
  }
}
