/*
 * Callback for the date picker: case 0 writes the chosen text to binding.l and the millis to
 * dateFromMillis, and any other case writes to binding.m and dateToMillis.
 */
package app.pass.dialog

class DateSetter(val fragment: GaldaviaOrganizationDetailFragment, val case: Int) : (String, Long) -> Unit {
    override fun invoke(date: String, millis: Long) {
        when (case) {
            0 -> {
                fragment.binding.l.text = date
                fragment.dateFromMillis = millis
            }
            else -> {
                fragment.binding.m.text = date
                fragment.dateToMillis = millis
            }
        }
    }
}
