/*
 * Holds up to three tread temperatures for one tire; average uses whichever readings are present,
 * while spread needs both edges.
 */
package com.ralvelix.pitlog.model

data class HeatReading(
    val inside: Int? = null,
    val middle: Int? = null,
    val outside: Int? = null,
) {
    val average: Double?
        get() {
            val values = listOfNotNull(inside, middle, outside)
            // Example: inside 180, outside 190 and middle missing give 185.0; no readings at all
            // give null.
            return if (values.isEmpty()) null else values.sum().toDouble() / values.size
        }

    /** Outside minus inside. */
    val spread: Int?
        get() = if (inside != null && outside != null) outside - inside else null

    fun any(): Boolean = inside != null || middle != null || outside != null
}
