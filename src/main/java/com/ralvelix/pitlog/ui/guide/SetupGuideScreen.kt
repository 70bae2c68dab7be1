/*
 * Renders a read-only setup guide for a leaf-spring oval car and lets the reader narrow it by
 * free-text search or by one of six handling-case chips. The guide text lives in private lists of
 * tips and handling cases, which notesOf and blocksOf fold into the chapter, block and note shape
 * held by book. SetupGuideScreen keeps two pieces of state, the query and the picked case, and
 * rebuilds the visible chapters from them on every recomposition. A picked case goes through
 * forCase, a non-empty query goes through narrowed, and otherwise the whole book is shown. The
 * result is drawn in a scrolling column, one TipLine per note, while the search field and chips
 * stay fixed above it.
 */
package com.ralvelix.pitlog.ui.guide

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import com.ralvelix.pitlog.ui.SectionLabel
import com.ralvelix.pitlog.ui.theme.pitTopBarColors

// The guide is written in notes, blocks, and chapters, so every case reduces to the same three
// shapes. That is what the search view needs: a query narrows a list of blocks.
private data class Note(
    val title: String,
    val body: String,
)

/**
 * A run of notes under an optional heading, where an empty heading means none is drawn. blocksOf
 * gives each handling case its title as the heading, and notesOf leaves it empty. Because forCase
 * compares headings for exact equality and every quick-case heading is non-empty, a headingless
 * block can never be reached by a chip, only by search.
 */
private data class Block(
    val heading: String = "",
    val notes: List<Note>,
)

/**
 * The top level of the book: a title, an optional intro paragraph, and its blocks. Both defaults
 * are empty, so a chapter can be intro only, as "How to tell" is, or blocks only, as "Where to
 * start" is. Both filters return trimmed copies made with copy, so the entries in book are never
 * altered by a search or a tap.
 */
private data class Chapter(
    val title: String,
    val intro: String = "",
    val blocks: List<Block> = emptyList(),
)

/**
 * Kept outside book, so neither forCase nor narrowed ever sees it. The screen shows it on its own
 * above the chapters, only when no chip is on and the query is empty or holds every word.
 */
private const val OPENING = "Leaf-spring Camaro on asphalt. Hobby stock or thunder car. " +
    "If the rule book disagrees, follow the rule book. Change one thing, write it in the log, " +
    "and read the tires before the next guess."

/**
 * One handling symptom and its list of changes. blocksOf turns the title into a block heading, and
 * forCase later matches that heading against QuickCase.heading with ==. The title must therefore
 * be spelled exactly as the chip heading, including letter case and the comma.
 */
private data class HandlingCase(
    val title: String,
    val moves: List<Move>,
)

/**
 * One change for a case. blocksOf makes change the note title and why the note body, and narrowed
 * searches both together, so a word may sit in either field.
 */
private data class Move(
    val change: String,
    val why: String,
)

/**
 * A titled note for the flat lists. notesOf makes see the note title and doThis the body, and both
 * are searchable text.
 */
private data class Tip(
    val see: String,
    val doThis: String,
)

/**
 * A chip entry: label is the text the chip shows, and heading is the block heading it selects. The
 * screen decides which chip is on with data-class ==, which compares both fields. Two entries with
 * the same label and heading would therefore light up together.
 */
private data class QuickCase(
    val label: String,
    val heading: String,
)

/**
 * Feeds the "Air pressure" chapter through notesOf. That puts every tip here into one headingless
 * block, shown in list order, so reordering this list reorders the screen.
 */
private val airEffects: List<Tip> = listOf(
    Tip(
        "More air",
        "More spring rate and a smaller footprint, so that corner has less rubber on the ground. " +
            "On a bias-ply tire the circumference grows.",
    ),
    Tip(
        "Less air",
        "Less spring rate and a bigger footprint, so that corner has more grip. " +
            "Too little air cups the tread, side bite falls off, and the tire can slip on the wheel.",
    ),
    Tip(
        "Side bite",
        "Too much air crowns the tread. Too little cups it. The useful pressure holds the tread " +
            "flat between the sidewalls. Camber still has to keep the tire flat.",
    ),
    Tip(
        "Forward bite",
        "Less air lets the sidewall give when the throttle comes in, so the tire can take the " +
            "first hit. Keep the tread flat while you do it. Air low enough to cup the tread spends " +
            "the side bite to get that launch.",
    ),
    Tip(
        "Right front",
        "More air grows the tire, adds rate, shrinks the footprint, adds front stagger, and adds " +
            "cross. Less air reverses each of those.",
    ),
    Tip(
        "Left front",
        "More air grows the tire, adds rate, shrinks the footprint, cuts front stagger, and takes " +
            "cross out. Less air reverses each of those.",
    ),
    Tip(
        "Right rear",
        "More air grows the tire, adds rate, shrinks the footprint, adds rear stagger, and takes " +
            "cross out. Less air reverses each of those.",
    ),
    Tip(
        "Left rear",
        "More air grows the tire, adds rate, shrinks the footprint, cuts rear stagger, and adds " +
            "cross. Less air reverses each of those.",
    ),
    Tip(
        "Stagger and cross",
        "More rear stagger takes cross out and frees the car. More front stagger adds cross. " +
            "A bigger front-stagger change than the rear-stagger change loads the bar and tightens " +
            "the exit. On a radial, the stagger part stays put. Rate, footprint, and cross still move.",
    ),
    Tip(
        "Bleed a hot tire",
        "The air you let out is hot and already expanded. A tire at 30 psi that you bleed to 25 " +
            "can be under 20 once it cools. Read the cold pressure before the car goes back out.",
    ),
    Tip(
        "Set them together",
        "About 0.8 psi moves for every 10°F the tire warms or cools. Rears sitting in 85° sun and " +
            "fronts sitting in a 65° trailer, all filled to 30 psi, are not equal. When the fronts " +
            "reach 85° they are near 32. Set all four at the same temperature, out of the sun together.",
    ),
    Tip(
        "Let them come up",
        "The hot pressure is the one the tire runs. A climb on the track is usually extra. Starting " +
            "low so the pressure comes up flexes the sidewall hard on the first laps.",
    ),
    Tip(
        "What builds",
        "Dry nitrogen and dried air build at the same rate. Nitrogen leaks slower, and the bottle " +
            "is dry. Moisture is what adds build. Under about 150°F the extra is modest. Above 212°F " +
            "it climbs fast and can add 20–30% more pressure than a dry tire.",
    ),
    Tip(
        "Where the water is",
        "A new tire already holds moisture in the rubber. The compressor and the soap used to " +
            "mount it add more. One nitrogen fill leaves the wet air inside. Fill with nitrogen or " +
            "dried air and drain it, about 5 or 6 times, down to empty, until a moisture reading on " +
            "the stem is low. Leave the tire round. A vacuum that collapses the carcass can hurt the cord.",
    ),
    Tip(
        "Purge them hot",
        "Heat pulls moisture out of the rubber after a cold purge. A tire that read dry can be wet " +
            "again once it is hot, which is why a nitrogen fill sometimes changes nothing. After the " +
            "first practice, put the car on stands, drain, and refill 3 or 4 times while the tires " +
            "are hot. Do it again after the next practice if the build is still high. A set that lives " +
            "more than one week needs less of this the next time out. A shiny coating inside the tire " +
            "holds some of that moisture in. It still gets a purge, and the moisture comes back less.",
    ),
    Tip(
        "New tires",
        "Extra air does not leave a bias-ply tire bigger. It grows, then it goes back to its old " +
            "size. Air high enough to break the bands damages the tire. Fill a new tire to the " +
            "maker's maximum the same way every time, then set the race pressure.",
    ),
    Tip(
        "Gauge",
        "Use the lowest gauge range that still covers the tire. A 15 or 30 psi gauge reads these " +
            "tires more clearly than a 60. Keep that gauge on the race car, and use another one on " +
            "the trailer. A drop can knock it off, so check it against a gauge you trust if it hits " +
            "the ground. A gauge that reads tenths is enough to see these changes.",
    ),
)

