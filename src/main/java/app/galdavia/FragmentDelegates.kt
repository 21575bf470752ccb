package app.galdavia

import android.content.Context
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import app.ui3.DialogHelper2
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The screen's view model from the app's Koin definitions, made on first use. */
inline fun <reified T : ViewModel> Fragment.resolveViewModel(): Lazy<T> = viewModel()

/** The screen's view binding, bound to its view on first use after the view is made. */
fun <T : ViewBinding> Fragment.bindLater(bind: (View) -> T) = DialogHelper2.viewBinding(this, bind)

/** No copy/paste menu on the input: long presses and text selection actions are refused. */
fun EditText.disableContextMenu(context: Context) {
    isLongClickable = false
    customSelectionActionModeCallback = object : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?) = false
        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?) = false
        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?) = false
        override fun onDestroyActionMode(mode: ActionMode?) {}
    }
}
