package app.lanvonia

/**
 * The eco actions map's request callbacks under the name its Java request chains use: the same
 * kinds as [LanvoNiaCallback] (1 like sent, 2/9 progress, 3 dictionaries, 4/5 map objects or their
 * failure, 10 the user's profile).
 */
class MapResultHandler(viewModel: MapPlacesViewModel, kind: Int) : (Any?) -> Unit {
    private val callback = LanvoNiaCallback(viewModel, kind)

    override fun invoke(value: Any?) = callback.invoke(value)
}
