/*
 * When given a deleted cough's position, shows a snackbar in the home parent container with an
 * undo listener. That listener keeps this observer and the position so the click can reach the
 * fragment's view model.
 */
package com.dradavia.presentation.main.fragments.home

import android.widget.FrameLayout
import androidx.lifecycle.Observer
import com.dradavia.R
import com.dradavia.util.extension.createSnackBar

internal class CoughDeletedObserver(
    internal val fragment: HomeFragment
) : Observer<Int> {

    override fun onChanged(coughPosition: Int) {
        fragment.requireContext().createSnackBar(
            fragment.requireView().findViewById<FrameLayout>(R.id.flFragmentHomeParentContainer),
            R.string.labeling_label_cough_is_deleted,
            CoughDeletedUndoClickListener(
                observer = this,
                coughPosition = coughPosition
            )
        )
    }
}
