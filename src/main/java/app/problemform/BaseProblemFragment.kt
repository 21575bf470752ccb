package app.problemform

import android.content.Context
import androidx.activity.result.contract.ActivityResultContracts
import app.ui.BaseActivity
import app.ui.BaseFragment
import app.ui.ConfigHolder
import base.showDialog
import com.weltevik.managetogether.core.models.AddImageResult
import com.weltevik.managetogether.presentation.problem.SendProblemActivity

/**
 * Base for the problem form screens. The host activity must implement SendProblemListener and is
 * also treated as SendProblemActivity.
 */
abstract class BaseProblemFragment<STATE : ConfigHolder> : BaseFragment<STATE>() {

    lateinit var callback: SendProblemListener
    var imageResult: AddImageResult = AddImageResult.None


    /**
     * With every requested permission granted, the photo source asked for opens (the camera in
     * onViewReady, the gallery in onViewDestroyed); a denial explains why it does not.
     */
    private val permissionCallback = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(), app.dialog.ResultCallback(this, 4))

    /** Asks for the given permissions; the answer goes to onViewReady or onViewDestroyed. */
    val permissionLauncher get() = permissionCallback

    override fun onDefaultState() {
        (callback as SendProblemActivity).goBack()
    }

    override fun onAlternateState() {
        val activity: BaseActivity = callback as SendProblemActivity
        activity.showExitDialog(activity, false)
    }

    open fun onViewReady() {

    }

    open fun onViewDestroyed() {

    }

    /**
     * The second handler routes to onAlternateState, which shows the exit dialog.
     */
    fun showMessageDialog(message: String, title: String) {
        showDialog(
            requireActivity(),
            childFragmentManager,
            message,
            title,
            { _, _ ->  }
        ) { onAlternateState() }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            callback = context as SendProblemListener
        } catch (e: Exception) {
            throw IllegalArgumentException("Not implement SendProblemListener")
        }
    }

    /**
     * The image result is dropped on every stop, so it is not handled again after the fragment
     * comes back.
     */
    override fun onStop() {
        imageResult = AddImageResult.None
        super.onStop()
    }

}
