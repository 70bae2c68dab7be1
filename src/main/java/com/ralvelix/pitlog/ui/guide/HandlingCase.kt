package com.ralvelix.pitlog.ui.guide

/**
 * A titled case with its moves, kept in the order the list supplies.
 */
data class HandlingCase(
    val title: String,
    val moves: List<Move>
)
