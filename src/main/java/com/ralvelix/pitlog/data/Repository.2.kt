package com.ralvelix.pitlog.data

import java.security.MessageDigest
import java.security.SecureRandom

suspend fun ensureCars(dao: RaceDao, preferences: SyncPreferences) {
    dao.everyCar().forEach { car ->
        if (car.deleted) return@forEach
        // An untouched placeholder car with no nights and no sheets is soft-deleted.
        val defaultCar = car.updatedAt == 1L &&
            car.carName == "1976 Chevy Camaro" &&
            car.raceClass == "Hobby Stock" &&
            car.discipline == "Oval" &&
            dao.nightCount(car.id) == 0 &&
            dao.sheetCount(car.id) == 0
        if (defaultCar) {
            dao.updateCar(car.copy(deleted = true, pendingSync = false))
            return@forEach
        }
        // Every car needs an 8-digit token. It is derived from the car's current token,
        // or the preference token when that is blank, and is random when both are blank.
        if (!isEightDigitToken(car.token)) {
            // A non-blank invalid token is hashed rather than replaced, so the same old token
            // always maps to the same new one.
            val seed = car.token.takeIf { it.isNotBlank() } ?: preferences.token.trim()
            val token = if (seed.isBlank()) newCarToken() else eightDigitToken(seed)
            dao.updateCar(
                car.copy(
                    token = token,
                    revision = 0L,
                    pendingSync = true,
                )
            )
            // The car's nights, runs and sheets are marked pending along with the car once its
            // token changes.
            dao.markNightsPending(car.id)
            dao.markRunsPending(car.id)
            dao.markSheetsPending(car.id)
        }
    }

    val activeCars = dao.activeCars()
    if (activeCars.isEmpty()) {
        preferences.selectedCarId = 0L
    } else {
        val selected = preferences.selectedCarId
        // Selection falls back to the first active car when it is unset or points at a car that is
        // no longer active.
        if (selected == 0L || activeCars.none { it.id == selected }) {
            preferences.selectedCarId = activeCars.first().id
        }
    }
}

fun newCarToken(): String {
    val number = SecureRandom().nextInt(100_000_000)
    return String.format("%08d", number)
}

fun eightDigitToken(current: String): String {
    val bytes = MessageDigest.getInstance("SHA-256").digest(current.toByteArray())
    var n = 0L
    // First four digest bytes as an unsigned big-endian number.
    for (i in 0 until 4) {
        // Masking with 0xff stops sign extension of negative bytes, so a byte of -1 adds 255 and
        // the result stays in 0..4,294,967,295.
        n = (n shl 8) or (bytes[i].toLong() and 0xffL)
    }
    // The modulo keeps at most eight digits and %08d pads with leading zeros, e.g. 12,345 becomes
    // "00012345".
    return String.format("%08d", n % 100_000_000L)
}

fun isEightDigitToken(token: String): Boolean =
    token.length == 8 && token.all { it.isDigit() }

fun cleanCarToken(raw: String): String {
    // Only the first non-empty line counts, and a case-insensitive "token:" prefix is dropped.
    val first = raw.trim().lineSequence().firstOrNull()?.trim().orEmpty()
    val value = if (first.startsWith("token:", ignoreCase = true)) {
        first.substringAfter(":").trim()
    } else {
        first
    }
    return value.filterNot { it.isWhitespace() }.lowercase()
}
