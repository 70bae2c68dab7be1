/*
 * Renders the home screen for race nights. It builds a HomeViewModel over the repository from the
 * composition, collects its state, and lays out a top bar, a header and a list of night cards.
 * Today's night is found by comparing each night's date with the device's current epoch day, and
 * the header offers either logging a run or starting a night depending on that match. Navigation
 * goes through the lambdas passed in. Export builds a CSV from every night and hands it to
 * onExport, with snackbars for the empty and failed cases.
 */
package com.ralvelix.pitlog.ui.home

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel

import com.ralvelix.pitlog.data.NightWithRuns
import com.ralvelix.pitlog.model.Corner
import com.ralvelix.pitlog.model.buildCsv
import com.ralvelix.pitlog.model.formatPsi
import com.ralvelix.pitlog.model.handlingText
import com.ralvelix.pitlog.model.toSheet
import com.ralvelix.pitlog.ui.LocalRepository
import com.ralvelix.pitlog.ui.TireHeatLines
import com.ralvelix.pitlog.ui.formatClock
import com.ralvelix.pitlog.ui.formatLongDate
import com.ralvelix.pitlog.ui.theme.pitTopBarColors

import java.time.LocalDate

import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeScreen(
    onBack: () -> Unit,
    onNewNight: () -> Unit,
    onOpenNight: (Long) -> Unit,
    onLogRun: (Long) -> Unit,
    onSettings: () -> Unit,
    onGuide: () -> Unit,
    onCarSetup: () -> Unit,
    onExport: (String, String) -> Boolean,
) {
    val repository = LocalRepository.current
    // Builds the view model on the repository supplied by the composition.
    val factory = object : ViewModelProvider.Factory {
        // The factory returns a HomeViewModel whatever class is requested, and the cast holds for
        // the single HomeViewModel request made below.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
            HomeViewModel(repository) as T
    }
    // viewModel() returns the instance already held by the owner's store when there is one. The
    // factory, and the repository it captures, only take effect on first creation.
    val viewModel: HomeViewModel = viewModel(factory = factory)
    // Collection runs only while the lifecycle is at least STARTED, so state stops updating while
    // the screen is in the background.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val snackbar = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    // Today is remembered once for this composition. A screen left composed past midnight keeps
    // matching against the earlier day.
    val today = remember { LocalDate.now().toEpochDay() }
    // The first night in state order whose date equals today wins if several share the date. The
    // value is null when no night matches.
    val tonight = state.nights.firstOrNull { it.night.dateEpochDay == today }
    Scaffold(
        topBar = {
            val carLabel = state.profile?.carName?.takeIf { it.isNotBlank() }
            TopAppBar(
                title = { Text(carLabel ?: "Pit Log") },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                },
                actions = {
                    IconButton(onClick = onGuide) {
                        Icon(Icons.Filled.Info, contentDescription = "Guide")
                    }
                    IconButton(
                        onClick = {
                            val allRuns = state.nights.sumOf { it.runs.size }
                            when {
                                // The when branches are checked in order. With zero runs, onExport
                                // is never called and only the snackbar shows.
                                allRuns == 0 -> scope.launch { snackbar.showSnackbar("No runs to export yet") }
                                // onExport runs as part of this condition. Only a false return
                                // shows the failure snackbar, and true needs nothing further here.
                                // buildCsv receives every night, including nights with no runs.
                                onExport("pitlog-all.csv", buildCsv(state.nights)).not() ->
                                    scope.launch { snackbar.showSnackbar("Could not share the export") }
                            }
                        },
                    ) { Icon(Icons.Filled.Share, contentDescription = "Export") }
                    IconButton(onClick = onSettings) {
                        Icon(Icons.Filled.Settings, contentDescription = "Settings")
                    }
                    IconButton(onClick = onNewNight) {
                        Icon(Icons.Filled.Add, contentDescription = "New race night")
                    }
                },
                colors = pitTopBarColors(),
            )
        },
        snackbarHost = { SnackbarHost(snackbar) },
    ) { padding ->
        if (state.loading) {
            // The spinner box is padded by the scaffold directly. The list below passes the same
            // padding as contentPadding, so it scrolls inside the list instead of shrinking it.
            Box(
                modifier = Modifier.fillMaxSize().padding(padding),
                contentAlignment = Alignment.Center,
            ) { CircularProgressIndicator() }
        } else {
            LazyColumn(modifier = Modifier.fillMaxSize(), contentPadding = padding) {
                item {
                    // The header is always the first item, whether or not any nights exist.
                    HomeHeader(tonight, onLogRun, onNewNight, onCarSetup)
                }
                if (state.nights.isEmpty()) {
                    item { EmptyNights() }
                } else {
                    item {
                        Text(
                            "Race nights",
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                            style = MaterialTheme.typography.titleMedium,
                        )
                    }
                    // Keying by night id keeps each card's identity through reorders. LazyColumn
                    // requires these ids to be unique within the list.
                    items(state.nights, key = { it.night.id }) { item ->
                        NightCard(item, onClick = { onOpenNight(item.night.id) })
                    }
                }
            }
        }
    }
}

