package com.ralvelix.pitlog.model

/**
 * Cold and hot pressures plus tread temperatures for each corner.
 * A fresh sheet starts with no readings filled in.
 */
data class TireSheet(
    val cold: Pressures = Pressures(),
    val hot: Pressures = Pressures(),
    val heat: Map<Corner, HeatReading> = emptyMap(),
) {
    /**
     * Hot minus cold for one corner, e.g. cold 12.0 and hot 14.5 give 2.5; null unless both are
     * filled in.
     */
    fun build(corner: Corner): Double? {
        val c = cold.get(corner) ?: return null
        val h = hot.get(corner) ?: return null
        return h - c
    }

    /**
     * A corner with no entry gets an empty reading, so callers never null-check the map.
     */
    fun heatOf(corner: Corner): HeatReading = heat[corner] ?: HeatReading()

    /** The corner with the highest average tread temp, with its average. */
    fun hottest(): Pair<Corner, Double>? =
        Corner.entries.mapNotNull { c -> heatOf(c).average?.let { c to it } }
            .maxByOrNull { it.second }

    /**
     * Largest build across corners; corners missing either pressure are skipped, and null when
     * none qualify.
     */
    fun biggestBuild(): Pair<Corner, Double>? =
        Corner.entries.mapNotNull { c -> build(c)?.let { c to it } }
            .maxByOrNull { it.second }

    /** RR − LR hot pressure. */
    fun rearHotSplit(): Double? {
        val lr = hot.get(Corner.LR) ?: return null
        val rr = hot.get(Corner.RR) ?: return null
        return rr - lr
    }
}

/**
 * Flags pressures outside 4–50 psi and temps outside 50–320 °F, returning one
 * message per reading worth a second look.
 */
fun suspiciousReadings(sheet: TireSheet): List<String> {
    val out = mutableListOf<String>()
    for (pos in Corner.entries) {
        val cold = sheet.cold.get(pos)
        val hot = sheet.hot.get(pos)
        // Bounds are exclusive: exactly 4.0 or 50.0 psi is not flagged.
        if (cold != null && (cold < 4.0 || cold > 50.0)) {
            out.add("${pos.short} cold pressure ${formatPsi(cold)} psi looks off")
        }
        if (hot != null && (hot < 4.0 || hot > 50.0)) {
            out.add("${pos.short} hot pressure ${formatPsi(hot)} psi looks off")
        }
        // Unread temps stay null and are skipped, so a blank sheet yields no messages.
        val h = sheet.heatOf(pos)
        checkTemp(out, pos, "inside", h.inside)
        checkTemp(out, pos, "middle", h.middle)
        checkTemp(out, pos, "outside", h.outside)
    }
    return out
}

/**
 * Exactly 50 or 320 °F is not flagged.
 */
private fun checkTemp(messages: MutableList<String>, corner: Corner, edge: String, t: Int?) {
    if (t != null && (t < 50 || t > 320)) messages.add("${corner.short} $edge temp $t°F looks off")
}
