/*
 * Shows one race night from the state of a view model built from the repository and night id. The
 * state picks what appears: a spinner while loading, a notice if the night is null, or else a list
 * with the night header, its car setup and its runs. Top bar actions and the bottom button appear
 * only once a night is present. Export wraps that single night and its runs into a CSV and reports
 * an empty night or a failed share through the snackbar. Delete first raises a confirmation
 * dialog, and only its confirm button calls the view model.
 */
package com.ralvelix.pitlog.ui.night

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ralvelix.pitlog.data.NightWithRuns
import com.ralvelix.pitlog.data.RaceNight
import com.ralvelix.pitlog.data.RunLog
import com.ralvelix.pitlog.model.Corner
import com.ralvelix.pitlog.model.buildCsv
import com.ralvelix.pitlog.model.chassisSetup
import com.ralvelix.pitlog.model.chassisTips
import com.ralvelix.pitlog.model.exportFileName
import com.ralvelix.pitlog.model.formatDegrees
import com.ralvelix.pitlog.model.formatInches
import com.ralvelix.pitlog.model.formatPsi
import com.ralvelix.pitlog.model.formatStagger
import com.ralvelix.pitlog.model.handlingText
import com.ralvelix.pitlog.model.toSheet
import com.ralvelix.pitlog.ui.LocalRepository
import com.ralvelix.pitlog.ui.PitActionButton
import com.ralvelix.pitlog.ui.TireHeatLines
import com.ralvelix.pitlog.ui.formatClock
import com.ralvelix.pitlog.ui.formatLongDate
import com.ralvelix.pitlog.ui.guide.SetupTipsCard
import com.ralvelix.pitlog.ui.theme.pitTopBarColors
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.util.Locale

