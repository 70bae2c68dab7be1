/*
 * Turns stored epoch values into US-English display text and maps dates to and from the
 * UTC-midnight millis a date picker uses, so epoch days show as calendar dates and epoch millis as
 * clock times in the device zone.
 */
package com.ralvelix.pitlog.ui

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale

private val longDate = DateTimeFormatter.ofPattern("EEE, MMM d, yyyy", Locale.US)
private val clock = DateTimeFormatter.ofPattern("h:mm a", Locale.US)

/**
 * Epoch day 0 formats as "Thu, Jan 1, 1970".
 */
fun formatLongDate(epochDay: Long): String = LocalDate.ofEpochDay(epochDay).format(longDate)

fun formatClock(epochMillis: Long): String =
    Instant.ofEpochMilli(epochMillis).atZone(ZoneId.systemDefault()).format(clock)

/** Material's [androidx.compose.material3.DatePicker] works in UTC-midnight millis. */
fun LocalDate.toPickerMillis(): Long = atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()

/**
 * Reading in UTC rather than the device zone keeps the picked day from shifting back one day west
 * of UTC.
 */
fun pickerMillisToDate(millis: Long): LocalDate =
    Instant.ofEpochMilli(millis).atZone(ZoneOffset.UTC).toLocalDate()
