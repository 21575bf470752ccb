/*
 * Fragment that lists transport cards for an external system read from its arguments. When its
 * view is created it requests the cards, sets up the list, and connects each button and LiveData
 * observer to a TransportCardsAction whose index picks the behaviour. Those actions read this
 * fragment's adapter, binding, view model and externalSystem, so these must be set up before the
 * actions run.
 */
package app.garlanor

import app.lambda.ActionDispatcher
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentTransportCardsListBinding
import app.calendar.dialog.ListObserver
import app.ui.BaseFragment
import app.ui.PhotoLoader
import app.ui3.DialogHelper2
import app.ui3.StatusBarUtils
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.DigitalExternalSystems
import org.koin.androidx.viewmodel.ext.android.viewModel
import transport2.GarlaNorAdapter

class DialogTags : BaseFragment<GarlaNorState>() {

    val cardsViewModel: GarlaNorViewModel by viewModel()
    val adapter: GarlaNorAdapter by lazy { GarlaNorAdapter() }

    override fun getLayoutId(): Int = R.layout.fragment_transport_cards_list
    val binding: FragmentTransportCardsListBinding by DialogHelper2.viewBinding(this, BindingFactory.BINDER)

    /**
     * Stays null without arguments or without the key; the info dialog and the information screen
     * then get null values.
     */
    var externalSystem: DigitalExternalSystems? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            externalSystem = bundle.getParcelable("arg_external_system")
        }
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtils.setFragmentLightStatusBarIcons(this, false)
        StatusBarUtils.setFragmentStatusBarColor(this, R.color.brand_color)
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, so returning to the fragment reloads the cards.
        cardsViewModel.requestGarlaNor()

        // Values from disposables3 go to action 4, which requests again on true or toggles the
        // empty-list message on false.
        cardsViewModel.disposables3.observe(viewLifecycleOwner, ListObserver(14, TransportCardsAction(this, 4)))

        binding.cardsList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@DialogTags.adapter
        }

        PhotoLoader.setOnClickAction(binding.backButton, TransportCardsAction(this, 5))
        PhotoLoader.setOnClickAction(binding.infoButton, TransportCardsAction(this, 6))
        PhotoLoader.setOnClickAction(binding.menuButton, TransportCardsAction(this, 7))
        PhotoLoader.setOnClickAction(binding.bindCardButton, TransportCardsAction(this, 8))
        PhotoLoader.setOnClickAction(binding.issueCardButton, TransportCardsAction(this, 9))

        // Card codes from the adapter reach action 10 via transportRepository, which opens the
        // information screen.
        adapter.listener = ActionDispatcher(this, 14)
        adapter.transportRepository = TransportCardsAction(this, 10)
        // Card list state drives action 0 and loading state drives action 1.
        cardsViewModel.stateLiveData.observe(viewLifecycleOwner, ListObserver(14, TransportCardsAction(this, 0)))
        cardsViewModel.liveResult.observe(viewLifecycleOwner, ListObserver(14, TransportCardsAction(this, 1)))
    }

    companion object
}
