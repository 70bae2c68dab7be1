/*
 * Names the three tread zones across a tire, each with a display label.
 */
package com.ralvelix.pitlog.model

enum class Tread(val label: String) {
    Inside("Inside"),
    Middle("Middle"),
    Outside("Outside"),
}
