/*
 * Runs the vehicle evacuation screen. It reads a DigitalExternalSystems item from its arguments,
 * pads its form below the window's visible top edge and loads the service description into the
 * view model's state. Clicks go through ZalroVelAction kinds 4–8. The state and three events are
 * observed with the view's lifecycle, so kind 0 renders the state and kinds 1–3 show request
 * outcomes. The text watcher writes each edit into state.vehicleNumber, and kind 0 writes the
 * state back to the field.
 */
package zalrovel

import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.Observer
import app.ui3.StatusBarUtils
import app.ui3.viewBinding
import app.ui.BaseFragment
import app.ui.setOnClickAction
import androidx.core.widget.doAfterTextChanged
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.DigitalExternalSystems
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import org.koin.androidx.viewmodel.ext.android.viewModel

class ZalroVelFragment : BaseFragment<ZalroVelState>() {

    override fun getLayoutId() = R.layout.fragment_vehicle_evacuation

    val binding by viewBinding(ZalroVelBindingFunction.bindingFunction)
    val viewModel by viewModel<AddressSearchViewModel>()
    lateinit var digitalExternalSystems: DigitalExternalSystems

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // найти переданные аргументы
        arguments?.let { bundle ->
            val parcelable = bundle.getParcelable<Parcelable>("arg_item")
            // The arguments must carry "arg_item" as a DigitalExternalSystems. A missing item
            // throws NullPointerException and any other type throws ClassCastException. With no
            // arguments at all, the property stays uninitialised and kind 5 throws when it reads
            // it.
            digitalExternalSystems = parcelable!! as DigitalExternalSystems

        }
    }

    override fun onStart() {
        super.onStart()

        StatusBarUtils.setFragmentLightStatusBarIcons(this, false)
        // Edge-to-edge stays on only while the fragment is started. onStop turns it off again.
        StatusBarUtils.setFragmentEdgeToEdge(this, true)
        val formHolder = binding.loginFormHolder
        // Верхний отступ равен верхней границе видимой области окна
        val activity = activity
        val rect = Rect()
        val window = activity?.window
        window?.decorView?.getWindowVisibleDisplayFrame(rect)
        // With edge-to-edge, content can reach behind the status bar, so the padding pushes the
        // form down. A visible frame starting at 72 px gives 72 px of top padding. If the activity
        // or its window is null, rect stays all zero and the padding is 0.
        formHolder.setPadding(0, rect.top, 0, 0)
    }

    override fun onStop() {
        super.onStop()
        StatusBarUtils.setFragmentEdgeToEdge(this, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Используем TextWatcher для отслеживания изменений текста в editTextVehicle
        // The typed number goes into the state; kind 0 of ZalroVelAction skips setText when the
        // text already matches, so this does not loop.
        binding.editTextVehicle.doAfterTextChanged { text ->
            viewModel.state.vehicleNumber = text.toString()
            viewModel.updateState(viewModel.state)
        }
        // Обработчик изменения состояния чекбокса

        binding.checkButton.setOnCheckedChangeListener(CheckedChangeIgnorer())

        // Обработчик нажатий на кнопки
        binding.backButton.setOnClickAction(ZalroVelAction(4, this))
        binding.help
            .setOnClickAction(ZalroVelAction(5, this))
        binding.informationButton
            .setOnClickAction(ZalroVelAction(6, this))
        binding.send.setOnClickAction(ZalroVelAction(7, this))

        // Обработчик нажатия на кнопку "Clear"
        binding.btnClear.setOnClickAction(ZalroVelAction(8, this))

        // Загрузить данные об эвакуации при открытии экрана
        val evacuationViewModel = viewModel
        val repository = evacuationViewModel.repository
        // The description is requested on each onViewCreated. A missing serviceInfo becomes empty
        // text, and errors are only printed.
        val disposable = repository.apiService
            .getEvacuationServiceDescription(repository.prefRepository.token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ evacuationViewModel.state.serviceInfo = it.data?.serviceInfo.orEmpty(); evacuationViewModel.updateState(evacuationViewModel.state) }, Throwable::printStackTrace)
        // The request is tied to the view model's disposables and not to the view, so destroying
        // the view does not cancel it.
        evacuationViewModel.disposables.add(disposable)

        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // a recreated view does not stack duplicate dialogs or renders.
        viewModel.stateLiveData.observe(viewLifecycleOwner,
            Observer(ZalroVelAction(0, this))
        )

        viewModel.successEvent.observe(viewLifecycleOwner,
            Observer(ZalroVelAction(1, this))
        )
        viewModel.errorEvent.observe(viewLifecycleOwner,
            Observer(ZalroVelAction(2, this))
        )
        viewModel.resultEvent.observe(
            viewLifecycleOwner,
            Observer(ZalroVelAction(3, this))
        )
    }

}
