/*
 * Dagger module that binds the local data source interfaces to their implementations, each as a
 * singleton.
 */
package com.dradavia.data.datasource.local.source

import com.dradavia.Configs
import com.dradavia.data.datasource.local.source.configs.IConfigsLocalDataSource
import com.dradavia.data.datasource.local.source.sample.AudioLocalDataSource
import com.dradavia.data.datasource.local.source.sample.IAudioLocalDataSource
import com.dradavia.data.datasource.local.source.user.IUserLocalDataSource
import com.dradavia.data.datasource.local.source.user.UserLocalDataSource

import dagger.Binds
import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
interface LocalDataSourceModule {

    @Binds
    @Singleton
    fun bindUserLocalDataSource(source: UserLocalDataSource): IUserLocalDataSource

    @Binds
    @Singleton
    fun bindSampleLocalDataSource(source: AudioLocalDataSource): IAudioLocalDataSource

    companion object {

        @Provides
        @Singleton
        fun provideConfigsLocalDataSource(): IConfigsLocalDataSource {
            // Hands out the Configs object itself, so its constants are the defaults that any
            // injected IConfigsLocalDataSource sees.
            return Configs
        }
    }
}
