/*
 * Draws the bitmaps and tinted drawables used as markers and badges, and opens the app's dialogs
 * and date and time pickers. The bitmap helpers build on createIconBitmap, which fills a fresh
 * bitmap with a tinted icon, an untinted icon or a colored circle. createBadgeBitmap and
 * createTextBitmap then draw a nested icon or centered text on that result, and return null
 * instead of throwing. Most dialog helpers build an AppDialogSpec, create an AppDialogFragment,
 * show it and only then attach onCreateCallback, onDestroyCallback or primaryActionHandle, often
 * passing the caller the name of the callback that fired. showDatePicker turns a
 * DatePickerLimitation into the picker's min and max dates and, when a time is wanted too, hands
 * the same limits to showTimePicker.
 */
package app.ui

import android.app.DatePickerDialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.graphics.createBitmap
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.graphics.toColorInt
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.bootstrap.AppHelper
import app.ui.adapter.ComponentFactory
import app.dialog2.AppDialogFragment
import timber.log.Timber
import app.image.ImageLoader
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.AppDialogSpec
import com.weltevik.managetogether.core.models.DatePickerLimitation
import com.weltevik.managetogether.core.models.DialogButton
import com.weltevik.managetogether.core.models.DialogButtonAction
import com.weltevik.managetogether.core.models.DialogButtonColor
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import com.wdullaer.materialdatetimepicker.time.Timepoint
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Holds no state of its own: every helper takes the Context, activity, fragment or FragmentManager
 * it needs, so the calls have no required order.
 */
object MapIconFactory
{
    /** Marks a required choice (a hint, a box) as missing or clears the mark: its activated state. */
    fun markMissing(view: android.view.View, missing: Boolean) {
        view.isActivated = missing
    }

    // Looks the drawable up by the name ic_ followed by icon, so 12 finds ic_12 and null searches
    // for ic_null; getIdentifier gives 0 when no such drawable exists.
    fun getIconResId(
        context: Context,
        icon: Int?
    ): Int
    {
        return context.resources.getIdentifier("drawable/ic_$icon", null, context.packageName)
    }

    // Returns a width by height bitmap with one drawable stretched over all of it: the icon tinted
    // with the color when includeBorder is set, the icon in its own colors when it is not, and a
    // colored circle with a white ring when iconResId is null. The color comes from colorHex, or
    // from the gray color resource when colorHex is null or empty.
    fun createIconBitmap(
        context: Context,
        iconResId: Int?,
        width: Int,
        height: Int,
        includeBorder: Boolean,
        colorHex: String?
    ): Bitmap
    {
        val bitmap = createBitmap(width, height)

        val visibleColor = if (!colorHex.isNullOrEmpty()) {
            // toColorInt throws IllegalArgumentException on a string it cannot parse, such as a
            // hex value without its leading #; createBadgeBitmap catches that and returns null.
            colorHex.toColorInt()
        } else {
            ContextCompat.getColor(context, R.color.gray)
        }

        val iconDrawable = if (iconResId != null && includeBorder) {
            // getDrawable throws for an id that names no drawable, so a bad iconResId fails here
            // instead of giving a blank bitmap.
            val drawable = ContextCompat.getDrawable(context, iconResId)!!
            tintDrawable(drawable, visibleColor) ?: return bitmap
        } else if (iconResId != null && !includeBorder) {
            // Neither mutated nor tinted, so the icon keeps the colors of its resource.
            ContextCompat.getDrawable(context, iconResId)!!
        } else {
            // Reached only when iconResId is null, whatever includeBorder is.
            createCircleDrawable(context, visibleColor)
        }

        val canvas = Canvas(bitmap)
        // The bounds cover the whole canvas, so the drawable is scaled to width by height whatever
        // its intrinsic size or aspect ratio; this also replaces the zero-sized bounds that
        // createCircleDrawable sets.
        iconDrawable.setBounds(0, 0, canvas.width, canvas.height)
        iconDrawable.draw(canvas)

        return bitmap
    }

