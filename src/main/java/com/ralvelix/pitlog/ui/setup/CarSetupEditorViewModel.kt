/*
 * Loads the stored setup sheets once and backs a Compose editor that either edits the original
 * setup or logs a change against the latest sheet. The init coroutine picks a sheet, fills the
 * form from it, then sets ready. save checks the input, writes through the repository, and reports
 * back through onDone or error, while saving blocks repeat calls.
 */
package com.ralvelix.pitlog.ui.setup

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ralvelix.pitlog.data.Repository
import com.ralvelix.pitlog.data.SetupSheet
import com.ralvelix.pitlog.model.setupDiffs

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal class CarSetupEditorViewModel(
    private val repository: Repository,
    // true = logging a change (needs an existing original); false = editing the original
    private val loggingChange: Boolean,
) : ViewModel() {

    var form by mutableStateOf(CarSetupForm())
        private set

    var ready by mutableStateOf(false)
        private set

    /** True when logging a change but there's no Original to change yet. */
    var missing by mutableStateOf(false)
        private set

    var saving by mutableStateOf(false)
        private set

    var error by mutableStateOf<String?>(null)
        private set

    // In edit mode the row being edited (its identity is preserved on save); in change mode the
    // existing Original whose spec we diff against.
    private var editing: SetupSheet? = null
    private var previous: SetupSheet? = null

    init {
        viewModelScope.launch {
            // Only the first emission is read, so later changes to the stored sheets do not
            // refresh the form.
            val sheets = repository.observeSetupSheets().first()
            if (loggingChange) {
                // The last sheet is the baseline, and its note is dropped so a new change starts
                // with an empty note.
                val last = sheets.lastOrNull()
                if (last == null) missing = true
                else { previous = last; form = CarSetupForm.from(last, keepNote = false) }
            } else {
                editing = sheets.firstOrNull()
                editing?.let { form = CarSetupForm.from(it, keepNote = true) }
            }
            ready = true
        }
    }

    fun update(block: (CarSetupForm) -> CarSetupForm) { form = block(form) }
    fun consumeError() { error = null }

    fun save(onDone: () -> Unit) {
        // Ignores calls while a write is in flight.
        if (saving) return
        val now = System.currentTimeMillis()
        if (loggingChange) {
            // Returns silently when no baseline was loaded, which is the missing case.
            val prev = previous ?: return
            val next = form.toSheet(id = 0, recordedAt = now)
            // A change needs at least one field that differs from the baseline or a note that is
            // not blank.
            if (setupDiffs(prev, next).isEmpty() && next.note.isBlank()) {
                error = "Enter what changed."
                return
            }
            saving = true
            viewModelScope.launch {
                try {
                    repository.logSetupChange(next)
                    // saving stays true after success, so any further save calls are ignored.
                    onDone()
                } catch (_: Exception) {
                    saving = false
                    error = "Couldn't save that change."
                }
            }
        } else {
            saving = true
            viewModelScope.launch {
                try {
                    // Reuses the edited row's id and timestamp so it keeps its identity. With no
                    // row, id 0 and the current time are used.
                    repository.saveOriginalSetup(
                        form.toSheet(
                            id = editing?.id ?: 0L,
                            recordedAt = editing?.recordedAt ?: now,
                        ),
                    )
                    onDone()
                } catch (_: Exception) {
                    saving = false
                    error = "Couldn't save the original setup."
                }
            }
        }
    }
}
