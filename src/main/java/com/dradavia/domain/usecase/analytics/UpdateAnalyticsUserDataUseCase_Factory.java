/*
 * Supplies UpdateAnalyticsUserDataUseCase objects to Dagger from three providers: the user
 * repository, the device data provider and the analytics helper. Construction and create() only
 * store the providers. Each get() requests one value from each provider and passes them, in
 * constructor order, to newInstance, which builds the use case.
 */
package com.dradavia.domain.usecase.analytics;

import com.dradavia.data.datasource.local.provider.device.IDeviceDataProvider;
import com.dradavia.domain.repository.IUserRepository;
import com.dradavia.util.analytics.IAnalyticsHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateAnalyticsUserDataUseCase_Factory implements Factory<UpdateAnalyticsUserDataUseCase> {
  private final Provider<IUserRepository> userRepositoryProvider;

  private final Provider<IDeviceDataProvider> deviceDataProvider;

  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  /**
   * Nothing is resolved here. A provider that fails only fails later, when get() is called.
   */
  public UpdateAnalyticsUserDataUseCase_Factory(Provider<IUserRepository> userRepositoryProvider,
      Provider<IDeviceDataProvider> deviceDataProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.deviceDataProvider = deviceDataProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public UpdateAnalyticsUserDataUseCase get() {
    // All three providers are queried on every call, so each use case gets whatever the providers
    // currently return. Whether those are shared objects depends on their scoping.
    return newInstance(userRepositoryProvider.get(), deviceDataProvider.get(),
        analyticsHelperProvider.get());
  }

  public static UpdateAnalyticsUserDataUseCase_Factory create(
      Provider<IUserRepository> userRepositoryProvider,
      Provider<IDeviceDataProvider> deviceDataProvider,
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    return new UpdateAnalyticsUserDataUseCase_Factory(userRepositoryProvider, deviceDataProvider,
        analyticsHelperProvider);
  }

  /**
   * Builds the use case straight from finished dependencies, with no providers involved. This
   * suits callers that already hold all three.
   */
  public static UpdateAnalyticsUserDataUseCase newInstance(IUserRepository userRepository,
      IDeviceDataProvider deviceDataProvider, IAnalyticsHelper analyticsHelper) {
    return new UpdateAnalyticsUserDataUseCase(userRepository, deviceDataProvider, analyticsHelper);
  }
}
