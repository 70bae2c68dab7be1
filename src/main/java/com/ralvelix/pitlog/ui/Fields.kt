package com.ralvelix.pitlog.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ralvelix.pitlog.model.Corner
import com.ralvelix.pitlog.model.TireSheet
import com.ralvelix.pitlog.model.formatTemp

/**
 * The common PitLog screen shell: a top-anchored column that scrolls on short screens
 * ([verticalScroll]) and keeps content at the top rather than spreading it ([Arrangement.Top]).
 */
@Composable
fun PitScroll(
    padding: PaddingValues,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The padding sits outside verticalScroll, so it stays fixed around the viewport and does not
    // scroll away with the content.
    Column(
        Modifier
            .fillMaxSize()
            .padding(padding)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The width is capped at 640dp first, and fillMaxWidth then fills up to that cap. The
        // outer column's CenterHorizontally centres the capped column on wide screens. The padding
        // is applied inside the cap, so content gets at most 640 - 2*16 = 608dp.
        Column(
            Modifier
                .widthIn(max = 640.dp)
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            content()
        }
    }
}

/**
 * The primary bottom action button, lifted above the navigation bar and the keyboard.
 *
 * The container uses the screen background color rather than a tinted surface.
 */
@Composable
fun PitActionButton(
    text: String,
    onClick: () -> Unit,
    enabled: Boolean = true,
) {
    // The Surface fills the inset and padding area around the button with the background color.
    Surface(color = MaterialTheme.colorScheme.background) {
        // The union of the inset types takes the larger of the two on each side. This keeps the
        // button clear of the navigation bar when the keyboard is closed and above the keyboard
        // when it is open.
        Button(
            onClick = onClick,
            modifier = Modifier
                .fillMaxWidth()
                // Keep the button above both the navigation bar and the IME; their union covers
                // whichever of the two is larger.
                .windowInsetsPadding(WindowInsets.navigationBars.union(WindowInsets.ime))
                .padding(16.dp),
            enabled = enabled,
        ) { Text(text) }
    }
}

/** A primary-colored section heading, used to group fields within a scrolling form. */
@Composable
fun SectionLabel(text: String) {
    Text(
        text,
        modifier = Modifier.padding(top = 20.dp, bottom = 8.dp),
        style = MaterialTheme.typography.titleMedium,
        color = MaterialTheme.colorScheme.primary,
    )
}

/**
 * Big number field used across entry screens. [decimal] makes it a decimal pad; [inches] uses
 * `KeyboardType.Uri` as a best-effort way to surface the decimal point + `"` symbol.
 */
@Composable
fun NumberField(
    label: String,
    value: String,
    onValue: (String) -> Unit,
    modifier: Modifier = Modifier,
    decimal: Boolean = true,
    /** Best-effort way to get the `"` symbol on a keyboard (see above). */
    inches: Boolean = false,
    placeholder: String = "",
) = OutlinedTextField(
    value = value,
    onValueChange = onValue,
    modifier = modifier,
    // A large, SemiBold type so the value reads at a glance.
    textStyle = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.SemiBold),
    label = { Text(label) },
    placeholder = if (placeholder.isEmpty()) null else {
        { Text(placeholder) }
    },
    keyboardOptions = KeyboardOptions(
        keyboardType = when {
            // inches is checked before decimal, so it wins even though decimal defaults to true.
            // Callers never need to pass decimal = false to get the Uri keyboard.
            inches -> KeyboardType.Uri
            decimal -> KeyboardType.Decimal
            else -> KeyboardType.Number
        },
        capitalization = KeyboardCapitalization.None,
    ),
    singleLine = true,
)

/**
 * Full-width single-line text field, with an optional placeholder, error state and supporting text.
 */
@Composable
fun WordsField(
    label: String,
    value: String,
    onValue: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String = "",
    isError: Boolean = false,
    supportingText: String? = null,
    capitalization: KeyboardCapitalization = KeyboardCapitalization.Words,
    keyboardType: KeyboardType = KeyboardType.Text,
) = OutlinedTextField(
    value = value,
    onValueChange = onValue,
    modifier = modifier
        .fillMaxWidth()
        .padding(top = 8.dp),
    label = { Text(label) },
    placeholder = if (placeholder.isEmpty()) null else {
        { Text(placeholder) }
    },
    supportingText = supportingText?.let { text -> { Text(text) } },
    isError = isError,
    keyboardOptions = KeyboardOptions(
        capitalization = capitalization,
        keyboardType = keyboardType,
    ),
    singleLine = true,
)

/**
 * Inside/Middle/Outside tire-heat lines, one row per corner that has a reading, under a shared
 * header row. Renders nothing when no corner has any reading, so an empty list costs no vertical
 * space.
 */
@Composable
fun TireHeatLines(sheet: TireSheet) {
    // Only corners whose heatOf(...).any() is true get a row. Rows follow the declaration order of
    // Corner.entries.
    val corners = Corner.entries.filter { corner ->
        sheet.heatOf(corner).any()
    }
    // With no rows, the header is skipped as well, so nothing is emitted at all.
    if (corners.isEmpty()) return
    Column(
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // One shared header row: a "" cell over the corner-label column, then Inside/Middle/Outside
        // over the temperature cells.
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // This 0.7 weight matches the corner-label cell in each data row, and the 1f weights
            // in HeatCell match too, so the header lines up with the values. The total weight is
            // 3.7, giving the label about 19% of the width and each temperature about 27%.
            Text("", modifier = Modifier.weight(0.7f))
            HeatCell("Inside", heading = true)
            HeatCell("Middle", heading = true)
            HeatCell("Outside", heading = true)
        }
        for (corner in corners) {
            val h = sheet.heatOf(corner)
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    corner.short,
                    modifier = Modifier.weight(0.7f),
                    fontWeight = FontWeight.SemiBold,
                )
                // Each cell is formatted on its own. A kept corner can still show some readings
                // that are not set.
                HeatCell(formatTemp(h.inside))
                HeatCell(formatTemp(h.middle))
                HeatCell(formatTemp(h.outside))
            }
        }
    }
}

/**
 * This is a RowScope extension so it can use weight. It can only be called inside a Row. End
 * alignment keeps the digits right-aligned under their headings.
 */
@Composable
private fun RowScope.HeatCell(value: String, heading: Boolean = false) {
    Text(
        value,
        modifier = Modifier.weight(1f),
        style = if (heading) {
            MaterialTheme.typography.labelMedium
        } else {
            MaterialTheme.typography.titleMedium
        },
        color = if (heading) {
            MaterialTheme.colorScheme.onSurfaceVariant
        } else {
            MaterialTheme.colorScheme.onSurface
        },
        textAlign = TextAlign.End,
    )
}

/**
 * Lays [content] (usually [NumberField]s, optionally with weights) out in a row with a small gap,
 * top-aligned so fields of different heights stay level at the top.
 */
@Composable
fun FieldRow(content: @Composable RowScope.() -> Unit) =
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) { content() }
