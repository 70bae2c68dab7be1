package com.ralvelix.pitlog.model

import android.content.Context
import android.location.Location
import android.location.LocationManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import kotlin.math.roundToInt

/** The keyless current-weather service; the system property points a run at another one. */
private val weatherAddress: String
    get() = System.getProperty("pitlog.weather.url") ?: "https://api.open-meteo.com"

/**
 * The weather where the phone is, from its last known location (coarse or fine; the caller has the
 * permission). Throws [WeatherUnavailable] with a line the racer can act on when there is no
 * location yet or the answer holds no reading.
 */
suspend fun readLocalWeather(context: Context): LocalWeather = withContext(Dispatchers.IO) {
    val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    val here: Location = manager.getProviders(true)
        .mapNotNull { manager.getLastKnownLocation(it) }
        .maxByOrNull { it.time }
        ?: throw WeatherUnavailable("The phone doesn't know where it is yet. Turn on location and try again.")
    val url = String.format(
        Locale.US,
        "%s/v1/forecast?latitude=%.4f&longitude=%.4f&current=temperature_2m,weather_code&temperature_unit=fahrenheit",
        weatherAddress.trimEnd('/'), here.latitude, here.longitude,
    )
    val connection = URL(url).openConnection() as HttpURLConnection
    connection.connectTimeout = 15_000
    connection.readTimeout = 15_000
    connection.setRequestProperty("User-Agent", "PitLog")
    val body = try {
        if (connection.responseCode !in 200..299) throw WeatherUnavailable("The weather service didn't answer. Enter the air temperature by hand.")
        connection.inputStream.bufferedReader().use { it.readText() }
    } finally {
        connection.disconnect()
    }
    val current = JSONObject(body).optJSONObject("current")
    if (current == null || !current.has("temperature_2m") || current.isNull("temperature_2m")) {
        throw WeatherUnavailable("The weather service has no reading for here. Enter the air temperature by hand.")
    }
    LocalWeather(
        airF = current.getDouble("temperature_2m").roundToInt(),
        summary = weatherSummary(current.optInt("weather_code", -1)),
    )
}

/** A short description of a WMO weather code. */
private fun weatherSummary(code: Int): String = when (code) {
    0 -> "Clear"
    1 -> "Mostly clear"
    2 -> "Partly cloudy"
    3 -> "Overcast"
    45, 48 -> "Fog"
    in 51..57 -> "Drizzle"
    in 61..67 -> "Rain"
    in 71..77 -> "Snow"
    in 80..82 -> "Rain showers"
    85, 86 -> "Snow showers"
    in 95..99 -> "Thunderstorms"
    else -> "Weather"
}
