/*
 * Groups small interface implementations that mostly do nothing or pass values straight through,
 * plus a companion of fragment factories. The log-store, memory-trim and consumer callbacks have
 * empty bodies. The bitmap store recycles on put and allocates a new bitmap on every get. The
 * version policy asks for a local module version before a remote one. The companion puts each
 * fragment's inputs into an arguments Bundle before returning it, and mode is read only by
 * toString.
 */
package app.bootstrap

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.widget.FrameLayout
import android.widget.ImageView
import app.avatar.AvatarDialogFragment
import bitmaps.BitmapStore
import breadcrumbs.RouteDatabase
import componentmodel.FragmentCallback
import com.google.firebase.components.ComponentRegistrar
import com.weltevik.managetogether.core.models.AppDialogSpec
import componentmodel.RegisteredComponent
import breadcrumbs.ResultCallback
import app.points.PointsSheetFragment as DefaultScreenFragment
import app.dialog2.AppDialogFragment
import app.telraro.EcoActionDetailsSheet
import app.calendar.dialog.EventDetailDialog
import io.reactivex.rxjava3.functions.Consumer
import logging.LogStore
import modules.ModuleSelection
import modules.ModuleVersionPolicy
import modules.ModuleVersions

/**
 * Shared implementation of several small callbacks; [mode] selects the variant.
 */
