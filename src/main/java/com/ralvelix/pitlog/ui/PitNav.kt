/*
 * PitNav builds the app's single navigation graph: a NavHost starting at "cars" maps string routes
 * to screens, and each screen receives lambdas that push, pop or replace back-stack entries rather
 * than the controller itself. Routes with path segments declare them as LongType and read them
 * back from the entry's arguments. Editors that create a record replace themselves with the new
 * record's detail screen, while editors of an existing record just pop. A sync progress bar is
 * layered over whichever screen is showing, driven by the repository's refreshing flow.
 */
package com.ralvelix.pitlog.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.ralvelix.pitlog.ui.guide.SetupGuideScreen
import com.ralvelix.pitlog.ui.home.CarsScreen
import com.ralvelix.pitlog.ui.home.HomeScreen
import com.ralvelix.pitlog.ui.night.NightDetailScreen
import com.ralvelix.pitlog.ui.night.NightEditorScreen
import com.ralvelix.pitlog.ui.night.SetupEditorScreen
import com.ralvelix.pitlog.ui.run.RunDetailScreen
import com.ralvelix.pitlog.ui.run.RunEditorScreen
import com.ralvelix.pitlog.ui.settings.SettingsScreen
import com.ralvelix.pitlog.ui.setup.CarSetupEditorScreen
import com.ralvelix.pitlog.ui.setup.CarSetupScreen

