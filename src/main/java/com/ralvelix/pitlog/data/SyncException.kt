package com.ralvelix.pitlog.data

/** 同步錯誤 */
class SyncException(message: String) : Exception(message)
