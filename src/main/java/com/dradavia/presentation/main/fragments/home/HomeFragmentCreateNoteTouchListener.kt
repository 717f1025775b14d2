/*
 * Stops parent views from intercepting a touch sequence on this view until the finger lifts.
 */
package com.dradavia.presentation.main.fragments.home

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

@SuppressLint("ClickableViewAccessibility")
internal object HomeFragmentCreateNoteTouchListener : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val actionMasked = event.actionMasked
        // Every action except ACTION_UP, including ACTION_CANCEL, asks for the block again; only
        // UP releases it.
        view.parent.requestDisallowInterceptTouchEvent(actionMasked != MotionEvent.ACTION_UP)
        // Returning false leaves normal handling to the view.
        return false
    }
}
