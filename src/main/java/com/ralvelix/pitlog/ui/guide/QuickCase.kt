package com.ralvelix.pitlog.ui.guide

/**
 * Both strings are required; as a data class, instances compare equal by value.
 */
data class QuickCase(
    val label: String,
    val heading: String
)
