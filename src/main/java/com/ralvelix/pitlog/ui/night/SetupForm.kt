/*
 * Lets a race night's setup sheet be edited as free text. from fills the form from a RaceNight's
 * stored values, and appliedTo parses the strings back into a copy of a given night. Springs and
 * sway-bar hole are read as integers, cross, camber and caster as decimals, and the two blocks
 * through the inch parser. appliedTo replaces all twelve setup fields at once, so every field the
 * form holds is written back, edited or not.
 */
package com.ralvelix.pitlog.ui.night

import com.ralvelix.pitlog.data.RaceNight
import com.ralvelix.pitlog.model.formatInches
import com.ralvelix.pitlog.model.parseDecimal
import com.ralvelix.pitlog.model.parseInches
import com.ralvelix.pitlog.model.parseIntField
import java.util.Locale

/**
 * The setup-sheet fields of [RaceNight], held as raw editable strings.
 */
data class SetupForm(
    val cross: String = "",
    val springLf: String = "",
    val springRf: String = "",
    val springLr: String = "",
    val springRr: String = "",
    val camberLf: String = "",
    val camberRf: String = "",
    val casterLf: String = "",
    val casterRf: String = "",
    val swayBarHole: String = "",
    val blockLr: String = "",
    val blockRr: String = "",
) {
    /** A copy of [night] with every setup field parsed from this form. */
    fun appliedTo(night: RaceNight) = night.copy(
        crossPercent = cross.parseDecimal(),
        springLf = springLf.parseIntField(),
        springRf = springRf.parseIntField(),
        springLr = springLr.parseIntField(),
        springRr = springRr.parseIntField(),
        camberLf = camberLf.parseDecimal(),
        camberRf = camberRf.parseDecimal(),
        casterLf = casterLf.parseDecimal(),
        casterRf = casterRf.parseDecimal(),
        swayBarHole = swayBarHole.parseIntField(),
        blockLr = blockLr.parseInches(),
        blockRr = blockRr.parseInches(),
    )

    /**
     * Cross is shown with one decimal and a dot separator whatever the device locale, so a stored
     * 52.34 reads "52.3". Null spring and sway-bar values become empty strings.
     */
    companion object {
        /** A fresh form seeded from a night's stored values. */
        fun from(night: RaceNight) = SetupForm(
            cross = night.crossPercent?.let { "%.1f".format(Locale.US, it) }.orEmpty(),
            springLf = night.springLf?.toString().orEmpty(),
            springRf = night.springRf?.toString().orEmpty(),
            springLr = night.springLr?.toString().orEmpty(),
            springRr = night.springRr?.toString().orEmpty(),
            camberLf = night.camberLf.signedField(),
            camberRf = night.camberRf.signedField(),
            casterLf = night.casterLf.signedField(),
            casterRf = night.casterRf.signedField(),
            swayBarHole = night.swayBarHole?.toString().orEmpty(),
            blockLr = formatInches(night.blockLr),
            blockRr = formatInches(night.blockRr),
        )
    }
}
