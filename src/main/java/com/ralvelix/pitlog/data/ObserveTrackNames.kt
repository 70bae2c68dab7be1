/*
 * Streams track names for whichever id was emitted last, restarting the query per id.
 */
package com.ralvelix.pitlog.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest

internal fun Repository.observeTrackNames(ids: Flow<Long>): Flow<List<String>> =
    ids.flatMapLatest { id -> dao.observeTrackNames(id) }
