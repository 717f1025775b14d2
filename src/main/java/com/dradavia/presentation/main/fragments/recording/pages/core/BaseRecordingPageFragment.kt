/*
 * Supplies recording page fragments with a RecordingViewModel that is shared across pages, built
 * by the injected factory after Dagger injection through the base fragment.
 */
package com.dradavia.presentation.main.fragments.recording.pages.core

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.dradavia.presentation.core.BaseDaggerFragment
import com.dradavia.presentation.main.fragments.recording.viewmodel.RecordingViewModel
import javax.inject.Inject

abstract class BaseRecordingPageFragment(resourceId: Int): BaseDaggerFragment(resourceId) {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * The view model is scoped to the parent fragment, so every page hosted by the same parent
     * gets the same instance and its start time and cough list.
     */
    protected val viewModel: RecordingViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { factory }
    )

}
