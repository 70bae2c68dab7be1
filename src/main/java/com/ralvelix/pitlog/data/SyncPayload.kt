/*
 * Converts sync data between app objects and JSON text. encodeSync turns a revision number, a car
 * profile and lists of race nights, run logs and setup sheets into one JSON string, building each
 * record with a matching *Json helper. decodeSync parses a server reply back into a SyncResponse
 * through the matching *From helpers. Unset numeric fields go out as explicit JSON null and come
 * back as Kotlin null through optionalInt and optionalDouble, so an unset value is never read as
 * 0. Decoding tolerates absent keys but throws when the body or an array element is not the
 * expected JSON shape.
 */
package com.ralvelix.pitlog.data

import org.json.JSONArray
import org.json.JSONObject

/**
 * Each list keeps its order in the output array, and an empty list still produces an empty array
 * rather than a missing key.
 */
fun encodeSync(
    rev: Long,
    profile: Car,
    nights: List<RaceNight>,
    runs: List<RunLog>,
    sheets: List<SetupSheet>,
): String = JSONObject()
    .put("rev", rev)
    .put("profile", profileJson(profile))
    .put("nights", JSONArray().apply { nights.forEach { put(nightJson(it)) } })
    .put("runs", JSONArray().apply { runs.forEach { put(runJson(it)) } })
    .put("sheets", JSONArray().apply { sheets.forEach { put(sheetJson(it)) } })
    .toString()

/**
 * Throws JSONException if body is not a JSON object. When a top-level key is missing, rev becomes
 * 0, accepted and the three lists become empty, and profile becomes null.
 */
fun decodeSync(body: String): SyncResponse {
    val json = JSONObject(body)
    // Collected as a set, so an id that appears twice in accepted is kept once, and the array's
    // order is not kept.
    val accepted = buildSet {
        val items = json.optJSONArray("accepted") ?: JSONArray()
        repeat(items.length()) { add(items.optString(it)) }
    }
    // profile is null when the key is absent or holds JSON null; any other value that is not an
    // object makes getJSONObject throw.
    return SyncResponse(
        rev = json.optLong("rev"),
        accepted = accepted,
        profile = if (json.isNull("profile")) null else profileFrom(json.getJSONObject("profile")),
        nights = json.optJSONArray("nights").toList(::nightFrom),
        runs = json.optJSONArray("runs").toList(::runFrom),
        sheets = json.optJSONArray("sheets").toList(::sheetFrom),
    )
}

/**
 * The profile carries only these four fields and no sync id or deleted flag; key names must match
 * profileFrom exactly.
 */
private fun profileJson(profile: Car) = JSONObject()
    .put("carName", profile.carName)
    .put("raceClass", profile.raceClass)
    .put("discipline", profile.discipline)
    .put("updatedAt", profile.updatedAt)

private fun profileFrom(json: JSONObject) = Car(
    carName = json.optString("carName"),
    raceClass = json.optString("raceClass"),
    discipline = json.optString("discipline"),
    updatedAt = json.optLong("updatedAt"),
)

/**
 * Key names here must match nightFrom one for one, or a field silently comes back as its default
 * after a round trip.
 */
private fun nightJson(n: RaceNight) = JSONObject()
    .put("syncId", n.syncId)
    .put("updatedAt", n.updatedAt)
    .put("deleted", n.deleted)
    .put("dateEpochDay", n.dateEpochDay)
    .put("trackName", n.trackName)
    .put("carName", n.carName)
    .put("raceClass", n.raceClass)
    .put("discipline", n.discipline)
    .putNullable("airTempF", n.airTempF)
    .put("notes", n.notes)
    .put("createdAt", n.createdAt)
    .putNullable("crossPercent", n.crossPercent)
    .putNullable("springLf", n.springLf)
    .putNullable("springRf", n.springRf)
    .putNullable("springLr", n.springLr)
    .putNullable("springRr", n.springRr)
    .putNullable("camberLf", n.camberLf)
    .putNullable("camberRf", n.camberRf)
    .putNullable("casterLf", n.casterLf)
    .putNullable("casterRf", n.casterRf)
    .putNullable("swayBarHole", n.swayBarHole)
    .putNullable("blockLr", n.blockLr)
    .putNullable("blockRr", n.blockRr)

/**
 * Records built from the server are marked pending = false. Missing text fields become empty
 * strings, missing times and dates become 0, and a missing deleted flag becomes false.
 */