/**
 * Feeds the "Air for handling" chapter through blocksOf, and each case title becomes a block
 * heading. A case whose title matches no quickCases heading is never shown by a chip. A chip whose
 * heading has no case here simply drops this chapter from its result. A search word found in a
 * case title keeps that whole case, every move included.
 */
private val airHandling: List<HandlingCase> = listOf(
    HandlingCase(
        "Middle, tight",
        listOf(
            Move(
                "More air in the right rear.",
                "More stagger, more rate, a smaller footprint, and less cross.",
            ),
            Move(
                "Less air in the left rear.",
                "More stagger, less cross, less rate, and a bigger footprint.",
            ),
            Move(
                "Less air in the right front.",
                "Less rate, a bigger footprint, less cross, and less front stagger. " +
                    "This one frees the middle without adding rear stagger.",
            ),
            Move(
                "More air in the left front.",
                "More rate, less cross, a smaller footprint, and less front stagger.",
            ),
        ),
    ),
    HandlingCase(
        "Middle, loose",
        listOf(
            Move(
                "More air in the left rear.",
                "Less stagger, more cross, more rate, and a smaller footprint.",
            ),
            Move(
                "Less air in the right rear.",
                "Less stagger, more cross, a bigger footprint, and less rate.",
            ),
            Move(
                "Less air in both rears.",
                "Less rear rate and a bigger footprint. Stay at or above the tire maker's minimum.",
            ),
            Move(
                "Less air in the left front.",
                "More cross, less rate, and a bigger footprint.",
            ),
        ),
    ),
    HandlingCase(
        "Entry, tight",
        listOf(
            Move(
                "Less air in the right front.",
                "Less rate, less cross, a bigger footprint, and less front stagger.",
            ),
            Move(
                "Less air in both fronts.",
                "Less front rate and a bigger footprint.",
            ),
            Move(
                "More air in the right rear.",
                "More rate, more stagger, less cross, and a smaller footprint.",
            ),
            Move(
                "Less air in the left rear.",
                "Less rate, less cross, more stagger, and a bigger footprint.",
            ),
        ),
    ),
    HandlingCase(
        "Entry, loose",
        listOf(
            Move(
                "More air in the right front.",
                "More rate, more cross, a smaller footprint, and more front stagger.",
            ),
            Move(
                "More air in both fronts.",
                "More front rate and a smaller footprint.",
            ),
            Move(
                "Less air in the right rear.",
                "Less rate, more cross, a bigger footprint, and less stagger.",
            ),
            Move(
                "More air in the left rear.",
                "Less stagger, more cross, more rate, and a smaller footprint.",
            ),
        ),
    ),
    HandlingCase(
        "Exit, tight",
        listOf(
            Move(
                "More air in the right rear.",
                "More rate, more stagger, less cross, and a smaller footprint. " +
                    "This is the air version of adding the stagger the radius still wants.",
            ),
            Move(
                "Less air in the left rear.",
                "Less rate, less cross, more stagger, and a bigger footprint.",
            ),
            Move(
                "Less air in the right front.",
                "Less rate, less cross, a bigger footprint, and less front stagger.",
            ),
        ),
    ),
    HandlingCase(
        "Exit, loose",
        listOf(
            Move(
                "Less air in the right rear.",
                "Less stagger, more cross, a bigger footprint, and less rate.",
            ),
            Move(
                "Less air in both rears.",
                "Less rear rate and a bigger footprint. Stay at or above the tire maker's minimum.",
            ),
            Move(
                "More air in the left rear.",
                "Less stagger, more cross, more rate, and a smaller footprint.",
            ),
            Move(
                "More air in the right front.",
                "More rate, more cross, a smaller footprint, and more front stagger.",
            ),
        ),
    ),
)

/**
 * Feeds the "On the scales" chapter through notesOf as one headingless block. A search that
 * matches only some of these tips shows just those tips under the chapter title. The intro appears
 * only if it also holds every word.
 */
