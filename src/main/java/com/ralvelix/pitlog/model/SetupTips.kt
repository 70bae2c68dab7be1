package com.ralvelix.pitlog.model

import com.ralvelix.pitlog.data.RaceNight
import java.util.Locale
import kotlin.math.abs

/**
 * Setup tips built from tire temperatures, the chassis settings and how the
 * car handled.
 */

// Degrees one section of a tire must lead another by before the pressure is
// called high or low.
private const val SHOULDER_GAP = 5

// Inside/outside split past this calls for a camber change.
private const val CAMBER_LIMIT = 10

/**
 * Tips from the tire temperatures at each corner, plus the ones that take how
 * the car felt into account.
 */
fun setupTips(sheet: TireSheet, handling: String = "", handlingWhere: String = ""): List<SetupTip> {
    val tips = mutableListOf<SetupTip>()
    // Tips follow Corner.entries order, with pressure before camber at each corner.
    for (corner in Corner.entries) {
        val heat = sheet.heatOf(corner)
        // A reading missing any of its three temperatures gives no pressure tip.
        pressureTip(corner, heat)?.let { tips += it }
        camberTip(corner, heat)?.let { tips += it }
    }
    coolestLeftRear(sheet, handling)?.let { tips += it }
    feelTip(handling, handlingWhere)?.let { tips += it }
    return tips
}

// The two pressure tips: middle hottest means too much air, both edges
// hotter than the middle means too little.
private fun pressureTip(corner: Corner, heat: HeatReading): SetupTip? {
    val inside = heat.inside ?: return null
    val middle = heat.middle ?: return null
    val outside = heat.outside ?: return null
    return when {
        // Both edges must trail the middle by at least SHOULDER_GAP. For example, 150/160/154
        // gives a tip because 160 ≥ 155 and 160 ≥ 159. With an outside of 156, no tip is given.
        middle >= inside + SHOULDER_GAP && middle >= outside + SHOULDER_GAP ->
            SetupTip(corner.label, "Middle is the hottest. Pressure is high. Lower it.")

        inside >= middle + SHOULDER_GAP && outside >= middle + SHOULDER_GAP ->
            SetupTip(
                corner.label,
                "Both edges are hotter than the middle. Pressure is low. Add air.",
            )

        else -> null
    }
}

// The camber tips. Right-side tires are read from how much hotter the inside
// runs, left-side tires from how much hotter the outside runs. Past the limit
// is too much camber; the other edge running hotter is too little.
private fun camberTip(corner: Corner, heat: HeatReading): SetupTip? {
    val inside = heat.inside ?: return null
    val outside = heat.outside ?: return null
    // A negative value means the outside runs hotter. For example, inside 168 and outside 180
    // gives −12.
    val insideHotterBy = inside - outside
    val rightSide = corner == Corner.RF || corner == Corner.RR
    if (rightSide) {
        return when {
            // Inside 180 and outside 168 gives 12, which is past the limit of 10. A split of 0 to
            // 10 gives no tip.
            insideHotterBy > CAMBER_LIMIT ->
                SetupTip(
                    corner.label,
                    "Inside is ${insideHotterBy}° hotter than outside. " +
                        "Too much negative camber. Take some out.",
                )

            // Any hotter outside on a right-side tire counts, with no threshold.
            insideHotterBy < 0 ->
                SetupTip(
                    corner.label,
                    "Outside is ${-insideHotterBy}° hotter than inside. " +
                        "Need more negative camber.",
                )

            else -> null
        }
    }
    // Left-side tires mirror the right side, so the sign is flipped to reuse the same thresholds.
    val outsideHotterBy = -insideHotterBy
    return when {
        outsideHotterBy > CAMBER_LIMIT ->
            SetupTip(
                corner.label,
                "Outside is ${outsideHotterBy}° hotter than inside. " +
                    "Take positive camber out.",
            )

        // Any hotter inside on a left-side tire asks for positive camber, with no threshold.
        outsideHotterBy < 0 ->
            SetupTip(
                corner.label,
                "Inside is ${-outsideHotterBy}° hotter than outside. " +
                    "Add positive camber.",
            )

        else -> null
    }
}

