/*
 * Lets callers show, hide and query a progress indicator.
 */
package com.dradavia.presentation.main.contract

interface ProgressHandler {

    fun showProgress()

    fun hideProgress()

    fun isProgressShowing(): Boolean
}
