package com.ralvelix.pitlog.ui.guide

/**
 * Heading defaults to empty, but notes has no default and must always be passed.
 */
data class Block(
    val heading: String = "",
    val notes: List<Note>
)
