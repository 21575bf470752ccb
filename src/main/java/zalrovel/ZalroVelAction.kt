/*
 * Dispatches callbacks for the evacuation screen by kind. Kind 0 renders ZalroVelState into the
 * views. Kinds 1–3 show the outcome of a vehicle-number check. Kinds 4–8 handle clicks. Kind 7
 * sends the number through the view model's repository and raises isLoading around the request. It
 * then routes the response to resultEvent, successEvent or errorEvent, which the fragment observes
 * with kinds 3, 1 and 2. Each kind casts p1 to its own type, so an argument of the wrong type
 * throws ClassCastException.
 */
package zalrovel

import android.os.Bundle
import android.view.View
import app.evacuation.ZalroVelResultDialog
import app.ui.views.setVisible
import app.ui3.DialogHelper2
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.GetTransportEvacuationData
import com.weltevik.managetogether.core.models.GovernmentNumberBody
import com.weltevik.managetogether.core.models.MessageResponse
import com.weltevik.managetogether.core.models.ZalroVelResultSpec
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class ZalroVelAction(
    private val kind: Int,
    private val fragment: ZalroVelFragment
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val state = p1 as ZalroVelState

                // Обновить состояние ImageButton в зависимости от наличия текста
                fragment.binding.btnClear.setVisible(state.vehicleNumber.isNotEmpty(), false)

                // Обновить текст в EditText, только если он отличается
                if (fragment.binding.editTextVehicle.text.toString() != state.vehicleNumber) {
                    // Skipping equal text keeps setText from moving the cursor and from firing the
                    // fragment's text watcher again.
                    fragment.binding.editTextVehicle.setText(state.vehicleNumber)
                }

                // Обновить текстовое описание услуги
                fragment.binding.serviceDescription.text = state.serviceInfo
                fragment.binding.progressBar.setVisible(state.isLoading, false)
                // Send is enabled only with at least 6 characters and no request running. For
                // example, "A123BC" (6 characters) enables it while loading is false, and "A123B"
                // (5 characters) does not.
                fragment.binding.send.isEnabled = state.vehicleNumber.length >= 6 && !state.isLoading
            }

            1 -> {
                // The response is not read. The dialog shows fixed string resources.
                val response = p1 as MessageResponse

                // One button that only closes the dialog.
                DialogHelper2.showInfoDialog(
                    fragment,
                    fragment.getString(R.string.digitalExternalSystems_crts_transport_evacuation_response_title),
                    fragment.getString(R.string.digitalExternalSystems_crts_transport_evacuation_response_message),
                    fragment.getString(R.string.lets_go)
                )
            }

            2 -> {
                p1 as Unit

                DialogHelper2.showWarning(
                    fragment,
                    fragment.getString(R.string.digitalExternalSystems_crts_transport_evacuation_error_title),
                    fragment.getString(R.string.digitalExternalSystems_crts_transport_evacuation_error_message)
                )
            }

            3 -> {
                val dataEntity = p1 as GetTransportEvacuationData

                // Отобразить данные в DialogFragment
                val dialogArgs = ZalroVelResultSpec(dataEntity)
                val dialog = ZalroVelResultDialog()
                val bundle = Bundle()
                // The spec travels as a Parcelable argument under "result", so it is kept with the
                // dialog's arguments when the dialog is recreated.
                bundle.putParcelable("result", dialogArgs)
                dialog.arguments = bundle
                // Using childFragmentManager makes the dialog a child of this fragment.
                // "ZalroVelResult" is its tag in that manager.
                dialog.show(fragment.childFragmentManager, "ZalroVelResult")
            }

            4 -> {
                val view = p1 as View

                fragment.viewModel.onBackPressed()
            }

            5 -> {
                val view = p1 as View

                // Shows the name and description of the DigitalExternalSystems item that the
                // fragment read from its arguments.
                DialogHelper2.showInfoDialog(
                    fragment,
                    fragment.digitalExternalSystems.system_name,
                    fragment.digitalExternalSystems.description
                )
            }

            6 -> {
                val view = p1 as View

                // The service description shown on the screen, in a dialog.
                DialogHelper2.showInfoDialog(
                    fragment,
                    fragment.getString(R.string.label_information),
                    fragment.viewModel.state.serviceInfo
                )
            }

            7 -> {
                val view = p1 as View

                val viewModel = fragment.viewModel
                val vehicleNumber = viewModel.state.vehicleNumber
                // Номер отправляется, только если в нём не меньше 6 символов
                if (vehicleNumber.length >= 6) {
                    val repository = viewModel.repository
                    val disposable = repository.apiService
                        .getTransportEvacuationStatus(repository.prefRepository.token, GovernmentNumberBody(vehicleNumber))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe {
                            viewModel.state.isLoading = true
                            viewModel.updateState(viewModel.state)
                        }
                        .doFinally {
                            viewModel.state.isLoading = false
                            viewModel.updateState(viewModel.state)
                        }
                        .subscribe({ if (it.status) viewModel.resultEvent.value = it.data else viewModel.successEvent.value = it.message }, { viewModel.errorEvent.value = Unit })
                    // The subscription is added to the view model's disposables, so its
                    // cancellation goes with that set and not with this click.
                    viewModel.disposables.add(disposable)
                }
            }

            else -> {
                val view = p1 as View

                val viewModel = fragment.viewModel
                val state = viewModel.state
                // Only a non-empty number is cleared, so a click on an already empty field
                // publishes no state.
                if (state.vehicleNumber != "") {
                    state.vehicleNumber = ""
                    viewModel.updateState(state)
                }
            }
        }
    }
}
