package app.melmetra

import android.view.View

/** Binds an inflated row with its binding's bind function. */
fun <T> View.createViewBinding(bind: (View) -> T): T = bind(this)

/** A colour from the server as Color.parseColor reads it: with its '#', short forms written out. */
fun String.fixColor(): String {
    val hex = trim().removePrefix("#")
    return "#" + if (hex.length == 3) hex.map { "$it$it" }.joinToString("") else hex
}

/** HTML text from the server as styled text. */
fun String.toSpanned(): android.text.Spanned =
    androidx.core.text.HtmlCompat.fromHtml(this, androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY)
