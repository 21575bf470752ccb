package app.shop

/**
 * A dialog's answer handler: it hands the answer to [onResult] and keeps the dialog it belongs to,
 * which ViewModelInitializer 21 dismisses.
 */
class ResultCallback<T>(@JvmField val dialog: Any?, private val onResult: (T) -> Unit) : (T) -> Unit {
    override fun invoke(value: T) = onResult(value)
}
