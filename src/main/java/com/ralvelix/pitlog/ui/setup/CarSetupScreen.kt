/*
 * Shows a car's setup history from the sheets held by a view model built from the repository,
 * treating the first sheet as the original and the last as where the car is now. Each neighbouring
 * pair of sheets becomes one change card, listed newest first, showing the differences between the
 * two sheets and the later sheet's note. The bottom button, shown only once the view model is
 * ready, opens the original-sheet editor while no sheet exists and logs a change after that. Two
 * private composables draw a titled block of setup lines and a dated change card.
 */
package com.ralvelix.pitlog.ui.setup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel

import com.ralvelix.pitlog.data.SetupSheet
import com.ralvelix.pitlog.model.setupDiffs
import com.ralvelix.pitlog.model.setupLines
import com.ralvelix.pitlog.ui.PitActionButton
import com.ralvelix.pitlog.ui.SectionLabel
import com.ralvelix.pitlog.ui.formatClock
import com.ralvelix.pitlog.ui.formatLongDate
import com.ralvelix.pitlog.ui.LocalRepository
import com.ralvelix.pitlog.ui.theme.pitTopBarColors

import java.time.Instant
import java.time.ZoneId

/**
 * The car's original setup sheet, where the setup is now, and the changes logged since,
 * newest first. With no sheet yet it asks for the original.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CarSetupScreen(onBack: () -> Unit, onEditOriginal: () -> Unit, onLogChange: () -> Unit) {
    // Read here so the factory below can capture it and hand it to the view model.
    val repo = LocalRepository.current
    // The factory runs only when no CarSetupViewModel exists yet for the current owner. Later
    // recompositions get the same instance, so the repository captured at first creation stays in
    // use.
    val vm: CarSetupViewModel =
        viewModel(
            factory = object : ViewModelProvider.Factory {
                // The cast is unchecked because this factory always builds a CarSetupViewModel,
                // whatever class is asked for.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
                    CarSetupViewModel(repo) as T
            }
        )
    val sheets = vm.sheets
    // With one sheet, original and current are the same object. With none, both are null.
    val original = sheets.firstOrNull()
    val current = sheets.lastOrNull()

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Car setup") },
                navigationIcon = { IconButton(onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") } },
                colors = pitTopBarColors()
            )
        },
        bottomBar = {
            if (vm.ready) {
                // The label and the action are chosen by the same null check, so they switch
                // together once an original sheet exists.
                PitActionButton(
                    if (original == null) {
                        "Enter the original setup"
                    } else {
                        "Log a change"
                    },
                    if (original == null) {
                        onEditOriginal
                    } else {
                        onLogChange
                    }
                )
            }
        }
    ) { padding ->
        when {
            // While loading, only the spinner shows and the bottom bar stays empty.
            !vm.ready -> Box(
                Modifier.fillMaxSize().padding(padding),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator()
            }

            // Ready but no sheets: explain what the original sheet is instead of showing an empty
            // list.
            original == null -> Column(
                modifier = Modifier.padding(padding).padding(16.dp),
                verticalArrangement = Arrangement.Top
            ) {
                Text(
                    "Enter the setup the car is starting from. That sheet stays the " +
                        "original. Later changes, like a spring rate or the toe, are " +
                        "added under it.",
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }

            else -> {
                // zipWithNext pairs each sheet with the one after it: sheets [A, B, C] give (A,
                // B), (B, C), and reversing gives (B, C), (A, B), so the newest change comes
                // first. A single sheet gives no pairs.
                val changes = sheets.zipWithNext().reversed()
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = padding
                ) {
                    // Skipped when the last sheet has the original's id, as with a single sheet,
                    // since the original block below already shows it.
                    if (current != null && current.id != original.id) {
                        item {
                            SheetBlock(
                                title = "Where it is now",
                                lines = setupLines(current),
                                note = ""
                            )
                        }
                    }
                    item {
                        SheetBlock(
                            title = "Original",
                            lines = setupLines(original).ifEmpty {
                                listOf("No numbers on the original sheet.")
                            },
                            note = original.note
                        )
                        TextButton(
                            onClick = onEditOriginal,
                            modifier = Modifier.padding(horizontal = 8.dp)
                        ) {
                            Text("Edit the original sheet")
                        }
                    }
                    // The label and the empty-state text share one item so the message sits
                    // directly under the label.
                    item {
                        SectionLabel("Changes")
                        if (changes.isEmpty()) {
                            Text(
                                "No changes yet. The original is still what is on the car.",
                                modifier = Modifier.padding(horizontal = 16.dp),
                                color = MaterialTheme.colorScheme.onSurfaceVariant
                            )
                        }
                    }
                    // Keyed by the later sheet's id. Each sheet is the later half of at most one
                    // pair, and the first sheet never is, so keys stay unique while sheet ids do.
                    items(changes, key = { it.second.id }) { (before, after) ->
                        ChangeCard(before = before, after = after)
                    }
                }
            }
        }
    }
}

/**
 * Renders a title, one Text per line, and the note only when it has visible text. An empty note,
 * as passed for the current-setup block, adds nothing.
 */
@Composable
private fun SheetBlock(title: String, lines: List<String>, note: String) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Text(
            title,
            style = MaterialTheme.typography.titleMedium,
            color = MaterialTheme.colorScheme.primary
        )
        lines.forEach { Text(it) }
        if (note.isNotBlank()) {
            Text(note, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}

/** What one change did and when. */
@Composable
private fun ChangeCard(before: SetupSheet, after: SetupSheet) {
    // Differences are taken from the earlier sheet to the later one, so each card describes what
    // this change did.
    val diffs = setupDiffs(before, after)
    Card(
        modifier =
        Modifier
            .padding(horizontal = 16.dp, vertical = 6.dp)
            .fillMaxWidth()
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Text(
                formatWhen(after.recordedAt),
                style = MaterialTheme.typography.titleMedium
            )
            // The placeholder appears only when there are no differences and no note, so the card
            // never shows its date alone.
            if (diffs.isEmpty() && after.note.isBlank()) {
                Text(
                    "Saved with no number changes.",
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
            diffs.forEach { Text(it) }
            if (after.note.isNotBlank()) {
                Text(after.note, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
        }
    }
}

/** Date and clock time for a moment given in epoch millis. */
private fun formatWhen(millis: Long): String {
    // The day is taken in the device's default time zone. The clock text comes from the raw
    // millis, and its time zone depends on formatClock.
    val date =
        Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate()
    // formatLongDate takes a day count since the epoch, so the local date is converted back to an
    // epoch day before formatting.
    return formatLongDate(date.toEpochDay()) + " · " + formatClock(millis)
}