private val scales: List<Tip> = listOf(
    Tip(
        "Race ready",
        "Fuel, radiator, gear oil, and the transmission full. Oil full, and the motor has been " +
            "run so it is not all sitting in the pan. Steering full if it is power. " +
            "Lead bolted in. Stagger, air, and camber set. Rear end square. " +
            "The next thing the car should do is go around the track.",
    ),
    Tip(
        "The pads",
        "Lay them flat, plug each cable into its own corner, and let them warm up two or three " +
            "minutes. Zero them empty. A crew member should read within a pound or two on every " +
            "pad, and the pads should return to zero. Then jack the car and slide the pads under.",
    ),
    Tip(
        "Settle it",
        "Bounce the rear, bounce the front, then shake the cage bar over the driver, and let go " +
            "in the middle. Do that same routine every time, and again after any change to the " +
            "cross, the lead, the stagger, or the air. Roll-off trays are optional. Repeat the " +
            "bounces either way.",
    ),
    Tip(
        "The bar",
        "Disconnect the sway bar while you weigh. Hook it the same way afterward and write the " +
            "cross with the bar on. A late-model bar is sometimes preloaded about half a percent. " +
            "On this car the all-thread goes back to the same setting, and the note says whether " +
            "the bar was on.",
    ),
    Tip(
        "At the track",
        "The pads have to sit in one plane. String the right front to the left rear, and the " +
            "left front to the right rear, so the strings cross. If the top string holds the " +
            "bottom one down, shim the pads on that top string. If the top string clears the " +
            "bottom one, shim the other two. Chalk around the pads. A track reading that is 1% " +
            "more cross than the shop, on the same setup, is the ground, and that 1% is the " +
            "correction to remember.",
    ),
    Tip(
        "A spring change",
        "Set the air, weigh the car, and measure from the frame to the ground. Write both down. " +
            "After the spring is in, put that height back and put the cross back to the number " +
            "you wrote. On a leaf car that is the pocket adjuster, the shackles, or the blocks, " +
            "whichever the book allows. String the rear after a block change. A coil-over car can " +
            "estimate the preload from free height. A 400 lb spring at 12 1/8 inches, replaced by " +
            "a 375 at 12 inches, wants about 1/8 inch more preload to hold the ride height, and " +
            "the scales finish it.",
    ),
    Tip(
        "Back at the shop",
        "Fill the fluids when the car comes home, set the air, and weigh it again. That is the " +
            "setup you take back to the same track.",
    ),
    Tip(
        "Stagger on a locked rear",
        "On a spool or a welded rear, a lot of stagger can make the axles climb the ring gear " +
            "and the cross jumps, the same skip you feel pushing the car through a tight turn in " +
            "the pits. Pull one axle out past the spline before you weigh. An open rear does this " +
            "less often. Wenatchee allows an open rear. Stateline is spool or welded.",
    ),
    Tip(
        "When the cross moves",
        "If the total weight is the same, the scales are fine and the car moved. Uneven caster " +
            "shims bind an arm. Dry or damaged ball joints do the same, so grease them. A camber " +
            "change tilts the tire and moves the cross a little. Air has to be set first, and a " +
            "tire that is leaking moves the number every time you look. More rear stagger takes " +
            "cross out. Less rear stagger adds it. More front stagger adds cross. Less front " +
            "stagger takes it out. If the total weight changes by more than a few pounds, the " +
            "pad top is not free to move, or the scales are. A tray rubbing the pad can be 30 lb.",
    ),
    Tip(
        "Numbers that bounce",
        "A smashed cable, water in a connector, or a dead battery. Dry a wet plug, and try the " +
            "scales on battery power before you blame the car. A blank screen in the sun is the " +
            "display. Shade it and the numbers come back.",
    ),
)

/**
 * Feeds the "In the shop" chapter through notesOf. Like every flat tip list, it has no block
 * heading, so no quick-case chip ever reaches it, only a search.
 */
private val shop: List<Tip> = listOf(
    Tip(
        "Square the housing",
        "Clamp a straight edge under the frame, square it to the straighter rail, then move it " +
            "until a tape to both front inner pivots matches. Mark the frame so you can put it " +
            "back at the track. Hang a nut on a string from each end of the housing and measure " +
            "back to that edge. The side-to-side location and the square fight each other, so " +
            "check both after every move. Write a tape from the right-rear rotor to a frame " +
            "point. A leaf car is located by the springs and the shackles.",
    ),
    Tip(
        "Read the toe",
        "Center the box and string the right front in line with the right rear, so Ackermann is " +
            "out of the static reading. Roll the car forward and leave it there. After each change, " +
            "roll it back and then forward again. Chalk the high spots on the sidewall and read " +
            "the even part. Air the tire enough that the sidewall is not bulged where you measure. " +
            "Toe plates and a scribed line: a smaller number at the back is toe out. A toe bar " +
            "reads the opposite. A larger number at the back is toe out. Split the change across " +
            "both tie rods and tighten the jam nuts.",
    ),
    Tip(
        "Bump",
        "The wheels steer themselves when the tie rod does not travel the same arc as the " +
            "arms. Measure at ride height with the bar disconnected, the steering locked and " +
            "centered, and caster, camber, and toe already set. Jack each side about 2–3 " +
            "inches up and down, then again with the wheel turned about as far as the driver " +
            "does in the corner. The front of the plate moving toward the engine is bump in. " +
            "Away from the engine is bump out. Aim for about 0.005–0.015 inch of bump out, " +
            "and under 0.010 when the mounts allow it. Up to about 0.030 is still usable. " +
            "Past about 0.050 the car slows down. If it will not reach zero, let the right " +
            "front bump out on the way up and the left front bump in on the way up, so the " +
            "driver adds a little more left. A little bump out can settle the entry. Using " +
            "bump to fake Ackermann upsets the tire over every bump.",
    ),
    Tip(
        "Bump corrections",
        "A tie rod that is too short toes in on the way up and on the way down. Too long " +
            "toes out both ways. Toes out going up and in coming down: less shim at the " +
            "outer tie rod, or lower the inner. The opposite: more outer shim, or raise " +
            "the inner. If the stock mounts and the book give you no shim, the tie-rod " +
            "length is the piece you can see. Recheck after you move an arm or a tie rod.",
    ),
    Tip(
        "Camber",
        "Negative on the right, positive on the left. The bigger footprint can be the one " +
            "that loads the inside of the right tire a little more, which is the 5–10° " +
            "spread in the heat section. Camber set to an extreme wears the tire and can " +
            "hurt the brakes. Check the toe after you move it. The book still stops you at " +
            "2 inches on the right and 1 inch on the left.",
    ),
    Tip(
        "Moment center",
        "Two cars that look the same can handle differently because the front moment center " +
            "sits in a different place. On a stock spindle and stock arms that place is mostly " +
            "frozen. Move only what the book allows.",
    ),
    Tip(
        "Getting off",
        "A pair of tires on the same axle makes the most traction when the two are loaded " +
            "close to even. The corners that are hard to get off are the flatter ones with less " +
            "grip. When the rear will spin if the throttle goes wide open, the driver feeds it " +
            "just enough to accelerate.",
    ),
)

/**
 * Feeds the "When the set is done" chapter through notesOf, in the order listed.
 */
private val tireLife: List<Tip> = listOf(
    Tip(
        "Heat cycles",
        "Each time a tire gets hot it gives up chemicals and some grip, even when the tread " +
            "is still there. Count the cycles on that set. A tire that looks new can be done.",
    ),
    Tip(
        "Temperature falloff",
        "A new tire makes more heat than a used one. When the temps after a run fall off from " +
            "what that set made on its first runs, the grip is leaving. The tire set name on " +
            "the run is how those nights line up.",
    ),
    Tip(
        "Tread depth",
        "Grip on many tires falls off at a depth you can learn. When the set quits, measure " +
            "the depth and write it in the notes. The left front can keep working deeper than " +
            "the left rear, because the left rear spins under power.",
    ),
    Tip(
        "Durometer",
        "Tires harden as they age. Press the durometer at the same tire temperature every " +
            "time. A hot tire reads softer, and a tire in the sun reads softer than one in the " +
            "shade. Check the temp with the probe so the hardness numbers compare.",
    ),
)

/**
 * Feeds the "Heat" chapter through notesOf. Because that chapter ends up with a single headingless
 * block, the screen draws these notes in their own column spaced by 10 dp. That choice is keyed on
 * the chapter title staying exactly "Heat".
 */
