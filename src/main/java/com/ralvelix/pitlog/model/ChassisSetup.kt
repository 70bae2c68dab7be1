package com.ralvelix.pitlog.model

/**
 * Every chassis setup field you record; each one is optional.
 */
data class ChassisSetup(
    val crossPercent: Double? = null,
    val springLf: Int? = null,
    val springRf: Int? = null,
    val springLr: Int? = null,
    val springRr: Int? = null,
    val camberLf: Double? = null,
    val camberRf: Double? = null,
    val casterLf: Double? = null,
    val casterRf: Double? = null,
    val swayBarHole: Int? = null,
    val blockLr: Double? = null,
    val blockRr: Double? = null,
) {
    /** True when at least one field is filled. */
    fun any(): Boolean =
        listOf(
            crossPercent, springLf, springRf, springLr, springRr,
            camberLf, camberRf, casterLf, casterRf, swayBarHole,
            blockLr, blockRr
        ).any { it != null }
}
