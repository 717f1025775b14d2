/*
 * Lets ViewModelProvider build view models by looking up a provider in a Dagger-injected map keyed
 * by view model class.
 */
package com.dradavia.presentation.core.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider

class ViewModelFactory @Inject constructor(
    private val creators: @JvmSuppressWildcards Map<Class<out ViewModel>, Provider<ViewModel>>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Takes the first entry whose key is modelClass or a subtype of it; if no key matches,
        // creation fails with IllegalArgumentException.
        val creator = creators.entries.find { modelClass.isAssignableFrom(it.key) }?.value
            ?: throw IllegalArgumentException("unknown model class $modelClass")
        return creator.get() as T
    }
}
