package com.dradavia.util.extension

import android.content.Context
import android.view.View
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.dradavia.R

/**
 * Show snack bar to the user
 * @param container The view to be used to host [Snackbar]
 * @param messageId String resource ID to be shown
 * @param listener Click listener for undo button
 */
fun Context.createSnackBar(
    container: View,
    @StringRes messageId: Int,
    listener: View.OnClickListener
) {
    // Shown for the long duration, with an undo action that invokes listener.
    Snackbar.make(container, messageId, Snackbar.LENGTH_LONG).apply {
        setAction(getString(R.string.all_undo), listener)
        // The action color is resolved from this Context, not from the container.
        setActionTextColor(ContextCompat.getColor(this@createSnackBar, R.color.colorAccent))
        show()
    }
}
