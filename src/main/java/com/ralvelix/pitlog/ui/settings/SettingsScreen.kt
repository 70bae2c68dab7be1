/*
 * Draws one screen in two modes chosen by showCar: the current car with its name and token, or the
 * phone-wide settings for adding a car by token, the sync server, automatic sync and update
 * checks. The repository from LocalRepository and showCar are handed to a SettingsViewModel built
 * through a custom factory. Every field, flag and status shown is read from that view model, and
 * every button calls one of its methods. Until vm.ready is true, only a spinner is drawn. The
 * onBack and onCarRemoved callbacks are passed into save and remove rather than called here, so
 * when they run is up to those methods.
 */
package com.ralvelix.pitlog.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ralvelix.pitlog.ui.LocalRepository
import com.ralvelix.pitlog.ui.PitActionButton
import com.ralvelix.pitlog.ui.PitScroll
import com.ralvelix.pitlog.ui.SectionLabel
import com.ralvelix.pitlog.ui.WordsField
import com.ralvelix.pitlog.ui.shareText
import com.ralvelix.pitlog.ui.theme.pitTopBarColors

/**
 * Car settings and the app's settings. With [showCar] true and a car
 * loaded, this shows the car's name and its token, with a save button.
 * With [showCar] false it shows adding a car from a token, the sync
 * server and automatic sync, and the update check.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsScreen(showCar: Boolean, onBack: () -> Unit, onCarRemoved: () -> Unit = onBack) {
    // Read before viewModel so that the factory object captures this composition's repository.
    val repository = LocalRepository.current
    // The factory runs only when no SettingsViewModel is stored for this owner yet. If one exists
    // it is returned as is, so a later change of showCar or repository does not reach it.
    val vm: SettingsViewModel = viewModel(
        factory = object : ViewModelProvider.Factory {
            // The cast is unchecked because create is generic. It holds because this factory only
            // ever builds SettingsViewModel, the type vm is declared with.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
                SettingsViewModel(repository, showCar) as T
        },
    )
    // Used by shareText, the package manager version lookup and checkForUpdate.
    val context = LocalContext.current
    // With showCar true and a loaded car (carId not 0), the title is the car name, or "Car" when
    // the name is blank. With showCar false it is "Settings". With showCar true but carId 0 it
    // falls back to "Car". The bottom bar shows Save only in the first case, and only once ready.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        if (showCar && vm.carId != 0L) vm.carName.ifBlank { "Car" }
                        else if (!showCar) "Settings"
                        else "Car",
                    )
                },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(
                            Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = "Back",
                            tint = MaterialTheme.colorScheme.onPrimaryContainer,
                        )
                    }
                },
                colors = pitTopBarColors(),
            )
        },
        bottomBar = {
            if (showCar && vm.ready && vm.carId != 0L) {
                // Disabled while saving so a second tap cannot start another save.
                PitActionButton(
                    text = if (vm.saving) "Saving…" else "Save",
                    onClick = { vm.save(onBack) },
                    enabled = !vm.saving,
                )
            }
        },
    ) { pad ->
        if (!vm.ready) {
            // pad is applied so the spinner is centred between the top bar and the bottom bar.
            Box(Modifier.fillMaxSize().padding(pad), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
            // Returning early keeps the fields from reading view model state before ready is true.
            return@Scaffold
        }
        PitScroll(pad) {
            // With showCar true and carId 0, neither block below runs and the body stays empty.
            if (showCar && vm.carId != 0L) {
                Text(
                    "New race nights start with this car. Pressures are PSI and tire heat is °F.",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
                // Each edit is cut to its first 80 characters, so pasting 100 characters keeps 80.
                WordsField("Car", vm.carName, { vm.carName = it.take(80) })
                SectionLabel("This car's token")
                Text(
                    "This token is 8 digits. Share it with another phone, then on that phone use " +
                        "Add a car from a token. That phone syncs this car. A different car gets a different token.",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
                // Lets the user long-press and copy the token as well as share it.
                SelectionContainer {
                    Text(
                        if (vm.token.isBlank()) "Save the car and the token shows up here." else vm.token,
                        style = MaterialTheme.typography.bodyLarge,
                        modifier = Modifier.padding(top = 8.dp),
                    )
                }
                // Disabled while the token is blank, so shareText is never handed an empty token
                // from this button.
                OutlinedButton(
                    onClick = { shareText(context, vm.token) },
                    modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
                    enabled = vm.token.isNotBlank(),
                ) { Text("Share token") }
                // Unlike Save, this is not disabled while saving. onCarRemoved defaults to onBack
                // when the caller gives none.
                OutlinedButton(
                    onClick = { vm.remove(onCarRemoved) },
                    modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                ) { Text("Remove this car") }
            }
            if (!showCar) {
                SectionLabel("Add a car from a token")
                // Each edit is cut to 200 characters and then trimmed. Spaces or line breaks
                // pasted at either end are dropped, and a space typed at the end is removed at
                // once.
                WordsField(
                    label = "Token from another phone",
                    value = vm.joinToken,
                    onValue = { vm.joinToken = it.take(200).trim() },
                    capitalization = KeyboardCapitalization.None,
                    keyboardType = KeyboardType.Ascii,
                )
                // Enabled only when no sync is running and a token is entered. The same syncing
                // flag also gates Sync now, so join and syncNow cannot both be started from this
                // screen while syncing is true.
                OutlinedButton(
                    onClick = vm::join,
                    modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
                    enabled = !vm.syncing && vm.joinToken.isNotBlank(),
                ) { Text(if (vm.syncing) "Syncing…" else "Add that car") }

                SectionLabel("Server")
                Text(
                    "This is the Pelican address. Every car on this phone uses it. " +
                        "Sync on its own sends each save right away and checks every half minute while the app is open.",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
                Row(
                    Modifier.fillMaxWidth().padding(top = 8.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text("Sync on its own", modifier = Modifier.weight(1f))
                    // The function reference passes each new checked value straight to
                    // changeAutomatic.
                    Switch(checked = vm.automatic, onCheckedChange = vm::changeAutomatic)
                }
                // Edits go to updateServer as typed, unlike the other fields, which are cut here
                // before being stored.
                WordsField(
                    label = "Server",
                    value = vm.serverAddress,
                    onValue = vm::updateServer,
                    placeholder = "https://sync.pitlog.example:27017",
                    capitalization = KeyboardCapitalization.None,
                    keyboardType = KeyboardType.Uri,
                )
                OutlinedButton(
                    onClick = vm::syncNow,
                    modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
                    enabled = !vm.syncing,
                ) { Text(if (vm.syncing) "Syncing…" else "Sync now") }
                // The status line takes no space until it has text.
                if (vm.syncStatus.isNotBlank()) {
                    Text(
                        vm.syncStatus,
                        modifier = Modifier.padding(top = 8.dp),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
                SectionLabel("App")
                // Looked up each time this block recomposes. versionName may be null, which shows
                // as an empty suffix after "Alpha".
                val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName
                Text("Alpha ${version ?: ""}", color = MaterialTheme.colorScheme.onSurfaceVariant)
                // The button stays disabled while updating is true, so only one check is started
                // from here at a time.
                OutlinedButton(
                    onClick = { vm.checkForUpdate(context) },
                    modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                    enabled = !vm.updating,
                ) { Text(if (vm.updating) "Checking…" else "Check for updates") }
                // Like the sync status, this line appears only once checkForUpdate has left some
                // text in updateStatus.
                if (vm.updateStatus.isNotBlank()) {
                    Text(
                        vm.updateStatus,
                        modifier = Modifier.padding(top = 8.dp),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
            }
        }
    }
}
