/*
 * Turns race nights and their logged runs into CSV text and suggests a file name for it. buildCsv
 * writes the header, then calls csvRow for each run. csvRow flattens the night's setup, the run's
 * own fields, and the pressures and tread temperatures read from run.toSheet() into cells. Missing
 * values become empty cells, numbers are formatted with Locale.US, and each cell passes through
 * csvCell before the cells are joined.
 */
package com.ralvelix.pitlog.model

import com.ralvelix.pitlog.data.NightWithRuns
import com.ralvelix.pitlog.data.RaceNight
import com.ralvelix.pitlog.data.RunLog
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * There are 59 column names here, and csvRow must add exactly that many cells in the same order,
 * so adding or moving a column means editing both.
 */
private const val HEADER = "car,class,discipline,date,track," +
    "air_f,cross_pct," +
    "spring_lf,spring_rf,spring_lr,spring_rr,camber_lf,camber_rf,caster_lf,caster_rf,sway_bar,block_lr_in,block_rr_in," +
    "session,tire_set,laps,finish,stagger_in," +
    "cold_lf_psi,cold_rf_psi,cold_lr_psi,cold_rr_psi,hot_lf_psi,hot_rf_psi,hot_lr_psi,hot_rr_psi," +
    "build_lf_psi,build_rf_psi,build_lr_psi,build_rr_psi," +
    "lf_inside_f,lf_middle_f,lf_outside_f,lf_avg_f,lf_spread_f,rf_inside_f,rf_middle_f,rf_outside_f,rf_avg_f,rf_spread_f," +
    "lr_inside_f,lr_middle_f,lr_outside_f,lr_avg_f,lr_spread_f,rr_inside_f,rr_middle_f,rr_outside_f,rr_avg_f,rr_spread_f," +
    "handling,handling_where,notes,recorded"

/**
 * Locale.US keeps the text the same whatever the device language, and times are kept only to the
 * minute.
 */
private val recordedFormat: DateTimeFormatter =
    DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm", Locale.US)

/** Suggested file name: `pitlog-<track-slug>-<yyyy-MM-dd>.csv`. */
fun exportFileName(track: String, date: LocalDate): String {
    // Example: "Knoxville Raceway!" is lowercased, each run of other characters becomes one
    // hyphen, and trimming gives "knoxville-raceway"; a name with no ASCII letters or digits falls
    // back to "track".
    val slug = track.lowercase(Locale.US)
        .replace(Regex("[^a-z0-9]+"), "-")
        .trim('-')
        .ifBlank { "track" }
        .take(40)
    return "pitlog-$slug-$date.csv"
}

/**
 * Builds a flat CSV: one row per logged run (car/setup repeated per row). Within each night,
 * runs are ordered oldest-run-first.
 */
fun buildCsv(nights: List<NightWithRuns>): String {
    // The header comes first; nights keep the order they are given in, while runs sort ascending
    // by recordedAt, so a run with timestamp 0 comes first in its night.
    val rows = buildList {
        add(HEADER)
        nights.forEach { nwr ->
            nwr.runs.sortedBy { it.recordedAt }.forEach { add(csvRow(nwr.night, it)) }
        }
    }
    // Every line, the last one included, ends with a newline.
    return rows.joinToString("\n") + "\n"
}

private fun csvRow(night: RaceNight, run: RunLog): String {
    val sheet = run.toSheet()
    // The car and setup attributes are repeated on every run row.
    val cells = buildList {
        add(night.carName)
        add(night.raceClass)
        add(night.discipline)
        // dateEpochDay counts days from 1970-01-01 and prints as yyyy-MM-dd.
        add(LocalDate.ofEpochDay(night.dateEpochDay).toString())
        add(night.trackName)
        add(night.airTempF?.toString().orEmpty())
        add(night.crossPercent.decimal(1))

        add(night.springLf?.toString().orEmpty()); add(night.springRf?.toString().orEmpty())
        add(night.springLr?.toString().orEmpty()); add(night.springRr?.toString().orEmpty())
        add(night.camberLf.decimal(1)); add(night.camberRf.decimal(1))
        add(night.casterLf.decimal(1)); add(night.casterRf.decimal(1))
        add(night.swayBarHole?.toString().orEmpty())
        add(night.blockLr.decimal(1)); add(night.blockRr.decimal(1))

        add(run.session)
        add(run.tireSet)
        add(run.laps?.toString().orEmpty())
        add(run.finish?.toString().orEmpty())
        add(run.staggerInches.decimal(2))

        val cold = sheet.cold
        val hot = sheet.hot
        add(cold.lf.decimal(1)); add(cold.rf.decimal(1)); add(cold.lr.decimal(1)); add(cold.rr.decimal(1))
        add(hot.lf.decimal(1)); add(hot.rf.decimal(1)); add(hot.lr.decimal(1)); add(hot.rr.decimal(1))
        add(sheet.build(Corner.LF).decimal(1)); add(sheet.build(Corner.RF).decimal(1))
        add(sheet.build(Corner.LR).decimal(1)); add(sheet.build(Corner.RR).decimal(1))

        for (corner in listOf(Corner.LF, Corner.RF, Corner.LR, Corner.RR)) {
            val temps = sheet.heatOf(corner)
            add(temps.inside?.toString().orEmpty())
            add(temps.middle?.toString().orEmpty())
            add(temps.outside?.toString().orEmpty())
            // The average is rounded to a whole degree: readings of 181 and 182 average 181.5,
            // which prints as 182.
            add(temps.average?.let { String.format(Locale.US, "%.0f", it) }.orEmpty())
            add(temps.spread?.toString().orEmpty())
        }

        add(run.handling)
        add(run.handlingWhere)
        add(run.notes)
        add(run.recordedAt.toCsvDate())
    }
    // Every cell is escaped, so commas or quotes in names and notes don't shift the columns.
    return cells.joinToString(",") { it.csvCell() }
}

/**
 * Null gives an empty cell; Locale.US keeps the dot as the decimal separator, so 52.36 with digits
 * 1 gives "52.4".
 */
private fun Double?.decimal(digits: Int): String =
    this?.let { String.format(Locale.US, "%.${digits}f", it) }.orEmpty()

// Epoch millis rendered in the device zone; 0 means no timestamp.
private fun Long.toCsvDate(): String =
    if (this == 0L) ""
    else Instant.ofEpochMilli(this).atZone(ZoneId.systemDefault()).format(recordedFormat)

/** RFC 4180: quote a cell only when it carries a comma, quote, or line break, and double inner quotes. */
private fun String.csvCell(): String {
    // Example: the text say "hi", ok is written as "say ""hi"", ok" with the outer quotes added.
    val needsQuotes = any { it == ',' || it == '"' || it == '\n' || it == '\r' }
    return if (needsQuotes) "\"${replace("\"", "\"\"")}\"" else this
}
