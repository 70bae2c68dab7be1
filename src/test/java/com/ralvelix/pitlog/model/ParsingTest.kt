/*
 * Pins down the text helpers the run and setup forms rely on. Inch values can be typed as
 * whole-and-fraction, fraction, decimal or signed, and are parsed, formatted back and trimmed
 * while typing. Pressures, degrees, temperature averages and spreads have fixed formats. Handling
 * feel and where it happens are worded into one phrase. Chassis tips are drawn from a night's
 * setup and merged with run tips.
 */
package com.ralvelix.pitlog.model

import com.ralvelix.pitlog.data.RaceNight
import com.ralvelix.pitlog.data.RunLog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ParsingTest {
    @Test
    fun inchesRoundTripAsFractionsDecimalsAndNegatives() {
        assertEquals(1.5, "1 1/2".parseInches()!!, 0.0)
        assertEquals(0.75, "3/4".parseInches()!!, 0.0)
        assertEquals(-0.0625, "-1/16".parseInches()!!, 0.0)
        assertEquals(4.3, "4.3".parseInches()!!, 1e-9)
        // A dangling slash, a zero denominator or a bare minus sign all parse to null.
        assertNull("1/".parseInches())
        assertNull("1/0".parseInches())
        assertNull("-".parseInches())
        assertEquals("1 1/2", formatInches(1.5))
        assertEquals("3/4", formatInches(0.75))
        assertEquals("-1/16", formatInches(-0.0625))
        // Values that are not shown as fractions come back as decimals: 4.3 stays 4.3, 0.1234
        // keeps four places, and 2.0 prints as a bare whole number.
        assertEquals("4.3", formatInches(4.3))
        assertEquals("0.1234", formatInches(0.1234))
        assertEquals("2", formatInches(2.0))
        // Each accepted typed form must survive parse then format unchanged; formatInches takes
        // the nullable parse result directly.
        for (typed in listOf("1 1/2", "3/4", "-1/16", "4.3", "0.1234", "12")) {
            assertEquals(typed, formatInches(typed.parseInches()))
        }
        // Typing is cut to what parses: one space, one slash or dot, short parts.
        assertEquals("1 1/2", sanitizeInches("1  1/2\""))
        assertEquals("3.1234", sanitizeInches("3.123456"))
        assertEquals("-1/16", sanitizeInches("-1/16", signed = true))
        // Without signed = true the minus sign is stripped, so "-1/16" becomes "1/16".
        assertEquals("1/16", sanitizeInches("-1/16"))
    }

    @Test
    fun formatsShowPsiDegreesAndHeat() {
        assertEquals("12.0", formatPsi(12.0))
        assertEquals("+2.5", formatSignedPsi(2.5))
        assertEquals("-0.5", formatSignedPsi(-0.5))
        // An average of 185.33 rounds to the whole number 185, while spreads carry an explicit +
        // or -.
        assertEquals("185", formatAverage(185.33))
        assertEquals("-12", formatSpread(-12))
        assertEquals("+8", formatSpread(8))
        assertEquals("-1.5", formatDegrees(-1.5))
        // A null pressure formats as an empty string.
        assertEquals("", formatPsi(null))
        assertEquals("12.0", 12.0.psiField())
        assertEquals(12.5, "12.5".parseDecimal()!!, 0.0)
        assertEquals(-3, "-3".parseIntField())
    }

    @Test
    fun handlingTextWordsTheFeelAndWhere() {
        val run = RunLog(nightId = 1, session = "Heat")
        assertEquals("Tight on entry", handlingText(run.copy(handling = "Tight", handlingWhere = "Entry")))
        // With only one of feel or where set, that word stands alone; with neither, the text is
        // empty.
        assertEquals("Loose", handlingText(run.copy(handling = "Loose")))
        assertEquals("Exit", handlingText(run.copy(handlingWhere = "Exit")))
        assertEquals("", handlingText(run))
    }

    @Test
    fun chassisTipsReadTheSetupAgainstHowTheCarFelt() {
        val night = RaceNight(dateEpochDay = 1, trackName = "Dixie")
        // A night with no chassis values gives no tips, even when the car felt tight.
        assertEquals(emptyList<SetupTip>(), chassisTips(night.chassisSetup(), "Tight"))
        val tight = chassisTips(night.copy(crossPercent = 56.0, springLf = 400, springRf = 550).chassisSetup(), "Tight")
        // 56% cross with the RF spring 150 lb stiffer than LF yields a crossweight tip, then a
        // front springs tip. 53% cross with a 100 lb gap yields none.
        assertEquals(listOf("Crossweight", "Front springs"), tight.map { it.about })
        assertTrue(tight[0].say.contains("Take crossweight out"))
        assertEquals(emptyList<SetupTip>(), chassisTips(night.copy(crossPercent = 53.0, springLf = 400, springRf = 500).chassisSetup(), "Tight"))
        // The setup's crossweight tip replaces the run's own crossweight advice.
        val combined = combineTips(listOf(SetupTip("Tight in the middle", "Take crossweight out a little.")), tight)
        assertEquals(tight, combined)
    }
}
