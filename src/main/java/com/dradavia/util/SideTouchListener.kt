/*
 * Callback contract reporting which Side of a view was touched.
 */
package com.dradavia.util

interface SideTouchListener {

    fun onSideTouch(side: Side)
}
