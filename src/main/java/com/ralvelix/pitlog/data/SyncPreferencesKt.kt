@file:JvmName("SyncPreferencesKt")

package com.ralvelix.pitlog.data

const val DEFAULT_SYNC_ADDRESS = "https://sync.pitlog.example:27017"
