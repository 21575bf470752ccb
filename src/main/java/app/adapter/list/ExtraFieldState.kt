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
}
