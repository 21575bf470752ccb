package views

import android.view.View
import app.ui.views.ViewUtils

/** Marks a form field as wrong (or clears the mark), the same way as ViewUtils.setErrorVisible. */
fun View.setErrorShown(shown: Boolean) = ViewUtils.setErrorVisible(this, shown)