class AppHelper(
    @JvmField val mode: Int,
) : ModuleVersionPolicy, ResultCallback, BitmapStore, Consumer<Any>, LogStore {

    // Variant 16; the views are not kept.
    constructor(internalImage: ImageView, internalImageContainer: FrameLayout) : this(16)

    /**
     * The route database is neither stored nor used; the only effect is a debug message, written
     * only when the Crashlytics tag is loggable at DEBUG.
     */
    override fun registerHandler(handler: RouteDatabase) {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Could not register handler for breadcrumbs events.", null)
        }
    }

    // Wraps every named component with a new factory; unnamed ones pass through unchanged.
    fun wrapComponents(component: ComponentRegistrar): MutableList<RegisteredComponent> {
        // The output keeps the input order and has exactly one entry per input component.
        val wrapped: MutableList<RegisteredComponent> = ArrayList()
        // The registrar's list is cast unchecked, so an element of another type throws
        // ClassCastException when the loop reads it as RegisteredComponent.
        @Suppress("UNCHECKED_CAST")
        for (raw in component.components as List<RegisteredComponent>) {
            val name = raw.name
            val componentToReturn = if (name != null) {
                // The named copy keeps every field of the original except the factory, which
                // becomes a FragmentCallback holding the name and the original component.
                val factory = FragmentCallback(3, name, raw)
                RegisteredComponent(
                    name,
                    raw.providedInterfaces,
                    raw.dependencies,
                    raw.instantiation,
                    raw.type,
                    factory,
                    raw.publishedEvents
                )
            } else {
                raw
            }
            wrapped.add(componentToReturn)
        }
        return wrapped
    }

    /**
     * No log is kept: reading returns null, and the delete and write calls do nothing.
     */
    override fun getLogAsString(): String? {
        return null
    }

    override fun deleteLogFile() {

    }

    override fun clearMemory() {

    }

    /**
     * After recycling, the caller's bitmap can no longer be drawn or read; nothing is kept for
     * reuse, so get and getDirty allocate on every call.
     */
    override fun put(pic: Bitmap) {
        pic.recycle()
    }

    /**
     * Each call returns a new bitmap of the given size and config; createBitmap throws
     * IllegalArgumentException when either dimension is zero or negative.
     */
    override fun get(big: Int, big2: Int, config: Bitmap.Config): Bitmap {
        val result: Bitmap = Bitmap.createBitmap(big, big2, config)
        return result
    }

    override fun getDirty(big: Int, big2: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(big, big2, config)
    }

    override fun trimMemory(len: Int) {

    }

    override fun writeToLog(len: Long, needed: String?) {

    }

    /**
     * The local version wins: a nonzero local version sets selection to -1 and skips the remote
     * lookup. Only with local 0 is the remote version requested; local 0 with remote 5 gives
     * selection 1, while local 0 with remote 0 leaves selection as ModuleSelection was created.
     */
    override fun select(
        context: Context,
        apiKeyString: String?,
        versionCode: ModuleVersions
    ): ModuleSelection {
        val result = ModuleSelection()
        result.localVersion = versionCode.getLocalVersion(context, apiKeyString)
        if (result.localVersion != 0) {
            result.selection = -1
            return result
        }

        // otherwise look for a remote version
        result.remoteVersion = versionCode.getRemoteVersion(context, apiKeyString, true)
        if (result.remoteVersion != 0) {
            result.selection = 1
        }
        return result
    }

    override fun accept(t: Any) {
        // intentionally empty
    }

    /**
     * Mode 27 makes this instance report itself as EmptyConsumer; every other mode uses the
     * default Object text.
     */
    override fun toString(): String {
        if (mode == 27) return "EmptyConsumer"

        return super.toString()
    }

    companion object {
        /** A picture of [activity]'s screen (for the dialogs shown over it). */
        fun captureScreen(activity: android.app.Activity): Bitmap = app.image.ImageLoader.captureBitmap(activity)

        /** The picture as PNG bytes. */
        fun toByteArray(bitmap: Bitmap): ByteArray = app.image.ImageLoader.toByteArray(bitmap)

        /**
         * The event id key is added only when eventId is non-null, so the dialog finds no key
         * rather than a null value.
         */
        fun createEventFragment(eventId: String?): EventDetailDialog =
            EventDetailDialog().apply {
                arguments = Bundle().apply { eventId?.let { putString("arg_event", it) } }
            }

        fun createDataFragment(data: ArrayList<Parcelable>?, quality: Boolean): AvatarDialogFragment =
            AvatarDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList("arg_data", data)
                    putBoolean("arg_quality", quality)
                }
            }

        fun createDefaultScreenFragment(defaultScreen: Int): DefaultScreenFragment =
            DefaultScreenFragment().apply {
                arguments = Bundle().apply { putInt("arg_default_screen", defaultScreen) }
            }

        /** The eco action form opened without an action (no "eco.id"): the map's "add" button proposes a new one. */
        fun createLanvoNiaPublicInfoMap(): ui.ecoform.SendFormDialogFragment = ui.ecoform.SendFormDialogFragment()

        /**
         * Unlike the event factory, this one puts the eco.id key even when id is null.
         */
        fun createEcoFragment(id: String?): EcoActionDetailsSheet =
            EcoActionDetailsSheet().apply { arguments = Bundle().apply { putString("eco.id", id) } }

        /**
         * The cancelable flag is both saved in the arguments and set directly on the fragment; the
         * two full-screen flags go to the fragment's constructor.
         */
        fun createDialog(
            o: AppHelper,
            byteArray: ByteArray? = null,
            data: AppDialogSpec?,
            cancelable: Boolean = false,
            fullscreen: Boolean = false,
            fullScreen: Boolean = false
        ): AppDialogFragment = AppDialogFragment(fullscreen, fullScreen).apply {
            arguments = Bundle().apply {
                putByteArray("arg_byte_array", byteArray)
                putParcelable("arg_data", data)
                putBoolean("arg_cancelable", cancelable)
            }
            isCancelable = cancelable
        }

        /**
         * The same dialog for callers that pass AppDialogFragment's companion as the owner; with
         * [dismissOnButtonClick] its left button closes it.
         */
        fun createDialog(
            o: AppDialogFragment.Companion,
            byteArray: ByteArray?,
            data: AppDialogSpec?,
            cancelable: Boolean = false,
            dismissOnButtonClick: Boolean = false
        ): AppDialogFragment = o.createDialog(byteArray, data, cancelable).apply {
            // Without the flag, the primary action handler keeps whatever value it had after
            // creation.
            if (dismissOnButtonClick) primaryActionHandle = { d, _ -> d?.dismiss() }
        }
    }
}
