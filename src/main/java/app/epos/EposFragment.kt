/*
 * Shows the EPOS screen for one external system passed in the arguments, with a refreshable
 * history list fed by EposViewModel. On view creation it first reads the arguments, and opens an
 * event dialog over a screenshot when a scanned event is present. It then wires the list, the
 * refresh gesture and the buttons, and last observes the view model's history, loading and state
 * LiveData. Pulling to refresh and closing the event card through onDismissed both call
 * loadHistory again.
 */
package app.epos

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.views.ViewUtils
import app.dialogs.EposEventDialog
import app.ui.BaseFragment
import app.ui.LastItemSpacingDecoration
import app.ui.ConfigHolder
import app.ui3.DialogHelper2
import app.image.ImageLoader
import app.ui.setOnClickAction
import app.ui3.viewBinding
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.DigitalExternalSystems
import com.weltevik.managetogether.core.models.EposEvent
import com.weltevik.managetogether.databinding.FragmentEposBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class EposFragment : BaseFragment<EposState>() {

    override fun getLayoutId(): Int = R.layout.fragment_epos

    private var item: DigitalExternalSystems? = null

	/**
	 * Created on the first access of value, which happens when the list is wired below.
	 */
	val adapter = lazy { EposHistoryAdapter() }

    val viewModel: EposViewModel by viewModel()

    val binding by viewBinding(FragmentEposBinding::bind)

	/**
	 * Only ErrorState is acted on; every other state is ignored.
	 */
	private val stateObserver = Observer<ConfigHolder> { state ->
		if (state is ErrorState) DialogHelper2.showMessage(this, null, state.message)
	}

	private val historyObserver = Observer<List<Any>> { items ->
		adapter.value.update(items)
	}

	private val loadingObserver = Observer<Boolean> { isLoading ->
		binding.swipeToRefresh.isRefreshing = isLoading
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		
		arguments?.let {
			(it.getParcelable<Parcelable>("arg_qr_data") as? EposEvent)?.let { event ->
				val drawableArray = ImageLoader.toByteArray(ImageLoader.captureBitmap(requireActivity()))
				val dialog = EposEventDialog.create(drawableArray, event)
				dialog.show(childFragmentManager, DIALOG_TAG)
				// Set after show; all it does is close the dialog.
				dialog.listener = {
					dialog.dismiss()
				}
			}
			// Must be read before the scan card visibility and the click handlers below, which all
			// look at item.
			item = it.getParcelable("arg_item")
		}

		// The scan card is shown only when show_scan is true; a missing item or a null flag hides
		// it.
		ViewUtils.setVisible(binding.cardScan, item?.show_scan == true, false)

		binding.recyclerView.addItemDecoration(LastItemSpacingDecoration(binding.recyclerView.resources.getDimension(R.dimen.padding_last_item).toInt()))
		binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
		binding.recyclerView.adapter = adapter.value

		binding.recyclerView.setHasFixedSize(true)

		// The heading is built from whatever text the page bar title already holds at this point.
		binding.scrollTitle.text = getString(R.string.str_epos_history, binding.pageBarTitle.text)
		binding.swipeToRefresh.setColorSchemeResources(R.color.green)
		binding.swipeToRefresh.setOnRefreshListener { viewModel.loadHistory() }

		// Only a result_url starting with "tel:", such as "tel:123", opens the dialer; any other
		// or null value makes the tap do nothing.
		binding.btnPhone.setOnClickAction { item?.result_url?.takeIf { it.startsWith("tel:") }?.let { startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(it))) } }

		binding.cardScan.setOnClickAction {
			item?.apply {
				// Opens result_url in an activity that handles ACTION_VIEW; a null url does
				// nothing.
				item?.result_url?.let { url ->
					val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
					getActivity()?.let { it.startActivity(intent) }
				}
			}
		}

		binding.ivBack.setOnClickAction { requireActivity().onBackPressedDispatcher.onBackPressed() }
		// A full page of history: the link to every visit (the visited events list).
		binding.emptyText.setOnClickAction { EposClickAction(this, 1).invoke(it) }

		// Observers are bound to the view lifecycle, so they stop when the view is destroyed and
		// are added again on the next onViewCreated.
		viewModel.history.observe(viewLifecycleOwner, EposObserver(this, 2))
		viewModel.loading.observe(viewLifecycleOwner, loadingObserver)
		viewModel.stateLiveData.observe(viewLifecycleOwner, stateObserver)
	}

	/** The event card opened over the screen was closed: the history is read again. */
	fun onDismissed() = viewModel.loadHistory()

	companion object {

		private const val DIALOG_TAG = "AppDialogFragment"
	}
}
