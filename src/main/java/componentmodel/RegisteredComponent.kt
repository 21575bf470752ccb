package componentmodel

/**
 * A component as a registrar declares it: its name, the interfaces it provides, what it depends on,
 * how and when it is made (instantiation, type), the factory that makes it and the events it publishes.
 */
class RegisteredComponent(
    @JvmField val name: String?,
    @JvmField val providedInterfaces: Set<Any?>,
    @JvmField val dependencies: Set<Any?>,
    @JvmField val instantiation: Int,
    @JvmField val type: Int,
    @JvmField val factory: (Any?) -> Any?,
    @JvmField val publishedEvents: Set<Any?>,
)