private fun nightFrom(json: JSONObject) = RaceNight(
    dateEpochDay = json.optLong("dateEpochDay"),
    trackName = json.optString("trackName"),
    carName = json.optString("carName"),
    raceClass = json.optString("raceClass"),
    discipline = json.optString("discipline"),
    airTempF = json.optionalInt("airTempF"),
    notes = json.optString("notes"),
    createdAt = json.optLong("createdAt"),
    crossPercent = json.optionalDouble("crossPercent"),
    springLf = json.optionalInt("springLf"),
    springRf = json.optionalInt("springRf"),
    springLr = json.optionalInt("springLr"),
    springRr = json.optionalInt("springRr"),
    camberLf = json.optionalDouble("camberLf"),
    camberRf = json.optionalDouble("camberRf"),
    casterLf = json.optionalDouble("casterLf"),
    casterRf = json.optionalDouble("casterRf"),
    swayBarHole = json.optionalInt("swayBarHole"),
    blockLr = json.optionalDouble("blockLr"),
    blockRr = json.optionalDouble("blockRr"),
    syncId = json.optString("syncId"),
    updatedAt = json.optLong("updatedAt"),
    deleted = json.optBoolean("deleted"),
    pending = false,
)

/**
 * The parent night is sent only as nightSyncId; the local nightId is not written.
 */
private fun runJson(r: RunLog) = JSONObject()
    .put("syncId", r.syncId)
    .put("nightSyncId", r.nightSyncId)
    .put("updatedAt", r.updatedAt)
    .put("deleted", r.deleted)
    .put("session", r.session)
    .put("tireSet", r.tireSet)
    .putNullable("laps", r.laps)
    .putNullable("finish", r.finish)
    .putNullable("staggerInches", r.staggerInches)
    .putNullable("coldLf", r.coldLf)
    .putNullable("coldRf", r.coldRf)
    .putNullable("coldLr", r.coldLr)
    .putNullable("coldRr", r.coldRr)
    .putNullable("hotLf", r.hotLf)
    .putNullable("hotRf", r.hotRf)
    .putNullable("hotLr", r.hotLr)
    .putNullable("hotRr", r.hotRr)
    .putNullable("lfInside", r.lfInside)
    .putNullable("lfMiddle", r.lfMiddle)
    .putNullable("lfOutside", r.lfOutside)
    .putNullable("rfInside", r.rfInside)
    .putNullable("rfMiddle", r.rfMiddle)
    .putNullable("rfOutside", r.rfOutside)
    .putNullable("lrInside", r.lrInside)
    .putNullable("lrMiddle", r.lrMiddle)
    .putNullable("lrOutside", r.lrOutside)
    .putNullable("rrInside", r.rrInside)
    .putNullable("rrMiddle", r.rrMiddle)
    .putNullable("rrOutside", r.rrOutside)
    .put("handling", r.handling)
    .put("handlingWhere", r.handlingWhere)
    .put("notes", r.notes)
    .put("recordedAt", r.recordedAt)

/**
 * The payload carries no local night id, so nightId is set to 0 here and only nightSyncId ties the
 * run to its night. An integer field sent as a decimal is truncated, so laps 12.7 is read as 12.
 */
private fun runFrom(json: JSONObject) = RunLog(
    session = json.optString("session"),
    tireSet = json.optString("tireSet"),
    laps = json.optionalInt("laps"),
    finish = json.optionalInt("finish"),
    staggerInches = json.optionalDouble("staggerInches"),
    coldLf = json.optionalDouble("coldLf"),
    coldRf = json.optionalDouble("coldRf"),
    coldLr = json.optionalDouble("coldLr"),
    coldRr = json.optionalDouble("coldRr"),
    hotLf = json.optionalDouble("hotLf"),
    hotRf = json.optionalDouble("hotRf"),
    hotLr = json.optionalDouble("hotLr"),
    hotRr = json.optionalDouble("hotRr"),
    lfInside = json.optionalInt("lfInside"),
    lfMiddle = json.optionalInt("lfMiddle"),
    lfOutside = json.optionalInt("lfOutside"),
    rfInside = json.optionalInt("rfInside"),
    rfMiddle = json.optionalInt("rfMiddle"),
    rfOutside = json.optionalInt("rfOutside"),
    lrInside = json.optionalInt("lrInside"),
    lrMiddle = json.optionalInt("lrMiddle"),
    lrOutside = json.optionalInt("lrOutside"),
    rrInside = json.optionalInt("rrInside"),
    rrMiddle = json.optionalInt("rrMiddle"),
    rrOutside = json.optionalInt("rrOutside"),
    handling = json.optString("handling"),
    handlingWhere = json.optString("handlingWhere"),
    notes = json.optString("notes"),
    recordedAt = json.optLong("recordedAt"),
    nightId = 0,
    syncId = json.optString("syncId"),
    nightSyncId = json.optString("nightSyncId"),
    updatedAt = json.optLong("updatedAt"),
    deleted = json.optBoolean("deleted"),
    pending = false,
)

