package app.adapter.list

import com.weltevik.managetogether.core.models.ProblemExtraFields

/**
 * Holds the editable state of one extra field while its row is recycled; text is the entered value
 * or the chosen option.
 */
class ExtraFieldState(
    val extraField: ProblemExtraFields,
    var text : String,
) {
    var modified : Boolean = false

    /** The field under the name the spinner rows read. */
    val field: ProblemExtraFields get() = extraField

    /** The chosen value (the option id of a spinner field); the same as [text]. */
    var value: String
        get() = text
        set(v) { text = v }

    /** A parent category whose children are loaded by the field tag rather than by the chosen id. */
    var loadByTag: Boolean = false
}