private val heatTips: List<Tip> = listOf(
    Tip(
        "Middle hottest",
        "The crown is carrying the load. Pressure is high. Lower the cold pressure so the next " +
            "hot pressure lands on the tire maker's target.",
    ),
    Tip(
        "Both edges hottest",
        "The tire is folding. Pressure is low. Add air, and stay inside the tire maker's minimum.",
    ),
    Tip(
        "Right inside much hotter",
        "Too much negative camber for this roll. Take some out. On asphalt the right-side " +
            "inside should be only about 5–10° hotter than the outside.",
    ),
    Tip(
        "Right outside hotter",
        "Not enough negative camber. The outside shoulder is doing the work. Add negative " +
            "camber on that tire.",
    ),
    Tip(
        "Left inside hotter",
        "The left tire is leaned the wrong way for an oval. Add positive camber.",
    ),
    Tip(
        "Left outside much hotter",
        "More positive camber than the tire wants. Take some out. The left-side outside " +
            "should be about 5–10° hotter than the inside, not a huge spread.",
    ),
)

/**
 * Feeds the "Order of work" chapter. The step numbers are part of each title string, not
 * generated, so inserting a step means renumbering the titles by hand. A search for a digit
 * matches these titles as plain text, along with any other text that holds that digit.
 */
private val order: List<Tip> = listOf(
    Tip(
        "1. Square it",
        "String the car at the bottom of the frame rail, so the right-rear contact patch lines " +
            "up with the right front. Square the housing to the front pivots. Frame rails bow. " +
            "Stock mounts can leave the wheelbase off by as much as 3/8 inch, and a quarter inch " +
            "is enough to feel. Recheck after any wheel contact. U-bolts and blocks shift.",
    ),
    Tip(
        "2. Free the suspension",
        "Upper and lower arms have to move with no bind. The sway bar has to move freely. " +
            "Space the mounts off the frame, or use a bushing about 1/8 inch larger than the " +
            "bar, so the bar is not acting as a spring.",
    ),
    Tip(
        "3. Pinion and rear steer",
        "A leaf spring wraps under power, so the car wants more pinion angle than a coil-spring " +
            "car. Rear steer to the right is not useful on asphalt. A slight steer to the left " +
            "only while accelerating can add bite.",
    ),
    Tip(
        "4. Steering",
        "A stock box is slow and the driver ends up shuffling hands. A quicker box is a " +
            "consistency item only if the rule book allows it. Keep bump steer small, and keep " +
            "it bump out if it will not reach zero. Do not let the front tires toe against each " +
            "other in a left turn.",
    ),
    Tip(
        "5. Camber from the tires",
        "Set static camber so the heat spread above is in range. These books stop the right " +
            "side at 2 inches and the left at 1 inch, measured with a square at the top of the " +
            "wheel. A deep street-stock right front, about −6° to −8°, only counts if it still " +
            "fits that measurement.",
    ),
    Tip(
        "6. Springs and cross",
        "A leaf-spring car starts around 52–55% crossweight. Keep the front spring split under " +
            "about 100 lb. The rear roll center on a stock leaf car barely moves, so the front " +
            "has to be kept from out-rolling it.",
    ),
    Tip(
        "7. Stagger",
        "Right rear circumference minus left rear, at race pressure. Size it so both rears turn " +
            "the same number of times through the corner. Extra stagger gets loose on power. " +
            "Too little drives the front toward the wall.",
    ),
    Tip(
        "8. Brakes",
        "Keep the entry neutral. Do not use brake bias to hide a tight or loose car.",
    ),
    Tip(
        "9. Aero last",
        "On a short track, aero is the last gain, and not worth extra drag.",
    ),
)

/**
 * Feeds the "What to change" chapter through blocksOf. It comes before "Air for handling" in book,
 * so it is the first chapter a chip shows. Its case titles are the same six as airHandling and
 * quickCases, and a chip shows the matching case from both chapters. A case with fewer moves, such
 * as "Exit, tight", shows just the moves it has.
 */
private val handling: List<HandlingCase> = listOf(
    HandlingCase(
        "Middle, tight",
        listOf(
            Move(
                "Take crossweight out.",
                "Once the car is square and the geometry is honest, a tight middle wants less crossweight.",
            ),
            Move(
                "Less rear roll stiffness.",
                "Take block out of the right rear. A taller right rear block tightens the entry " +
                    "and the middle. A taller left rear block frees them. Over 3 inches cuts " +
                    "forward bite. String the rear after a block change, because the blocks and " +
                    "U-bolts shift.",
            ),
            Move(
                "Let the front roll closer to the rear.",
                "A tight middle often means the rear wants to roll more than the front. Soften " +
                    "the right-front spring, or stiffen the left-front. A stiffer left-front does " +
                    "not work well above about 10 degrees of banking.",
            ),
            Move(
                "Read the left-rear temperature.",
                "If the left rear is the coolest tire, the rear spring split is too large and " +
                    "the right-rear spring is too stiff.",
            ),
            Move(
                "Less front roll stiffness.",
                "That is less bar on the all-thread. On a leaf-spring Camaro a stiffer bar faded " +
                    "after a few laps. If more front roll stiffness only helps a few laps, put it " +
                    "back and stiffen the front springs.",
            ),
        ),
    ),
    HandlingCase(
        "Middle, loose",
        listOf(
            Move(
                "Add crossweight.",
                "Once alignment and balance are right, a loose middle wants more crossweight.",
            ),
            Move(
                "More rear roll stiffness.",
                "Add block to the right rear. A taller right rear block tightens the entry and " +
                    "the middle. Stay at 3 inches or under, or forward bite falls off.",
            ),
            Move(
                "Ease a right-rear spring that is much stiffer than the left rear.",
                "If the front is rolling more than the rear, load piles onto the right rear.",
            ),
            Move(
                "More front roll stiffness.",
                "That is more bar on the all-thread. The bar has to move freely in the stock saddles.",
            ),
            Move(
                "Do not add stagger to make it turn.",
                "Extra stagger used to free a tight middle shows up as loose off the corner under power.",
            ),
        ),
    ),
    HandlingCase(
        "Entry, tight",
        listOf(
            Move(
                "Less rear roll stiffness.",
                "Take block out of the right rear. A taller right rear block tightens the entry as " +
                    "well as the middle. A taller left rear block frees them.",
            ),
            Move(
                "Check right-front camber through the dive.",
                "If the nose dives hard, the right front loses camber and the push starts. Once " +
                    "it starts, it is hard to drive out of. The left front also loses camber in " +
                    "the dive. It wants about 1/2–1° positive while it is loaded. The right-front " +
                    "camber change through the dive and the roll should stay near zero.",
            ),
            Move(
                "Do not fix the entry with brake bias alone.",
                "Compare a light brake with a hard brake. If they feel the same, bias is not " +
                    "the problem.",
            ),
        ),
    ),
    HandlingCase(
        "Entry, loose",
        listOf(
            Move(
                "More rear roll stiffness.",
                "Add block to the right rear. Keep each block at 3 inches or under.",
            ),
            Move(
                "Move brake bias forward.",
                "Too much rear brake loosens the car on a hard entry. A usual asphalt split is " +
                    "about 60–65% front and 35–40% rear, if the book allows an adjuster. The " +
                    "adjuster has to be under the dash or the hood, out of the driver's reach, on " +
                    "the tri-state book.",
            ),
            Move(
                "Take out rear steer to the right.",
                "If the right rear is farther back than the left rear as the car rolls in, the " +
                    "rear is steering right and the car gets loose.",
            ),
        ),
    ),
    HandlingCase(
        "Exit, tight",
        listOf(
            Move(
                "Add stagger for the radius, then leave it.",
                "Too little for the corner leaves the car tight getting off. Size it for the " +
                    "radius and the banking, then stop using it as a handling knob.",
            ),
        ),
    ),
    HandlingCase(
        "Exit, loose",
        listOf(
            Move(
                "Take the extra stagger out.",
                "Stagger past what the radius needs makes the car loose on power.",
            ),
            Move(
                "A softer right rear adds bite only as the car squats.",
                "A right rear about 25 lb softer than the left rear can add exit bite. On a leaf " +
                    "car that is shackles and blocks, not a wedge bolt. Too much of that split " +
                    "tightens the car off. If 25 lb is too much, try 15.",
            ),
            Move(
                "A little rear steer to the left on power can add bite.",
                "Rear steer to the right does the opposite and loosens the car on exit. On a leaf " +
                    "car this is mostly the axle square and the spring wrap.",
            ),
        ),
    ),
)

