package com.ralvelix.pitlog.ui

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File

// ── Sharing data between racers ─────────────────────────────────────────────
// Car tokens go out as plain text and CSVs as a cached file, both through the
// system share sheet.

fun shareText(context: Context, text: String): Boolean {
    return try {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        }
        // Returns false instead of crashing when nothing can take plain text.
        context.startActivity(Intent.createChooser(intent, "Share car token"))
        true
    } catch (_: ActivityNotFoundException) {
        false
    }
}

/** Writes the CSV under the app's cache and opens the share sheet on it. */
fun shareCsv(context: Context, fileName: String, csv: String): Boolean {
    return try {
        // The FileProvider's configured paths must cover this folder, or getUriForFile throws.
        val dir = File(context.cacheDir, "exports").apply { mkdirs() }
        // A file with the same name is overwritten.
        val file = File(dir, fileName).apply { writeText(csv) }
        // This authority must match the provider declared for the app.
        val uri = FileProvider.getUriForFile(
            context,
            "${context.packageName}.fileprovider",
            file,
        )
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/csv"
            putExtra(Intent.EXTRA_STREAM, uri)
            putExtra(Intent.EXTRA_SUBJECT, fileName)
            // The receiver reads through the content URI grant, so the cache file itself never
            // needs to be exposed.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // clipData carries the read grant to the chosen receiver
            clipData = ClipData.newRawUri(fileName, uri)
        }
        context.startActivity(Intent.createChooser(intent, "Export tire log"))
        true
    } catch (_: ActivityNotFoundException) {
        false
    }
}
