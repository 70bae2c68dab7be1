/*
 * Keeps the settings screen's editable values as Compose state: car fields, sync address and mode,
 * and busy flags for saving, syncing and update checks. On creation it loads the sync settings
 * from the repository. When showCar is set, it also follows the selected car. Most actions save
 * the address, and often the automatic flag, before running repository work in viewModelScope. The
 * busy flags make a second tap return early instead of starting a parallel join, sync, save or
 * check.
 */
package com.ralvelix.pitlog.ui.settings

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvelix.pitlog.data.Car
import com.ralvelix.pitlog.data.Repository
import com.ralvelix.pitlog.data.checkForAppUpdate
import kotlinx.coroutines.launch

class SettingsViewModel(private val repository: Repository, private val showCar: Boolean) : ViewModel() {
    var carId by mutableStateOf(0L)
    var carName by mutableStateOf("1976 Chevy Camaro")
    var raceClass by mutableStateOf("Hobby Stock")
    var discipline by mutableStateOf("Oval")
    var token by mutableStateOf("")
    var joinToken by mutableStateOf("")
    var serverAddress by mutableStateOf("")
    var automatic by mutableStateOf(true)
    var syncStatus by mutableStateOf("")
    var ready by mutableStateOf(false); private set
    var saving by mutableStateOf(false); private set
    var syncing by mutableStateOf(false); private set
    var updating by mutableStateOf(false); private set
    var updateStatus by mutableStateOf("")

    init {
        serverAddress = repository.syncAddress()
        automatic = repository.syncAutomaticEnabled()
        syncStatus = repository.syncStatus()
        if (showCar) viewModelScope.launch {
            repository.observeSelectedCar().collect { car ->
                if (car != null && car.id != carId) show(car)
                // The screen becomes ready after the first emission, even when no car is selected.
                ready = true
            }
        } else ready = true
    }

    fun join() {
        if (syncing) return
        syncing = true
        viewModelScope.launch {
            val problem = repository.joinCar(joinToken)
            // A non-empty result is an error message: it becomes the status, and the join token is
            // kept so the user can retry.
            if (problem.isNotEmpty()) { syncStatus = problem; syncing = false; return@launch }

            joinToken = ""
            repository.saveAddress(serverAddress)
            syncStatus = repository.syncNow()

            if (showCar) {
                // After a join, the selected car is shown whatever its id, which is how a newly
                // joined car reaches the fields.
                repository.selectedCar()?.let(::show)
                syncing = false
            } else {
                syncing = false
            }
        }
    }

    fun remove(onGone: () -> Unit) {
        val id = carId
        // An id of 0 means no car is loaded, so there is nothing to remove.
        if (id == 0L) return

        viewModelScope.launch {
            repository.removeCar(id)
            carId = 0L
            onGone()
        }
    }

    fun updateServer(value: String) {
        // Cutting comes before trimming, so a 205-character entry keeps its first 200 characters
        // and then loses any spaces at either end.
        serverAddress = value.take(200).trim()
        repository.saveAddress(serverAddress)
    }

    fun save(onDone: () -> Unit) {
        if (saving || carId == 0L) return

        saving = true
        repository.saveAddress(serverAddress)
        repository.setSyncAutomatic(automatic)

        viewModelScope.launch {
            repository.saveCar(Car(
                id = carId,
                carName = carName.trim().ifBlank { "New car" },
                raceClass = raceClass.trim().ifBlank { "Hobby Stock" },
                discipline = discipline.trim().ifBlank { "Oval" },
                token = token,
            ))

            onDone()
        }
    }

    fun syncNow() {
        if (syncing) return

        repository.saveAddress(serverAddress)
        repository.setSyncAutomatic(automatic)
        syncing = true

        viewModelScope.launch {
            syncStatus = repository.syncNow()
            // The fields are refreshed only if the selected car is still the one shown.
            repository.selectedCar()?.takeIf { it.id == carId }?.let(::show)
            syncing = false
        }
    }

    fun checkForUpdate(context: Context) {
        if (updating) return
        updating = true
        updateStatus = "Checking…"
        viewModelScope.launch {
            updateStatus = try {
                // The callback reports progress, the returned text becomes the final status, and
                // any exception becomes a fixed message.
                checkForAppUpdate(context) { updateStatus = it }
            } catch (_: Exception) { "Couldn't check for an update." }
            updating = false
        }
    }

    fun changeAutomatic(enabled: Boolean) {
        automatic = enabled
        repository.saveAddress(serverAddress)
        repository.setSyncAutomatic(enabled)
    }

    /**
     * The id is copied too, so a later save or remove acts on this car.
     */
    private fun show(car: Car) { carId = car.id; carName = car.carName; raceClass = car.raceClass; discipline = car.discipline; token = car.token }
}
