/*
 * Provides one scoped IConnectivityManager, chosen by createProvider according to the device API
 * level.
 */
package com.dradavia.util.connectivity

import android.content.Context
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object ConnectivityModule {

    @Provides
    @Singleton
    fun bindConnectivityModule(context: Context) : IConnectivityManager =
        IConnectivityManager.createProvider(context)

}
