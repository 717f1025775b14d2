/*
 * Builds DiagnosisViewModel instances for Dagger from five dependency providers: connectivity,
 * audio path, audio and user repositories, and preferences. The constructor, or the static create
 * alias, stores the providers. get pulls one value from each provider and hands them to
 * newInstance, which calls the view model constructor with the arguments in the same order. The
 * factory holds the providers unchanged for its whole lifetime.
 */
package com.dradavia.presentation.main.fragments.diagnosis.viewmodel;

import com.dradavia.domain.preferences.IPreferences;
import com.dradavia.domain.repository.IAudioRepository;
import com.dradavia.domain.repository.IUserRepository;
import com.dradavia.util.connectivity.IConnectivityManager;
import com.dradavia.util.provider.path.IAudioPathProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiagnosisViewModel_Factory implements Factory<DiagnosisViewModel> {
    /**
     * Each provider field is read only inside get, so nothing is resolved until a view model is
     * requested.
     */
    private final Provider<IConnectivityManager> connectivityManagerProvider;

    private final Provider<IAudioPathProvider> audioPathProvider;

    private final Provider<IAudioRepository> audioRepositoryProvider;

    private final Provider<IUserRepository> userRepositoryProvider;

    /**
     * Supplies the IPreferences that ends up as the last constructor argument.
     */
    private final Provider<IPreferences> spProvider;

    public DiagnosisViewModel_Factory(
            Provider<IConnectivityManager> connectivityManagerProvider,
            Provider<IAudioPathProvider> audioPathProvider,
            Provider<IAudioRepository> audioRepositoryProvider,
            Provider<IUserRepository> userRepositoryProvider,
            Provider<IPreferences> spProvider) {
        this.connectivityManagerProvider = connectivityManagerProvider;
        this.audioPathProvider = audioPathProvider;
        this.audioRepositoryProvider = audioRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.spProvider = spProvider;
    }

    @Override
    public DiagnosisViewModel get() {
        // Every provider is queried on each call, so whether two view models share a dependency
        // depends on how that provider is scoped. The argument order must match newInstance and
        // the DiagnosisViewModel constructor.
        return newInstance(
                connectivityManagerProvider.get(),
                audioPathProvider.get(),
                audioRepositoryProvider.get(),
                userRepositoryProvider.get(),
                spProvider.get());
    }

    /**
     * Does the same as the constructor, without callers writing new.
     */
    public static DiagnosisViewModel_Factory create(
            Provider<IConnectivityManager> connectivityManagerProvider,
            Provider<IAudioPathProvider> audioPathProvider,
            Provider<IAudioRepository> audioRepositoryProvider,
            Provider<IUserRepository> userRepositoryProvider,
            Provider<IPreferences> spProvider) {
        return new DiagnosisViewModel_Factory(
                connectivityManagerProvider, audioPathProvider, audioRepositoryProvider, userRepositoryProvider, spProvider);
    }

    /**
     * Builds a view model directly from dependencies that are already resolved, with no providers
     * involved; get funnels through here.
     */
    public static DiagnosisViewModel newInstance(
            IConnectivityManager connectivityManager,
            IAudioPathProvider audioPathProvider,
            IAudioRepository audioRepository,
            IUserRepository userRepository,
            IPreferences sp) {
        return new DiagnosisViewModel(
                connectivityManager, audioPathProvider, audioRepository, userRepository, sp);
    }
}
