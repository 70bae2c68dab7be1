package com.ralvelix.pitlog.model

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
