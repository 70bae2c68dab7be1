/*
 * One snapshot of the home screen; the default instance, with loading true, means nothing has
 * arrived yet.
 */
package com.ralvelix.pitlog.ui.home

import com.ralvelix.pitlog.data.Car
import com.ralvelix.pitlog.data.NightWithRuns

data class HomeState(
    val loading: Boolean = true,
    val nights: List<NightWithRuns> = emptyList(),
    val profile: Car? = null,
    val cars: List<Car> = emptyList(),
)
