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
