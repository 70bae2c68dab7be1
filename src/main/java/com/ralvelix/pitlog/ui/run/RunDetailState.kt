package com.ralvelix.pitlog.ui.run

import com.ralvelix.pitlog.data.RaceNight
import com.ralvelix.pitlog.data.RunLog

/** A run together with its night. */
data class RunDetailState(
    val loading: Boolean = true,
    val night: RaceNight? = null,
    val run: RunLog? = null,
)
