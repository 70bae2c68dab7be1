/*
 * Turns a SetupSheet into readable lines in one of two ways: a full listing of every value that is
 * set, or a before → after listing of only the values that differ. Both paths use the same
 * formatters. Both also pass the four corner weights through scaleReading, which yields derived
 * totals and percentages only when all four weights are present and their sum is positive. Unset
 * values are left out of the full listing, and in diffs they appear as "—". Lines always come out
 * in the fixed order of the builder calls.
 */
package com.ralvelix.pitlog.model

import com.ralvelix.pitlog.data.SetupSheet
import java.util.Locale

/** The full setup sheet as readable lines. */
fun setupLines(sheet: SetupSheet): List<String> = buildList {
    sheet.crossPercent?.let { add("Cross ${percent(it)}") }
    // Only corners that have a spring value are kept. If no corner has one, the Springs line is
    // left out entirely rather than printed empty.
    val springs = listOf(
        "LF" to sheet.springLf, "RF" to sheet.springRf,
        "LR" to sheet.springLr, "RR" to sheet.springRr,
    ).mapNotNull { (corner, value) -> value?.let { "$corner $it" } }
    if (springs.isNotEmpty()) add("Springs ${springs.joinToString("  ")} lb")
    sheet.blockLr?.let { add("LR block ${inches(it)} in") }
    sheet.blockRr?.let { add("RR block ${inches(it)} in") }
    sheet.swayBarHole?.let { add("Sway bar Setting $it") }
    sheet.camberLf?.let { add("LF camber ${formatDegrees(it)}") }
    sheet.camberRf?.let { add("RF camber ${formatDegrees(it)}") }
    sheet.casterLf?.let { add("LF caster ${formatDegrees(it)}") }
    sheet.casterRf?.let { add("RF caster ${formatDegrees(it)}") }
    sheet.toeFront?.let { add("Front toe ${inches(it)} in out") }
    sheet.toeRear?.let { add("Rear toe ${inches(it)} in") }
    val wts = listOf(
        "LF" to sheet.weightLf, "RF" to sheet.weightRf,
        "LR" to sheet.weightLr, "RR" to sheet.weightRr,
    ).mapNotNull { (c, v) -> v?.let { "$c $it" } }
    if (wts.isNotEmpty()) add("Weights ${wts.joinToString("  ")} lb")
    // The derived weigh-in lines go right after the raw weights. This adds nothing unless all four
    // weights are set.
    addAll(scaleLines(sheet.weightLf, sheet.weightRf, sheet.weightLr, sheet.weightRr))
    sheet.rideHeight?.let { add("Ride height ${inches(it)} in") }
    sheet.pinion?.let { add("Pinion ${formatDegrees(it)}°") }
    sheet.brakeFront?.let { add("Front brake ${onePlace(it)}%") }
}

/** Weigh-in math: every percent is that corner pair times 100 divided by the total. */
fun scaleLines(lf: Int?, rf: Int?, lr: Int?, rr: Int?): List<String> {
    val r = scaleReading(lf, rf, lr, rr) ?: return emptyList()
    return listOf(
        "Total ${r.total} lb",
        "Left ${pair(r.left, r.leftPercent)}",
        "Front ${pair(r.front, r.frontPercent)}",
        "Rear ${pair(r.rear, r.rearPercent)}",
        "Cross ${pair(r.cross, r.crossPercent)}",
        "Rear bite ${r.rearBite}",
    )
}

/**
 * Example: LF 600, RF 550, LR 650, RR 600 gives total 2400, left 1250 (52.08%), front 1150, rear
 * 1250, cross RF+LR 1200 (50%) and rear bite 650 − 600 = 50.
 */
private fun scaleReading(lf: Int?, rf: Int?, lr: Int?, rr: Int?): ScaleReading? {
    if (lf == null || rf == null || lr == null || rr == null) return null
    val total = lf + rf + lr + rr
    // A zero total would divide by zero in pct. A negative total would give meaningless
    // percentages, so neither gives a reading.
    if (total <= 0) return null
    val left = lf + lr
    val front = lf + rf
    val rear = lr + rr
    val cross = rf + lr
    // Multiplying by 100.0 forces Double math. Integer division would truncate, for example 1250 *
    // 100 / 2400 to 52.
    fun pct(pounds: Int) = pounds * 100.0 / total
    return ScaleReading(
        total = total,
        left = left, leftPercent = pct(left),
        front = front, frontPercent = pct(front),
        rear = rear, rearPercent = pct(rear),
        cross = cross, crossPercent = pct(cross),
        rearBite = lr - rr,
    )
}

/**
 * Goes through onePlace, so pair(1200, 50.0) yields "1200 lb, 50%" with no trailing ".0".
 */
private fun pair(pounds: Int, percent: Double) = "$pounds lb, ${onePlace(percent)}%"

/**
 * Only the settings that changed between two sheets, before → after.
 */