/**
 * Feeds the "Where to start" chapter, which has no intro. A search that misses the chapter title
 * and every tip here therefore drops the chapter entirely, because narrowed finds neither an intro
 * nor a block to keep.
 */
private val starts: List<Tip> = listOf(
    Tip(
        "Crossweight",
        "52–55% on a leaf-spring car. Less than a coil car usually wants.",
    ),
    Tip(
        "Front springs",
        "Rate each spring at the height it sits in the car. Replace a bent or tired one. Keep " +
            "the split under about 100 lb. Softening the front adds front traction, so the cross " +
            "has to come up or the car gets loose. If the front out-rolls the rear, stiffen the " +
            "front springs and use less front roll stiffness.",
    ),
    Tip(
        "Caster",
        "Top of the ball-joint line tilted back is positive. Tilted forward is negative. " +
            "Positive caster holds a line. Too much makes the wheel heavy. Negative caster " +
            "lets the car wander on the straight. A short track often wants about 2–4° of " +
            "split, left front around 1–2° and right front around 3–5°. More banking wants " +
            "less caster. A tighter radius wants more split. At mid-turn the wheel should pull " +
            "slightly. Check the toe after you change caster.",
    ),
    Tip(
        "Blocks",
        "The right rear block is the one that tightens. A taller right rear block is more " +
            "rear roll stiffness. A taller left rear block frees the entry and the middle. " +
            "Over 3 inches cuts forward bite. South Sound allows steel leaves, at least four, " +
            "with blocks, shackles, and sliders. The tri-state book allows steel or poly leaves " +
            "and shackles.",
    ),
    Tip(
        "Sway bar",
        "The all-thread sets front roll stiffness. Less if the car is tight. More if it is " +
            "loose. The tri-state book allows a 1-1/4 inch bar in the stock saddles, no heim " +
            "joints. South Sound's book does not list a bar.",
    ),
    Tip(
        "Stagger",
        "Right rear minus left rear, around the center of the tread, with a flexible 1/4-inch " +
            "tape, at the cold pressure you will race. A tighter radius wants more. More banking " +
            "wants a little less: about 10 degrees is roughly 1.5% less, and about 20 degrees is " +
            "roughly 6% less.",
    ),
    Tip(
        "Locked or open",
        "On a spool or a welded rear, both tires turn together the whole corner, so stagger " +
            "steers the middle. An open rear does not. Wenatchee allows an open rear. Stateline " +
            "is spool or welded. These books do not allow a Detroit Locker. Too much stagger makes " +
            "the car turn left on the straight. On a bias-ply tire a sliding right rear heats, " +
            "grows, and the loose gets worse as the run goes on. Too little heats the right front " +
            "and the push gets worse the same way.",
    ),
    Tip(
        "Air moves stagger",
        "On a bias-ply tire, more air on the right, or less on the left, grows the stagger " +
            "before you change tires. That rear-stagger gain takes cross out. More air that grows " +
            "the right front adds cross.",
    ),
    Tip(
        "Toe",
        "1/16 to 1/8 inch out in front on asphalt. A tighter track wants the larger end. " +
            "Tracks under a half mile are published out to 1/4 inch. Rear wheels straight. Toe " +
            "out takes the slack out of the tie-rod ends. Check it after a camber change, a " +
            "caster change, a ride-height change, or any wheel contact.",
    ),
    Tip(
        "Added toe",
        "Toe that grows as the wheel turns is Ackermann. Toe that shrinks is reverse Ackermann. " +
            "One degree is about 1/2 inch of toe on an 85-inch tire. A tight quarter-mile only " +
            "needs about 1/16 inch more on the left front. A half-mile needs about 1/64 inch. " +
            "Stock boxes already add toe in a left turn, so measure it before you add any. " +
            "Another note calls about 3° of extra left-front steer, in 10° of wheel turn, a " +
            "common amount, and more of it on a 3/8-mile and under. Past what the corner needs, " +
            "the left front grains, runs hot, and drags, and the car gets loose off. A little can " +
            "free a tight middle. You feel it at the apex.",
    ),
    Tip(
        "String check",
        "Fronts straight. Mark the floor 10 feet ahead of each spindle. Turn the wheel about as " +
            "far as the driver does in the corner and mark again. If the left mark moved farther " +
            "than the right, the car gained toe. If the right mark moved farther, the car lost " +
            "toe. Tie rods that angle forward from the inner pivot add Ackermann. If the spindle " +
            "arm is slotted and the book allows it, moving the left tie-rod end closer to the ball " +
            "joint adds more.",
    ),
    Tip(
        "Brakes",
        "About 60–65% of the braking force on the front. A gauge in the bleeder tells you the " +
            "pressure at that wheel. More rear brake loosens a hard entry. If the adjuster ends up " +
            "slammed to one side, the master-cylinder size or the pads are doing the work the knob " +
            "cannot do.",
    ),
    Tip(
        "Lead",
        "Look for quarter pounds when you build the car, and leave the safety parts alone. " +
            "Stay at the book's minimum total. Running heavy to buy left-side percent makes the " +
            "tires work harder. One low clump, left of center, near the middle of the car, as " +
            "close to the left-side maximum as that weight allows. Lead split front to rear, or " +
            "left rail to right rail, reads the same on the scales and transfers more once the " +
            "car is moving. Battery, tanks, and other heavy parts go on the left. Paint the lead " +
            "white with the car number.",
    ),
    Tip(
        "Pinion",
        "A leaf car needs more angle than a coil car because the spring wraps and the pinion " +
            "rises. Measure pinion versus driveshaft at ride height, car weighted. The U-joint " +
            "wants at least 1/2° so the needles turn, and most shops want it under 3°. About 2° " +
            "nose-down from the transmission centerline is a circle-track leaf note so the joints " +
            "oppose. On asphalt, make a rear-steer change small, then leave it and tune the car " +
            "with the other pieces. The 5–7° nose-down figure is a drag-racing launch number.",
    ),
    Tip(
        "Tires",
        "Hot pressure has to land within about 0.5 psi of the tire maker's target. The tread, " +
            "inside middle outside, says whether that tire was high or low once it was hot. Air " +
            "is also rate, footprint, and cross. Two tires with the same size stamp can still " +
            "differ by an inch or more around. Buy that rollout. Air only fine-tunes it.",
    ),
)

