/*
 * Shows a month calendar with a list of events for the selected day below it. Scrolling months or
 * changing filter types calls loadMonthEvents, which clears the selection and fetches that month
 * from the API. The response is posted to pagedLive and requests, and the requests observer
 * rebuilds the day list through loadCalendarEvents. Picking a day goes through selectDate, which
 * redraws the old and new cells and filters viewModel.selectedModel into viewModel.items for the
 * adapter. Date, month, selection, items and filters all live in the view model, so onViewCreated
 * can restore them after the view is recreated.
 */
package app.calendar4

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.calendar3.CalendarUiState
import app.calendar3.CalendarViewModel
import com.bumptech.glide.load.resource.gif.GifDrawableEncoder as ActionDialogFactory
import app.calendar.dialog.EventDetailFragment
import app.repository.AppRepository
import app.events.TicketAdapter
import app.ui.views.setVisible
import app.filter.ui2.ChangeObserver
import app.ui.BaseFragment
import app.ui.PhotoLoader
import app.ui.SpacingItemDecoration3
import app.ui3.viewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.google.android.material.appbar.AppBarLayout
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.Event
import com.weltevik.managetogether.core.models.EventResponse
import com.weltevik.managetogether.core.models.SingleCalendar
import app.binding.FragmentCalendarBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.temporal.WeekFields
import java.util.Locale

class CalendarFragment : BaseFragment<CalendarUiState>() {

    override fun getLayoutId(): Int = R.layout.fragment_calendar

    val viewModel by viewModel<CalendarViewModel>()

    val binding: FragmentCalendarBinding by viewBinding(FragmentCalendarBinding::bind)

    var ticketAdapter: TicketAdapter? = null

    private val calendarObserver: ChangeObserver = ChangeObserver(this, 4)

    /**
     * Rebuilds viewModel.items from viewModel.selectedModel for one day string. It then toggles
     * the list or empty state and sets the app bar scroll behaviour to match. A null date matches
     * no calendar entry, so the empty state is shown.
     */
    fun loadCalendarEvents(selectedDate: String?) {
        viewModel.postState(true)
        viewModel.items.clear()
        val currentDateCalendars: List<SingleCalendar> =
            viewModel.selectedModel?.calendar ?: emptyList()
        // The date match is exact and case-sensitive, so selectedDate must use the same format as
        // SingleCalendar.date. Entries flagged hasEvents = false are skipped even if they list
        // events.
        for (calendarItem: SingleCalendar in currentDateCalendars) {
            if (calendarItem.date.equals(selectedDate, ignoreCase = false) && calendarItem.hasEvents
            ) {
                val calendarsEvents: List<SingleCalendar.EventsInCalendar>? =
                    calendarItem.events
                val existingEvents: List<EventResponse>? =
                    viewModel.selectedModel?.events
                // Collects the responses whose event is listed for the selected day
                calendarsEvents?.forEach { calendarEvent: SingleCalendar.EventsInCalendar ->
                    existingEvents?.map { responseEvent: EventResponse ->
                        val event: Event? = responseEvent.event
                        // Responses without an event are skipped. If a day lists the same eventId
                        // twice, the matching response is added twice, so the adapter shows it
                        // twice.
                        if (event != null && calendarEvent.eventId == event.id) {
                            viewModel.items.add(responseEvent)
                        }
                    }
                }
                viewModel.postState(false)
            }
        }
        // Visibility depends on whether a calendar entry is found for the date and has events, not
        // on how many items were collected above.
        val calendarModel: SingleCalendar? = selectedDate?.let { viewModel.selectedModel?.findCalendarByName(it) }
        if (viewModel.pageSize == 9) {
            binding.recyclerView.setVisible(calendarModel != null && calendarModel.hasEvents, false)
            binding.emptyStateView.setVisible(calendarModel == null || !calendarModel.hasEvents, false)
        } else {
            binding.recyclerView.setVisible(calendarModel != null && calendarModel.hasEvents, false)
            binding.emptyStateView.setVisible(calendarModel == null || !calendarModel.hasEvents, false)
        }
        val params: AppBarLayout.LayoutParams =
            binding.appBarLayout.layoutParams as AppBarLayout.LayoutParams
        // With the empty state visible, the scroll flags lack SCROLL_FLAG_SCROLL, so the app bar
        // does not scroll away. With a list visible, it scrolls and exits until collapsed.
        if (binding.emptyStateView.visibility == View.VISIBLE) {
            params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
        } else {
            params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
        }
        // The params are assigned back so the new flags take effect on the next layout.
        binding.appBarLayout.layoutParams = params
        viewModel.postState(false)
    }

