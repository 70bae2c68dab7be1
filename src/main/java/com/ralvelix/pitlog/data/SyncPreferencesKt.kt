@file:JvmName("SyncPreferencesKt")

package com.ralvelix.pitlog.data

const val DEFAULT_SYNC_ADDRESS = "http://sync.pitlog.example:27017"
