/*
 * Shows the research permission screen and sends the user's choice to the view model: the back
 * icon records a refusal and the enable button records an acceptance. It then observes the save
 * result, shows progress while the save runs, and leaves the screen once it ends, whatever the
 * outcome.
 */
package com.dradavia.presentation.main.fragments.research

import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import com.dradavia.R
import com.dradavia.domain.Resource
import com.dradavia.presentation.core.BaseDaggerFragment
import com.dradavia.util.extension.sendUrlIntent
import com.dradavia.util.extension.setClickableText
import javax.inject.Inject
import androidx.lifecycle.ViewModelProvider

class ResearchPermissionFragment : BaseDaggerFragment(R.layout.research_permission_fragment) {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Built through the injected factory, so factory must already be set by injection when
     * viewModel is first read.
     */
    private val viewModel by viewModels<ResearchPermissionViewModel> { factory }

    override fun initView(savedInstanceState: Bundle?) {
        subscribeObservables()
        initListeners()
    }


    private fun subscribeObservables() {
        viewModel.agreementSetData.observe(viewLifecycleOwner) { resource ->
            progressHandler?.hideProgress()
            when (resource) {
                is Resource.Success -> findNavController().navigateUp()
                is Resource.Loading -> progressHandler?.showProgress()
                else -> findNavController().navigateUp()
            }
        }
    }

    private fun initListeners() {
        requireView()
            .findViewById<AppCompatImageView>(R.id.ivFragmentResearchPermissionBack)
            ?.setOnClickListener { viewModel.saveUserAgreement(false) }
        requireView().findViewById<MaterialButton>(R.id.btnResearchScreenEnable)?.setOnClickListener {
            viewModel.saveUserAgreement(true)
        }
        // The given substring of the message is made tappable, and tapping it opens the research
        // policy URL.
        requireView().findViewById<AppCompatTextView>(R.id.tvResearchPermissionMessage)
            ?.setClickableText(getString(R.string.research_permission_description_clickable)) {
                requireContext().sendUrlIntent(R.string.all_research_policy_url)
            }
    }
}
