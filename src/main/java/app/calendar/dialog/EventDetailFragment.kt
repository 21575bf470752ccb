package app.calendar.dialog

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import app.adapter.item.AvatarBinder
import app.binding.FragmentEventDetailBinding
import app.calendar3.CalendarViewModel
import app.ui.adapters.GalleryPagerAdapter
import app.ui.setOnClickAction
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.BasicResponse
import com.weltevik.managetogether.core.models.EventRegisterBody
import com.weltevik.managetogether.core.models.EventResponse
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/** The one event's card "EventDetailDialog": the same screen under the name the lists and the map open it by. */
typealias EventDetailDialog = EventDetailFragment

/**
 * The card of one event (arg_event: its id): loads it by id, shows it through EventDetailClickAction
 * and lets the user register, unregister, check in, add it to the calendar, report it or share it.
 */
class EventDetailFragment : BottomSheetDialogFragment() {

    /** The event on screen; set once loaded (EventDetailClickAction, default branch and 9). */
    var event: EventResponse? = null

    /** Set by a user-started reload (action 3) so the loaded event answers with its check-in. */
    var animationStarted = false

    var sheetHolder: GalleryPagerAdapter? = null

    val glide: RequestManager by lazy(LazyThreadSafetyMode.NONE) { Glide.with(this) }

    /** The calendar view model, shared with the activity's other event screens (ServiceResolver 0). */
    @get:JvmName("viewModelValue")
    val viewModel: CalendarViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ScopedResolver(0, this, ServiceResolver(this, 0)).invoke() as CalendarViewModel
    }

    private var binding: FragmentEventDetailBinding? = null

    fun getViewModel(): CalendarViewModel = viewModel

    fun getBinding3(): FragmentEventDetailBinding = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_event_detail, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = lazyHolder(view)
        val b = getBinding3()
        b.switchEvent.setOnClickAction { EventDetailClickAction(this, 0).invoke(it) }
        b.buttonRegister.setOnClickAction { EventDetailClickAction(this, 2).invoke(it) }
        b.buttonTickandAdd.setOnClickAction { EventDetailClickAction(this, 3).invoke(it) }
        b.buttonExternal.setOnClickAction { EventDetailClickAction(this, 4).invoke(it) }
        b.buttonScan.setOnClickAction { EventDetailClickAction(this, 5).invoke(it) }
        b.buttonCalendar.setOnClickAction { EventDetailClickAction(this, 6).invoke(it) }
        b.buttonReport.setOnClickAction { EventDetailClickAction(this, 7).invoke(it) }
        b.buttonUnregister.setOnClickAction { event?.event?.let { updateRegistration(it.id, false, null) } }
        b.viewPagerGallery.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                EventDetailClickAction(this@EventDetailFragment, 8).invoke(position)
            }
        })
        // The event as loadById answers it (the response) or as the like switch hands it back.
        viewModel.resultLive.observe(viewLifecycleOwner) {
            val loaded = (it as? BasicResponse<*, *>)?.data ?: it
            if (loaded is EventResponse) EventDetailClickAction(this, -1).invoke(loaded)
        }
        arguments?.getString("arg_event")?.let { viewModel.loadById(it) }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /** Told when the card closes (the scanner that opened it scans again). */
    var onDestroyCallback: ((Any?) -> Unit)? = null

    override fun onDestroy() {
        super.onDestroy()
        onDestroyCallback?.invoke(this)
    }

    /** Fills what the loaded event adds to the card besides the texts and the gallery. */
    fun bindEvent(response: EventResponse) {
        getBinding3().switchEvent.isChecked = response.liked == true
        getBinding3().actionView.visibility = if (response.isUserRegistered == true) View.GONE else View.VISIBLE
        getBinding3().successView.visibility = if (response.isUserRegistered == true) View.VISIBLE else View.GONE
    }

    /**
     * Registers (or unregisters) the user for event [id]; AvatarBinder's view-model kind sends a registration's sign
     * event and tells the calendar lists, then DispatchLambda 0 shows the answer and reloads.
     */
    fun updateRegistration(id: Int, register: Boolean, userStartAt: Long?) {
        val repository = viewModel.networkRepository
        val body = EventRegisterBody(id, userStartAt)
        val token = repository.prefRepository.token
        val request = if (register) repository.apiService.createEventTicket(body, token, app.repository.AppRepository.deviceName())
        else repository.apiService.deleteEventTicket(body, token, app.repository.AppRepository.deviceName())
        viewModel.addDisposable(
            request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ AvatarBinder(register, viewModel, id, DispatchLambda(id, 0, this), 1).invoke(it) },
                    { DispatchLambda(id, 0, this).invoke(null) })
        )
    }

    /** Asks for the event's calendar entry; CalendarEventHandler 1 writes it to the device calendar. */
    fun requestEvent(userStartAt: Long?) {
        val repository = viewModel.networkRepository
        viewModel.addDisposable(
            repository.apiService.getCalendarIcs(1, repository.prefRepository.token, event?.event?.id, userStartAt,
                app.repository.AppRepository.deviceName())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ CalendarEventHandler(this, 1).invoke(it.data, it.message) },
                    { CalendarEventHandler(this, 1).invoke(null, null) })
        )
    }

    /** The report confirmed (CalendarEventHandler 0): the event is reported by the tech support form. */
    fun onDialogConfirmed() {
        val intent = Intent(Intent.ACTION_SENDTO, android.net.Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.report_event_title))
            .putExtra(Intent.EXTRA_TEXT, event?.event?.name + " (" + event?.event?.id + ")")
        if (intent.resolveActivity(requireContext().packageManager) != null) startActivity(intent)
    }

    companion object {
        /** The binding factory of the card's layout. */
        @JvmField
        val lazyHolder: (View) -> FragmentEventDetailBinding = FragmentEventDetailBinding::bind

        val CALENDAR_PERMISSIONS = arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)

        fun newInstance(eventId: String?): EventDetailFragment = createEventFragment(eventId)

        fun createEventFragment(eventId: String?): EventDetailFragment =
            EventDetailFragment().apply {
                arguments = Bundle().apply { eventId?.let { putString("arg_event", it) } }
            }
    }
}
