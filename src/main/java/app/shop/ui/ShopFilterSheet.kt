/*
 * Shows a bottom sheet for filtering either shop items or shop orders. It reads the screen code
 * and the current SelectedShopFilter from its arguments, keeps that filter as selectedFilter and a
 * field-by-field copy as pendingFilter in the view model, and enables the apply and reset buttons
 * by comparing them. onViewCreated fills the price slider and label chips and sets up the sort
 * spinner, shows the blocks for the chosen screen, and attaches numbered callbacks. It then
 * observes four LiveData fields before starting the one network load whose results feed them. A
 * reset hands the filter back to the parent through the fragment result "filter.data".
 */
package app.shop.ui

import app.binding.FragmentBottomShopFilterBinding
import app.cabinet.YearSelectionAdapter
import app.calendar.dialog.ListObserver
import app.ui3.viewBinding
import app.di2.ModuleInitializer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.shop2.SpinnerSelectionListener
import app.ui.personalneed.CheckedChangeHandler
import app.ui.setOnClickAction
import app.ui.views.setVisible
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.chip.Chip
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.SelectedShopFilter
import java.util.concurrent.TimeUnit
import org.koin.androidx.viewmodel.ext.android.viewModel

class ShopFilterSheet : BottomSheetDialogFragment() {

    /**
     * Scoped to this fragment through Koin's viewModel(), so both filters and the screen code live
     * in this sheet's own view model.
     */
    val viewModel: ShopFilterViewModel by viewModel()
    /**
     * Bound through ShopFilterBinder.BINDER, so it can be read only while the fragment has a view.
     */
    val binding: FragmentBottomShopFilterBinding by viewBinding(ShopFilterBinder.BINDER)


    lateinit var adapterPage: YearSelectionAdapter
    lateinit var dropdownAdapter: CheckedItemAdapter
    lateinit var sortAdapter: CheckedItemAdapter

    /**
     * Apply is enabled while differsFrom reports that selectedFilter and pendingFilter differ.
     * Reset is enabled while selectedFilter differs from a default SelectedShopFilter().
     */
    fun updateButtons() {
        binding.applyButton.isEnabled = viewModel.selectedFilter.differsFrom(viewModel.pendingFilter)
        binding.resetButton.isEnabled = viewModel.selectedFilter.differsFrom(SelectedShopFilter())
    }

    /**
     * Looks up the page by category_name through indexOfYear. A null or empty name selects
     * position 0, the first page.
     */
    fun selectCurrentPage() {
        val page = viewModel.selectedFilter.category_name
        if (!page.isNullOrEmpty()) {
            val position = adapterPage.indexOfYear(page)
            adapterPage.selectPosition(position!!)
        } else {
            adapterPage.selectPosition(0)
        }
    }

    /**
     * Back to the default filter (the labels offered as chips stay), handed to the parent as the
     * applied one before the sheet closes.
     */
    fun resetFilters() {
        viewModel.selectedFilter = SelectedShopFilter(labels = viewModel.selectedFilter.labels)
        // The bundle key matches the one onViewCreated reads from its arguments, so the parent can
        // pass the result straight back into newInstance.
        parentFragmentManager.setFragmentResult("filter.data", bundleOf("selected_shop_data" to viewModel.selectedFilter))
        dismiss()
    }

    override fun getTheme(): Int = R.style.AppBottomSheetTheme
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the view is inflated and changes the theme of the hosting activity, not only
        // of this sheet.
        requireActivity().setTheme(R.style.AppTheme_NoActionbar)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_bottom_shop_filter, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without arguments screenFilter keeps -1, and the load switch at the end of this method
        // throws.
        arguments?.let {
            viewModel.screenFilter = it.getInt("shop_screen_filter", -1)
            // The arguments must carry a SelectedShopFilter under this key; a missing value makes
            // the cast fail.
            viewModel.selectedFilter = it.getSerializable("selected_shop_data") as SelectedShopFilter
            val category_id = viewModel.selectedFilter.category_id
            val category_name = viewModel.selectedFilter.category_name
            val label_id = viewModel.selectedFilter.label_id
            val label_name = viewModel.selectedFilter.label_name
            val maxPrice = viewModel.selectedFilter.max_price
            val minPrice = viewModel.selectedFilter.min_price
            val valueFrom = viewModel.selectedFilter.value_from
            val valueTo = viewModel.selectedFilter.value_to
            val status_id = viewModel.selectedFilter.status_id
            val status_name = viewModel.selectedFilter.status_name
            // The ten scalar fields are copied one by one; labels and checkedTypes are not passed
            // to the constructor.
            viewModel.pendingFilter = SelectedShopFilter(
                label_id = label_id,
                label_name = label_name,
                category_id = category_id,
                category_name = category_name,
                min_price = minPrice,
                max_price = maxPrice,
                value_from = valueFrom,
                value_to = valueTo,
                status_id = status_id,
                status_name = status_name,
            )
            // Checked types are merged in afterwards, and only when both filters hold a
            // collection.
            viewModel.selectedFilter.checkedTypes?.let {
                viewModel.pendingFilter.checkedTypes?.addAll(it)
            }
            // Runs right after the copy so the buttons reflect the incoming filter before any
            // callbacks are attached.
            updateButtons()
        }

