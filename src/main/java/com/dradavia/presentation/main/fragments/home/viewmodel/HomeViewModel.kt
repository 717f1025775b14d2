package com.dradavia.presentation.main.fragments.home.viewmodel

import com.dradavia.util.analytics.AnalyticEvent

/**
 * Chart view maps to CoughChart; any other view maps to CoughList.
 */
private fun HomeViewModel.getNotesEventScreen(isChartView: Boolean): AnalyticEvent.Notes.Screen {
    return if (isChartView) {
        AnalyticEvent.Notes.Screen.CoughChart
    } else {
        AnalyticEvent.Notes.Screen.CoughList
    }
}
