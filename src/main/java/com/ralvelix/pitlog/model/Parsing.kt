/*
 * Cleans text typed into numeric fields and converts it to and from numbers. The sanitize
 * functions keep partial input such as a lone "-", "12." or "1 3/", while the parse functions
 * return null for such unfinished text and for anything else they cannot read. Formatters use the
 * US locale, so the decimal point is '.' as parseDecimal expects, and inches print as fractions of
 * 64ths when close to one.
 */
package com.ralvelix.pitlog.model

import kotlin.math.roundToInt

/**
 * The sign is read from the raw text because sanitizeDecimal filters out '-'. A lone "-" is
 * returned as "-" rather than emptied.
 */
fun sanitizeSignedDecimal(raw: String, wholeDigits: Int, fractionDigits: Int): String {
    val stripped = raw.trimStart()
    val isNegative = stripped.startsWith('-')
    val positive = sanitizeDecimal(raw, wholeDigits, fractionDigits)
    return when {
        positive.isEmpty() -> if (isNegative) "-" else ""
        isNegative -> "-$positive"
        else -> positive
    }
}

/**
 * Commas become dots and every other non-digit is dropped. Only the first dot splits whole from
 * fraction, and later dots are removed from the fraction. E.g. "12,345.6" with 2 and 1 digits
 * gives "12.3", and "12." stays "12.".
 */
fun sanitizeDecimal(raw: String, wholeDigits: Int, fractionDigits: Int): String {
    val s = raw.replace(',', '.')
    val filtered = s.filter { it.isDigit() || it == '.' }
    val firstDot = filtered.indexOf('.')
    return if (firstDot < 0) {
        filtered.take(wholeDigits)
    } else {
        val whole = filtered.substring(0, firstDot).take(wholeDigits)
        val frac = filtered.substring(firstDot + 1).filter { it.isDigit() }.take(fractionDigits)
        "$whole.$frac"
    }
}

/**
 * A '-' counts only when allowNegative is set and it leads the text. Digits from anywhere in the
 * text are joined and cut to the given count.
 */
fun sanitizeInt(raw: String, digits: Int, allowNegative: Boolean = false): String {
    val isNegative = allowNegative && raw.trimStart().startsWith('-')
    val digitsOnly = raw.filter { it.isDigit() }.take(digits)
    return when {
        digitsOnly.isEmpty() -> if (isNegative) "-" else ""
        isNegative -> "-$digitsOnly"
        else -> digitsOnly
    }
}

/**
 * Returns null for empty text and for a bare "-" or ".", so partial input reads as missing. Commas
 * count as decimal points.
 */
fun String.parseDecimal(): Double? {
    val s = trim().replace(',', '.').trimEnd(*charArrayOf())
    if (s.isEmpty() || s == "-" || s == ".") return null
    return s.toDoubleOrNull()
}

/**
 * Keeps whole digits, optionally followed by either a decimal part or a space and a fraction. The
 * '/' needs a digit before it and no dot. The '.' is refused after a slash or space. The space
 * needs a digit before it. E.g. "12.34567" becomes "12.3456".
 */
fun sanitizeInches(raw: String, signed: Boolean = false): String {
    val isNegative = signed && raw.trimStart().startsWith('-')
    val body = raw.trim().removePrefix("-").removePrefix("+").replace(',', '.')
    val out = StringBuilder()
    var slash = false
    var dot = false
    var space = false
    var tail = 0
    for (c in body) {
        when {
            c.isDigit() -> {
                // The cap is 4 digits after a dot and 2 elsewhere. tail counts the digits since
                // the last separator.
                val cap = if (slash || dot) if (dot) 4 else 2 else 2
                if (tail < cap) {
                    out.append(c)
                    tail++
                }
            }
            c == '/' && !slash && !dot && out.isNotEmpty() && !out.endsWith(' ') -> {
                slash = true
                tail = 0
                out.append('/')
            }
            c == '.' && !dot && !slash && !space -> {
                dot = true
                tail = 0
                out.append('.')
            }
            c == ' ' && !space && !slash && !dot && tail > 0 -> {
                space = true
                tail = 0
                out.append(' ')
            }
        }
    }
    val result = out.toString()
    return when {
        result.isEmpty() -> if (isNegative) "-" else ""
        isNegative -> "-$result"
        else -> result
    }
}

