/*
 * Builds the screen for creating or editing one race night, showing a spinner until the view model
 * is ready and a notice if the night is missing, and otherwise a form. Every edit goes through
 * vm.update with a copied form, so the view model holds the only form state, while showErrors and
 * showDatePicker stay local to the screen. Save is checked here first: a blank track turns on the
 * error display instead of calling vm.save. The weather button checks location permission before
 * loading, and the date dialog converts between LocalDate and picker millis.
 */
package com.ralvelix.pitlog.ui.night

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.material3.ExposedDropdownMenuBox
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
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ralvelix.pitlog.model.sanitizeInt
import com.ralvelix.pitlog.ui.LocalRepository
import com.ralvelix.pitlog.ui.NumberField
import com.ralvelix.pitlog.ui.PitActionButton
import com.ralvelix.pitlog.ui.PitScroll
import com.ralvelix.pitlog.ui.SectionLabel
import com.ralvelix.pitlog.ui.WordsField
import com.ralvelix.pitlog.ui.formatLongDate
import com.ralvelix.pitlog.ui.pickerMillisToDate
import com.ralvelix.pitlog.ui.toPickerMillis
import com.ralvelix.pitlog.ui.theme.pitTopBarColors
import java.time.LocalDate

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NightEditorScreen(
    nightId: Long?,
    onBack: () -> Unit,
    onSaved: (Long) -> Unit,
) {
    val repo = LocalRepository.current
    // The factory ignores modelClass and always builds NightEditorViewModel, hence the unchecked
    // cast; repo and nightId are captured only when the store first creates the instance.
    val vm: NightEditorViewModel = viewModel(
        factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
                NightEditorViewModel(repo, nightId) as T
        },
    )
    val snackbar = remember { SnackbarHostState() }
    val context = LocalContext.current
    // Only a save attempt with a blank track sets this, and nothing resets it, so once shown the
    // track error follows the field until it is filled.
    var showErrors by remember { mutableStateOf(false) }
    var showDatePicker by remember { mutableStateOf(false) }
    // Either location permission is enough: if the user grants only coarse access, any() is still
    // true and weather loads; only a full refusal calls weatherDenied.
    val locationPermission = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
    ) { grants ->
        if (grants.values.any { it }) vm.loadWeather(context) else vm.weatherDenied()
    }

    // Keyed on the error value, so each new message restarts the effect. showSnackbar suspends
    // until the snackbar is dismissed, and only then is the error cleared; a new error arriving
    // meanwhile cancels the old snackbar and shows its own.
    LaunchedEffect(vm.error) {
        vm.error?.let {
            snackbar.showSnackbar(it)
            vm.consumeError()
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(if (nightId == null) "New race night" else "Edit race night") },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back")
                    }
                },
                colors = pitTopBarColors(),
            )
        },
        bottomBar = {
            if (vm.ready && !vm.missing) {
                // Shown only for a loaded, existing night, so save cannot run while the form is
                // still a placeholder.
                PitActionButton(
                    text = if (vm.saving) "Saving…" else "Save race night",
                    onClick = {
                        if (vm.form.trackName.isBlank()) showErrors = true
                        else vm.save(onSaved)
                    },
                    enabled = !vm.saving,
                )
            }
        },
        snackbarHost = { SnackbarHost(snackbar) },
    ) { padding ->
        if (!vm.ready) {
            // Loading state; returning early keeps the form from reading vm.form before it is
            // filled.
            Box(
                Modifier.fillMaxSize().padding(padding),
                contentAlignment = Alignment.Center,
            ) { CircularProgressIndicator() }
            return@Scaffold
        }
        if (vm.missing) {
            // The night could not be found, so the form and the save button are both withheld.
            Box(
                Modifier.fillMaxSize().padding(padding),
                contentAlignment = Alignment.Center,
            ) { Text("This race night is gone") }
            return@Scaffold
        }

        // Read once per composition; every field below sees the same snapshot of the form.
        val form = vm.form
        PitScroll(padding = padding) {
            DateField(
                value = formatLongDate(form.date.toEpochDay()),
                onClick = { showDatePicker = true },
            )
            // take(80) trims typed or pasted text to 80 characters, and picking a saved track runs
            // through the same callback.
            TrackField(
                value = form.trackName,
                tracks = vm.tracks,
                onValue = { vm.update { f -> f.copy(trackName = it.take(80)) } },
                isError = showErrors && form.trackName.isBlank(),
                supportingText = if (showErrors && form.trackName.isBlank()) "Enter the track"
                else null,
            )

            SectionLabel("Conditions")
            // Input is cleaned by sanitizeInt with negatives allowed before it reaches the form,
            // so the stored value is whatever that helper returns, not the raw keystrokes.
            NumberField(
                "Air °F",
                form.airTemp,
                { vm.update { f -> f.copy(airTemp = sanitizeInt(it, 3, allowNegative = true)) } },
                Modifier.fillMaxWidth(),
                false,
            )
            // With a permission already held, weather loads at once; otherwise the system request
            // runs and the launcher callback above decides.
            TextButton(
                onClick = {
                    val granted = listOf(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                    ).any {
                        ContextCompat.checkSelfPermission(context, it) ==
                            PackageManager.PERMISSION_GRANTED
                    }
                    if (granted) vm.loadWeather(context)
                    else locationPermission.launch(
                        arrayOf(
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                        ),
                    )
                },
                enabled = !vm.fetchingWeather,
            ) {
                // The button is disabled while fetching, so a second fetch cannot start on top of
                // the first.
                Text(if (vm.fetchingWeather) "Checking weather…" else "Use weather here")
            }
            // A status from the view model replaces the hint text once there is one.
            Text(
                vm.weatherStatus ?: "Fills the air temperature from the weather where you are.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )

            SectionLabel("Notes")
            // Unlike the track and car fields, an edit past 4000 characters is dropped entirely
            // rather than trimmed: pasting into 3990 characters of notes to reach 4100 leaves the
            // notes unchanged.
            OutlinedTextField(
                value = form.notes,
                onValueChange = { if (it.length <= 4000) vm.update { f -> f.copy(notes = it) } },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Anything worth remembering about the night") },
                minLines = 3,
            )

            SectionLabel("Car on this sheet")
            WordsField(
                label = "Car",
                value = form.carName,
                onValue = { vm.update { f -> f.copy(carName = it.take(80)) } },
            )
        }
    }

    // The dialog sits outside the Scaffold content, so it can open over any state, and it reads
    // vm.form.date when it opens.
    if (showDatePicker) {
        RaceDatePicker(
            initial = vm.form.date,
            onDismiss = { showDatePicker = false },
            onDate = { vm.update { f -> f.copy(date = it) }; showDatePicker = false },
        )
    }
}

