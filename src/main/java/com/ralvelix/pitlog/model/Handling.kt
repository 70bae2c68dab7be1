/*
 * Three handling balances; fromLabel matches a stored label case-insensitively and returns null
 * for unknown text.
 */
package com.ralvelix.pitlog.model

enum class Handling(val label: String) {
    Tight("Tight"),
    Neutral("Neutral"),
    Loose("Loose");

    companion object {
        fun fromLabel(value: String): Handling? =
            entries.firstOrNull { it.label.equals(value, ignoreCase = true) }
    }
}
