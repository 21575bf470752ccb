/*
 * Holds the content of an app dialog as a Parcelable: title, text, images, a list adapter, an
 * input field, an action list and six button slots. Each secondary constructor fills only the
 * fields its dialog layout uses and leaves the rest at their defaults. writeToParcel and the
 * Parcel constructor must handle the fields in exactly the same order. Each nullable object is
 * preceded by an int flag, 1 when present and 0 when absent, and each boolean is stored as 1 or 0,
 * so adding or moving a field means changing both sides together.
 */
package com.weltevik.managetogether.core.models

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class AppDialogSpec(
    val titleImage: Int? = null,
    val title: String? = null,
    val text: String? = null,
    val adapter: AdapterType? = null,
    val editText: EditTextData? = null,
    val actionButtonList: List<DialogButtonAction>? = null,
    val photoWarning: Boolean = false,
    val buttonLeft: DialogButton? = null,
    val buttonRight: DialogButton? = null,
    val btnTop: DialogButton? = null,
    val btnMiddle: DialogButton? = null,
    val btnBottom: DialogButton? = null,
    val btnUrl: DialogButton? = null,
    val urlImage: String? = null,
    val urlText: String? = null,
    val textWithNumbers: Boolean = false,
    val tvEsiaVisible: Boolean = false
): Parcelable {
    /** A question with a cancelling (left) and a confirming (right) button. */
    constructor(title: String?, message: String?, cancelButton: DialogButton?, confirmButton: DialogButton?) :
        this(title = title, text = message, buttonLeft = cancelButton, buttonRight = confirmButton)

    /**
     * A theme's description: [startButton] closes it; an [esiaRequired] theme shows the ESIA note.
     * The dialog has no other button, so [hideCancelButton] leaves it as it is.
     */
    constructor(title: String?, message: String?, hideCancelButton: Boolean, startButton: DialogButton?, esiaRequired: Boolean) :
        this(title = title, text = message, buttonLeft = startButton, tvEsiaVisible = esiaRequired)

    /** A message dialog with one button. */
    constructor(title: String?, message: String?, button: DialogButton?) :
        this(title = title, text = message, buttonLeft = button)

    /** A message dialog with an image from [iconUrl], a cancel and an action button. */
    constructor(title: String?, message: String?, iconUrl: String?, cancelButton: DialogButton?, actionButton: DialogButton?) :
        this(title = title, text = message, urlImage = iconUrl, buttonLeft = cancelButton, buttonRight = actionButton)

    /** A message with a confirming button above a cancelling one. */
    constructor(messageText: String?, positiveButton: DialogButton?, negativeButton: DialogButton?) :
        this(text = messageText, btnTop = positiveButton, btnBottom = negativeButton)

    /** A theme's description with one closing button, its photo note and its ESIA note. */
    constructor(title: String?, description: String?, closeButton: DialogButton?, canAddPhoto: Boolean, isNeedEsia: Boolean) :
        this(title = title, text = description, btnMiddle = closeButton, photoWarning = canAddPhoto, tvEsiaVisible = isNeedEsia)

    /** A list of [dataType]'s items (the open data map's objects of a cluster). */
    constructor(dataType: AdapterType?) : this(adapter = dataType)

    /**
     * Reads values by position into the primary constructor. For each nullable field it reads the
     * flag first and reads the value only when the flag is non-zero, so a 0 flag uses up one int
     * and gives null. Kotlin evaluates arguments left to right, which keeps these reads in step
     * with the write order.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable<AdapterType>(AppDialogSpec::class.java.classLoader),
        parcel.readInt().takeIf {it != 0 }?.run { parcelableCreator<EditTextData>().createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.run { ArrayList<DialogButtonAction>().apply {
            // The count is read once, when the range is built. For a two-item list the parcel
            // holds 1, then 2, then the two actions.
            for (i in 0 until parcel.readInt())
                add(DialogButtonAction.CREATOR.createFromParcel(parcel))
        }},
        parcel.readInt() != 0,
        parcel.readInt().takeIf { it != 0 }?.run { DialogButton.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.run { DialogButton.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.run { DialogButton.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.run { DialogButton.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.run { DialogButton.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.run { DialogButton.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0) {
    }

    /**
     * Writes the fields in the order the Parcel constructor reads them, and passes flags on to
     * every nested write.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null titleImage writes only 0. An image id of 7 writes 1 and then 7, and the reader
        // reads the second int only after it sees the 1.
        titleImage?.let {img ->
            parcel.writeInt(1)
            parcel.writeInt(img)
        }  ?: parcel.writeInt(0)
        parcel.writeString(title)
        parcel.writeString(text)
        // The adapter gets no presence flag; writeParcelable pairs with readParcelable, which uses
        // this class's class loader.
        parcel.writeParcelable(adapter, flags)
        editText?.let { editText ->
            parcel.writeInt(1)
            editText.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        // The flag keeps a null list apart from an empty one: null writes 0, while an empty list
        // writes 1 and then a count of 0.
        actionButtonList?.let { list ->
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            list.forEach {
                it.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
        // Booleans are written as 1 or 0, and on reading any non-zero value counts as true.
        parcel.writeInt(if(photoWarning)  1 else 0)
        // All six buttons use the same flag-then-body layout, in the order left, right, top,
        // middle, bottom, url.
        buttonLeft?.let { button ->
            parcel.writeInt(1)
            button.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        buttonRight?.let { button ->
            parcel.writeInt(1)
            button.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        btnTop?.let { button ->
            parcel.writeInt(1)
            button.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        btnMiddle?.let { button ->
            parcel.writeInt(1)
            button.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        btnBottom?.let { button ->
            parcel.writeInt(1)
            button.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        btnUrl?.let { button ->
            parcel.writeInt(1)
            button.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        // The URL strings need no flag, because writeString accepts null and the reader uses
        // readString, which can return null.
        parcel.writeString(urlImage)
        parcel.writeString(urlText)
        parcel.writeInt(if(textWithNumbers)  1 else 0)
        parcel.writeInt(if(tvEsiaVisible)  1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android's Parcelable machinery looks up CREATOR to rebuild instances, and it hands the work
     * to the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<AppDialogSpec> {
        override fun createFromParcel(parcel: Parcel): AppDialogSpec {
            return AppDialogSpec(parcel)
        }

        override fun newArray(size: Int): Array<AppDialogSpec?> {
            return arrayOfNulls(size)
        }
    }
}
