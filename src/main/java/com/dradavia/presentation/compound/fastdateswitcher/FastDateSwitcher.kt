/*
 * A horizontal pager view that lists neighbouring date ranges of one DateRangeType around a given
 * range and reports the range the user lands on. updateShownData builds the page list with the
 * helper and submits it to the adapter. Once the pager is laid out, it jumps to the helper's
 * selected position. Every page selection passes through onPageChangeCallback, which stores the
 * range and notifies onDateSelectedListener unless pageSelectedListenerLock is set. Touches are
 * intercepted by a side gesture detector, and its left or right callbacks move the pager by one
 * page.
 */
package com.dradavia.presentation.compound.fastdateswitcher

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.doOnPreDraw
import androidx.viewpager2.widget.ViewPager2
import com.dradavia.R
import com.dradavia.presentation.compound.daterangeselector.DateRangeType
import com.dradavia.presentation.compound.fastdateswitcher.FastDateSwitcherDataHelper.Companion.toFastDateSwitcherDataHelper
import com.dradavia.util.Side
import com.dradavia.util.SideTouchGestureDetector
import com.dradavia.util.SideTouchListener
import com.dradavia.util.extension.logd
import com.dradavia.util.extension.setStackFromEnd
import java.util.Calendar

class FastDateSwitcher @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr), SideTouchListener {
    companion object {
        /**
         * Year used for the default minimum date.
         */
        private const val DEFAULT_MIN_YEAR = 2020
    }

    interface OnDateSelectedListener {
        fun onFastSwitcherDateSelected(type: DateRangeType, startDate: Long, endDate: Long)
    }


    /**
     * Starts at 00:00 on day 1 of DEFAULT_MIN_YEAR, keeping the current seconds and milliseconds,
     * and is passed to the helper as its lower bound.
     */
    var minDate = Calendar.getInstance().apply {
        set(Calendar.YEAR, DEFAULT_MIN_YEAR)
        set(Calendar.DAY_OF_YEAR, getActualMinimum(Calendar.DAY_OF_MONTH))
        set(Calendar.HOUR_OF_DAY, getActualMinimum(Calendar.HOUR_OF_DAY))
        set(Calendar.MINUTE, getActualMinimum(Calendar.MINUTE))
    }.timeInMillis

    private val dateSwitcherAdapter: FastDateSwitcherAdapter by lazy { FastDateSwitcherAdapter() }

    /**
     * Lazy, so width and height are read on the first intercepted touch, after layout, rather than
     * while they are still zero.
     */
    private val sideTouchGestureDetector: GestureDetector by lazy { SideTouchGestureDetector(this, width / 3, height, this) }

    var onDateSelectedListener: OnDateSelectedListener? = null


    private var currentDateRangeType: DateRangeType? = null
    private var from: Long? = null
    private var to: Long? = null
    /**
     * Starts true so the first selection, made while the pager is set up, is not reported. The
     * callback clears the lock after every call, so each lock suppresses only one selection.
     */
    private var pageSelectedListenerLock = true
    private val onPageChangeCallback by lazy {
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                logd("onPageSelected position = $position")
                if (!pageSelectedListenerLock) {
                    // getOrNull skips positions that fall outside the current list.
                    currentValues.getOrNull(position)?.let {
                        currentDateRangeType = it.data.dateRangeType
                        from = it.data.startDate
                        to = it.data.endDate
                        onDateSelectedListener?.onFastSwitcherDateSelected(
                            it.data.dateRangeType, it.data.startDate, it.data.endDate
                        )
                    }
                }
                // Posted so the highlight is applied after the current layout pass.
                findViewById<ViewPager2>(R.id.vpFastDateSwitcher)?.post {
                    dateSwitcherAdapter.setSelected(position)
                }
                pageSelectedListenerLock = false
            }
        }
    }


    init {
        LayoutInflater.from(context).inflate(R.layout.layout_fast_date_switcher, this)
        initDatesViewPager()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return sideTouchGestureDetector.onTouchEvent(ev)
    }

    override fun onSideTouch(side: Side) {
        findViewById<ViewPager2>(R.id.vpFastDateSwitcher)?.run {
            when (side) {
                // ViewPager2 clamps the index to the item range, so stepping past either end does
                // nothing.
                Side.LEFT -> setCurrentItem(currentItem - 1, true)
                Side.RIGHT -> setCurrentItem(currentItem + 1, true)
                else -> Unit
            }
        }
    }


    private var currentValues = listOf<DateRangeDataUIModel>()

    fun updateShownData(dateRangeType: DateRangeType, startDate: Long, endDate: Long, notify: Boolean = false) {
        // An unchanged type and bounds leaves the list alone, so repeated calls neither rebuild it
        // nor notify again.
        if (dateRangeType != currentDateRangeType || from != startDate || to != endDate) {
            pageSelectedListenerLock = !notify
            val fs = dateRangeType.toFastDateSwitcherDataHelper(minDate, startDate, endDate)
            currentValues = fs.getDateSequenceValues()
            val currentFastDate = fs.selectedPosition
            logd("updateShownData selectedPosition = $currentFastDate")
            dateSwitcherAdapter.submitList(currentValues) {
                findViewById<ViewPager2>(R.id.vpFastDateSwitcher)?.doOnPreDraw {
                    // Set again here because page callbacks that fire between submitList and the
                    // draw may already have cleared the lock.
                    pageSelectedListenerLock = !notify
                    scrollToPosition(currentFastDate)
                }
            }
        }
    }

    private fun scrollToPosition(position: Int) {
        // The caller's lock is captured so that it can be restored. The jump inside the post runs
        // locked and unanimated, and the manual onPageSelected call then reports once even if the
        // item did not change. For example, with notify true the captured value is false, so only
        // the manual call notifies. With notify false it is true, so nothing is reported.
        val lock = pageSelectedListenerLock
        findViewById<ViewPager2>(R.id.vpFastDateSwitcher)?.post {
            pageSelectedListenerLock = true
            findViewById<ViewPager2>(R.id.vpFastDateSwitcher)?.setCurrentItem(position, false)
            // Posted so the transformer is reapplied once the new page positions exist.
            findViewById<ViewPager2>(R.id.vpFastDateSwitcher)?.post {
                findViewById<ViewPager2>(R.id.vpFastDateSwitcher)?.requestTransform()
            }
            pageSelectedListenerLock = lock
            onPageChangeCallback.onPageSelected(position)
        }
    }


    private fun initDatesViewPager() {
        findViewById<ViewPager2>(R.id.vpFastDateSwitcher)?.run {
            clipToPadding = false
            clipChildren = false
            // Keeps neighbour pages bound, and with clipping off they stay visible beside the
            // current page.
            offscreenPageLimit = 2
            adapter = dateSwitcherAdapter
        }
        findViewById<ViewPager2>(R.id.vpFastDateSwitcher)?.setStackFromEnd(true)
        findViewById<ViewPager2>(R.id.vpFastDateSwitcher)?.doOnPreDraw {
            // For example, a width of 900 gives 600. The next page, at position 1, is shifted by
            // −600 and ends up 300 px to the right of the current page.
            val windowWidth = width.toDouble().div(1.5).toInt()
            val pageTransformer = ViewPager2.PageTransformer { page: View, position: Float ->
                page.translationX = -windowWidth * (position)
            }
            findViewById<ViewPager2>(R.id.vpFastDateSwitcher)?.setPageTransformer(pageTransformer)
        }
        findViewById<ViewPager2>(R.id.vpFastDateSwitcher)?.registerOnPageChangeCallback(onPageChangeCallback)
    }

}