/**
 * Returns null for text still being typed, such as a trailing '/' or '.'. Text containing a slash
 * goes through parseFraction, anything else through parseDecimal, and the sign is applied
 * afterwards.
 */
fun String.parseInches(): Double? {
    val s = trim().removeSuffix(" ")
    if (s.isEmpty() || s == "-" || s.endsWith("/") || s.endsWith(".")) return null
    val isNegative = s.startsWith("-")
    val rest = s.removePrefix("-").trim()
    val magnitude = if (rest.contains("/")) parseFraction(rest) else rest.parseDecimal()
    return magnitude?.let { if (isNegative) -it else it }
}

fun formatInches(value: Double?): String {
    if (value == null) return ""
    val negative = value < 0
    val abs = kotlin.math.abs(value)
    // Snaps to a 64th when within 0.04 of one, in 64ths. E.g. 0.375 gives 24, shown as "3/8". 0.1
    // gives 6.4, which is too far, so it prints "0.1" from four decimals with trailing zeros cut.
    val sixtyFourths = (abs * 64).roundToInt()
    val result = if (kotlin.math.abs(abs * 64 - sixtyFourths) <= 0.04) {
        fractionInches(sixtyFourths)
    } else {
        "%.4f".format(java.util.Locale.US, abs).trimEnd('0').trimEnd('.')
    }
    // Drops the minus when the value rounds to "0", so "-0" never appears.
    return if (negative && result != "0") "-$result" else result
}

fun String.parseIntField(): Int? = trim().toIntOrNull()

fun formatPsi(value: Double?): String = value?.let { "%.1f".format(java.util.Locale.US, it) } ?: ""

fun formatSignedPsi(value: Double?): String = value?.let { "%+.1f".format(java.util.Locale.US, it) } ?: ""

fun formatTemp(value: Int?): String = value?.toString() ?: ""

fun formatAverage(value: Double?): String = value?.let { "%.0f".format(java.util.Locale.US, it) } ?: ""

fun formatSpread(value: Int?): String = value?.let { "%+d".format(java.util.Locale.US, it) } ?: ""

fun formatDegrees(value: Double?): String = value?.let { "%.1f".format(java.util.Locale.US, it) } ?: ""

fun formatStagger(value: Double?): String = value?.let { formatInches(it) } ?: ""

fun Double?.psiField(): String = this?.let { "%.1f".format(java.util.Locale.US, it) } ?: ""
fun Double?.staggerField(): String = formatInches(this)

/**
 * Accepts only "n/d" or "w n/d"; e.g. "1 3/8" is 1 + 3/8 = 1.375. Three or more parts, a second
 * slash or a zero denominator give null.
 */
private fun parseFraction(s: String): Double? {
    val parts = s.split(' ').filter { it.isNotEmpty() }
    val whole: Double
    val fracPart: String
    when (parts.size) {
        1 -> {
            whole = 0.0
            fracPart = parts[0]
        }
        2 -> {
            whole = parts[0].toDoubleOrNull() ?: return null
            fracPart = parts[1]
        }
        else -> return null
    }
    val fractionDigits = fracPart.split('/')
    if (fractionDigits.size != 2 || fractionDigits[1].isEmpty()) return null
    val numerator = fractionDigits[0].toDoubleOrNull() ?: return null
    val denominator = fractionDigits[1].toDoubleOrNull() ?: return null
    if (denominator == 0.0) return null
    return whole + numerator / denominator
}

/** Renders a count of 64ths as the smallest equivalent fraction over 64 (8 -> "1/8", 96 -> "1 1/2"). */
private fun fractionInches(sixtyFourths: Int): String {
    val whole = sixtyFourths / 64
    var numerator = sixtyFourths % 64
    var denominator = 64
    if (numerator == 0) return whole.toString()
    // The loop ends because the numerator is non-zero here; e.g. 24 goes to 12/32, then 6/16, then
    // 3/8.
    while (numerator % 2 == 0) {
        numerator /= 2
        denominator /= 2
    }
    val frac = "$numerator/$denominator"
    return if (whole == 0) frac else "$whole $frac"
}

fun Int?.intField(): String = this?.toString() ?: ""
