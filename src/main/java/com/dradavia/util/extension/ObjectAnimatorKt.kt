/*
 * Builds a linear animator for the target's int progress property that runs from 100 minus
 * percentLeft up to 100. For example, a percentLeft of 30 animates 70 to 100.
 */
package com.dradavia.util.extension

import android.animation.ObjectAnimator
import android.view.animation.LinearInterpolator

fun createProgressAnimator(
    target: Any,
    durationTime: Long,
    percentLeft: Int
): ObjectAnimator {
    return ObjectAnimator.ofInt(target,
        "progress",
        100 - percentLeft,
        100).apply {
        duration = durationTime
        interpolator = LinearInterpolator()
    }
}
