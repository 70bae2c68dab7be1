package com.ralvelix.pitlog.ui.run

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvelix.pitlog.data.Repository
import com.ralvelix.pitlog.data.RunLog
import com.ralvelix.pitlog.model.ChassisSetup
import com.ralvelix.pitlog.model.RunForm
import com.ralvelix.pitlog.model.SessionKind
import com.ralvelix.pitlog.model.chassisSetup
import kotlinx.coroutines.launch

/** State holder for the run editor — used both for new runs and editing existing ones. */
class RunEditorViewModel(
    private val repository: Repository,
    private val nightId: Long,
    private val runId: Long? // null = a brand-new run
) : ViewModel() {

    private var existing: RunLog? = null

    var form by mutableStateOf(RunForm())
        private set

    /** True once loading has finished. */
    var ready by mutableStateOf(false)
        private set

    /** Set when the requested run doesn't exist or belongs to another night. */
    var missing by mutableStateOf(false)
        private set

    var saving by mutableStateOf(false)
        private set

    var error by mutableStateOf<String?>(null)
        private set

    /** The most recent run logged before this one. */
    var lastRun by mutableStateOf<RunLog?>(null)
        private set

    /** The chassis to display — the night's current setup. */
    var chassis by mutableStateOf(ChassisSetup())
        private set

    init {
        viewModelScope.launch {
            if (runId == null) {
                // New run: inherit the session from the most recent run.
                val last = repository.latestRun(nightId)
                lastRun = last
                // Falls back to Practice when there is no previous run or it has no session.
                val inheritedKind = last?.session?.let { SessionKind.fromLabel(it) }
                    ?: SessionKind.Practice
                form = RunForm(session = inheritedKind)
            } else {
                val run = repository.getRun(runId)
                // A run from another night is treated as missing rather than shown under this
                // night.
                if (run == null || run.nightId != nightId) {
                    missing = true
                } else {
                    existing = run
                    form = RunForm.from(run)
                    // The previous logged run.
                    lastRun = repository.previousRun(nightId, before = run.recordedAt)
                }
            }
            // Show the night's current chassis.
            chassis = repository.getNight(nightId)?.chassisSetup() ?: ChassisSetup()
            // Set even when the run is missing, so the screen can leave its loading state.
            ready = true
        }
    }

    fun update(block: (RunForm) -> RunForm) {
        form = block(form)
    }

    fun consumeError() { error = null }

    fun save(onDone: (Long) -> Unit) {
        // Ignores repeat taps while a save is in flight; saving is never cleared after success, so
        // a second save cannot start.
        if (saving) return
        saving = true
        viewModelScope.launch {
            try {
                val run = form.toRunLog(
                    nightId = nightId,
                    id = existing?.id ?: 0,
                    recordedAt = existing?.recordedAt ?: System.currentTimeMillis()
                )
                val savedId = repository.saveRun(run)
                onDone(savedId)
            } catch (e: Exception) {
                // Cleared only on failure so the user can retry.
                saving = false
                error = "Couldn't save that run."
            }
        }
    }
}
