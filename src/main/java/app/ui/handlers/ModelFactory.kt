/*
 * Supplies two shared no-argument factories. createComponent builds a new PickerComponent on each
 * call, and createModule builds a new PickerModule, because invoke branches on the caseIndex fixed
 * at construction.
 */
package app.ui.handlers

import component.PickerComponent
import kotlin.jvm.internal.Lambda
import module.PickerModule

// Two small factories share this class; caseIndex selects what is created.
internal class ModelFactory(
    arity: Int,
    private val caseIndex: Int
) : Lambda<Any?>(arity), Function0<Any?> {

    companion object {
        @JvmField
        val createComponent = ModelFactory(0, 0)

        @JvmField
        val createModule = ModelFactory(0, 1)
    }

    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> PickerComponent()
            else -> PickerModule()
        }
    }
}
