/*
 * Streams nights for whichever id was emitted last, restarting the query per id, and copies each
 * night without its deleted runs.
 */
package com.ralvelix.pitlog.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

internal fun Repository.observeNightsWithRuns(ids: Flow<Long>): Flow<List<NightWithRuns>> =
    ids.flatMapLatest { id ->
        dao.observeNightsWithRuns(id).map { nights ->
            nights.map { night ->
                night.copy(runs = night.runs.filterNot(RunLog::deleted))
            }
        }
    }
