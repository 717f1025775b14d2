/*
 * Resolves IMuteMicHandler to MuteMicHandler, with one shared instance per AppComponent because of
 * @Singleton.
 */
package com.dradavia.di.mute

import com.dradavia.util.mute.IMuteMicHandler
import com.dradavia.util.mute.MuteMicHandler

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
interface MuteMicModule {
    @Singleton
    @Binds
    fun bindMuteMicHandler(handler: MuteMicHandler): IMuteMicHandler
}
