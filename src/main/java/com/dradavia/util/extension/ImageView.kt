package com.dradavia.util.extension

import android.graphics.PorterDuff
import android.widget.ImageView
import androidx.annotation.ColorInt

/**
 * Note that this only tints the Drawable.
 */
fun ImageView.setTint(@ColorInt color: Int) = setColorFilter(color, PorterDuff.Mode.SRC_IN)
