/*
 * Holds an optional pressure for each corner, readable by Corner; any() tells whether at least one
 * corner is set.
 */
package com.ralvelix.pitlog.model

data class Pressures(
    val lf: Double? = null,
    val rf: Double? = null,
    val lr: Double? = null,
    val rr: Double? = null,
) {
    operator fun get(corner: Corner): Double? = when (corner) {
        Corner.LF -> lf
        Corner.RF -> rf
        Corner.LR -> lr
        Corner.RR -> rr
    }

    fun any(): Boolean = listOf(lf, rf, lr, rr).any { it != null }
}
