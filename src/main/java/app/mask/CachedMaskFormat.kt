package app.mask

import app.caret.CaretString

/**
 * A mask filled from the end of the text (right to left): [pattern] is the mask already reversed
 * (ViewUtils.toCacheKey); the input is reversed before formatting and the result back.
 */
class CachedMaskFormat(pattern: String, customNotations: List<String>) : MaskFormat(pattern, customNotations) {

    override fun format(input: CaretString): Result {
        val result = super.format(input.reversed())
        return Result(result.caret.reversed(), result.text.reversed(), result.cursor, result.complete)
    }

    companion object {
        /** Right-to-left masks by their reversed pattern, made once each. */
        @JvmField
        val cache = HashMap<String, MaskFormat>()
    }
}
