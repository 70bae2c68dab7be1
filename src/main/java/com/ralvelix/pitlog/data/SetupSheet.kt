/*
 * Holds one setup sheet as an immutable data class: a recorded time, a note, optional setup
 * measurements and sync bookkeeping, with equality and copy generated from every field.
 */
package com.ralvelix.pitlog.data

/**
 * Only recordedAt lacks a default, so any other field can be left out; the measurements then stay
 * null, and a new sheet starts with pending true and deleted false.
 */
data class SetupSheet(
    val id: Long = 0,
    val recordedAt: Long,
    val note: String = "",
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
    val toeFront: Double? = null,
    val toeRear: Double? = null,
    val weightLf: Int? = null,
    val weightRf: Int? = null,
    val weightLr: Int? = null,
    val weightRr: Int? = null,
    val rideHeight: Double? = null,
    val pinion: Double? = null,
    val brakeFront: Double? = null,
    // Sync fields
    val syncId: String = "",
    val updatedAt: Long = 0,
    val deleted: Boolean = false,
    val pending: Boolean = true,
    val carId: Long = 0,
)
