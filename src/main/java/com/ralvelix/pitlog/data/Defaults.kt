package com.ralvelix.pitlog.data

/**
 * Defaults for a fresh install.
 */
const val DEFAULT_DISCIPLINE = "Oval"

/**
 * Like DEFAULT_DISCIPLINE above, a value for a fresh install.
 */
const val DEFAULT_CLASS = "Hobby Stock"

const val DEFAULT_CAR = "1976 Chevy Camaro"
