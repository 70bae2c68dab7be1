package com.ralvelix.pitlog.model

import com.ralvelix.pitlog.data.RunLog

internal inline fun Tread.pick(inside: String, middle: String, outside: String): String = when (this) {
    Tread.Inside -> inside
    Tread.Middle -> middle
    Tread.Outside -> outside
}

/**
 * Builds a tire sheet from a log entry: cold and hot pressures plus the
 * inside/middle/outside readings of each corner.
 */
fun RunLog.toSheet(): TireSheet = TireSheet(
    cold = Pressures(coldLf, coldRf, coldLr, coldRr),
    hot = Pressures(hotLf, hotRf, hotLr, hotRr),
    temps = mapOf(
        Corner.LF to HeatReading(lfInside, lfMiddle, lfOutside),
        Corner.RF to HeatReading(rfInside, rfMiddle, rfOutside),
        Corner.LR to HeatReading(lrInside, lrMiddle, lrOutside),
        Corner.RR to HeatReading(rrInside, rrMiddle, rrOutside),
    ),
)

fun RunLog.hasColdPressure(): Boolean =
    listOf(coldLf, coldRf, coldLr, coldRr).any { it != null }

fun handlingText(run: RunLog): String = when {
    run.handling.isNotBlank() && run.handlingWhere.isNotBlank() ->
        "${run.handling}${run.handlingWhere.lowercase()}"
    run.handling.isNotBlank() -> run.handling
    run.handlingWhere.isNotBlank() -> run.handlingWhere
    else -> ""
}
