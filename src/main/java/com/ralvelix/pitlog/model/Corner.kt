/*
 * Lists the four wheel corners, each with a short code and a full label.
 */
package com.ralvelix.pitlog.model

enum class Corner(val short: String, val label: String) {
    LF("LF", "Left front"),
    RF("RF", "Right front"),
    LR("LR", "Left rear"),
    RR("RR", "Right rear");
}
