/*
 * Single-method contract for asking a host to show the rate-us dialog.
 */
package com.dradavia.presentation.main.contract

interface RateDialogHandler {

    fun showRateUsDialog()
}
