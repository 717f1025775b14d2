/*
 * View helpers for visibility, the soft keyboard, visible rectangles, an enlarged touch area,
 * width and the BottomSheetBehavior attached to a view. Visibility helpers go through show, hide
 * and gone, and toggling treats only VISIBLE as shown.
 */
package com.dradavia.util.extension

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.util.TypedValue
import android.view.TouchDelegate
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.DimenRes
import androidx.annotation.Px
import com.google.android.material.bottomsheet.BottomSheetBehavior

fun View.show() {
    this.visibility = View.VISIBLE
}

fun View.hide() {
    // INVISIBLE keeps the view's layout space, unlike gone.
    this.visibility = View.INVISIBLE
}

fun View.gone() {
    this.visibility = View.GONE
}

fun View.isVisible() = this.visibility == View.VISIBLE

fun View.setOppositeVisibility() {
    // An INVISIBLE view counts as not visible here, so toggling makes it VISIBLE.
    when (isVisible()) {
        true -> gone()
        false -> show()
    }
}

fun View.setVisibility(shouldBeVisible: Boolean) {
    if (shouldBeVisible) show() else gone()
}

fun View?.showKeyboard() {
    this?.run {
        // Focus is requested first so the keyboard opens for this view; if the input manager is
        // absent, only focus changes.
        requestFocus()
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }
}

fun View?.hideKeyboard() {
    this?.run {
        // windowToken names the window whose keyboard to close, and a null receiver does nothing.
        clearFocus()
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(windowToken, 0)
    }
}

/**
 * A new Rect is created and filled on every read.
 */
val View.globalVisibleRect: Rect
    get() = Rect().also { getGlobalVisibleRect(it) }

/**
 * Converts dp to px with the screen density.
 */
fun getDp(value: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, Resources.getSystem().displayMetrics)

val View.localVisibleRect: Rect
    get() = Rect().also { getLocalVisibleRect(it) }

// Enlarges the view's touchable area in its parent by the given dimension on every side
fun View.expandTouchArea(@DimenRes expandedValueRes: Int) {
    val parentView = parent as? View ?: return
    val expandedValue = resources.getDimensionPixelSize(expandedValueRes)

    // Posting defers the work until after layout, so getHitRect reads the view's final bounds in
    // the parent's coordinates.
    parentView.post {
        val rect = Rect()
        this.apply {
            isEnabled = true
            getHitRect(rect)
            // With 8px, a hit rect of (10,10,50,50) becomes (2,2,58,58).
            rect.top -= expandedValue
            rect.left -= expandedValue
            rect.right += expandedValue
            rect.bottom += expandedValue
        }

        // A parent holds one touchDelegate, so this replaces any set earlier for another child.
        parentView.touchDelegate = TouchDelegate(rect, this@expandTouchArea)
    }
}

fun View.setWidth(@Px width: Int) {
    // Assigning layoutParams back, not just mutating them, makes the view lay out again.
    layoutParams = this.layoutParams.apply { this.width = width }
}

/**
 * BottomSheetBehavior.from throws when the view's layout params are not CoordinatorLayout params
 * or carry no BottomSheetBehavior.
 */
@Throws(IllegalArgumentException::class)
fun View.asBehaviour(): BottomSheetBehavior<*> = BottomSheetBehavior.from(this)
