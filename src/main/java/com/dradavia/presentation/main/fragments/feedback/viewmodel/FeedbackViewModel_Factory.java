/*
 * Supplies FeedbackViewModel instances from four providers: a connectivity manager, a remote
 * config repository, a device data provider and a user repository. get resolves each provider in
 * declaration order and passes the results to newInstance, which forwards them to the
 * FeedbackViewModel constructor. create is a static alias for the constructor.
 */
package com.dradavia.presentation.main.fragments.feedback.viewmodel;

import com.dradavia.data.datasource.local.provider.device.IDeviceDataProvider;
import com.dradavia.domain.repository.IRemoteConfigRepository;
import com.dradavia.domain.repository.IUserRepository;
import com.dradavia.util.connectivity.IConnectivityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackViewModel_Factory implements Factory<FeedbackViewModel> {
    private final Provider<IConnectivityManager> connectivityManagerProvider;

    private final Provider<IRemoteConfigRepository> configRepositoryProvider;

    /**
     * Despite the name, this is a Provider of IDeviceDataProvider rather than the data provider
     * itself, so get must be called to obtain one.
     */
    private final Provider<IDeviceDataProvider> deviceDataProvider;

    private final Provider<IUserRepository> userRepositoryProvider;

    public FeedbackViewModel_Factory(
            Provider<IConnectivityManager> connectivityManagerProvider,
            Provider<IRemoteConfigRepository> configRepositoryProvider,
            Provider<IDeviceDataProvider> deviceDataProvider,
            Provider<IUserRepository> userRepositoryProvider) {
        this.connectivityManagerProvider = connectivityManagerProvider;
        this.configRepositoryProvider = configRepositoryProvider;
        this.deviceDataProvider = deviceDataProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public FeedbackViewModel get() {
        // Builds a new view model on every call; this class caches nothing.
        return newInstance(
                connectivityManagerProvider.get(),
                configRepositoryProvider.get(),
                deviceDataProvider.get(),
                userRepositoryProvider.get());
    }

    public static FeedbackViewModel_Factory create(
            Provider<IConnectivityManager> connectivityManagerProvider,
            Provider<IRemoteConfigRepository> configRepositoryProvider,
            Provider<IDeviceDataProvider> deviceDataProvider,
            Provider<IUserRepository> userRepositoryProvider) {
        return new FeedbackViewModel_Factory(connectivityManagerProvider, configRepositoryProvider, deviceDataProvider, userRepositoryProvider);
    }

    /**
     * Lets code that already holds the four dependencies build the view model without providers.
     * The argument order mirrors get.
     */
    public static FeedbackViewModel newInstance(
            IConnectivityManager connectivityManager,
            IRemoteConfigRepository configRepository,
            IDeviceDataProvider deviceDataProvider,
            IUserRepository userRepository) {
        return new FeedbackViewModel(
                connectivityManager, configRepository, deviceDataProvider, userRepository);
    }
}
