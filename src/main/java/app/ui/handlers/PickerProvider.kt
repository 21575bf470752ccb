/*
 * Reads picker settings from an activity when invoked. It returns either the ImagePickerConfig or
 * the PickerConfig parcelled into the intent extras under the class's simple name, or whether
 * activity.e holds a non-null value.
 */
package app.ui.handlers

import com.esafirm.imagepicker.features.ImagePickerActivity
import config.ImagePickerConfig
import kotlin.jvm.internal.Lambda

// Several small providers share this class; caseIndex selects the one that runs.
internal class PickerProvider(
    private val activity: ImagePickerActivity,
    private val caseIndex: Int
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                // Missing extras give null here, whereas branch 1 throws when the intent has no
                // extras.
                activity.intent.extras?.getParcelable<ImagePickerConfig>(ImagePickerConfig::class.java.simpleName)
            }

            1 -> {
                val config = activity.intent.extras!!.getParcelable<PickerConfig>(PickerConfig::class.java.simpleName)
                config
            }

            else -> {
                (activity.e.value != null)
            }

        }
    }
}
