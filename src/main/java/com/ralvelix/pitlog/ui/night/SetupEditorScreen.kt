/*
 * Shows and edits the car setup of one race night, from a SetupEditorViewModel built for the given
 * nightId with the repository taken from LocalRepository. The screen has three states, in this
 * order: a spinner until vm.ready, a message when vm.missing, and otherwise a scrolling form. Each
 * field edit is sanitized, then handed to vm.update as a copy of the current form, so the view
 * model holds the form state and the screen only reads vm.form back. The bottom button calls
 * vm.save(onBack), and any vm.error is shown in a snackbar and then consumed.
 */
package com.ralvelix.pitlog.ui.night

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.CircularProgressIndicator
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ralvelix.pitlog.model.sanitizeDecimal
import com.ralvelix.pitlog.model.sanitizeInches
import com.ralvelix.pitlog.model.sanitizeInt
import com.ralvelix.pitlog.model.sanitizeSignedDecimal
import com.ralvelix.pitlog.ui.FieldRow
import com.ralvelix.pitlog.ui.NumberField
import com.ralvelix.pitlog.ui.PitActionButton
import com.ralvelix.pitlog.ui.PitScroll
import com.ralvelix.pitlog.ui.SectionLabel
import com.ralvelix.pitlog.ui.LocalRepository
import com.ralvelix.pitlog.ui.theme.pitTopBarColors
import java.util.Locale

/**
 * Gives null as an empty string, and otherwise one decimal place with Locale.US, so the separator
 * is always a period whatever the device locale; for example -0.5 gives "-0.5" and 2.0 gives
 * "2.0".
 */
