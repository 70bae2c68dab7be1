/*
 * Merges three repository flows into one HomeState stream for the home screen.
 */
package com.ralvelix.pitlog.ui.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvelix.pitlog.data.Repository
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class HomeViewModel(
    private val repository: Repository,
) : ViewModel() {
    /**
     * Until all three flows have emitted, combine emits nothing, so subscribers see the default
     * HomeState with loading true; after that any flow's change rebuilds the whole state, and
     * collection stops five seconds after the last subscriber leaves.
     */
    val state: StateFlow<HomeState> =
        combine(
            repository.observeNightsWithRuns(),
            repository.observeSelectedCar(),
            repository.observeCars(),
        ) { nights, profile, cars ->
            HomeState(
                loading = false,
                // Latest run first.
                nights = nights.map { it.copy(runs = it.runs.sortedByDescending { run -> run.recordedAt }) },
                profile = profile,
                cars = cars,
            )
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = HomeState(),
        )
}