@Composable
private fun HomeHeader(
    tonight: NightWithRuns?,
    onLogRun: (Long) -> Unit,
    onNewNight: () -> Unit,
    onCarSetup: () -> Unit,
) {
    Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
        CarMark()
        // With a night dated today, the primary button logs a run against that night's id.
        // Otherwise it starts a new night.
        if (tonight != null) {
            Button(
                onClick = { onLogRun(tonight.night.id) },
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
            ) { Text("Log a run at ${tonight.night.trackName}") }
        } else {
            Button(
                onClick = onNewNight,
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
            ) { Text("Start a race night") }
        }
        OutlinedButton(
            onClick = onCarSetup,
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
        ) { Text("Car setup") }
    }
}

@Composable
private fun NightCard(item: NightWithRuns, onClick: () -> Unit) {
    val night = item.night
    // The card summarises the first element of runs, so the order in which the list arrives
    // decides which run is shown.
    val last = item.runs.firstOrNull()
    Card(
        onClick = onClick,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 6.dp).fillMaxWidth(),
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Text(night.trackName, style = MaterialTheme.typography.titleLarge)
            Text(formatLongDate(night.dateEpochDay), color = MaterialTheme.colorScheme.onSurfaceVariant)
            Text(
                if (item.runs.isEmpty()) "No runs yet" else "${item.runs.size} runs",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            if (last != null) {
                // The sheet is derived once and shared by the heat lines and the hot pressure row.
                val sheet = last.toSheet()
                Text(
                    "${last.session} · ${formatClock(last.recordedAt)}",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelMedium,
                )
                TireHeatLines(sheet)
                // The hot row appears only when the sheet holds at least one hot reading. It then
                // lists every Corner entry in declaration order, separated by three spaces.
                if (sheet.hot.any()) {
                    val row = Corner.entries.joinToString("   ") { "${it.short} ${formatPsi(sheet.hot[it])}" }
                    Text("Hot  $row")
                }
                // A blank handling text adds no line at all.
                handlingText(last).takeIf { it.isNotBlank() }?.let { Text(it) }
            }
        }
    }
}

@Composable
private fun EmptyNights() {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
    ) {
        Text("No race nights yet", style = MaterialTheme.typography.titleLarge)
        Text(
            "Start one before you unload. After every run, log cold pressure, hot pressure, and inside, middle, and outside heat on all four corners.",
            modifier = Modifier.padding(top = 8.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}

@Composable
private fun CarMark() {
    // Theme colours are read here because the Canvas draw block is not composable and cannot
    // access MaterialTheme.
    val gold = MaterialTheme.colorScheme.primary
    val paint = MaterialTheme.colorScheme.onBackground
    Canvas(modifier = Modifier.size(44.dp)) {
        // All shapes are placed as fractions of the canvas, so the mark scales with the 44dp size.
        val w = size.width
        val h = size.height
        // The tire corner radius is fixed in dp and converted with the current density. It does
        // not scale with the canvas.
        val tireRadius = CornerRadius(6.dp.toPx(), 6.dp.toPx())
        fun tire(x: Float, y: Float) {
            // Each tire is 28% of the width and 32% of the height. At 44dp that is about 12.3 by
            // 14.1dp.
            drawRoundRect(gold, Offset(x, y), Size(w * 0.28f, h * 0.32f), tireRadius)
        }
        tire(0f, h * 0.06f)
        // The right tires start at 0.72w, so they end exactly at the right edge.
        tire(w * 0.72f, h * 0.06f)
        // The bottom tires start at 0.62h and end at 0.94h, leaving the same 0.06h margin as the
        // top row.
        tire(0f, h * 0.62f)
        tire(w * 0.72f, h * 0.62f)
        // The body spans 0.3w to 0.7w and 0.16h to 0.84h. It is drawn last and sits in the 0.02w
        // gaps between the left and right tire columns.
        drawRoundRect(
            paint,
            Offset(w * 0.3f, h * 0.16f),
            Size(w * 0.4f, h * 0.68f),
            CornerRadius(10.dp.toPx(), 10.dp.toPx()),
        )
    }
}
