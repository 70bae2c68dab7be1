package com.ralvelix.pitlog.model

/** One setup suggestion. */
data class SetupTip(
    val about: String,
    val say: String,
)
