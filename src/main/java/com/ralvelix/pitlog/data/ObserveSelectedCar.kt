/*
 * Streams the car for the latest emitted id, restarting the query per id; id 0 skips the query,
 * and it and deleted cars both come out as null.
 */
package com.ralvelix.pitlog.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

internal fun Repository.observeSelectedCar(ids: Flow<Long>): Flow<Car?> =
    ids.flatMapLatest { id -> if (id == 0L) flowOf(null) else dao.observeCar(id) }
        .map { car -> car?.takeIf { !it.deleted } }
