package com.ralvelix.pitlog

import android.graphics.Color
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.lifecycleScope
import com.ralvelix.pitlog.ui.LocalRepository
import com.ralvelix.pitlog.ui.PitNav
import com.ralvelix.pitlog.ui.theme.PitLogTheme
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class MainActivity : ComponentActivity() {
    private var syncJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Dark system bars in the app's background colour.
        val asphalt = Color.rgb(16, 17, 20)
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(asphalt),
            navigationBarStyle = SystemBarStyle.dark(asphalt)
        )
        setContent {
            PitLogTheme {
                // The repository comes from the application object, so every screen reading
                // LocalRepository gets the one instance built in RalveLix.onCreate.
                CompositionLocalProvider(
                    LocalRepository provides (application as RalveLix).repository
                ) { PitNav() }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Only sync while the app is visible.
        syncJob?.cancel()
        // Any earlier loop is cancelled just before this, so only one sync loop runs. The first
        // sync runs at once, then one every 30 seconds.
        syncJob = lifecycleScope.launch {
            while (isActive) {
                (application as RalveLix).repository.syncAutomatic()
                delay(30_000L)
            }
        }
    }

    override fun onStop() {
        // Cancelled on every stop so no sync runs in the background; onStart launches a fresh
        // loop.
        syncJob?.cancel()
        super.onStop()
    }
}