/**
 * Feeds the "These tracks" chapter through notesOf as one headingless block.
 */
private val tracks: List<Tip> = listOf(
    Tip(
        "Camber",
        "2 inches on the right and 1 inch on the left, measured with a square at the top of " +
            "the wheel.",
    ),
    Tip(
        "Tri-state book",
        "Stateline hobby stock and Wenatchee thunder cars. A second-gen Camaro: 3,200 lb, " +
            "55% left maximum, 48% rear maximum, on a stock-dimension engine under 360 cubic " +
            "inches. Hoosier 970, and the tire you qualify on starts the main. Sway bar 1-1/4 " +
            "inch maximum, stock saddles, all-thread adjuster. No weight jacks. Pocket spring " +
            "adjusters, steel or poly leaves, and shackles are allowed. Wenatchee allows an " +
            "open rear. Stateline is spool or welded. No limited slip and no Detroit Locker. " +
            "Ride height 5 inches. Lead on 1/2-inch grade 5 bolts.",
    ),
    Tip(
        "South Sound book",
        "3,250 lb, 54% left maximum, 49% rear maximum. American Racer take-off slicks. " +
            "Steel leaves, at least four, with blocks, shackles, and sliders. Open, welded, " +
            "or a spool. Same 2-inch and 1-inch camber, and the same 5-inch ride height. The " +
            "book does not list a sway bar.",
    ),
    Tip(
        "Ride height",
        "5 inches from the lowest frame at the driver's door.",
    ),
)

/**
 * Feeds the closing "Leave these alone" chapter, which has no intro and so, like "Where to start",
 * is kept by search only through its title or its tips.
 */
private val leaveAlone: List<Tip> = listOf(
    Tip(
        "Big-bar soft-spring",
        "A late-model package. Soft front springs and a big bar are there to hold a sleek nose " +
            "on the ground so the aero can work. The bar adds rate, so the car is stiffer, and " +
            "the tires have to live with that load. A stock-body leaf-spring car does not get " +
            "that aero, and a bigger bar on a leaf-spring Camaro faded after a few laps. Banking " +
            "already holds the nose down, so the bar does less of that job.",
    ),
    Tip(
        "Dirt sheets",
        "Clay numbers, including a half inch of front toe-out, are for a slick rutted track.",
    ),
    Tip(
        "Drag pinion",
        "5–7° nose-down is a hard launch on a soft spring, not an asphalt oval setting.",
    ),
    Tip(
        "Even temps",
        "A simulator that wants the inside hottest on every tire is not the paved-oval target above.",
    ),
)

/**
 * The whole guide in display order, shown unchanged when nothing is typed or picked. Both filters
 * walk it in this order, so results keep it. Top-level vals initialize in file order, so every
 * list this refers to has to stay above it. Only the two chapters built with blocksOf have headed
 * blocks, so only they can answer a chip.
 */
private val book: List<Chapter> = listOf(
    Chapter(
        title = "How to tell",
        intro = "Fix the middle before the entry or the exit. A tight car can feel loose: the " +
            "driver adds steering, the front bites, and the rear snaps when the throttle comes " +
            "in. If the wheel is turned farther at speed than on a moderate lap, the car is " +
            "tight. If it is turned less, it is loose. If you are steering right in the middle, " +
            "bring it in.",
    ),
    Chapter(
        title = "What to change",
        intro = "One change, then another run. Skip a move the rule book does not allow.",
        blocks = blocksOf(handling),
    ),
    Chapter(
        title = "Air for handling",
        intro = "Use this when the only change is air on a bias-ply tire. The same change moves " +
            "rate, footprint, stagger, and cross. If you only wanted the stagger, put the cross " +
            "back on the scales. Do not add rear stagger just to free a tight middle.",
        blocks = blocksOf(airHandling),
    ),
    Chapter(
        title = "Heat",
        intro = "Probe inside, middle, outside right after a full-speed run, before the car " +
            "sits in the stall. Start at the right front, then the right rear, the left rear, " +
            "and the left front. The right sides cool first. One person probes and one writes. " +
            "Same order every time. A needle in the tread beats a surface gun. The surface is " +
            "usually 20–40° cooler than the probe, and brake heat or engine heat can fool the " +
            "gun. A spread across one tire past about 10% is the one to fix. A new tire runs " +
            "hotter than a used one, so read camber and pressure from the spread across that " +
            "tire. Temps on a car that is way off are a weak signal until it is at least " +
            "drivable.",
        blocks = notesOf(heatTips),
    ),
    Chapter(
        title = "Air pressure",
        intro = "Air is a chassis change. It moves spring rate, the footprint, and crossweight. " +
            "On a bias-ply tire it also moves stagger. The Hoosier 970 in the tri-state book is " +
            "a bias ply, so air changes its rollout. A radial holds its size, and air on a radial " +
            "changes rate and footprint only. An American Racer take-off can be either, so read " +
            "the tire before you use air for stagger. A few pounds is the whole window. Buy the " +
            "rollout you need, and let air fine-tune it. Stay at or above the tire maker's " +
            "minimum. Air under that can tear the sidewall.",
        blocks = notesOf(airEffects),
    ),
    Chapter(
        title = "When the set is done",
        intro = "Write the tire set on the run. Temps, depth, and heat cycles from that set " +
            "tell you when another week is wishful.",
        blocks = notesOf(tireLife),
    ),
    Chapter(
        title = "Where to start",
        blocks = notesOf(starts),
    ),
    Chapter(
        title = "Order of work",
        intro = "Geometry and alignment come before brakes and aero. On a hobby-stock F-body a " +
            "lot of the geometry is frozen. Do the items the book allows, in this order, and " +
            "stop when the car is balanced.",
        blocks = notesOf(order),
    ),
    Chapter(
        title = "In the shop",
        intro = "Do this before the first race, and again when something hits the wall or the " +
            "car starts doing something new. An alignment with a couple of people is an hour " +
            "or two.",
        blocks = notesOf(shop),
    ),
    Chapter(
        title = "On the scales",
        intro = "Write the four corner weights and the cross. Same routine every time, or the " +
            "number does not compare with last week.",
        blocks = notesOf(scales),
    ),
    Chapter(
        title = "These tracks",
        intro = "Tri-City Raceway, Stateline Speedway, South Sound Speedway, and Wenatchee " +
            "Valley Super Oval. Hobby stock or thunder car. A second-generation Camaro is not " +
            "a Gen 3, so the Gen 3 left-side cap does not apply. The book at that gate wins. " +
            "A weekly bulletin wins over this page.",
        blocks = notesOf(tracks),
    ),
    Chapter(
        title = "Leave these alone",
        blocks = notesOf(leaveAlone),
    ),
)

