package com.ralvelix.pitlog.data

/**
 * What the server sends back on a sync:
 *  - [rev]: the server's revision.
 *  - [accepted]: the ids of the mutations it accepted.
 *  - [profile]/[nights]/[runs]/[sheets]: the server's current records.
 */
data class SyncResponse(
    val rev: Long,
    val accepted: Set<String>,
    val profile: Car?,
    val nights: List<RaceNight>,
    val runs: List<RunLog>,
    val sheets: List<SetupSheet>
)
