package com.ralvelix.pitlog.data

/**
 * One run within a night, filed under its [session]. All measurement fields are nullable so
 * each of them can be left empty.
 *
 * **Sync fields:**
 * - [syncId] — this row's id; blank by default.
 * - [nightSyncId] — the parent night's id; blank by default.
 * - [updatedAt] / [deleted] — change tracking.
 * - [pending] — true by default.
 */
data class RunLog(
    val id: Long = 0,
    val nightId: Long,
    val session: String,
    val tireSet: String = "",
    val laps: Int? = null,
    val finish: Int? = null,
    val staggerInches: Double? = null,
    val coldLf: Double? = null,
    val coldRf: Double? = null,
    val coldLr: Double? = null,
    val coldRr: Double? = null,
    val hotLf: Double? = null,
    val hotRf: Double? = null,
    val hotLr: Double? = null,
    val hotRr: Double? = null,
    val lfInside: Int? = null,
    val lfMiddle: Int? = null,
    val lfOutside: Int? = null,
    val rfInside: Int? = null,
    val rfMiddle: Int? = null,
    val rfOutside: Int? = null,
    val lrInside: Int? = null,
    val lrMiddle: Int? = null,
    val lrOutside: Int? = null,
    val rrInside: Int? = null,
    val rrMiddle: Int? = null,
    val rrOutside: Int? = null,
    val handling: String = "",
    val handlingWhere: String = "",
    val notes: String = "",
    val recordedAt: Long = 0L,
    // ── Sync fields ──────────────────────────────────────────────────────────
    val syncId: String = "",
    val nightSyncId: String = "",
    val updatedAt: Long = 0L,
    val deleted: Boolean = false,
    val pending: Boolean = true,
)
