/*
 * Acts as a one-argument callback whose behaviour is fixed by the constructor that built it. Kind
 * 0 treats the argument as the current selection list, while kind 1 ignores it and returns a new
 * ChoiceAdapter built from the stored lists and config.allowMultiple.
 */
package app.ui.handlers

import app.ui.state.BooleanState

/**
 * Kind 0 reacts to a changed image selection; kind 1 builds the initial screen state.
 */
class SelectionHandler private constructor(
    private val kind: Int,
    private val config: HashSetTypeToken,
    private val first: Any?,
    private val second: Any?
) : Function1<Any?, Any?> {

    // kind=0 — selection callback
    constructor(fragment: LogInViewModel, favAdapter: HomeViewModel, config: HashSetTypeToken) : this(0, config, fragment, favAdapter)

    // kind=1 — initial state factory
    constructor(config: HashSetTypeToken, type: ArrayList<*>, items: List<*>) : this(1, config, type, items)

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val it = p1 as List<*>
                val fragment = first as LogInViewModel
                fragment.updateTitle()
                // The title always refreshes, but confirmSelection follows only in modes 2 or 4
                // with a non-empty list, so mode 2 with an empty list only updates the title.
                when (config.mode) {
                    2, 4 -> {
                        if (it.isNotEmpty()) {
                            fragment.confirmSelection()
                        }
                    }
                }
                Unit
            }
            else -> ChoiceAdapter(first as ArrayList<*>, second as List<*>, BooleanState(config.allowMultiple), false)
        }
    }
}
