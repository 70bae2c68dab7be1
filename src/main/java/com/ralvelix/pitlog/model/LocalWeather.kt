package com.ralvelix.pitlog.model

/** A current-conditions snapshot: air temperature (whole °F) and a short description. */
data class LocalWeather(val airF: Int, val summary: String)
