/*
 * Binds MainExceptionHandler as the one singleton IExceptionHandler for Dagger injection.
 */
package com.dradavia.exception.handler

import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
interface ExceptionHandlerModule {
    @Binds
    @Singleton
    fun bindExceptionHandler(handler: MainExceptionHandler) : IExceptionHandler
}