/** Type the track, or pick a saved one. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun TrackField(
    value: String,
    tracks: List<String>,
    onValue: (String) -> Unit,
    isError: Boolean,
    supportingText: String?,
) {
    // Local to this field; whether the menu shows also depends on canPick.
    var expanded by remember { mutableStateOf(false) }
    val canPick = tracks.isNotEmpty()
    // With no saved tracks the menu stays closed even if expanded is true, and onExpandedChange
    // ignores taps, leaving a plain text field.
    val open = expanded && canPick
    ExposedDropdownMenuBox(
        expanded = open,
        onExpandedChange = { if (canPick) expanded = it },
        modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
    ) {
        // The anchor is enabled only when there are tracks, so taps on the field open the menu
        // just in that case.
        OutlinedTextField(
            value = value,
            onValueChange = onValue,
            modifier = Modifier.menuAnchor(ExposedDropdownMenuAnchorType.PrimaryEditable, canPick).fillMaxWidth(),
            label = { Text("Track") },
            placeholder = { Text("Croft Circuit") },
            trailingIcon = if (canPick) {
                {
                    // The arrow turns 180 degrees while the menu is open.
                    Icon(
                        Icons.Filled.ArrowDropDown,
                        "Saved tracks",
                        modifier = Modifier.rotate(if (open) 180f else 0f),
                    )
                }
            } else {
                null
            },
            singleLine = true,
            isError = isError,
            supportingText = supportingText?.let { { Text(it) } },
            keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Words),
        )
        // Tapping outside only closes the menu; the typed text stays.
        ExposedDropdownMenu(expanded = open, onDismissRequest = { expanded = false }) {
            // Choosing an entry replaces the whole field with that track and closes the menu.
            tracks.forEach { track ->
                DropdownMenuItem(
                    text = { Text(track) },
                    onClick = {
                        onValue(track)
                        expanded = false
                    },
                )
            }
        }
    }
}

/** Read-only date field; a clickable overlay opens the picker. */
@Composable
private fun DateField(value: String, onClick: () -> Unit) {
    // The Box stacks its children, so the overlay drawn second lies on top of the text field.
    Box(
        Modifier.fillMaxWidth().padding(bottom = 8.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // readOnly with a no-op onValueChange keeps the shown date tied to the form; only the
        // picker changes it.
        OutlinedTextField(
            value = value,
            onValueChange = {},
            modifier = Modifier.fillMaxWidth(),
            readOnly = true,
            label = { Text("Date") },
        )
        // matchParentSize covers the whole field, so a tap anywhere on it opens the picker and the
        // text field never gets focus.
        Box(Modifier.matchParentSize().clickable(onClick = onClick))
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun RaceDatePicker(
    initial: LocalDate,
    onDismiss: () -> Unit,
    onDate: (LocalDate) -> Unit,
) {
    // The remembered state takes initial only on first composition; since the dialog leaves
    // composition when closed, each opening starts from the form's current date.
    val state = rememberDatePickerState(initialSelectedDateMillis = initial.toPickerMillis())
    // OK with no selected date just closes the dialog, leaving the form date as it was.
    DatePickerDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = {
                    val millis = state.selectedDateMillis
                    if (millis != null) onDate(pickerMillisToDate(millis)) else onDismiss()
                },
            ) { Text("OK") }
        },
        dismissButton = { TextButton(onDismiss) { Text("Cancel") } },
    ) { DatePicker(state = state) }
}
