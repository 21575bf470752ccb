/*
 * Handles the details screen's buttons by reaching into the owning fragment's binding, view model
 * and selected company. The send action checks the position field before calling sendRequest with
 * the company UUID and the typed position.
 */
package app.galdavia

import android.view.View
import app.extensions.showError

/** Click handler of the details screen: 0 sends the request, 1 reloads, anything else goes back. */
class DetailsClickHandler(

    private val owner: GaldaviaCompanyDetailsFragment,

    private val action: Int

    ) : (View) -> Unit {

    override fun invoke(v: View) {

        when (action) {

            0 -> {

                val text = owner.binding.positionInput.text

                // Only emptiness is checked, so a field of spaces still sends.
                if (text.isNullOrEmpty()) {

                    owner.binding.positionInput.showError(true)

                } else {

                    // Clears an error left by an earlier empty attempt.
                    owner.binding.positionInput.showError(false)

                    with(owner.viewModel) {

                        sendRequest(
                            orgId = owner.selectedCompany.organizationUUID,
                            userPosition = owner.binding.positionInput.text.toString()
                        )
                    }
                }
            }

            1 -> {

                owner.viewModel.reload()
            }

            else -> {

                owner.navigator().back()
            }
        }
    }
}