// A left rear that is the single coolest tire on a tight car points at a
// right-rear spring that may be too stiff. Needs an average on every corner.
private fun coolestLeftRear(sheet: TireSheet, handling: String): SetupTip? {
    // The handling text is compared to the label without regard to case.
    if (!handling.equals(Handling.Tight.label, ignoreCase = true)) return null
    val averages = Corner.entries.mapNotNull { c -> sheet.heatOf(c).average?.let { c to it } }
    // A missing average on any corner would make "coolest" meaningless, so all four are required.
    if (averages.size < Corner.entries.size) return null
    val coolest = averages.minBy { it.second }
    // minBy returns the first of equal lowest averages, so a tie would wrongly single out one
    // corner. A tie gives no tip.
    val tied = averages.count { it.second == coolest.second } > 1
    if (!tied && coolest.first == Corner.LR) {
        return SetupTip(
            "Left rear",
            "Coolest tire, and the car was tight. " +
                "The right-rear spring may be too stiff.",
        )
    }
    return null
}

// The same tight or loose feel gets a different fix depending on where in the
// corner it showed up.
private fun feelTip(handling: String, handlingWhere: String): SetupTip? {
    // Both the feel and the spot must parse. Otherwise no tip is given.
    val feel = Handling.fromLabel(handling) ?: return null
    if (feel == Handling.Neutral) return null
    val where = HandlingSpot.fromLabel(handlingWhere) ?: return null
    val say =
        when (where) {
            HandlingSpot.Entry ->
                when (feel) {
                    // Every feel other than tight and neutral takes the else branch.
                    Handling.Tight -> "The right-front may be losing camber as the nose dives."
                    else -> "Move brake bias forward. Too much rear brake loosens the car on entry."
                }

            HandlingSpot.Center ->
                when (feel) {
                    Handling.Tight -> "Take crossweight out."
                    else ->
                        "Add crossweight. Do not add stagger to make the car turn."
                }

            HandlingSpot.Exit ->
                when (feel) {
                    Handling.Tight ->
                        "Too little stagger for this track leaves the car tight off the corner."
                    else -> "Extra stagger makes the car loose on power. " +
                        "A softer right-rear adds bite only as the car squats."
                }
        }
    return SetupTip("${feel.label} on ${where.label.lowercase()}", say)
}

/** The sheet's whole chassis section, as one value. */
fun RaceNight.chassisSetup(): ChassisSetup =
    ChassisSetup(
        crossPercent = crossPercent,
        springLf = springLf,
        springRf = springRf,
        springLr = springLr,
        springRr = springRr,
        camberLf = camberLf,
        camberRf = camberRf,
        casterLf = casterLf,
        casterRf = casterRf,
        swayBarHole = swayBarHole,
        blockLr = blockLr,
        blockRr = blockRr,
    )

/**
 * Tips from a night's chassis settings. A setup with nothing filled in gives
 * none. The tire sheet, when there is one, keeps the camber tips from
 * repeating what the tire temperatures already said.
 */
fun chassisTips(setup: ChassisSetup, handling: String = "", sheet: TireSheet? = null, handlingWhere: String = ""): List<SetupTip> {
    if (!setup.any()) return emptyList()
    val tips = mutableListOf<SetupTip>()
    crossTip(setup.crossPercent, handling)?.let { tips += it }
    frontSplitTip(setup.springLf, setup.springRf)?.let { tips += it }
    rearSpringTip(setup.springLr, setup.springRr, handling)?.let { tips += it }
    leftCamberTip(setup.camberLf, sheet)?.let { tips += it }
    rightCamberTip(setup.camberRf, sheet)?.let { tips += it }
    casterTip(setup.casterLf, setup.casterRf)?.let { tips += it }
    swayBarTip(setup.swayBarHole, handling)?.let { tips += it }
    blockTip(setup.blockLr, setup.blockRr, handling, handlingWhere)?.let { tips += it }
    return tips
}

/**
 * The setup tips first, then the run's tips. When a setup tip already speaks
 * to crossweight, the run's own crossweight advice is left out.
 */
