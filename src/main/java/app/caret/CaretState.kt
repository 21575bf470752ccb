/*
 * Holds a screen, optional left and right characters, and a flag.
 */
package app.caret

import app.screens.AppScreen

class CaretState(
    val state: AppScreen,
    val leftChar: Char?,
    val flag: Boolean,
    val rightChar: Char?
)
