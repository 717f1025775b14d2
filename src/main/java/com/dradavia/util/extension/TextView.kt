/*
 * Extension functions that restyle a TextView in place: tinting its compound drawables,
 * underlining, formatting a two-part time, and wrapping its text in a SpannableString to color,
 * bold, resize or make clickable one stretch of it. The span helpers build a new SpannableString
 * and add spans only when their own bounds check passes. They then set the result back with
 * BufferType.SPANNABLE, so the text is replaced even when no span is added. Helpers that read
 * this.text must run after the plain text is set, while setCustomText takes its text as an
 * argument.
 */
package com.dradavia.util.extension

import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import com.dradavia.R
import kotlin.ranges.IntRange

fun TextView.setDrawableColor(@ColorInt color: Int) {
    // compoundDrawables holds the left, top, right and bottom slots, with null for empty ones,
    // hence the safe call; SRC_IN keeps each drawable's shape and paints it in the given color.
    compoundDrawables.forEach {
        it?.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
    }
}

fun TextView.underline() {
    // OR-ing the flag keeps any paint flags already set.
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
}

fun TextView.time(first: Int, second: Int) {
    // Values below 10 get a leading zero, so 5 and 30 reach the mask as "05" and "30".
    text = resources.getString(
        R.string.all_time_mask,
        if (first < 10) "0$first" else first.toString(),
        if (second < 10) "0$second" else second.toString()
    )
}

fun TextView.setTextCustomColor(text: String, @ColorRes color: Int) {
    val spanText = SpannableString(this.text)
    val range = IntRange(0, this.text.length)
    // indexOf gives -1 when the substring is absent, which falls outside range, so no span is
    // added; for "Pay 5 now" and "5", start is 4 and end is 5.
    val spanColorStart = this.text.indexOf(text)
    val spanColorEnd = spanColorStart + text.length
    if (spanColorStart in range && spanColorEnd in range) {
        spanText.setSpan(
            ForegroundColorSpan(context.getColorSafe(color)),
            spanColorStart,
            spanColorEnd,
            SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    setText(spanText, TextView.BufferType.SPANNABLE)
}

fun TextView.setCustomText(
    from: Int,
    to: Int,
    originalText: String,
    @ColorRes color: Int,
    @DimenRes textSize: Int? = null
) {
    val spanText =
        SpannableString(originalText)
    val range = IntRange(0, originalText.length)
    // Both indices may run from 0 up to the text length inclusive, since span ends are exclusive.
    if (from in range && to in range) {
        spanText.setSpan(
            ForegroundColorSpan(context.getColorSafe(color)),
            from,
            to,
            SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spanText.setSpan(
            StyleSpan(Typeface.BOLD),
            from,
            to,
            SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The size span is added only when a dimension resource is passed, and its pixel size is
        // resolved at call time.
        textSize?.let {
            spanText.setSpan(
                AbsoluteSizeSpan(context.resources.getDimensionPixelSize(it)),
                from,
                to,
                SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
    setText(spanText, TextView.BufferType.SPANNABLE)
}

fun TextView.setTextPartColor(from: Int, to: Int, color: Int) {
    val spanText =
        SpannableString(text)
    // Unlike setTextCustomColor, the positions are given directly and checked against the current
    // text length.
    val range = IntRange(0, this.text.length)
    if (from in range && to in range) {
        spanText.setSpan(
            ForegroundColorSpan(context.getColorSafe(color)),
            from,
            to,
            SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    setText(spanText, TextView.BufferType.SPANNABLE)
}

fun TextView.setTextPartBold(text: String) {
    val spanText =
        SpannableString(this.text)
    val range = IntRange(0, this.text.length)
    // Matching ignores case, so "now" bolds "Now" in "Pay Now", and the text keeps its own casing.
    val spanColorStart = this.text.indexOf(text, ignoreCase = true)
    val spanColorEnd = spanColorStart + text.length
    if (spanColorStart in range && spanColorEnd in range) {
        spanText.setSpan(
            StyleSpan(Typeface.BOLD),
            spanColorStart,
            spanColorEnd,
            SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    setText(spanText, TextView.BufferType.SPANNABLE)
}

fun TextView.setClickableText(
    part: String,
    @ColorRes highlightColor: Int = R.color.scooter,
    onClick: () -> Unit
) {
    val spanText = SpannableString(text)
    val clickableSpan = object : ClickableSpan() {
        override fun onClick(view: View) {
            onClick()
        }
    }

    // Falls back to the start of the text when the part isn't found
    val spanParts = text.toString().indexOf(part).takeIf { it >= 0 } ?: 0

    // All four spans cover the same stretch, starting at spanParts and running for part.length
    // characters.
    spanText.apply {
        setSpan(
            clickableSpan,
            spanParts,
            spanParts + part.length,
            SPAN_EXCLUSIVE_EXCLUSIVE
        )

        setSpan(
            UnderlineSpan(),
            spanParts,
            spanParts + part.length,
            SPAN_EXCLUSIVE_EXCLUSIVE
        )

        setSpan(
            StyleSpan(Typeface.BOLD),
            spanParts,
            spanParts + part.length,
            SPAN_EXCLUSIVE_EXCLUSIVE
        )

        setSpan(
            ForegroundColorSpan(context.getColorSafe(highlightColor)),
            spanParts,
            spanParts + part.length,
            SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }


    // LinkMovementMethod routes taps on the text to the ClickableSpan; without it onClick would
    // not fire.
    movementMethod = LinkMovementMethod.getInstance()
    setText(spanText, TextView.BufferType.SPANNABLE)
}
