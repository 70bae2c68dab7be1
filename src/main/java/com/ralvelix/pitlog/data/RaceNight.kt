/*
 * Holds one race night as an immutable value: when and where it ran, the car and class, optional
 * conditions and notes, an optional chassis baseline, and sync bookkeeping.
 */
package com.ralvelix.pitlog.data

/**
 * Only dateEpochDay and trackName must be passed; by default id, carId and timestamps are 0,
 * syncId is empty, pending is true and deleted is false. Chassis fields left null count as unset,
 * not zero.
 */
data class RaceNight(
    val id: Long = 0,
    val dateEpochDay: Long,
    val trackName: String,
    val carName: String = "1976 Chevy Camaro",
    val raceClass: String = "Hobby Stock",
    val discipline: String = "Oval",
    val airTempF: Int? = null,
    val notes: String = "",
    val createdAt: Long = 0L,
    // Chassis baseline stored as flat fields
    val crossPercent: Double? = null,
    val springLf: Int? = null,
    val springRf: Int? = null,
    val springLr: Int? = null,
    val springRr: Int? = null,
    val camberLf: Double? = null,
    val camberRf: Double? = null,
    val casterLf: Double? = null,
    val casterRf: Double? = null,
    val swayBarHole: Int? = null,
    val blockLr: Double? = null,
    val blockRr: Double? = null,
    // Sync tracking
    val syncId: String = "",
    val updatedAt: Long = 0L,
    val deleted: Boolean = false,
    val pending: Boolean = true,
    val carId: Long = 0L,
)