// The quick cases: six things the driver will ask, one tap each. Each heading names a handling case.
private val quickCases: List<QuickCase> = listOf(
    QuickCase("Tight entry", "Entry, tight"),
    QuickCase("Loose entry", "Entry, loose"),
    QuickCase("Tight middle", "Middle, tight"),
    QuickCase("Loose middle", "Middle, loose"),
    QuickCase("Tight exit", "Exit, tight"),
    QuickCase("Loose exit", "Exit, loose"),
)

// A flat note list becomes one block without a heading.
private fun notesOf(tips: List<Tip>): List<Block> =
    listOf(Block(notes = tips.map { Note(it.see, it.doThis) }))

// A list of cases keeps its cases as headings.
private fun blocksOf(cases: List<HandlingCase>): List<Block> =
    cases.map { Block(it.title, it.moves.map { move -> Note(move.change, move.why) }) }

// True when every word appears in the text, ignoring case. No words holds for any text.
private fun holds(words: List<String>, text: String): Boolean =
    words.all { text.contains(it, ignoreCase = true) }

// A case tap keeps only the blocks headed by that case, without the chapter intro.
private fun Chapter.forCase(heading: String): Chapter? {
    // Exact, case-sensitive heading match, so headingless notesOf blocks, whose heading is "",
    // never equal a chip heading. Example: "Entry, loose" keeps one block from "What to change"
    // and one from "Air for handling". Every other chapter yields an empty list here.
    val blocks = this.blocks.filter { it.heading == heading }
    // A chapter with no matching block returns null, so the screen's mapNotNull drops it. The
    // intro is cleared so the chip view shows only the moves for that case, while the title stays
    // for the section label.
    return if (blocks.isEmpty()) null else copy(intro = "", blocks = blocks)
}

/**
 * Returns the part of the chapter that a non-empty query reaches, or null when nothing in it holds
 * every word. The screen only calls this when words is non-empty. Each piece is tested on its own
 * text, so all the words must sit together in one title, one intro, one heading, or one note.
 * Example: for [right, camber], a block whose heading has only "right" is not kept whole. It falls
 * through to the note filter, where each note needs both words in its title plus body.
 */
private fun Chapter.narrowed(words: List<String>): Chapter? {
    // A chapter whose title holds the query is kept whole.
    if (holds(words, title)) return this
    // Otherwise the intro and each block are tested on their own: a block whose heading holds the
    // query stays whole, and any other block keeps only the notes that hold it.
    val introShown = intro.isNotBlank() && holds(words, intro)
    // mapNotNull keeps the blocks in their original order and drops any block left with no
    // matching note. A filtered block therefore never appears as a heading with nothing under it.
    val blocks = this.blocks.mapNotNull { block ->
        when {
            // isNotBlank sends every headingless notesOf block straight to the note filter. A
            // headed block whose heading holds all the words is returned as is, with none of its
            // moves filtered.
            block.heading.isNotBlank() && holds(words, block.heading) -> block
            else -> block.notes.filter { holds(words, it.title + "\n" + it.body) }
                .takeIf { it.isNotEmpty() }
                ?.let { block.copy(notes = it) }
        }
    }
    // Null here tells the screen's mapNotNull to drop the chapter, title included. This happens
    // whenever neither the intro nor any block survived.
    if (!introShown && blocks.isEmpty()) return null
    // A kept chapter shows its intro only when the intro itself held the query. blocks may be
    // empty at this point when only the intro matched, as with the intro-only first chapter, which
    // then shows its title and intro alone.
    return copy(intro = if (introShown) intro else "", blocks = blocks)
}

