/*
 * Tests "Check for updates" in Settings against the Python server, which serves .apk files from a
 * temporary folder handed to it through releasesOf. The cases are no release at all, a release
 * equal to the installed version (1.apk), a newer one (2.apk) whose download is handed to the
 * installer as a VIEW intent, and a stopped server. Each test waits for exactly one copy of the
 * expected status text.
 */
package com.ralvelix.pitlog

import android.content.Intent
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** "Check for updates" in Settings, against releases posted by the stand-in server. */
@RunWith(AndroidJUnit4::class)
class UpdateTest {
    private val releases = TemporaryFolder()
    private val server = StandInServer(releasesOf = { releases.root })
    private val composeRule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(releases).around(server).around(composeRule)
    private val compose get() = composeRule
    private val app get() = ApplicationProvider.getApplicationContext<RalveLix>()

    /**
     * Clears FileProvider's static path cache, so the URI for the download points into this test's
     * data folder.
     */
    @org.junit.Before fun freshPaths() = forgetFileProviderPaths()

    private fun checkForUpdates(expect: String) {
        compose.onNodeWithContentDescription("Settings").performClick()
        compose.waitForText("Alpha 0.1")
        compose.textField("Server").performTextReplacement(server.address)
        compose.onNodeWithText("Check for updates").tap()
        // Waits for exactly one node with the text, not merely for any.
        compose.waitUntil(10_000) { compose.onAllNodesWithTextCount(expect) == 1 }
    }

    @Test
    fun noReleaseFailsAndAnEqualOneIsUpToDate() {
        checkForUpdates("Couldn't check for an update.")
        // A release numbered 1 is added after the first failed check, and the second check reports
        // up to date.
        releases.newFile("1.apk").writeText("same version")
        compose.onNodeWithText("Check for updates").tap()
        compose.waitUntil(10_000) { compose.onAllNodesWithTextCount("Pit Log is up to date.") == 1 }
        // No activity was started, so nothing went to the installer.
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    @Test
    fun aNewerVersionIsDownloadedAndHandedToTheInstaller() {
        releases.newFile("1.apk").writeText("old")
        // 50,000 bytes whose pattern repeats every 251 bytes, so a short or reordered download
        // would not match below.
        val apk = ByteArray(50_000) { (it % 251).toByte() }
        releases.newFile("2.apk").writeBytes(apk)
        checkForUpdates("Version 2 is downloaded. Finish the install in the installer.")
        val install = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        // Checks only the read-grant bit; other flags may be set too.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, install.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // Reads the downloaded file back through the intent's content URI and compares every byte.
        assertArrayEquals(apk, app.contentResolver.openInputStream(install.data!!)!!.use { it.readBytes() })
    }

    @Test
    fun anUnreachableServerIsAFailure() {
        // Stopped before Settings opens, so the first check already fails.
        server.after()
        checkForUpdates("Couldn't check for an update.")
    }
}
