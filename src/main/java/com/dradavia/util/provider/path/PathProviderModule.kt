/*
 * Dagger module exposing DefaultAudioPathProvider as a singleton IAudioPathProvider, injected by
 * its NAME qualifier.
 */
package com.dradavia.util.provider.path

import dagger.Binds
import dagger.Module

import javax.inject.Named
import javax.inject.Singleton

@Module
interface PathProviderModule {
    @Binds
    @Singleton
    @Named(DefaultAudioPathProvider.NAME)
    fun bindPathProvider(provider: DefaultAudioPathProvider): IAudioPathProvider
}
