package com.dradavia.util.extension

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import java.time.Instant
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * length of an hour in milli seconds
 */
const val HOUR_IN_MILLIS = 60 * 60 * 1000L

/**
 * length of a day in milli seconds
 */
const val DAY_IN_MILLIS = 24 * HOUR_IN_MILLIS

/**
 * length of a week in milli seconds
 */
const val WEEK_IN_MILLIS = 7 * DAY_IN_MILLIS

/**
 * length of a minute in milli seconds
 */
const val MINUTE_IN_MILLIS = 60 * 1000L

/**
 * length of a minute in an hour
 * Returns 0.0 when the value is parsed to an [Int] or [Long]
 */
const val MINUTE_IN_HOUR = 1F / 60F

/**
 * Percentages above this value are shown as ">1000" by formatDifference.
 */
private const val MAX_DIFFERENCE = 1000

/**
 * Converts [this] [Long] to seconds
 */
fun Long.millisToSeconds(): Long = TimeUnit.MILLISECONDS.toSeconds(this)

/**
 * Converts [this] [Long] to minutes
 */
fun Long.millisToMinutes(): Long = TimeUnit.MILLISECONDS.toMinutes(this)

/**
 * Converts [this] [Long] to hours
 */
fun Long.millisToHours(): Long = TimeUnit.MILLISECONDS.toHours(this)

/**
 * Converts [this] [Long] to milli seconds
 */
fun Long.minutesToMillis(): Long = TimeUnit.MINUTES.toMillis(this)

/**
 * Converts [this] [Long] to milli seconds
 */
fun Long.hoursToMillis(): Long = TimeUnit.HOURS.toMillis(this)

/**
 * Sets the hour in the system default zone and keeps minutes and seconds, then shifts by offset
 * hours. For example, hour 10 with offset -2 gives 08:xx.
 */
fun Long.hoursOfDateToMillis(hour: Int, offset: Int = 0): Long {
  return (Instant.ofEpochMilli(this).atZone(ZoneId.systemDefault()).withHour(hour).let {
    if (offset > 0) {
      it.plusHours(abs(offset).toLong())
    } else {
      when {
        offset < 0 -> it.minusHours(abs(offset).toLong())
        else -> it
      }
    }
  }).toInstant().toEpochMilli()
}

/**
 * Converts [this] [Long] days to milli seconds
 */
fun Long.daysToMillis(): Long = TimeUnit.DAYS.toMillis(this)

/**
 * Subtracts whole days. For example, 3 days removes 259,200,000 ms.
 */
fun Long.offset(days: Long) = this - TimeUnit.DAYS.toMillis(days)

fun Long.toDaysList(to: Long): List<Calendar> {
  // toDays truncates, and the inclusive loop adds one extra entry. A 36 h span gives 1 day, so 2
  // calendars. If to is before this, the list is empty.
  return Duration.of(to - this, ChronoUnit.MILLIS).toDays().let { days ->
    val dayList = mutableListOf<Calendar>()
    for (i in 0..days) dayList.add((this + i * DAY_IN_MILLIS).toCalendar())
    dayList
  }
}

/**
 * Get the number of days between two times (inclusive)
 * @param to - The [Long] time to measure to
 * @return A [Long] number of days
 */
fun Long.daysBetween(to: Long): Long {
  val days = to - this
  // Counts inclusively: the same instant gives 1, and a 36 h span gives 2.
  return TimeUnit.MILLISECONDS.toDays(days) + 1
}

/**
 * Calculates the percentage difference between old value [this] and the new value [value]
 */
fun Int.difference(value: Int): Int {
  return when {
    // A non-positive old value cannot be divided by, so any positive new value counts as 100.
    // Integer division truncates: 3 to 4 gives 33.
    this <= 0 -> if (value <= 0) 0 else 100
    else -> ((value - this) * 100) / this
  }
}

/**
 * Returns a formatted percentage [String] of the difference [this]
 */
fun Int.formatDifference(allowPositiveNegative: Boolean = true): String {
  val value = when {
    // Checked before the sign flag, so large positive values are always capped. Negative values
    // are never capped.
    this > MAX_DIFFERENCE -> ">1000"
    allowPositiveNegative -> when {
      this > 0 -> "+$this"
      else -> this.toString()
    }
    else -> abs(this).toString()
  }

  // "%%" emits a literal percent sign, e.g. 25 becomes "+25%".
  return String.format("%s%%", value)
}

/**
 * Returns true if this is an instance of a boolean that is false or null
 */
fun Boolean?.isNullOrFalse() = this == null || this == false

/**
 * Converts [this] [ShortArray] to [ByteArray]
 */
fun ShortArray.toByteArray(): ByteArray {
  // Two bytes per sample in little-endian order, low byte first.
  val samplesBytes = ByteArray(this.size * 2)
  this.forEachIndexed { index, value ->
    samplesBytes[2 * index] = (value.toInt() and 0xff).toByte()
    samplesBytes[2 * index + 1] = (value.toInt() shr 8).toByte()
    // Zeroes the source array during conversion, so the samples cannot be read again afterwards.
    this[index] = 0
  }
  return samplesBytes
}

/**
 * Converts [this] [ByteArray] to a [ShortArray]
 */
fun ByteArray.toShortArray(): ShortArray {
  return ShortArray(size = this.size / 2).also {
    // Little-endian, matching ShortArray.toByteArray. A trailing odd byte is ignored.
    ByteBuffer.wrap(this).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(it)
  }
}

/**
 * Converts a [ShortArray] to a [FloatArray]
 */
fun ShortArray.toFloatArray(): FloatArray {
  val floats = FloatArray(this.size)
  forEachIndexed { index, short ->
    floats[index] = short.toFloat()
  }
  return floats
}

/**
 * Converts a [FloatArray] to a [ByteArray]
 */
fun FloatArray.toByteArray(): ByteArray {
  // Four bytes per float. ByteBuffer defaults to big-endian, unlike the little-endian short
  // conversions.
  val byteBuffer = ByteBuffer.allocate(4 * this.size)

  for (value in this) {
    byteBuffer.putFloat(value)
  }

  return byteBuffer.array()
}

/**
 * Percentage difference between [this] and [value]
 * @param value Current value
 * @return difference in percent
 */
fun Float.difference(value: Float) = when {
  // Same guard as the Int version: 100 when the old value is non-positive and the new one is
  // positive, otherwise 0.
  this <= 0F -> if (value > 0F) 100F else 0F
  else -> ((value - this) * 100) / this
}

fun Long.minutesToHour(): Float {
  // For example, 90 minutes gives 1.5F.
  return (this * MINUTE_IN_HOUR)
}
