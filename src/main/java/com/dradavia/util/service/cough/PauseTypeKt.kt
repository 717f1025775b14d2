/*
 * Maps each known PauseType to its localized duration label, and the else branch gives
 * PauseTypeUnknown, or any new subclass, an empty result instead of a compile error.
 */
@file:JvmName("PauseTypeKt")

package com.dradavia.util.service.cough

import android.content.Context
import com.dradavia.R

fun PauseType.toTextTime(context: Context): String = when (this) {
    is PauseType.PauseType15Min -> context.getString(R.string.text_15_mins)
    is PauseType.PauseType1Hour -> context.getString(R.string.text_1_hour)
    is PauseType.PauseType3Hours -> context.getString(R.string.text_3_hour)
    else -> ""
}
