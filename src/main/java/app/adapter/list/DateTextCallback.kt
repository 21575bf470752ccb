/*
 * Sets the holder's text view to the given string; every kind does the same and the Long goes
 * unread.
 */
package app.adapter.list

class DateTextCallback(val holder: TextFieldViewHolder, val kind : Int)
    : Function2<String, Long, Unit> {

    override fun invoke(s: String, l: Long): Unit {
        when (kind) {
            0 -> {
                holder.textView.setText(s)
            }
            else -> {
                holder.textView.setText(s)
            }
        }
    }
}
