/*
 * Holds a race night's event fields as a date and editable strings, and converts them to and from
 * RaceNight. from fills the form from a stored night. toNight builds a night back: it trims the
 * text, uses defaults when car, class or discipline is blank, and takes setup values only from
 * kept.
 */
package com.ralvelix.pitlog.ui.night

import com.ralvelix.pitlog.data.RaceNight
import com.ralvelix.pitlog.model.parseIntField
import java.time.LocalDate

/**
 * Editable race-night (event) fields. Setup values are not edited here; [toNight] copies them
 * from [kept] when one is given.
 */
data class NightForm(
    val date: LocalDate = LocalDate.now(),
    val trackName: String = "",
    val carName: String = "1976 Chevy Camaro",
    val raceClass: String = "Hobby Stock",
    val discipline: String = "Oval",
    val airTemp: String = "",
    val notes: String = "",
) {
    /**
     * With kept null, every setup field in the result is null, so an existing night's setup
     * survives only if its stored night is passed as kept. For example, a carName of "  " becomes
     * "1976 Chevy Camaro".
     */
    fun toNight(id: Long, createdAt: Long, kept: RaceNight? = null): RaceNight = RaceNight(
        id = id,
        dateEpochDay = date.toEpochDay(),
        trackName = trackName.trim(),
        carName = carName.trim().ifBlank { "1976 Chevy Camaro" },
        raceClass = raceClass.trim().ifBlank { "Hobby Stock" },
        discipline = discipline.ifBlank { "Oval" },
        airTempF = airTemp.parseIntField(),
        notes = notes.trim(),
        createdAt = createdAt,
        crossPercent = kept?.crossPercent,
        springLf = kept?.springLf,
        springRf = kept?.springRf,
        springLr = kept?.springLr,
        springRr = kept?.springRr,
        camberLf = kept?.camberLf,
        camberRf = kept?.camberRf,
        casterLf = kept?.casterLf,
        casterRf = kept?.casterRf,
        swayBarHole = kept?.swayBarHole,
        blockLr = kept?.blockLr,
        blockRr = kept?.blockRr,
    )

    companion object {
        // Reads only the event fields and ignores setup values; a null airTempF becomes an empty
        // airTemp string.
        fun from(night: RaceNight) = NightForm(
            date = LocalDate.ofEpochDay(night.dateEpochDay),
            trackName = night.trackName,
            carName = night.carName,
            raceClass = night.raceClass,
            discipline = night.discipline,
            airTemp = night.airTempF?.toString().orEmpty(),
            notes = night.notes,
        )
    }
}
