/*
 * Shows the form for logging a new run or editing an existing one within a night, backed by a
 * RunEditorViewModel built from the repository, nightId and runId. The screen shows a spinner
 * until the view model is ready, a not-found message if the run is missing, and otherwise a
 * scrolling form. Every input cleans its raw text, then replaces the form through vm.update with a
 * copied RunForm, so the UI holds no form state of its own. Saving goes through attemptSave, which
 * may raise a warning dialog whose "Save anyway" button calls attemptSave again with force set.
 * Errors from the view model appear in a snackbar and are then cleared.
 */
package com.ralvelix.pitlog.ui.run

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ralvelix.pitlog.data.RunLog
import com.ralvelix.pitlog.model.Corner
import com.ralvelix.pitlog.model.Handling
import com.ralvelix.pitlog.model.HandlingSpot
import com.ralvelix.pitlog.model.RunForm
import com.ralvelix.pitlog.model.SessionKind
import com.ralvelix.pitlog.model.Tread
import com.ralvelix.pitlog.model.chassisTips
import com.ralvelix.pitlog.model.combineTips
import com.ralvelix.pitlog.model.formatPsi
import com.ralvelix.pitlog.model.hasColdPressure
import com.ralvelix.pitlog.model.sanitizeDecimal
import com.ralvelix.pitlog.model.sanitizeInches
import com.ralvelix.pitlog.model.sanitizeInt
import com.ralvelix.pitlog.model.setupTips
import com.ralvelix.pitlog.model.suspiciousReadings
import com.ralvelix.pitlog.model.toSheet
import com.ralvelix.pitlog.ui.FieldRow
import com.ralvelix.pitlog.ui.LocalRepository
import com.ralvelix.pitlog.ui.NumberField
import com.ralvelix.pitlog.ui.PitActionButton
import com.ralvelix.pitlog.ui.PitScroll
import com.ralvelix.pitlog.ui.SectionLabel
import com.ralvelix.pitlog.ui.formatClock
import com.ralvelix.pitlog.ui.guide.SetupTipsCard
import com.ralvelix.pitlog.ui.theme.pitTopBarColors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RunEditorScreen(
    nightId: Long,
    runId: Long?,
    onBack: () -> Unit,
    onSaved: (Long) -> Unit,
) {
    val repo = LocalRepository.current
    // viewModel() returns the instance already held by the current ViewModelStoreOwner, so this
    // factory only runs when no RunEditorViewModel exists there yet.
    val vm: RunEditorViewModel = viewModel(
        factory = object : ViewModelProvider.Factory {
            // The cast is unchecked because the factory ignores modelClass and always builds a
            // RunEditorViewModel.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
                RunEditorViewModel(repo, nightId, runId) as T
        },
    )
    val snackbar = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    // Holds the messages from suspiciousReadings. A non-empty list is what shows the confirm
    // dialog, and setting it back to empty closes the dialog.
    var warnings by remember { mutableStateOf<List<String>>(emptyList()) }

    // Keyed on vm.error, so the effect restarts whenever the error changes. showSnackbar suspends
    // until the snackbar is dismissed or times out, so consumeError clears the message only after
    // the user has seen it.
    LaunchedEffect(vm.error) {
        vm.error?.let {
            snackbar.showSnackbar(it)
            vm.consumeError()
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(if (runId == null) "Log a run" else "Edit run") },
                navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) } },
                colors = pitTopBarColors(),
            )
        },
        bottomBar = {
            if (vm.ready && !vm.missing) {
                // This button is shown only for a loaded, existing run. It is disabled while
                // vm.saving is true, so a second tap cannot start another save. force=false means
                // suspicious readings are checked first.
                PitActionButton(
                    if (vm.saving) "Saving…" else "Save run",
                    onClick = { attemptSave(vm, scope, onSaved, snackbar, { warnings = it }, force = false) },
                    enabled = !vm.saving,
                )
            }
        },
        snackbarHost = { SnackbarHost(snackbar) },
    ) { padding ->
        when {
            // Waits here until the view model reports it is ready.
            !vm.ready -> Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
            // This branch is taken when the view model could not find the run it was asked to
            // edit.
            vm.missing -> Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                Text("That run isn't on this phone")
            }
            else -> {
                // Read fresh on each recomposition. Each edit below swaps in a new copy through
                // vm.update, so this value is never mutated in place.
                val form = vm.form
                PitScroll(padding) {
                    Text(
                        "Cold before the run. Hot when it comes in. Heat is inside, middle, outside.",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )

                    // --- the run ---
                    SectionLabel("Session")
                    Row(
                        Modifier.horizontalScroll(rememberScrollState()),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.Top,
                    ) {
                        // One chip per SessionKind. Tapping a chip always selects it, so unlike
                        // the handling chips a session cannot be cleared back to none.
                        SessionKind.entries.forEach { kind ->
                            FilterChip(
                                selected = form.session == kind,
                                onClick = { vm.update { f -> f.copy(session = kind) } },
                                label = { Text(kind.label) },
                            )
                        }
                    }
                    // Input longer than 80 characters is cut down to its first 80 rather than
                    // rejected, unlike notes.
                    OutlinedTextField(
                        value = form.tireSet,
                        onValueChange = { vm.update { f -> f.copy(tireSet = it.take(80)) } },
                        modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
                        label = { Text("Tire set") },
                        placeholder = { Text("e.g. Set 2") },
                        keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Words),
                        singleLine = true,
                    )
                    FieldRow {
                        // Raw keyboard text passes through sanitizeInt with a different second
                        // argument per field (3 for laps, 2 for finish). The form stores only what
                        // the helper returns.
                        NumberField("Laps", form.laps, { v -> vm.update { it.copy(laps = sanitizeInt(v, 3)) } }, Modifier.weight(1f), decimal = false)
                        NumberField("Finish", form.finish, { v -> vm.update { it.copy(finish = sanitizeInt(v, 2)) } }, Modifier.weight(1f), decimal = false)
                        // Stagger goes through sanitizeInches, and the field is flagged
                        // inches=true, with a fractional placeholder.
                        NumberField("Stagger", form.stagger, { v -> vm.update { it.copy(stagger = sanitizeInches(v)) } }, Modifier.weight(1f), inches = true, placeholder = "1/8")
                    }
                    Text(
                        "Stagger is RR circumference minus LR, in inches.",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                        modifier = Modifier.padding(top = 4.dp),
                    )

                    // --- cold pressures, helped along by the last run ---
                    val last = vm.lastRun
                    // The banner appears only when the view model has a previous run. Its button
                    // replaces this form's cold values with that run's values through
                    // withColdFrom.
                    if (last != null) LastRunBanner(last) { vm.update { it.withColdFrom(last) } }

                    SectionLabel("Tires")
                    // One card per corner. Each callback captures its corner, so an edit changes
                    // only that corner's cold, hot or heat values, each cleaned before it is
                    // stored.
                    Corner.entries.forEach { corner ->
                        CornerEntryCard(
                            corner = corner,
                            form = form,
                            onCold = { v -> vm.update { it.withCold(corner, sanitizeDecimal(v, 3, 1)) } },
                            onHot = { v -> vm.update { it.withHot(corner, sanitizeDecimal(v, 3, 1)) } },
                            onHeat = { tread, v -> vm.update { it.withHeat(corner, tread, sanitizeInt(v, 3)) } },
                        )
                    }

                    // --- handling ---
                    SectionLabel("How it felt")
                    Row(Modifier.padding(top = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // These chips toggle. If Tight is selected, tapping Tight sets handling to
                        // null, while tapping another chip switches to it.
                        Handling.entries.forEach { h ->
                            FilterChip(
                                selected = form.handling == h,
                                onClick = { vm.update { f -> f.copy(handling = if (f.handling == h) null else h) } },
                                label = { Text(h.label) },
                            )
                        }
                    }
                    // Same toggle rule for where the handling showed up. It is stored apart from
                    // handling, so either one can be set alone.
                    Row(Modifier.padding(top = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        HandlingSpot.entries.forEach { s ->
                            FilterChip(
                                selected = form.handlingWhere == s,
                                onClick = { vm.update { f -> f.copy(handlingWhere = if (f.handlingWhere == s) null else s) } },
                                label = { Text(s.label) },
                            )
                        }
                    }

                    // --- tips: what these readings might mean, in words ---
                    val tips = combineTips(
                        setupTips(form.toSheet(), form.handling?.label.orEmpty(), form.handlingWhere?.label.orEmpty()),
                        chassisTips(vm.chassis, form.handling?.label.orEmpty(), form.toSheet(), form.handlingWhere?.label.orEmpty()),
                    )
                    // The tips are recomputed from the current form and vm.chassis on every
                    // recomposition. An unset handling or spot is passed as an empty string
                    // through orEmpty, and the card is hidden when the combined list is empty.
                    if (tips.isNotEmpty()) SetupTipsCard(tips, Modifier.padding(top = 16.dp))

                    // --- notes ---
                    SectionLabel("Notes")
                    // An edit that would push the notes past 4000 characters is dropped entirely,
                    // so an oversized paste leaves the old text unchanged.
                    OutlinedTextField(
                        value = form.notes,
                        onValueChange = { if (it.length <= 4000) vm.update { f -> f.copy(notes = it) } },
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text("What it did, what you'd try") },
                        minLines = 3,
                    )
                }
            }
        }
    }

    // Dismissing the dialog or tapping "Check it" only clears the warnings. "Save anyway" clears
    // them and retries with force=true, which skips the readings check but still runs the content
    // check. Its no-op setter is never reached, because force bypasses that branch.
    if (warnings.isNotEmpty()) {
        AlertDialog(
            onDismissRequest = { warnings = emptyList() },
            confirmButton = {
                TextButton(onClick = {
                    warnings = emptyList()
                    attemptSave(vm, scope, onSaved, snackbar, { }, force = true)
                }) { Text("Save anyway") }
            },
            dismissButton = { TextButton(onClick = { warnings = emptyList() }) { Text("Check it") } },
            title = { Text("Save this reading?") },
            text = { Text(warnings.joinToString("\n")) },
        )
    }
}