@Composable
fun PitNav() {
    val nav = rememberNavController()
    val context = LocalContext.current
    val repo = LocalRepository.current
    // Starts as false so no bar flashes before the first emission; collection pauses while the
    // lifecycle is below STARTED.
    val refreshing by repo.syncRefreshing().collectAsStateWithLifecycle(false)
    // The Box lets the progress bar overlay the NavHost; it is declared after the host so it draws
    // on top.
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        NavHost(navController = nav, startDestination = "cars") {
        composable("cars") {
            // Callbacks are remembered keyed on nav so recompositions hand screens the same lambda
            // instance. popUpTo("cars") clears everything above cars, and launchSingleTop stops a
            // second home copy stacking if home is already on top, so back from home always lands
            // on cars.
            val onOpenHome = remember(nav) { { nav.navigate("home") { popUpTo("cars"); launchSingleTop = true } } }
            val onOpenCarSettings = remember(nav) { { nav.navigate("settings/car") } }
            val onOpenSettings = remember(nav) { { nav.navigate("settings") } }
            CarsScreen(onOpenHome, onOpenCarSettings, onOpenSettings)
        }
        composable("home") {
            // The explicit () -> Unit type is needed because popBackStack returns Boolean; without
            // it the lambda would be inferred as () -> Boolean.
            val onBack: () -> Unit = remember(nav) { { nav.popBackStack() } }
            val onNewNight = remember(nav) { { nav.navigate("editor/night") } }
            val onOpenNight = remember(nav) { { id: Long -> nav.navigate("night/$id") } }
            val onEditRun = remember(nav) { { id: Long -> nav.navigate("editor/run/$id") } }
            val onOpenCarSettings = remember(nav) { { nav.navigate("settings/car") } }
            val onOpenGuide = remember(nav) { { nav.navigate("guide") } }
            val onOpenCarSetup = remember(nav) { { nav.navigate("car-setup") } }
            // Keyed on context rather than nav because sharing needs only the Android context, not
            // navigation.
            val onShareCsv = remember(context) { { filename: String, csv: String -> shareCsv(context, filename, csv) } }
            HomeScreen(onBack, onNewNight, onOpenNight, onEditRun, onOpenCarSettings, onOpenGuide, onOpenCarSetup, onShareCsv)
        }
        composable("settings") {
            val onBack: () -> Unit = remember(nav) { { nav.popBackStack() } }
            // The same SettingsScreen serves two routes; they differ only in the first argument
            // and whether a back-to-cars callback is supplied.
            SettingsScreen(false, onBack)
        }
        composable("settings/car") {
            val onBack: () -> Unit = remember(nav) { { nav.popBackStack() } }
            // Pops every entry above cars while keeping cars itself; if cars is not on the stack
            // the call returns false and nothing changes.
            val onBackToCars: () -> Unit = remember(nav) { { nav.popBackStack("cars", false) } }
            SettingsScreen(true, onBack, onBackToCars)
        }
        composable("guide") {
            val onBack: () -> Unit = remember(nav) { { nav.popBackStack() } }
            SetupGuideScreen(onBack)
        }
        composable("car-setup") {
            val onBack: () -> Unit = remember(nav) { { nav.popBackStack() } }
            val onOpenOriginal = remember(nav) { { nav.navigate("car-setup/original") } }
            val onOpenChange = remember(nav) { { nav.navigate("car-setup/change") } }
            CarSetupScreen(onBack, onOpenOriginal, onOpenChange)
        }
        composable("car-setup/original") {
            val onBack: () -> Unit = remember(nav) { { nav.popBackStack() } }
            CarSetupEditorScreen(false, onBack)
        }
        composable("car-setup/change") {
            val onBack: () -> Unit = remember(nav) { { nav.popBackStack() } }
            CarSetupEditorScreen(true, onBack)
        }
        // If the argument bundle is missing, the route renders nothing instead of opening the
        // editor with a default id.
        composable("setup/{nightId}", arguments = listOf(navArgument("nightId") { type = NavType.LongType })) { e ->
            val id = e.arguments?.getLong("nightId") ?: return@composable
            val onBack: () -> Unit = remember(nav) { { nav.popBackStack() } }
            SetupEditorScreen(id, onBack)
        }
        composable("editor/night") {
            val onBack: () -> Unit = remember(nav) { { nav.popBackStack() } }
            // Replaces the editor with the new night's detail. Example: stack cars, home,
            // editor/night, save returns 7, stack becomes cars, home, night/7, so back skips the
            // finished editor.
            val onSaved = remember(nav) { { id: Long ->
                nav.navigate("night/$id") { popUpTo("editor/night") { inclusive = true } }
            } }
            NightEditorScreen(null, onBack, onSaved)
        }
        // Unlike the other argument routes this one has no early return, so a null id reaches
        // NightEditorScreen, the same value the create route passes.
        composable("editor/night/{nightId}", arguments = listOf(navArgument("nightId") { type = NavType.LongType })) { e ->
            val nightId = e.arguments?.getLong("nightId")
            val onBack: () -> Unit = remember(nav) { { nav.popBackStack() } }
            // Editing an existing night ignores the returned id and just pops back to whatever
            // opened the editor.
            val onSaved: (Long) -> Unit = remember(nav) { { _: Long -> nav.popBackStack() } }
            NightEditorScreen(nightId, onBack, onSaved)
        }
        composable("night/{nightId}", arguments = listOf(navArgument("nightId") { type = NavType.LongType })) { e ->
            val nightId = e.arguments?.getLong("nightId") ?: return@composable
            val onBack: () -> Unit = remember(nav) { { nav.popBackStack() } }
            // Keyed on nightId too, so a new argument produces lambdas pointing at the right night
            // instead of a stale captured id.
            val onEditNight = remember(nav, nightId) { { nav.navigate("editor/night/$nightId") } }
            // Only the night id is appended, so this opens the create-run route rather than the
            // edit-run route.
            val onEditRun = remember(nav, nightId) { { nav.navigate("editor/run/$nightId") } }
            val onOpenRun = remember(nav, nightId) { { runId: Long -> nav.navigate("run/$nightId/$runId") } }
            // Pops straight back to home, keeping home, regardless of how many detail or editor
            // entries sit above it.
            val onBackToHome: () -> Unit = remember(nav) { { nav.popBackStack("home", false) } }
            val onShareCsv = remember(context) { { filename: String, csv: String -> shareCsv(context, filename, csv) } }
            val onOpenSetup = remember(nav, nightId) { { nav.navigate("setup/$nightId") } }
            NightDetailScreen(nightId, onBack, onEditNight, onEditRun, onOpenRun, onBackToHome, onShareCsv, onOpenSetup)
        }
        composable("editor/run/{nightId}", arguments = listOf(navArgument("nightId") { type = NavType.LongType })) { e ->
            val nightId = e.arguments?.getLong("nightId") ?: return@composable
            val onBack: () -> Unit = remember(nav) { { nav.popBackStack() } }
            // Same replacement as for new nights: stack home, night/3, editor/run/3 with saved run
            // 12 becomes home, night/3, run/3/12.
            val onSaved = remember(nav, nightId) { { runId: Long ->
                nav.navigate("run/$nightId/$runId") { popUpTo("editor/run/$nightId") { inclusive = true } }
            } }
            RunEditorScreen(nightId, null, onBack, onSaved)
        }
        composable("editor/run/{nightId}/{runId}", arguments = listOf(
            navArgument("nightId") { type = NavType.LongType },
            navArgument("runId") { type = NavType.LongType },
        )) { e ->
            val nightId = e.arguments?.getLong("nightId") ?: return@composable
            // Both ids must be present; either missing leaves the route blank.
            val runId = e.arguments?.getLong("runId") ?: return@composable
            val onBack: () -> Unit = remember(nav) { { nav.popBackStack() } }
            // Saving an edited run returns to the screen that opened the editor, normally the run
            // detail.
            val onSaved: (Long) -> Unit = remember(nav) { { _: Long -> nav.popBackStack() } }
            RunEditorScreen(nightId, runId, onBack, onSaved)
        }
        composable("run/{nightId}/{runId}", arguments = listOf(
            navArgument("nightId") { type = NavType.LongType },
            navArgument("runId") { type = NavType.LongType },
        )) { e ->
            val nightId = e.arguments?.getLong("nightId") ?: return@composable
            val runId = e.arguments?.getLong("runId") ?: return@composable
            val onBack: () -> Unit = remember(nav) { { nav.popBackStack() } }
            // Keyed on both ids so the edit target follows the currently shown run.
            val onEditRun = remember(nav, nightId, runId) { { nav.navigate("editor/run/$nightId/$runId") } }
            val onOpenGuide = remember(nav) { { nav.navigate("guide") } }
            // Pops a single entry, exactly as onBack does.
            val onClose: () -> Unit = remember(nav) { { nav.popBackStack() } }
            RunDetailScreen(nightId, runId, onBack, onEditRun, onOpenGuide, onClose)
        }
        }
        // The bar exists only while a sync refresh is in progress.
        if (refreshing) {
            // Pinned to the top edge at full width, pushed below the status bar, and given a
            // "Syncing" content description for accessibility services.
            LinearProgressIndicator(
                Modifier
                    .align(Alignment.TopCenter)
                    .fillMaxWidth()
                    .statusBarsPadding()
                    .semantics(mergeDescendants = false) { contentDescription = "Syncing" },
                color = MaterialTheme.colorScheme.primary,
                trackColor = MaterialTheme.colorScheme.background,
            )
        }
    }
}