        dropdownAdapter = CheckedItemAdapter(this, requireContext(), 0).apply {
            setDropDownViewResource(R.layout.spinner_item)
        }
        // The range falls back to 0..10000 and the thumbs to the range ends. For example,
        // value_from 100, value_to 900, min_price 200 and max_price 800 give a 100..900 range with
        // thumbs at 200 and 800.
        with(binding.priceSlider) {
            valueFrom = viewModel.pendingFilter.value_from?.toFloat() ?: 0f
            valueTo = viewModel.pendingFilter.value_to?.toFloat() ?: 10000f
            val defaultMin = viewModel.pendingFilter.min_price?.toFloat() ?: 0f
            val defaultMax = viewModel.pendingFilter.max_price?.toFloat() ?: 10000f
            values = mutableListOf(defaultMin, defaultMax)
        }

        // Chips are built only into an empty group, so existing children are never duplicated.
        // Each chip's id and tag are its label_id.
        if (binding.labelGroup.childCount == 0) {
            viewModel.selectedFilter.labels?.forEach { item ->
                val chip = layoutInflater.inflate(R.layout.filter_chip_view, binding.labelGroup, false) as Chip
                chip.id = item.label_id
                chip.tag = item.label_id
                chip.text = item.label_name
                // Colours are chosen by comparing the label name with localized strings. Labels
                // matching none of the four keep the chip layout's default style.
                when {
                    item.label_name == getString(R.string.admins) -> {
                        chip.setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.purple_200))
                        chip.chipStrokeColor = ContextCompat.getColorStateList(requireContext(), R.color.textAdminDefaultTint)
                        chip.chipBackgroundColor = ContextCompat.getColorStateList(requireContext(), R.color.default_color)
                    }
                    item.label_name == getString(R.string.non_email) -> {
                        chip.setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.deep_orange_200))
                        chip.chipStrokeColor = ContextCompat.getColorStateList(requireContext(), R.color.textOrangeDefaultTint)
                        chip.chipBackgroundColor = ContextCompat.getColorStateList(requireContext(), R.color.errorColor)
                    }
                    item.label_name == getString(R.string.archive) -> {
                        chip.setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.orange_400))
                        chip.chipStrokeColor = ContextCompat.getColorStateList(requireContext(), R.color.orange_500_default_color)
                        chip.chipBackgroundColor = ContextCompat.getColorStateList(requireContext(), R.color.orange_300_abstracts_color)
                    }
                    item.label_name == getString(R.string.label_create_shop) -> {
                        chip.setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.orange_500))
                        chip.chipStrokeColor = ContextCompat.getColorStateList(requireContext(), R.color.colorPrimary)
                        chip.chipIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_baseline_add_plus)
                        chip.chipBackgroundColor = ContextCompat.getColorStateList(requireContext(), R.color.orange_300_color)
                    }
                }
                // A chip starts checked only if checkedTypes exists and contains its label_id. A
                // null collection leaves every chip unchecked.
                chip.isChecked = viewModel.selectedFilter.checkedTypes?.contains(item.label_id) == true
                chip.setOnCheckedChangeListener(CheckedChangeHandler(this, 4))
                binding.labelGroup.addView(chip)
            }
        }
        sortAdapter = CheckedItemAdapter(this, requireContext(), 1).apply {
            setDropDownViewResource(R.layout.spinner_item)
        }
        // The spinner gets its own adapter instance (mode 1), separate from dropdownAdapter (mode
        // 0).
        binding.sortSpinner.adapter = sortAdapter

        // 10 filters shop items, 20 filters shop orders
        when (viewModel.screenFilter) {
            // Screen 10 hides the status block and the sort spinner and shows everything else.
            10 -> {
                binding.categoryBlock.setVisible(true, false)
                binding.typeBlock.setVisible(true, false)

                binding.priceHeader.setVisible(true, false)
                binding.priceSlider.setVisible(true, false)

                binding.labelsBlock.setVisible(true, false)

                binding.dateBlock.setVisible(true, false)

                binding.statusBlock.setVisible(false, false)

                binding.sortSpinner.setVisible(false, false)
            }
            // Screen 20 does not touch the sort spinner, so it keeps its layout visibility.
            20 -> {
                binding.statusBlock.setVisible(true, false)
                binding.dateBlock.setVisible(true, false)

                binding.categoryBlock.setVisible(false, false)
                binding.typeBlock.setVisible(false, false)

                binding.priceHeader.setVisible(false, false)
                binding.priceSlider.setVisible(false, false)

                binding.labelsBlock.setVisible(false, false)
            }
        }

        // Apply and reset share ShopFilterCallback and are told apart only by their codes, 4 and
        // 5.
        binding.applyButton.setOnClickAction(ShopFilterCallback(this, 4))

        binding.resetButton.setOnClickAction(ShopFilterCallback(this, 5))
        // Runs even when no arguments were given, so the buttons always start from the current
        // view model state.
        updateButtons()

        binding.priceSlider.addOnSliderTouchListener(RangeSliderTouchListener(this))
        binding.sortSpinner.onItemSelectedListener = SpinnerSelectionListener(this, 1)

        // The observers are registered before any load starts, so the first posted values reach
        // them. Each is bound to viewLifecycleOwner and stops when the view is destroyed.
        viewModel.filtersLiveData.observe(viewLifecycleOwner, ListObserver(15, ShopFilterCallback(this, 0)))
        viewModel.labelsLiveData.observe(viewLifecycleOwner, ListObserver(15, ShopFilterCallback(this, 1)))
        viewModel.priceLiveData.observe(viewLifecycleOwner, ListObserver(15, ShopFilterCallback(this, 2)))
        viewModel.resultLiveData.observe(viewLifecycleOwner, ListObserver(15, ShopFilterCallback(this, 3)))

        val disposables = viewModel.disposables
        when (viewModel.screenFilter) {
            10 -> {
                // The response waits 300 ms and is then observed on the main thread, where
                // LiveData.value may be assigned.
                val data = viewModel.networkRepository.loadShopItems(null, null, null, null, null, null)
                val unit = TimeUnit.MILLISECONDS
                val scheduled = data.delay(300, unit).observeOn(AndroidSchedulers.mainThread())
                // doOnSubscribe posts true when the load starts. doFinally posts false after
                // success, error or disposal, so the state is always reset.
                val started = scheduled.doOnSubscribe { viewModel.postConnectionState(true) }
                val finished = started.doFinally { viewModel.postConnectionState(false) }
                val observer = finished.subscribe({ response ->
                    viewModel.filtersLiveData.value = response.data.filters?.categories
                    // Categories are assigned even when null. rangePrices replaces labelsLiveData
                    // only when present; otherwise the earlier value stays.
                    response.data.filters?.rangePrices?.let { viewModel.labelsLiveData.value = it }
                }, { ModuleInitializer(12).invoke(it) })
                // Kept in the view model's disposables rather than tied to the view.
                disposables.add(observer)
            }
            20 -> {
                // Unlike screen 10, there is no delay and no observeOn. Assigning
                // priceLiveData.value relies on the stream emitting on the main thread, which
                // LiveData.setValue requires.
                val data = viewModel.networkRepository.loadShopOrders(null, 1)
                val started = data.doOnSubscribe { viewModel.postConnectionState(true) }
                val finished = started.doFinally { viewModel.postConnectionState(false) }
                val observer = finished.subscribe({ response ->
                    viewModel.priceLiveData.value = response.data.statuses
                }, { ModuleInitializer(11).invoke(it) })
                disposables.add(observer)
            }
            else -> throw IllegalArgumentException("Invalid screen")
        }
    }

    companion object {
        /** The sheet with its filter arguments ("selected_shop_data", "shop_screen_filter"). */
        fun newInstance(bundle: Bundle): ShopFilterSheet = ShopFilterSheet().apply { arguments = bundle }
    }
}