    /**
     * Selecting the already selected date does nothing. Otherwise both the previous and the new
     * day cells are re-bound so the selection redraws.
     */
    fun selectDate(date: LocalDate) {
        if (viewModel.currentDate != date) {
            val oldDate: LocalDate? = viewModel.currentDate
            viewModel.currentDate = date
            if (oldDate != null) {
                binding.calendarView.notifyDateChanged(oldDate)
            }
            binding.calendarView.notifyDateChanged(date)
            // LocalDate.toString() yields the ISO-8601 form, which is the string compared against
            // SingleCalendar.date.
            loadCalendarEvents(viewModel.currentDate.toString())
            // The adapter is updated only after loadCalendarEvents has finished refilling
            // viewModel.items.
            ticketAdapter?.updateItems(viewModel.items)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the value held in eventsLive once the view is torn down.
        viewModel.eventsLive.postValue(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.calendarView.dayBinder = CalendarDayBinder(this)
        binding.calendarView.monthHeaderBinder = CalendarDayBinder.MonthHeader(this)
        val currentMonth = YearMonth.now()
        val startMonth = currentMonth.minusMonths(currentMonth.lengthOfMonth().toLong())
        val endMonth = currentMonth.plusMonths(currentMonth.lengthOfMonth().toLong())
        // The week starts on the device locale's first day, for example Monday in many European
        // locales and Sunday in the US.
        val firstDayOfWeek: DayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
        binding.calendarView.setup(startMonth, endMonth, firstDayOfWeek)
        // Without a loaded model the calendar opens on the current month. Otherwise it returns to
        // the month stored in the view model; if that month is null, no scroll happens.
        if (viewModel.selectedModel == null) {
            binding.calendarView.scrollToMonth(currentMonth)
        } else {
            viewModel.currentMonth?.let { binding.calendarView.scrollToMonth(it) }
        }
        val showWillGo: Boolean = arguments?.getBoolean("showWillGo") ?: false
        val glide: RequestManager = Glide.with(requireContext())
        // The adapter's callback passes (position, item), and it is reordered here to
        // onClickTicketItem(item, position).
        ticketAdapter = TicketAdapter(
            glide,
            { position, item -> onClickTicketItem(item, position) },
            showWillGo,
            viewModel.selectedId,
        )
        binding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = ticketAdapter
        binding.recyclerView.setHasFixedSize(true)
        // getDimension returns pixels as a float, truncated here to whole pixels for the item
        // spacing.
        val spanCount = binding.recyclerView.resources
            .getDimension(R.dimen.default_margin)
            .toInt()
        binding.recyclerView.addItemDecoration(SpacingItemDecoration3(spanCount))
        // Every month response posted by loadMonthEvents lands here and refreshes the list for the
        // selected day, if one is set.
        viewModel.requests.observe(viewLifecycleOwner) {
            viewModel.currentDate?.let { date -> loadCalendarEvents(date.toString()) }
        }
        arguments?.getInt("tab.key")
        arguments?.remove("tab.key")
        // After view recreation, the previously selected day is re-selected only when a model is
        // still loaded.
        if (viewModel.selectedModel != null) {
            if (viewModel.currentDate != null) {
                selectDate(viewModel.currentDate!!)
            }
        }
        viewModel.pagedLive.observe(viewLifecycleOwner, calendarObserver)
        // A change of selected types refetches the current month.
        viewModel.selectedTypes.observe(viewLifecycleOwner) {
            loadMonthEvents()
        }
        // Scrolling records the visible month before fetching, because loadMonthEvents reads
        // viewModel.currentMonth.
        binding.calendarView.monthScrollListener = {
            viewModel.currentMonth = it.yearMonth
            loadMonthEvents()
        }
        // The previous and next buttons step one month from the stored month. The scroll listener
        // then updates currentMonth and triggers the fetch.
        PhotoLoader.setOnClickAction(binding.previousButton) {
            viewModel.currentMonth?.let { month -> binding.calendarView.scrollToMonth(month.minusMonths(1)) }
        }
        PhotoLoader.setOnClickAction(binding.nextButton) {
            viewModel.currentMonth?.let { month -> binding.calendarView.scrollToMonth(month.plusMonths(1)) }
        }
    }

    private fun onClickTicketItem(item: EventResponse, position: Int) {
        // The id is passed as a string, or null when the response has no event or the event has no
        // id.
        EventDetailFragment.newInstance(item.event?.id?.toString()).show(childFragmentManager, "EventDetailFragment")
    }

    /**
     * Starts an asynchronous fetch of the calendar for viewModel.currentMonth and returns at once.
     * Results arrive later through pagedLive and requests.
     */
    fun loadMonthEvents() {
        viewModel.items.clear()
        val formatter = viewModel.monthFormatter
        val disposables = viewModel.disposables
        val selectedId: Int? = viewModel.selectedId
        // A filter value of -1 means unset and is sent as null. Categories drop every -1 and are
        // comma-joined, so [3, -1, 7] becomes "3,7" and [-1] becomes null.
        if (selectedId != null) {
            val pageSize = viewModel.pageSize
            disposables.add(
                viewModel.networkRepository.apiService.getCalendar(
                    formatter.format(viewModel.currentMonth),
                    viewModel.currentMonth?.year.toString(),
                    selectedId,
                    viewModel.filters?.eventsCatIdList?.filter { it != -1 }?.takeIf { it.isNotEmpty() }?.joinToString(","),
                    viewModel.filters?.areaId?.takeIf { it != -1 },
                    viewModel.filters?.paidId?.takeIf { it != -1 },
                    viewModel.filters?.pushkinId?.takeIf { it != -1 },
                    if (pageSize == 11) "1" else null,
                    if (pageSize == 10) "1" else null,
                    viewModel.networkRepository.prefRepository.token,
                    AppRepository.deviceName(),
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { viewModel.postState(true) }
                    .doFinally { viewModel.postState(false) }
                    .subscribe({ viewModel.pagedLive.postValue(it.data); viewModel.requests.postValue(it) }, { it.printStackTrace(); if (view != null) binding.emptyStateView.setVisible(true, false) }),
            )
        } else {
            // Without a selectedId, no filters are sent, and the flag argument in the position of
            // the pageSize == 11 check is always "1".
            viewModel.isSearching = false
            disposables.add(
                viewModel.networkRepository.apiService.getCalendar(
                    formatter.format(viewModel.currentMonth),
                    viewModel.currentMonth?.year.toString(),
                    null,
                    null,
                    null,
                    null,
                    null,
                    "1",
                    null,
                    viewModel.networkRepository.prefRepository.token,
                    AppRepository.deviceName(),
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { viewModel.postState(true) }
                    .doFinally { viewModel.postState(false) }
                    .subscribe({ viewModel.pagedLive.postValue(it.data); viewModel.requests.postValue(it) }, { it.printStackTrace(); if (view != null) binding.emptyStateView.setVisible(true, false) }),
            )
        }
        // The selection is cleared and the list hidden right away, before the response arrives. A
        // stale day list is not shown while the new month loads.
        viewModel.selectedModel = null
        binding.recyclerView.setVisible(false, false)
    }

    /**
     * Builds fragments with their arguments bundle.
     */
    companion object CalendarActionHandler {

        private val actionDialogFactory: ActionDialogFactory = ActionDialogFactory()

        /**
         * [tab] is read once as "tab.key"; [showWillGo] as "showWillGo".
         */
        @JvmStatic
        fun newInstance(tab: Int, showWillGo: Boolean) = CalendarFragment().apply {
            // These keys are the ones read back in onViewCreated.
            arguments = Bundle().apply {
                putInt("tab.key", tab)
                putBoolean("showWillGo", showWillGo)
            }
        }

    }
}
