/*
 * Pairs a mask format with its match score for ranking candidates in MaskedTextWatcher.
 */
package app.ui.mask

import app.mask.MaskFormat

data class MaskAffinity(val mask: MaskFormat, val affinity: Int)
