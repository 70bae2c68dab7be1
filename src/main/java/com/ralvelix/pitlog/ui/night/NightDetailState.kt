/*
 * Screen state for one race night and its runs; the defaults mean still loading.
 */
package com.ralvelix.pitlog.ui.night

import com.ralvelix.pitlog.data.RaceNight
import com.ralvelix.pitlog.data.RunLog

data class NightDetailState(
    val loading: Boolean = true,
    val night: RaceNight? = null,
    val runs: List<RunLog> = emptyList(),
)
