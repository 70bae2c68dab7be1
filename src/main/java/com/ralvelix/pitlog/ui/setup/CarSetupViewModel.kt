/*
 * Exposes setup sheets as Compose state, updated by collecting the repository stream in
 * viewModelScope until the view model is cleared.
 */
package com.ralvelix.pitlog.ui.setup

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvelix.pitlog.data.Repository
import com.ralvelix.pitlog.data.SetupSheet
import kotlinx.coroutines.launch

internal class CarSetupViewModel(
    repository: Repository
) : ViewModel() {

    var sheets by mutableStateOf(emptyList<SetupSheet>())
        private set

    /**
     * False until the first emission, so an initial empty list differs from a loaded empty one.
     */
    var ready by mutableStateOf(false)
        private set

    init {
        viewModelScope.launch {
            repository.observeSetupSheets().collect {
                sheets = it
                ready = true
            }
        }
    }
}