/**
 * Checks run in a fixed order: the form must have some content, then, unless forced, it must pass
 * suspiciousReadings. Only then is vm.save called. Either failed check returns without saving.
 */
private fun attemptSave(
    vm: RunEditorViewModel,
    scope: CoroutineScope,
    onSaved: (Long) -> Unit,
    snackbar: SnackbarHostState,
    setWarnings: (List<String>) -> Unit,
    force: Boolean,
) {
    val form = vm.form
    if (!form.hasContent()) {
        // showSnackbar suspends and click handlers are not coroutines, so the message is launched
        // in the screen's scope.
        scope.launch { snackbar.showSnackbar("Enter a pressure, a temp, the laps, or a note.") }
        return
    }
    if (!force) {
        // The readings are checked on the sheet built from the current form. Each returned message
        // becomes one line of the dialog text.
        val warnings = suspiciousReadings(form.toSheet())
        if (warnings.isNotEmpty()) {
            setWarnings(warnings)
            return
        }
    }
    // onSaved is handed to vm.save, so when and with what id it is called is decided by the view
    // model.
    vm.save(onSaved)
}

/**
 * Summarizes the previous run: its session, when it was recorded, and the hot pressure at each
 * corner.
 */
@Composable
private fun LastRunBanner(last: RunLog, onCopyCold: () -> Unit) {
    val sheet = last.toSheet()
    Card(
        Modifier.fillMaxWidth().padding(top = 16.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant),
    ) {
        Column(Modifier.padding(16.dp)) {
            Text(
                "Last run · ${last.session} · ${formatClock(last.recordedAt)}",
                style = MaterialTheme.typography.titleSmall,
                color = MaterialTheme.colorScheme.primary,
            )
            // Builds one "short-name pressure" pair per corner, in Corner.entries order, joined by
            // three spaces into a single line.
            val hot = Corner.entries.joinToString("   ") { "${it.short} ${formatPsi(sheet.hot[it])}" }
            Text("Hot PSI  $hot", modifier = Modifier.padding(top = 6.dp))
            // The copy button is offered only when the previous run has a cold pressure recorded.
            if (last.hasColdPressure()) {
                TextButton(onClick = onCopyCold, modifier = Modifier.padding(top = 4.dp)) {
                    Text("Use these as this run's cold pressures")
                }
            }
        }
    }
}

/**
 * Draws one corner's cold, hot and heat fields from the current form. It passes raw text to the
 * callbacks, and the caller cleans it and updates the form.
 */
@Composable
private fun CornerEntryCard(
    corner: Corner,
    form: RunForm,
    onCold: (String) -> Unit,
    onHot: (String) -> Unit,
    onHeat: (Tread, String) -> Unit,
) {
    Card(Modifier.fillMaxWidth().padding(bottom = 10.dp)) {
        Column(
            Modifier.padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text(corner.label, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold,
                color = MaterialTheme.colorScheme.primary)
            FieldRow {
                // Cold and hot use NumberField's default decimal mode, while the heat fields below
                // turn decimal off.
                NumberField("Cold", form.cold(corner), onCold, Modifier.weight(1f))
                NumberField("Hot", form.hot(corner), onHot, Modifier.weight(1f))
            }
            Text("Heat", style = MaterialTheme.typography.labelLarge)
            FieldRow {
                // One heat field per Tread, in entries order, each reporting its own tread with
                // the text.
                Tread.entries.forEach { tread ->
                    NumberField(tread.label, form.heat(corner, tread), { v -> onHeat(tread, v) }, Modifier.weight(1f), decimal = false)
                }
            }
        }
    }
}
