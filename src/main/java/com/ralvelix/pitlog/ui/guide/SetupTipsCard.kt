package com.ralvelix.pitlog.ui.guide

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ralvelix.pitlog.model.SetupTip

/** Tips as a card: each tip's subject as a heading over what it says. Nothing when there are none. */
@Composable
fun SetupTipsCard(
    tips: List<SetupTip>,
    modifier: Modifier = Modifier,
    title: String = "What these readings say",
) {
    if (tips.isEmpty()) return
    Card(modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp)) {
            Text(title, style = MaterialTheme.typography.titleMedium)
            tips.forEach { tip ->
                Text(
                    tip.about,
                    modifier = Modifier.padding(top = 8.dp),
                    style = MaterialTheme.typography.titleSmall,
                    color = MaterialTheme.colorScheme.primary,
                )
                Text(tip.say, color = MaterialTheme.colorScheme.onSurface)
            }
        }
    }
}
