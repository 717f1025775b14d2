/*
 * Wraps a fixed fragment as a producer function that returns the same instance on every call.
 */
package com.dradavia.presentation.main.fragments.home

import androidx.fragment.app.Fragment

class HomeFragmentViewModelsFragmentProducer(
    private val fragment: Fragment
) : (() -> Fragment) {

    override fun invoke(): Fragment = fragment
}
