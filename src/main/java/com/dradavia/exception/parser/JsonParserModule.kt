/*
 * Binds IJsonParser to MainJsonParser as a singleton for injection.
 */
package com.dradavia.exception.parser

import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
interface JsonParserModule {
    @Binds
    @Singleton
    fun bindJsonParser(manager: MainJsonParser): IJsonParser
}