/**
 * Carries more setup fields than a race night (toe, corner weights, ride height, pinion, brake);
 * key names must match sheetFrom.
 */
private fun sheetJson(s: SetupSheet) = JSONObject()
    .put("syncId", s.syncId)
    .put("updatedAt", s.updatedAt)
    .put("deleted", s.deleted)
    .put("recordedAt", s.recordedAt)
    .put("note", s.note)
    .putNullable("crossPercent", s.crossPercent)
    .putNullable("springLf", s.springLf)
    .putNullable("springRf", s.springRf)
    .putNullable("springLr", s.springLr)
    .putNullable("springRr", s.springRr)
    .putNullable("camberLf", s.camberLf)
    .putNullable("camberRf", s.camberRf)
    .putNullable("casterLf", s.casterLf)
    .putNullable("casterRf", s.casterRf)
    .putNullable("swayBarHole", s.swayBarHole)
    .putNullable("blockLr", s.blockLr)
    .putNullable("blockRr", s.blockRr)
    .putNullable("toeFront", s.toeFront)
    .putNullable("toeRear", s.toeRear)
    .putNullable("weightLf", s.weightLf)
    .putNullable("weightRf", s.weightRf)
    .putNullable("weightLr", s.weightLr)
    .putNullable("weightRr", s.weightRr)
    .putNullable("rideHeight", s.rideHeight)
    .putNullable("pinion", s.pinion)
    .putNullable("brakeFront", s.brakeFront)

/**
 * Like the other decoders, this sets pending = false and reads unset numbers as null rather than
 * 0.
 */
private fun sheetFrom(json: JSONObject) = SetupSheet(
    recordedAt = json.optLong("recordedAt"),
    note = json.optString("note"),
    crossPercent = json.optionalDouble("crossPercent"),
    springLf = json.optionalInt("springLf"),
    springRf = json.optionalInt("springRf"),
    springLr = json.optionalInt("springLr"),
    springRr = json.optionalInt("springRr"),
    camberLf = json.optionalDouble("camberLf"),
    camberRf = json.optionalDouble("camberRf"),
    casterLf = json.optionalDouble("casterLf"),
    casterRf = json.optionalDouble("casterRf"),
    swayBarHole = json.optionalInt("swayBarHole"),
    blockLr = json.optionalDouble("blockLr"),
    blockRr = json.optionalDouble("blockRr"),
    toeFront = json.optionalDouble("toeFront"),
    toeRear = json.optionalDouble("toeRear"),
    weightLf = json.optionalInt("weightLf"),
    weightRf = json.optionalInt("weightRf"),
    weightLr = json.optionalInt("weightLr"),
    weightRr = json.optionalInt("weightRr"),
    rideHeight = json.optionalDouble("rideHeight"),
    pinion = json.optionalDouble("pinion"),
    brakeFront = json.optionalDouble("brakeFront"),
    syncId = json.optString("syncId"),
    updatedAt = json.optLong("updatedAt"),
    deleted = json.optBoolean("deleted"),
    pending = false,
)

// Stores JSON null instead of dropping the key when the value is missing.
private fun JSONObject.putNullable(name: String, value: Any?): JSONObject =
    put(name, value ?: JSONObject.NULL)

/**
 * isNull is true both for a missing key and for JSON null, so either case gives null. A present
 * value that is not numeric is not null, so optInt returns 0 for it.
 */
private fun JSONObject.optionalInt(name: String): Int? =
    if (isNull(name)) null else optInt(name)

/**
 * Same rule as optionalInt, except that a value that is not numeric comes back from optDouble as
 * NaN.
 */
private fun JSONObject.optionalDouble(name: String): Double? =
    if (isNull(name)) null else optDouble(name)

/**
 * A null receiver, which is what optJSONArray returns for a missing key or a value that is not an
 * array, yields an empty list. Elements are parsed in index order, and any element that is not a
 * JSON object makes getJSONObject throw, failing the whole decode.
 */
private fun <T> JSONArray?.toList(parse: (JSONObject) -> T): List<T> {
    val source = this ?: return emptyList()
    return buildList {
        repeat(source.length()) { add(parse(source.getJSONObject(it))) }
    }
}
