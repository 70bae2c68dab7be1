/*
 * Renders an editor for one car setup: crossweight, springs, blocks, sway bar, camber, caster,
 * toe, corner weights, ride height, pinion, front brake and a note. The loggingChange flag
 * switches it between editing the original setup and recording a change. The screen gets a
 * CarSetupEditorViewModel and reads its ready, missing, saving, error and form state. Each
 * keystroke goes through a sanitize helper and then into viewModel.update as a copy of the form,
 * and the bottom button calls save. SignedField adds a sign-flip button to a number field, and
 * decimal formats a nullable Double as short text.
 */
package com.ralvelix.pitlog.ui.setup

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel

import com.ralvelix.pitlog.data.Repository
import com.ralvelix.pitlog.model.sanitizeDecimal
import com.ralvelix.pitlog.model.sanitizeInches
import com.ralvelix.pitlog.model.sanitizeInt
import com.ralvelix.pitlog.model.sanitizeSignedDecimal
import com.ralvelix.pitlog.model.scaleLines
import com.ralvelix.pitlog.ui.FieldRow
import com.ralvelix.pitlog.ui.LocalRepository
import com.ralvelix.pitlog.ui.NumberField
import com.ralvelix.pitlog.ui.PitActionButton
import com.ralvelix.pitlog.ui.PitScroll
import com.ralvelix.pitlog.ui.SectionLabel
import com.ralvelix.pitlog.ui.theme.pitTopBarColors

import java.util.Locale

/**
 * Formats with Locale.US so the separator is always a dot, then trims trailing zeros and any dot
 * left over. For example, 1.5 with 2 places becomes "1.50" and then "1.5", and 2.0 becomes "2.00",
 * then "2.", then "2". A null value gives an empty string rather than "null".
 */
internal fun Double?.decimal(places: Int) =
    if (this == null) "" else "%.${places}f".format(Locale.US, this).trimEnd('0').trimEnd('.')

