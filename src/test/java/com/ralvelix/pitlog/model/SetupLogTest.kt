/*
 * Covers the text lines built from a SetupSheet. Setup lines skip empty fields, and scale
 * summaries are computed from four corner weights. Before-and-after diffs between two sheets
 * report the changed fields and then the scale lines that moved.
 */
package com.ralvelix.pitlog.model

import com.ralvelix.pitlog.data.SetupSheet
import org.junit.Assert.assertEquals
import org.junit.Test

class SetupLogTest {
    private val sheet = SetupSheet(recordedAt = 1)

    @Test
    fun setupLinesSayOnlyWhatIsFilledIn() {
        assertEquals(emptyList<String>(), setupLines(sheet))
        // 53.25 cross rounds to 53.3. Only the filled springs share one line, and the block, toe
        // and pinion use the inch-fraction and one-place degree formats.
        assertEquals(
            listOf("Cross 53.3%", "Springs LF 400  RR 175 lb", "LR block 1 1/2 in", "Front toe -1/16 in out", "Pinion -2.0°"),
            setupLines(sheet.copy(crossPercent = 53.25, springLf = 400, springRr = 175, blockLr = 1.5, toeFront = -0.0625, pinion = -2.0)),
        )
    }

    @Test
    fun scaleLinesNeedAllFourCornersAndAWeight() {
        // A missing corner gives nothing, and so does a total of zero.
        assertEquals(emptyList<String>(), scaleLines(600, 550, 650, null))
        assertEquals(emptyList<String>(), scaleLines(0, 0, 0, 0))
        // With LF 600, RF 550, LR 650 and RR 600, left 1250 of 2400 is 52.1% and front 1150 is
        // 47.9%. Cross is RF plus LR, 1200 or 50%, and rear bite is LR minus RR, 50.
        assertEquals(
            listOf("Total 2400 lb", "Left 1250 lb, 52.1%", "Front 1150 lb, 47.9%", "Rear 1250 lb, 52.1%", "Cross 1200 lb, 50%", "Rear bite 50"),
            scaleLines(600, 550, 650, 600),
        )
    }

    @Test
    fun diffsShowBeforeAndAfterAtThreePlaces() {
        // A change of 0.0004 vanishes at three decimal places, so nothing is reported.
        assertEquals(emptyList<String>(), setupDiffs(sheet.copy(camberLf = -1.5), sheet.copy(camberLf = -1.5004)))
        assertEquals(listOf("LF camber -1.5 → -1.6"), setupDiffs(sheet.copy(camberLf = -1.5), sheet.copy(camberLf = -1.6)))
        // A field set on only one side shows a dash for the empty side, and the sway bar hole
        // reads as a setting.
        assertEquals(listOf("LR block — → 1/2 in", "Sway bar Setting 3 → —"), setupDiffs(sheet.copy(swayBarHole = 3), sheet.copy(blockLr = 0.5)))
        val before = sheet.copy(weightLf = 600, weightRf = 550, weightLr = 650, weightRr = 600)
        // Dropping RR to 575 lists that corner, then each scale line that moved. Left keeps 1250
        // lb, but its percent becomes 1250 of 2375, 52.6%, and rear bite becomes 650 - 575 = 75.
        assertEquals(
            listOf("RR weight 600 lb → 575 lb", "Total 2400 lb → 2375 lb", "Left 1250 lb, 52.1% → 1250 lb, 52.6%",
                "Front 1150 lb, 47.9% → 1150 lb, 48.4%", "Rear 1250 lb, 52.1% → 1225 lb, 51.6%",
                "Cross 1200 lb, 50% → 1200 lb, 50.5%", "Rear bite 50 → 75"),
            setupDiffs(before, before.copy(weightRr = 575)),
        )
    }
}
