/*
 * Converts the legacy enum and DateRangeType into AnalyticEvent values, so older call sites and
 * date-range pickers can log through the typed event API.
 */
@file:JvmName("AnalyticsHelperKt")

package com.dradavia.util.analytics

import android.os.Bundle
import com.dradavia.presentation.compound.daterangeselector.DateRangeType
import com.dradavia.util.extension.toMap

/**
 * Nine enum values get dedicated event types. Every other value falls back to a LegacyEvent with
 * its own name and no parameters. For example, SETTINGS_OPEN becomes LegacyEvent("settings_open",
 * null), while SIGN_IN becomes Login.
 */
fun AnalyticsHelper.Event.toNewEvent(): AnalyticEvent =
    when(this) {
        AnalyticsHelper.Event.DAILY_STATISTIC_CLICKED ->
            AnalyticEvent.UserTappedOnDailyStatistics

        AnalyticsHelper.Event.WEEKLY_STATISTIC_CLICKED ->
            AnalyticEvent.UserTappedOnWeeklyStatistics

        AnalyticsHelper.Event.MONTHLY_STATISTIC_CLICKED ->
            AnalyticEvent.UserTappedOnMonthlyStatistics

        AnalyticsHelper.Event.SIGN_IN ->
            AnalyticEvent.Login

        AnalyticsHelper.Event.AGREEMENT_COMPLETE ->
            AnalyticEvent.AgreementCompleted

        AnalyticsHelper.Event.TOS ->
            AnalyticEvent.TermsOfService

        AnalyticsHelper.Event.PRIVACY_POLICY ->
            AnalyticEvent.PrivacyPolicy

        AnalyticsHelper.Event.RESEARCH_POLICY ->
            AnalyticEvent.ResearchPolicy

        AnalyticsHelper.Event.HOW_IT_WORKS ->
            AnalyticEvent.HowItWorks

        else ->
            this.toAnalyticEvent()
    }

/**
 * This when expression has no else branch, so it must cover every DateRangeType case. Any new case
 * needs a branch here.
 */
fun DateRangeType.toAnalyticsEvent(): AnalyticEvent = when(this) {
    is DateRangeType.DAY -> AnalyticEvent.DaySelected
    is DateRangeType.WEEK -> AnalyticEvent.WeekSelected
    is DateRangeType.MONTH -> AnalyticEvent.MonthSelected
    is DateRangeType.YEAR -> AnalyticEvent.YearSelected
    is DateRangeType.MANUAL -> AnalyticEvent.CustomSelected
}

/**
 * A null bundle gives null params, not an empty map.
 */
internal fun AnalyticsHelper.Event.toAnalyticEvent(
    params: Bundle? = null
    ): AnalyticEvent.LegacyEvent = AnalyticEvent.LegacyEvent(this.eventName, params?.toMap())
