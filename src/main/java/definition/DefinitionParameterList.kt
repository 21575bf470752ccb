/*
 * Holds injection parameter values; getFirstParameter returns the first value whatever the
 * requested type, and when empty throws NoParameterFoundException naming that type.
 */
package definition

import app.util2.ClassNames
import org.koin.core.error.NoParameterFoundException
import kotlin.reflect.KClass

class DefinitionParameterList(val values: List<Any>) {

    fun getFirstParameter(type: KClass<*>): Any {
        if (values.isNotEmpty()) {
            return values[0]
        } else {
            val clazz = type
            throw NoParameterFoundException("Can't get injected parameter #0 from $this for type '${ClassNames.javaClassName(clazz)}'")
        }
    }

    override fun toString(): String {
        // For values a and b this yields "[a, b]DefinitionParameters".
        return values.toList().toString() + "DefinitionParameters"
    }
}
