/*
 * Streams setup sheets for the latest id, dropping the previous id's query on each change.
 */
package com.ralvelix.pitlog.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest

internal fun Repository.observeSetupSheets(ids: Flow<Long>): Flow<List<SetupSheet>> =
    ids.flatMapLatest { id -> dao.observeSetupSheets(id) }