/**
 * The opt-in lets this function call Material 3 APIs annotated as experimental, such as TopAppBar.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SetupGuideScreen(onBack: () -> Unit) {
    // The search text. remember keeps it across recompositions, but not across a configuration
    // change or process death, because it is not saved state.
    var query by remember { mutableStateOf("") }
    // The chip that is on, or null. The two handlers keep a rule: a picked case and a non-empty
    // query never hold together, because typing text clears picked and a chip tap clears query.
    var picked by remember { mutableStateOf<QuickCase?>(null) }
    // Trims, then splits on runs of whitespace. Example: "  tight   toe " trims to "tight   toe"
    // and splits to [tight, toe]. An all-space query trims to "", which splits to a single empty
    // string that the filter removes, leaving no words. No word contains whitespace, so no match
    // can span the newline that narrowed puts between a note title and its body.
    val words = query.trim().split("\\s+".toRegex()).filter { it.isNotEmpty() }
    // A picked case wins, then a non-empty query, then the whole book. The value is rebuilt on
    // every recomposition from query and picked, so nothing else needs updating when either
    // changes. A picked case yields at most the two chapters built by blocksOf.
    val shown = picked?.let { case -> book.mapNotNull { it.forCase(case.heading) } }
        ?: if (words.isEmpty()) book else book.mapNotNull { it.narrowed(words) }
    // The opening paragraph is hidden whenever a chip is on. Under a query it follows the same
    // all-words rule as the book text. Example: a query that matches only the opening shows it
    // above the "Nothing in the book matches" line.
    val showOpening = picked == null && (words.isEmpty() || holds(words, OPENING))
    // Shared by the scrolling column and the effect below, which is what lets a new query or tap
    // move the column back to the top.
    val scroll = rememberScrollState()
    // Can be null when no keyboard controller is provided, hence the safe calls wherever it is
    // used.
    val keyboard = LocalSoftwareKeyboardController.current

    // A new query or a new tap means a new list, so the reader starts at the top of it.
    LaunchedEffect(query, picked) {
        // Also runs on the first composition and relaunches on each key change, so every keystroke
        // returns the list to the top. scrollTo jumps without animation.
        scroll.scrollTo(0)
    }

    // The padding the Scaffold hands to its content keeps that content clear of the top bar. It is
    // applied to the outer column, so both the search panel and the text sit below the bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Setup guide") },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        // The description gives the back button a spoken label. The search icon
                        // below passes null, which leaves it without one.
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back")
                    }
                },
                colors = pitTopBarColors(),
            )
        },
    ) { padding ->
        // Search and the six quick cases sit above the scrolling text and narrow the book in
        // place. Typing in the field clears the case chip: the query takes over, and picking a
        // chip later replaces whatever was typed.
        Column(Modifier.fillMaxSize().padding(padding), horizontalAlignment = Alignment.CenterHorizontally) {
            // The search panel. It is capped at 640 dp and centered by the parent, with the same
            // cap and padding as the text column below, so on a wide screen the two line up.
            Column(
                Modifier.widthIn(max = 640.dp).fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Every edit updates query and clears the picked chip once the text is non-empty.
                // Deleting back to empty leaves picked alone, which by the rule above is already
                // null.
                OutlinedTextField(
                    value = query,
                    onValueChange = {
                        query = it
                        if (it.isNotEmpty()) picked = null
                    },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Search the book") },
                    placeholder = { Text("tight, square, toe, camber, caster") },
                    leadingIcon = { Icon(Icons.Default.Search, null) },
                    trailingIcon = {
                        if (query.isNotEmpty()) {
                            // Clearing resets only the query. Since a non-empty query means no
                            // chip was on, this returns the view to the whole book.
                            IconButton(onClick = { query = "" }) { Icon(Icons.Default.Close, "Clear") }
                        }
                    },
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.None,
                        imeAction = ImeAction.Search,
                    ),
                    keyboardActions = KeyboardActions(onSearch = { keyboard?.hide() }),
                    singleLine = true,
                )
                // Lays the six chips out two per row, so in three rows. With an odd count the last
                // row would hold a single chip, which its weight would stretch across the full
                // width.
                for (row in quickCases.chunked(2)) {
                    // Top alignment keeps two chips in a row level at their tops, even when one
                    // chip is taller than the other.
                    Row(
                        Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.Top,
                    ) {
                        // Each chip gets equal weight, so the two chips in a row split the width
                        // evenly.
                        for (case in row) {
                            // on compares label and heading through data-class ==, and with six
                            // distinct entries at most one chip is on at a time.
                            val on = picked == case
                            // Tapping the chip that is on turns it off and brings back the full
                            // book, while tapping another switches to it. Either way the query is
                            // cleared, so a chip result is never mixed with a search, and the
                            // keyboard is hidden.
                            FilterChip(
                                selected = on,
                                onClick = {
                                    picked = if (picked == case) null else case
                                    query = ""
                                    keyboard?.hide()
                                },
                                label = { Text(case.label) },
                                modifier = Modifier.weight(1f),
                            )
                        }
                    }
                }
            }

            // Takes whatever height the search panel leaves and scrolls within it, so the panel
            // stays in place while only the guide text moves.
            Column(
                Modifier.weight(1f).fillMaxWidth().verticalScroll(scroll),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Matches the search panel's 640 dp cap and 16 dp side padding, centered by the
                // scrolling column, so text width does not grow past that on wide screens.
                Column(
                    Modifier.widthIn(max = 640.dp).fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                ) {
                    // showOpening already holds both conditions, no chip and an empty or matching
                    // query, so no further check is needed here.
                    if (showOpening) {
                        Text(OPENING, color = MaterialTheme.colorScheme.onSurfaceVariant)
                    }

                    // Empty when a query drops every chapter, or when a chip's heading matches no
                    // block in either blocksOf chapter. This message can appear under the opening
                    // paragraph when only the opening matched.
                    if (shown.isEmpty()) {
                        Text(
                            "Nothing in the book matches that.",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            modifier = Modifier.padding(top = 16.dp),
                        )
                    }

                    // Chapters draw in book order: the title through SectionLabel, then the intro
                    // if any, then each block's heading and notes.
                    shown.forEach { chapter ->
                        SectionLabel(chapter.title)
                        // The intro is empty for intro-less chapters, after forCase, and after
                        // narrowed when the intro missed the query, so all three cases skip the
                        // paragraph.
                        if (chapter.intro.isNotEmpty()) {
                            Text(chapter.intro, color = MaterialTheme.colorScheme.onSurfaceVariant)
                        }
                        // Blocks keep the order the filters left them in; under a chip each
                        // chapter holds just the one block for that case.
                        chapter.blocks.forEach { block ->
                            if (block.heading.isNotEmpty()) {
                                // Case headings use the same type style and colour as note titles
                                // but carry 16 dp of top padding against the notes' 8. That extra
                                // space is what separates one case from the next.
                                Text(
                                    block.heading,
                                    style = MaterialTheme.typography.titleMedium,
                                    color = MaterialTheme.colorScheme.primary,
                                    modifier = Modifier.padding(top = 16.dp),
                                )
                            }
                            // The heat notes sit together in their own spaced column.
                            if (chapter.title == "Heat" && block.heading.isEmpty()) {
                                // Applies only to a headingless block in a chapter titled exactly
                                // "Heat", which still holds after narrowed trims the notes.
                                // Renaming the chapter would send its notes down the plain path
                                // below.
                                Column(
                                    Modifier.padding(top = 8.dp),
                                    verticalArrangement = Arrangement.spacedBy(10.dp),
                                ) {
                                    // Each TipLine adds its own 8 dp of top padding on top of the
                                    // column's 10 dp spacing.
                                    block.notes.forEach { TipLine(it.title, it.body) }
                                }
                            } else {
                                // Every other block draws its notes straight into the chapter
                                // column, spaced only by TipLine's own padding.
                                block.notes.forEach { TipLine(it.title, it.body) }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws one note: the title over the body, each in its own Text, with 8 dp above so consecutive
 * notes stay apart. Every note in the guide passes through here, whichever list it came from.
 */
@Composable
private fun TipLine(title: String, body: String) {
    // fillMaxWidth lets long bodies wrap across the full 640 dp text column instead of sizing to
    // the title.
    Column(Modifier.fillMaxWidth().padding(top = 8.dp)) {
        // The note title shares the style and colour used for block headings.
        Text(title, style = MaterialTheme.typography.titleMedium, color = MaterialTheme.colorScheme.primary)
        // The body is drawn in onSurface, unlike the intros and the opening, which use the dimmer
        // onSurfaceVariant.
        Text(body, color = MaterialTheme.colorScheme.onSurface)
    }
}
