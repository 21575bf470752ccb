package app.telraro

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.findFragment
import ui.ecoform.SendFormDialogFragment

/** A drawable by resource id. */
fun Context.drawable(id: Int): Drawable? = ContextCompat.getDrawable(this, id)

/** A colour by resource id. */
fun Context.color(id: Int): Int = ContextCompat.getColor(this, id)

/** Tints the text's icons with the colour [colorRes]. */
fun TextView.drawableTint(colorRes: Int) {
    TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(context.color(colorRes)))
}

/** Loads [url] into [view], [placeholder] until it arrives (see app.image.ImageLoader). */
fun app.image.ImageLoader.loadImage(view: ImageView, url: String?, placeholder: Int) = load(view, url, placeholder)

/**
 * The form to join the eco action [id], as the details sheet calls it (with the place's coordinates, icon, title and
 * street, which the form does not show): the form's own [SendFormDialogFragment.Companion.newInstance] with its contact
 * fields empty, so that the profile fills them.
 */
@Suppress("UNUSED_PARAMETER")
fun SendFormDialogFragment.Companion.newInstance(id: String, coordinates: String, icon: String, title: String, street: String) =
    newInstance(id, "", "", "", "")

/**
 * The eco actions the user liked and follows on this device, by id: the details sheet styles its
 * like and follow buttons by them. A like is sent to the server through the sheet's view model.
 */
class EcoActionMarks {
    val likeRepositoryData = HashSet<String>()
    val followRepositoryData = HashSet<String>()

    fun like(view: android.view.View, id: String) {
        val liked = likeRepositoryData.add(id)
        if (!liked) likeRepositoryData.remove(id)
        id.toIntOrNull()?.let { view.findFragment<EcoActionDetailsSheet>().viewModel.submitLike(it, liked) }
    }

    fun follow(view: android.view.View, id: String) {
        if (!followRepositoryData.add(id)) followRepositoryData.remove(id)
    }
}

/** Holds the app's marks of eco actions. */
object MapActivity2 {
    val repository = EcoActionMarks()
}

/** The details sheet of the eco action with the given id. */
object LanvoNiaDetailsSheet {
    fun newInstance(id: String): EcoActionDetailsSheet = EcoActionDetailsSheet().apply {
        arguments = Bundle().apply { putString("eco.id", id) }
    }
}

/** The id as text, "" when there is none. */
fun Int?.orEmpty(): String = this?.toString() ?: ""

/** A dialog built from [spec] alone. */
fun app.dialog2.AppDialogFragment.Companion.newInstance(spec: com.weltevik.managetogether.core.models.AppDialogSpec) =
    newInstance(null as ByteArray?, spec)

/** What the dialog's confirming button does. */
var app.dialog2.AppDialogFragment.onConfirm: (() -> Unit)?
    get() = primaryActionHandle?.let { handle -> { handle(this, null) } }
    set(value) {
        primaryActionHandle = if (value == null) null else { _, _ -> value() }
    }
