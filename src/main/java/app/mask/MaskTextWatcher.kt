package app.mask

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

/**
 * Keeps [field] in the shape of [format]: text outside brackets is fixed, each 0 inside brackets
 * takes one digit; e.g. "+7 (9[00]) [000]-[00]-[00]" turns typed 1234567890 into
 * "+7 (912) 345-67-89". With [autocomplete] the fixed text up to the next digit is filled in, and
 * a focused empty field starts with it. [listener] hears the changes too; [flags] is not read.
 */
class MaskTextWatcher(
    private val format: String,
    private val autocomplete: Boolean,
    private val field: EditText,
    private val listener: TextWatcher?,
    private val flags: Int
) : TextWatcher, View.OnFocusChangeListener {

    // The format as slots: a fixed character, or null for one digit.
    private val slots: List<Char?> = buildList {
        var inBrackets = false
        for (c in format) when {
            c == '[' -> inBrackets = true
            c == ']' -> inBrackets = false
            inBrackets -> add(null)
            else -> add(c)
        }
    }
    private var editing = false

    /** [input] laid over the format; typed characters that match fixed ones are taken as those. */
    fun apply(input: String): String {
        val out = StringBuilder()
        var i = 0
        for (slot in slots) {
            if (slot != null) {
                if (i < input.length && input[i] == slot) i++
                else if (i >= input.length && !autocomplete) break
                out.append(slot)
            } else {
                while (i < input.length && !input[i].isDigit()) i++
                if (i >= input.length) break
                out.append(input[i++])
            }
        }
        return out.toString()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        listener?.beforeTextChanged(s, start, count, after)
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        listener?.onTextChanged(s, start, before, count)
    }

    override fun afterTextChanged(s: Editable?) {
        if (editing || s == null) return
        // A cleared field, or one ending in a fixed character (a deletion), is left as it is.
        val masked = if (s.isEmpty() || (s.length < slots.size && !s.last().isDigit())) s.toString() else apply(s.toString())
        if (masked != s.toString()) {
            editing = true
            s.replace(0, s.length, masked)
            editing = false
        }
        listener?.afterTextChanged(s)
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus && autocomplete && field.text.isEmpty()) {
            field.setText(apply(""))
            field.setSelection(field.text.length)
        }
    }
}
