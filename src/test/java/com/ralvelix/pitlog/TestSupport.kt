package com.ralvelix.pitlog

import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import com.ralvelix.pitlog.data.Car
import com.ralvelix.pitlog.data.Repository
import kotlinx.coroutines.flow.first

fun ComposeTestRule.onAllNodesWithTextCount(text: String, substring: Boolean = false): Int =
    onAllNodesWithText(text, substring = substring, useUnmergedTree = true).fetchSemanticsNodes().size

fun ComposeTestRule.waitForText(text: String, substring: Boolean = false) =
    waitUntil(5_000) { onAllNodesWithTextCount(text, substring) > 0 }

suspend fun Repository.observeCarsNow(): List<Car> = observeCars().first()

fun ComposeTestRule.screenTexts(): List<String> =
    onAllNodes(androidx.compose.ui.test.SemanticsMatcher.keyIsDefined(androidx.compose.ui.semantics.SemanticsProperties.Text), useUnmergedTree = true)
        .fetchSemanticsNodes().flatMap { it.config[androidx.compose.ui.semantics.SemanticsProperties.Text].map { t -> t.text } }
