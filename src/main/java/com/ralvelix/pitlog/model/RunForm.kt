/*
 * Moves a run between its stored RunLog row and an editable text form. RunForm keeps every field
 * as typed text and changes only through copies returned by its with* methods. toSheet parses that
 * text into cold and hot Pressures and a HeatReading per corner. toRunLog builds the stored row
 * from the sheet plus the parsed laps, finish and stagger. RunForm.from goes the other way,
 * turning stored numbers back into text with the parsing helpers' formatters.
 */
package com.ralvelix.pitlog.model

import com.ralvelix.pitlog.data.RunLog

/**
 * Returns the argument matching the tread. Callers pass a corner's three readings in inside,
 * middle, outside order.
 */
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
    heat = mapOf(
        Corner.LF to HeatReading(lfInside, lfMiddle, lfOutside),
        Corner.RF to HeatReading(rfInside, rfMiddle, rfOutside),
        Corner.LR to HeatReading(lrInside, lrMiddle, lrOutside),
        Corner.RR to HeatReading(rrInside, rrMiddle, rrOutside),
    ),
)

/**
 * True when at least one cold corner has a value; hot and heat readings are not checked.
 */
fun RunLog.hasColdPressure(): Boolean =
    listOf(coldLf, coldRf, coldLr, coldRr).any { it != null }

/**
 * The spot is lowercased only when both parts are present; e.g. "Loose" and "Exit" give "Loose on
 * exit". A spot alone is returned as stored.
 */
fun handlingText(run: RunLog): String = when {
    run.handling.isNotBlank() && run.handlingWhere.isNotBlank() ->
        "${run.handling} on ${run.handlingWhere.lowercase()}"
    run.handling.isNotBlank() -> run.handling
    run.handlingWhere.isNotBlank() -> run.handlingWhere
    else -> ""
}

/**
 * The in-progress run form, with every field kept as the raw text that was typed.
 *
 * It is the whole form as one value, and it produces the run log directly.
 */