/**
 * One race night and every run logged under it. Also the way to log a run and to
 * edit, export or delete the night.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NightDetailScreen(
  nightId: Long,
  onBack: () -> Unit,
  onEdit: () -> Unit,
  /** Start a new run under this night. */
  onLogRun: () -> Unit,
  /** Open an existing run to review or edit it. */
  onOpenRun: (Long) -> Unit,
  onDeleted: () -> Unit,
  /** Export this night as its own one-night CSV; reports whether the sheet opened. */
  onExport: (fileName: String, csv: String) -> Boolean,
  /** Open the car setup form. */
  onSetup: () -> Unit,
) {
  val repository = LocalRepository.current
  // The factory ignores modelClass and extras and always builds NightDetailViewModel from the
  // captured repository and nightId.
  val vm: NightDetailViewModel = viewModel(
    factory = object : ViewModelProvider.Factory {
      // The cast is unchecked because the generic T is erased, but viewModel asks this factory for
      // NightDetailViewModel, so the result matches.
      @Suppress("UNCHECKED_CAST")
      override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
        NightDetailViewModel(repository, nightId) as T
    },
  )
  // Collection pauses while the lifecycle is below STARTED, so a backgrounded screen stops taking
  // state updates.
  val state by vm.state.collectAsStateWithLifecycle()
  val snackbar = remember { SnackbarHostState() }
  val scope = rememberCoroutineScope()
  // This uses remember, not rememberSaveable, so an open delete dialog closes if the activity is
  // recreated.
  var confirmDelete by remember { mutableStateOf(false) }
  // Copying state.night into a local val lets the null checks below smart-cast it inside the
  // lambdas.
  val night = state.night

  Scaffold(
    topBar = {
      TopAppBar(
        title = { Text(night?.trackName ?: "Race night") },
        navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") } },
        actions = {
          // Hidden while loading or deleted — actions on nothing do nothing.
          if (night != null) {
            IconButton(onClick = {
              if (state.runs.isEmpty()) scope.launch {
                snackbar.showSnackbar("This night has no runs to export")
              }
              else {
                // The stored date is an epoch day, for example 0 is 1970-01-01, and it is turned
                // back into a LocalDate for the file name.
                val fileName = exportFileName(night.trackName, LocalDate.ofEpochDay(night.dateEpochDay))
                // buildCsv takes a list of nights, so this one night is wrapped in a single
                // NightWithRuns; a false result from onExport means no share sheet opened.
                if (!onExport(fileName, buildCsv(listOf(NightWithRuns(night, state.runs))))) scope.launch {
                  snackbar.showSnackbar("Couldn't open a share sheet on this device")
                }
              }
            }) {
              Icon(Icons.Filled.Share, "Export this night")
            }
            IconButton(onClick = onEdit) { Icon(Icons.Filled.Edit, "Edit night") }
            // Tapping only raises the flag, and the dialog at the end of this function does the
            // asking.
            IconButton(onClick = { confirmDelete = true }) { Icon(Icons.Filled.Delete, "Delete night") }
          }
        },
        colors = pitTopBarColors(),
      )
    },
    bottomBar = {
      if (night != null) PitActionButton("Log a run", onLogRun)
    },
    snackbarHost = { SnackbarHost(snackbar) },
  ) { padding ->
    when {
      // Loading is checked before the null test, so a night that has not arrived yet shows the
      // spinner rather than the notice that the night is gone.
      state.loading -> Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
      }

      night == null -> Box(
        Modifier.fillMaxSize().padding(padding),
        contentAlignment = Alignment.Center,
      ) { Text("This race night is gone") }

      else -> LazyColumn(modifier = Modifier.fillMaxSize(), contentPadding = padding) {
        // Passing the Scaffold padding as contentPadding instead of a modifier lets rows scroll
        // under the bars while the first and last rows still clear them.
        item { NightHeader(night) }
        // The car setup for this night, right above its runs.
        item { SetupBlock(night, state.runs.firstOrNull(), onSetup) }
        // Run ids key the rows, so an item keeps its identity when runs are added or removed.
        if (state.runs.isEmpty()) item {
          Text("No runs yet", modifier = Modifier.padding(16.dp))
        } else items(state.runs, key = { it.id }) { run ->
          RunRow(run) { onOpenRun(run.id) }
        }
      }
    }
  }

  // Confirm clears the flag before starting the delete, so the dialog does not reappear, and
  // onDeleted is passed on to the view model to call.
  if (confirmDelete) AlertDialog(
    onDismissRequest = { confirmDelete = false },
    confirmButton = {
      TextButton(onClick = { confirmDelete = false; vm.delete(onDeleted) }) { Text("Delete") }
    },
    dismissButton = { TextButton(onClick = { confirmDelete = false }) { Text("Cancel") } },
    title = { Text("Delete this race night?") },
    text = { Text("Its runs go with it. Export it first if you want a copy.") },
  )
}

