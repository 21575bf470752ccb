/*
 * Returns a different result from invoke depending on supplierCode, using the given
 * CabinetInfoFragment. Code 0 returns a new AchieveAdapter. Code 1 returns the result of opening
 * the support chat. Code 2 returns Resources resolved in Russian. Any other code limits the card
 * phone label's width and returns Unit.
 */
package achievements

import android.content.res.Configuration
import android.content.res.Resources
import com.weltevik.managetogether.presentation.cabinet.info.CabinetInfoFragment
import java.util.Locale

class CabinetInfoSupplier(
    val fragment: CabinetInfoFragment,
    val supplierCode: Int
) : Function0<Any> {

    override fun invoke(): Any {
        return when (supplierCode) {
            0 -> {
                fragment.let {
                    AchieveAdapter(it.requireContext())
                }
            }

            1 -> {
                fragment.let {
                    it.viewModel.openSupportChat(it.childFragmentManager)
                }
            }
            2 -> {
                // Resources resolved with the Russian locale
                fragment.let {
                    // Copies the configuration so that setting the locale leaves the fragment's
                    // own configuration unchanged.
                    val configuration = Configuration(it.resources.configuration)
                    configuration.setLocale(Locale("ru"))
                    it.requireContext().createConfigurationContext(configuration).resources
                }

            }

            else -> {
                // Limits the phone label to the width left beside the card buttons
                fragment.let {
                    val w =
                        it.binding.layoutCards.width - it.binding.btnAddCard.width - it.binding.btnCardInfo.width - (30 * Resources.getSystem().displayMetrics.density).toInt()
                    // If w is zero or negative, as when the views have no width yet, maxWidth is
                    // left as it was.
                    if (w > 0) it.binding.cardPhone.maxWidth = w

                }
            }
        }
    }
}