data class RunForm(
    val session: SessionKind = SessionKind.Practice,
    val tireSet: String = "",
    val laps: String = "",
    val finish: String = "",
    val stagger: String = "",

    val coldLf: String = "", val coldRf: String = "", val coldLr: String = "", val coldRr: String = "",
    val hotLf: String = "", val hotRf: String = "", val hotLr: String = "", val hotRr: String = "",

    val lfIn: String = "", val lfMid: String = "", val lfOut: String = "",
    val rfIn: String = "", val rfMid: String = "", val rfOut: String = "",
    val lrIn: String = "", val lrMid: String = "", val lrOut: String = "",
    val rrIn: String = "", val rrMid: String = "", val rrOut: String = "",

    val handling: Handling? = null,
    val handlingWhere: HandlingSpot? = null,
    val notes: String = "",
) {
    /**
     * Returns the raw text for the corner, not a parsed number; toSheet gives the values.
     */
    fun cold(corner: Corner): String = when (corner) {
        Corner.LF -> coldLf
        Corner.RF -> coldRf
        Corner.LR -> coldLr
        Corner.RR -> coldRr
    }

    fun hot(corner: Corner): String = when (corner) {
        Corner.LF -> hotLf
        Corner.RF -> hotRf
        Corner.LR -> hotLr
        Corner.RR -> hotRr
    }

    /**
     * Selects by corner first, then by tread through pick.
     */
    fun heat(corner: Corner, tread: Tread): String = when (corner) {
        Corner.LF -> tread.pick(lfIn, lfMid, lfOut)
        Corner.RF -> tread.pick(rfIn, rfMid, rfOut)
        Corner.LR -> tread.pick(lrIn, lrMid, lrOut)
        Corner.RR -> tread.pick(rrIn, rrMid, rrOut)
    }

    /**
     * Returns a new form with that corner's text replaced and leaves the receiver unchanged, so
     * the caller must keep the result. The value is stored exactly as passed, with no sanitizing
     * here.
     */
    fun withCold(corner: Corner, value: String): RunForm = when (corner) {
        Corner.LF -> copy(coldLf = value)
        Corner.RF -> copy(coldRf = value)
        Corner.LR -> copy(coldLr = value)
        Corner.RR -> copy(coldRr = value)
    }

    fun withHot(corner: Corner, value: String): RunForm = when (corner) {
        Corner.LF -> copy(hotLf = value)
        Corner.RF -> copy(hotRf = value)
        Corner.LR -> copy(hotLr = value)
        Corner.RR -> copy(hotRr = value)
    }

    /**
     * Works like withCold but is addressed by corner and tread, with each of the twelve pairs
     * mapped to its own field.
     */
    fun withHeat(corner: Corner, tread: Tread, value: String): RunForm = when (corner) {
        Corner.LF -> when (tread) {
            Tread.Inside -> copy(lfIn = value)
            Tread.Middle -> copy(lfMid = value)
            Tread.Outside -> copy(lfOut = value)
        }
        Corner.RF -> when (tread) {
            Tread.Inside -> copy(rfIn = value)
            Tread.Middle -> copy(rfMid = value)
            Tread.Outside -> copy(rfOut = value)
        }
        Corner.LR -> when (tread) {
            Tread.Inside -> copy(lrIn = value)
            Tread.Middle -> copy(lrMid = value)
            Tread.Outside -> copy(lrOut = value)
        }
        Corner.RR -> when (tread) {
            Tread.Inside -> copy(rrIn = value)
            Tread.Middle -> copy(rrMid = value)
            Tread.Outside -> copy(rrOut = value)
        }
    }

    /**
     * Copies the cold pressures of [run] into the cold row; hot and heat fields
     * are left as they are.
     */
    fun withColdFrom(run: RunLog): RunForm = copy(
        coldLf = run.coldLf.psiField(),
        coldRf = run.coldRf.psiField(),
        coldLr = run.coldLr.psiField(),
        coldRr = run.coldRr.psiField(),
    )

    /** Every reading on the form, parsed into a tire sheet. */
    fun toSheet(): TireSheet = TireSheet(
        cold = Pressures(coldLf.parseDecimal(), coldRf.parseDecimal(), coldLr.parseDecimal(), coldRr.parseDecimal()),
        hot = Pressures(hotLf.parseDecimal(), hotRf.parseDecimal(), hotLr.parseDecimal(), hotRr.parseDecimal()),
        heat = mapOf(
            Corner.LF to HeatReading(lfIn.parseIntField(), lfMid.parseIntField(), lfOut.parseIntField()),
            Corner.RF to HeatReading(rfIn.parseIntField(), rfMid.parseIntField(), rfOut.parseIntField()),
            Corner.LR to HeatReading(lrIn.parseIntField(), lrMid.parseIntField(), lrOut.parseIntField()),
            Corner.RR to HeatReading(rrIn.parseIntField(), rrMid.parseIntField(), rrOut.parseIntField()),
        ),
    )

    /** Whether there is anything here worth saving as a run. */
    fun hasContent(): Boolean {
        // Unreadable text counts as empty, so a cold field holding only "-" or a stagger of "3/"
        // adds nothing. The session choice is not checked, so a form with nothing but a session
        // choice reports false.
        val sheet = toSheet()
        return sheet.cold.any() ||
            sheet.hot.any() ||
            sheet.heat.values.any { it.any() } ||
            laps.parseIntField() != null ||
            finish.parseIntField() != null ||
            stagger.parseInches() != null ||
            tireSet.isNotBlank() ||
            notes.isNotBlank() ||
            handling != null ||
            handlingWhere != null
    }

    /** Builds a run log row from this form. */
    fun toRunLog(nightId: Long, id: Long = 0, recordedAt: Long = System.currentTimeMillis()): RunLog {
        // Parses once and reads every pressure and heat value from that sheet, so unreadable
        // fields become null. Tire set and notes are trimmed. Session and handling choices are
        // stored by label, and a missing handling choice becomes an empty string.
        val sheet = toSheet()
        return RunLog(
            id = id,
            nightId = nightId,
            session = session.label,
            tireSet = tireSet.trim(),
            laps = laps.parseIntField(),
            finish = finish.parseIntField(),
            staggerInches = stagger.parseInches(),
            coldLf = sheet.cold.lf, coldRf = sheet.cold.rf, coldLr = sheet.cold.lr, coldRr = sheet.cold.rr,
            hotLf = sheet.hot.lf, hotRf = sheet.hot.rf, hotLr = sheet.hot.lr, hotRr = sheet.hot.rr,
            lfInside = sheet.heatOf(Corner.LF).inside, lfMiddle = sheet.heatOf(Corner.LF).middle, lfOutside = sheet.heatOf(Corner.LF).outside,
            rfInside = sheet.heatOf(Corner.RF).inside, rfMiddle = sheet.heatOf(Corner.RF).middle, rfOutside = sheet.heatOf(Corner.RF).outside,
            lrInside = sheet.heatOf(Corner.LR).inside, lrMiddle = sheet.heatOf(Corner.LR).middle, lrOutside = sheet.heatOf(Corner.LR).outside,
            rrInside = sheet.heatOf(Corner.RR).inside, rrMiddle = sheet.heatOf(Corner.RR).middle, rrOutside = sheet.heatOf(Corner.RR).outside,
            handling = handling?.label.orEmpty(),
            handlingWhere = handlingWhere?.label.orEmpty(),
            notes = notes.trim(),
            recordedAt = recordedAt,
        )
    }

    /**
     * from() reverses toRunLog by formatting numbers back into text. Pressures show one decimal
     * (30 becomes "30.0"), and stagger shows as a fraction when near a 64th (0.375 becomes "3/8").
     * Session and handling choices are looked up from their stored labels.
     */
    companion object {
        /** The form a run was logged with, ready to be edited after the fact. */
        fun from(run: RunLog): RunForm = RunForm(
            session = SessionKind.fromLabel(run.session),
            tireSet = run.tireSet,
            laps = run.laps.intField(),
            finish = run.finish.intField(),
            stagger = run.staggerInches.staggerField(),
            coldLf = run.coldLf.psiField(), coldRf = run.coldRf.psiField(),
            coldLr = run.coldLr.psiField(), coldRr = run.coldRr.psiField(),
            hotLf = run.hotLf.psiField(), hotRf = run.hotRf.psiField(),
            hotLr = run.hotLr.psiField(), hotRr = run.hotRr.psiField(),
            lfIn = run.lfInside.intField(), lfMid = run.lfMiddle.intField(), lfOut = run.lfOutside.intField(),
            rfIn = run.rfInside.intField(), rfMid = run.rfMiddle.intField(), rfOut = run.rfOutside.intField(),
            lrIn = run.lrInside.intField(), lrMid = run.lrMiddle.intField(), lrOut = run.lrOutside.intField(),
            rrIn = run.rrInside.intField(), rrMid = run.rrMiddle.intField(), rrOut = run.rrOutside.intField(),
            handling = Handling.fromLabel(run.handling),
            handlingWhere = HandlingSpot.fromLabel(run.handlingWhere),
            notes = run.notes,
        )
    }
}
