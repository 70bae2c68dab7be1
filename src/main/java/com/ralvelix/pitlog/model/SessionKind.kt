package com.ralvelix.pitlog.model

/**
 * Labels double as parse keys for fromLabel, so keep them unique ignoring case.
 */
enum class SessionKind(val label: String) {
    Practice("Practice"),
    HotLaps("Hot laps"),
    Qualifying("Qualifying"),
    Heat("Heat"),
    BMain("B-main"),
    Feature("Feature");

    companion object {
        // Case-insensitive label match; unknown labels fall back to Practice.
        fun fromLabel(value: String): SessionKind =
            entries.firstOrNull { it.label.equals(value, ignoreCase = true) } ?: Practice
    }
}
