package com.ralvelix.pitlog.ui.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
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
import com.ralvelix.pitlog.data.Car
import com.ralvelix.pitlog.ui.PitActionButton
import com.ralvelix.pitlog.ui.PitScroll
import com.ralvelix.pitlog.ui.pitViewModel
import com.ralvelix.pitlog.ui.theme.pitTopBarColors

/** The garage: every car on this phone. Tapping one makes it the selected car and opens Home. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CarsScreen(
    onOpenHome: () -> Unit,
    onOpenCarSettings: () -> Unit,
    onOpenSettings: () -> Unit,
) {
    val vm = pitViewModel { CarsViewModel(it) }
    val cars by vm.cars.collectAsStateWithLifecycle()
    var removing by remember { mutableStateOf<Car?>(null) }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Cars") },
                actions = { IconButton(onClick = onOpenSettings) { Icon(Icons.Filled.Settings, "Settings") } },
                colors = pitTopBarColors(),
            )
        },
        // A new car is selected at once; its settings open so it can be named.
        bottomBar = { PitActionButton("Add a car", { vm.addCar(onOpenCarSettings) }) },
    ) { padding ->
        val list = cars
        when {
            list == null -> Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }

            list.isEmpty() -> PitScroll(padding) {
                Text("No cars yet", style = MaterialTheme.typography.titleMedium)
                Text(
                    "Add a car, or add one from another phone's token in Settings.",
                    modifier = Modifier.padding(top = 8.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }

            else -> PitScroll(padding) {
                list.forEach { car ->
                    CarRow(
                        car,
                        onOpen = { vm.open(car.id, onOpenHome) },
                        onSettings = { vm.open(car.id, onOpenCarSettings) },
                        onRemove = { removing = car },
                    )
                }
            }
        }
    }

    removing?.let { car ->
        AlertDialog(
            onDismissRequest = { removing = null },
            confirmButton = {
                TextButton(onClick = { removing = null; vm.remove(car.id) }) { Text("Remove") }
            },
            dismissButton = { TextButton(onClick = { removing = null }) { Text("Cancel") } },
            title = { Text("Remove ${car.carName}?") },
            text = { Text("It leaves this garage, with its nights and setup sheets.") },
        )
    }
}

@Composable
private fun CarRow(car: Car, onOpen: () -> Unit, onSettings: () -> Unit, onRemove: () -> Unit) {
    Card(onClick = onOpen, modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp)) {
        Row(Modifier.padding(start = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f).padding(vertical = 16.dp), verticalArrangement = Arrangement.spacedBy(2.dp)) {
                Text(car.carName, style = MaterialTheme.typography.titleMedium)
                Text("${car.raceClass} · ${car.discipline}", color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            IconButton(onClick = onSettings) { Icon(Icons.Filled.Edit, "Car settings for ${car.carName}") }
            IconButton(onClick = onRemove) { Icon(Icons.Filled.Delete, "Remove ${car.carName}") }
        }
    }
}