    // Builds a marker: the project_69 drawable at width by height, tinted with textBody read as a
    // color hex, and, with includeBorder, the icon iconToPlaceScaled drawn inside it in white.
    fun createBadgeBitmap(
        context: Context,
        textBody: String?,
        iconToPlaceScaled: Int,
        width: Int,
        height: Int,
        includeBorder: Boolean
    ): Bitmap?
    {
        // 0 is never a valid resource id, and it is what getIconResId returns for an unknown icon,
        // so no marker is built for it.
        if (iconToPlaceScaled == 0)
        {
            return null
        }
        try
        {
            val baseMarkerBitmap = createIconBitmap(
                context,
                R.drawable.project_69,
                width,
                height,
                includeBorder,
                textBody
            )

            // Falls back to ARGB_8888 when the bitmap reports no config, because copy needs a
            // concrete one; the true flag makes the copy mutable so a Canvas can draw on it.
            val config = baseMarkerBitmap.config ?: Bitmap.Config.ARGB_8888
            val resultBitmap = baseMarkerBitmap.copy(config, true)
            val canvas = Canvas(resultBitmap)
            val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = Color.WHITE
                // The SRC_IN filter keeps the alpha of whatever bitmap is drawn with this paint
                // and replaces its color with white, so the nested icon comes out as a white
                // silhouette.
                colorFilter = PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
            }
            // An offset of one fifth on each side plus an icon three fifths in size centers the
            // icon: for a 100 by 120 marker the icon is 60 by 72 and is drawn at (20, 24).
            val borderSize = resultBitmap.width / 5
            val borderPosX = borderSize
            val borderPosY = resultBitmap.height / 5

            // Without includeBorder the result is the untinted project_69 drawable alone, and
            // iconToPlaceScaled is only checked against 0.
            if (includeBorder)
            {
                val iconWidth = (resultBitmap.width * 0.6).toInt()
                val iconHeight = (resultBitmap.height * 0.6).toInt()
                // includeBorder is true here, so the nested icon is tinted gray because colorHex
                // is null; the white paint then overrides that color when it is drawn.
                val nestedIcon = createIconBitmap(
                    context,
                    iconToPlaceScaled,
                    iconWidth,
                    iconHeight,
                    includeBorder,
                    null
                )
                val copiedIcon = nestedIcon.copy(config, true)
                canvas.drawBitmap(copiedIcon, borderPosX.toFloat(), borderPosY.toFloat(), borderPaint)

            }
            return resultBitmap
        }
        catch (e: Exception)
        {
            // Any exception, from color parsing to a missing drawable, is logged and becomes a
            // null result.
            Timber.e(e)
        }
        return null
    }

    // Draws text centered on the iconResId drawable, which is stretched untinted over a square of
    // bitmapHeight pixels, in textColor at the size of the gap dimension; returns null when
    // anything throws.
    fun createTextBitmap(
        context: Context,
        iconResId: Int,
        bitmapHeight: Int,
        text: String,
        textColor: Int
    ): Bitmap?
    {
        try
        {
            val baseBitmap = createIconBitmap(
                context,
                iconResId,
                bitmapHeight,
                bitmapHeight,
                false,
                null
            )
            // A bitmap without a config is drawn on as it is, any other one is copied as ARGB_8888
            val config = baseBitmap.config?.let { Bitmap.Config.ARGB_8888 }
            // A Canvas needs a mutable bitmap; the uncopied one comes straight from createBitmap,
            // which is mutable.
            val resultBitmap = if (config != null) baseBitmap.copy(config, true) else baseBitmap
            val canvas = Canvas(resultBitmap)
            val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = textColor
                textSize = context.resources.getDimension(R.dimen.gap)
            }
            val textBounds = Rect()
            textPaint.getTextBounds(text, 0, text.length, textBounds)
            // textX centers the measured width. textY is a baseline: half the bitmap height plus
            // half the text height puts the middle of the text near the middle of the bitmap. For
            // a 100 pixel bitmap and bounds of 40 by 20, the text starts at x 30 with its baseline
            // at y 60.
            val textX = (resultBitmap.width - textBounds.width()) / 2
            val textY = (resultBitmap.height + textBounds.height()) / 2

            canvas.drawText(text, textX.toFloat(), textY.toFloat(), textPaint)

            return resultBitmap
        }
        catch (e: Exception)
        {
            Timber.e(e)
        }
        return null
    }

    // Returns the drawableRes drawable tinted with the colorRes color; drawableRes must not be
    // null, because the !! throws NullPointerException for it.
    fun getTintedDrawable(
        context: Context,
        @DrawableRes drawableRes: Int?,
        @ColorRes colorRes: Int
    ): Drawable?
    {
        val drawable: Drawable = ContextCompat.getDrawable(context, drawableRes!!) ?: return null
        val color = ContextCompat.getColor(context, colorRes)
        // mutate gives the wrapper its own state, so the tint does not spread to other drawables
        // loaded from the same resource. Unwrapping first means a drawable that is already a
        // wrapper is wrapped again from its inner drawable instead of being nested.
        val wrappedDrawable = DrawableCompat.wrap(DrawableCompat.unwrap<Drawable>(drawable)).mutate()
        DrawableCompat.setTint(wrappedDrawable, color)
        // SRC_IN takes the shape from the drawable's alpha and paints every visible pixel in the
        // one color.
        DrawableCompat.setTintMode(wrappedDrawable, PorterDuff.Mode.SRC_IN)
        return wrappedDrawable
    }

    // Returns a filled oval in visibleColor with a 10 pixel white outline. The bounds set here
    // have zero size, so the caller must set its own before drawing.
    private fun createCircleDrawable(context: Context, visibleColor: Int): Drawable
    {
        return GradientDrawable().apply {
            setColor(visibleColor)
            shape = GradientDrawable.OVAL
            setStroke(10, ContextCompat.getColor(context, R.color.white))
            setBounds(2, 2, 2, 2)
        }
    }

    // Tints the same way as getTintedDrawable, but with a color int instead of a resource and
    // without unwrapping; a null drawable gives null.
    fun tintDrawable(drawable: Drawable?, visibleColor: Int): Drawable?
    {
        val wrappedDrawable = if (drawable != null) {
            DrawableCompat.wrap(drawable)
                .mutate()
                .also { it.setTint(visibleColor)
                    it.setTintMode(PorterDuff.Mode.SRC_IN)
                }
        } else {
            null
        }
        return wrappedDrawable
    }

    fun showAlertDialog(activity: FragmentActivity, title: String, message: String)
    {
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(activity.getString(R.string.ok), PermissionDialogClickListener(activity, 0))
            .setNegativeButton(activity.getString(R.string.cancel), DismissDialogListener(0))
            .show()
    }

    // Opens the platform date picker at the day of choose_date, limited by getLimitationDate, and
    // reports the chosen moment in milliseconds through onDateSetted, with true when a time was
    // picked as well. With includeTime, choosing a day opens showTimePicker with the same limits
    // before onDateSetted runs, so cancelling the time picker reports nothing.
    fun showDatePicker(
        currentFragment: Fragment,
        choose_date: Long,
        getLimitationDate: DatePickerLimitation,
        includeTime: Boolean,
        onDateSetted: (Long, Boolean) -> Unit
    )
    {
        // currentDate is shared by the limit setup below and by the listener. The limit steps may
        // move it before the dialog is shown, and the listener then writes the picked day into it
        // while keeping its hour, minute and second.
        val currentDate = Calendar.getInstance().apply { timeInMillis = choose_date }
        val year = currentDate.get(Calendar.YEAR)
        val month = currentDate.get(Calendar.MONTH)
        val day = currentDate.get(Calendar.DAY_OF_MONTH)
        // year, month and day are read before any limit code runs, so the picker opens on the day
        // of choose_date even when currentDate is moved further down.
        val datePickerDialog = DatePickerDialog(
            currentFragment.requireContext(),
            { _, selectedYear, selectedMonth, selectedDay ->
                currentDate.set(selectedYear, selectedMonth, selectedDay)
                if (!includeTime) {
                    onDateSetted(currentDate.timeInMillis, false)
                } else {
                    // The time picker starts from the picked day at the time of day that
                    // currentDate holds; the chosen hour and minute replace those of currentDate,
                    // while seconds and milliseconds stay as they were.
                    showTimePicker(currentFragment, currentDate.timeInMillis, true, getLimitationDate) { (hour, minute) ->
                        currentDate.set(Calendar.HOUR_OF_DAY, hour)
                        currentDate.set(Calendar.MINUTE, minute)
                        onDateSetted(currentDate.timeInMillis, true)
                    }
                }
            },
            year,
            month,
            day
        )
        // A set endDateLimit takes precedence over every other limit: the range runs from
        // choose_date to endDateLimit, and future, date_range and limitDays are ignored.
        if (getLimitationDate.endDateLimit != null) {
            datePickerDialog.datePicker.minDate = currentDate.timeInMillis
            getLimitationDate.endDateLimit?.let {
                datePickerDialog.datePicker.maxDate = it.toLong()
            }
            // Moving currentDate here does not change the day the picker shows; it only sets the
            // time of day that the picked date will carry.
            getLimitationDate.setChooseDate?.let {
                currentDate.timeInMillis = it.toLong()
            }
        } else {
            // future true allows choose_date and later, false allows choose_date and earlier; when
            // it is null the range comes from date_range or from limitDays.
            if (getLimitationDate.future == true) {
                datePickerDialog.datePicker.minDate = currentDate.timeInMillis
            } else if (getLimitationDate.future == false) {
                datePickerDialog.datePicker.maxDate = currentDate.timeInMillis

            } else
            {
                if (getLimitationDate.date_range != null && getLimitationDate.date_range.isNotEmpty())
                {
                    // date_range holds the start and the end as yyyy-MM-dd HH:mm:ss text; a string
                    // that does not parse becomes the current time.
                    datePickerDialog.datePicker.minDate = parseDateToMillis(getLimitationDate.date_range[0])
                    datePickerDialog.datePicker.maxDate = parseDateToMillis(getLimitationDate.date_range[1])
                }
                else {
                    // limitDays counts days from choose_date: 0 allows that day only, -7 allows
                    // the seven days before it up to it, and 3 allows it and the three days after.
                    if (getLimitationDate.limitDays == 0) {
                        datePickerDialog.datePicker.minDate = currentDate.timeInMillis
                        datePickerDialog.datePicker.maxDate = currentDate.timeInMillis
                    } else if (getLimitationDate.limitDays < 0) {
                        datePickerDialog.datePicker.maxDate = currentDate.timeInMillis
                        // currentDate is moved by the limit only after it has served as one bound,
                        // so it now holds the other bound; the picked day later overwrites its
                        // date again.
                        currentDate.add(Calendar.DAY_OF_MONTH, getLimitationDate.limitDays)
                        datePickerDialog.datePicker.minDate = currentDate.timeInMillis
                    } else if (getLimitationDate.limitDays > 0) {
                        datePickerDialog.datePicker.minDate = currentDate.timeInMillis
                        currentDate.add(Calendar.DAY_OF_MONTH, getLimitationDate.limitDays)
                        datePickerDialog.datePicker.maxDate = currentDate.timeInMillis
                    }
                }

            }
        }
        datePickerDialog.show()
    }

    // Reads yyyy-MM-dd HH:mm:ss in the US locale and the device's time zone. On a ParseException
    // it logs the error and returns the time taken before parsing, so a bad string acts as now.
    fun parseDateToMillis(date: String): Long
    {
        val currentDate = Calendar.getInstance().timeInMillis

        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        try
        {
            val date = sdf.parse(date)
            return date.time
        }
        catch (e: ParseException)
        {
            Timber.e(e)
        }
        return currentDate
    }

    // Shows a dialog with an optional title image, title and message and a left button, which is
    // cancel by default; onCloseDialog is told, once, the name of whichever close callback fired
    // first.
    fun showAppDialog(
        activity: FragmentActivity,
        fragmentManager: FragmentManager,
        icon: Int? = null,
        title: String? = null,
        message: String?,
        dismissOnButtonClick: Boolean = true,
        cancelButton: DialogButton? = DialogButton(
            activity.getString(R.string.cancel),
            DialogButtonColor.TRANSPARENT_BLUE
        ),
        onCloseDialog: (String)->Unit
    )
    {
        val imageLoader=ImageLoader.toByteArray(ImageLoader.captureBitmap(activity))
        val spec= AppDialogSpec(
            titleImage = icon,
            title = title,
            text = message,
            buttonLeft = cancelButton
        )
        val dialog=AppHelper.createDialog(AppDialogFragment.Companion,imageLoader,spec,dismissOnButtonClick = dismissOnButtonClick)
        dialog.show(fragmentManager,"AppDialogFragment")
        // Shared by both callbacks so the listener is told only once
        var closeHandled = false
        // For example, if onCreateCallback fires and then onDestroyCallback, the listener gets
        // only onCreateCallback.
        dialog.onDestroyCallback={
            if (!closeHandled)
            {
                closeHandled = true
                onCloseDialog("onDestroyCallback")
            }
        }
        dialog.onCreateCallback={
            if (!closeHandled)
            {
                closeHandled = true
                onCloseDialog("onCreateCallback")
            }
        }

    }

    /** The one-button message of the transport card screen: [callback] gets the dialog when OK is pressed. */
    @JvmName("showAppDialogWithCallback")
    fun showAppDialog(
        activity: FragmentActivity,
        fragmentManager: FragmentManager,
        title: String?,
        message: String?,
        callback: (Any) -> Any?
    ) = showDialog(activity, fragmentManager, title, message) { callback(it) }

    /** The one-button message of the transport card answers: [onDismiss] gets the dialog when OK is pressed. */
    @JvmName("showAppDialogWithDismiss")
    fun showAppDialog(
        activity: FragmentActivity,
        fragmentManager: FragmentManager,
        title: String?,
        text: String?,
        onDismiss: (androidx.appcompat.app.AppCompatDialogFragment) -> Unit
    ) = showDialog(activity, fragmentManager, title, text, onDismiss)

    /**
     * The app dialog as the shop screens open it: [text] under [title] with a cancel button, closable from
     * outside only when [cancelable]; [callback] gets the dialog when it closes, once.
     */
    fun showAppDialog(
        activity: FragmentActivity,
        fm: FragmentManager,
        text: String?,
        title: String? = null,
        cancelable: Boolean,
        callback: (Any) -> Any?
    ) {
        // Follows the first showAppDialog, but with a fixed cancel button, no title image, and
        // cancelable passed on to createDialog.
        val spec = AppDialogSpec(
            title = title,
            text = text,
            buttonLeft = DialogButton(activity.getString(R.string.cancel), DialogButtonColor.TRANSPARENT_BLUE)
        )
        val dialog = AppDialogFragment.createDialog(ImageLoader.toByteArray(ImageLoader.captureBitmap(activity)), spec, cancelable)
        dialog.show(fm, "AppDialogFragment")
        // One flag serves all three triggers: whichever of destroy, create or the primary action
        // comes first calls callback with the dialog, and the later ones do nothing.
        var closeHandled = false
        val close = {
            if (!closeHandled) {
                closeHandled = true
                callback(dialog)
            }
        }
        dialog.onDestroyCallback = { close() }
        dialog.onCreateCallback = { close() }
        // The dialog's one button closes it too.
        dialog.primaryActionHandle = { _, _ -> close() }
    }

    /** A message dialog with one OK button; [onConfirm] gets the dialog, which it closes itself. */
    fun showDialog(
        activity: FragmentActivity,
        fragmentManager: FragmentManager,
        title: String?,
        message: String?,
        onConfirm: (androidx.appcompat.app.AppCompatDialogFragment) -> Unit
    ) {
        // Only the right OK button is set; there is no left button.
        val spec = AppDialogSpec(title = title, text = message,
            buttonRight = DialogButton(activity.getString(R.string.ok), DialogButtonColor.BLUE))
        // Built with newInstance and a null byteArray rather than through createDialog, and its
        // callback is assigned before show.
        val dialog = AppDialogFragment.newInstance(byteArray = null, dialogSpec = spec)
        // The right button's callback (AppDialogFragment's onCreateCallback).
        dialog.onCreateCallback = { onConfirm(dialog) }
        dialog.show(fragmentManager, "AppDialogFragment")
    }

    // Shows title and content with cancel on the left and titleButton on the right. No flag guards
    // the callbacks here, so onCloseDialog runs with its name for every callback that fires, and
    // onSuccesClick gets primaryActionHandle.
    fun showDialogWithButtons(
        activity: FragmentActivity,
        fragmentManager: FragmentManager,
        title: String,
        content: String?,
        titleButton: String,
        onCloseDialog: (String)->Unit,
        onSuccesClick: (String)->Unit
    )
    {
        val imageLoader=ImageLoader.toByteArray(ImageLoader.captureBitmap(activity))
        val stringCancel=DialogButton(
            activity.getString(R.string.cancel),
            DialogButtonColor.TRANSPARENT_BLUE
        )
        val stringSuccess=DialogButton(
            titleButton,
            DialogButtonColor.BLUE
        )
        val spec= AppDialogSpec(
            title = title,
            text = content,
            buttonLeft = stringCancel,
            buttonRight = stringSuccess
        )
        val dialog=AppDialogFragment.createDialog(imageLoader,spec)
        dialog.show(fragmentManager,"AppDialogFragment")
        dialog.onDestroyCallback={
            onCloseDialog("onDestroyCallback")
        }
        dialog.onCreateCallback={
            onCloseDialog("onCreateCallback")
        }
        dialog.primaryActionHandle={ _, _ ->
            onSuccesClick("primaryActionHandle")
        }

    }

    // A two-button dialog with message as its title and a right button that reads the accept
    // string. Closing is ignored, and onSuccess gets onSuccesClick, not the inner callback name.
    fun showSimpleDialog(
        activity: FragmentActivity,
        fragmentManager: FragmentManager,
        message: String,
        onSuccess:(String)->Unit
    )
    {
        val buttonTitle=activity.getString(R.string.accept)
        showDialogWithButtons(activity,fragmentManager,message,null,buttonTitle,
           {
               //Nothing to do
           },
            {
                onSuccess("onSuccesClick")
            }
        )

    }

    // closable does not change the dialog, which always dismisses on a button click; it is only
    // handed back together with each callback name.
    fun showMessageDialog(
        activity: FragmentActivity,
        fragmentManager: FragmentManager,
        closable:Boolean,
        message: String,
        onCloseDialog: (String,Boolean)->Unit
    )
    {
        val imageLoader=ImageLoader.toByteArray(ImageLoader.captureBitmap(activity))
        val stringCancel=DialogButton(
            activity.getString(R.string.cancel),
            DialogButtonColor.TRANSPARENT_BLUE
        )
        val spec= AppDialogSpec(
            text = message,
            buttonLeft = stringCancel,
        )
        val dialog=AppHelper.createDialog(AppDialogFragment.Companion,imageLoader,spec,dismissOnButtonClick = true)
        dialog.show(fragmentManager,"AppDialogFragment")
        dialog.onDestroyCallback={
            onCloseDialog("onDestroyCallback",closable)
        }
        dialog.onCreateCallback={
            onCloseDialog("onCreateCallback",closable)
        }

    }

    /** The message dialog whose cancel button runs action with the dialog and closable. */
    @JvmName("showMessageDialogAction")
    fun showMessageDialog(
        context: FragmentActivity,
        fragmentManager: FragmentManager,
        closable: Boolean,
        message: String,
        action: ComponentFactory
    ) {
        val spec = AppDialogSpec(
            text = message,
            buttonLeft = DialogButton(context.getString(R.string.cancel), DialogButtonColor.TRANSPARENT_BLUE),
        )
        val dialog = AppDialogFragment.createDialog(ImageLoader.toByteArray(ImageLoader.captureBitmap(context)), spec)
        dialog.show(fragmentManager, "AppDialogFragment")
        // action receives the dialog argument of the handle, not the local dialog, and the
        // handle's second argument is dropped.
        dialog.primaryActionHandle = { d, _ -> action(d, closable) }
    }

    /** The message dialog whose cancel button hands the dialog and closable to a LambdaDispatcher. */
    @JvmName("showMessageDialogDispatcher")
    fun showMessageDialog(
        context: FragmentActivity,
        fragmentManager: FragmentManager,
        closable: Boolean,
        message: String,
        action: app.calendar.dialog.LambdaDispatcher
    ) {
        val spec = AppDialogSpec(
            text = message,
            buttonLeft = DialogButton(context.getString(R.string.cancel), DialogButtonColor.TRANSPARENT_BLUE),
        )
        val dialog = AppDialogFragment.createDialog(ImageLoader.toByteArray(ImageLoader.captureBitmap(context)), spec)
        dialog.show(fragmentManager, "AppDialogFragment")
        // Wired the same way as the ComponentFactory overload, with the LambdaDispatcher invoked
        // on the dialog and closable.
        dialog.primaryActionHandle = { d, _ -> action(d, closable) }
    }

    /** The same message dialog for callers that only act once it has been closed. */
    fun showMessageDialog(
        activity: FragmentActivity,
        fragmentManager: FragmentManager,
        closable: Boolean,
        message: String,
        onClosed: () -> Unit
    ) = showMessageDialog(activity, fragmentManager, closable, message) { event, _ ->
        if (event == "onDestroyCallback") onClosed()
    }

    // message becomes the title and the list becomes the text, one entry per line; a null list
    // leaves the text null, and an empty one gives an empty text.
    fun showListDialog(
        activity: FragmentActivity,
        fragmentManager: FragmentManager,
        message: String?,
        contentList:ArrayList<String>?,
        onCloseDialog: (String)->Unit
    )
    {
        val imageLoader=ImageLoader.toByteArray(ImageLoader.captureBitmap(activity))
        val stringCancel=DialogButton(
            activity.getString(R.string.cancel),
            DialogButtonColor.TRANSPARENT_BLUE
        )

        val spec= AppDialogSpec(
            title = message,
            text = contentList?.joinToString("\n"),
            buttonLeft = stringCancel,

            )
        val dialog=AppDialogFragment.createDialog(imageLoader,spec)
        dialog.show(fragmentManager,"AppDialogFragment")
        dialog.onDestroyCallback={
            onCloseDialog("onDestroyCallback")
        }
        dialog.onCreateCallback={
            onCloseDialog("onCreateCallback")
        }

    }

    /**
     * A sheet offering [actions] under [title], with a cancel button. Each action gets the dialog;
     * [onCloseDialog] gets it as well when the sheet goes away.
     */
    fun showListDialog(
        activity: FragmentActivity,
        fragmentManager: FragmentManager,
        title: String?,
        actions: List<DialogButtonAction>,
        onCloseDialog: (Any?) -> Any
    ) {
        // Only onDestroyCallback is wired, and onCloseDialog gets whatever argument that callback
        // passes; the actions travel in the spec's actionButtonList and are not handled here.
        val imageLoader = ImageLoader.toByteArray(ImageLoader.captureBitmap(activity))
        val stringCancel = DialogButton(activity.getString(R.string.cancel), DialogButtonColor.TRANSPARENT_BLUE)
        val spec = AppDialogSpec(title = title, actionButtonList = actions, buttonLeft = stringCancel)
        val dialog = AppDialogFragment.createDialog(imageLoader, spec)
        dialog.show(fragmentManager, "AppDialogFragment")
        dialog.onDestroyCallback = { onCloseDialog(it) }
    }

    // Cancel sits on the left and OK on the right. onCloseDialog may run for both close callbacks,
    // and onOkClick gets primaryActionHandle on the primary action.
    fun showConfirmDialog(
        activity: FragmentActivity,
        fragmentManager: FragmentManager,
        title: String?,
        message: String?,
        onCloseDialog: (String)->Unit,
        onOkClick: (String)->Unit
    )
    {
        val imageLoader=ImageLoader.toByteArray(ImageLoader.captureBitmap(activity))
        val stringCancel=DialogButton(
            activity.getString(R.string.cancel),
            DialogButtonColor.TRANSPARENT_BLUE
        )
        val stringOk=DialogButton(
            activity.getString(R.string.ok),
            DialogButtonColor.BLUE
        )

        val spec= AppDialogSpec(
            title = title,
            text = message,
            buttonLeft = stringCancel,
            buttonRight = stringOk
        )
        val dialog=AppDialogFragment.createDialog(imageLoader,spec)
        dialog.show(fragmentManager,"AppDialogFragment")
        dialog.onDestroyCallback={
            onCloseDialog("onDestroyCallback")
        }
        dialog.onCreateCallback={
            onCloseDialog("onCreateCallback")
        }
        dialog.primaryActionHandle={ _, _ ->
            onOkClick("primaryActionHandle")
        }

    }

    // The message is shown as the title. The activity is captured for the dialog only when
    // blockBackDecision is set; otherwise createDialog gets null.
    fun showNoticeDialog(
        activity: FragmentActivity,
        fragmentManager: FragmentManager,
        message: String,
        blockBackDecision:Boolean,
        onCloseDialog: (String)->Unit
    )
    {
        val imageLoader=if(blockBackDecision)ImageLoader.toByteArray(ImageLoader.captureBitmap(activity))
        else null
        val stringCancel=DialogButton(
            activity.getString(R.string.cancel),
            DialogButtonColor.TRANSPARENT_BLUE
        )
        val spec= AppDialogSpec(
            title = message,
            buttonLeft = stringCancel,
        )
        val dialog=AppDialogFragment.createDialog(imageLoader,spec)
        dialog.show(fragmentManager,"AppDialogFragment")
        dialog.onDestroyCallback={
            onCloseDialog("onDestroyCallback")
        }
        dialog.onCreateCallback={
            onCloseDialog("onCreateCallback")
        }

    }

    // Opens a 24-hour time picker at the hour and minute of choose_date in the fragment's parent
    // FragmentManager, and passes the chosen hour and minute on as a pair. Limits apply only when
    // includeDate is true and getLimitationDate is given, and only on the day they concern;
    // endDateLimit and limitDays play no part here.
    fun showTimePicker(
        context: Fragment,
        choose_date: Long,
        includeDate: Boolean,
        getLimitationDate: DatePickerLimitation? = null,
        onTimeSelected: (Pair<Int, Int>) -> Unit
    ) {
        val timeToShow = Calendar.getInstance().apply { timeInMillis = choose_date }
        val hour = timeToShow.get(Calendar.HOUR_OF_DAY)
        val minute = timeToShow.get(Calendar.MINUTE)


        val timePickerDialog = TimePickerDialog.newInstance(
            TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute, _ -> onTimeSelected(Pair(hourOfDay, minute)) },
            hour,
            minute,
            true
        )

        if (includeDate && getLimitationDate != null) {
            if (getLimitationDate.future == true) {
                val maxTime = timeToShow.clone() as Calendar
                // maxTime is a clone set to now, and the limit applies only when choose_date falls
                // on today by year and day of year.
                maxTime.timeInMillis = Date().time

                if (timeToShow.get(Calendar.YEAR) == maxTime.get(Calendar.YEAR) && timeToShow.get(Calendar.DAY_OF_YEAR) == maxTime.get(
                        Calendar.DAY_OF_YEAR
                    )
                ) {
                    // With future true, the earliest time allowed today is the current hour and
                    // minute with seconds at 0, so at 14:05:40 it is 14:05.
                    val minTimeAllowed = Timepoint(
                        maxTime.get(Calendar.HOUR_OF_DAY),
                        maxTime.get(Calendar.MINUTE),
                        0
                    )
                    timePickerDialog.setMinTime(minTimeAllowed)
                }
            } else if (getLimitationDate.future == false) {
                val maxTime = timeToShow.clone() as Calendar
                maxTime.timeInMillis = Date().time
                if (timeToShow.get(Calendar.YEAR) == maxTime.get(Calendar.YEAR) && timeToShow.get(Calendar.DAY_OF_YEAR) == maxTime.get(
                        Calendar.DAY_OF_YEAR
                    )
                )
                {
                    // With future false, the same check caps today at the current hour and minute,
                    // and other days stay open.
                    val maxTimeAllowed = Timepoint(
                        maxTime.get(Calendar.HOUR_OF_DAY),
                        maxTime.get(Calendar.MINUTE),
                        0
                    )
                    timePickerDialog.setMaxTime(maxTimeAllowed)
                }


            } else
            {
                if (getLimitationDate.date_range != null && getLimitationDate.date_range.isNotEmpty())
                {
                    val minTime = timeToShow.clone() as Calendar
                    val maxTime = timeToShow.clone() as Calendar
                    minTime.timeInMillis = parseDateToMillis(getLimitationDate.date_range[0])
                    maxTime.timeInMillis = parseDateToMillis(getLimitationDate.date_range[1])
                    // The day of choose_date is compared with the first and last days of the
                    // range: on the first day the start time becomes the minimum, and on the last
                    // day the end time becomes the maximum.
                    val currentMomentIsMinDate =
                        timeToShow.get(Calendar.DAY_OF_YEAR) == minTime.get(Calendar.DAY_OF_YEAR) && timeToShow.get(
                            Calendar.YEAR
                        ) == minTime.get(Calendar.YEAR)
                    val currentMomentIsMaxDate =
                        timeToShow.get(Calendar.DAY_OF_YEAR) == maxTime.get(Calendar.DAY_OF_YEAR) && timeToShow.get(
                            Calendar.YEAR
                        ) == maxTime.get(Calendar.YEAR)
                    if (currentMomentIsMinDate)
                    {
                        val minTimeAllowed = Timepoint(
                            minTime.get(Calendar.HOUR_OF_DAY),
                            minTime.get(Calendar.MINUTE),
                            0
                        )
                        timePickerDialog.setMinTime(minTimeAllowed)
                    } else if (currentMomentIsMaxDate)
                    {
                        val maxTimeAllowed = Timepoint(
                            maxTime.get(Calendar.HOUR_OF_DAY),
                            maxTime.get(Calendar.MINUTE),
                            0
                        )
                        timePickerDialog.setMaxTime(maxTimeAllowed)
                    }
                }

            }
        }
        timePickerDialog.show(context.parentFragmentManager, "Timepickerdialog")
    }

    fun showTimePickerDefault(
        context: Fragment,
        choose_date: Long,
        onTimeSelected: (Pair<Int, Int>) -> Unit
    )
    {
        // Passes no date and no limits, so any time can be chosen.
        this.showTimePicker(context,choose_date,false,null, onTimeSelected)

    }

    /** The one-button info message; [onDismiss] gets the name of the close callback that fired first. */
    fun showInfoDialog(
        activity: FragmentActivity,
        fragmentManager: FragmentManager,
        title: String? = null,
        message: String?,
        onDismiss: (String) -> Any?
    ) = showAppDialog(activity, fragmentManager, title = title, message = message, onCloseDialog = { onDismiss(it) })

    /** The confirm dialog with an optional [icon] over [title]; [onOkClick] gets the dialog when OK is pressed. */
    fun showConfirmDialog(
        activity: FragmentActivity,
        fragmentManager: FragmentManager,
        title: String?,
        icon: Int?,
        message: String?,
        onCloseDialog: (String) -> Any?,
        onOkClick: (androidx.appcompat.app.AppCompatDialogFragment) -> Unit
    ) {
        // Works like the first showConfirmDialog with an optional title image, except that
        // onOkClick receives a dialog.
        val spec = AppDialogSpec(
            titleImage = icon,
            title = title,
            text = message,
            buttonLeft = DialogButton(activity.getString(R.string.cancel), DialogButtonColor.TRANSPARENT_BLUE),
            buttonRight = DialogButton(activity.getString(R.string.ok), DialogButtonColor.BLUE)
        )
        val dialog = AppDialogFragment.createDialog(ImageLoader.toByteArray(ImageLoader.captureBitmap(activity)), spec)
        dialog.show(fragmentManager, "AppDialogFragment")
        // No flag here either, so onCloseDialog can run once for each close callback.
        dialog.onDestroyCallback = { onCloseDialog("onDestroyCallback") }
        dialog.onCreateCallback = { onCloseDialog("onCreateCallback") }
        // Falls back to the local dialog when the handle passes null, so onOkClick always gets a
        // dialog.
        dialog.primaryActionHandle = { d, _ -> onOkClick(d ?: dialog) }
    }
}
