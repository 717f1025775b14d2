/*
 * On a snackbar undo click, asks the home view model to restore the cough at the stored position;
 * a null position throws.
 */
package com.dradavia.presentation.main.fragments.home

import android.view.View

internal class CoughDeletedUndoClickListener(
    private val observer: CoughDeletedObserver,
    private val coughPosition: Int?
) : View.OnClickListener {

    override fun onClick(view: View) {
        observer.fragment.viewModel.undoRemoveCough(coughPosition!!)
    }
}
