/*
 * Immutable record of one scale reading: total, side weights each with a percentage, and rear
 * bite.
 */
package com.ralvelix.pitlog.model

/**
 * As a data class, equality compares every field.
 */
internal data class ScaleReading(
    val total: Int,
    val left: Int,
    val leftPercent: Double,
    val front: Int,
    val frontPercent: Double,
    val rear: Int,
    val rearPercent: Double,
    val cross: Int,
    val crossPercent: Double,
    val rearBite: Int,
)
