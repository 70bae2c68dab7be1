package com.ralvelix.pitlog.data

import androidx.room.Embedded
import androidx.room.Relation

/** A Race Night together with all of its runs. */
data class NightWithRuns(
    @Embedded val night: RaceNight,
    @Relation(parentColumn = "id", entityColumn = "race_night_id")
    val runs: List<RunLog>,
)
