package com.ralvelix.pitlog.data

/**
 * One car in the garage, a row of `cars`. The [token] (8 digits) scopes the car's data on the sync
 * server; [syncRev] is the last server revision applied here, and [pending] marks a profile change
 * that the server has not confirmed yet.
 */
data class Car(
    val id: Long = 0,
    val carName: String = DEFAULT_CAR,
    val raceClass: String = DEFAULT_CLASS,
    val discipline: String = DEFAULT_DISCIPLINE,
    val token: String = "",
    val updatedAt: Long = 0,
    val syncRev: Long = 0,
    val deleted: Boolean = false,
    val pending: Boolean = true,
)
