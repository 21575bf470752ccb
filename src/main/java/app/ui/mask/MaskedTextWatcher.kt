/*
 * Reformats an EditText through a mask as the user types. onTextChanged builds a CaretString,
 * picks a MaskFormat with findBestMask, formats the text and stores the resulting text and caret
 * in value_start and start. It also passes the raw text, the formatted text and the completeness
 * flag to the listener. afterTextChanged then writes the stored result back into the field.
 * onFocusChange runs the same formatting when the field gains focus with allowDeletion set,
 * placing the caret at the end. The field is held weakly, and afterTextChanged skips its field
 * calls once the field has been collected.
 */
package app.ui.mask

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import app.caret.CaretString
import app.caret.ToggleOffState
import app.caret.ToggleOnState
import app.mask.CachedMaskFormat
import app.mask.MaskFormat
import app.ui.views.ViewUtils
import app.factory.LazyFactory
import java.lang.ref.WeakReference
import mapping.ReleaseTypeMapper
import ralteno.AmountInputListener

class MaskedTextWatcher(
    val pattern: String,
    val allowDeletion: Boolean,
    field: EditText,
    listener: AmountInputListener?,
    maskingMode: Int
) : TextWatcher, View.OnFocusChangeListener {

    val delegate: TextWatcher? = null
    val textRef = WeakReference(field)
    val options = emptyList<String>()
    val usePushMainDb: Int = 1
    /**
     * Bit 512 of maskingMode selects the format cache: mode 0 gives true (CachedMaskFormat keyed
     * by toCacheKey), while mode 512 gives false (plain MaskFormat keyed by the raw mask).
     */
    val useFullMaskFormat = (maskingMode and 512) == 0
    val allowFreeInput = false
    /**
     * Result of the last formatting pass, written by onTextChanged and onFocusChange and applied
     * by afterTextChanged.
     */
    var value_start: String = ""
    var start: Int = 0
    val listener = listener
    val customNotations = options

    // Formats are cached per mask string
    fun getFormat(mask: String, type: List<String>): MaskFormat {
        if (useFullMaskFormat) {
            val cache = CachedMaskFormat.cache
            // getOrPut builds a format only on the first request for a key, so later calls reuse
            // the cached instance.
            return cache.getOrPut(ViewUtils.toCacheKey(mask)) {
                CachedMaskFormat(ViewUtils.toCacheKey(mask), type)
            } as CachedMaskFormat
        } else {
            val cache = MaskFormat.cache
            return cache.getOrPut(mask) {
                MaskFormat(mask, type)
            } as MaskFormat
        }
    }

    // Scores how well the mask fits the input; higher is better
    fun matchScore(mask: MaskFormat, text: CaretString): Int {
        // Always 1 here, so the zero check below never fires, and the branch taken depends on what
        // mapType returns for 1.
        val maskingMode = usePushMainDb
        if (maskingMode == 0) throw NullPointerException()

        val inputString = text.text

        return when (ReleaseTypeMapper.mapType(maskingMode)) {
            0 -> {
                mask.format(text).cursor
            }

            1 -> {
                // Length of the common prefix of formatted and raw text
                val formattedText = mask.format(text).caret.text
                if (formattedText.isEmpty() || inputString.isEmpty()) {
                    ""
                } else {
                    var endIndex = 0
                    // Example: formatted "12-3" against raw "123" shares the prefix "12", scoring
                    // 2.
                    val length = minOf(formattedText.length, inputString.length)
                    while (endIndex < length && formattedText[endIndex] == inputString[endIndex]) {
                        endIndex++
                    }
                    formattedText.substring(0, endIndex)
                }.length
            }

            2 -> {
                // Input no longer than minLength scores 0 or less, e.g. length 3 with minLength 5
                // gives -2; longer input drops to Int.MIN_VALUE.
                if (inputString.length > mask.minLength()) Int.MIN_VALUE
                else inputString.length - mask.minLength()
            }

            3 -> {
                val formatted = mask.format(text)
                if (formatted.text.length > mask.maxLength()) Int.MIN_VALUE
                else formatted.text.length - mask.maxLength()
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun findBestMask(text: CaretString): MaskFormat {
        // options is an empty list as constructed, so the primary pattern is returned directly.
        if (options.isEmpty()) {
            return getFormat(pattern, customNotations)
        }

        val formatOne = getFormat(pattern, customNotations)
        val baseScore = matchScore(formatOne, text)

        val sortedAffinities = mutableListOf<MaskAffinity>()

        for (maskStr in options) {
            val maskFormat = getFormat(maskStr, customNotations)
            val affinity = matchScore(maskFormat, text)
            sortedAffinities.add(MaskAffinity(maskFormat, affinity))
        }

        if (sortedAffinities.size > 1) {
            // Highest affinity first
            sortedAffinities.sortWith(ComparatorByField(0))
        }

        // The primary format goes before the first entry it scores at least as high as
        var insertionIndex = -1
        for (i in sortedAffinities.indices) {
            if (baseScore >= sortedAffinities[i].affinity) {
                insertionIndex = i
                break
            }
        }

        if (insertionIndex >= 0) {
            sortedAffinities.add(
                insertionIndex,
                MaskAffinity(getFormat(pattern, customNotations), baseScore)
            )
        } else {
            sortedAffinities.add(MaskAffinity(getFormat(pattern, customNotations), baseScore))
        }

        // Returns the last entry after the insertion. With scores [5, 3] and a base of 4, the list
        // becomes [5, 4, 3] and the score-3 mask is returned. With a base of 2, the primary is
        // appended and returned.
        return sortedAffinities.last().mask
    }

    override fun afterTextChanged(editable: Editable?) {
        val weakRef = textRef.get()
        // Detaching first keeps the replace below from calling this watcher again and recursing.
        weakRef?.removeTextChangedListener(this)

        editable?.replace(0, editable.length, value_start)

        val weakRef2 = textRef.get()
        weakRef2?.setSelection(start)

        val weakRef3 = textRef.get()
        weakRef3?.addTextChangedListener(this)

        delegate?.afterTextChanged(editable)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        delegate?.beforeTextChanged(s, start, count, after)
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!allowDeletion || !hasFocus) return

        val weakRef = textRef.get()
        val currentText = if (weakRef?.text!!.isEmpty()) ""
        else textRef.get()?.text.toString()

        val textInput = CaretString(currentText, currentText.length, ToggleOffState(allowDeletion))
        val appliedMask = findBestMask(textInput)
        val result = appliedMask.format(textInput)

        value_start = result.caret.text
        start = result.caret.caretPosition

        val weakRef2 = textRef.get()
        weakRef2?.setText(value_start)

        val weakRef3 = textRef.get()
        weakRef3?.setSelection(result.caret.caretPosition)

        listener?.toggleConfirmButton(result.text, value_start, result.complete)
    }

    override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
        // Only a pure removal counts as deleting; a replacement (before > 0 and count > 0) is
        // treated as typing.
        val isDeleting = before > 0 && count == 0
        val isFocusLoss = !isDeleting && allowDeletion
        val deletionMode = if (isDeleting) allowFreeInput else false

        val toggleState: LazyFactory =
            if (isDeleting) ToggleOnState(deletionMode)
            else ToggleOffState(isFocusLoss)

        // Example: typing one character at start 3 puts the caret at 4, while deleting from 3
        // leaves it at 3.
        val caretPos = if (isDeleting) start else start + count

        val textInput = CaretString(text.toString(), caretPos, toggleState)
        val appliedMask = findBestMask(textInput)
        val result = appliedMask.format(textInput)

        value_start = result.caret.text
        this.start = result.caret.caretPosition

        listener?.toggleConfirmButton(result.text, value_start, result.complete)
    }
}