internal fun Double?.signedField(): String =
    this?.let { "%.1f".format(Locale.US, it) } ?: ""

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SetupEditorScreen(nightId: Long, onBack: () -> Unit) {
    val repository = LocalRepository.current
    // The factory runs only when the ViewModelStoreOwner has no SetupEditorViewModel yet, so later
    // recompositions reuse the same instance and its form; the unchecked cast is needed because
    // create is generic over T.
    val vm: SetupEditorViewModel = viewModel(
        factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
                SetupEditorViewModel(repository, nightId) as T
        }
    )
    val snackbar = remember { SnackbarHostState() }
    // The effect restarts whenever vm.error changes; showSnackbar suspends until the snackbar is
    // dismissed or times out, so consumeError runs only after the message has been on screen.
    LaunchedEffect(vm.error) {
        vm.error?.let { snackbar.showSnackbar(it); vm.consumeError() }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Setup", fontWeight = FontWeight.Bold) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                },
                colors = pitTopBarColors(),
            )
        },
        bottomBar = {
            if (vm.ready && !vm.missing) {
                PitActionButton(
                    text = if (vm.saving) "Saving…" else "Save setup",
                    onClick = { vm.save(onBack) },
                    enabled = !vm.saving,
                )
            }
        },
        snackbarHost = { SnackbarHost(snackbar) },
    ) { padding ->
        when {
            !vm.ready -> Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }

            vm.missing -> Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                Text("This race night is gone")
            }

            else -> {
                // Read once per composition; every field below shows this snapshot, and each edit
                // replaces the whole form through copy, which triggers recomposition with the new
                // values.
                val form = vm.form
                PitScroll(padding) {
                    Text(
                        "For this night. Positive camber tilts the top of the tire out. " +
                            "Right-front camber is usually negative, and right-front caster is usually higher.",
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )

                    SectionLabel("Crossweight")
                    // The stored text is the sanitized string, not the raw keystrokes, so input
                    // that the sanitizer drops never shows in the field.
                    NumberField("Cross %", form.cross, { raw -> vm.update { it.copy(cross = sanitizeDecimal(raw, 2, 1)) } }, Modifier.fillMaxWidth())

                    SectionLabel("Springs, lb")
                    FieldRow {
                        NumberField("LF", form.springLf, { raw -> vm.update { it.copy(springLf = sanitizeInt(raw, 4)) } }, Modifier.weight(1f), false)
                        NumberField("RF", form.springRf, { raw -> vm.update { it.copy(springRf = sanitizeInt(raw, 4)) } }, Modifier.weight(1f), false)
                    }
                    FieldRow {
                        NumberField("LR", form.springLr, { raw -> vm.update { it.copy(springLr = sanitizeInt(raw, 4)) } }, Modifier.weight(1f), false)
                        NumberField("RR", form.springRr, { raw -> vm.update { it.copy(springRr = sanitizeInt(raw, 4)) } }, Modifier.weight(1f), false)
                    }

                    SectionLabel("Blocks, inches")
                    Text(
                        "The right rear block is the one that tightens. " +
                            "A taller right rear block is more rear roll stiffness. " +
                            "A taller left rear block frees the entry and the middle. " +
                            "Over 3 inches cuts forward bite. String the rear after you move them.",
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                    FieldRow {
                        // Block heights go through sanitizeInches rather than a decimal sanitizer,
                        // and the placeholder shows a fraction as the expected input style.
                        NumberField("LR", form.blockLr, { raw -> vm.update { it.copy(blockLr = sanitizeInches(raw)) } }, Modifier.weight(1f), inches = true, placeholder = "1/2")
                        NumberField("RR", form.blockRr, { raw -> vm.update { it.copy(blockRr = sanitizeInches(raw)) } }, Modifier.weight(1f), inches = true, placeholder = "1/2")
                    }

                    SectionLabel("Sway bar")
                    Text(
                        "The all-thread sets front roll stiffness. Less if the car is tight. More if it is loose. The bar has to move freely: space the mounts off the frame, " +
                            "or use a bushing about 1/8 inch larger than the bar.",
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                    NumberField("Setting", form.swayBarHole, { raw -> vm.update { it.copy(swayBarHole = sanitizeInt(raw, 2)) } }, Modifier.fillMaxWidth().padding(top = 8.dp), false)

                    SectionLabel("Camber, degrees")
                    FieldRow {
                        // No sanitizing here because SignedField already passes its text through
                        // sanitizeSignedDecimal, or sends a sign-toggled string.
                        SignedField("LF", form.camberLf, { raw -> vm.update { it.copy(camberLf = raw) } }, Modifier.weight(1f))
                        SignedField("RF", form.camberRf, { raw -> vm.update { it.copy(camberRf = raw) } }, Modifier.weight(1f))
                    }

                    SectionLabel("Caster, degrees")
                    FieldRow {
                        SignedField("LF", form.casterLf, { raw -> vm.update { it.copy(casterLf = raw) } }, Modifier.weight(1f))
                        SignedField("RF", form.casterRf, { raw -> vm.update { it.copy(casterRf = raw) } }, Modifier.weight(1f))
                    }
                }
            }
        }
    }
}

/**
 * Wraps a NumberField with a button that flips the sign of the current text, so a negative value
 * can be entered by tapping the button.
 */
@Composable
private fun SignedField(
    label: String,
    value: String,
    onValue: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        NumberField(
            label = label,
            value = value,
            onValue = { raw -> onValue(sanitizeSignedDecimal(raw, 2, 1)) },
            modifier = Modifier.fillMaxWidth(),
        )
        // Flips the sign as text: "-1.5" becomes "1.5", "1.5" becomes "-1.5", an empty field
        // becomes "-" ready for digits, and "-" becomes empty. This string goes straight to
        // onValue without passing through sanitizeSignedDecimal.
        TextButton(onClick = {
            onValue(
                if (value.startsWith("-")) value.removePrefix("-")
                else if (value.isEmpty()) "-" else "-$value"
            )
        }) {
            // The label follows the current sign of value, so it always names what the next tap
            // will do.
            Text(if (value.startsWith("-")) "Make positive" else "Make negative")
        }
    }
}
