package com.ralvelix.pitlog.ui.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvelix.pitlog.data.Car
import com.ralvelix.pitlog.data.Repository
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** The cars garage: switch the active car, add or remove one. */
class CarsViewModel(
    private val repository: Repository,
) : ViewModel() {
    val cars: StateFlow<List<Car>?> =
        repository.observeCars().stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            // null = the first emission hasn't arrived yet, so the screen can tell
            // "haven't heard yet" apart from "there are genuinely no cars".
            initialValue = null,
        )

    fun open(
        id: Long,
        onOpen: () -> Unit,
    ) {
        // selectCar is called directly, not launched, so it is invoked before onOpen runs.
        repository.selectCar(id)
        onOpen()
    }

    /**
     * onDone runs only after addCar returns. If addCar throws or viewModelScope is cancelled
     * first, onDone never runs.
     */
    fun addCar(onDone: () -> Unit) {
        viewModelScope.launch {
            repository.addCar()
            onDone()
        }
    }

    fun remove(id: Long) {
        viewModelScope.launch { repository.removeCar(id) }
    }
}
