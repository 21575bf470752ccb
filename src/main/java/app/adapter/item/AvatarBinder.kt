/*
 * Works as a single callback whose behaviour depends on kind. Kind 0 binds one avatar cell in a
 * co-author strip: it sizes the image, wires the click, and shows either a "+count" overflow cell
 * or the co-author's picture. Any other kind takes a BasicNewResponse for a CalendarViewModel,
 * sends a sign event when both large and the response status are set, then posts true to three
 * signals and hands the payload to the DispatchLambda. The constructor values mean different
 * things in each mode, so a caller must pass the kind that matches target and callback.
 */
package app.adapter.item

import android.util.TypedValue
import androidx.constraintlayout.widget.ConstraintLayout
import app.actions.ActionClickListener
import app.calendar.dialog.DispatchLambda
import app.calendar3.CallbackDispatcher as CalendarCallback
import app.calendar3.CalendarViewModel
import app.binding.ItemAvatarBinding
import app.errors.ErrorCallback
import app.image.ImageLoader
import app.belvatix.BelvaTixCallbacks
import app.ui.setOnClickAction
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.BasicNewResponse
import com.weltevik.managetogether.core.models.ReportCoAuthors
import com.weltevik.managetogether.core.models.SendSignDispensaryEventModel

/**
 * For kind 0, large picks the 32 or 24 dp avatar and the 14 or 11 sp counter text, and count is
 * the number after "+". For other kinds, large gates the network request and count is the first
 * argument of SendSignDispensaryEventModel.
 */
class AvatarBinder(
    private val large: Boolean,
    private val target: Any?,
    private val count: Int,
    private val callback: Function<*>?,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            // In kind 0, p1 is not read; the item and binding come from the view holder that
            // target must be.
            0 -> with(target as AdapterDelegateViewBindingViewHolder<*, *>) {
                val onClick = callback as () -> Any?
                val size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, if (large) 32f else 24f, context.resources.displayMetrics).toInt()
                // A fresh square LayoutParams is set on every bind, so a recycled holder takes its
                // size from this binder's large flag.
                val params = ConstraintLayout.LayoutParams(size, size)
                val itemBinding = binding as ItemAvatarBinding
                val avatar = itemBinding.image
                val countText = itemBinding.count
                avatar.layoutParams = params
                itemBinding.root.setOnClickAction(ActionClickListener(onClick, 17))
                // the sixth slot shows how many co-authors are not displayed
                if (absoluteAdapterPosition == 5) {
                    avatar.setBackgroundResource(R.drawable.base)
                    countText.setText("+$count")
                    if (large) {
                        countText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f)
                    } else {
                        countText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0f)
                    }
                } else if ((item as ReportCoAuthors).avatarLink != null) {
                    // The same placeholder drawable shows while loading and when the link is null,
                    // on the next branch.
                    ImageLoader.load(avatar, (item as ReportCoAuthors).avatarLink!!, R.drawable.ic_profile_placeholder)
                } else {
                    avatar.setImageResource(R.drawable.ic_profile_placeholder)
                }
            }
            else -> with(target as CalendarViewModel) {
                val onClick = callback as DispatchLambda
                val payload = p1 as BasicNewResponse<*, *>
                // Only the request depends on this check; the three postValue calls and onClick
                // run for every payload.
                if (large && payload.isStatus) {
                    val request = networkRepository.sendSignEvent(
                        SendSignDispensaryEventModel(
                            count,
                            "event"
                        )
                    )
                    // The same observer object is passed to subscribe and added to the view
                    // model's disposables, so the request stays tied to that collection.
                    val observer = app.rx.CallbackPair(
                        io.reactivex.rxjava3.functions.Consumer<Any> { BelvaTixCallbacks(27)(it) },
                        ErrorCallback(CalendarCallback(4), 28),
                        1
                    )
                    request.subscribe(observer)
                    disposables.add(observer)
                }
                // postValue hands each value to the main thread later, so observers may see these
                // updates after onClick has already run.
                selectedTypes.postValue(true)
                selectedCategories.postValue(true)
                selectedDates.postValue(true)
                onClick.invoke(payload)
            }
        }
    }

}