/** Car setup as quiet text lines, each saying only what was filled in. */
@Composable
private fun SetupBlock(
  night: RaceNight,
  latest: RunLog?,
  onSetup: () -> Unit,
) {
  // When setup.any() is false, no setup lines or tips are drawn and only the button remains,
  // labelled for logging a new setup.
  val setup = night.chassisSetup()
  Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp)) {
    if (setup.any()) {
      // Locale.US keeps a dot for the decimal point, so 54 is shown as "54.0%" on every device.
      SetupLine(
        "Cross",
        night.crossPercent?.let { "%.1f%%".format(Locale.US, it) },
      )
      // Only the corners that are set get a label, joined by two spaces; with LF 350 and RR 200
      // the line reads "Springs  LF 350  RR 200". If no corner is set the join gives "", takeIf
      // turns that into null, and SetupLine skips the row.
      SetupLine(
        "Springs",
        listOfNotNull(
          night.springLf?.let { "LF $it" },
          night.springRf?.let { "RF $it" },
          night.springLr?.let { "LR $it" },
          night.springRr?.let { "RR $it" },
        ).joinToString("  ").takeIf { it.isNotBlank() },
      )
      SetupLine(
        "Blocks",
        listOfNotNull(
          night.blockLr?.let { "LR ${formatInches(it)} in" },
          night.blockRr?.let { "RR ${formatInches(it)} in" },
        ).joinToString("  ").takeIf { it.isNotBlank() },
      )
      SetupLine(
        "Camber",
        listOfNotNull(
          night.camberLf?.let { "LF ${formatDegrees(it)}°" },
          night.camberRf?.let { "RF ${formatDegrees(it)}°" },
        ).joinToString("  ").takeIf { it.isNotBlank() },
      )
      SetupLine(
        "Caster",
        listOfNotNull(
          night.casterLf?.let { "LF ${formatDegrees(it)}°" },
          night.casterRf?.let { "RF ${formatDegrees(it)}°" },
        ).joinToString("  ").takeIf { it.isNotBlank() },
      )
      // A null hole leaves the value null, so no sway bar row is drawn.
      SetupLine("Sway bar", night.swayBarHole?.let { "Setting $it" })
      // Chassis tips from this setup and the latest run's handling.
      val tips = chassisTips(
        setup,
        latest?.handling.orEmpty(),
        latest?.toSheet(),
        latest?.handlingWhere.orEmpty(),
      )
      SetupTipsCard(
        tips,
        Modifier.padding(top = 8.dp),
        "From this setup",
      )
    }
    // The button shows whether or not a setup exists; only its label changes.
    TextButton(onClick = onSetup) {
      Text(if (setup.any()) "Edit car setup" else "Log car setup")
    }
  }
}

@Composable
private fun SetupLine(label: String, value: String?) {
  // A null or blank value returns before any Text is drawn, so a setup group with nothing filled
  // in leaves no empty label behind.
  if (value.isNullOrBlank()) return
  Text("$label  $value", modifier = Modifier.padding(top = 2.dp))
}

@Composable
private fun NightHeader(night: RaceNight) {
  Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
    // The date is formatted from the stored epoch day; the car name, air temperature and notes
    // below appear only when present.
    Text(formatLongDate(night.dateEpochDay), style = MaterialTheme.typography.titleMedium)
    if (night.carName.isNotBlank()) Text(night.carName, color = MaterialTheme.colorScheme.onSurfaceVariant)
    night.airTempF?.let { Text("Air ${it}°F") }
    if (night.notes.isNotBlank()) Text(night.notes, modifier = Modifier.padding(top = 4.dp))
  }
}

/**
 * A tappable card for one run: the session name, the time it was recorded, a facts line, tire
 * heat, hot pressures and handling text, each part shown only when it has data.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RunRow(run: RunLog, onClick: () -> Unit) {
  val sheet = run.toSheet()
  Card(onClick = onClick, modifier = Modifier.padding(horizontal = 16.dp, vertical = 6.dp).fillMaxWidth()) {
    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
      Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
        Text(run.session, style = MaterialTheme.typography.titleMedium)
        Text(formatClock(run.recordedAt), color = MaterialTheme.colorScheme.onSurfaceVariant)
      }
      // Null laps, finish and stagger drop out, and a blank tire set becomes null through takeIf;
      // with 12 laps and a finish of 3 and nothing else, the line reads "12 laps · P3".
      val facts = listOfNotNull(
        run.laps?.let { "$it laps" },
        run.finish?.let { "P$it" },
        run.staggerInches?.let { "Stagger ${formatStagger(it)} in" },
        run.tireSet.takeIf { it.isNotBlank() },
      )
      if (facts.isNotEmpty()) Text(facts.joinToString(" · "), color = MaterialTheme.colorScheme.onSurfaceVariant)
      TireHeatLines(sheet)
      // Hot pressure for each corner.
      if (sheet.hot.any()) Text(
        "Hot  " + Corner.entries.joinToString("   ") { "${it.short} ${formatPsi(sheet.hot[it])}" },
      )
      // Blank handling text turns into null, so no empty Text is added to the card.
      handlingText(run).takeIf { it.isNotBlank() }?.let { Text(it) }
    }
  }
}
