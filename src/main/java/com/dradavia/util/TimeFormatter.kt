/*
 * Formats time parts as colon-separated fields, each padded with zeros to at least two digits.
 */
package com.dradavia.util

object TimeFormatter {
    private const val TIME_FORMAT_HOURS_INCLUDED = "%s:%s:%s"
    private const val TIME_FORMAT_HOURS_EXCLUDED = "%s:%s"
    private const val TIME_FORMAT_HOURS_MINUTES = "%s:%s"

    /**
     * Hours below one are dropped, so format(0, 5, 7) gives "05:07" and format(1, 2, 3) gives
     * "01:02:03". Padding never truncates, so 125 minutes stays "125".
     */
    fun format(hours: Long, minutes: Long, seconds: Long): String {
        return if (hours < 1) {
            String.format(
                TIME_FORMAT_HOURS_EXCLUDED,
                minutes.toString().padStart(2, '0'),
                seconds.toString().padStart(2, '0')
            )
        } else {
            String.format(
                TIME_FORMAT_HOURS_INCLUDED,
                hours.toString().padStart(2, '0'),
                minutes.toString().padStart(2, '0'),
                seconds.toString().padStart(2, '0')
            )
        }
    }

    /**
     * This always gives two fields, so format(3, 9) gives "03:09".
     */
    fun format(hours: Long, minutes: Long): String {
        return String.format(
            TIME_FORMAT_HOURS_MINUTES,
            hours.toString().padStart(2, '0'),
            minutes.toString().padStart(2, '0'),
        )
    }
}
