/*
 * Shows the people the user's data is shared with, lets the user revoke their access, and opens a
 * sheet offering to share with a doctor or a friend. initView builds the list first, then wires
 * the grant-access button, then subscribes to the view model, so the adapter exists before
 * readersData delivers items. A delete request goes from the adapter callback through a
 * confirmation dialog to viewModel.removeReader, and removeReadersData then drives the progress
 * indicator and error messages.
 */
package com.dradavia.presentation.main.fragments.share.pages.shared

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import com.dradavia.R
import com.dradavia.domain.Resource
import com.dradavia.domain.model.user.FollowerModel
import com.dradavia.presentation.compound.list.SwipeToDeleteCallback
import com.dradavia.presentation.core.adapter.PaddingItemDecoration
import com.dradavia.presentation.main.fragments.share.pages.core.BaseSharePageFragment
import com.dradavia.presentation.main.fragments.share.pages.shared.adapter.SharedWithAdapter
import com.dradavia.presentation.main.fragments.share.pages.shared.sheet.ActionButtonSheetDialogFragment
import com.dradavia.presentation.main.fragments.share.pages.shared.viewmodel.SharedWithViewModel
import com.dradavia.util.analytics.AnalyticEvent
import com.dradavia.util.extension.setVisibility
import com.dradavia.util.extension.showShort
import kotlinx.android.synthetic.main.shared_with_fragment_layout.view.*

class SharedWithFragment : BaseSharePageFragment(R.layout.shared_with_fragment_layout),
    ActionButtonSheetDialogFragment.ActionBottomSheetListener, SharedWithAdapter.OnDeleteClickListener {

    // Built with the base class's factory and scoped to this fragment.
    private val viewModel by viewModels<SharedWithViewModel> { factory }

    override fun initView(savedInstanceState: Bundle?) {
        initList()
        initListeners()
        subscribeObservables()
    }

    override fun onResume() {
        super.onResume()
        analyticsHelper.logEvent(AnalyticEvent.SharingOpenWithWhomWouShared)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter holds this fragment as its delete listener, so clearing it keeps the
        // RecyclerView from referencing the fragment once its view is destroyed.
        requireView().rvSharedWithFragment?.adapter = null
    }

    override fun onActionPrimaryClick() {
        navigationHandler.navigateToShareWithDoctor()
    }

    override fun onActionSecondaryClick() {
        navigationHandler.navigateToShareWithFriend()
    }

    override fun onDeleteClick(model: FollowerModel) {
        // Removal starts only after the user confirms. Cancelling leaves the reader in the list.
        showConfirmAlert { viewModel.removeReader(model.id) }
    }

    private fun initList(): Unit = with(requireView()) {
        val margin = this@SharedWithFragment.resources.getDimensionPixelOffset(R.dimen.md_dimen)
        // The swipe callback and the item padding use the same margin, so the swipe background
        // lines up with the padded rows.
        ItemTouchHelper(
            SwipeToDeleteCallback(rvSharedWithFragment, margin)
        ).attachToRecyclerView(rvSharedWithFragment)
        rvSharedWithFragment?.adapter = SharedWithAdapter(this@SharedWithFragment)
        rvSharedWithFragment?.addItemDecoration(PaddingItemDecoration(margin))
    }

    private fun initListeners() {
        requireView().mbSharedWithGrantAccess?.setOnClickListener {
            ActionButtonSheetDialogFragment.show(
                childFragmentManager,
                getString(R.string.share_screen_share_with_doctor_smg),
                getString(R.string.share_screen_share_with_user_smg)
            )
        }
    }

    private fun subscribeObservables() {
        viewModel.readersData.observe(viewLifecycleOwner) { items ->
            with(requireView()) {
                (rvSharedWithFragment?.adapter as? SharedWithAdapter)?.submitItems(items)
                // The empty-state panel is visible when the list is null or has no entries, and
                // hidden otherwise.
                clSharedWithFragmentEmptyState?.setVisibility(items.isNullOrEmpty())
            }
        }
        viewModel.removeReadersData.observe(viewLifecycleOwner) { resource ->
            progressHandler?.hideProgress()
            when (resource) {
                is Resource.Loading -> progressHandler?.showProgress()
                is Resource.Error -> {
                    // The exception is turned into readable text by errorsHandler and shown as a
                    // short toast.
                    requireContext().showShort(errorsHandler.getErrorMessage(resource.exception))
                }
                else -> Unit
            }
        }
    }
}
