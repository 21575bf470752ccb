package definition

import app.util2.ClassNames
import common.ListUtils
import org.koin.core.error.NoParameterFoundException
import kotlin.jvm.internal.d_2

class DefinitionParameterList(val values: List<Any>) {

    /**
     * Type only feeds the error message; the first value is returned whatever its class, and an
     * empty list throws.
     */
    fun getFirstParameter(type: d_2): Any {
        if (values.isNotEmpty()) {
            return values[0]
        } else {
            val clazz = type
            throw NoParameterFoundException("Can't get injected parameter #0 from $this for type '${ClassNames.javaClassName(clazz)}'")
        }
    }

    override fun toString(): String {
        return ListUtils.toListCopy(values).toString() + "DefinitionParameters"
    }
}
