/*
 * Holds a race car setup as the raw text typed into the form and converts it to and from a
 * SetupSheet record. toSheet parses each text field with one of three parsers from the model
 * package, chosen per field as decimal, whole number or inch measure, and trims the note. from
 * goes the other way, writing each stored value back as text with the matching formatter. Both
 * methods list the same fields, so adding a field means adding it to each with matching parser and
 * formatter kinds.
 */
package com.ralvelix.pitlog.ui.setup

import com.ralvelix.pitlog.data.SetupSheet
import com.ralvelix.pitlog.model.formatInches
import com.ralvelix.pitlog.model.parseDecimal
import com.ralvelix.pitlog.model.parseInches
import com.ralvelix.pitlog.model.parseIntField

/** Display-level setup inputs. */
internal data class CarSetupForm(
    val cross: String = "", val springLf: String = "", val springRf: String = "",
    val springLr: String = "", val springRr: String = "", val camberLf: String = "",
    val camberRf: String = "", val casterLf: String = "", val casterRf: String = "",
    val swayBarHole: String = "", val blockLr: String = "", val blockRr: String = "",
    val toeFront: String = "", val toeRear: String = "", val weightLf: String = "",
    val weightRf: String = "", val weightLr: String = "", val weightRr: String = "",
    val rideHeight: String = "", val pinion: String = "", val brakeFront: String = "",
    val note: String = "",
) {
    /**
     * Builds a sheet with id and recordedAt passed as its first two positional arguments.
     * crossPercent, camber, caster, pinion and brakeFront go through parseDecimal. The springs,
     * sway bar hole and corner weights go through parseIntField. The blocks, toe and ride height
     * go through parseInches.
     */
    fun toSheet(id: Long, recordedAt: Long): SetupSheet = SetupSheet(
        id,
        recordedAt,
        note = note.trim(),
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
        toeFront = toeFront.parseInches(),
        toeRear = toeRear.parseInches(),
        weightLf = weightLf.parseIntField(),
        weightRf = weightRf.parseIntField(),
        weightLr = weightLr.parseIntField(),
        weightRr = weightRr.parseIntField(),
        rideHeight = rideHeight.parseInches(),
        pinion = pinion.parseDecimal(),
        brakeFront = brakeFront.parseDecimal(),
    )

    companion object {
        // Integer fields become their plain text, or empty text when null, so springLf 350 gives
        // "350". Decimal fields use decimal(1) and inch fields use formatInches. With keepNote
        // false the note is blank, while every other value is still copied.
        fun from(sheet: SetupSheet, keepNote: Boolean) = CarSetupForm(
            cross = sheet.crossPercent.decimal(1),
            springLf = sheet.springLf?.toString().orEmpty(),
            springRf = sheet.springRf?.toString().orEmpty(),
            springLr = sheet.springLr?.toString().orEmpty(),
            springRr = sheet.springRr?.toString().orEmpty(),
            camberLf = sheet.camberLf.decimal(1),
            camberRf = sheet.camberRf.decimal(1),
            casterLf = sheet.casterLf.decimal(1),
            casterRf = sheet.casterRf.decimal(1),
            swayBarHole = sheet.swayBarHole?.toString().orEmpty(),
            blockLr = formatInches(sheet.blockLr),
            blockRr = formatInches(sheet.blockRr),
            toeFront = formatInches(sheet.toeFront),
            toeRear = formatInches(sheet.toeRear),
            weightLf = sheet.weightLf?.toString().orEmpty(),
            weightRf = sheet.weightRf?.toString().orEmpty(),
            weightLr = sheet.weightLr?.toString().orEmpty(),
            weightRr = sheet.weightRr?.toString().orEmpty(),
            rideHeight = formatInches(sheet.rideHeight),
            pinion = sheet.pinion.decimal(1),
            brakeFront = sheet.brakeFront.decimal(1),
            note = if (keepNote) sheet.note else "",
        )
    }
}
