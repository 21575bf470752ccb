package app.caret

import app.factory.LazyFactory

data class CaretString(
    val string: String,
    val caretPosition: Int,
    val caretGravity: LazyFactory?
) {

    /**
     * Mirrors the caret with the text, so caret 2 in a 5-char string becomes 3.
     */
    /** The text, as the mask watcher reads it. */
    val text: String get() = string

    fun reversed(): CaretString =
        copy(
            string = string.reversed(),
            caretPosition = string.length - caretPosition
        )
}
