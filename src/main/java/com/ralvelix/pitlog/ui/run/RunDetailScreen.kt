/*
 * Shows one logged run from RunDetailViewModel's state: a spinner while loading, a notice when
 * there is no run, and otherwise a scrolling body built from the run and its night. The body turns
 * the run into a sheet with toSheet and reads pressures, builds and heat from it. Each section
 * (facts, pressures, heat, handling, notes) is drawn only when it has something to show. Tips
 * combine the sheet's setup tips with chassis tips, and the chassis tips are only added when the
 * night has loaded. The edit, delete and guide controls appear only once a run exists, and
 * deleting always goes through a confirmation dialog before vm.delete is called with onClose.
 */
package com.ralvelix.pitlog.ui.run

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ralvelix.pitlog.model.Corner
import com.ralvelix.pitlog.model.chassisSetup
import com.ralvelix.pitlog.model.chassisTips
import com.ralvelix.pitlog.model.combineTips
import com.ralvelix.pitlog.model.formatAverage
import com.ralvelix.pitlog.model.formatPsi
import com.ralvelix.pitlog.model.formatSignedPsi
import com.ralvelix.pitlog.model.formatSpread
import com.ralvelix.pitlog.model.formatStagger
import com.ralvelix.pitlog.model.handlingText
import com.ralvelix.pitlog.model.setupTips
import com.ralvelix.pitlog.model.toSheet
import com.ralvelix.pitlog.ui.PitActionButton
import com.ralvelix.pitlog.ui.PitScroll
import com.ralvelix.pitlog.ui.SectionLabel
import com.ralvelix.pitlog.ui.TireHeatLines
import com.ralvelix.pitlog.ui.formatClock
import com.ralvelix.pitlog.ui.formatLongDate
import com.ralvelix.pitlog.ui.guide.SetupTipsCard
import com.ralvelix.pitlog.ui.pitViewModel
import com.ralvelix.pitlog.ui.theme.pitTopBarColors

