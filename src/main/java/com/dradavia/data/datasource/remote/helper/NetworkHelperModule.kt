package com.dradavia.data.datasource.remote.helper

import dagger.Binds
import dagger.Module
import dagger.Reusable

/**
 * NetworkHelperModule
 */
@Module
interface NetworkHelperModule {

    /**
     * Provide networkHelper from [NetworkHelper]
     *
     * @param helper [NetworkHelper]
     * @return [INetworkHelper]
     */
    @Binds
    @Reusable
    fun bindNetworkHelperModule(
        helper: NetworkHelper
    ): INetworkHelper
}
