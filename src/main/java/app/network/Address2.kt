package app.network

/**
 * Target of a lookup that goes through a pluggable [loader]: ActionTask 7 hands the loader the key
 * of an [AddressSettings]' config and the items of an [AddressQuery].
 */
class Address2(var loader: Loader? = null) {
    fun interface Loader {
        fun load(key: String, items: List<*>): Any?
    }
}

/** The items one lookup asks for. */
class AddressQuery(private val items: List<*>) {
    fun items(): List<*> = items
}

/** Lookup settings; the config's key names what is loaded. */
class AddressSettings(val config: Config) {
    class Config(val key: String)
}
