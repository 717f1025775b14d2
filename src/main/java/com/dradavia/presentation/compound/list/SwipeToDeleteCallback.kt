/*
 * Lets a row be swiped sideways to reveal its actions container instead of being removed. A touch
 * listener picks the row under the finger as current and marks release or cancel in swipeBack.
 * onChildDraw then either holds the row open or slides it back, and updateViewState turns the
 * translation into the container's alpha and the isActionsVisible flag. Single taps go by screen
 * position to the current row's edit, delete or content callback, and any scroll-state change or
 * clear() animates the current row closed.
 */
package com.dradavia.presentation.compound.list

import android.annotation.SuppressLint
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.dradavia.util.extension.globalVisibleRect
import com.dradavia.util.extension.logd
import kotlin.math.abs
import kotlin.math.min

class SwipeToDeleteCallback(recyclerView: RecyclerView, private val offset: Int) :
    ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.START or ItemTouchHelper.END) {

    /**
     * The one row being swiped; switching to another row animates the old one closed first.
     */
    private var currentViewHolder: SwipeToDeleteViewHolder? = null
    /**
     * True only when the latest touch event was up or cancel; it makes convertToAbsoluteDirection
     * report no direction, so a released row is not swiped away.
     */
    private var swipeBack = false
    /**
     * dX from the previous onChildDraw, so each frame adds only the change since then; the close
     * animation also overwrites it.
     */
    private var lastX: Float = 0f
    private var isActionsVisible = false
    private val singleTapListener: GestureDetector

    init {
        singleTapListener =
            GestureDetector(
                recyclerView.context,
                object : GestureDetector.SimpleOnGestureListener() {
                    override fun onSingleTapUp(e: MotionEvent?): Boolean {
                        e?.let { handleActionsClickClick(it) }
                        return super.onSingleTapUp(e)
                    }
                })
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                clearTranslation(currentViewHolder)
            }
        })
        setTouchListener(recyclerView)
    }

    fun clear() {
        currentViewHolder?.also { clearTranslation(it) }
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ) = false

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // Rows that are not SwipeToDeleteViewHolder get no movement flags and cannot be swiped.
        return if (viewHolder !is SwipeToDeleteViewHolder) {
            0
        } else super.getMovementFlags(recyclerView, viewHolder)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    override fun convertToAbsoluteDirection(flags: Int, layoutDirection: Int): Int {
        if (swipeBack) {
            return 0
        }
        return super.convertToAbsoluteDirection(flags, layoutDirection)
    }

    override fun onChildDraw(
        c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
        dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean
    ) {
        currentViewHolder?.also {
            var updatedX = dX
            val actionsView = it.actionsContainerView

            if (swipeBack) {
                if (isActionsVisible) {
                    // A row released fully open is held at no less than -(width - offset); with
                    // width 300 and offset 20, min keeps it at -280 while the recover animation
                    // moves dX back toward 0.
                    updatedX = min(dX, -actionsView.width + offset.toFloat())
                } else {
                    // Released before fully open, so the row slides back closed.
                    clearTranslation(currentViewHolder)
                    return
                }
            } else {
                // While dragging, frame deltas are added to the current translation, so a row that
                // is already open moves on from where it is.
                updatedX = it.itemView.translationX + (dX - lastX)
            }
            logd("$updatedX")
            // Positive translations are clamped to 0, so rows only move toward the start edge.
            updateViewState(it, if (updatedX > 0) 0f else updatedX)
            lastX = dX
        }
    }

    fun updateViewState(viewHolder: SwipeToDeleteViewHolder, dX: Float) {
        val actionsView = viewHolder.actionsContainerView

        // With width 300, offset 20 and dX -140, the ratio is 0.5; it reaches 1, and the row
        // counts as open, at -280.
        val ratio = abs(dX) / (actionsView.width - offset)
        actionsView.alpha = ratio
        isActionsVisible = ratio >= 1
        viewHolder.itemView.translationX = dX
    }

    private fun updateCurrentViewHolder(viewHolder: SwipeToDeleteViewHolder) {
        if (currentViewHolder != viewHolder) {
            clearTranslation(currentViewHolder)
            currentViewHolder = viewHolder
        }
    }

    private fun clearTranslation(swipeViewHolder: SwipeToDeleteViewHolder?) {
        swipeViewHolder?.also { holder ->
            val animator = ValueAnimator.ofFloat(holder.itemView.translationX, 0f).apply {
                duration = DEFAULT_TRANSLATION_ANIM_DURATION
                interpolator = FastOutLinearInInterpolator()
                startDelay = 0L
                addUpdateListener { animation ->
                    logd("Update view state: ${animation.animatedValue}")
                    // Keeps lastX in step with the animated translation so the next drag delta
                    // starts from where the row is.
                    lastX = animation.animatedValue as Float
                    updateViewState(holder, lastX)
                }
            }
            animator.start()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setTouchListener(recyclerView: RecyclerView) {
        recyclerView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View?, event: MotionEvent): Boolean {
                getViewHolder(recyclerView, event)?.also { updateCurrentViewHolder(it) }
                // Recomputed on every event, so it is true only between a release or cancel and
                // the next touch.
                swipeBack =
                    event.action == MotionEvent.ACTION_CANCEL || event.action == MotionEvent.ACTION_UP

                singleTapListener.onTouchEvent(event)
                // Returning false leaves the event for the RecyclerView and ItemTouchHelper to
                // handle as well.
                return false
            }
        })
    }

    private fun getViewHolder(
        recyclerView: RecyclerView,
        event: MotionEvent
    ): SwipeToDeleteViewHolder? {
        val view = recyclerView.findChildViewUnder(event.x, event.y)
        return (if (view != null) {
            recyclerView.getChildViewHolder(view)
        } else {
            null
        }) as? SwipeToDeleteViewHolder
    }

    private fun handleActionsClickClick(event: MotionEvent) {
        currentViewHolder?.also {
            // Edit is checked before delete and content, so a tap in overlapping areas goes to the
            // first match.
            if (isTouchInViewArea(it.editView, event)) {
                it.onEditClick()
            } else if (isTouchInViewArea(it.deleteView, event)) {
                it.onDeleteClick()
            } else if (isTouchInViewArea(it.contentView, event)) {
                it.onContentClick()
            }
        }
    }

    // Return true if given [view] was touched ([event]), otherwise false.
    private fun isTouchInViewArea(view: View?, event: MotionEvent): Boolean {
        view ?: return false
        // A view with no visible area on screen counts as not touched; raw coordinates are used
        // because the rect is in screen space.
        val rect = view.globalVisibleRect ?: return false
        return rect.contains(event.rawX.toInt(), event.rawY.toInt())
    }

    companion object {
        private const val DEFAULT_TRANSLATION_ANIM_DURATION = 50L
    }
}
