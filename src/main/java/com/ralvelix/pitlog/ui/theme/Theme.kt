/*
 * Sets the app's Material 3 look: one fixed dark color scheme and default typography with semibold
 * headings, plus top app bar colors derived from the current scheme.
 */
package com.ralvelix.pitlog.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

/**
 * Only a dark scheme is defined; roles not listed keep darkColorScheme defaults, and error shares
 * the tertiary values.
 */
private val PitColors = darkColorScheme(
    primary = Color(0xFFE0B15A),
    onPrimary = Color(0xFF1A1406),
    primaryContainer = Color(0xFF8A6A2E),
    onPrimaryContainer = Color(0xFFFFE7B8),
    secondary = Color(0xFF7EB6D6),
    onSecondary = Color(0xFF06202C),
    tertiary = Color(0xFFE36A4C),
    onTertiary = Color(0xFF2A0C06),
    background = Color(0xFF101114),
    onBackground = Color(0xFFF4F1E8),
    surface = Color(0xFF1B1E25),
    onSurface = Color(0xFFF4F1E8),
    surfaceVariant = Color(0xFF262A33),
    onSurfaceVariant = Color(0xFFB7B2A6),
    error = Color(0xFFE36A4C),
    onError = Color(0xFF2A0C06),
    outline = Color(0xFF3A3F4A)
)

/**
 * Starts from default Typography and changes only the weight of two styles, keeping their sizes
 * and spacing.
 */
private val PitType = Typography().let { base ->
    base.copy(
        headlineMedium = base.headlineMedium.copy(fontWeight = FontWeight.SemiBold),
        titleLarge = base.titleLarge.copy(fontWeight = FontWeight.SemiBold)
    )
}

/**
 * Reads the ambient scheme, so these colors follow PitColors only inside PitLogTheme; action icons
 * use primary, title and navigation icon onBackground.
 */
@Composable
fun pitTopBarColors(): TopAppBarColors = TopAppBarDefaults.topAppBarColors(
    containerColor = MaterialTheme.colorScheme.background,
    titleContentColor = MaterialTheme.colorScheme.onBackground,
    navigationIconContentColor = MaterialTheme.colorScheme.onBackground,
    actionIconContentColor = MaterialTheme.colorScheme.primary
)

@Composable
fun PitLogTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = PitColors,
        typography = PitType,
        content = content
    )
}
