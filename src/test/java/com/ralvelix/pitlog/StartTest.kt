package com.ralvelix.pitlog

import android.graphics.Bitmap
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app as a phone does (RalveLix, then MainActivity) on a fresh install. With
 * -Dpitlog.screen=<file.png> it also prints the texts on screen and saves a picture of it.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun freshInstallOpensTheEmptyGarage() {
        compose.waitForText("No cars yet")
        compose.onNodeWithText("Cars").assertExists()
        compose.onNodeWithText("No cars yet").assertExists()
        compose.onNodeWithText("Add a car").assertExists()
        System.getProperty("pitlog.screen")?.let { path ->
            println("On screen: " + compose.screenTexts().joinToString(" | "))
            File(path).outputStream().use {
                compose.onRoot().captureToImage().asAndroidBitmap().compress(Bitmap.CompressFormat.PNG, 100, it)
            }
            println("Screen saved to $path")
        }
    }
}
