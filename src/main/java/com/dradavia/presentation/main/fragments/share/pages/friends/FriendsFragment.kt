/*
 * Shows a list of FollowingModel entries with open, rename and delete actions, plus a QR scanner
 * for adding a share. initView builds the list, then the listeners, then the observers. Deletes
 * pass through the base confirm dialog into the view model, whose rejectAccessData stream drives
 * the progress indicator and error toasts. A scanned code is forwarded to MainActivity as an
 * Intent extra. If camera permission is permanently denied, the permission screen opens instead,
 * and its granted result reopens the scanner.
 */
package com.dradavia.presentation.main.fragments.share.pages.friends

import android.content.Intent
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.zxing.integration.android.IntentIntegrator
import com.dradavia.R
import com.dradavia.domain.Resource
import com.dradavia.domain.model.user.FollowingModel
import com.dradavia.presentation.compound.list.SwipeToDeleteCallback
import com.dradavia.presentation.core.adapter.PaddingItemDecoration
import com.dradavia.presentation.main.MainActivity
import com.dradavia.presentation.main.fragments.share.pages.core.BaseSharePageFragment
import com.dradavia.presentation.main.fragments.share.pages.friends.adapter.FriendsAdapter
import com.dradavia.presentation.main.fragments.share.pages.friends.viewmodel.FriendsViewModel
import com.dradavia.util.analytics.AnalyticEvent
import com.dradavia.util.extension.getNavigationResultLive
import com.dradavia.util.extension.isCameraPermissionPermanentlyDenied
import com.dradavia.util.extension.setVisibility
import com.dradavia.util.extension.showShort

class FriendsFragment :
    BaseSharePageFragment(R.layout.friends_fragment_layout),
    FriendsAdapter.ItemClickListener {

    private val viewModel: FriendsViewModel by viewModels { factory }

    /**
     * Kept so a confirmed delete can call clear() on it; it stays null until initList runs.
     */
    private var swipeCallback: SwipeToDeleteCallback? = null

    /**
     * The order matters: initList must set the FriendsAdapter before subscribeObservables, because
     * the observer's as? cast would otherwise yield null and drop submitted lists silently.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initList()
        initListeners()
        subscribeObservables()
    }

    override fun onResume() {
        super.onResume()
        analyticsHelper.logEvent(AnalyticEvent.ViewingOpenWhoSharedWithYou)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter holds this fragment as its click listener, so detaching it stops the
        // RecyclerView from referencing the fragment after its view is destroyed.
        requireView().findViewById<RecyclerView>(R.id.rvFriendsFragment)?.adapter = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // parseActivityResult returns null for request codes that are not the scanner's. Those,
        // and scans that come back without contents, fall through to super.
        val result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)

        if (result?.contents != null) {
            handleQrCodeScanningResult(result.contents)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onItemClick(friend: FollowingModel) {
        navigationHandler.navigateToViewFriend(friend)
    }

    override fun onEditClick(friend: FollowingModel) {
        navigationHandler.navigateToEditFriendName(friend)
    }

    override fun onDeleteClick(friend: FollowingModel) {
        // clear() runs only after the user confirms and before the removal request; on Cancel the
        // swipe callback is left as it was.
        showConfirmAlert {
            swipeCallback?.clear()
            viewModel.removeFriend(friend.id)
        }
    }

    private fun initList() {
        // The same RecyclerView gets the swipe helper, the adapter and an item decoration, all
        // using the md_dimen offset for spacing.
        swipeCallback =
            SwipeToDeleteCallback(
                recyclerView = requireView().findViewById(R.id.rvFriendsFragment),
                offset = resources.getDimensionPixelOffset(R.dimen.md_dimen)
            )
        val itemTouchHelper = ItemTouchHelper(swipeCallback!!)
        itemTouchHelper.attachToRecyclerView(requireView().findViewById(R.id.rvFriendsFragment))

        requireView().findViewById<RecyclerView>(R.id.rvFriendsFragment)?.adapter =
            FriendsAdapter(this)

        requireView().findViewById<RecyclerView>(R.id.rvFriendsFragment)?.addItemDecoration(
            PaddingItemDecoration(resources.getDimensionPixelOffset(R.dimen.md_dimen))
        )
    }

    private fun initListeners() {

        requireView().findViewById<MaterialButton>(R.id.mbFriendsFragmentScanCode)
            ?.setOnClickListener {
                // A permanently denied permission can no longer be requested by a system prompt,
                // so the user is routed to the cameraPermissionFragment screen instead of the
                // scanner.
                if (isCameraPermissionPermanentlyDenied(activity)) {
                    findNavController().navigate(R.id.cameraPermissionFragment)
                } else {
                    openQrCodeScanner()
                }
            }
    }

    private fun subscribeObservables() {
        viewModel.friendsData.observe(viewLifecycleOwner, { model ->
            (requireView().findViewById<RecyclerView>(R.id.rvFriendsFragment)?.adapter as? FriendsAdapter)?.submitList(
                model
            )

            // The empty state is shown for both a null and an empty list, so an empty emission
            // clears the rows and reveals the placeholder.
            requireView().findViewById<ConstraintLayout>(R.id.clSharedWithFragmentEmptyState)
                ?.setVisibility(model == null || model.isEmpty())
        })

        viewModel.rejectAccessData.observe(viewLifecycleOwner, { model ->
            progressHandler?.hideProgress()
            when (model) {
                is Resource.Loading -> {
                    progressHandler?.showProgress()
                }
                is Resource.Error -> {
                    requireContext().showShort(errorsHandler.getErrorMessage(model.exception))
                }
                else -> Unit
            }
        })

        // The camera permission screen posts this result. After the scanner is reopened, the value
        // is reset to false so the stored true cannot reopen the scanner again when the observer
        // re-subscribes to a new view.
        getNavigationResultLive<Boolean>("RESULT_IS_GRANTED")?.observe(viewLifecycleOwner, { isGranted ->
            if (isGranted) {
                openQrCodeScanner()
                getNavigationResultLive<Boolean>("RESULT_IS_GRANTED")?.postValue(false)
            }
        })
    }

    private fun openQrCodeScanner() {
        val scanner = IntentIntegrator.forSupportFragment(this)
        // The scanner is limited to QR codes, and its beep is turned off.
        scanner.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE)
        scanner.setPrompt(getString(R.string.all_empty))
        scanner.setBeepEnabled(false)
        scanner.initiateScan()
    }

    /**
     * The scan is logged first, then the raw contents are handed to MainActivity under the
     * share_request extra.
     */
    private fun handleQrCodeScanningResult(contents: String) {
        analyticsHelper.logEvent(AnalyticEvent.QrCodeScanned)

        val intent = Intent(requireContext(), MainActivity::class.java)
        intent.putExtra("share_request", contents)
        requireContext().startActivity(intent)
    }
}
