package com.ralvelix.pitlog.model

// ── Weather ────────────────────────────────────────────────────────────────────

/** Weather could not be reached or read. */
class WeatherUnavailable(message: String) : Exception(message)
