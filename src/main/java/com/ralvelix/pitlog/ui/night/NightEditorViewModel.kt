/*
 * Holds the form state for creating or editing one race night and writes it to the repository. At
 * startup it loads the track names, then fills the form from the selected car for a new night or
 * from the stored night for an edit. If the stored night is not found it sets missing, and in
 * every case it then sets ready. Weather reads run one at a time under a 20-second limit and write
 * into the form. Saving ignores repeat taps and a blank track, and passes the id returned by the
 * repository to onDone.
 */
package com.ralvelix.pitlog.ui.night

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvelix.pitlog.data.RaceNight
import com.ralvelix.pitlog.data.Repository
import com.ralvelix.pitlog.model.LocalWeather
import com.ralvelix.pitlog.model.WeatherUnavailable
import com.ralvelix.pitlog.model.readLocalWeather
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

class NightEditorViewModel(
    private val repository: Repository,
    private val nightId: Long?,
) : ViewModel() {

    var form by mutableStateOf(NightForm())
        private set
    var tracks by mutableStateOf<List<String>>(emptyList())
        private set
    var ready by mutableStateOf(false)
        private set
    var missing by mutableStateOf(false)
        private set
    var saving by mutableStateOf(false)
        private set
    var fetchingWeather by mutableStateOf(false)
        private set
    var weatherStatus by mutableStateOf<String?>(null)
        private set
    var error by mutableStateOf<String?>(null)
        private set

    private var existing: RaceNight? = null
    /**
     * For a new night this is the construction time; an edit replaces it with the stored value, so
     * saving keeps the original creation time.
     */
    private var createdAt = System.currentTimeMillis()

    // The last weather summary written into the notes. Notes that still equal
    // it are replaced by a new reading; edited notes are kept.
    private var weatherNote: String? = null

    init {
        viewModelScope.launch {
            // first() supplies the list before ready is set; the collect at the end keeps it
            // current afterwards.
            tracks = repository.observeTrackNames().first()
            if (nightId == null) {
                // With no selected car, each field falls back to its own default.
                val car = repository.observeSelectedCar().first()
                form = NightForm(
                    carName = car?.carName ?: "1976 Chevy Camaro",
                    raceClass = car?.raceClass ?: "Hobby Stock",
                    discipline = car?.discipline ?: "Oval",
                )
            } else {
                val night = repository.getNight(nightId)
                if (night == null) {
                    missing = true
                } else {
                    existing = night
                    createdAt = night.createdAt
                    form = NightForm.from(night)
                }
            }
            ready = true
            // collect suspends for as long as the flow stays active, so it must stay the last step
            // of this coroutine.
            repository.observeTrackNames().collect { tracks = it }
        }
    }

    fun update(block: (NightForm) -> NightForm) {
        form = block(form)
    }

    fun consumeError() { error = null }

    fun weatherDenied() {
        weatherStatus = "Location is off for this app, so the air temperature stays blank."
    }

    fun loadWeather(context: Context) {
        // Together with the reset in finally, this allows only one weather read at a time.
        if (fetchingWeather) return
        fetchingWeather = true
        weatherStatus = null
        // The coroutine keeps only the application context, not the caller's context.
        val appContext = context.applicationContext
        viewModelScope.launch {
            try {
                withTimeout(20_000) {
                    applyWeather(readLocalWeather(appContext))
                }
            } catch (e: WeatherUnavailable) {
                weatherStatus = e.message
            } catch (_: TimeoutCancellationException) {
                weatherStatus = "Couldn't read the weather here. Enter the air temperature by hand."
            } catch (_: Exception) {
                weatherStatus = "Couldn't read the weather here. Enter the air temperature by hand."
            } finally {
                fetchingWeather = false
            }
        }
    }

    // Always sets the air temperature; the notes are replaced only when blank
    // or still holding the previous weather summary.
    private fun applyWeather(weather: LocalWeather) {
        // Blank notes or notes equal to the last summary take the new summary; notes the user
        // typed, such as "Tacky track", are kept.
        val notes = if (form.notes.isBlank() || form.notes == weatherNote) weather.summary else form.notes
        // Recorded even when the notes are kept, so only an untouched summary is ever replaced.
        weatherNote = weather.summary
        form = form.copy(
            airTemp = weather.airF.toString(),
            notes = notes,
        )
        weatherStatus = "${weather.summary}. Air ${weather.airF}°F."
    }

    fun save(onDone: (Long) -> Unit) {
        // A blank track name returns with no error message.
        if (saving || form.trackName.isBlank()) return
        saving = true
        viewModelScope.launch {
            try {
                val night = form.toNight(
                    id = nightId ?: 0L,
                    createdAt = createdAt,
                    kept = existing,
                )
                onDone(repository.saveNight(night))
            } catch (_: Exception) {
                // saving is reset only on failure; after a success it stays true and blocks
                // further saves.
                saving = false
                error = "Couldn't save that race night."
            }
        }
    }
}
