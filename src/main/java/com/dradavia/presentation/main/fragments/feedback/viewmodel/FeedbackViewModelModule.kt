/*
 * Adds FeedbackViewModel to Dagger's multibound ViewModel map, keyed by its class, so code reading
 * that map can create it by class.
 */
package com.dradavia.presentation.main.fragments.feedback.viewmodel

import androidx.lifecycle.ViewModel
import com.dradavia.presentation.core.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
interface FeedbackViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(FeedbackViewModel::class)
    fun bindDebugViewModel(model: FeedbackViewModel): ViewModel
}