fun combineTips(fromTheRun: List<SetupTip>, fromTheSetup: List<SetupTip>): List<SetupTip> {
    // Matches the "about" label that crossTip gives every crossweight tip.
    val setupTalksCross = fromTheSetup.any { it.about == "Crossweight" }
    val runTips =
        if (!setupTalksCross) {
            fromTheRun
        } else {
            // Drops feelTip's center-of-corner advice by its opening words, so those tip texts and
            // these prefixes must change together.
            fromTheRun.filterNot { tip ->
                tip.say.startsWith("Take crossweight") || tip.say.startsWith("Add crossweight")
            }
        }
    return fromTheSetup + runTips
}

/**
 * Crossweight against the usual 52 to 55% starting range and how the car
 * handled.
 */
private fun crossTip(cross: Double?, handling: String): SetupTip? {
    cross ?: return null
    // Locale.US keeps a decimal point whatever the device locale. 53.25 shows as "53.3".
    val shown = String.format(Locale.US, "%.1f", cross)
    val tight = handling.equals(Handling.Tight.label, ignoreCase = true)
    val loose = handling.equals(Handling.Loose.label, ignoreCase = true)
    // The tight and loose cases come before the plain out-of-range note so they take priority.
    // 52.0 and 55.0 count as in range.
    return when {
        cross > 55.0 && tight ->
            SetupTip(
                "Crossweight",
                "Cross is $shown% and the car was tight. Take crossweight out.",
            )

        cross < 52.0 && loose ->
            SetupTip(
                "Crossweight",
                "Cross is $shown% and the car was loose. Add crossweight.",
            )

        cross < 52.0 && tight ->
            SetupTip(
                "Crossweight",
                "Cross is already $shown%, under the 52–55% start. Don't take more out.",
            )

        cross > 55.0 && loose ->
            SetupTip("Crossweight", "Cross is already $shown%. Don't add more for a loose car.")

        cross < 52.0 || cross > 55.0 ->
            SetupTip(
                "Crossweight",
                "Cross is $shown%. A leaf-spring Camaro often starts at 52–55%.",
            )

        else -> null
    }
}

// More than 100 lb between the front springs is flagged.
private fun frontSplitTip(left: Int?, right: Int?): SetupTip? {
    left ?: return null
    right ?: return null
    val split = abs(right - left)
    // abs flags either side being heavier. A split of exactly 100 lb passes.
    if (split <= 100) return null
    return SetupTip(
        "Front springs",
        "Left front $left lb, right front $right lb. That is a $split lb split. " +
            "More than about 100 lb was too much on a leaf-spring Camaro.",
    )
}

// A right rear 25 lb or more stiffer than the left on a tight car, or 25 lb
// or more softer on a loose car.
private fun rearSpringTip(left: Int?, right: Int?, handling: String): SetupTip? {
    left ?: return null
    right ?: return null
    val tight = handling.equals(Handling.Tight.label, ignoreCase = true)
    val loose = handling.equals(Handling.Loose.label, ignoreCase = true)
    return when {
        // A 25 lb difference exactly is enough.
        tight && right >= left + 25 ->
            SetupTip(
                "Rear springs",
                "Right rear is ${right - left} lb stiffer than the left rear, " +
                    "and the car was tight. Ease the right rear.",
            )

        loose && left >= right + 25 ->
            SetupTip(
                "Rear springs",
                "Right rear is $right lb and the left rear is $left lb. " +
                    "The softer right rear adds bite on exit and can loosen the car.",
            )

        else -> null
    }
}

// Negative left-front camber is flagged, unless the left-front tire temps
// already produced a camber tip.
private fun leftCamberTip(camber: Double?, sheet: TireSheet?): SetupTip? {
    camber ?: return null
    // Values down to −0.2 are allowed as near zero, so −0.2 itself is not flagged.
    if (camber >= -0.2) return null
    // camberTip returns null when the LF inside or outside reading is missing, so then this tip
    // still shows.
    if (sheet != null && camberTip(Corner.LF, sheet.heatOf(Corner.LF)) != null) return null
    return SetupTip(
        "Left front camber",
        "Camber is ${formatDegrees(camber)}°. On an oval the left front usually wants positive camber.",
    )
}

