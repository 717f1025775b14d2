/*
 * Serves as the base for pages hosted inside a share parent fragment. On attach it binds that
 * parent as the ShareNavigationHandler that subclasses navigate through. It also offers a
 * revoke-confirmation dialog that runs the caller's action only from the positive button.
 */
package com.dradavia.presentation.main.fragments.share.pages.core

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import com.dradavia.R
import com.dradavia.presentation.core.BaseDaggerFragment
import com.dradavia.presentation.main.fragments.share.ShareNavigationHandler
import com.dradavia.util.HyfeAlertDialog
import javax.inject.Inject

abstract class BaseSharePageFragment(id: Int) : BaseDaggerFragment(id) {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    protected lateinit var navigationHandler: ShareNavigationHandler

    /**
     * The parent fragment must implement ShareNavigationHandler; otherwise error() throws
     * IllegalStateException, so these pages work only as child fragments.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (parentFragment is ShareNavigationHandler) {
            navigationHandler = parentFragment as ShareNavigationHandler
        } else {
            error("Parent fragment should implement FriendClickListener")
        }
    }

    protected fun showConfirmAlert(onConfirm: () -> Unit) {
        HyfeAlertDialog.build {
            title = getString(R.string.shared_with_revoke_access_confirm_dialog_title)
            // The callback runs before the dialog is dismissed, while Cancel only dismisses, so
            // onConfirm never runs on that path.
            positiveButton = HyfeAlertDialog.Button(getString(R.string.all_revoke)) { dialog ->
                onConfirm()
                dialog.dismiss()
            }
            negativeButton = HyfeAlertDialog.Button(getString(R.string.all_cancel)) { dialog ->
                dialog.dismiss()
            }
        }.show(requireContext(), viewLifecycleOwner)
    }

    override val applyInsets: Boolean
        get() = false
}
