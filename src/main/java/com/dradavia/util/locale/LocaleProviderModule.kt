/*
 * Dagger module that binds LocaleProvider as the implementation injected wherever ILocaleProvider
 * is requested.
 */
package com.dradavia.util.locale

import com.dradavia.data.datasource.local.provider.locale.ILocaleProvider

import dagger.Binds
import dagger.Module

@Module
interface LocaleProviderModule {

    @Binds
    fun bindLocaleProvider(provider: LocaleProvider): ILocaleProvider
}
