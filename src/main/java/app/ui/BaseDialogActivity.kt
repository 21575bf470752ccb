/*
 * Base for activities that inflate the layout given by layoutRes: onCreate sets it as the content
 * view and wires an optional back image to finish the activity. Subclasses can also show and hide
 * a loader dialog.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import com.weltevik.managetogether.R
import org.koin.android.ext.android.get
import settings.AppSettingsViewModel

abstract class BaseDialogActivity : BaseActivity() {

    abstract val layoutRes: Int

    /**
     * The view the navigator puts fragment screens in; -1 when the screen has none.
     */
    open val containerId: Int = -1

    override fun getLayoutId(): Int = layoutRes

    open val rootId: Int = -1

    private var dialog: AlertDialog? = null

    private val viewModel by lazy { get<AppSettingsViewModel>() }

    /**
     * The dialog is built only once, so context and isCancelable take effect only on the first
     * call. Later calls dismiss and reshow the same instance.
     */
    fun showDialog(context: Context, isCancelable: Boolean) {
        if (dialog == null) {
            dialog = AlertDialog.Builder(context, R.style.CustomDialogTheme)
                .setView(R.layout.loader_layout)
                .setCancelable(isCancelable)
                .create()

        } else {
            dismissDialog()
        }
        dialog?.run { show() }
    }

    fun dismissDialog() {
        dialog?.run { dismiss() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutRes)
        // This is null when the layout lacks the view, and the safe call then skips the listener.
        val btnBack = findViewById<ImageView>(R.id.callBackToMain)
        btnBack?.setOnClickAction {
            finish()
        }
    }
}
