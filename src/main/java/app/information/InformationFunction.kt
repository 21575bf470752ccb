/*
 * One callback type whose kind picks its behaviour. Kind 0 opens the host's drawer, and kind 1
 * renders a load state. Kind 2 dismisses a dialog and reloads, kind 3 reloads, and any other kind
 * opens an item. The fragment creates kinds 0 and 1, and kind 1 creates kinds 3 and 4. The
 * expected type of arg depends on kind; a wrong type throws ClassCastException.
 */
package app.information

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.TwoTextBinding
import adapterdelegates.DiffItem
import adapterdelegates.ItemAdapter
import app.company.DefinitionFactory
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import app.ui.info.InformationBinder
import app.lambda.LoadState
import app.screens.InformationScreen
import app.ui.info.InformationMatcher
import app.ui.info.LayoutInflaterProvider
import app.ui3.DialogHelper2
import app.ui.views.ViewUtils
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.Information
import com.weltevik.managetogether.presentation.intro.IntroContainerActivity

class InformationFunction(private val fragment: InformationFragment, private val kind: Int) :
    Function1<Any, Unit> {
    override fun invoke(arg: Any) {
        when (kind) {
            0 -> {
                (fragment.activity as IntroContainerActivity).setDrawerOpen(true)
            }
            1 -> {
                val loadState = arg as LoadState
                ViewUtils.setVisible(fragment.binding.progress, loadState.isLoading, false)
                // On error, only the dialog is shown and the list keeps its current contents.
                if (loadState.error != null) {
                    // The dialog dismisses itself on its button; closing it either way reloads.
                    DialogHelper2.showInfoDialog(
                        fragment,
                        fragment.getString(R.string.error_loading),
                        fragment.getString(R.string.unhandled_error_message)
                    ) { InformationFunction(fragment, 3).invoke(Unit) }
                    return
                }
                val items = loadState.data
                // A new adapter is built for every state without an error. Its single delegate
                // binds Information rows into TwoTextBinding, InformationMatcher decides which
                // items it takes, and each row's click comes back here as kind 4.
                val adapterDelegateArr = arrayOf(
                    adapterDelegateViewBinding<Information, DiffItem, TwoTextBinding>(
                        { inflater, parent -> DefinitionFactory(1).invoke(inflater, parent) as TwoTextBinding },
                        InformationMatcher(),
                        LayoutInflaterProvider.instance
                    ) { bind(InformationBinder(this, InformationFunction(fragment, 4))) }
                )
                val itemAdapter = ItemAdapter(*adapterDelegateArr)
                val recView = fragment.binding.list
                // The layout manager and adapter are replaced on every such state.
                recView.layoutManager = LinearLayoutManager(recView.context)
                recView.adapter = itemAdapter
                // This is an unchecked cast, so element types are not verified here.
                itemAdapter.items = items as List<DiffItem>
            }
            2 -> {
                // Error dialog: close it and load again
                (arg as AppCompatDialogFragment).dismiss()
                fragment.viewModel.load()
            }
            3 -> {
                fragment.viewModel.load()
            }
            else -> {
                // Open the picked item
                val information = arg as Information
                // This is kind 4, sent from a row click. The item's title becomes the screen
                // title, and the item itself is passed along.
                fragment.viewModel.router.navigateTo(InformationScreen(null, information.title, information))
            }
        }
    }
}
