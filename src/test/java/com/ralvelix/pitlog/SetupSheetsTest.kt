/*
 * Covers the car's setup sheets through MainActivity: entering the original, logging changes and
 * reading the history. Scale weights typed into the form update the totals and percentages as they
 * are typed. Each change starts from the current values, is refused when nothing differs, and is
 * listed newest first. The repository's list is read with observeSetupSheets to confirm what was
 * stored. A last test checks that editing the original rewrites that one sheet rather than adding
 * another.
 */
package com.ralvelix.pitlog

import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The car's setup sheets: the original, changes and the history, through the app. */
// A tall screen, so that the whole history is laid out at once.
@Config(qualifiers = "w400dp-h3000dp")
@RunWith(AndroidJUnit4::class)
class SetupSheetsTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private val app get() = ApplicationProvider.getApplicationContext<RalveLix>()
    /**
     * Takes the list as it stands at this moment.
     */
    private fun sheets() = runBlocking { app.repository.observeSetupSheets().first() }

    private fun openTheOriginalSheet() {
        compose.openHomeWithCar(app, "Bluebird")
        compose.onNodeWithText("Car setup").performClick()
        compose.waitForText("Enter the original setup")
        compose.onNodeWithText("Enter the original setup").performClick()
        compose.waitForText("Save original")
    }

    @Test
    fun originalThenTwoChangesNewestFirst() {
        openTheOriginalSheet()
        // LF spring 400, then LR block "1 1/2".
        compose.field("LF", 0).performTextInput("400")
        compose.field("LR", 1).performTextInput("1 1/2")
        // Weights LF 600, RF 550, LR 650 and RR 600 give a total of 2400. Left is LF+LR = 1250
        // (52.1%), front is LF+RF = 1150 (47.9%), cross is RF+LR = 1200 (50%) and rear bite is
        // LR−RR = 50.
        listOf("LF" to 3, "RF" to 3, "LR" to 2, "RR" to 2).zip(listOf("600", "550", "650", "600"))
            .forEach { (field, value) -> compose.field(field.first, field.second).performTextInput(value) }
        // The scale lines follow the typing.
        compose.waitForText("Total 2400 lb")
        compose.onNodeWithText("Left 1250 lb, 52.1%").assertExists()
        compose.onNodeWithText("Front 1150 lb, 47.9%").assertExists()
        compose.onNodeWithText("Cross 1200 lb, 50%").assertExists()
        compose.onNodeWithText("Rear bite 50").assertExists()
        compose.onNodeWithText("Save original").performClick()
        compose.waitForText("Original")
        compose.onNodeWithText("Springs LF 400 lb").assertExists()
        compose.onNodeWithText("LR block 1 1/2 in").assertExists()

        // A change with no difference and no note is refused.
        compose.onNodeWithText("Log a change").performClick()
        // The change form opens prefilled with the current values, e.g. the 400 spring.
        compose.waitForText("400")
        compose.onNodeWithText("Save change").performClick()
        // A change identical to the current sheet, with no note, is refused.
        compose.waitForText("Enter what changed.")
        compose.field("LF", 0).performTextReplacement("425")
        compose.onNodeWithText("Save change").performClick()
        compose.waitForText("Where it is now")
        compose.onNodeWithText("LF spring 400 lb → 425 lb").assertExists()

        compose.onNodeWithText("Log a change").performClick()
        // The second change starts from the first change's 425, not from the original.
        compose.waitForText("425")
        compose.field("LR", 2).performTextReplacement("675")
        compose.onNodeWithText("Save change").performClick()
        compose.waitForText("LR weight 650 lb → 675 lb")
        // Raising LR to 675 moves the rear bite from 50 to 75.
        compose.onNodeWithText("Rear bite 50 → 75").assertExists()
        val texts = compose.screenTexts()
        // On screen, the newest change comes before the older one.
        assertTrue(texts.indexOf("LR weight 650 lb → 675 lb") < texts.indexOf("LF spring 400 lb → 425 lb"))
        // The original plus two changes. In the repository's list the original comes first and the
        // latest change last.
        assertEquals(3, sheets().size)
        assertEquals(400, sheets().first().springLf)
        assertEquals(675, sheets().last().weightLr)
    }

    @Test
    fun theOriginalIsEditedInPlace() {
        openTheOriginalSheet()
        compose.field("LR", 1).performTextInput("3/4")
        compose.onNodeWithText("Save original").performClick()
        compose.waitForText("Edit the original sheet")
        compose.onNodeWithText("Edit the original sheet").tap()
        // Reopening the original shows the block as typed, 3/4.
        compose.waitForText("3/4")
        compose.field("LR", 0).performTextInput("180")
        compose.onNodeWithText("Save original").performClick()
        compose.waitForText("Springs LR 180 lb")
        // single() shows that editing the original added no new sheet. The row holds both the old
        // block and the new LR spring.
        val only = sheets().single()
        assertEquals(0.75, only.blockLr!!, 0.0)
        assertEquals(180, only.springLr)
    }
}
