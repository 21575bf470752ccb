package messages

/** The close of a notice dialog; the notice only informs, so nothing follows it (kind 6). */
class DialogCallback(private val kind: Int) : (String) -> Unit {
    override fun invoke(result: String) {}
}
