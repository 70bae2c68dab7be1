package com.ralvelix.pitlog

import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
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

/** Adds a car through the repository, as the garage does, and opens its Home from the garage. */
fun ComposeTestRule.openHomeWithCar(app: RalveLix, name: String = "New car"): Long {
    val car = kotlinx.coroutines.runBlocking {
        val added = app.repository.addCar()
        if (name != added.carName) app.repository.saveCar(added.copy(carName = name))
        added
    }
    waitForText(name)
    onNodeWithText(name).performClick()
    waitForText("Car setup")
    return car.id
}

fun ComposeTestRule.field(label: String, index: Int = 0) =
    onAllNodesWithText(label)[index]

/** Clicks through the node's semantics, wherever it is scrolled to or covered by a bar. */
fun androidx.compose.ui.test.SemanticsNodeInteraction.tap() =
    performSemanticsAction(androidx.compose.ui.semantics.SemanticsActions.OnClick)

/** The text field with this label. */
fun ComposeTestRule.textField(label: String) =
    onNode(androidx.compose.ui.test.hasSetTextAction() and androidx.compose.ui.test.hasText(label))

/** Another phone: its own database and its own preferences, with the app's sync code. */
class OtherPhone(context: android.content.Context) {
    private val wrapped = object : android.content.ContextWrapper(context) {
        override fun getSharedPreferences(name: String, mode: Int) = super.getSharedPreferences("other-$name", mode)
    }
    val db = androidx.room.Room.inMemoryDatabaseBuilder(context, com.ralvelix.pitlog.data.AppDatabase::class.java).build()
    val dao = db.raceDao()
    val prefs = com.ralvelix.pitlog.data.SyncPreferences(wrapped).apply { automatic = false }
    val sync = com.ralvelix.pitlog.data.PitSync(dao, prefs)
    val repository = Repository(dao, sync, prefs)
}

/**
 * FileProvider keeps its paths in a static map by authority; each Robolectric test has its own
 * data folder, so a test that shares files starts with that map empty.
 */
fun forgetFileProviderPaths() {
    val cache = androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
    (cache.get(null) as MutableMap<*, *>).clear()
}
