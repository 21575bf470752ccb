/*
 * On tap, keeps only the digits of its text and passes them to the owning adapter's link handler,
 * if one is set.
 */
package app.pointshistory

import android.text.style.ClickableSpan
import android.view.View

class DigitsClickSpan(val text: String, val owner: PointHistoryAdapter): ClickableSpan() {
  override fun onClick(widget: View) {
    val buf = StringBuilder()
    for(c in text) {
      if(c.isDigit()) {
        buf.append(c)
      }
    }
    val digits = buf.toString()
    owner.linkHandler?.invoke(digits)
  }
}
