package app.messages

/** The disprove sheet's click and result callbacks (kind picks the action). */
typealias ClickAction = AddImageDialogListener

/** Where the disprove sheet takes its view binding from. */
object BaseViewModelFragment {
    val viewBinder = DisproveBindingFactory()
}

/** Loads a picked photo (a local path or URI) into one of the sheet's thumbnail slots. */
object SlotPhotoLoader {
    fun load(context: android.content.Context, view: android.widget.ImageView, path: String?) {
        com.bumptech.glide.Glide.with(context).load(path).into(view)
    }

    fun loadImageFromPath(context: android.content.Context, view: android.widget.ImageView, path: String?) =
        load(context, view, path)
}
