/*
 * Binds ISilenceManager to SilenceManager, so requests for the interface receive the
 * implementation.
 */
package com.dradavia.di.modules

import com.dradavia.util.record.silence.ISilenceManager
import com.dradavia.util.record.silence.SilenceManager

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
interface SilenceModule {
    @Singleton
    @Binds
    fun bindSilenceManager(handler: SilenceManager): ISilenceManager
}
