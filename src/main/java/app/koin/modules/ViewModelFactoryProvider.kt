package app.koin.modules

import app.ui.RequestFactory
import app.viewmodel.ViewModelFactory
import org.koin.android.ext.android.getKoin

/** Provides the injected [RequestFactory] (kind 0) or a factory bound to the host activity. */
class ViewModelFactoryProvider(
    private val host: MessagesMapFragment,
    private val kind: Int,
) : Function0<Any> {

    override fun invoke(): Any {
        when (kind) {
            // Kind 0 resolves RequestFactory from the root scope; any other kind builds a new
            // factory on the activity's ViewModelStore.
            0 -> return host.getKoin().get<RequestFactory>(RequestFactory::class, null)
            else -> return ViewModelFactory(
                host.requireActivity().viewModelStore,
                host.requireActivity(),
            )
        }
    }
}
