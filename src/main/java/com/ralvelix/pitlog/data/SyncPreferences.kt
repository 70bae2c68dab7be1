/*
 * Keeps sync settings and sync state in a private SharedPreferences file. Each property reads its
 * key on every get and writes through apply() on every set, so this object caches nothing itself.
 */
package com.ralvelix.pitlog.data

import android.content.Context

/**
 * address returns this value until another one is stored.
 */
const val DEFAULT_SYNC_ADDRESS = "https://sync.pitlog.example:27017"

class SyncPreferences(context: Context) {
    private val prefs = context.getSharedPreferences("pitlog-sync", Context.MODE_PRIVATE)

    var address: String
        get() = prefs.getString(ADDRESS, DEFAULT_SYNC_ADDRESS) ?: ""
        set(value) = prefs.edit().putString(ADDRESS, value).apply()

    var token: String
        get() = prefs.getString(TOKEN, "") ?: ""
        set(value) = prefs.edit().putString(TOKEN, value).apply()

    var status: String
        get() = prefs.getString(STATUS, "") ?: ""
        set(value) = prefs.edit().putString(STATUS, value).apply()

    var rev: Long
        get() = prefs.getLong(REV, 0L)
        set(value) = prefs.edit().putLong(REV, value).apply()

    var lastAttempt: Long
        get() = prefs.getLong(ATTEMPT, 0L)
        set(value) = prefs.edit().putLong(ATTEMPT, value).apply()

    /**
     * Defaults to true, while the other fields default to empty or 0.
     */
    var automatic: Boolean
        get() = prefs.getBoolean(AUTOMATIC, true)
        set(value) = prefs.edit().putBoolean(AUTOMATIC, value).apply()

    var selectedCarId: Long
        get() = prefs.getLong(SELECTED, 0L)
        set(value) = prefs.edit().putLong(SELECTED, value).apply()

    /**
     * These strings are the stored key names; renaming one leaves previously saved values under
     * the old key, unread.
     */
    private companion object {
        const val ADDRESS = "address"
        const val TOKEN = "token"
        const val STATUS = "status"
        const val REV = "rev"
        const val ATTEMPT = "attempt"
        const val AUTOMATIC = "automatic"
        const val SELECTED = "selectedCar"
    }
}