// Right-front camber that is positive, past −8°, or shallower than −6°. The
// shallow note stays quiet when the right-front temps already say there is
// too much negative camber.
private fun rightCamberTip(camber: Double?, sheet: TireSheet?): SetupTip? {
    camber ?: return null
    if (camber > 0.2) {
        return SetupTip(
            "Right front camber",
            "Camber is ${formatDegrees(camber)}°. On an oval the right front usually needs to be negative.",
        )
    }
    // Must match the wording of the right-side "too much camber" tip in camberTip. If that text
    // changes, this check never fires and the shallow-camber note returns.
    val heatSaysTooMuch = sheet?.heatOf(Corner.RF)?.let { camberTip(Corner.RF, it) }?.say?.contains("Take some out") == true
    // Checked before the shallow note. Values from −8 through −6 give no tip.
    if (camber < -8) {
        return SetupTip(
            "Right front camber",
            "Camber is ${formatDegrees(camber)}°, past −8°. " +
                "That was the deep end of a published street-stock range.",
        )
    }
    // −6.0 exactly is not shallow. For example, −5.5 gives the note unless the heat already says
    // to take some out.
    if (camber > -6.0 && !heatSaysTooMuch) {
        return SetupTip(
            "Right front camber",
            "Camber is ${formatDegrees(camber)}°. A leaf-spring street stock often needed " +
                "−6° to −8° before the tire temps came in. These hobby stock and thunder car " +
                "books stop at 2 inches on the right and 1 inch on the left, " +
                "measured with a square at the top of the wheel. Check the right-front heat before adding more.",
        )
    }
    return null
}

// Flags a right front with less caster than the left, beyond a 0.2° allowance.
private fun casterTip(left: Double?, right: Double?): SetupTip? {
    left ?: return null
    right ?: return null
    // Allows 0.2°. With left 3.0 and right 2.9, 3.1 ≥ 3.0, so no tip. With right 2.7, 2.9 < 3.0,
    // so a tip is given.
    if (right + 0.2 >= left) return null
    return SetupTip(
        "Caster",
        "Right front is ${formatDegrees(right)}° and left front is ${formatDegrees(left)}°. " +
            "Oval cars usually want more caster on the right front.",
    )
}

// With a sway bar setting written down, tight asks for less front roll
// stiffness and loose for more.
private fun swayBarTip(turns: Int?, handling: String): SetupTip? {
    turns ?: return null
    val tight = handling.equals(Handling.Tight.label, ignoreCase = true)
    val loose = handling.equals(Handling.Loose.label, ignoreCase = true)
    return when {
        tight -> SetupTip("Front roll stiffness", "Less front roll stiffness.")
        loose -> SetupTip("Front roll stiffness", "More front roll stiffness.")
        else -> null
    }
}

// Blocks over 3 inches are flagged first. Otherwise a tight or loose car on
// entry or in the center gets a rear roll stiffness tip.
private fun blockTip(left: Double?, right: Double?, handling: String, where: String): SetupTip? {
    // One block value is enough for the checks to run.
    if (listOfNotNull(left, right).isEmpty()) return null
    // Over 3 inches on either side takes priority over any handling tip.
    if (listOfNotNull(left, right).any { it > 3.0 }) {
        return SetupTip("Blocks", "Over 3 inches cuts forward bite.")
    }
    // An unknown or exit spot fails this set check, so only entry and center get a roll stiffness
    // tip.
    val placed = HandlingSpot.fromLabel(where) in setOf(HandlingSpot.Entry, HandlingSpot.Center)
    if (!placed) return null
    val tight = handling.equals(Handling.Tight.label, ignoreCase = true)
    val loose = handling.equals(Handling.Loose.label, ignoreCase = true)
    return when {
        tight -> SetupTip("Rear roll stiffness", "Less rear roll stiffness. Take block out of the right rear.")
        loose -> SetupTip("Rear roll stiffness", "More rear roll stiffness. Add block to the right rear.")
        else -> null
    }
}
