/*
 * Maps each kind of session timeline segment to its drawable, and NONE uses the plain stroke
 * drawable.
 */
package com.dradavia.presentation.main.fragments.home.labelinglist

import com.dradavia.R

enum class SessionLineType(val res: Int) {
    START(R.drawable.ic_timeline_start),
    MIDDLE(R.drawable.ic_timeline_middle),
    FINISH(R.drawable.ic_timeline_finish),
    QUICK(R.drawable.ic_timeline),
    NONE(R.drawable.ic_timeline_stroke)
}
