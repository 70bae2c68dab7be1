/*
 * Combines one night and its runs into a single screen state, and deletes that night on request.
 */
package com.ralvelix.pitlog.ui.night

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvelix.pitlog.data.Repository
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class NightDetailViewModel(
    private val repository: Repository,
    private val nightId: Long,
) : ViewModel() {

    /**
     * Emits only once both repository flows have each produced a value, so subscribers see the
     * default loading state until then; upstream collection continues for five seconds after the
     * last subscriber leaves.
     */
    val state: StateFlow<NightDetailState> =
        combine(
            repository.observeNight(nightId),
            repository.observeRuns(nightId),
        ) { night, runs -> NightDetailState(loading = false, night = night, runs = runs) }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), NightDetailState())

    fun delete(onDone: () -> Unit) {
        viewModelScope.launch {
            repository.deleteNight(nightId)
            // Called only after deleteNight returns; an exception skips it.
            onDone()
        }
    }
}
