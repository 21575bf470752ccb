/*
 * Dispatches a click or result to the right target by an integer kind fixed at construction, with
 * source and payload kept untyped and cast back in invoke. IdeaDirectionAdapter builds one for
 * each bound row with kind 0. Each target callback is read from source when the event fires, not
 * when the handler is built. Kinds 0 to 4 each expect a fixed pair of types, and every other value
 * falls through to the FeatureAdapter branch.
 */
package app.ui.holders

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.paging.PageKeyedDataSource
import app.adapters.FeatureAdapter
import app.dialog2.AppDialogFragment
import app.home.ScreenInvoker
import app.paging3.PageDataSource
import app.search.SearchBarHolder
import app.search.SearchFilterState
import app.systems.DigitalSystemsHandler
import app.ui.OrgWorkersFilterData
import app.ui.views.ViewUtils
import com.weltevik.managetogether.core.models.DigitalExternalSystems
import com.weltevik.managetogether.core.models.IdeaDirection
import com.weltevik.managetogether.core.models.PeldaNoWorkersResponse
import com.weltevik.managetogether.presentation.intro.IntroContainerActivity

/**
 * Click action shared by several screens; [kind] selects which pair of
 * [source] and [payload] types is handled.
 */
internal class ClickHandler(private val kind: Int, private val source: Any, private val payload: Any) : Function1<Any?, Unit> {
    /**
     * The cast of v depends on kind: a View for clicks, a DialogFragment for kind 3 and a
     * PeldaNoWorkersResponse for kind 4. If source or payload does not match the kind, the cast
     * throws ClassCastException.
     */
    override operator fun invoke(v: Any?) {
        when (kind) {
            0 -> {
                val adapter = (source as IdeaDirectionAdapter)
                val item    = (payload as IdeaDirection)
                val view    = (v as View)

                // Reads listener at click time, so a listener assigned after binding still
                // receives the item; a null listener makes the click do nothing.
                adapter.listener?.invoke(item)
            }
            1 -> {
                val handler = source as DigitalSystemsHandler
                val sys     = payload as DigitalExternalSystems
                val view    = v as View

                handler.callback(sys)
            }
            2 -> {
                val state = source as SearchFilterState
                val holder = payload as SearchBarHolder
                val view = v as View
                val binding = holder.binding
                val field = binding.extra as EditText
                val container = binding.container as LinearLayout

                // Blank input, after trimming, only reveals the container and the callback is not
                // called. For example "  " shows it, while " abc" sends " abc" untrimmed, then
                // hides the container and clears the field.
                if (field.text.trim().isEmpty()) {
                    ViewUtils.setVisible(container, true)
                } else {
                    state.callback?.invoke(field.text.toString())
                    ViewUtils.setVisible(container, false)
                    field.setText("")
                }
            }
            3 -> {
                val dialog = source as AppDialogFragment
                val activity = payload as IntroContainerActivity
                val view = v as DialogFragment

                // The dialog is dismissed before the view model runs its next step with the
                // current state.
                dialog.dismiss()
                val viewModel = activity.viewModel
                viewModel.execute(viewModel.state, ScreenInvoker(viewModel, 1))
            }
            4 -> {
                val source = source as PageDataSource
                val callback = payload as PageKeyedDataSource.LoadInitialCallback<Any, Any>
                val response = v as PeldaNoWorkersResponse

                // Statuses are published on the bus before the first page is handed to the paging
                // callback.
                source.rxBus.events.onNext(OrgWorkersFilterData(response.statuses))
                // With PageKeyedDataSource this marks that no page comes before the first one and
                // sets 2 as the key for the next load.
                callback.onResult(response.users, null, 2)
            }
            else -> {
                val adapter = source as FeatureAdapter
                val feature = payload
                val view = v as View

                adapter.onItemClick?.invoke(feature)
            }
        }
    }
}