/**
 * Chooses one of three bodies: a spinner until the view model is ready, a message if it reports
 * missing, and otherwise the form. The save button appears only in the last case.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CarSetupEditorScreen(loggingChange: Boolean, onBack: () -> Unit) {
    val repository: Repository = LocalRepository.current
    // viewModel() returns the instance already held by the current owner and runs this factory
    // only when there is none. Later recompositions therefore keep the repository and
    // loggingChange captured the first time.
    val viewModel: CarSetupEditorViewModel = viewModel(
        factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                @Suppress("UNCHECKED_CAST")
                return CarSetupEditorViewModel(repository, loggingChange) as T
            }
        },
    )
    val snackbar = remember { SnackbarHostState() }
    // Keyed on the error value, so a new message cancels and restarts the effect. A null error
    // exits at once. consumeError runs only after showSnackbar returns, so the error stays set
    // while its snackbar is on screen.
    LaunchedEffect(viewModel.error) {
        val message = viewModel.error ?: return@LaunchedEffect
        snackbar.showSnackbar(message)
        viewModel.consumeError()
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(if (loggingChange) "Log a change" else "Original setup") },
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Default.ArrowBack, "Back") }
                },
                colors = pitTopBarColors(),
            )
        },
        bottomBar = {
            if (viewModel.ready && !viewModel.missing) {
                // The label shows "Saving…" while a save runs, and the button is disabled until
                // that flag clears. onBack is handed to save rather than called here.
                PitActionButton(
                    text = when {
                        viewModel.saving -> "Saving…"
                        loggingChange -> "Save change"
                        else -> "Save original"
                    },
                    onClick = { viewModel.save(onBack) },
                    enabled = !viewModel.saving,
                )
            }
        },
        snackbarHost = { SnackbarHost(snackbar) },
    ) { padding ->
        when {
            // The ready check comes first, so missing is not acted on until loading has finished.
            !viewModel.ready -> Box(
                Modifier.fillMaxSize().padding(padding),
                contentAlignment = Alignment.Center,
            ) { CircularProgressIndicator() }

            viewModel.missing -> Box(
                Modifier.fillMaxSize().padding(padding),
                contentAlignment = Alignment.Center,
            ) { Text("Enter the original setup first") }

            else -> {
                // Every field below follows the same loop. It shows the form's current string,
                // runs new input through a sanitize helper and writes the result back with a copy
                // of the form. The screen holds no text state of its own.
                val form = viewModel.form
                PitScroll(padding = padding) {
                    Text(
                        if (loggingChange) "The original stays put. Saving here adds what changed."
                        else "This is the setup the car starts from. Fixing it does not add a change.",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )

                    SectionLabel("Crossweight")
                    // These 2 and 1 arguments match SignedField's default whole and fraction digit
                    // counts.
                    NumberField("Cross %", form.cross, { value ->
                        viewModel.update { it.copy(cross = sanitizeDecimal(value, 2, 1)) }
                    }, Modifier.fillMaxWidth())

                    SectionLabel("Springs, lb")
                    FieldRow {
                        // Each spring rate is cleaned by sanitizeInt with a limit argument of 4,
                        // the same call the corner weights use.
                        NumberField("LF", form.springLf, { value ->
                            viewModel.update { it.copy(springLf = sanitizeInt(value, 4)) }
                        }, Modifier.weight(1f), false)
                        NumberField("RF", form.springRf, { value ->
                            viewModel.update { it.copy(springRf = sanitizeInt(value, 4)) }
                        }, Modifier.weight(1f), false)
                    }
                    FieldRow {
                        NumberField("LR", form.springLr, { value ->
                            viewModel.update { it.copy(springLr = sanitizeInt(value, 4)) }
                        }, Modifier.weight(1f), false)
                        NumberField("RR", form.springRr, { value ->
                            viewModel.update { it.copy(springRr = sanitizeInt(value, 4)) }
                        }, Modifier.weight(1f), false)
                    }

                    SectionLabel("Blocks, inches")
                    Text(
                        "A taller right rear block tightens the entry and the middle. A taller left rear block frees them.",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                    FieldRow {
                        // Block heights go through sanitizeInches without signed, unlike toe. The
                        // "1/2" placeholder shows that fractions can be typed.
                        NumberField("LR", form.blockLr, { value ->
                            viewModel.update { it.copy(blockLr = sanitizeInches(value)) }
                        }, Modifier.weight(1f), inches = true, placeholder = "1/2")
                        NumberField("RR", form.blockRr, { value ->
                            viewModel.update { it.copy(blockRr = sanitizeInches(value)) }
                        }, Modifier.weight(1f), inches = true, placeholder = "1/2")
                    }

                    SectionLabel("Sway bar")
                    NumberField("Setting", form.swayBarHole, { value ->
                        viewModel.update { it.copy(swayBarHole = sanitizeInt(value, 2)) }
                    }, Modifier.fillMaxWidth(), false)

                    SectionLabel("Camber, degrees")
                    FieldRow {
                        // SignedField already sanitizes the text and handles the sign flip, so
                        // this lambda stores the value unchanged.
                        SignedField("LF", form.camberLf, { value -> viewModel.update { it.copy(camberLf = value) } }, Modifier.weight(1f))
                        SignedField("RF", form.camberRf, { value -> viewModel.update { it.copy(camberRf = value) } }, Modifier.weight(1f))
                    }

                    SectionLabel("Caster, degrees")
                    FieldRow {
                        SignedField("LF", form.casterLf, { value -> viewModel.update { it.copy(casterLf = value) } }, Modifier.weight(1f))
                        SignedField("RF", form.casterRf, { value -> viewModel.update { it.copy(casterRf = value) } }, Modifier.weight(1f))
                    }

                    SectionLabel("Toe, inches")
                    Text(
                        "Positive is toe out. Straight is 0. Asphalt front toe is usually 1/16 to 1/8 inch out.",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                    FieldRow {
                        // Toe passes inches = true, so SignedField cleans it with
                        // sanitizeInches(signed = true) instead of the decimal rule.
                        SignedField("Front", form.toeFront, { value -> viewModel.update { it.copy(toeFront = value) } }, Modifier.weight(1f), inches = true)
                        SignedField("Rear", form.toeRear, { value -> viewModel.update { it.copy(toeRear = value) } }, Modifier.weight(1f), inches = true)
                    }

                    SectionLabel("Corner weights, lb")
                    Text(
                        "Pounds on the pads. Left, front, rear, and cross come out in pounds and percent. Rear bite is left rear minus right rear.",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                    FieldRow {
                        NumberField("LF", form.weightLf, { value ->
                            viewModel.update { it.copy(weightLf = sanitizeInt(value, 4)) }
                        }, Modifier.weight(1f), false)
                        NumberField("RF", form.weightRf, { value ->
                            viewModel.update { it.copy(weightRf = sanitizeInt(value, 4)) }
                        }, Modifier.weight(1f), false)
                    }
                    FieldRow {
                        NumberField("LR", form.weightLr, { value ->
                            viewModel.update { it.copy(weightLr = sanitizeInt(value, 4)) }
                        }, Modifier.weight(1f), false)
                        NumberField("RR", form.weightRr, { value ->
                            viewModel.update { it.copy(weightRr = sanitizeInt(value, 4)) }
                        }, Modifier.weight(1f), false)
                    }
                    // Each weight string is parsed with toIntOrNull, so a blank or partial entry
                    // such as "" or "-" reaches scaleLines as null. Every line it returns is shown
                    // as its own Text, 8 dp below the previous one, and the lines update on every
                    // keystroke.
                    scaleLines(
                        form.weightLf.toIntOrNull(),
                        form.weightRf.toIntOrNull(),
                        form.weightLr.toIntOrNull(),
                        form.weightRr.toIntOrNull(),
                    ).forEach { line ->
                        Text(line, modifier = Modifier.padding(top = 8.dp))
                    }

                    SectionLabel("Ride height")
                    Text("Inches from the lowest frame at the driver's door.", color = MaterialTheme.colorScheme.onSurfaceVariant)
                    // Ride height uses the unsigned inch rule with a "5" placeholder. Pinion below
                    // uses the signed decimal rule with SignedField's default 2 and 1 digit
                    // counts.
                    NumberField("Inches", form.rideHeight, { value ->
                        viewModel.update { it.copy(rideHeight = sanitizeInches(value)) }
                    }, Modifier.fillMaxWidth(), inches = true, placeholder = "5")

                    SectionLabel("Pinion")
                    Text("Degrees at ride height. Negative is nose-down.", color = MaterialTheme.colorScheme.onSurfaceVariant)
                    SignedField("Degrees", form.pinion, { value -> viewModel.update { it.copy(pinion = value) } }, Modifier.fillMaxWidth())

                    SectionLabel("Front brake")
                    Text("Percent of the braking force on the front.", color = MaterialTheme.colorScheme.onSurfaceVariant)
                    // Front brake percent uses the same sanitizeDecimal arguments as cross
                    // percent.
                    NumberField("Front %", form.brakeFront, { value ->
                        viewModel.update { it.copy(brakeFront = sanitizeDecimal(value, 2, 1)) }
                    }, Modifier.fillMaxWidth())

                    SectionLabel(if (loggingChange) "What changed" else "Notes")
                    // An edit that would push the note past 1000 characters is dropped whole, not
                    // cut short. Pasting a longer text leaves the note as it was.
                    OutlinedTextField(
                        value = form.note,
                        onValueChange = { value ->
                            if (value.length <= 1000) viewModel.update { it.copy(note = value) }
                        },
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text(if (loggingChange) "Spring, toe, anything else" else "Notes") },
                        minLines = 3,
                    )
                }
            }
        }
    }
}

/**
 * Wraps NumberField so every typed value passes through a signed sanitizer: sanitizeInches(signed
 * = true) for inch fields, or sanitizeSignedDecimal with wholeDigits and fractionDigits otherwise.
 * A button under the field flips the sign by adding or removing a leading minus. The flipped text
 * goes straight to onValue without being sanitized again.
 */
@Composable
private fun SignedField(
    label: String,
    value: String,
    onValue: (String) -> Unit,
    modifier: Modifier = Modifier,
    inches: Boolean = false,
    wholeDigits: Int = 2,
    fractionDigits: Int = 1,
) {
    Column(modifier = modifier) {
        // Inch fields get a "1/16" placeholder and decimal fields get none.
        NumberField(
            label, value,
            onValue = { given ->
                onValue(
                    if (inches) sanitizeInches(given, signed = true)
                    else sanitizeSignedDecimal(given, wholeDigits, fractionDigits),
                )
            },
            modifier = Modifier.fillMaxWidth(),
            inches = inches,
            placeholder = if (inches) "1/16" else "",
        )
        // Flips the sign; an empty field becomes a lone minus so the number can follow.
        TextButton(onClick = {
            onValue(
                when {
                    // Checking for a minus first lets a lone "-" flip back to an empty field. For
                    // example, "-" becomes "", "-1.5" becomes "1.5", and "1.5" becomes "-1.5".
                    value.startsWith("-") -> value.removePrefix("-")
                    value.isEmpty() -> "-"
                    else -> "-$value"
                },
            )
        }) { Text(if (value.startsWith("-")) "Make positive" else "Make negative") }
    }
}
