/*
 * Loads one race night in the background when created, then exposes the setup form and status
 * flags as Compose state for the UI. The loaded night is kept privately so save can apply the
 * edited form to it through appliedTo and write the result to the repository. Calling save before
 * loading finishes or while a save is running does nothing.
 */
package com.ralvelix.pitlog.ui.night

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvelix.pitlog.data.RaceNight
import com.ralvelix.pitlog.data.Repository
import kotlinx.coroutines.launch

/**
 * Loads a single race night by [nightId] and saves the edits made through [SetupForm].
 */
internal class SetupEditorViewModel(
    private val repository: Repository,
    private val nightId: Long,
) : ViewModel() {
    var form by mutableStateOf(SetupForm())
        private set
    var ready by mutableStateOf(false)
        private set
    var missing by mutableStateOf(false)
        private set
    var saving by mutableStateOf(false)
        private set
    var error by mutableStateOf<String?>(null)
        private set

    /**
     * Stays null until a load succeeds, and save returns early while it is null, so a missing
     * night is never saved.
     */
    private var night: RaceNight? = null

    init {
        viewModelScope.launch {
            val loaded = repository.getNight(nightId)
            if (loaded == null) {
                missing = true
            } else {
                night = loaded
                form = SetupForm.from(loaded)
            }
            // Set in both branches so the UI stops waiting even when missing is true.
            ready = true
        }
    }

    fun update(block: (SetupForm) -> SetupForm) {
        form = block(form)
    }

    fun consumeError() {
        error = null
    }

    fun save(onDone: () -> Unit) {
        val current = night ?: return
        // Blocks repeated saves; saving is reset only on failure, because success hands control to
        // onDone.
        if (saving) return
        saving = true
        viewModelScope.launch {
            try {
                repository.saveNight(form.appliedTo(current))
                onDone()
            } catch (e: Exception) {
                saving = false
                // The message stays until consumeError clears it.
                error = "Couldn't save the setup."
            }
        }
    }
}
