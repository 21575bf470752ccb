package app.input

import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.Fragment
import app.problemform.SendProblemListener

/**
 * Key listener of a form step's focused root view: releasing the back key steps the problem form
 * back (kind 1, the category step) instead of leaving the activity.
 */
class FragmentKeyListener(val fragment: Fragment, val kind: Int) : View.OnKeyListener {

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode != KeyEvent.KEYCODE_BACK) return false
        if (event.action == KeyEvent.ACTION_UP) (fragment.activity as? SendProblemListener)?.goBack()
        return true
    }
}
