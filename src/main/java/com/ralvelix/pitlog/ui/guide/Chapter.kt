package com.ralvelix.pitlog.ui.guide

/**
 * Only the title is required; intro and blocks default to empty values.
 */
data class Chapter(
    val title: String,
    val intro: String = "",
    val blocks: List<Block> = emptyList()
)
