/*
 * Returns the JVM class name for a Kotlin class, computing it once per class and reusing it from a
 * shared concurrent map.
 */
package app.util2

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

object ClassNames {

    // Java class names, cached per Kotlin class
    @JvmField
    val nameCache = ConcurrentHashMap<KClass<*>, String>()

    @JvmStatic
    fun <T : Any> javaClassName(c: KClass<out T>): String {
        var value = nameCache[c]
        // Two threads may both miss and both store. Because c.java.name is the same for a given
        // class, such as "java.lang.String" for String::class, the later write only repeats the
        // value.
        if (value == null) {
            value = c.java.name
            nameCache[c] = value
        }
        return value
    }

}
