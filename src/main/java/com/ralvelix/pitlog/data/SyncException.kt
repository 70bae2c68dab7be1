package com.ralvelix.pitlog.data

/** A sync that failed, with the message shown as the sync status. */
class SyncException(message: String) : Exception(message)