/** One run: its pressures, builds, heat, handling, notes and what they suggest. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RunDetailScreen(
    nightId: Long,
    runId: Long,
    onBack: () -> Unit,
    onEditRun: () -> Unit,
    onOpenGuide: () -> Unit,
    onClose: () -> Unit,
) {
    // pitViewModel builds the view model with this night and run id, so it loads exactly that run
    // and its night.
    val vm = pitViewModel { RunDetailViewModel(it, nightId, runId) }
    // collectAsStateWithLifecycle only collects while the screen's lifecycle is at least started,
    // so the UI reads the latest state without collecting in the background.
    val state by vm.state.collectAsStateWithLifecycle()
    // Kept with remember, so the flag survives recomposition but starts false again whenever this
    // composable is newly entered.
    var confirmDelete by remember { mutableStateOf(false) }
    // Read once into a local val, so the top bar, bottom bar and body all test the same value, and
    // the else branch below can smart-cast it to non-null.
    val run = state.run

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(run?.session ?: "Run") },
                navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") } },
                actions = {
                    if (run != null) {
                        // Gives no ids; the caller that built this screen already knows which run
                        // to edit.
                        IconButton(onClick = onEditRun) { Icon(Icons.Filled.Edit, "Edit run") }
                        // The icon only raises the dialog flag; nothing is deleted until the
                        // dialog's Delete is pressed.
                        IconButton(onClick = { confirmDelete = true }) { Icon(Icons.Filled.Delete, "Delete run") }
                    }
                },
                colors = pitTopBarColors(),
            )
        },
        bottomBar = { if (run != null) PitActionButton("Setup guide", onOpenGuide) },
    ) { padding ->
        when {
            // Loading is tested first, so a run that is still null during loading shows the
            // spinner rather than the missing-run text.
            state.loading -> Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }

            // Only reached once loading has finished, so a null run here means the state holds no
            // run for this id.
            run == null -> Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                Text("This run is gone")
            }

            else -> PitScroll(padding) {
                // The sheet is rebuilt from the run on each composition of this block; every
                // pressure, build and heat figure below comes from it.
                val sheet = run.toSheet()
                val night = state.night
                // The header pairs the session with the clock time taken from recordedAt.
                Text("${run.session} · ${formatClock(run.recordedAt)}", style = MaterialTheme.typography.titleMedium)
                // The night line is skipped while the night is null, even though the run itself is
                // shown.
                night?.let { Text("${it.trackName} · ${formatLongDate(it.dateEpochDay)}", color = MaterialTheme.colorScheme.onSurfaceVariant) }
                // listOfNotNull drops every missing fact, and takeIf turns a blank tire set into
                // null. For example, 12 laps and a 1.5 in stagger with no finish and a blank tire
                // set give "12 laps · Stagger 1 1/2 in".
                val facts = listOfNotNull(
                    run.laps?.let { "$it laps" },
                    run.finish?.let { "P$it" },
                    run.staggerInches?.let { "Stagger ${formatStagger(it)} in" },
                    run.tireSet.takeIf { it.isNotBlank() },
                )
                // When every fact is missing the line is left out rather than drawn empty.
                if (facts.isNotEmpty()) Text(facts.joinToString(" · "), modifier = Modifier.padding(top = 4.dp))

                // The whole pressure section is skipped unless the sheet has at least one cold or
                // hot reading.
                if (sheet.cold.any() || sheet.hot.any()) {
                    SectionLabel("Pressures")
                    // One line per corner, in Corner.entries order. A corner with no readings
                    // still gets a line, because formatPsi receives the missing value. For
                    // example, cold 12.0 and hot 14.0 give "LF  cold 12.0  hot 14.0  build +2.0".
                    Corner.entries.forEach { c ->
                        val build = sheet.build(c)?.let { "  build ${formatSignedPsi(it)}" }.orEmpty()
                        Text("${c.short}  cold ${formatPsi(sheet.cold[c])}  hot ${formatPsi(sheet.hot[c])}$build")
                    }
                    // The pair is destructured into a corner and its build. For example, RF cold
                    // 13 and hot 16.5 gives "Biggest build RF +3.5 psi".
                    sheet.biggestBuild()?.let { (c, b) -> Text("Biggest build ${c.short} ${formatSignedPsi(b)} psi") }
                    // The label states the direction of the subtraction: RR minus LR, signed.
                    sheet.rearHotSplit()?.let { Text("Rear hot split (RR − LR) ${formatSignedPsi(it)} psi") }
                }

                // The heat section appears if any single corner has any heat value.
                if (Corner.entries.any { sheet.heatOf(it).any() }) {
                    SectionLabel("Heat")
                    TireHeatLines(sheet)
                    // A corner's line lists only the average and spread that exist, and the line
                    // is dropped when both are missing. For example, RR readings of 183, 188 and
                    // 193 show as "average 188°F  spread +10°F".
                    Corner.entries.forEach { c ->
                        val h = sheet.heatOf(c)
                        val parts = listOfNotNull(
                            h.average?.let { "average ${formatAverage(it)}°F" },
                            h.spread?.let { "spread ${formatSpread(it)}°F" },
                        )
                        if (parts.isNotEmpty()) Text("${c.short}  ${parts.joinToString("  ")}")
                    }
                    // This line uses the corner's long label, where the other lines use the short
                    // name.
                    sheet.hottest()?.let { (c, avg) -> Text("Hottest ${c.label}, ${formatAverage(avg)}°F") }
                }

                // handlingText builds the handling text from the run; a blank result drops the
                // whole section.
                handlingText(run).takeIf { it.isNotBlank() }?.let {
                    SectionLabel("Handling")
                    Text(it)
                }
                // Notes are shown as typed, and only when they are not blank.
                if (run.notes.isNotBlank()) {
                    SectionLabel("Notes")
                    Text(run.notes)
                }

                // When the night is null, the chassis list falls back to empty and only the
                // sheet-based tips go into combineTips.
                val tips = combineTips(
                    setupTips(sheet, run.handling, run.handlingWhere),
                    night?.let { chassisTips(it.chassisSetup(), run.handling, sheet, run.handlingWhere) }.orEmpty(),
                )
                // The card is always placed, whatever the tip list holds.
                SetupTipsCard(tips, Modifier.padding(top = 16.dp))
            }
        }
    }

    // The dialog sits outside the Scaffold, so it draws over any of the three body states. Confirm
    // clears the flag before calling vm.delete and hands it onClose, so the deletion can end by
    // leaving this screen.
    if (confirmDelete) AlertDialog(
        onDismissRequest = { confirmDelete = false },
        confirmButton = {
            TextButton(onClick = { confirmDelete = false; vm.delete(onClose) }) { Text("Delete") }
        },
        dismissButton = { TextButton(onClick = { confirmDelete = false }) { Text("Cancel") } },
        title = { Text("Delete this run?") },
        text = { Text("Its readings go with it.") },
    )
}
