/*
 * Checks the CSV export and its file naming. buildCsv turns nights with their runs into text whose
 * first line is a header, so the first data row is the second line. exportFileName builds a
 * download name from a track name and a date.
 */
package com.ralvelix.pitlog.model

import com.ralvelix.pitlog.data.NightWithRuns
import com.ralvelix.pitlog.data.RaceNight
import com.ralvelix.pitlog.data.RunLog
import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.LocalDate

class CsvLogTest {
    @Test
    fun rowsCarTheSetupReadingsBuildsAndAverages() {
        val night = RaceNight(dateEpochDay = 19000, trackName = "Dixie", airTempF = 71, crossPercent = 52.25, blockLr = 1.5, camberLf = -1.5)
        val run = RunLog(
            nightId = 1, session = "Heat", tireSet = "Set, 2", laps = 10, staggerInches = 1.125,
            coldLf = 12.0, hotLf = 14.5, lfInside = 180, lfMiddle = 185, lfOutside = 191,
            handling = "Tight", handlingWhere = "Entry", notes = "line one\nline two",
        )
        // The expected row shows the derived cells. Cross 52.25 rounds to 52.3 and stagger 1.125
        // to 1.13. Hot minus cold LF pressure is 14.5 - 12.0 = 2.5. The LF tire temperatures 180,
        // 185 and 191 average to 185 with a spread of 191 - 180 = 11. The comma in the tire set
        // forces a quoted cell, and the line break in the notes means the row's text line ends at
        // "line one".
        val cells = buildCsv(listOf(NightWithRuns(night, listOf(run)))).lines()[1]
        assertEquals(
            "1976 Chevy Camaro,Hobby Stock,Oval,2022-01-08,Dixie,71,52.3,,,,,-1.5,,,,,1.5,," +
                "Heat,\"Set, 2\",10,,1.13,12.0,,,,14.5,,,,2.5,,,,180,185,191,185,11,,,,,,,,,,,,,,,," +
                "Tight,Entry,\"line one",
            cells,
        )
        // With no nights there is still a header line, followed by an empty second line.
        assertEquals("", buildCsv(emptyList()).lines()[1])
    }

    @Test
    fun fileNamesSlugTheTrack() {
        // The track name is lowercased and runs of other characters become single hyphens; a name
        // with nothing usable falls back to "track".
        assertEquals("pitlog-big-river-speedway-2026-05-02.csv", exportFileName("Big River Speedway!", LocalDate.of(2026, 5, 2)))
        assertEquals("pitlog-track-2026-05-02.csv", exportFileName("!!!", LocalDate.of(2026, 5, 2)))
    }
}
