package app.mask

import app.caret.CaretString
import app.caret.ToggleOnState

/**
 * A text mask such as "+7 ([000]) [000]-[00]-[00]": inside square brackets 0 is a required digit,
 * 9 an optional digit, A/a a required/optional letter, _/- a required/optional letter or digit;
 * characters outside brackets are fixed and typed for the user. Text in curly braces is fixed too
 * but belongs to the value. [customNotations] are extra characters a required slot accepts.
 */
open class MaskFormat(val pattern: String, val customNotations: List<String>) {

    /** A formatted text: [caret] the text shown and its caret, [text] the value typed into the
     *  slots, [cursor] how well the input fitted the mask, [complete] every required slot filled. */
    class Result(val caret: CaretString, val text: String, val cursor: Int, val complete: Boolean)

    private class Token(val char: Char, val slot: Boolean, val optional: Boolean, val inValue: Boolean)

    private val tokens: List<Token> = parse(pattern)

    private fun parse(format: String): List<Token> {
        val list = ArrayList<Token>()
        var inSlots = false
        var inValue = false
        for (c in format) {
            when {
                c == '[' -> inSlots = true
                c == ']' -> inSlots = false
                c == '{' -> inValue = true
                c == '}' -> inValue = false
                inSlots -> list.add(Token(c, true, c == '9' || c == 'a' || c == '-', true))
                else -> list.add(Token(c, false, false, inValue))
            }
        }
        return list
    }

    private fun fits(slot: Char, c: Char): Boolean = when (slot) {
        '0', '9' -> c.isDigit()
        'A', 'a' -> c.isLetter()
        '_', '-' -> c.isLetterOrDigit()
        else -> customNotations.any { it.contains(c) }
    }

    /**
     * Puts [input] into the mask. Characters that fit no slot are dropped; fixed characters are
     * added while more input follows (and after the last typed one unless the caret leans back, as
     * when deleting).
     */
    open fun format(input: CaretString): Result {
        val source = input.string
        val shown = StringBuilder()
        val value = StringBuilder()
        var read = 0
        var caret = -1
        var affinity = 0
        var complete = true
        val deleting = input.caretGravity is ToggleOnState
        for (token in tokens) {
            if (read >= input.caretPosition && caret < 0) caret = shown.length
            if (!token.slot) {
                if (read >= source.length && (deleting || token.inValue)) break
                if (read < source.length && source[read] == token.char) {
                    read++
                    affinity++
                }
                shown.append(token.char)
                if (token.inValue) value.append(token.char)
                continue
            }
            while (read < source.length && !fits(token.char, source[read])) {
                read++
                affinity--
            }
            if (read < source.length) {
                shown.append(source[read])
                value.append(source[read])
                read++
                affinity++
            } else {
                if (!token.optional) complete = false
                if (!token.optional) break
            }
        }
        if (caret < 0 || read <= input.caretPosition) caret = shown.length
        affinity -= (source.length - read)
        return Result(CaretString(shown.toString(), caret, input.caretGravity), value.toString(), affinity, complete)
    }

    /** How many characters a complete text has at least (required slots and fixed characters). */
    fun minLength(): Int = tokens.count { !it.slot || !it.optional }

    /** How many characters the text can have at most. */
    fun maxLength(): Int = tokens.size

    companion object {
        /** Masks by their pattern, made once each. */
        @JvmField
        val cache = HashMap<String, MaskFormat>()
    }
}
