package com.dradavia.util.extension

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import com.dradavia.R

const val DEFAULT_ERROR_PREFIX = "*"

/**
 * Colors the box stroke by error state and shows [errorView] with the error message,
 * prefixed by [DEFAULT_ERROR_PREFIX] highlighted in red, then requests focus
 * @param errorMsg The error message. If it's null, clear the errors
 * @param errorView The holder for error message
 */
fun TextInputLayout.setCustomError(
    errorMsg: String?,
    errorView: TextView?
) {
    // The stroke shows the scooter color when there is no error and colorError otherwise.
    boxStrokeColor = if (errorMsg == null)
        ContextCompat.getColor(context, R.color.scooter)
    else
        ContextCompat.getColor(context, R.color.colorError)
    errorView?.setVisibility(errorMsg != null)
    // A null message clears the text as well as hiding the view.
    errorView?.text = errorMsg?.let {
        // The prefix and a space come before the message. The span 0..1 colors only the prefix
        // character.
        SpannableString.valueOf("$DEFAULT_ERROR_PREFIX $it")
            .also { string ->
                // Highlight first character
                string.setSpan(
                    ForegroundColorSpan(context.getColorSafe(R.color.red)),
                    0,
                    1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
    }

    // Focus is requested even when the error is being cleared.
    requestFocus()
}
