/*
 * Fills three fields of a LocationUploadWorker: locationManager, analyticsRepository and
 * remoteConfigsRepository. The constructor, which create simply calls, stores one provider per
 * field. injectMembers takes one value from each provider and hands it to the matching static
 * inject method, which assigns that field on the instance. Nothing is cached here, so every
 * injectMembers call asks all three providers again.
 */
package com.dradavia.util.work.location;

import com.dradavia.domain.repository.IAnalyticsDataRepository;
import com.dradavia.domain.repository.IRemoteConfigRepository;
import com.dradavia.util.location.ILocationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationUploadWorker_MembersInjector implements MembersInjector<LocationUploadWorker> {
  private final Provider<ILocationManager> locationManagerProvider;

  private final Provider<IAnalyticsDataRepository> analyticsRepositoryProvider;

  private final Provider<IRemoteConfigRepository> remoteConfigsRepositoryProvider;

  public LocationUploadWorker_MembersInjector(Provider<ILocationManager> locationManagerProvider,
      Provider<IAnalyticsDataRepository> analyticsRepositoryProvider,
      Provider<IRemoteConfigRepository> remoteConfigsRepositoryProvider) {
    this.locationManagerProvider = locationManagerProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.remoteConfigsRepositoryProvider = remoteConfigsRepositoryProvider;
  }

  public static MembersInjector<LocationUploadWorker> create(
      Provider<ILocationManager> locationManagerProvider,
      Provider<IAnalyticsDataRepository> analyticsRepositoryProvider,
      Provider<IRemoteConfigRepository> remoteConfigsRepositoryProvider) {
    return new LocationUploadWorker_MembersInjector(locationManagerProvider,
        analyticsRepositoryProvider, remoteConfigsRepositoryProvider);
  }

  @Override
  public void injectMembers(LocationUploadWorker instance) {
    // Fields are filled in this fixed order, each from its own get call. If a provider throws, the
    // fields after it stay unassigned.
    injectLocationManager(instance, locationManagerProvider.get());
    injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
    injectRemoteConfigsRepository(instance, remoteConfigsRepositoryProvider.get());
  }

  /**
   * Each static inject method stores its argument exactly as given, null included, and can be
   * called without any provider.
   */
  public static void injectLocationManager(LocationUploadWorker instance,
      ILocationManager locationManager) {
    instance.locationManager = locationManager;
  }

  public static void injectAnalyticsRepository(LocationUploadWorker instance,
      IAnalyticsDataRepository analyticsRepository) {
    instance.analyticsRepository = analyticsRepository;
  }

  public static void injectRemoteConfigsRepository(LocationUploadWorker instance,
      IRemoteConfigRepository remoteConfigsRepository) {
    instance.remoteConfigsRepository = remoteConfigsRepository;
  }
}
