/*
 * Dagger module that supplies IToggleManager as one singleton ToggleManager built from the
 * injected Context.
 */
package com.dradavia.util.toggle

import android.content.Context

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class ToggleModule {

    @Provides
    @Singleton
    fun provideToggleModule(context: Context): IToggleManager {
        return ToggleManager(context)
    }
}
