/*
 * Wraps an EGLConfig so that equality, hashing and printing all go by the wrapped native config.
 */
package app.gl

import android.opengl.EGLConfig

data class EglConfigHolder(
        val config: EGLConfig
) {

    override fun hashCode(): Int {
        return config.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EglConfigHolder) return false

        // Two holders are equal exactly when their configs compare equal.
        if (config != other.config) return false

        return true
    }

    override fun toString(): String {
        return "EglConfig(native=$config)"
    }
}
