package com.dradavia.data.datasource.remote.helper

import retrofit2.Retrofit

/**
 * INetworkHelper
 */
interface INetworkHelper {

    /**
     * Build retrofit with [baseUrl]
     *
     * @param baseUrl [String]
     * @return [Retrofit]
     */
    fun build(baseUrl: String): Retrofit
}
