package app.ui

import android.view.View
import app.callbacks.ResponseCallback

/**
 * The click handler the screens use: clicks closer than 1000 ms to the last accepted one are
 * dropped (DebouncedClickListener). PhotoLoader.setOnClickAction(view, action) is the same call.
 */
fun View.setOnClickAction(function: (View) -> Any?) {
    setOnClickListener(DebouncedClickListener(ResponseCallback(2) { function(it as View) }))
}

/**
 * The same debounced click as [setOnClickAction], for callers that take no interest in the view.
 */
fun View.onClick(action: (View) -> Unit) = setOnClickAction(action)

/**
 * setOnClickAction as a property (`view.onClickAction = action`); null removes the click handler.
 * The handler is not kept, so it reads back as null.
 */
var View.onClickAction: ((View) -> Any?)?
    @JvmName("readOnClickAction")
    get() = null
    @JvmName("assignOnClickAction")
    set(value) {
        if (value != null) setOnClickAction(value) else setOnClickListener(null)
    }

/** The debounced click as the map screens call it (`view.click { ... }`). */
fun View.click(action: (View) -> Unit) = setOnClickAction(action)

/** The debounced click as the moderation screens call it (`view.setSafeOnClickListener { ... }`). */
fun View.setSafeOnClickListener(action: (View) -> Unit) = setOnClickAction(action)

/** [setOnClickAction] with the view passed first, as the list screens call it. */
@JvmName("setOnClickActionOf")
fun setOnClickAction(view: View, function: (View) -> Any?) = view.setOnClickAction(function)
