package componentmodel

import android.os.Trace

/**
 * A component factory that makes the component through its own factory; kind 3 marks the making
 * with a trace section named after the component.
 */
class FragmentCallback(
    val kind: Int,
    val name: String,
    val component: RegisteredComponent,
) : (Any?) -> Any? {
    override fun invoke(container: Any?): Any? {
        if (kind != 3) return component.factory(container)
        Trace.beginSection(name)
        try {
            return component.factory(container)
        } finally {
            Trace.endSection()
        }
    }
}
