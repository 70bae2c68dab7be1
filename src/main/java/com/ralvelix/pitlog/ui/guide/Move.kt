package com.ralvelix.pitlog.ui.guide

/**
 * Pairs a change with its reason; both fields are required, with no defaults.
 */
data class Move(
    val change: String,
    val why: String
)
