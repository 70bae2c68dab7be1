/*
 * Shows one run with its race night as a single state stream, and deletes that run on request.
 * delete takes the run from the latest state.
 */
package com.ralvelix.pitlog.ui.run

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvelix.pitlog.data.Repository
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class RunDetailViewModel(
    private val repository: Repository,
    private val nightId: Long,
    runId: Long,
) : ViewModel() {

    val state: StateFlow<RunDetailState> =
        combine(repository.observeNight(nightId), repository.observeRun(runId)) { night, run ->
            RunDetailState(loading = false, night = night, run = run)
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), RunDetailState())

    fun delete(onDone: () -> Unit) {
        // State holds no run until both flows have emitted or if the run is missing. Then the call
        // returns without deleting, and onDone is never called.
        val run = state.value.run ?: return
        viewModelScope.launch {
            repository.deleteRun(run.id)
            onDone()
        }
    }
}
