/*
 * Defers the ViewModelStore lookup: ownerProducer is called on each invoke, not at construction,
 * so the owner is resolved only when a store is needed.
 */
package com.dradavia.presentation.main.fragments.home

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class HomeFragmentViewModelsStoreProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : (() -> ViewModelStore) {

    override fun invoke(): ViewModelStore = ownerProducer.invoke().viewModelStore
}