fun setupDiffs(before: SetupSheet, after: SetupSheet): List<String> = buildList {
    changed(before.crossPercent, after.crossPercent, ::percent)?.let { add("Cross $it") }
    changedInt(before.springLf, after.springLf, " lb")?.let { add("LF spring $it") }
    changedInt(before.springRf, after.springRf, " lb")?.let { add("RF spring $it") }
    changedInt(before.springLr, after.springLr, " lb")?.let { add("LR spring $it") }
    changedInt(before.springRr, after.springRr, " lb")?.let { add("RR spring $it") }
    changed(before.blockLr, after.blockLr) { "${inches(it)} in" }?.let { add("LR block $it") }
    changed(before.blockRr, after.blockRr) { "${inches(it)} in" }?.let { add("RR block $it") }
    changedInt(before.swayBarHole, after.swayBarHole, "") { "Setting $it" }?.let { add("Sway bar $it") }
    changed(before.camberLf, after.camberLf, ::formatDegrees)?.let { add("LF camber $it") }
    changed(before.camberRf, after.camberRf, ::formatDegrees)?.let { add("RF camber $it") }
    changed(before.casterLf, after.casterLf, ::formatDegrees)?.let { add("LF caster $it") }
    changed(before.casterRf, after.casterRf, ::formatDegrees)?.let { add("RF caster $it") }
    changed(before.toeFront, after.toeFront) { "${inches(it)} in" }?.let { add("Front toe $it") }
    changed(before.toeRear, after.toeRear) { "${inches(it)} in" }?.let { add("Rear toe $it") }
    changedInt(before.weightLf, after.weightLf, " lb")?.let { add("LF weight $it") }
    changedInt(before.weightRf, after.weightRf, " lb")?.let { add("RF weight $it") }
    changedInt(before.weightLr, after.weightLr, " lb")?.let { add("LR weight $it") }
    changedInt(before.weightRr, after.weightRr, " lb")?.let { add("RR weight $it") }
    addAll(scaleChanges(before, after))
    changed(before.rideHeight, after.rideHeight) { "${inches(it)} in" }?.let { add("Ride height $it") }
    changed(before.pinion, after.pinion) { "${formatDegrees(it)}°" }?.let { add("Pinion $it") }
    changed(before.brakeFront, after.brakeFront) { "${onePlace(it)}%" }?.let { add("Front brake $it") }
}

private fun scaleChanges(before: SetupSheet, after: SetupSheet): List<String> {
    val b = scaleReading(before.weightLf, before.weightRf, before.weightLr, before.weightRr)
    val a = scaleReading(after.weightLf, after.weightRf, after.weightLr, after.weightRr)
    // Nothing is reported when either sheet lacks a complete, positive weigh-in.
    if (b == null || a == null || b == a) return emptyList()
    return buildList {
        if (b.total != a.total) add("Total ${b.total} lb → ${a.total} lb")
        // A pair can keep the same pounds while its percent moves because the total changed. The
        // percent is compared only at the one decimal that is shown, so changes that would not be
        // visible are skipped.
        if (b.left != a.left || onePlace(b.leftPercent) != onePlace(a.leftPercent)) {
            add("Left ${pair(b.left, b.leftPercent)} → ${pair(a.left, a.leftPercent)}")
        }
        if (b.front != a.front || onePlace(b.frontPercent) != onePlace(a.frontPercent)) {
            add("Front ${pair(b.front, b.frontPercent)} → ${pair(a.front, a.frontPercent)}")
        }
        if (b.rear != a.rear || onePlace(b.rearPercent) != onePlace(a.rearPercent)) {
            add("Rear ${pair(b.rear, b.rearPercent)} → ${pair(a.rear, a.rearPercent)}")
        }
        if (b.cross != a.cross || onePlace(b.crossPercent) != onePlace(a.crossPercent)) {
            add("Cross ${pair(b.cross, b.crossPercent)} → ${pair(a.cross, a.crossPercent)}")
        }
        if (b.rearBite != a.rearBite) add("Rear bite ${b.rearBite} → ${a.rearBite}")
    }
}

/** One decimal, US dot (46.7%). */
internal fun percent(value: Double) = "%.1f%%".format(Locale.US, value)

/**
 * Trims zeros that carry no value: 52.083 gives "52.1", 50.0 gives "50." and then "50", and 100.0
 * stays "100" because the trim stops at the dot.
 */
private fun onePlace(value: Double) = "%.1f".format(Locale.US, value).trimEnd('0').trimEnd('.')

private fun inches(value: Double) = formatInches(value)

/**
 * Returns null when the two values match at three decimals. Otherwise it returns "before → after",
 * with a missing side shown as "—", so a value being set or cleared still counts as a change.
 */
private fun changed(before: Double?, after: Double?, format: (Double) -> String): String? {
    if (same(before, after)) return null
    return "${show(before, format)} → ${show(after, format)}"
}

private fun changedInt(
    before: Int?,
    after: Int?,
    suffix: String,
    format: (Int) -> String = { "$it$suffix" },
): String? {
    // Ints are compared exactly, unlike doubles. The default format appends the suffix, while the
    // sway bar passes its own format, so its empty suffix goes unused.
    if (before == after) return null
    fun show(v: Int?) = v?.let(format) ?: "—"
    return "${show(before)} → ${show(after)}"
}

private fun show(v: Double?, format: (Double) -> String) = v?.let(format) ?: "—"

private fun same(a: Double?, b: Double?): Boolean {
    // Two nulls count as the same. A null against a value counts as a change.
    if (a == null || b == null) return a == b
    // Compared at 3 places: sub-thousandth noise is not a change.
    return ("%.3f".format(Locale.US, a)) == ("%.3f".format(Locale.US, b))
}
