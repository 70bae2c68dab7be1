/*
 * Tests how a run moves between its stored RunLog and the editable RunForm, and what counts as
 * content in a form. It also covers which readings get flagged as out of range, and the setup tips
 * produced from tire temperatures and handling feel. The shared fixture fills every corner's
 * pressures and temperatures, so the round trip and the tip test both see a complete sheet.
 */
package com.ralvelix.pitlog.model

import com.ralvelix.pitlog.data.RunLog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class RunRulesTest {
    private val run = RunLog(
        id = 7, nightId = 3, session = "Feature", tireSet = "Set 2", laps = 25, finish = 4, staggerInches = 1.5,
        coldLf = 12.0, coldRf = 14.5, coldLr = 11.0, coldRr = 13.5, hotLf = 15.0, hotRf = 18.0, hotLr = 13.0, hotRr = 16.5,
        lfInside = 180, lfMiddle = 185, lfOutside = 190, rfInside = 200, rfMiddle = 190, rfOutside = 182,
        lrInside = 170, lrMiddle = 172, lrOutside = 175, rrInside = 195, rrMiddle = 196, rrOutside = 190,
        handling = "Loose", handlingWhere = "Exit", notes = "Pushed late", recordedAt = 1234,
    )

    @Test
    fun aRunRoundTripsThroughItsForm() {
        val form = RunForm.from(run)
        assertEquals("14.5", form.coldRf)
        assertEquals("1 1/2", form.stagger)
        // toRunLog takes the night, id and timestamp from its arguments and marks the result
        // pending. As a result, pending is the only field that differs from the fixture.
        assertEquals(run.copy(pending = true), form.toRunLog(nightId = 3, id = 7, recordedAt = 1234))
    }

    @Test
    fun contentIsAnyParsedValueOrWords() {
        // A session choice alone is not content, and a stagger that fails to parse counts as
        // empty.
        assertFalse(RunForm(session = SessionKind.Heat).hasContent())
        assertFalse(RunForm(stagger = "1/").hasContent())
        assertTrue(RunForm(rrOut = "180").hasContent())
        assertTrue(RunForm(handling = Handling.Tight).hasContent())
        assertTrue(RunForm(notes = "late").hasContent())
    }

    @Test
    fun readingsOutsideTheirBoundsAskForACheck() {
        // The edge values 4 psi cold, 50 psi hot, 50°F and 320°F all pass. Just past them, 3.9 psi
        // and 321°F are each reported with their corner, kind and unit.
        assertEquals(emptyList<String>(), suspiciousReadings(RunForm(coldLf = "4", hotRr = "50", lfIn = "50", rrOut = "320").toSheet()))
        assertEquals(
            listOf("LF cold pressure 3.9 psi looks off", "RR outside temp 321°F looks off"),
            suspiciousReadings(RunForm(coldLf = "3.9", rrOut = "321").toSheet()),
        )
    }

    @Test
    fun tipsReadTheTemperaturesAndTheFeel() {
        val tips = setupTips(run.toSheet(), run.handling, run.handlingWhere)
        // RF runs 18° hotter inside than outside: a camber tip; LF (10° the other way) is within the limit.
        assertEquals("Right front", tips.first().about)
        assertFalse(tips.any { it.about == "Left front" })
        assertTrue(tips.any { it.about == "Loose on exit" })
        // An empty sheet with no feel gives no tips, but feel alone still gives a tip titled from
        // the feel and where.
        assertEquals(emptyList<SetupTip>(), setupTips(TireSheet()))
        val feel = setupTips(TireSheet(), "Tight", "Center")
        assertEquals(listOf("Tight on center"), feel.map { it.about })
    }
}
