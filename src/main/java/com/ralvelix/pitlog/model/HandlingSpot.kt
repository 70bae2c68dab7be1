/*
 * Three corner phases; fromLabel matches a stored label case-insensitively and returns null for
 * unknown text.
 */
package com.ralvelix.pitlog.model

enum class HandlingSpot(val label: String) {
    Entry("Entry"),
    Center("Center"),
    Exit("Exit");

    companion object {
        fun fromLabel(value: String): HandlingSpot? =
            entries.firstOrNull { it.label.equals(value, ignoreCase = true) }
    }
}
