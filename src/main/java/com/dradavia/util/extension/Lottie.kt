/*
 * Tints a whole Lottie animation with one color. It registers a value callback on the wildcard key
 * path "**", which matches every keypath, for the COLOR_FILTER property, so each layer is drawn
 * through the returned filter.
 */
package com.dradavia.util.extension

import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.annotation.ColorInt
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieFrameInfo
import com.airbnb.lottie.value.SimpleLottieValueCallback

fun LottieAnimationView.setTint(@ColorInt color: Int) {
    // getValue builds a new PorterDuffColorFilter each time it is called, from the color captured
    // here.
    addValueCallback(
        KeyPath("**"),
        LottieProperty.COLOR_FILTER,
        object : SimpleLottieValueCallback<ColorFilter> {
            // SRC_ATOP keeps each layer's alpha and paints its shape in the given color.
            override fun getValue(frameInfo: LottieFrameInfo<ColorFilter>): ColorFilter =
                PorterDuffColorFilter(
                    color,
                    PorterDuff.Mode.SRC_ATOP
                )
        }
    )
}
